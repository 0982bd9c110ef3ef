/*
 * Compares AddSpellVO lists for DiffUtil by the uuid of each entry's spell.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.virtualobjects.AddSpellVO

class AddSpellDiffCallback(listOld: List<AddSpellVO>, listNew: List<AddSpellVO>) :
    BaseDiffCallback<AddSpellVO>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    /**
     * Every old and new pair counts as the same item, so positions pair up as one row and the
     * spell uuid check below alone decides whether that row changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldValue = oldItems[oldItemPosition]
        val newValue = newItems[newItemPosition]

        return oldValue.spell.uuid == newValue.spell.uuid
    }

}
