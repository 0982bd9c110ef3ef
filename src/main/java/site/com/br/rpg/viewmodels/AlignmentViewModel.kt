/*
 * Filters alignments by typed text for a character's status screen. It reads the character from,
 * and delegates saving to, an optional CharacterStatusViewModel, which also receives notes and
 * sheet state once attached.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.MutableLiveData
import android.text.Editable

import site.com.br.rpg.models.Alignment
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class AlignmentViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? {
        return characterStatusViewModel
    }

    open var characterStatusViewModel: CharacterStatusViewModel? = null

    val textFilterLiveData = MutableLiveData<TextFilterVO>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var alignmentsLiveData: LiveData<List<Alignment>>

    var filter = TextFilterVO().apply {
        text = ""
        language = AppSettings.language
    }
        private set

    val textLiveData = MutableLiveData<String>()

    /**
     * This is null whenever no parent is attached.
     */
    val character: Character?
        get() = characterStatusViewModel?.character

    fun onSearchTextChanged(text: Editable) {
        applyTextFilter(text, filter, textFilterLiveData)
    }

    /**
     * Does nothing when characterStatusViewModel is null.
     */
    fun refreshCharacter() {
        characterStatusViewModel?.saveCharacter()
    }

}
