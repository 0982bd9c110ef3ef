/*
 * A list row for one of a character's weapons that exposes attack bonus, damage dice text and
 * proficiency to a data binding and can roll attack and damage. bindItem binds the item, then
 * subscribes to three LiveData sources: abilities feed modifier, level feeds extraBonus, and the
 * dice query for this equipment's uuid feeds dice. Each observer writes a property whose setter
 * raises a change notification, and attack, attackText and damageText are recomputed from those
 * properties on every read. The roll and toggle methods run in GlobalScope, awaiting Util and data
 * source calls before saving and expanding the sheet. Observers and getters read equipment or
 * characterEquipment with !!, so they assume bindItem has run.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.EquipmentDetailBinding3
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

class EquipmentDetail internal constructor(viewModel: CharacterEquipmentsViewModel, private val binding: EquipmentDetailBinding3) : CharacterEquipmentViewHolder4(viewModel, binding) {
    /**
     * Set by abilityObserver and shared by both the attack value and the damage text.
     */
    var modifier: Int = 0
        set(value) {
            field = value
            notifyChange(9)
        }
    /**
     * Holds the latest non-null value from levelLiveData and enters attack only through
     * Util.addIfTrue gated on isProficient.
     */
    var extraBonus: Int = 0
        set(value) {
            field = value
            notifyChange(9)
        }
    /**
     * Stays null until the dice query first delivers.
     */
    var dice: List<Dice>? = null
        set(value) {
            field = value
            notifyChange(161)
        }
    /**
     * Kept so the observer can be detached from the previous equipment's query when the row is
     * rebound.
     */
    private var diceLiveData: LiveData<List<Dice>>? = null

    val isProficient: Boolean
        get() = characterEquipment!!.proficient

    val attack: Int
        get() = Util.addIfTrue(modifier, isProficient, extraBonus)

    val attackText: String?
        get() = attack.toString()

    val damageText: String?
        get() = Util.formatDiceRoll(modifier, dice)

    val equipmentType: String
        get() = equipment?.type ?: ""

    // Type of the first damage die, if there is one
    val diceType: Int?
        get() = if (dice.isNullOrEmpty()) null else dice?.get(0)?.type

    private val abilityObserver: Observer<List<Ability>?> = object : Observer<List<Ability>?> {
        override fun onChanged(abilities: List<Ability>?) {
            if (abilities != null) {
                // DEXORSTR takes the modifier of whichever ability has the higher value, and a tie
                // goes to dexterity, e.g. strength 14 and dexterity 14 use dexterity's modifier;
                // both abilities must be present.
                if (equipment?.weaponBonusType == AbilityType.DEXORSTR) {
                    val strength = abilities.firstOrNull { ability -> ability.type == AbilityType.STRENGTH }
                    val dexterity = abilities.firstOrNull { ability -> ability.type == AbilityType.DEXTERITY }
                    modifier = if (strength!!.value > dexterity!!.value) {
                        strength.modifier
                    } else {
                        dexterity.modifier
                    }
                } else {
                    // Other bonus types use the matching ability's modifier, or 0 when none
                    // matches.
                    modifier = abilities.firstOrNull { ability -> ability.type == equipment!!.weaponBonusType }
                            ?.modifier
                            ?: 0
                }
                // Both notifications fire on every non-null delivery, on top of the one from the
                // modifier setter.
                notifyChange(9)
                notifyChange(161)
            }
        }
    }

    private val extraBonusObserver: Observer<Int?> = object : Observer<Int?> {
        override fun onChanged(proficiency: Int?) {
            // A null level is ignored, keeping the previous bonus.
            if (proficiency != null) {
                extraBonus = proficiency
            }
        }
    }

    private val diceObserver: Observer<List<Dice>> = object : Observer<List<Dice>> {
        override fun onChanged(diceList: List<Dice>?) {
            // A null list is ignored; an empty list is still stored, and diceType then returns
            // null.
            if (diceList != null) {
                dice = diceList
                notifyChange(39)
            }
        }
    }

    override fun bindItem(item: CharacterEquipmentVO) {
        super.bindItem(item)
        binding.item = this
        setItem(item)

        viewModel.parentViewModel?.abilitiesLiveData?.removeObserver(abilityObserver)
        viewModel.parentViewModel?.abilitiesLiveData?.observe(context as AppCompatActivity, abilityObserver)
        viewModel.parentViewModel?.levelLiveData?.removeObserver(extraBonusObserver)
        viewModel.parentViewModel?.levelLiveData?.observe(context as AppCompatActivity, extraBonusObserver)

        // Detaching first stops the previous equipment's dice from overwriting dice after the row
        // shows a different item.
        diceLiveData?.removeObserver(diceObserver)
        diceLiveData = DiceDataSource.observeByEquipment(equipment!!.uuid)
        diceLiveData?.observe(context as AppCompatActivity, diceObserver)
        // Applies the binding at once rather than on the next frame, so a recycled row shows the
        // new item's values right away.
        binding.executePendingBindings()
    }

    override fun refreshViews() {
        super.refreshViews()
        notifyChange(43)
    }

    /**
     * Reads attack when the coroutine runs, then saves the note, and expands the sheet only after
     * that save has finished.
     */
    fun rollAttack() = GlobalScope.launch {
        val note = Util.rollDiceNoteAsync(attack, 20, "${AppUtils.getString(R.string.attack)} - ${equipment!!.name}").await()
        NoteDataSource.save(note).await()
        viewModel.setSheetExpanded(true)
    }

    /**
     * dice must already have been delivered, because it is dereferenced with !!.
     */
    fun rollDamage() = GlobalScope.launch {
        val damage = Util.rollDicesAsync(modifier, dice!!, "${AppUtils.getString(R.string.damage)} - ${equipment!!.name}").await()
        NoteDataSource.save(damage).await()
        viewModel.setSheetExpanded(true)
    }

    fun toggleProficient() = GlobalScope.launch {
        // The in-memory flag flips at once, so attack changes before the save completes; the
        // notification follows the save.
        characterEquipment!!.proficient = !characterEquipment!!.proficient
        CharacterEquipmentDataSource.save(characterEquipment!!).await()
        notifyChange(174)
    }

}
