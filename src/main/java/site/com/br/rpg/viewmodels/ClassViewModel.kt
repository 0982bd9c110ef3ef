/*
 * Holds the class-selection screen's state under a CharacterStatusViewModel parent. The caller
 * injects the class list LiveData. Typed filter text goes through the base class's applyTextFilter
 * together with the filter's own LiveData, and the character is read through the parent. Until
 * setStatusViewModel provides a parent, both character and getBoundModel return null.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.text.Editable
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.CharacterClassVO
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class ClassViewModel :  BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = parentViewModel

    private var statusViewModel: CharacterStatusViewModel? = null

    fun setStatusViewModel(b: CharacterStatusViewModel?) {
        statusViewModel = b
    }

    val parentViewModel: CharacterStatusViewModel?
        get() = statusViewModel

    /**
     * lateinit: getClassesLiveData throws UninitializedPropertyAccessException if it is called
     * before setClassesLiveData.
     */
    private lateinit var classesLiveData: LiveData<List<Classe>>

    fun setClassesLiveData(a: LiveData<List<Classe>>) {
        classesLiveData = a
    }

    fun getClassesLiveData(): LiveData<List<Classe>> = classesLiveData

    private val textFilterLiveData = MutableLiveData<TextFilterVO>()

    fun getTextFilterLiveData(): MutableLiveData<TextFilterVO> = textFilterLiveData

    /**
     * Created once per view model with empty text and the language that AppSettings reports at
     * construction; the same instance is passed on every text change.
     */
    private val textFilter: TextFilterVO = TextFilterVO().apply {
        text = ""
        language = AppSettings.getLanguage()
    }

    fun getTextFilter(): TextFilterVO = textFilter

    val characterClasses: MutableList<CharacterClassVO> = mutableListOf()

    val character: Character? get() = parentViewModel?.character

    fun onFilterTextChanged(text: Editable) =
        applyTextFilter(text, textFilter, textFilterLiveData)
}
