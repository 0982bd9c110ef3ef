package site.com.br.rpg.diff

import site.com.br.rpg.models.Ability

class AbilityDiffCallback(private val listOld: List<Ability>, private val listNew: List<Ability>) :
    BaseDiffCallback<Ability>(listOld, listNew) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return listNew[newItemPosition].uuid == listOld[oldItemPosition].uuid
    }

    /**
     * Contents count as equal only when the old and new abilities are equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return listNew[newItemPosition] == listOld[oldItemPosition]
    }

}
