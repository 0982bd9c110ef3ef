/*
 * Holds a text filter and a list of speeches for a screen bound to a
 * CharacterSpecializationsViewModel, which is set through setCharacterSpecializationsViewModel and
 * also exposed as parentViewModel. Text edits from the bound field go through onTextChanged to the
 * shared applyTextFilter helper, together with the one TextFilterVO and its LiveData.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.text.Editable
import site.com.br.rpg.models.Speech
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

class SpeechViewModel : BaseViewModel<CharacterSpecializationsViewModel>() {

    private var textFilterLiveData = MutableLiveData<TextFilterVO>()
    private var textFilter : TextFilterVO
    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var speechsLiveData: LiveData<List<Speech>>

    init {
        // Starts with empty text and the language AppSettings reports at construction.
        textFilter = TextFilterVO().apply {
            this.text = ""
            this.language = AppSettings.getLanguage()
        }
    }

    private var characterSpecializationsViewModel : CharacterSpecializationsViewModel? = null

    fun setCharacterSpecializationsViewModel(viewModel : CharacterSpecializationsViewModel?) {
        this.characterSpecializationsViewModel = viewModel
    }

    override fun getBoundModel(): CharacterSpecializationsViewModel? {
        return this.characterSpecializationsViewModel
    }
    val parentViewModel get() = characterSpecializationsViewModel

    fun getTextFilterLiveData(): MutableLiveData<TextFilterVO> {
        return textFilterLiveData
    }

    fun getTextFilter(): TextFilterVO {
        return textFilter
    }

    fun onTextChanged(text: Editable) {
        applyTextFilter(text, textFilter, textFilterLiveData)
    }
}
