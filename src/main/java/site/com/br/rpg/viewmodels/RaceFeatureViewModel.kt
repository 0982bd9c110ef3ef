/*
 * Holds the add-race-feature screen's state under a CharacterSpecializationsViewModel parent. It
 * keeps injected LiveData for races and race features, a plain race list, a list of feature names,
 * and a filter that combines text, language and race. Filter edits go through the base class's
 * applyTextFilter together with addRaceFeatureFilterLiveData.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.text.Editable
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.models.virtualobjects.AddRaceFeatureFilterVO
import site.com.br.rpg.utils.AppSettings

open class RaceFeatureViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = parentViewModel

    private var specializationsViewModel: CharacterSpecializationsViewModel? = null

    fun setSpecializationsViewModel(c: CharacterSpecializationsViewModel?) {
        specializationsViewModel = c
    }

    val parentViewModel: CharacterSpecializationsViewModel?
        get() = specializationsViewModel

    /**
     * lateinit: both LiveData getters throw if they are read before their setters run.
     */
    private lateinit var racesFeaturesLiveData: LiveData<List<RaceFeature>>

    fun setRaceFeaturesLiveData(a: LiveData<List<RaceFeature>>) {
        racesFeaturesLiveData = a
    }

    fun getRaceFeaturesLiveData(): LiveData<List<RaceFeature>> = racesFeaturesLiveData

    val addRaceFeatureFilterLiveData = MutableLiveData<AddRaceFeatureFilterVO>()

    /**
     * Evaluated once during construction, before any setter can run, so the parent chain is read
     * as it stands at that moment. A null parent, grandparent or race gives an empty race name.
     */
    val raceFeatureFilter: AddRaceFeatureFilterVO = AddRaceFeatureFilterVO().apply {
        text = ""
        language = AppSettings.getLanguage()
        race = if(parentViewModel?.parentViewModel?.race != null){
            parentViewModel?.parentViewModel?.race!!.name
        }else{
            ""
        }
    }

    private lateinit var racesLiveData: LiveData<List<Race>>

    fun setRacesLiveData(b: LiveData<List<Race>>) {
        racesLiveData = b
    }

    fun getRacesLiveData(): LiveData<List<Race>> = racesLiveData

    /**
     * A plain list that setRaces replaces as a whole; it starts empty.
     */
    private var races : List<Race> = listOf()

    fun setRaces(f: List<Race>) {
        races = f
    }

    fun getRaces() : List<Race> = races

    val raceFeatureNames: MutableList<String> = mutableListOf()

    fun onFilterTextChanged(text: Editable) {
        applyTextFilter(text, raceFeatureFilter, addRaceFeatureFilterLiveData)
    }
}
