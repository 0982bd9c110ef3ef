/*
 * Shows one ability as a radio option for choosing the character's spellcasting ability. Tapping
 * the option toggles character.spellCasting between this ability's uuid and null, saves the
 * character, and posts the new value on messageLiveData. Every bound holder listens on that same
 * LiveData and refreshes its checked state, so selecting one ability unchecks the others.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.databinding.Bindable
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.ClassRadioBinding
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel

class AbilityViewHolder2(val viewModel: CharacterSpellsViewModel, private val binding: ClassRadioBinding) : ObservableViewHolder(binding) {
    
    var ability: Ability? = null
        set(value) {
            field = value
            notifyChange(226)
            // Both bindable ids are refreshed because the label and the checked state both depend
            // on the ability.
            notifyChange(198)
        }
    
    private val abilityListener = Observer<String> { _ -> notifyChange(198) }
    
    val abilityTypeName: String
        /**
         * Falls back to the strength name when the ability or its type is null.
         */
        @Bindable
        get() = Util.getAbilityName(ability?.type ?: AbilityType.STRENGTH)
    
    val isSpellCasterAbility: Boolean
        @Bindable
        get() = viewModel.parentViewModel?.character?.spellCasting == ability?.uuid
    
    
    fun setSpellCasterAbility(): Job {
        return GlobalScope.launch {
            // Tapping the selected ability again clears the choice instead of keeping it.
            if (viewModel.parentViewModel?.character?.spellCasting != ability?.uuid) {
                viewModel.parentViewModel?.character?.spellCasting = ability?.uuid
            } else {
                viewModel.parentViewModel?.character?.spellCasting = null
            }
    
            viewModel.saveCharacter()
    
            // postValue is used because this runs off the main thread. It notifies every holder's
            // listener, not just this one.
            viewModel.messageLiveData.postValue(viewModel.parentViewModel?.character?.spellCasting)
        }
    }

    fun bind(item: Ability){
        binding.classOption = this;
        ability = item
        // Removing the listener first keeps a rebound holder from registering the same listener
        // twice.
        viewModel.messageLiveData.removeObserver(abilityListener)
        viewModel.messageLiveData.observe(context as AppCompatActivity, abilityListener)
    }
}
