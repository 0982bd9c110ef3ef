/*
 * Compares two AddEquipmentVO lists for DiffUtil. Rows are matched by their equipment's uuid.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.virtualobjects.AddEquipmentVO

class AddEquipmentDiffCallback(listOld: List<AddEquipmentVO>, listNew: List<AddEquipmentVO>) :
    BaseDiffCallback<AddEquipmentVO>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].equipment.uuid == oldItems[oldItemPosition].equipment.uuid
    }

    /**
     * Only characterEquipment is compared, so a change confined to the equipment itself is not
     * reported as a changed row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].characterEquipment == oldItems[oldItemPosition].characterEquipment
    }

}
