/*
 * Holds an equipment record being edited, exposes its fields as strings for two-way binding, and
 * persists it through EquipmentDataSource and DiceDataSource. A uuid string reaching textObserver
 * is pushed into textInput, and the data source derives formattedText, equipmentSource and errors
 * from it. equipmentObserver copies a loaded record into equipment, whose setter raises
 * property-change notifications. Each field setter writes into equipment and saves at once while
 * the record is not ready. Damage dice are kept in damageDiceList in memory and summarised in
 * pendingMessage, and they are reconciled with the stored dice only when save runs.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.EquipmentDataSource
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util

@Suppress("unused")
class AddEditEquipmentViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel() = state

    private var state: ViewModel? = null

    /**
     * Private source of the uuid; parentViewModel exposes this same MutableLiveData, so callers
     * can also write to it directly.
     */
    private val textInput = MutableLiveData<String>()
    val parentViewModel get() = textInput

    val formattedText: LiveData<String> = EquipmentDataSource.getExistingUuid(textInput)

    val equipmentSource: LiveData<Equipment> = EquipmentDataSource.findEquipmentByUuid(textInput)

    val errors: LiveData<String> = EquipmentDataSource.getUuidLiveData()

    /**
     * markReadyAndSave detaches this observer from errors, so it is meant to observe that
     * LiveData. A null value marks the current equipment as not ready and stores it straight
     * through EquipmentDataSource, without the dice sync done in save.
     */
    val textObserver = Observer<String?> {
        if (it != null) {
            textInput.value = it
        } else {
            equipment.ready = false
            EquipmentDataSource.save(equipment)
        }
    }

    /**
     * Null emissions are ignored, so the last loaded or default equipment stays in place.
     */
    val equipmentObserver = Observer<Equipment?> {
        if (it != null) {
            equipment = it
        }
    }

    /**
     * Starts as an unsaved customised draft with ready false, so autoSave writes it on the first
     * edit.
     */
    var equipment: Equipment = Equipment().apply {
        customized = true
        ready = false
    }
        set(value) {
            // Records are compared by uuid, not by reference. A reload of the same record after a
            // save only raises 93 and leaves the other bound fields as they are while the user
            // types.
            val equipmentChanged = field.uuid != value.uuid
            field = value

            // refresh every bound field when another equipment is loaded
            if (equipmentChanged) {
                notifyPropertyChanged(94)
                notifyPropertyChanged(105)

                notifyPropertyChanged(235)
                notifyPropertyChanged(21)
                notifyPropertyChanged(54)
                notifyPropertyChanged(234)

                notifyPropertyChanged(96)
                notifyPropertyChanged(63)
                notifyPropertyChanged(32)

                notifyPropertyChanged(138)
                notifyPropertyChanged(58)
                notifyPropertyChanged(193)
                notifyPropertyChanged(3)

                notifyPropertyChanged(141)
                notifyPropertyChanged(79)
                notifyPropertyChanged(75)
                notifyPropertyChanged(11)

                notifyBindings()
            }

            notifyPropertyChanged(93)
        }

    fun getName() = equipment.name

    fun setName(value: String) {
        equipment.name = value
        autoSave()
    }

    fun getDescription() = equipment.description

    fun setDescription(value: String) {
        equipment.description = value
        autoSave()
    }

    fun getCost(): String = equipment.cost.toString()

    fun setCost(value: String) {
        // Cost, quantity and the other numeric fields go through the AppUtils parse helpers, so
        // typed text is stored as a number and read back via toString.
        equipment.cost = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    fun getWeightMetric(): String = equipment.weightMetric.toString()

    fun setWeightMetric(value: String) {
        equipment.weightMetric = AppUtils.parseFloatOrZero(value)
        autoSave()
    }

    fun getWeightImperial(): String = equipment.weightImperial.toString()

    fun setWeightImperial(value: String) {
        equipment.weightImperial = AppUtils.parseFloatOrZero(value)
        autoSave()
    }

    fun getQuantity(): String = equipment.quantity.toString()

    fun setQuantity(value: String) {
        equipment.quantity = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    fun getType(): String = equipment.type

    fun setType(value: String) {
        equipment.type = value
        autoSave()
    }

    fun getPropertiesMetric(): String = equipment.propertiesMetric

    fun setPropertiesMetric(value: String) {
        equipment.propertiesMetric = value
        autoSave()
    }

    fun getPropertiesImperial(): String = equipment.propertiesImperial

    fun setPropertiesImperial(value: String) {
        equipment.propertiesImperial = value
        autoSave()
    }

    /**
     * Both flags are needed: a ready record that was not customised still gives false.
     */
    fun isReadyAndCustomized() = equipment.ready && equipment.customized

    /**
     * Weapon
     */

    fun getWeaponBonus(): String = equipment.weaponBonus.toString()

    fun setWeaponBonus(value: String) {
        equipment.weaponBonus = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    fun getWeaponBonusDamage(): String = equipment.weaponBonusDamage.toString()

    fun setWeaponBonusDamage(value: String) {
        equipment.weaponBonusDamage = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    fun isWeapon() = equipment.equipmentType == EquipmentType.WEAPON

    /**
     * Armor
     */

    fun isArmor() = equipment.equipmentType == EquipmentType.ARMOR

    /**
     * Shield
     */

    fun isShield() = equipment.equipmentType == EquipmentType.SHIELD

    val damageDiceList: MutableList<Dice> = ArrayList()

    fun setDamageDices(value: LiveData<List<Dice>>?) {
        damageDices = value
    }

    private var damageDices: LiveData<List<Dice>>? = null
    fun getDamageDices() = damageDices

    /**
     * Replaces the list wholesale with the emitted dice and rebuilds pendingMessage with the
     * current weaponBonusDamage.
     */
    val damageDiceObserver = Observer<List<Dice>?> {
        if (it != null) {
            damageDiceList.clear()
            damageDiceList.addAll(it)
            pendingMessage = Util.formatDiceRoll(equipment.weaponBonusDamage, damageDiceList)
        }
    }

    /**
     * Summary of the damage roll. Every assignment notifies binding 131, even when the text is
     * unchanged.
     */
    var pendingMessage = ""
        set(value) {
            field = value
            notifyPropertyChanged(131)
        }

    fun getArmorClassBase(): String = equipment.armorClassBase.toString()

    fun setArmorClassBase(value: String) {
        equipment.armorClassBase = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    fun getArmorBonusMax(): String = equipment.armorBonusMax.toString()

    fun setArmorBonusMax(value: String) {
        equipment.armorBonusMax = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    fun getArmorStrengthMin(): String = equipment.armorStrengthMin.toString()

    fun setArmorStrengthMin(value: String) {
        equipment.armorStrengthMin = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    fun isArmorStealthDisadvantage() = equipment.armorStealthDisadvantage

    fun setArmorStealthDisadvantage(value: Boolean) {
        equipment.armorStealthDisadvantage = value
        autoSave()
    }

    /**
     * Shield
     */

    fun getShieldBonus(): String = equipment.shieldBonus.toString()

    fun setShieldBonus(value: String) {
        equipment.shieldBonus = AppUtils.parseIntOrZero(value)
        autoSave()
    }

    /**
     * Each addDnDice method builds a die with that many sides, tags it with the current equipment
     * uuid and adds it only in memory; nothing is stored until save runs.
     */
    fun addD20Dice() {
        val dice = Dice(20)
        dice.equipment = equipment.uuid

        addDamageDice(dice)
    }

    fun addD12Dice() {
        val dice = Dice(12)
        dice.equipment = equipment.uuid

        addDamageDice(dice)
    }

    fun addD10Dice() {
        val dice = Dice(10)
        dice.equipment = equipment.uuid

        addDamageDice(dice)
    }

    fun addD8Dice() {
        val dice = Dice(8)
        dice.equipment = equipment.uuid

        addDamageDice(dice)
    }

    fun addD6Dice() {
        val dice = Dice(6)
        dice.equipment = equipment.uuid

        addDamageDice(dice)
    }

    fun addD4Dice() {
        val dice = Dice(4)
        dice.equipment = equipment.uuid

        addDamageDice(dice)
    }

    /**
     * Runs on the main dispatcher and returns the Job, so the list is cleared after this call
     * returns rather than during it.
     */
    fun clearDamageDices() = GlobalScope.launch(Dispatchers.Main) {
        damageDiceList.clear()
        pendingMessage = Util.formatDiceRoll(equipment.weaponBonusDamage, damageDiceList)
    }

    /**
     * Runs on the caller's thread, unlike clearDamageDices; pendingMessage is rebuilt from
     * weaponBonusDamage and the whole list.
     */
    fun addDamageDice(dice: Dice) {
        damageDiceList.add(dice)
        pendingMessage = Util.formatDiceRoll(equipment.weaponBonusDamage, damageDiceList)
    }

    /**
     * Once ready is true, field edits stay in memory until save or markReadyAndSave is called.
     */
    fun autoSave() {
        if (!equipment.ready) {
            save()
        }
    }

    /**
     * Ready is set before save so the stored record carries it; the draft observer is removed
     * before saving, so the save is not turned back into a draft.
     */
    fun markReadyAndSave() {
        equipment.ready = true

        errors.removeObserver(textObserver)
        save()
    }

    /**
     * Runs as a coroutine in GlobalScope, so the work is not tied to this ViewModel's lifetime.
     */
    fun save() = GlobalScope.launch {
        // Copies the list on the main thread, where the add and clear methods change it, so the
        // rest of the save works on a stable snapshot.
        val dices = withContext(Dispatchers.Main) { ArrayList(damageDiceList) }
        EquipmentDataSource.save(equipment)

        val deferredResult = DiceDataSource.findByEquipment(equipment.uuid)
        val diceSource = deferredResult.await()

        // delete the disconnected dices
        val deleteList = diceSource.filter {
            !dices.any { dice -> dice.uuid == it.uuid }
        }
        DiceDataSource.delete(deleteList.map { it.uuid })

        // save the dices connected to this equipment
        DiceDataSource.save(dices)
    }

    /**
     * Notifies three further bindings; the equipment setter calls it only when the uuid changes.
     */
    fun notifyBindings() {
        notifyPropertyChanged(218)
        notifyPropertyChanged(85)
        notifyPropertyChanged(181)
    }
}
