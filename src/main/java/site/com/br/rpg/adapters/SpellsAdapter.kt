/*
 * Shows a character's spells grouped under spell level rows, using SpellAdapterType to mix level
 * headings and spell entries in one list. View type 0 is a level row drawn by SpellSlotsItem, and
 * any other type is a spell row drawn by CharacterSpellItem. Both get the CharacterSpellsViewModel
 * scoped to the fragment, and level rows also receive the fragment.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.CharacterItemDiffCallback
import site.com.br.rpg.adapters.viewholders.BindingViewHolder
import site.com.br.rpg.adapters.viewholders.CharacterSpellItem
import site.com.br.rpg.adapters.viewholders.SpellSlotsItem
import site.com.br.rpg.binding.AbilityBindingBase
import site.com.br.rpg.binding.AbstractModuleBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel

class SpellsAdapter(private val inflater: LayoutInflater, private val fragment: Fragment) : BaseAdapter<SpellAdapterType, BindingViewHolder>() {

    private val viewModel: CharacterSpellsViewModel = ViewModelProviders.of(fragment).get(CharacterSpellsViewModel::class.java)

    /**
     * The literals 0 and 1 here must match those tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SpellAdapterType.SpellLevelType -> 0
            is SpellAdapterType.SpellType -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<AbilityBindingBase>(this.inflater, R.layout.layout_spell_level_item, parent, false)
                SpellSlotsItem(viewModel, binding)
            }

            else -> {
                val binding = DataBindingUtil.inflate<AbstractModuleBinding>(this.inflater, R.layout.layout_spell_item, parent, false)
                CharacterSpellItem(viewModel, binding)
            }
        }
    }

    override fun onBindViewHolder(vh: BindingViewHolder, position: Int) {
        // Dispatches on getItemViewType rather than on the item itself, so each holder is cast to
        // match the type that created it. For a SpellType item the type is 1, which gives a
        // CharacterSpellItem bound to its characterSpellVO.
        when (getItemViewType(position)) {
            0 -> {
                val spellSlotsItem = vh as SpellSlotsItem
                val item = items[position] as SpellAdapterType.SpellLevelType
                spellSlotsItem.bind(item.spellLevel, fragment)
            }
            1 -> {
                val characterSpellItem = vh as CharacterSpellItem
                val item = items[position] as SpellAdapterType.SpellType
                characterSpellItem.bind(item.characterSpellVO)
            }
        }
    }

    companion object {

    }

    /**
     * Diffs the old and new lists with CharacterItemDiffCallback.
     */
    override fun createDiffCallback(oldList: List<SpellAdapterType>, newList: List<SpellAdapterType>): CharacterItemDiffCallback {
        return CharacterItemDiffCallback(oldList, newList)
    }
}
