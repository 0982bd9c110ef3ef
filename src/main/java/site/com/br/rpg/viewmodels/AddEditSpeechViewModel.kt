/*
 * Keeps one Speech under edit, starting from a blank instance flagged customized and not ready.
 * Setters for name, description, speakers and alphabet write into it and, while it is not ready,
 * persist it through save, which launches a coroutine on GlobalScope. speechObserver swaps in a
 * speech loaded for the uuid in query via updateSpeech, raising binding notifications.
 * finishEditing marks it ready, detaches queryObserver from choices and saves a final time.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.models.Speech
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

class AddEditSpeechViewModel: BaseViewModel<ViewModel>() {

    override fun getBoundModel() = owner
    private var owner: ViewModel? = null

    var query: MutableLiveData<String> = MutableLiveData()
        private set
    val parentViewModel get() = query
    /**
     * Both lookups are built from query, so every value posted to query feeds them.
     */
    val filteredName: LiveData<String> = SpeechDataSource.existsByUuidLiveData(query)
    val speechResult: LiveData<Speech> = SpeechDataSource.findByUuidLiveData(query)
    /**
     * Sourced from SpeechDataSource.getLanguages; finishEditing detaches queryObserver from this
     * LiveData so its values stop reaching query.
     */
    val choices: LiveData<String> = SpeechDataSource.getLanguages()
    var filterLiveData: MutableLiveData<TextFilterVO> = MutableLiveData()
        private set

    /**
     * Starts with empty text and the language read from AppSettings at construction.
     */
    var textFilter: TextFilterVO = TextFilterVO().apply {
        this.text = ""
        this.language = AppSettings.getLanguage()
    }
        private set

    val queryObserver: Observer<String> = object : Observer<String> {
        // postValue lets this run off the main thread; a null instead marks the current speech not
        // ready and saves it through saveOne directly rather than through save.
        override fun onChanged(uuid: String?) {
            if (uuid != null)
                query.postValue(uuid)
            else {
                speech.ready = false
                SpeechDataSource.saveOne(speech)
            }
        }
    }

    val speechObserver: Observer<Speech> = object : Observer<Speech> {
        override fun onChanged(s: Speech?) {
            if (s != null)
                updateSpeech(s)
        }
    }

    var speech: Speech
        private set

    fun updateSpeech(value: Speech) {
        val oldSpeech = speech
        speech = value
        // binding property ids
        if (oldSpeech.uuid != value.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(105)
            notifyPropertyChanged(78)
            notifyPropertyChanged(6)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    fun isComplete() = speech.ready && speech.customized

    var speechName: String
        get() = speech.name
        set(value) {
            speech.name = value
            autoSave()
        }

    var description: String
        get() = speech.description
        set(value) {
            speech.description = value
            autoSave()
        }

    var speakers: String
        get() = speech.speakers
        set(value) {
            speech.speakers = value
            autoSave()
        }

    var alphabet: String
        get() = speech.alphabet
        set(value) {
            speech.alphabet = value
            autoSave()
        }

    init {
        speech = Speech()
        speech.customized = true
        speech.ready = false
    }

    fun autoSave() {
        if (!speech.ready)
            save()
    }

    fun finishEditing() {
        // ready is set before the final save so the stored speech is marked ready and further
        // setter calls skip autoSave.
        speech.ready = true
        choices.removeObserver(queryObserver)
        save()
    }

    /**
     * Takes speech when called and saves it outside any lifecycle scope, so a speech swapped in
     * later is not the one saved.
     */
    fun save(): Job {
        val speech = this.speech
        return GlobalScope.launch {
            SpeechDataSource.saveOne(speech)
        }
    }

}
