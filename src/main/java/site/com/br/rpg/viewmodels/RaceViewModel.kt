package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.o
import android.arch.lifecycle.u
import android.text.Editable
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class RaceViewModel : BaseViewModel<u>() {

    override fun getBoundModel(): u? = parentViewModel

    private var statusViewModel: CharacterStatusViewModel? = null

    fun setStatusViewModel(b: CharacterStatusViewModel?) {
        statusViewModel = b
    }

    val parentViewModel: CharacterStatusViewModel?
        get() = statusViewModel


    private lateinit var racesLiveData: LiveData<List<Race>>

    fun setRacesLiveData(a: LiveData<List<Race>>) {
        racesLiveData = a
    }

    fun getRacesLiveData(): LiveData<List<Race>> = racesLiveData

    private val textFilterLiveData = o<TextFilterVO>()

    fun getTextFilterLiveData(): o<TextFilterVO> = textFilterLiveData

    private val textFilter: TextFilterVO = TextFilterVO().apply {
        text = ""
        language = AppSettings.getLanguage()
    }

    fun getTextFilter(): TextFilterVO = textFilter

    fun getCharacter(): Character? = parentViewModel?.character

    private val raceNameLiveData = o<String>()

    fun getRaceNameLiveData(): o<String> = raceNameLiveData

    fun onFilterTextChanged(text: Editable) =
            applyTextFilter(text, textFilter = textFilter, textFilterLiveData = textFilterLiveData)
    
    fun reloadStatus() {
        parentViewModel?.saveCharacter()
    }
}
