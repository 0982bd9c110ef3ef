/*
 * Backs a character status screen through data binding. Bindable getters turn the current
 * Character, its equipment, classes, death saves and life dice into display text and colors.
 * Setters write edits back to that Character and call saveCharacter. State also arrives through
 * the character setter and the Observer fields, which assign backing properties whose setters call
 * notifyPropertyChanged for the dependent bindable values. Hit point changes run in GlobalScope
 * coroutines guarded by one Mutex and notify only after the save is awaited. characterViewModel
 * must be set before abilities or armorClassText are read, since abilities dereferences it with
 * !!.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.Bindable
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.datasources.DeathSaveDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.DeathSave
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.virtualobjects.CharacterClassVO
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.models.virtualobjects.SkillVO
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util.getArmorBonus as armorDexterityModifier
import site.com.br.rpg.utils.binding.ArrowIconBindings.setArrowIcon as setArrowIcon2
import site.com.br.rpg.utils.Util.formatClasses
import site.com.br.rpg.utils.Util.formatDice
import site.com.br.rpg.utils.AppUtils.getApplicationContext as getAppContext
import site.com.br.rpg.utils.Util.getAppColor as getColor
import site.com.br.rpg.utils.AppUtils.getString
import site.com.br.rpg.utils.AppSettings.getUnitSystem
import site.com.br.rpg.utils.Util.rollDiceNoteAsync
import site.com.br.rpg.utils.Util.sumWithCap
import site.com.br.rpg.utils.AppUtils.parseIntOrZero

open class CharacterStatusViewModel : BaseViewModel<ViewModel>() {

    /**
     * These lateinit LiveData fields are never assigned here, so each must be assigned before its
     * first read or the read throws UninitializedPropertyAccessException.
     */
    lateinit var initiativeLiveData: LiveData<Int>
    lateinit var passivePerceptionLiveData: LiveData<Int?>
    lateinit var deathSavesLiveData: LiveData<Map<Int, DeathSave>>
    lateinit var skillLiveData: LiveData<List<SkillVO>>
    lateinit var lifeDicesLiveData: LiveData<List<Dice>>
    lateinit var alignmentLiveData: LiveData<Alignment>

    open var characterViewModel: CharacterViewModel? = null
    /**
     * Alias with no storage of its own: reading or writing it goes straight to characterViewModel.
     */
    var parentViewModel: CharacterViewModel? get() = characterViewModel
        set(value) { characterViewModel = value }

    override fun getBoundModel(): ViewModel? =
        characterViewModel

    val characterUuidLiveData: MutableLiveData<String>?
        @Bindable
        get() = characterViewModel?.uuidLiveData

    val displayName: String
        @Bindable
        get() {
            // A blank name, including one made only of spaces, falls back to the placeholder
            // resource string.
            return if (character.name.isNotBlank())
                character.name
            else
                getString(R.string.character_name)
        }

    val distanceUnitLabel: String
        @Bindable
        get() {
            // The when covers both UnitSystem values, so it returns a label without an else
            // branch; unitsObserver re-notifies this property when the setting changes.
            return when (getUnitSystem()) {
                UnitSystem.METRIC -> {
                    getString(R.string.m)
                }
                UnitSystem.IMPERIAL -> getString(R.string.ft)
            }
        }

    val abilities: List<Ability>
        @Bindable
        get() = characterViewModel!!.abilities

    val experienceText: String
        @Bindable
        get() = character.experience.toString()

    fun setName(value: String) {
        // Mutates the shared Character in place; saveCharacter is not awaited, so the notification
        // can fire before the save finishes.
        character.name = value
        saveCharacter()
        notifyPropertyChanged(BR.name)
    }

    fun setExperience(value: String) {
        // Text is converted with parseIntOrZero before storing; the displayed value comes back
        // through experienceText.
        character.experience = parseIntOrZero(value)
        saveCharacter()
        notifyPropertyChanged(BR.experienceText)
    }

    val displayBackground: String
        @Bindable
        get() = if (character.background.isNotBlank())
            character.background
        else
            getString(R.string.background)

    fun setBackground(value: String) {
        character.background = value
        saveCharacter()
        notifyPropertyChanged(BR.displayBackground)
    }

    val classLevelText: String
        @Bindable
        get() = if (classes.isNotEmpty())
            formatClasses(classes)
        else
            ResourceHelper.getString(R.string.classe_level)

    var notes: String = ""
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.notes)
        }

    val hitPointTotalText: String
        /**
         * A stored zero is shown as an empty field rather than "0", so 0 gives "" and 12 gives
         * "12"; the two properties below follow the same rule.
         */
        @Bindable
        get() = if (character.hitPointTotal == 0)
            ""
        else
            character.hitPointTotal.toString()

    val hitPointTemporaryText: String
        @Bindable
        get() = if (character.hitPointTemporary == 0)
            ""
        else
            character.hitPointTemporary.toString()

    val hitPointCurrentText: String
        @Bindable
        get() = if (character.hitPointCurrent == 0)
            ""
        else
            character.hitPointCurrent.toString()

    var isEditing: Boolean = false
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.editing)
        }

    var isExpanded: Boolean = false
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.expanded)
        }

    /**
     * The three hit point setters only store and save; none of them calls notifyPropertyChanged.
     */
    fun setHitPointTotal(value: String) {
        character.hitPointTotal = parseIntOrZero(value)
        saveCharacter()
    }

    fun setHitPointTemporary(value: String) {
        character.hitPointTemporary = parseIntOrZero(value)
        saveCharacter()
    }

    fun setHitPointCurrent2(value: String) {
        character.hitPointCurrent = parseIntOrZero(value)
        saveCharacter()
    }

    var character: Character = Character()
        @Bindable get
        set(character) {
            // The old value is kept so only properties whose source field changed are re-notified;
            // BR.character itself fires on every assignment. For example, if only hitPointCurrent
            // differs, the current color and current text are notified as well.
            val oldCharacter = field
            field = character
            notifyPropertyChanged(BR.character)
            if (oldCharacter.name != character.name) notifyPropertyChanged(BR.name)
            if (oldCharacter.experience != character.experience) notifyPropertyChanged(BR.experienceText)
            if (oldCharacter.background != character.background) notifyPropertyChanged(BR.displayBackground)
            if (oldCharacter.initiative != character.initiative) notifyPropertyChanged(BR.notes)
            if (oldCharacter.armorClass != character.armorClass) notifyPropertyChanged(BR.armorClassText)
            if (oldCharacter.hitPointTotal != character.hitPointTotal) {
                notifyPropertyChanged(BR.hitPointTotalText)
                notifyPropertyChanged(BR.hitPointText)
            }
            if (oldCharacter.hitPointTemporary != character.hitPointTemporary) {
                notifyPropertyChanged(BR.hitPointTemporaryText)
                notifyPropertyChanged(BR.characterTemporaryHitPointColor)
            }
            if (oldCharacter.hitPointCurrent != character.hitPointCurrent) {
                notifyPropertyChanged(BR.characterCurrentHitPointColor)
                notifyPropertyChanged(BR.hitPointCurrentText)
            }
        }

    /**
     * Null levels are ignored; a value is stored both as text in notes and as the numeric level
     * that initiativeRoll uses.
     */
    val levelObserver = Observer<Int> {
        if (it != null) {
            notes = it.toString()
            level = it
        }
    }

    /**
     * The modifier is kept as text, so 3 becomes "3"; null leaves the previous value.
     */
    val extraModifierObserver = Observer<Int?> {
        if (it != null) {
            extraModifier = it.toString()
        }
    }

    val raceObserver = Observer<Race?> {
        notifyPropertyChanged(BR.race)
    }

    val unitsObserver = Observer<UnitSystem> {
        notifyPropertyChanged(BR.distanceUnitLabel)
    }

    var extraModifier: String = "0"
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.extraModifier)
        }

    /**
     * Starts at 0 until levelObserver delivers a value, and is read by initiativeRoll.
     */
    var level: Int = 0

    var alignment: Alignment? = null
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.alignment)
        }

    var classes: List<CharacterClassVO> = listOf()
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.classLevelText)
        }

    var deathSaves: Map<Int, DeathSave> = mapOf()
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.deathSaves)
        }

    /**
     * Runs the parent save in a coroutine; the Deferred yields null when no characterViewModel is
     * attached. Callers that await it, like heal and damage, notify only after saving.
     */
    fun saveCharacter(): Deferred<Unit?> = GlobalScope.async {
        characterViewModel?.saveCharacter()
    }

    /**
     * Serializes heal and damage so each read, check and write of hitPointCurrent finishes before
     * the next one starts.
     */
    private val hitPointMutex = Mutex()

    fun heal(): Job = GlobalScope.launch { hitPointMutex.withLock {
        // The cap is total plus temporary hit points: with total 10, temporary 2 and current 11,
        // this raises current to 12, and a further call does nothing.
        if (character.hitPointCurrent < character.hitPointTotal + character.hitPointTemporary) {
            character.hitPointCurrent += 1
            saveCharacter().await()
            notifyPropertyChanged(BR.hitPointCurrentText)
        }
    } }

    fun heal(amount: Int): Job = GlobalScope.launch { hitPointMutex.withLock {
        if (character.hitPointCurrent < character.hitPointTotal + character.hitPointTemporary) {
            // The sum can overshoot, so it is clamped back: total 10, temporary 2, current 9 and
            // amount 5 gives 14, then 12. If current already equals the cap, nothing changes.
            character.hitPointCurrent += amount
            if (character.hitPointCurrent > character.hitPointTotal + character.hitPointTemporary) {
                character.hitPointCurrent = character.hitPointTotal + character.hitPointTemporary
            }
            saveCharacter().await()
            notifyPropertyChanged(BR.hitPointCurrentText)
        }
    } }

    fun damage(): Job = GlobalScope.launch { hitPointMutex.withLock {
        // Lowers current by one and stops at zero, so a call at 0 neither saves nor notifies.
        if (character.hitPointCurrent > 0) {
            character.hitPointCurrent -= 1
            saveCharacter().await()
            notifyPropertyChanged(BR.hitPointCurrentText)
        }
    } }

    fun setDeathSave(index: Int): Job = GlobalScope.launch {
        // The index must exist in deathSaves, or !! throws inside the coroutine. The DeathSave
        // object in the map is flipped in place and saved, with no property notification.
        deathSaves[index]!!.test = !deathSaves[index]!!.test
        DeathSaveDataSource.save(deathSaves[index]!!)
    }

    fun onEditButtonClick(view: View) {
        // Views that are not Buttons are ignored, so editing mode only toggles when a Button is
        // clicked.
        val button = view as? Button
        if (button != null) {
            isEditing = !isEditing
            setArrowIcon2(isEditing, button)
        }
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
    }

    var armor: Equipment? = null
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.armorClassText)
        }

    var shields: List<Equipment>? = null
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.armorClassText)
        }

    /**
     * A null equipment entry clears armor, which sends armorClassText back to the unarmored base
     * of 10.
     */
    val equipmentObserver = Observer<CharacterEquipmentVO?> {
        armor = it?.equipment
    }

    val armorClassText: String
        @Bindable
        get() {
            // Copied to a local so the value read stays the same across the null checks below.
            val armor = armor
            // Without armor the base armor class is 10
            val baseArmorClass = (armor?.armorClassBase ?: 10) + character.armorClass
            var shieldBonus = 0
            // With armor, the dexterity part comes from armorDexterityModifier. Otherwise it is
            // the DEXTERITY ability's modifier, which must exist whenever abilities is non-empty.
            // With no abilities it is 0.
            val dexterityBonus = if (armor != null) {
                armorDexterityModifier(armor, abilities)
            } else if (abilities.isNotEmpty()) {
                abilities.firstOrNull { it.type == AbilityType.DEXTERITY }!!.modifier
            } else {
                0
            }
            // For example, with no armor, character.armorClass 0, a dexterity modifier of 2 and no
            // shields, this calls sumWithCap(10, 2, 0, 0).
            val armorBonusMax = armor?.armorBonusMax ?: 0
            shields?.forEach { shieldBonus += it.shieldBonus }
            return sumWithCap(baseArmorClass, dexterityBonus, armorBonusMax, shieldBonus).toString()
        }

    /**
     * The initial value is read once from the default shared preferences, defaulting to false when
     * the key is absent.
     */
    var autoRestoreHitDices: Boolean = PreferenceManager.getDefaultSharedPreferences(getAppContext())
        .getBoolean("site.com.br.rpg.viewmodels.CharacterStatusViewModel.AUTO_RESTORE_HIT_DICES", false)
        @Bindable
        set(value) {
            field = value
            notifyPropertyChanged(BR.autoRestoreHitDices)
        }

    fun toggleAutoRestoreHitDices() {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getAppContext())
        // The flip is based on the stored preference, not on the current field, and the new value
        // is written back with apply, which updates memory at once and writes to disk in the
        // background.
        autoRestoreHitDices = !defaultSharedPreferences.getBoolean(
            "site.com.br.rpg.viewmodels.CharacterStatusViewModel.AUTO_RESTORE_HIT_DICES",
            false
        )
        val editor = defaultSharedPreferences.edit()
        editor.putBoolean("site.com.br.rpg.viewmodels.CharacterStatusViewModel.AUTO_RESTORE_HIT_DICES", autoRestoreHitDices)
        editor.apply()
    }

    /**
     * A null list sets shields to null, which counts as no shield bonus; entries without equipment
     * are dropped.
     */
    val equipmentListObserver = Observer<List<CharacterEquipmentVO>?> { list ->
        shields = list?.mapNotNull { it.equipment }
    }

    var lifeDices: List<Dice> = listOf()
        @Bindable
        set(value) {
            field = value
            // Both the color and the text depend on lifeDices, so both are re-notified.
            notifyPropertyChanged(BR.availableLifeDicesColor)
            notifyPropertyChanged(BR.availableLifeDicesText)
        }

    val availableLifeDicesText: String
        @Bindable
        get() {
            // Only dice not marked used are listed, joined with ", ".
            return formatDice(lifeDices.filter { !it.used }, ", ")
        }

    val availableLifeDicesColor: Int
        @Bindable
        get() = if (lifeDices.size == lifeDices.filter { !it.used }.size) getColor(textHintColorRes) else getColor(R.color.red)

    val lifeDicesObserver = Observer<List<Dice>> {
        // Null emissions are ignored, so the previous dice list stays in place.
        if (it != null) {
            lifeDices = it
        }
    }

    fun initiativeRoll(): Job = GlobalScope.launch {
        val note =
            rollDiceNoteAsync(level, 20, getString(R.string.initiative)).await()
        NoteDataSource.save(note).await()
        setSheetExpanded(true)
    }
}
