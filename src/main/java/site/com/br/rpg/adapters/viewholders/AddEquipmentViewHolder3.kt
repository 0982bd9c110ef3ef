/*
 * Shows one piece of equipment in the add-equipment list and keeps its bonus and dice texts
 * current through data binding. When a row is bound, updateItem attaches three observers: one for
 * the character's abilities, one for the level value and one for the dice stored for this
 * equipment. Each observer passes its value to a setter. The setter stores the value and calls
 * notifyPropertyChanged, so the bound views read the derived getters again.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.EquipmentDetailBaseBinding
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel

class AddEquipmentViewHolder3(viewModel: AddEquipmentsViewModel, private val binding: EquipmentDetailBaseBinding):
        AddBaseEquipmentViewHolder(viewModel, binding) {
    /**
     * False when no character equipment is attached to the row.
     */
    val isProficient: Boolean
        get() = characterEquipment?.proficient ?: false

    private var bonus: Int = 0
    private var dice: List<Dice>? = null
    private var extraBonus = 0
    private var diceSource: LiveData<List<Dice>>? = null

    private val abilityObserver = object: Observer<List<Ability>> {
        override fun onChanged(abilities: List<Ability>?) {
            if(abilities == null) return
            val bonusType = equipment?.weaponBonusType
            // For DEXORSTR the ability with the higher value gives the modifier, and a tie goes to
            // dexterity. For example, STR 14 and DEX 14 use the dexterity modifier. Both abilities
            // must be in the list, or the !! throws.
            if(bonusType == AbilityType.DEXORSTR) {
                val strAbility = abilities.firstOrNull { x -> x.type == AbilityType.STRENGTH }
                val dexAbility = abilities.firstOrNull { x -> x.type == AbilityType.DEXTERITY }

                if(strAbility!!.value > dexAbility!!.value)
                    setBonus(strAbility.modifier)
                else
                    setBonus(dexAbility.modifier)
            }else {
                // Any other bonus type uses the modifier of the matching ability, or 0 when no
                // ability matches.
                val ability = abilities.firstOrNull { x -> x.type == equipment!!.weaponBonusType }
                setBonus(ability?.modifier ?: 0)
            }
        }
    }

    private val extraBonusObserver = object: Observer<Int> {
        override fun onChanged(extraBonus: Int?) {
            if(extraBonus != null)
                setExtraBonus(extraBonus)
        }
    }

    private val diceObserver = object: Observer<List<Dice>> {
        override fun onChanged(dices: List<Dice>?) {
            if(dices != null) {
                setDice(dices)
                // setDice only notifies diceType, so diceText is notified here.
                notifyPropertyChanged(BR.diceText)
            }
        }
    }

    /**
     * If no character equipment is attached, nothing is stored, but the bound proficient and bonus
     * views still refresh.
     */
    fun toggleProficient(isProficient: Boolean) {
        characterEquipment?.proficient =  isProficient
        notifyPropertyChanged(BR.proficient)
        notifyPropertyChanged(BR.bonusText)
    }

    val bonusText: String
        get() {
            return Util.addIfTrue(bonus, isProficient, extraBonus).toString()
        }

    val diceText: String
        get(){
            return Util.formatDiceRoll(bonus, dice)
        }

    /**
     * Both texts read bonus, so both are notified.
     */
    fun setBonus(bonus: Int){
        this.bonus = bonus
        notifyPropertyChanged(BR.bonusText)
        notifyPropertyChanged(BR.diceText)
    }

    fun setExtraBonus(extraBonus: Int){
        this.extraBonus = extraBonus
        notifyPropertyChanged(BR.bonusText)
    }

    val equipmentType: String
        get()  = equipment?.type ?: ""

    fun setDice(dice: List<Dice>?){
        this.dice = dice
        notifyPropertyChanged(BR.diceType)
    }

    val diceType: Int? get(){
        return dice?.firstOrNull()?.type
    }

    /**
     * Each observer is removed before it is observed again, so a reused holder keeps one
     * registration per observer. context must be an AppCompatActivity or the cast throws.
     */
    override fun updateItem(item: AddEquipmentVO) {
        binding.item = this
        super.updateItem(item)
        binding.checkBox.isChecked = addEquipmentVO?.characterEquipment != null

        viewModel.parentViewModel?.parentViewModel?.abilitiesLiveData?.removeObserver(abilityObserver)
        viewModel.parentViewModel?.parentViewModel?.abilitiesLiveData?.observe(context as AppCompatActivity, abilityObserver)

        viewModel.parentViewModel?.parentViewModel?.levelLiveData?.removeObserver(extraBonusObserver)
        viewModel.parentViewModel?.parentViewModel?.levelLiveData?.observe(context as AppCompatActivity, extraBonusObserver)

        // The dice source is a new LiveData for each equipment uuid. The old source is detached
        // first so the previous row's dice cannot overwrite this one. equipment must be non-null
        // here.
        diceSource?.removeObserver(diceObserver)
        diceSource = DiceDataSource.observeByEquipment(equipment!!.uuid)
        diceSource?.observe(context as AppCompatActivity, diceObserver)
    }

    override fun refresh(){
        super.refresh()
        notifyPropertyChanged(BR.checked)
    }
}
