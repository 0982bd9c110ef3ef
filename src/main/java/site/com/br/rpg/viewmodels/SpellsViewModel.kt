package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.o
import android.text.Editable
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.AddSpellFilterVO
import site.com.br.rpg.models.virtualobjects.AddSpellVO
import site.com.br.rpg.utils.AppSettings

class SpellsViewModel : BaseViewModel<CharacterSpellsViewModel>() {

    private var addSpellFilterLiveData = o<AddSpellFilterVO>()
    private var addSpellFilter : AddSpellFilterVO
    private var classeList: List<Classe>
    /**
     * Must be assigned before its first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var classesLiveData: LiveData<List<Classe>>
    /**
     * getSpellNames exposes this as a read-only List, but it is the same mutable list.
     */
    private val spellNames = mutableListOf<String>()
    /**
     * Null until setAddSpells runs.
     */
    private var addSpellLiveData : LiveData<List<AddSpellVO>>? = null

    /**
     * Start values: empty text, level 0, no class and an empty class list. Getters return non-null
     * values before any setter runs.
     */
    init {
        addSpellFilter = AddSpellFilterVO().apply {
            this.text = ""
            this.level = 0
            this.language = AppSettings.getLanguage()
            this.classe = ""
        }
        classeList = emptyList()
    }

    private var characterSpellsViewModel : CharacterSpellsViewModel? = null

    fun setCharacterSpellsViewModel(viewModel: CharacterSpellsViewModel?) {
        this.characterSpellsViewModel = viewModel
    }

    override fun getBoundModel(): CharacterSpellsViewModel? {
        return this.characterSpellsViewModel
    }

    fun setAddSpells(addSpells: LiveData<List<AddSpellVO>>?) {
        addSpellLiveData = addSpells
    }

    fun getAddSpells(): LiveData<List<AddSpellVO>>? {
        return addSpellLiveData
    }

    fun getAddSpellFilterLiveData(): o<AddSpellFilterVO> {
        return addSpellFilterLiveData
    }

    fun getAddSpellFilter(): AddSpellFilterVO {
        return addSpellFilter
    }

    fun setClasseList(classes: List<Classe>) {
        classeList = classes
    }

    fun getClasseList(): List<Classe> {
        return classeList
    }

    fun getSpellNames(): List<String> {
        return spellNames
    }

    fun onTextChanged(text: Editable) {
        applyTextFilter(text, addSpellFilter, addSpellFilterLiveData)
    }
}
