/*
 * Keeps the filter state of an add-spell list bound to a CharacterSpellsViewModel. Typed text goes
 * through onTextChanged to applyTextFilter with addSpellFilter and its LiveData, while the class
 * list, class names and the add-spell LiveData are filled in from outside. spellsFilterLiveData
 * and getAddSpellFilterLiveData return the same object.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.text.Editable
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.AddSpellFilterVO
import site.com.br.rpg.models.virtualobjects.AddSpellVO
import site.com.br.rpg.utils.AppSettings

class SpellsViewModel : BaseViewModel<CharacterSpellsViewModel>() {

    private var addSpellFilterLiveData = MutableLiveData<AddSpellFilterVO>()
    val spellsFilterLiveData get() = addSpellFilterLiveData
    var addSpellFilter : AddSpellFilterVO
    var classeList: List<Classe>
    lateinit var classesLiveData: LiveData<List<Classe>>
    /**
     * The dialog fills this list in place with the class names shown in its spinner.
     */
    val spellNames = mutableListOf<String>()
    /**
     * Stays null until setAddSpells is called, and getAddSpells returns it exactly as set.
     */
    private var addSpellLiveData : LiveData<List<AddSpellVO>>? = null

    init {
        // The filter starts with empty text and class, level 0 and the language AppSettings
        // reports at construction.
        addSpellFilter = AddSpellFilterVO().apply {
            this.text = ""
            this.level = 0
            this.language = AppSettings.getLanguage()
            this.classe = ""
        }
        // Empty until replaced, so a read before then sees no classes.
        classeList = emptyList()
    }

    private var characterSpellsViewModel : CharacterSpellsViewModel? = null

    fun setCharacterSpellsViewModel(viewModel: CharacterSpellsViewModel?) {
        this.characterSpellsViewModel = viewModel
    }

    override fun getBoundModel(): CharacterSpellsViewModel? {
        return this.characterSpellsViewModel
    }
    val parentViewModel get() = characterSpellsViewModel

    fun setAddSpells(addSpells: LiveData<List<AddSpellVO>>?) {
        addSpellLiveData = addSpells
    }

    fun getAddSpells(): LiveData<List<AddSpellVO>>? {
        return addSpellLiveData
    }

    fun getAddSpellFilterLiveData(): MutableLiveData<AddSpellFilterVO> {
        return addSpellFilterLiveData
    }

    fun onTextChanged(text: Editable) {
        applyTextFilter(text, addSpellFilter, addSpellFilterLiveData)
    }
}
