/*
 * Holds the race-selection screen's state under a CharacterStatusViewModel parent. It keeps an
 * injected races LiveData, a text filter applied through the base class's applyTextFilter, a
 * LiveData for the chosen race name, and the character read from the parent.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.text.Editable
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class RaceViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = parentViewModel

    private var statusViewModel: CharacterStatusViewModel? = null

    fun setStatusViewModel(b: CharacterStatusViewModel?) {
        statusViewModel = b
    }

    val parentViewModel: CharacterStatusViewModel?
        get() = statusViewModel


    /**
     * lateinit: getRacesLiveData throws if it is called before setRacesLiveData.
     */
    private lateinit var racesLiveData: LiveData<List<Race>>

    fun setRacesLiveData(a: LiveData<List<Race>>) {
        racesLiveData = a
    }

    fun getRacesLiveData(): LiveData<List<Race>> = racesLiveData

    private val textFilterLiveData = MutableLiveData<TextFilterVO>()

    fun getTextFilterLiveData(): MutableLiveData<TextFilterVO> = textFilterLiveData

    private val textFilter: TextFilterVO = TextFilterVO().apply {
        text = ""
        language = AppSettings.getLanguage()
    }

    fun getTextFilter(): TextFilterVO = textFilter

    /**
     * Null until setStatusViewModel has supplied a parent.
     */
    val character: Character? get() = parentViewModel?.character

    val raceNameLiveData = MutableLiveData<String>()

    fun onFilterTextChanged(text: Editable) =
            applyTextFilter(text, textFilter, textFilterLiveData)
    
    /**
     * Asks the parent to save the character; does nothing while no parent is set.
     */
    fun reloadStatus() {
        parentViewModel?.saveCharacter()
    }
}
