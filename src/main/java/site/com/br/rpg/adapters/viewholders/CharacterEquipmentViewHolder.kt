/*
 * Binds one CharacterEquipmentVO into an equipment row: the parent class binds first, then this
 * holder sets itself as the binding variable, stores the item and flushes pending bindings right
 * away.
 */
package site.com.br.rpg.adapters.viewholders

import site.com.br.rpg.binding.AbstractEquipmentItemBinding
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

class CharacterEquipmentViewHolder(
        viewModel: CharacterEquipmentsViewModel,
        private val binding: AbstractEquipmentItemBinding)
    : CharacterEquipmentViewHolder4(viewModel, binding) {
    override fun bindItem(item: CharacterEquipmentVO) {
        super.bindItem(item)
        binding.equipmentItem = this
        setItem(item)
        binding.executePendingBindings()
    }
}
