/*
 * Holds state for picking a character: a text filter published through filterLiveData, a character
 * list supplied from outside, and the current character read from the parent view model.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.TextFilterVO

open class ChooseCharacterViewModel: BaseViewModel<CharacterViewModel>() {

    var parentViewModel: CharacterViewModel? = null
    override fun getBoundModel() = parentViewModel

    private var filterLiveData = MutableLiveData<TextFilterVO>()

    private var filterValue: TextFilterVO = TextFilterVO()

    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var charactersLiveData: LiveData<List<Character>>

    var searchText = ""

    val searchTextLiveData = MutableLiveData<String>()

    fun getFilterLiveDataValue(): MutableLiveData<TextFilterVO> = filterLiveData
    /**
     * Both accessors return the same filter LiveData and filter object.
     */
    val textFilterLiveData get() = filterLiveData

    fun getFilterValue() = filterValue
    val filter get() = filterValue

    val character: Character? get() = parentViewModel?.characterValue

    /**
     * Runs after the initializers above, so the filter text starts as the empty searchText; later
     * changes to searchText are not copied into it.
     */
    init {
        filterValue.text = searchText
    }
}
