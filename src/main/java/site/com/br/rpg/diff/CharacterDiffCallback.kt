package site.com.br.rpg.diff

import site.com.br.rpg.models.Character

class CharacterDiffCallback(listOld: List<Character>, listNew: List<Character>) :
    BaseDiffCallback<Character>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    /**
     * Items are matched by uuid, and contents compare the shown name, so renaming a character is
     * reported.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].name == oldItems[oldItemPosition].name
    }

}
