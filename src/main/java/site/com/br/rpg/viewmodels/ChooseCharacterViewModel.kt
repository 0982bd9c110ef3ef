package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.o

import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.TextFilterVO

open class ChooseCharacterViewModel: BaseViewModel<CharacterViewModel>() {

    override var parentViewModel: CharacterViewModel? = null

    private var filterLiveData = o<TextFilterVO>()

    private var filterValue: TextFilterVO = TextFilterVO()

    /**
     * Must be assigned before first read. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var charactersLiveData: LiveData<List<Character>>

    var searchText = ""

    val searchTextLiveData = o<String>()

    fun getFilterLiveDataValue(): o<TextFilterVO> = filterLiveData

    fun getFilterValue() = filterValue

    fun getCharacter(): Character? = parentViewModel?.characterValue

    /**
     * Copies the initial empty searchText once. Later changes to searchText do not reach
     * filterValue.
     */
    init {
        filterValue.text = searchText
    }
}
