/*
 * Lists AddSpellVO items in rows inflated from layout_add_spell_item. Each AddSpellViewHolder is
 * built with the dialog fragment's SpellsViewModel and filled through bind.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.AddSpellDiffCallback
import site.com.br.rpg.adapters.viewholders.AddSpellViewHolder
import site.com.br.rpg.binding.SpellBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.virtualobjects.AddSpellVO
import site.com.br.rpg.viewmodels.SpellsViewModel

class SpellAdapter(private val inflater: LayoutInflater, private val dialogFragment: DialogFragment) :
        BaseAdapter<AddSpellVO, AddSpellViewHolder>() {
    /**
     * Scoped to the dialog fragment, so the rows and the fragment share one SpellsViewModel that
     * outlives configuration changes.
     */
    private val viewModel: SpellsViewModel = ViewModelProviders.of(dialogFragment).get(SpellsViewModel::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddSpellViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view when it lays it out.
        val binding: SpellBaseBinding = DataBindingUtil.inflate(inflater, R.layout.layout_add_spell_item, parent, false)
        return AddSpellViewHolder(viewModel,binding)
    }

    override fun onBindViewHolder(holder: AddSpellViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * BaseAdapter calls this hook to compare the old and new AddSpellVO lists.
     */
    override fun createDiffCallback(oldItem: List<AddSpellVO>, newItem: List<AddSpellVO>): AddSpellDiffCallback = AddSpellDiffCallback(oldItem, newItem)
}
