/*
 * Holds the spell screen's state for one character: the chosen spellcasting ability, its class,
 * and the spell levels and spells shown. Proficiency is read from the parent CharacterViewModel,
 * so parentViewModel should be set before any bonus is computed. The two observers copy values
 * from their LiveData into abilityValue and classeValue, and the abilityValue setter raises the
 * binding notifications. Computed strings such as abilityName and attackBonus are derived from
 * abilityValue each time they are read. spellAttackRoll rolls in the background, stores the result
 * as a note, and then expands the sheet.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import site.com.br.rpg.demo.R
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.SpellLevel
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util

open class CharacterSpellsViewModel: BaseViewModel<CharacterViewModel>() {

    var parentViewModel: CharacterViewModel? = null
    override fun getBoundModel() = parentViewModel

    var spellLevelsLiveData: LiveData<List<SpellLevel>>? = null

    var spellsLiveData: LiveData<List<CharacterSpellVO>>? = null

    val busy = MutableLiveData<Boolean>()

    val spellLevels: MutableList<SpellLevel> = arrayListOf()

    val spells: MutableList<CharacterSpellVO> = arrayListOf()

    var classeLiveData: LiveData<Classe>? = null

    var classeValue: Classe? = null

    val messageLiveData = MutableLiveData<String>()

    var abilities: List<Ability> = listOf()

    var abilitiesLiveData: LiveData<List<Ability>>? = null

    /**
     * Attached to an ability stream; each emission, including null, goes through the abilityValue
     * setter and raises its notifications.
     */
    val abilityObserver: Observer<Ability?> = object: Observer<Ability?> {
        override fun onChanged(ability: Ability?) {
            abilityValue = ability
        }
    }

    // The numbers passed to notifyPropertyChanged are data binding field ids
    var abilityValue: Ability? = null
        set(value) {
            val old = field
            field = value
            // The ids are notified only for the parts that changed; replacing an ability with one
            // of the same type and value raises nothing.
            if (old?.type != value?.type) {
                notifyPropertyChanged(189)
            }
            if (old?.value != value?.value) {
                notifyPropertyChanged(112)
                notifyPropertyChanged(48)
            }
        }

    var abilityLiveData: LiveData<Ability?>? = null

    /**
     * Stores the class without raising any binding notification.
     */
    val classeObserver: Observer<Classe> = object: Observer<Classe> {
        override fun onChanged(classe: Classe?) {
            this@CharacterSpellsViewModel.classeValue = classe
        }
    }

    /**
     * With no ability, this falls back to the generic string resource instead of a specific
     * ability name.
     */
    val abilityName: String
        get() {
            return if(abilityValue == null) {
                AppUtils.getString(R.string.key_ability)
            } else {
                Util.getAbilityName(abilityValue!!.type)
            }
        }

    val attackBonus: String
        get() {
            return if (abilityValue == null) {
                "0"
            } else {
                // Proficiency defaults to 0 when there is no parent view model.
                var characterProficiency = 0

                if (parentViewModel != null) {
                    characterProficiency = parentViewModel!!.characterValue.proficiency
                }

                (8 + characterProficiency + abilityValue!!.modifier).toString()
            }
        }

    val attackBonusText: String
        get() {
            return if (abilityValue == null) {
                "0"
            } else {
                computeAttackBonus().toString()
            }
        }

    /**
     * With proficiency 2 and modifier 3 this returns 5; with no parent it returns the modifier
     * alone.
     */
    fun computeAttackBonus() = if (abilityValue == null) {
        0
    } else {
        (parentViewModel?.characterValue?.proficiency ?: 0) + abilityValue!!.modifier
    }

    fun saveCharacter(){
        parentViewModel?.saveCharacter()
    }

    /**
     * The note save is awaited before the sheet is expanded, so the sheet opens only after the
     * roll is stored. The label joins the spell attack text and the current abilityName.
     */
    fun spellAttackRoll(): Job = GlobalScope.launch {
        Util.rollDiceNoteAsync(computeAttackBonus(), 20, "${AppUtils.getString(R.string.spell_attack)} - $abilityName").await().run {
            NoteDataSource.save(this).await()
        }
        setSheetExpanded(true)
    }
}
