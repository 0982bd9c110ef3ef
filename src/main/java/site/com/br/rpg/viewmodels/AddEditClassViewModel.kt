/*
 * Backs an add/edit screen for one class record. A uuid posted to parentViewModel drives the
 * lookups behind nameResult and classeResult, and classeObserver installs each non-null result
 * through replaceClasse. Edits to name, description and dice type save at once while the record is
 * not ready. finish marks it ready, detaches nameObserver from suggestions and saves again. Unlike
 * the two other edit models, saves here run on the caller's thread rather than in a coroutine.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.models.Classe
import site.com.br.rpg.utils.AppUtils

open class AddEditClassViewModel : BaseViewModel<ViewModel>() {
    private val nameInput = MutableLiveData<String>()

    override fun getBoundModel(): ViewModel? = owner
    private var owner: ViewModel? = null

    val parentViewModel: MutableLiveData<String> get() = nameInput

    val nameResult: LiveData<String> = ClassDataSource.getUuidLiveData(nameInput)

    val classeResult: LiveData<Classe> = ClassDataSource.getClassByUuid(nameInput)

    val suggestions: LiveData<String> = ClassDataSource.getFirstUuid()

    val nameObserver = object : Observer<String> {
        override fun onChanged(s: String?) {
            if (s != null) {
                parentViewModel.postValue(s)
            } else {
                classe.ready = false
                ClassDataSource.save(classe)
            }
        }
    }

    val classeObserver = object : Observer<Classe> {
        override fun onChanged(classe: Classe?) {
            if (classe != null) {
                replaceClasse(classe)
            }
        }
    }


    /**
     * Besides the uuid-gated notifications, the dice text is rebuilt from the new record,
     * replacing whatever the user had typed. For example, diceType 8 becomes "8".
     */
    fun replaceClasse(value: Classe) {
        val previous = classe
        classe = value

        if (previous.uuid != value.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(105)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
        diceTypeTextValue = value.diceType.toString()
        notifyPropertyChanged(123)
    }

    val isComplete: Boolean get() = classe.ready && classe.customized

    var classe: Classe = Classe().apply {
        customized = true
        ready = false
    }
        private set

    /**
     * This reads classe when the object is built, so it must stay declared after classe. Later
     * calls to replaceClasse refresh it.
     */
    private var diceTypeTextValue: String = classe.diceType.toString()

    /**
     * The typed text is kept as entered in diceTypeTextValue, while classe.diceType receives the
     * result of AppUtils.parseIntOrZero. Input that does not parse therefore still shows exactly
     * as typed.
     */
    var diceTypeText: String
        get() = diceTypeTextValue
        set(value) {
            diceTypeTextValue = value
            classe.diceType = AppUtils.parseIntOrZero(value)
            saveIfNotReady()
            notifyPropertyChanged(123)
        }

    var classeName
        get() = classe.name
        set(value) {
            classe.name = value
            saveIfNotReady()
        }
    var classeDescription
        get() = classe.description
        set(value) {
            classe.description = value
            saveIfNotReady()
        }

    fun saveIfNotReady() {
        if (!classe.ready) {
            saveClasse()
        }
    }

    /**
     * ready is set before saving so the stored record carries it. After that, saveIfNotReady stops
     * saving further edits.
     */
    fun finish() {
        classe.ready = true
        suggestions.removeObserver(nameObserver)
        saveClasse()
    }

    fun saveClasse() {
        ClassDataSource.save(classe)
    }
}
