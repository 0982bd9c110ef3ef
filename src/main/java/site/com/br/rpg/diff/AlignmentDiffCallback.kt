/*
 * Lets DiffUtil diff Alignment lists. Rows match on uuid, and a matched row counts as changed when
 * the two Alignment objects are not equal under equals.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.Alignment

class AlignmentDiffCallback(listOld: List<Alignment>, listNew: List<Alignment>) :
    BaseDiffCallback<Alignment>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition] == oldItems[oldItemPosition]
    }

}
