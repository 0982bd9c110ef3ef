package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.o
import android.arch.lifecycle.u
import android.text.Editable
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class WeaponProficiencyViewModel : BaseViewModel<u>() {
    lateinit var weaponProficiencyLiveData: LiveData<List<WeaponProficiency>>
    open var characterSpecializations: CharacterSpecializationsViewModel? = null
    val textFilterLiveData = o<TextFilterVO>()
    /**
     * The filter starts empty and uses the app language current at construction.
     */
    val textFilter = TextFilterVO().apply {
        text = ""
        language = AppSettings.language
    }

    /**
     * Null until characterSpecializations is assigned.
     */
    override fun getBoundModel(): u? {
        return characterSpecializations
    }

    fun onTextChanged(text: Editable) {
        applyTextFilter(text, textFilter, textFilterLiveData)
    }
}
