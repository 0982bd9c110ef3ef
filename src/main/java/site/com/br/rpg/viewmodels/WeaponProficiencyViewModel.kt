/*
 * Backs a filterable weapon proficiency list, with characterSpecializations as the bound parent
 * model. Each text change is passed, with textFilter and filterLiveData, to applyTextFilter.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.text.Editable
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class WeaponProficiencyViewModel : BaseViewModel<ViewModel>() {
    /**
     * Must be assigned before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var weaponProficiencies: LiveData<List<WeaponProficiency>>
    open var characterSpecializations: CharacterSpecializationsViewModel? = null
    val parentViewModel get() = characterSpecializations
    val filterLiveData = MutableLiveData<TextFilterVO>()
    /**
     * Starts with empty text and the language read from AppSettings at construction.
     */
    val textFilter = TextFilterVO().apply {
        text = ""
        language = AppSettings.language
    }

    override fun getBoundModel(): ViewModel? {
        return characterSpecializations
    }

    fun onTextChanged(text: Editable) {
        applyTextFilter(text, textFilter, filterLiveData)
    }
}
