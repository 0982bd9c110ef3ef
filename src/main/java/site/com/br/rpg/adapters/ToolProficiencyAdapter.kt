/*
 * Lists tool proficiencies in a dialog, with one AddToolProficiencyViewHolder per item over the
 * add tool proficiency layout. Every holder shares the ToolProficiencyViewModel scoped to the
 * DialogFragment, and list updates are diffed with ToolProficiencyDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ToolProficiencyDiffCallback
import site.com.br.rpg.adapters.viewholders.AddToolProficiencyViewHolder
import site.com.br.rpg.binding.ProficiencyBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.viewmodels.ToolProficiencyViewModel

class ToolProficiencyAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) : BaseAdapter<ToolProficiency, AddToolProficiencyViewHolder>() {

    /**
     * The DialogFragment is used only here to find the view model, so the adapter keeps no
     * reference to it.
     */
    private val viewModel: ToolProficiencyViewModel = ViewModelProviders.of(dialogFragment).get(ToolProficiencyViewModel::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddToolProficiencyViewHolder {
        val binding = DataBindingUtil.inflate<ProficiencyBaseBinding>(this.inflater, R.layout.layout_add_tool_proficiency_item, parent, false)
        return AddToolProficiencyViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(vh: AddToolProficiencyViewHolder, position: Int) {
        // Binding goes through bindToolProficiency rather than bind, with each item cast to
        // ToolProficiency.
        vh.bindToolProficiency(items[position] as ToolProficiency)
    }

    /**
     * IDs are list positions, not tied to the proficiency itself, so they shift when items are
     * inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun createDiffCallback(oldList: List<ToolProficiency>, newList: List<ToolProficiency>): ToolProficiencyDiffCallback {
        return ToolProficiencyDiffCallback(oldList, newList)
    }
}
