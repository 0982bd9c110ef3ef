/*
 * Backs the equipment screen: coin counts, the load-capacity multiplier and the load thresholds
 * derived from the unit system, all read from one Character object. Coin setters parse the typed
 * text and ask parentViewModel to save at once, with no delay. The load multiplier goes through
 * applyLoadCapacity, which saves and then re-notifies all six load flags. The thresholds are
 * recomputed on each read, as multiples of a base unit of 7.5 metric or 15 imperial. The observers
 * turn incoming load and unit values into bindable text or label refreshes.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.Bindable
import android.text.Editable
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UnitSystem

open class CharacterEquipmentsViewModel : BaseViewModel<ViewModel>() {

    var characterViewModel: CharacterViewModel? = null
    open var parentViewModel: CharacterViewModel?
        get() = characterViewModel
        set(characterViewModel) {
            this.characterViewModel = characterViewModel
        }

    override fun getBoundModel(): ViewModel? {
        return (parentViewModel as ViewModel?)
    }

    /**
     * Stored and returned unchanged; nothing in this class observes it.
     */
    private var equipments: LiveData<List<CharacterEquipmentVO>>? = null

    private var equipmentList: List<CharacterEquipmentVO> = emptyList()

    fun setEquipments(equipments: LiveData<List<CharacterEquipmentVO>>?) {
        this.equipments = equipments
    }

    fun getEquipments(): LiveData<List<CharacterEquipmentVO>>? {
        return equipments
    }

    fun setEquipmentList(equipmentList: List<CharacterEquipmentVO>) {
        this.equipmentList = equipmentList
    }

    fun getEquipmentList(): List<CharacterEquipmentVO> {
        return equipmentList
    }

    var character = Character()
        private set
    /**
     * Replacing the character always fires BR.character, plus one text notification per coin type
     * whose count changed; for example, gold going from 10 to 12 adds only BR.goldText.
     */
    var equipment: Character
        get() = character
        set(character) {
            val equipment = this.character
            this.character = character
            notifyPropertyChanged(BR.character)
            if (equipment.copperPieces != character.copperPieces) notifyPropertyChanged(BR.copperText)
            if (equipment.silverPieces != character.silverPieces) notifyPropertyChanged(BR.silverText)
            if (equipment.electroPieces != character.electroPieces) notifyPropertyChanged(BR.electroText)
            if (equipment.goldPieces != character.goldPieces) notifyPropertyChanged(BR.goldText)
            if (equipment.platinumPieces != character.platinumPieces) notifyPropertyChanged(BR.platinumText)
        }

    /**
     * Filled in by the load observers below and empty until their first non-null value arrives.
     */
    private var lightLoadText: String = ""
    private var heavyLoadText: String = ""

    fun getLightLoadText(): String {
        return lightLoadText
    }

    fun setLightLoadText(lightLoadText: String) {
        this.lightLoadText = lightLoadText
        notifyPropertyChanged(BR.weightText)
    }

    fun getHeavyLoadText(): String {
        return heavyLoadText
    }

    fun setHeavyLoadText(heavyLoadText: String) {
        this.heavyLoadText = heavyLoadText
        notifyPropertyChanged(BR.heavyLoadText)
    }

    /**
     * Only BR.unitLabel is refreshed; the capacity values read the unit system again on each get.
     */
    private val unitChangedObserver: Observer<UnitSystem> = object : Observer<UnitSystem> {
        override fun onChanged(unitSystem: UnitSystem?) {
            notifyPropertyChanged(BR.unitLabel)
        }
    }

    fun getUnitChangedObserver(): Observer<UnitSystem> {
        return unitChangedObserver
    }

    val unitLabel: String
        @Bindable get() {
            // Exhaustive when with no else branch, so a new UnitSystem value needs a branch here
            // to compile.
            val unit: String = when (AppSettings.getUnitSystem()) {
                UnitSystem.METRIC -> AppUtils.getString(R.string.kg)
                UnitSystem.IMPERIAL -> AppUtils.getString(R.string.lb_)
            }
            return unit
        }

    val loadCapacityMultiplier: Float?
        @Bindable get() {
            return character.loadCapacityMultiplier
        }

    /*
    *  Total character load capacity
    * */
    val heavyLoadCapacity: Float
        /**
         * Metric gives 7.5 × 6 = 45 and imperial gives 15 × 6 = 90; medium and light follow as 30
         * and 15 metric, or 60 and 30 imperial.
         */
        @Bindable get() {
            return baseLoadUnit * 6
        }

    val mediumLoadCapacity: Float
        @Bindable get() {
            return baseLoadUnit * 4
        }

    val lightLoadCapacity: Float
        @Bindable get() {
            return baseLoadUnit * 2
        }

    /**
     * carryingUnit returns this same value and halfLoadUnit returns half of it: 3.75 metric or 7.5
     * imperial.
     */
    val baseLoadUnit: Float
        @Bindable get() {
            val baseLoad: Float = when (AppSettings.getUnitSystem()) {
                UnitSystem.METRIC -> 7.5f
                UnitSystem.IMPERIAL -> 15f
            }
            return baseLoad
        }

    val carryingUnit: Float
        @Bindable get() {
            return baseLoadUnit
        }

    val halfLoadUnit: Float
        @Bindable get() {
            return baseLoadUnit / 2
        }

    /*
    *  Check load capacity multiplier
    *
    * */
    val isHeavyLoad: Boolean?
        @Bindable get() {
            // Compares a nullable Float with a Float, so a null multiplier gives false, never
            // null. With metric units and a multiplier of 30, only isMediumLoad is true.
            // isBaseLoad and isCarryingLoad compare against the same value, so they are always
            // equal.
            return loadCapacityMultiplier == heavyLoadCapacity
        }

    val isMediumLoad: Boolean?
        @Bindable get() {
            return loadCapacityMultiplier == mediumLoadCapacity
        }

    val isLightLoad: Boolean?
        @Bindable get() {
            return loadCapacityMultiplier == lightLoadCapacity
        }

    val isBaseLoad: Boolean?
        @Bindable get() {
            return loadCapacityMultiplier == baseLoadUnit
        }

    val isCarryingLoad: Boolean?
        @Bindable get() {
            return loadCapacityMultiplier == carryingUnit
        }

    val isHalfLoad: Boolean?
        @Bindable get() {
            return loadCapacityMultiplier == halfLoadUnit
        }

    /**
     * applyLoadCapacity stores the same value again, saves and notifies the flags;
     * BR.loadCapacityMultiplier is notified last.
     */
    fun setLoadCapacityMultiplier(load: Float) {
        character!!.loadCapacityMultiplier = load
        applyLoadCapacity(load)
        notifyPropertyChanged(BR.loadCapacityMultiplier)
    }

    /**
     * Saves immediately through the parent, then refreshes every load flag, because a new
     * multiplier can turn any of them on or off.
     */
    fun applyLoadCapacity(load: Float) {

        character!!.loadCapacityMultiplier = load
        parentViewModel?.saveCharacter()
        notifyLoadStateChanged()
    }

    /**
     * Entry point for text changes; it does not notify BR.loadCapacityMultiplier, so the edited
     * field is not written back.
     */
    fun onLoadCapacityChanged(s: Editable) {
        applyLoadCapacity(AppUtils.parseFloatOrZero(s))
    }

    fun notifyLoadStateChanged() {
        notifyPropertyChanged(BR.isHeavyLoad)
        notifyPropertyChanged(BR.isMediumLoad)
        notifyPropertyChanged(BR.isLightLoad)
        notifyPropertyChanged(BR.isBaseLoad)
        notifyPropertyChanged(BR.isCarryingLoad)
        notifyPropertyChanged(BR.isHalfLoad)
    }

    private val lightLoadObserver: Observer<Float> = object : Observer<Float> {
        override fun onChanged(load: Float?) {
            // Null values are skipped; %.1f rounds to one decimal in the default locale, so 12.25
            // becomes "12.3", and the decimal separator can differ by locale.
            if (load != null) setLightLoadText(String.format("%.1f", load))
        }

    }

    fun getLightLoadObserver(): Observer<Float> {
        return lightLoadObserver
    }

    private val heavyLoadObserver: Observer<Float> = object : Observer<Float> {
        override fun onChanged(load: Float?) {
            if (load != null) setHeavyLoadText(String.format("%.1f", load))
        }

    }

    fun getHeavyLoadObserver(): Observer<Float> {
        return heavyLoadObserver
    }

    /*
    *  Currency
    * */
    val platinumText: String
        @Bindable get() {

            // A zero count is shown as an empty string, so 0 gives "" and 5 gives "5".
            return if (character.platinumPieces == 0) "" else character.platinumPieces.toString()
        }

    /**
     * Stores the parsed count and saves; the matching text property is not notified.
     */
    fun setPlatinumPieces(count: String) {
        character!!.platinumPieces = AppUtils.parseIntOrZero(count)
        notifyCharacterChanged()
    }

    val goldText: String
        @Bindable get() {

            return if (character.goldPieces == 0) "" else character.goldPieces.toString()
        }

    fun setGoldPieces(count: String) {
        character!!.goldPieces = AppUtils.parseIntOrZero(count)
        notifyCharacterChanged()
    }

    val electroText: String
        @Bindable get() {

            return if (character.electroPieces == 0) "" else character.electroPieces.toString()
        }

    fun setElectroPieces(count: String) {
        character!!.electroPieces = AppUtils.parseIntOrZero(count)
        notifyCharacterChanged()
    }

    val silverText: String
        @Bindable get() {

            return if (character.silverPieces == 0) "" else character.silverPieces.toString()
        }

    fun setSilverPieces(count: String) {
        character!!.silverPieces = AppUtils.parseIntOrZero(count)
        notifyCharacterChanged()
    }

    val copperText: String
        @Bindable get() {

            return if (character.copperPieces == 0) "" else character.copperPieces.toString()
        }

    fun setCopperPieces(count: String) {
        character!!.copperPieces = AppUtils.parseIntOrZero(count)
        notifyCharacterChanged()
    }

    /**
     * Only requests a save from the parent, with no delay; no binding property is notified.
     */
    fun notifyCharacterChanged() {
        parentViewModel?.saveCharacter()
    }
}
