/*
 * Lets DiffUtil compare Feat lists. A feat is tracked across the lists by uuid and rebound when
 * the old and new Feat are not equal.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.Feat

class FeatDiffCallback(listOld: List<Feat>, listNew: List<Feat>) :
    BaseDiffCallback<Feat>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition] == oldItems[oldItemPosition]
    }

}
