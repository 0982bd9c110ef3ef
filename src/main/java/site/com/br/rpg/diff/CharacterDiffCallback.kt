package site.com.br.rpg.diff

import site.com.br.rpg.models.Character

class CharacterDiffCallback(listOld: List<Character>, listNew: List<Character>) :
    BaseDiffCallback<Character>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    /**
     * Every pair is the same item, and contents compare only uuid, so field edits on one character
     * go unreported.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid
    }

}
