/*
 * Backs one row of a spell list where a character can add or remove a spell, and serves as the
 * layout's binding viewModel. Setting addSpellVO redraws every bound property. bind then replaces
 * the LiveData subscriptions for the character's link to the spell and for the spell's class
 * names; their observers write into the same AddSpellVO and notify only the properties they
 * affect. addOrRemoveSpell toggles that link on a coroutine. editSpell and deleteSpell act only on
 * customized spells, while makeCopyAndEdit works on any spell.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.activities.AddEditSpellActivity
import site.com.br.rpg.binding.SpellBaseBinding
import site.com.br.rpg.datasources.CharacterSpellDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.Spell
import site.com.br.rpg.models.virtualobjects.AddSpellVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.SpellsViewModel

// The numbers passed to notifyPropertyChanged are data binding property ids.
class AddSpellViewHolder(val viewModel: SpellsViewModel, private val binding: SpellBaseBinding) :
    BindingViewHolder(binding) {
    /**
     * Every assignment redraws all bound properties, so a recycled holder shows the new item
     * straight away.
     */
    var addSpellVO: AddSpellVO? = null
        set(addSpellVO) {
            field = addSpellVO
            refreshViews()
        }
    val spell: Spell?
        get() = addSpellVO?.spell
    val characterSpell: CharacterSpell?
        get() = addSpellVO?.characterSpell
    /**
     * Picks the range string that matches the unit system in AppSettings, and is null while no
     * item is set.
     */
    val rangeText: String?
        get() = when (AppSettings.unitSystem) {
            UnitSystem.METRIC -> spell?.rangeMetric
            UnitSystem.IMPERIAL -> spell?.rangeImperial
        }

    val hasCharacterSpell: Boolean
        get() = characterSpell != null
    val isCustomized: Boolean?
        get() = spell?.customized
    private var characterSpellLiveData: LiveData<CharacterSpell>? = null

    /**
     * Keeps the item's link in sync with the stored data and redraws only the two properties that
     * depend on it.
     */
    private val characterSpellObserver: Observer<CharacterSpell> = Observer<CharacterSpell> { characterSpell ->
        addSpellVO?.characterSpell = characterSpell
        notifyPropertyChanged(233)
        notifyPropertyChanged(198)
    }
    private var classNamesLiveData: LiveData<List<String>>? = null

    private val classNamesObserver: Observer<List<String>> = Observer<List<String>> { classesNames ->
        addSpellVO?.classesNames = classesNames
        notifyPropertyChanged(91)
    }
    /**
     * For class names Wizard and Sorcerer, this yields the label followed by " Wizard, Sorcerer".
     */
    val classesText: String
        get() = StringBuilder()
            .append(AppUtils.getString(R.string.spell_classes))
                .append(addSpellVO?.classesNames?.joinToString(
                    separator = ", ",
                    prefix = " "
                )
                )
            .toString()

    fun bind(item: AddSpellVO) {
        addSpellVO = item
        binding.viewModel = this
        // Detaches from the previous item's LiveData first, otherwise a recycled holder would also
        // receive updates for the spell it showed before.
        characterSpellLiveData?.removeObserver(characterSpellObserver)
        // Needs both parent view models and the spell to be present, because the !! operators
        // throw otherwise; the observers follow the lifecycle of the holder's context, which must
        // be an AppCompatActivity.
        characterSpellLiveData = CharacterSpellDataSource.observeSpell(
            viewModel.parentViewModel!!.parentViewModel!!.character.uuid, spell!!.uuid
        )
        if (characterSpellLiveData != null) {
            characterSpellLiveData!!.observe(context as AppCompatActivity, characterSpellObserver)
        }
        classNamesLiveData?.removeObserver(classNamesObserver)
        classNamesLiveData = ClassDataSource.getClassNamesForSpell(spell!!.uuid)
        if (classNamesLiveData != null) {
            classNamesLiveData!!.observe(context as AppCompatActivity, classNamesObserver)
        }
    }

    fun addOrRemoveSpell(): Job {
        return GlobalScope.launch {
            // With no link, it creates one holding the spell uuid, the character uuid and the
            // spell's level, then saves it. Otherwise it deletes the stored link and clears it
            // locally.
            if (characterSpell == null) {
                addSpellVO!!.characterSpell = CharacterSpell()
                characterSpell!!.spell = spell!!.uuid
                characterSpell!!.character = viewModel.parentViewModel?.parentViewModel?.character?.uuid
                characterSpell!!.level = spell!!.level
                CharacterSpellDataSource.save(characterSpell!!)
            } else {
                CharacterSpellDataSource.delete(characterSpell!!)
                addSpellVO?.characterSpell = null
            }
            // Runs on the coroutine's background thread, after the save or delete call has
            // returned.
            refreshViews()
        }
    }

    fun refreshViews() {
        notifyPropertyChanged(203)
        notifyPropertyChanged(233)
        notifyPropertyChanged(198)
        notifyPropertyChanged(166)
        notifyPropertyChanged(163)
    }

    fun editSpell() {
        if (isCustomized == true) {
            AppUtils.startActivityWithOptions(
                context,
                AddEditSpellActivity::class.java,
                { intent: Intent -> intent.putExtra("site.com.br.rpg.activities.AddEditSpellActivity.UUID", spell!!.uuid) }
            )
        }
    }

    fun makeCopyAndEdit(): Job {
        return GlobalScope.launch {
            // The Gson round trip yields a separate object, so the renaming and new uuid below
            // leave the original spell untouched.
            val spellCopy: Spell = Gson().let { it.fromJson(it.toJson(spell!!), Spell::class.java) }
            spellCopy.uuid = (Util.randomToken())
            spellCopy.name = (spellCopy.name + "_" + AppUtils.getString(R.string.copy))
            // Waits until the copy is stored, because the editor then looks it up by its uuid.
            SpellDataSource.saveIfAbsent(spellCopy).await()
            val context: Context = baseBinding.root.context
            AppUtils.startActivityWithOptions(
                context,
                AddEditSpellActivity::class.java,
                { intent: Intent -> intent.putExtra("site.com.br.rpg.activities.AddEditSpellActivity.UUID", spellCopy.uuid) }
            )
        }
    }

    fun deleteSpell() {
        // A spell that is not customized is left as it is, with no feedback.
        if (isCustomized == true) {
            SpellDataSource.delete(spell!!)
        }
    }
}
