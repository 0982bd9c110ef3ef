/*
 * A checkable equipment row: once the base class has stored the item, the checkbox is ticked when
 * the item already has a character equipment link and cleared otherwise.
 */
package site.com.br.rpg.adapters.viewholders

import site.com.br.rpg.binding.CheckableItemBindingBase
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel

class AddEquipmentViewHolder(
    viewModel: AddEquipmentsViewModel,
    private val binding: CheckableItemBindingBase
) : AddBaseEquipmentViewHolder(viewModel, binding) {

    override fun updateItem(item: AddEquipmentVO) {
        binding.viewModel = this
        super.updateItem(item)

        binding.checkBox.isChecked = addEquipmentVO?.characterEquipment != null
    }
}
