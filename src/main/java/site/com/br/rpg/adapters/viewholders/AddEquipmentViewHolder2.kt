/*
 * Binds an equipment row whose checkbox shows whether the item is linked to a character, and gives
 * the layout a signed shield-bonus label.
 */
package site.com.br.rpg.adapters.viewholders

import site.com.br.rpg.binding.CheckableFeatureItemBindingBase
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel

class AddEquipmentViewHolder2(viewModel: AddEquipmentsViewModel, private val binding: CheckableFeatureItemBindingBase) : AddBaseEquipmentViewHolder(viewModel, binding) {

    fun getShieldBonusText(): String {
        // Positive bonuses get a plus sign: 2 gives "+2", -1 gives "-1" and 0 gives "0".
        return "${if (equipment?.shieldBonus ?: 0 > 0) "+" else ""}${equipment?.shieldBonus}"
    }

    override fun updateItem(item: AddEquipmentVO) {
        binding.viewModel = this
        super.updateItem(item)
        binding.checkBox.isChecked = addEquipmentVO?.characterEquipment != null
    }
}
