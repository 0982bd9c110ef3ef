/*
 * Keeps one RaceFeature under edit, starting from a blank instance flagged customized and not
 * ready. Bound setters write into it and, while it is not ready, persist it through save, which
 * launches a coroutine on GlobalScope. featureObserver swaps in a feature loaded for the uuid in
 * query via updateFeature, which attaches raceId and raises binding notifications. finishEditing
 * marks the feature ready, detaches queryObserver from choices and saves once more, so later
 * setter calls on it stop saving.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.RaceFeatureDataSource
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

class AddEditRaceFeatureViewModel: BaseViewModel<ViewModel>() {

    override fun getBoundModel() = owner
    private var owner: ViewModel? = null

    var query : MutableLiveData<String> = MutableLiveData()
        private set
    /**
     * Both lookups are built from query, so every value posted to query feeds them.
     */
    val filteredName: LiveData<String> = RaceFeatureDataSource.findUuidLiveData(query)
    val featureLiveData : LiveData<RaceFeature> = RaceFeatureDataSource.findByUuidLiveData(query)
    val choices : LiveData<String> = RaceFeatureDataSource.getUuids()
    var filterLiveData : MutableLiveData<TextFilterVO> = MutableLiveData()
        private set
    var textFilter: TextFilterVO = TextFilterVO().apply {
        this.text = ""
        this.language = AppSettings.getLanguage()
    }
        private set
    lateinit var racesLiveData : LiveData<List<Race>>

    val queryObserver : Observer<String> = object : Observer<String> {
        // A non-null uuid is forwarded with postValue, so this may run off the main thread; a null
        // instead marks the current feature not ready and saves it directly through the data
        // source rather than through save.
        override fun onChanged(uuid: String?) {
            if (uuid != null)
                query.postValue(uuid)
            else {
                feature.ready = false
                RaceFeatureDataSource.save(feature)
            }
        }
    }

    val featureObserver : Observer<RaceFeature> = object : Observer<RaceFeature> {
        override fun onChanged(f: RaceFeature?) {
            if (f != null)
                updateFeature(f)
        }
    }


    var feature: RaceFeature
        private set

    var raceId : String = ""
    var raceList : List<Race> = emptyList()
    val featureNames : MutableList<String> = arrayListOf()

    fun updateFeature(value : RaceFeature) {
        // raceId is stamped onto the incoming feature before the swap, so any later save records
        // the race this view model was given.
        value.race = raceId
        val oldFeature = feature
        feature = value
        // binding property ids
        if (oldFeature.uuid != value.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(105)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    /**
     * True only when the current feature is both ready and customized, e.g. after finishEditing on
     * the feature built by init.
     */
    fun isComplete() = feature.ready && feature.customized

    var featureName: String
        get() = feature.name
        set(value) {
            feature.name = value
            autoSave()
        }

    var description: String
        get() = feature.description
        set(value) {
            feature.description = value
            autoSave()
        }


    init {
        feature = RaceFeature()
        feature.customized = true
        feature.ready = false
    }

    fun autoSave() {
        if (!feature.ready)
            save()
    }

    fun finishEditing() {
        feature.ready = true
        choices.removeObserver(queryObserver)
        save()
    }

    /**
     * Takes feature when called and saves it outside any lifecycle scope, so a feature swapped in
     * later is not the one saved.
     */
    fun save(): Job {
        val feature = this.feature
        return GlobalScope.launch {
            RaceFeatureDataSource.save(feature)
        }
    }

}
