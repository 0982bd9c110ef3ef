/*
 * Backs an add/edit screen for one armor proficiency. A uuid posted to parentViewModel feeds the
 * data source lookups behind nameResult and proficiencyResult, and proficiencyObserver swaps each
 * loaded record in through replaceProficiency. Edits to proficiencyName save at once while the
 * record is not ready. finish marks the record ready, detaches nameObserver from suggestions and
 * saves one last time.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import site.com.br.rpg.datasources.ArmorProficiencyDataSource
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class AddEditArmorProficiencyViewModel : BaseViewModel<ViewModel>() {
    private val nameInput = MutableLiveData<String>()

    override fun getBoundModel(): ViewModel? = owner
    private var owner: ViewModel? = null

    val parentViewModel: MutableLiveData<String> get() = nameInput

    val nameResult: LiveData<String> = ArmorProficiencyDataSource.observeStringByUuid(nameInput)

    val proficiencyResult: LiveData<ArmorProficiency> = ArmorProficiencyDataSource.observeByUuidLive(nameInput)


    val suggestions: LiveData<String> = ArmorProficiencyDataSource.observeAllUuids()

    val filterInput: MutableLiveData<TextFilterVO> = MutableLiveData()
    val filter: TextFilterVO

    /**
     * A non-null uuid is pushed back into the input so the lookups reload. Null means nothing was
     * found, so the current record is saved as not ready, synchronously on the calling thread.
     */
    val nameObserver = object : Observer<String> {
        override fun onChanged(s: String?) {
            if (s != null) {
                parentViewModel.postValue(s)
            } else {
                proficiency.ready = false
                ArmorProficiencyDataSource.save(proficiency)
            }
        }
    }

    val proficiencyObserver = object : Observer<ArmorProficiency> {
        override fun onChanged(proficiency: ArmorProficiency?) {
            if (proficiency != null) {
                replaceProficiency(proficiency)
            }
        }
    }


    /**
     * The first two notifications fire only when a record with a different uuid arrives. The last
     * one fires on every call, even when the same record is reloaded.
     */
    fun replaceProficiency(value: ArmorProficiency) {
        val previous = proficiency
        proficiency = value

        if (previous.uuid != value.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    init {
        filter = TextFilterVO().apply {
            text = ""
            language = AppSettings.language
        }
    }

    val isComplete: Boolean get() = proficiency.ready && proficiency.customized

    var proficiency: ArmorProficiency = ArmorProficiency().apply {
        customized = true
        ready = false
    }
        private set

    var proficiencyName
        get() = proficiency.name
        set(value) {
            proficiency.name = value
            saveIfNotReady()
        }

    fun saveIfNotReady() {
        if (!proficiency.ready) {
            saveProficiency()
        }
    }

    fun finish() {
        proficiency.ready = true
        suggestions.removeObserver(nameObserver)
        saveProficiency()
    }

    /**
     * The record is captured before launching, so if replaceProficiency swaps it while the
     * coroutine waits, the object that gets saved does not change.
     */
    fun saveProficiency(): Job {
        val proficiency = this.proficiency
        return GlobalScope.launch {
            ArmorProficiencyDataSource.save(proficiency)
        }
    }
}
