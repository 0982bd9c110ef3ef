/*
 * A list row for one armor item in an add-equipment list, exposing armor class, strength
 * requirement and stealth text to the data binding from the bound equipment's fields. updateItem
 * binds this holder to the layout, runs the base update, ticks the checkbox when the item already
 * has a character equipment, and subscribes to the abilities LiveData two view models up. The
 * abilities observer derives modifier from the ability or abilities named by armorBonusType, and
 * each modifier assignment raises a change notification for the binding.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.AbstractCheckableBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel

class ArmorViewHolder internal constructor(viewModel: AddEquipmentsViewModel, binding: AbstractCheckableBinding) : AddBaseEquipmentViewHolder(viewModel, binding) {

    private val binding = binding

    /**
     * Written only by abilityObserver; every assignment notifies, even when the value is
     * unchanged.
     */
    var modifier: Int = 0
        set(value) {
            field = value
            notifyChange(14)
        }

    /**
     * These getters dereference equipment with !!, so they assume updateItem has already bound an
     * item.
     */
    val armorClassText: String?
        get() = Util.sumWithCap(equipment!!.armorClassBase, modifier, equipment!!.armorBonusMax).toString()


    /**
     * A minimum of zero or below is shown as "0".
     */
    val strengthText: String?
        get() = if (hasStrengthMin()) equipment!!.armorStrengthMin.toString() else "0"

    fun hasStrengthMin(): Boolean = equipment!!.armorStrengthMin > 0

    fun hasStealthDisadvantage() = equipment!!.armorStealthDisadvantage

    val stealthText: String?
        get() = AppUtils.getString(if (hasStealthDisadvantage()) R.string.disadvantage else R.string.normal)

    private val abilityObserver: Observer<List<Ability>?> = Observer { abilities ->
        if (abilities != null) {
            // DEXANDCON adds both modifiers, e.g. dexterity +2 and constitution +1 give 3; both
            // abilities must be in the list.
            if (equipment?.armorBonusType == AbilityType.DEXANDCON) {
                val dexterity = abilities.firstOrNull { ability -> ability.type == AbilityType.DEXTERITY }
                val constitution = abilities.firstOrNull { ability -> ability.type == AbilityType.CONSTITUTION }
                modifier = dexterity!!.modifier + constitution!!.modifier
            } else {
                // Any other bonus type uses the matching ability's modifier, or 0 when no ability
                // matches.
                modifier = abilities.firstOrNull { ability -> ability.type == equipment!!.armorBonusType }
                        ?.modifier
                        ?: 0
            }
        }
    }

    override fun updateItem(item: AddEquipmentVO) {
        binding.item = this
        super.updateItem(item)
        binding.checkBox.isChecked = addEquipmentVO?.characterEquipment != null
        // Removing before observing keeps a rebound holder from registering twice, and the fresh
        // subscription delivers the latest abilities so modifier is recomputed for the new item;
        // context must be an AppCompatActivity.
        viewModel.parentViewModel?.parentViewModel?.abilitiesLiveData?.removeObserver(abilityObserver)
        viewModel.parentViewModel?.parentViewModel?.abilitiesLiveData?.observe((context as AppCompatActivity), abilityObserver)
    }
}
