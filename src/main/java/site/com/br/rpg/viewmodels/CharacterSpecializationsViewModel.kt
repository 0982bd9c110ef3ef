/*
 * Holds a character's specialization data for display. For each of eight categories (race
 * features, class features, other features, feats, speeches, and weapon, armor and tool
 * proficiencies) it keeps a LiveData source and a plain list. specializationsMap is keyed by
 * SpecializationsAdapter view types. It starts with only the header entry, which holds one level
 * item per category in a fixed order. The character and the bound model both come from
 * characterViewModel, so they are null until that is set.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import site.com.br.rpg.adapters.CharacterItem
import site.com.br.rpg.adapters.SpecializationsAdapter
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.CharacterArmorProficiencyVO
import site.com.br.rpg.models.virtualobjects.CharacterClassFeatureVO
import site.com.br.rpg.models.virtualobjects.CharacterFeatVO
import site.com.br.rpg.models.virtualobjects.CharacterOtherFeatureVO
import site.com.br.rpg.models.virtualobjects.CharacterRaceFeatureVO
import site.com.br.rpg.models.virtualobjects.CharacterSpeechVO
import site.com.br.rpg.models.virtualobjects.CharacterToolProficiencyVO
import site.com.br.rpg.models.virtualobjects.CharacterWeaponProficiencyVO

open class CharacterSpecializationsViewModel : BaseViewModel<ViewModel>() {

    /**
     * These sources are lateinit and must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var raceFeaturesLiveData: LiveData<List<CharacterRaceFeatureVO>>
    lateinit var classFeaturesLiveData: LiveData<List<CharacterClassFeatureVO>>
    lateinit var othersFeaturesLiveData: LiveData<List<CharacterOtherFeatureVO>>
    lateinit var featsLiveData: LiveData<List<CharacterFeatVO>>
    lateinit var speechsLiveData: LiveData<List<CharacterSpeechVO>>
    lateinit var weaponProficienciesLiveData: LiveData<List<CharacterWeaponProficiencyVO>>
    lateinit var armorProficienciesLiveData: LiveData<List<CharacterArmorProficiencyVO>>
    lateinit var toolProficienciesLiveData: LiveData<List<CharacterToolProficiencyVO>>
    /**
     * Lets observers receive a map from view type to item list in the same shape as
     * specializationsMap.
     */
    val specializationsLiveData = MutableLiveData<Map<Int, List<CharacterItem>>>()

    open var characterViewModel: CharacterViewModel? = null
    /**
     * Returns the same object as characterViewModel, so it is null under the same conditions.
     */
    val parentViewModel get() = characterViewModel

    /**
     * The header key maps to eight level items in the order race, class, other features, feats,
     * speeches, weapons, armors, tools. Keys for the other view types are not present at
     * construction.
     */
    val specializationsMap: MutableMap<Int, List<CharacterItem>> = mutableMapOf(Pair(
            SpecializationsAdapter.headerViewType, mutableListOf<CharacterItem>(
            CharacterItem.LevelItem(SpecializationsAdapter.raceFeatureViewType),
            CharacterItem.LevelItem(SpecializationsAdapter.classFeatureViewType),
            CharacterItem.LevelItem(SpecializationsAdapter.otherFeaturesViewType),
            CharacterItem.LevelItem(SpecializationsAdapter.featsViewType),
            CharacterItem.LevelItem(SpecializationsAdapter.speechsViewType),
            CharacterItem.LevelItem(SpecializationsAdapter.weaponsProficienciesViewType),
            CharacterItem.LevelItem(SpecializationsAdapter.armorsProficienciesViewType),
            CharacterItem.LevelItem(SpecializationsAdapter.toolsProficienciesViewType))))

    /**
     * Each list starts empty, so code that reads them before they are filled sees zero items
     * rather than null.
     */
    var raceFeatures: List<CharacterRaceFeatureVO> = listOf()
    var classFeatures: List<CharacterClassFeatureVO> = listOf()
    var othersFeatures: List<CharacterOtherFeatureVO> = listOf()
    var feats: List<CharacterFeatVO> = listOf()
    var speechs: List<CharacterSpeechVO> = listOf()
    var weaponProficiencies: List<CharacterWeaponProficiencyVO> = listOf()
    var armorProficiencies: List<CharacterArmorProficiencyVO> = listOf()
    var toolProficiencies: List<CharacterToolProficiencyVO> = listOf()

    override fun getBoundModel(): ViewModel? {
        return characterViewModel
    }

    /**
     * This is null whenever characterViewModel is null or its character is null.
     */
    val character: Character? get() {
        return characterViewModel?.character
    }

}
