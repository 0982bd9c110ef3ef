/*
 * Base view holder that shows one selectable equipment entry in a data-binding layout and lets the
 * user pick it for a character. bind() stores an AddEquipmentVO, and refresh() assigns each
 * display property so its setter rebuilds the text in a coroutine and notifies the binding.
 * Selection state lives in viewModel.selectedEquipments, keyed by equipment uuid, so updateItem()
 * can restore it when a holder is reused. Toggling and quantity changes edit that shared
 * CharacterEquipment in place and then call refresh().
 */
package site.com.br.rpg.adapters.viewholders

import android.databinding.Bindable
import android.databinding.ViewDataBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.activities.AddEditEquipmentActivity
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util.convertCoins as calculateCost
import site.com.br.rpg.utils.Util.formatCoins as calculateCostType
import site.com.br.rpg.utils.Util.calculateWeight
import site.com.br.rpg.utils.Util.getCostTypeName
import site.com.br.rpg.utils.AppUtils.getStringArray
import site.com.br.rpg.utils.AppUtils.startActivityWithOptions
import site.com.br.rpg.utils.AppSettings.unitSystem
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel

abstract class AddBaseEquipmentViewHolder(
    val viewModel: AddEquipmentsViewModel,
    binding: ViewDataBinding
) : BindingViewHolder(binding) {

    /**
     * Only bind() replaces this; equipment and characterEquipment read through it on every access,
     * so a new VO shows up without any other reset.
     */
    var addEquipmentVO: AddEquipmentVO? = null
        private set

    // Each of the following setters ignores the assigned value and recomputes
    // the displayed text from the current item in the background.
    var quantity: String? = null
        set(_) {
            GlobalScope.launch {
                // A selected item shows the character's chosen quantity, and an unselected one
                // shows the equipment's base quantity.
                field = if (characterEquipment != null) {
                    characterEquipment!!.quantity.toString()
                } else {
                    equipment?.quantity.toString()
                }
                notifyPropertyChanged(BR.quantity)
            }
        }
    var quantityType: String = ""
        set(_) {
            GlobalScope.launch {
                field = if (equipment?.quantityType != null) {
                    // The string array is indexed by enum ordinal, so its entries must follow the
                    // enum's declaration order.
                    getStringArray(R.array.quantity_type)[equipment?.quantityType?.ordinal!!]
                } else {
                    ""
                }
                notifyPropertyChanged(BR.quantityType)
            }
        }
    var cost: String = ""
        set(_) {
            GlobalScope.launch {
                field = if (characterEquipment != null) {
                    // Passes the chosen quantity, the base quantity, the unit cost and the coin
                    // type to calculateCost. It assumes equipment is non-null whenever a character
                    // entry exists.
                    calculateCost(
                        characterEquipment!!.quantity, equipment!!.quantity, equipment!!.cost, equipment!!.costType
                    ).toString()
                } else if (equipment != null) {
                    equipment!!.cost.toString()
                } else {
                    ""
                }
                notifyPropertyChanged(BR.cost)
            }
        }
    @get:Bindable
    var costType: String = ""
        set(_) {
            GlobalScope.launch {
                field = if (characterEquipment != null) {
                    // Takes the same four inputs as the cost setter, so the amount and its coin
                    // label stay consistent.
                    calculateCostType(
                        characterEquipment!!.quantity,
                        equipment!!.quantity,
                        equipment!!.cost,
                        equipment!!.costType
                    )
                } else if (equipment != null) {
                    getCostTypeName(equipment!!.costType)
                } else {
                    ""
                }
                notifyPropertyChanged(BR.costType)
            }
        }
    @get:Bindable
    var weight: String = ""
        set(_) {
            GlobalScope.launch {
                field = if (characterEquipment != null) {
                    // Formats to two decimals with the default locale, so some locales show a
                    // comma as the decimal separator.
                    String.format(
                        "%.2f",
                        calculateWeight(
                            characterEquipment!!.quantity,
                            equipment!!.quantity,
                            equipment!!.weightMetric,
                            equipment!!.weightImperial
                        )
                    )
                } else if (equipment != null) {
                    // An unselected item shows the stored weight for the configured unit system,
                    // with no quantity scaling.
                    val w = when (unitSystem) {
                        UnitSystem.METRIC -> equipment!!.weightMetric
                        UnitSystem.IMPERIAL -> equipment!!.weightImperial
                    }
                    String.format("%.2f", w)
                } else {
                    ""
                }
                notifyPropertyChanged(BR.weight)
            }
        }

    @get:Bindable
    val equipment: Equipment?
        get() = addEquipmentVO?.equipment
    @get:Bindable
    val characterEquipment: CharacterEquipment?
        get() = addEquipmentVO?.characterEquipment
    @get:Bindable
    val properties: String
        get() {
            // Read on each binding access, so it follows unitSystem changes after the next notify.
            return when (unitSystem) {
                UnitSystem.METRIC -> equipment?.propertiesMetric ?: ""
                UnitSystem.IMPERIAL -> equipment?.propertiesImperial ?: ""
            }
        }

    fun hasCharacterEquipment(): Boolean {
        return characterEquipment != null
    }

    fun bind(addEquipmentVO: AddEquipmentVO?) {
        this.addEquipmentVO = addEquipmentVO
        refresh()
    }

    /**
     * Looks up any selection already made for this equipment uuid, so a recycled holder shows the
     * right state. It mutates the passed item.
     */
    open fun updateItem(item: AddEquipmentVO) {
        item.characterEquipment =
            viewModel.selectedEquipments[item.equipment.uuid]
        bind(item)
    }

    /**
     * Toggles selection in the background. Selecting starts at the equipment's base quantity and
     * may store a null character uuid if the parent chain is missing. Deselecting removes the map
     * entry by its stored equipment key.
     */
    fun addCharacterEquipment(): Job = GlobalScope.launch {
        if (characterEquipment == null) {
            addEquipmentVO!!.characterEquipment = CharacterEquipment()
            characterEquipment!!.equipment = equipment!!.uuid
            characterEquipment!!.character =
                viewModel.parentViewModel?.parentViewModel?.character?.uuid
            characterEquipment!!.quantity = equipment!!.quantity
            viewModel.selectedEquipments[equipment!!.uuid] = characterEquipment!!
        } else {
            viewModel.selectedEquipments.remove(characterEquipment!!.equipment)
            addEquipmentVO!!.characterEquipment = null
        }
        refresh()
    }

    fun increaseQuantity() {
        // The local copy allows a smart cast. The object is the same one held in
        // selectedEquipments, so the map sees the change.
        val characterEquipment = characterEquipment
        if (characterEquipment != null) {
            characterEquipment.quantity = characterEquipment.quantity + 1
            refresh()
        }
    }

    fun decreaseQuantity() {
        val characterEquipment = characterEquipment
        // Stops at zero: a quantity of 1 becomes 0, and 0 stays 0. The item stays selected at
        // quantity 0.
        if (characterEquipment != null && characterEquipment.quantity > 0) {
            characterEquipment.quantity = characterEquipment.quantity - 1
            refresh()
        }
    }

    open fun refresh() {
        // These empty assignments only trigger the recomputing setters, and the values themselves
        // are discarded.
        quantity = ""
        quantityType = ""
        cost = ""
        costType = ""
        weight = ""
        notifyPropertyChanged(BR.equipment)
        notifyPropertyChanged(BR.characterEquipment)
        // This fires before the weight coroutine finishes, so observers may first read the old
        // value and then get a second notify.
        notifyPropertyChanged(BR.weight)
        notifyPropertyChanged(BR.hasCharacterEquipment)
        notifyPropertyChanged(BR.properties)
    }

    fun editEquipment() {
        // Sends the equipment uuid as an extra, which needs a bound equipment.
        startActivityWithOptions(context, AddEditEquipmentActivity::class.java,
            { intent -> intent.putExtra("site.com.br.rpg.activities.AddEditEquipmentActivity.UUID", equipment!!.uuid)
        })
    }
}
