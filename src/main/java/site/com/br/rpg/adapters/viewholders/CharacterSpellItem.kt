/*
 * Presents one spell known by a character as a data-binding module: bind takes a CharacterSpellVO,
 * stores its character spell and spell, and makes the holder the binding's module so the layout
 * reads the text getters below. Each setter notifies fixed binding property ids so the layout
 * re-reads the values that depend on it. A change of the app's unit system re-notifies one
 * property through an observer tied to the hosting activity. togglePrepared flips the prepared
 * flag, persists it through CharacterSpellDataSource and refreshes the layout.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.AbstractModuleBinding
import site.com.br.rpg.datasources.CharacterSpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.Spell
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel

class CharacterSpellItem(private val viewModel: CharacterSpellsViewModel, private val binding: AbstractModuleBinding) : BindingViewHolder(binding) {

    private var characterSpell: CharacterSpell? = null

    // ids of the generated binding properties
    fun setCharacterSpell(characterSpell: CharacterSpell?) {
        this.characterSpell = characterSpell
        notifyPropertyChanged(233)
        notifyPropertyChanged(185)
    }

    var spell: Spell? = null
        set(spell) {
            field = spell
            notifyPropertyChanged(203)
            notifyPropertyChanged(147)
            notifyPropertyChanged(183)
            notifyPropertyChanged(92)
            notifyPropertyChanged(166)
            notifyPropertyChanged(34)
            notifyPropertyChanged(110)
        }

    val prepared: Boolean?
        get() = characterSpell?.prepared

    val isCantrip: Boolean?
        get() = characterSpell != null && characterSpell!!.level == 0

    val schoolText: String
        get() {
            return AppUtils.getString(R.string.school_of_magic_) + " " + spell?.magicSchool
        }

    val castingTimeText: String
        get() {
            return AppUtils.getString(R.string.casting_time_) + " " + spell?.castingTime
        }

    val rangeText: String
        get() {
            // Picks the range string that matches the current unit system setting, so the same
            // spell shows either its metric or its imperial range.
            val range: String? = when (AppSettings.getUnitSystem()) {
                UnitSystem.METRIC -> spell?.rangeMetric
                UnitSystem.IMPERIAL -> spell?.rangeImperial
            }
            return AppUtils.getString(R.string.range_) + " " + range
        }


    val componentsText: String
        get() {
            return AppUtils.getString(R.string.components_) + " " + spell?.components
        }

    val durationText: String
        get() {
            return AppUtils.getString(R.string.duration_) + " " + spell?.duration
        }

    private val unitObserver: Observer<UnitSystem> = Observer { notifyPropertyChanged(166) }

    fun bind(item: CharacterSpellVO) {
        setCharacterSpell(item.characterSpell)
        spell = item.spell
        binding.module = this
        // Removing first keeps a single registration of the observer when the holder is rebound,
        // since LiveData rejects observing the same observer again under a different owner.
        AppSettings.getUnitSystemLiveData().removeObserver(unitObserver)
        AppSettings.getUnitSystemLiveData().observe(this.context as AppCompatActivity, unitObserver)
        binding.executePendingBindings()
    }

    fun togglePrepared() {
        // The flag is flipped and saved before the notification, so the layout re-reads the stored
        // state.
        characterSpell!!.prepared = !prepared!!
        saveCharacterSpell()
        notifyPropertyChanged(185)
    }

    fun saveCharacterSpell() {
        CharacterSpellDataSource.save(characterSpell!!)
    }
}
