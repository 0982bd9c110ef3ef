/*
 * Edits one weapon proficiency, which starts as customized and not ready. It follows data-source
 * queries built from nameInput. nameObserver forwards non-null names into nameInput, and
 * proficiencyObserver hands any non-null proficiency to updateProficiency, which swaps the held
 * object and notifies binding listeners. Saves run on GlobalScope through launchSave. updateName
 * and saveIfNotReady save only while the proficiency is not ready. save marks it ready and
 * detaches nameObserver from messageLiveData before saving.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.MutableLiveData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import site.com.br.rpg.datasources.WeaponProficiencyDataSource
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class AddEditWeaponProficiencyViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? {
        return viewModel
    }

    private var viewModel: ViewModel? = null

    val nameInput = MutableLiveData<String>()
    /**
     * Returns the nameInput LiveData itself, not a view model.
     */
    val parentViewModel get() = nameInput

    /**
     * These three queries are created once, when the view model is constructed, from the same
     * nameInput instance.
     */
    val nameLiveData = WeaponProficiencyDataSource.findUuidLive(nameInput)
    val proficiencyLiveData = WeaponProficiencyDataSource.getByUuidLive(nameInput)
    val messageLiveData = WeaponProficiencyDataSource.getAllUuidsLive()


    val filterLiveData = MutableLiveData<TextFilterVO>()
    var filter = TextFilterVO().apply {
        text = ""
        language = AppSettings.language
    }
        private set


    val proficiencyName: String
        get() = proficiency.name

    var proficiency = WeaponProficiency().apply {
        customized = true
        ready = false
    }
        private set

    val nameObserver = object : Observer<String?> {
        // A non-null name is posted, so nameInput changes later on the main thread. A null name
        // marks the proficiency not ready and saves it directly on the calling thread, not through
        // launchSave.
        override fun onChanged(name: String?) {
            if (name != null) {
                nameInput.postValue(name)
            } else {
                proficiency.ready = false
                WeaponProficiencyDataSource.saveIfMissing(proficiency)
            }
        }
    }

    val proficiencyObserver = object : Observer<WeaponProficiency?> {
        override fun onChanged(proficiency: WeaponProficiency?) {
            if (proficiency != null) {
                updateProficiency(proficiency)
            }
        }
    }

    /**
     * Ids 94 and 11 fire only when the uuid differs, while 93 always fires. For example, a
     * proficiency with the same uuid and a new name notifies only 93.
     */
    fun updateProficiency(value: WeaponProficiency) {
        val old = this.proficiency
        this.proficiency = value
        if (old.uuid != value.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    /**
     * A fresh instance has customized true and ready false, so this stays false until save sets
     * ready.
     */
    val canSave: Boolean
        get() = proficiency.ready && proficiency.customized

    fun updateName(value: String) {
        proficiency.name = value
        saveIfNotReady()
    }

    /**
     * After save has set ready, later updateName edits change the object in memory but trigger no
     * save.
     */
    fun saveIfNotReady() {
        if (!proficiency.ready) {
            launchSave()
        }
    }

    /**
     * ready is set before launchSave so that the snapshot it takes is already marked ready.
     */
    fun save() {
        proficiency.ready = true
        messageLiveData.removeObserver(nameObserver)
        launchSave()
    }

    /**
     * The proficiency is taken when launched, so a later updateProficiency does not change what
     * is saved. GlobalScope ties it to no lifecycle.
     */
    fun launchSave(): Job {
        val proficiency = this.proficiency
        return GlobalScope.launch {
            WeaponProficiencyDataSource.saveIfMissing(proficiency)
        }
    }
}
