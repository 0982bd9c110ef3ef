/*
 * Lists ArmorProficiency items in rows built from layout_add_armor_proficiency_item. Each
 * ArmorProficiencyViewHolder is given the dialog fragment's ArmorProficiencyViewModel and receives
 * its item through bind.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ArmorProficiencyDiffCallback
import site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder
import site.com.br.rpg.binding.AbstractItemBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.viewmodels.ArmorProficiencyViewModel

class ArmorProficiencyAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment):
        BaseAdapter<ArmorProficiency, ArmorProficiencyViewHolder>(){
    /**
     * ViewModelProviders returns the instance tied to the dialog fragment, so it lasts as long as
     * that fragment and is shared by all rows.
     */
    private val viewModel: ArmorProficiencyViewModel = ViewModelProviders.of(dialogFragment).get(ArmorProficiencyViewModel::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArmorProficiencyViewHolder {
        val binding: AbstractItemBinding = DataBindingUtil.inflate(inflater, R.layout.layout_add_armor_proficiency_item, parent, false)
        return ArmorProficiencyViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(holder: ArmorProficiencyViewHolder, position: Int) {
        // items comes from BaseAdapter, and position must be within its size.
        holder.bind(items[position])
    }

    override fun createDiffCallback(oldItem: List<ArmorProficiency>, newItem: List<ArmorProficiency>) = ArmorProficiencyDiffCallback(oldItem, newItem)

    /**
     * The position doubles as the id, so the item at index 0 has id 0.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
