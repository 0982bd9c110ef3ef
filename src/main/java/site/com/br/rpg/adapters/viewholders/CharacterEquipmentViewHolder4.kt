/*
 * Base holder for a row showing one piece of equipment a character owns, built from a
 * CharacterEquipmentVO that holds both the equipment definition and the character's owned entry.
 * Bindable getters derive display text from those two objects and from AppSettings.unitSystem.
 * refreshViews announces them after any change, and an observer on the unit system LiveData
 * re-announces the unit-dependent ones. Quantity buttons edit the owned entry in place, refresh,
 * then save it through CharacterEquipmentDataSource. Most getters use !!, so they expect an item
 * with both parts set before the binding reads them.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.databinding.Bindable
import android.databinding.ViewDataBinding
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.activities.AddEditEquipmentActivity
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

abstract class CharacterEquipmentViewHolder4(val viewModel: CharacterEquipmentsViewModel, binding: ViewDataBinding) : BindingViewHolder(binding) {
    private var item: CharacterEquipmentVO? = null

    /**
     * Registered in bindItem so that a unit system switch while the row is visible reaches the
     * binding without a rebind.
     */
    private val unitObserver = object : Observer<UnitSystem> {
        override fun onChanged(unitSystem: UnitSystem?) {
            // generated data binding property ids
            notifyPropertyChanged(86)
            notifyPropertyChanged(129)

            notifyPropertyChanged(243)
        }
    }

    val equipment: Equipment?
        get() = item?.equipment

    val characterEquipment: CharacterEquipment?
        get() = item?.characterEquipment

    val quantityText: String
        @Bindable
        get() = characterEquipment!!.quantity.toString()

    val quantityTypeText: String
        @Bindable
        get() {
            val array = AppUtils.getStringArray(R.array.quantity_type)
            // Indexes by enum ordinal, so the quantity_type array must list its entries in the
            // same order as the quantityType enum.
            return array[equipment!!.quantityType.ordinal]
        }

    val totalCostText: String
        @Bindable
        get() = Util.convertCoins(
                characterEquipment!!.quantity, equipment!!.quantity,
                equipment!!.cost, equipment!!.costType)
                .toString()

    /**
     * Takes the same inputs as totalCostText but passes them to Util.formatCoins instead of
     * convertCoins, and is not marked Bindable.
     */
    val totalCostFormatted: String
        get() = Util.formatCoins(
                characterEquipment!!.quantity, equipment!!.quantity,
                equipment!!.cost, equipment!!.costType)

    val weightText: String
        @Bindable
        get() {
            val weight = Util.calculateWeight(
                    characterEquipment!!.quantity, equipment!!.quantity,
                    equipment!!.weightMetric, equipment!!.weightImperial)

            // Uses the default locale with two decimals, so a weight of 2.5 shows as "2.50", or as
            // "2,50" where a comma is the decimal separator.
            return String.format("%.2f", weight)
        }

    val isCustomized: Boolean
        @Bindable
        get() = equipment?.customized ?: false

    val unitLabel: String
        @Bindable
        get() = when (AppSettings.unitSystem) {
            UnitSystem.METRIC -> AppUtils.getString(R.string.kg)
            UnitSystem.IMPERIAL -> AppUtils.getString(R.string.lb_)
        }

    val propertiesText: String
        @Bindable
        get() = when (AppSettings.unitSystem) {
            UnitSystem.METRIC -> equipment?.propertiesMetric ?: ""
            UnitSystem.IMPERIAL -> equipment?.propertiesImperial ?: ""
        }

    open fun bindItem(item: CharacterEquipmentVO) {
        setItem(item)

        // Removing first keeps a single registration under the current activity; LiveData rejects
        // adding the same observer again with a different owner.
        AppSettings.unitSystemLiveData.removeObserver(unitObserver)
        AppSettings.unitSystemLiveData.observe(context as AppCompatActivity, unitObserver)
    }

    /**
     * Accepts null, but the bindable getters dereference with !!, so the binding must not read
     * them while item is null.
     */
    fun setItem(item: CharacterEquipmentVO?) {
        this.item = item
        refreshViews()
    }

    fun increaseQuantity() {
        // Each tap changes the owned entry in place, refreshes the row, then writes it, so every
        // tap causes one save.
        if (characterEquipment != null) {
            characterEquipment?.quantity = characterEquipment?.quantity?.plus(1)!!
            refreshViews()
            persistCharacterEquipment(characterEquipment!!)
        }
    }

    fun decreaseQuantity() {
        // Stops at zero: a quantity of 1 becomes 0, and later taps change nothing and save
        // nothing.
        if (characterEquipment != null && characterEquipment?.quantity!! > 0) {
            characterEquipment?.quantity = characterEquipment?.quantity?.minus(1)!!
            refreshViews()
            persistCharacterEquipment(characterEquipment!!)
        }
    }

    open fun refreshViews() {
        // generated data binding property ids
        notifyPropertyChanged(234)
        notifyPropertyChanged(1)
        notifyPropertyChanged(235)
        notifyPropertyChanged(16)

        notifyPropertyChanged(86)
        notifyPropertyChanged(37)
        notifyPropertyChanged(207)
        notifyPropertyChanged(139)
    }

    fun persistCharacterEquipment(characterEquipment: CharacterEquipment) {
        CharacterEquipmentDataSource.save(characterEquipment)
    }

    fun saveCurrentEquipment() {
        CharacterEquipmentDataSource.save(characterEquipment!!)
    }

    fun deleteCurrentEquipment() {
        CharacterEquipmentDataSource.delete(characterEquipment!!)
    }

    fun openEditScreen() {
        // Passes the equipment definition's uuid, not the owned entry's, under the
        // AddEditEquipmentActivity key.
        AppUtils.startActivityWithOptions(context, AddEditEquipmentActivity::class.java, { intent -> intent.putExtra("site.com.br.rpg.activities.AddEditEquipmentActivity.UUID", equipment!!.uuid) })
    }
}
