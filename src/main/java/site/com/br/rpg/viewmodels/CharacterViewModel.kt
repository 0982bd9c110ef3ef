package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.o
import android.arch.lifecycle.p
import android.arch.lifecycle.u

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

open class CharacterViewModel: BaseViewModel<u>() {

    override val parentViewModel: u? = null

    val versionText = "${AppUtils.getString(R.string.version)}: ${AppUtils.getAppContext().packageManager.getPackageInfo(AppUtils.getAppContext().packageName, 0).versionName}"

    val uuidLiveData = o<String>()

    /**
     * Every LiveData below is keyed on uuidLiveData, so pushing a new uuid switches all of them to
     * that character.
     */
    val characterLiveData = CharacterDataSource.getCharacterLiveData(uuidLiveData)

    val classesLiveData = CharacterClassDataSource.getClassesLiveData(uuidLiveData)

    val raceLiveData = RaceDataSource.getRaceLiveData(uuidLiveData)

    val abilitiesLiveData: LiveData<List<Ability>> = AbilityDataSource.getAbilitiesLiveData(uuidLiveData)

    val levelLiveData: LiveData<Int> = CharacterDataSource.getLevelLiveData(uuidLiveData)

    val equipmentLiveData: LiveData<CharacterEquipmentVO> = CharacterEquipmentDataSource.getEquipmentLiveData(uuidLiveData)

    val equipmentListLiveData: LiveData<List<CharacterEquipmentVO>> = CharacterEquipmentDataSource.getEquipmentListLiveData(uuidLiveData)

    val loadLiveData: LiveData<Float> = CharacterEquipmentDataSource.getLoadLiveData(uuidLiveData)

    val capacityLiveData: LiveData<Float> = CharacterEquipmentDataSource.getCapacityLiveData(uuidLiveData)

    val characterImage = o<String?>()

    val alliesImage = o<String?>()

    // The numbers passed to notifyPropertyChanged are data binding field ids
    var characterValue = Character().apply {
        uuid = ""
        skipSave = true
    }
        set(value) {
            val old = field

            field = value

            // These two are sent on every assignment. The image ones are sent only when that path
            // changes.
            notifyPropertyChanged(12)
            notifyPropertyChanged(93)

            if (old.imgCharacter != value.imgCharacter) {
                notifyPropertyChanged(224)
            }

            if (old.imgAlliesOrganizations != value.imgAlliesOrganizations) {
                notifyPropertyChanged(53)
            }
        }

    var classesValue: List<CharacterClassVO> = listOf()

    var abilitiesValue: List<Ability> = listOf()

    private var raceValue: Race? = null

    /**
     * Empty when the user has no tag, otherwise the tag prefixed with "#".
     */
    val uuidTag: String
    get() = if (UtilFirebase.hasUserTag()) "#${UtilFirebase.getUserTag()}" else ""

    /**
     * The value is ignored. The observer only re-sends the image notification.
     */
    private val characterImageObserver = object: p<String> {
        override fun a(s: String?) { notifyPropertyChanged(224) }
    }

    private val alliesImageObserver = object: p<String> {
        override fun a(s: String?) { notifyPropertyChanged(53) }
    }

    val levelObserver = object: p<Int?> {
        override fun a(integer: Int?) { notifyPropertyChanged(46) }
    }

    /**
     * A blank or whitespace-only name falls back to the sheet title.
     */
    val characterName: String
        get() = if(characterValue.name.isNotBlank()) characterValue.name else AppUtils.getString(R.string.rpg_character_sheet)

    fun getRace() = raceValue
    fun setRace(r: Race?) {
        raceValue = r
        notifyPropertyChanged(124)
        // Sends the race notification first, then refreshes every bound property.
        notifyAllPropertiesChanged()
    }

    fun ready(value: Boolean) {
        notifyPropertyChanged(214)
    }

    fun saveCharacter() {
        CharacterDataSource.saveCharacter(characterValue)
    }

    fun loadCharacter(lastCharacterUuid: String): Job = GlobalScope.launch {
        val s: String

        // Asking again for the uuid already shown does nothing.
        if (uuidLiveData.b() != lastCharacterUuid) {
            // Keep the last character only while it can still be found
            if (lastCharacterUuid != "" && CharacterDataSource.findCharacterUuid(lastCharacterUuid).await() != "") {
                s = lastCharacterUuid
            } else {
                s = CharacterDataSource.getDefaultCharacterUuid().await()
            }
        } else {
            return@launch
        }

        // The chosen uuid is stored as the last one before it is pushed to the data sources.
        AppUtils.setLastCharacterUuid(s)
        uuidLiveData.a(s)
    }

    val characterImagePath: String?
        get() = characterValue.imgCharacter

    val alliesImagePath: String?
        get() = characterValue.imgAlliesOrganizations

    /**
     * The same instance is returned on every call, so it can be removed later with the reference
     * it was added with.
     */
    fun getCharacterImageObserver(): p<String> {
        return characterImageObserver
    }

    fun getAlliesImageObserver(): p<String> {
        return alliesImageObserver
    }

    fun isEditable(): Boolean = !UtilFirebase.isLoggedIn
}
