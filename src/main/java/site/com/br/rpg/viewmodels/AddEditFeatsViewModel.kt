/*
 * Holds a feat under edit for two-way binding and stores it through FeatDataSource. A uuid string
 * reaching textObserver feeds textInput, from which formattedText, featSource and errors are
 * derived. featObserver copies a loaded feat into feat, whose setter raises change notifications.
 * Name and description edits are saved at once while the feat is not ready.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.models.Feat
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

@Suppress("unused")
class AddEditFeatsViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel() = state

    private var state: ViewModel? = null

    private val textInput = MutableLiveData<String>()
    val parentViewModel get() = textInput

    val formattedText: LiveData<String?> = FeatDataSource.uuidToName(textInput)

    val featSource: LiveData<Feat> = FeatDataSource.findLiveByUuid(textInput)

    val errors: LiveData<String> = FeatDataSource.getUuids()

    private val languageFilterObserver = MutableLiveData<TextFilterVO>()

    fun getLanguageFilterObserver() = languageFilterObserver

    /**
     * Starts with empty text and the language read from AppSettings when the ViewModel is built;
     * later changes to AppSettings do not update this object.
     */
    private var textFilter = TextFilterVO().apply {
        text = ""
        language = AppSettings.language
    }

    fun getTextFilter() = textFilter

    /**
     * A non-null value feeds textInput, the source of formattedText and featSource; null drops the
     * ready flag and stores the feat again through save.
     */
    val textObserver = Observer<String?> {
        if (it != null) {
            textInput.value = it
        } else {
            feat.ready = false
            FeatDataSource.save(feat)
        }
    }

    val featObserver = Observer<Feat?> {
        if (it != null) {
            feat = it
        }
    }

    var feat: Feat = Feat().apply {
        customized = true
        ready = false
    }
        set(value) {
            // Only a change of uuid refreshes 94, 105 and 11; 93 is raised on every assignment.
            val featChanged = field.uuid != value.uuid
            field = value

            // refresh the bound fields when another feat is loaded
            if (featChanged) {
                notifyPropertyChanged(94)
                notifyPropertyChanged(105)

                notifyPropertyChanged(11)
            }

            notifyPropertyChanged(93)
        }

    fun isReadyAndCustomized() = feat.ready && feat.customized

    fun getName() = feat.name

    fun setName(value: String) {
        feat.name = value
        autoSave()
    }

    fun getDescription() = feat.description

    fun setDescription(value: String) {
        feat.description = value
        autoSave()
    }

    fun autoSave() {
        if (!feat.ready) {
            save()
        }
    }

    /**
     * Sets ready before detaching textObserver and saving, so the stored feat carries the flag and
     * a null from errors can no longer turn it back into a draft.
     */
    fun markReadyAndSave() {
        feat.ready = true

        errors.removeObserver(textObserver)
        save()
    }

    fun save(): Job {
        // Captures the current feat before launching, so a later reassignment of feat does not
        // change which object is saved.
        val feat = this.feat
        return GlobalScope.launch {
            FeatDataSource.save(feat)
        }
    }
}
