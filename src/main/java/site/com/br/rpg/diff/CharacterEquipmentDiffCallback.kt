/*
 * Diffs CharacterEquipmentVO lists for DiffUtil, identifying each row by its characterEquipment
 * uuid.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO

class CharacterEquipmentDiffCallback(oldList: List<CharacterEquipmentVO>, newList: List<CharacterEquipmentVO>) :
    BaseDiffCallback<CharacterEquipmentVO>(oldList, newList) {

    private val oldItems = oldList
    private val newItems = newList

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses the characterEquipment uuid rather than the equipment's, so two rows holding the
        // same equipment stay distinct items.
        return newItems[newItemPosition].characterEquipment.uuid == oldItems[oldItemPosition].characterEquipment.uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newValue = newItems[newItemPosition]
        val oldValue = oldItems[oldItemPosition]

        // Both parts must be equal, so a change to either the equipment or the characterEquipment
        // marks the row as changed.
        return newValue.equipment == oldValue.equipment && newValue.characterEquipment == oldValue.characterEquipment
    }

}
