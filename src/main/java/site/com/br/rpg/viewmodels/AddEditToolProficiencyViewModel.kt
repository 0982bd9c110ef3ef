package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.Bindable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.ToolProficiencyDataSource
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

/**
 * Edits go into currentProficiency and are auto-saved until commit() marks it ready.
 */
class AddEditToolProficiencyViewModel : BaseViewModel<ViewModel>() {

    private var savedState: ViewModel? = null

    override fun getBoundModel(): ViewModel? {
        return savedState
    }

    val searchKey: MutableLiveData<String> = MutableLiveData()
    val proficiencyName: LiveData<String> = ToolProficiencyDataSource.observeNameByUuid(searchKey)
    val proficiencyData: LiveData<ToolProficiency> = ToolProficiencyDataSource.observeByUuid(searchKey)
    val saveEvent: LiveData<String> = ToolProficiencyDataSource.getAllUuids()
    val parentViewModel get() = searchKey

    val languageFilter: MutableLiveData<TextFilterVO> = MutableLiveData()
    val filter: TextFilterVO = TextFilterVO().apply {
        text = ""
        language = AppSettings.getLanguage()
    }

    /**
     * The activity registers this for a new proficiency and commit() removes it. A non-null id feeds searchKey, which drives
     * proficiencyName and proficiencyData. A null id resets ready and saves again.
     */
    val nameObserver: Observer<String> = Observer { newId ->
        if (newId != null)
            searchKey.value = newId
        else {
            getCurrentProficiency().ready = false
            ToolProficiencyDataSource.saveIfAbsent(getCurrentProficiency())
        }
    }

    val proficiencyObserver: Observer<ToolProficiency> = Observer { newProficienc ->
        if (newProficienc != null) {
            updateProficiency(newProficienc)
        }
    }

    /**
     * A new proficiency starts customized but not ready, so isValid() is false and autoSave()
     * writes each edit.
     */
    private var currentProficiency = ToolProficiency().apply {
        this.customized = true
        this.ready = false
    }

    @Bindable("mayCommit")
    fun getCurrentProficiency(): ToolProficiency {
        return currentProficiency
    }

    fun updateProficiency(newProficiency: ToolProficiency) {
        val oldProf = currentProficiency
        currentProficiency = newProficiency
        // Another proficiency was loaded: refresh the bound fields
        if (oldProf.uuid != newProficiency.uuid) {
            // These two fields are refreshed only when the uuid changes. The notification below
            // fires on every update.
            notifyPropertyChanged(94)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    @Bindable("mayCommit")
    fun isValid(): Boolean {
        return currentProficiency.ready && currentProficiency.customized
    }

    @Bindable
    fun getName(): String {
        return currentProficiency.name
    }

    @Bindable
    fun setName(name: String) {
        currentProficiency.name = name
        autoSave()
    }


    fun autoSave() {
        if (!this.currentProficiency.ready) {
            launchSave()
        }
    }

    fun commit() {
        // ready is set before the save so it is stored. The observer is removed before the save
        // so the resulting saveEvent change does not turn it back into a draft.
        this.currentProficiency.ready = true
        this.saveEvent.removeObserver(this.nameObserver)
        launchSave()
    }

    fun launchSave(): Job {
        val proficiency = getCurrentProficiency()
        return GlobalScope.launch {
            ToolProficiencyDataSource.saveIfAbsent(proficiency)
        }
    }

}
