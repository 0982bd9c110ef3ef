/*
 * Keeps one Race under edit, starting from a blank Race flagged customized and not ready. Setters
 * write into it and save while it is not ready, and raceObserver swaps in a race loaded for the
 * uuid in query through updateRace. Speed and height are exposed as strings for text binding and
 * converted back to numbers on each set. saveRace hands the race to RaceDataSource.save directly
 * instead of launching a coroutine.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.models.Race
import site.com.br.rpg.utils.AppUtils

class AddEditRaceViewModel: BaseViewModel<ViewModel>() {

    override fun getBoundModel() = owner

    private var owner : ViewModel? = null

    var query : MutableLiveData<String> = MutableLiveData()
        private set
    /**
     * Returns the same LiveData as query, not a separate parent object.
     */
    val parentViewModel get() = query
    val filteredName: LiveData<String> = RaceDataSource.observeUuid(query)
    val raceResult : LiveData<Race?> = RaceDataSource.observeRaceByUuid(query)
    val choices : LiveData<String> = RaceDataSource.observeUuids()

    lateinit var race: Race
        private set

    val queryObserver : Observer<String> = object : Observer<String> {
        override fun onChanged(uuid: String?) {
            if (uuid != null)
                query.postValue(uuid)
            else {
                race.ready = false
                RaceDataSource.save(race)
            }
        }
    }
    /**
     * Null emissions from raceResult are ignored, leaving the current race in place.
     */
    val raceObserver : Observer<Race?> = object : Observer<Race?> {
        override fun onChanged(r: Race?) {
            if (r != null)
                updateRace(r)
        }
    }

    fun updateRace(value : Race) {
        val oldRace = race
        race = value
        // binding property ids
        if (oldRace.uuid != value.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(105)
            notifyPropertyChanged(108)
            notifyPropertyChanged(20)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    fun isComplete() = race.ready && race.customized

    var raceName: String
        get() = race.name
        set(value) {
            race.name = value
            autoSave()
        }

    var description: String
        get() = race.description
        set(value) {
            race.description = value
            autoSave()
        }

    var speed: String
        get() = race.speed.toString()
        set(value) {
            // The typed text is kept only as the number AppUtils.parseFloatOrZero returns, so the
            // getter shows that number's string form, not the raw input.
            race.speed = AppUtils.parseFloatOrZero(value)
            autoSave()
        }

    var height: String
        get() = race.height.toString()
        set(value) {
            race.height = AppUtils.parseFloatOrZero(value)
            autoSave()
        }

    init {
        race = Race()
        race.customized = true
        race.ready = false
    }

    fun autoSave() {
        if (!race.ready)
            saveRace()
    }

    fun finishEditing() {
        race.ready = true
        choices.removeObserver(queryObserver)
        saveRace()
    }

    fun saveRace() {
        RaceDataSource.save(race)
    }

}
