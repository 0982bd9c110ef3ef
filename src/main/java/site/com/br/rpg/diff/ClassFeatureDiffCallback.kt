/*
 * Supplies DiffUtil with ClassFeature comparisons. The uuid decides which old and new entries are
 * the same feature, and equals decides whether that feature's row must be redrawn.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.ClassFeature

class ClassFeatureDiffCallback(
    listOld: List<ClassFeature>,
    listNew: List<ClassFeature>
) :
    BaseDiffCallback<ClassFeature>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew


    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition] == oldItems[oldItemPosition]
    }

}
