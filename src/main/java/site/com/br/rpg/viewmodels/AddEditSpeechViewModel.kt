package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.o
import android.arch.lifecycle.u
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.models.Speech
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

class AddEditSpeechViewModel: BaseViewModel<u>() {

    override fun getBoundModel() = owner
    private var owner: u? = null

    var query: o<String> = o()
        private set
    val filteredName: LiveData<String> = SpeechDataSource.existsByUuidLiveData(query)
    val speechResult: LiveData<Speech> = SpeechDataSource.findByUuidLiveData(query)
    val choices: LiveData<String> = SpeechDataSource.languages
    var filterLiveData: o<TextFilterVO> = o()
        private set

    /**
     * The language is read from AppSettings once, when the view model is built; later setting
     * changes don't reach this filter.
     */
    var textFilter: TextFilterVO = TextFilterVO().apply {
        this.text = ""
        this.language = AppSettings.getLanguage()
    }
        private set

    val queryObserver: Observer<String> = object : Observer<String> {
        override fun onChanged(uuid: String?) {
            if (uuid != null)
                query.a(uuid)
            else {
                // A null uuid marks the current speech not ready and saves it at once on the
                // calling thread.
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

    /**
     * A new speech starts customized but not ready, so this stays false until finishEditing runs.
     */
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

    /**
     * Saves only while unfinished; after finishEditing, edits change the speech but nothing saves
     * it.
     */
    fun autoSave() {
        if (!speech.ready)
            save()
    }

    fun finishEditing() {
        // Set before saving so the stored record is marked ready.
        speech.ready = true
        choices.b(queryObserver)
        save()
    }

    /**
     * Reads speech when the coroutine runs, outside any lifecycle scope, so a speech swapped in
     * before then is the one saved.
     */
    fun save() = GlobalScope.launch {
        SpeechDataSource.saveOne(speech)
    }

}
