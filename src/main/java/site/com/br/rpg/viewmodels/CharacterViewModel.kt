/*
 * Acts as the root view model of a character sheet. Every repository stream (character, classes,
 * race, abilities, level, equipment, weight and capacity) is built once from the same
 * uuidLiveData. Posting a new uuid therefore switches all of them to that character together.
 * loadCharacter decides which uuid to post and records it as the last character. Assignments to
 * characterValue, race and the image observers raise data binding notifications, and child view
 * models read characterValue through their parentViewModel reference.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import site.com.br.rpg.demo.R
import site.com.br.rpg.datasources.CharacterClassDataSource
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.virtualobjects.CharacterClassVO
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UtilFirebase

open class CharacterViewModel: BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = null

    /**
     * Built once at construction, so AppUtils.appContext must already be set when this view model
     * is created.
     */
    val versionText = "${AppUtils.getString(R.string.version)}: ${AppUtils.appContext.packageManager.getPackageInfo(AppUtils.appContext.packageName, 0).versionName}"

    val uuidLiveData = MutableLiveData<String>()
    /**
     * Returns the same LiveData instance as uuidLiveData, not a copy.
     */
    val characterUuidLiveData get() = uuidLiveData

    /**
     * Each source receives the shared uuid LiveData, so these streams follow whatever uuid is
     * posted later.
     */
    val characterLiveData = CharacterDataSource.observeCharacter(uuidLiveData)

    val classesLiveData = CharacterClassDataSource.observeByCharacter(uuidLiveData)

    val raceLiveData = RaceDataSource.observeCharacterRace(uuidLiveData)

    val abilitiesLiveData: LiveData<List<Ability>> = AbilityDataSource.observeAbilities(uuidLiveData)

    val levelLiveData: LiveData<Int> = CharacterDataSource.observeCount(uuidLiveData)

    val equipmentLiveData: LiveData<CharacterEquipmentVO> = CharacterEquipmentDataSource.observeEquipmentVO(uuidLiveData)

    val equipmentListLiveData: LiveData<List<CharacterEquipmentVO>> = CharacterEquipmentDataSource.observeCharacterEquipments(uuidLiveData)

    val loadLiveData: LiveData<Float> = CharacterEquipmentDataSource.observeWeight(uuidLiveData)

    val capacityLiveData: LiveData<Float> = CharacterEquipmentDataSource.observeLoadCapacity(uuidLiveData)

    val characterImage = MutableLiveData<String?>()

    val alliesImage = MutableLiveData<String?>()

    // The numbers passed to notifyPropertyChanged are data binding field ids
    var characterValue = Character().apply {
        // Before the character stream delivers a value, a blank character with an empty uuid
        // stands in, so characterValue is never null.
        uuid = ""
        skipSave = true
    }
        set(value) {
            val old = field

            field = value

            // These two ids are notified on every assignment, even when the new character equals
            // the old one.
            notifyPropertyChanged(12)
            notifyPropertyChanged(93)

            // Image ids fire only when the path changes, so bound images are not reloaded on
            // unrelated edits.
            if (old.imgCharacter != value.imgCharacter) {
                notifyPropertyChanged(224)
            }

            if (old.imgAlliesOrganizations != value.imgAlliesOrganizations) {
                notifyPropertyChanged(53)
            }
        }

    /**
     * Alias for characterValue; assigning it goes through the same setter and raises the same
     * notifications.
     */
    var character: Character get() = characterValue
        set(value) { characterValue = value }
    var classesValue: List<CharacterClassVO> = listOf()
    var classes: List<CharacterClassVO> get() = classesValue
        set(value) { classesValue = value }

    var abilitiesValue: List<Ability> = listOf()
    var abilities: List<Ability> get() = abilitiesValue
        set(value) { abilitiesValue = value }

    private var raceValue: Race? = null

    /**
     * For example, a logged-in user "abc" gives "#abc"; when logged out the tag is an empty
     * string.
     */
    val uuidTag: String
    get() = if (UtilFirebase.isLoggedIn()) "#${UtilFirebase.getUserId()}" else ""

    /**
     * Ignores the emitted path and only raises id 224, so bindings re-read characterImagePath from
     * characterValue.
     */
    private val characterImageObserver = object: Observer<String?> {
        override fun onChanged(s: String?) { notifyPropertyChanged(224) }
    }

    private val alliesImageObserver = object: Observer<String?> {
        override fun onChanged(s: String?) { notifyPropertyChanged(53) }
    }

    /**
     * Any emission, including null, notifies id 46.
     */
    val levelObserver = object: Observer<Int?> {
        override fun onChanged(integer: Int?) { notifyPropertyChanged(46) }
    }

    /**
     * A blank name such as "  " falls back to the default sheet title.
     */
    val characterName: String
        get() = if(characterValue.name.isNotBlank()) characterValue.name else AppUtils.getString(R.string.rpg_character_sheet)

    var race: Race? get() = raceValue
        set(r) {
        raceValue = r
        notifyPropertyChanged(124)
        // After the race id, every bound property is notified, so all bindings refresh when the
        // race changes.
        notifyAllPropertiesChanged()
    }

    fun refreshState(value: Boolean) {
        notifyPropertyChanged(214)
    }

    fun saveCharacter() {
        // Saves whatever characterValue currently holds; edits must be written into that object
        // first.
        CharacterDataSource.save(characterValue)
    }

    /**
     * Runs on GlobalScope, so it is not tied to this view model's lifetime. A uuid that is already
     * current causes an early return. Otherwise a non-empty last uuid that still exists is reused,
     * and in every other case a new character is created. For example, last "" or an unknown uuid
     * leads to newCharacter.
     */
    fun loadCharacter(lastCharacterUuid: String): Job = GlobalScope.launch {
        val s: String

        // Before the first post, value is null, so the first call always goes on to choose a uuid.
        if (uuidLiveData.value != lastCharacterUuid) {
            // Keep the last character only while it can still be found
            if (lastCharacterUuid != "" && CharacterDataSource.exist(lastCharacterUuid).await() != "") {
                s = lastCharacterUuid
            } else {
                s = CharacterDataSource.newCharacter().await()
            }
        } else {
            return@launch
        }

        AppUtils.saveLastCharacterUuid(s)
        // postValue is used because this coroutine runs off the main thread, where setValue is not
        // allowed.
        uuidLiveData.postValue(s)
    }

    val characterImagePath: String?
        get() = characterValue.imgCharacter

    val alliesImagePath: String?
        get() = characterValue.imgAlliesOrganizations

    fun getCharacterImageObserver(): Observer<String?> {
        return characterImageObserver
    }

    fun getAlliesImageObserver(): Observer<String?> {
        return alliesImageObserver
    }

    /**
     * Editing is allowed only while no user is logged in.
     */
    fun isEditable(): Boolean = !UtilFirebase.isLoggedIn()
}
