/*
 * Shows one armor proficiency as a list row and lets the user mark whether the current character
 * has it. bind points the row at an item and watches the stored copy of that item by uuid, so
 * later edits flow back into armorProficiency. Each time armorProficiency is set, a background
 * lookup in the parent view model's list finds the character's matching link, if there is one.
 * addArmorProficiency adds or removes that link in storage, one tap at a time, and
 * startEditActivity opens the edit screen for the item.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.databinding.Bindable
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.activities.AddEditArmorProficiencyActivity
import site.com.br.rpg.binding.AbstractItemBinding
import site.com.br.rpg.datasources.ArmorProficiencyDataSource
import site.com.br.rpg.datasources.CharacterArmorProficiencyDataSource
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.CharacterArmorProficiency
import site.com.br.rpg.utils.AppUtils.startActivityWithOptions
import site.com.br.rpg.viewmodels.ArmorProficiencyViewModel

class ArmorProficiencyViewHolder(val viewModel: ArmorProficiencyViewModel, private val binding: AbstractItemBinding) : BindingViewHolder(binding) {
    
    var armorProficiency: ArmorProficiency? = null
        set(value) {
            // Every assignment, including the ones made by the observer in bind, repeats the
            // lookup below.
            field = value
            
            notifyPropertyChanged(191)
            
            GlobalScope.launch {
                // Matching is by uuid. If the parent view model or its list is null, or no entry
                // matches, the link becomes null and the row shows the proficiency as not held.
                val proficiency = viewModel.parentViewModel?.armorProficiencies?.firstOrNull { it.armorProficiency?.uuid == this@ArmorProficiencyViewHolder.armorProficiency?.uuid }
                
                characterArmorProficiency = proficiency?.characterArmorProficiency
                
                notifyPropertyChanged(198)
            }
        }

    /**
     * The stored link between the character and this proficiency. When it is non-null, the
     * character holds the proficiency.
     */
    var characterArmorProficiency: CharacterArmorProficiency? = null
        @Bindable get
    
    private var armorProficiencyLiveData: LiveData<ArmorProficiency>? = null
    
    
    @Bindable
    fun hasCharacterArmorProficiency(): Boolean {
        return characterArmorProficiency != null
    }
    
    /**
     * Makes toggles run one after another, so a second quick tap sees the result of the first: a
     * first tap adds the link and a second tap removes it.
     */
    private val toggleMutex = Mutex()

    /**
     * Toggles the link and returns the Job so callers can wait for the storage change.
     */
    fun addArmorProficiency(): Job {
        return GlobalScope.launch { toggleMutex.withLock {
            if (characterArmorProficiency == null) {
                val characterProficiency = CharacterArmorProficiency()
                characterProficiency.armorProficiency = armorProficiency?.uuid
                characterProficiency.character = viewModel.parentViewModel?.character?.uuid
    
                // The field is set only after the save completes, so the row shows the proficiency
                // as held only once it is stored.
                CharacterArmorProficiencyDataSource.save(characterProficiency).await()
                
                characterArmorProficiency = characterProficiency
                notifyPropertyChanged(198)
            } else {
                characterArmorProficiency?.let {
                    CharacterArmorProficiencyDataSource.delete(it)
                    characterArmorProficiency = null
                    notifyPropertyChanged(198)
                }
            }
        } }
    }


    fun bind(itemArmorProficiency: ArmorProficiency) {
        binding.item = this
        armorProficiency = itemArmorProficiency

        // Drops the previous item's observer before the holder is reused. Without this, a recycled
        // row would keep taking updates from its old item. The cast throws if the context is not
        // an AppCompatActivity.
        armorProficiencyLiveData?.removeObservers(context as AppCompatActivity)
        armorProficiencyLiveData = ArmorProficiencyDataSource.observeByUuid(itemArmorProficiency.uuid)

        armorProficiencyLiveData?.observe(context as AppCompatActivity, Observer { weaponProficiency ->
            if (weaponProficiency != null) {
                // Null emissions are ignored, so the row keeps its last known item.
                armorProficiency = weaponProficiency
            }
        })
    }

    /**
     * Must run after bind, because the !! throws while armorProficiency is null.
     */
    fun startEditActivity(){
        startActivityWithOptions(context, AddEditArmorProficiencyActivity::class.java, { intent ->
            intent.putExtra("site.com.br.rpg.activities.AddEditArmorProficiencyActivity.UUID", armorProficiency!!.uuid)
        })
    }
}
