/*
 * Filters armor proficiencies by typed text under an optional CharacterSpecializationsViewModel.
 * Once that parent is attached, it also receives the notes and sheet state.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.MutableLiveData
import android.text.Editable

import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class ArmorProficiencyViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? {
        return characterSpecializationsViewModel
    }

    open var characterSpecializationsViewModel: CharacterSpecializationsViewModel? = null
    /**
     * Reads and writes the same backing field, so setting either property attaches the parent.
     */
    var parentViewModel: CharacterSpecializationsViewModel? get() = characterSpecializationsViewModel
        set(value) { characterSpecializationsViewModel = value }

    val filterLiveData = MutableLiveData<TextFilterVO>()

    /**
     * This must be assigned before it is read, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var proficienciesLiveData: LiveData<List<ArmorProficiency>>

    /**
     * The private setter keeps this one instance, which applyTextFilter updates in place and posts
     * to filterLiveData.
     */
    var filter = TextFilterVO().apply {
        text = ""
        language = AppSettings.language
    }
        private set

    fun onSearchTextChanged(text: Editable) {
        applyTextFilter(text, filter, filterLiveData)
    }

}
