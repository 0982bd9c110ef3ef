/*
 * Lists WeaponProficiency items in rows inflated from layout_add_weapon_proficiency_item. Every
 * AddWeaponProficiencyViewHolder receives the dialog fragment's WeaponProficiencyViewModel and
 * gets its item through bindWeaponProficiency.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.WeaponProficiencyDiffCallback
import site.com.br.rpg.adapters.viewholders.AddWeaponProficiencyViewHolder
import site.com.br.rpg.binding.ItemBaseBinding2
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.viewmodels.WeaponProficiencyViewModel

class WeaponProficiencyAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) :
        BaseAdapter<WeaponProficiency, AddWeaponProficiencyViewHolder>() {
    /**
     * There is one instance per dialog fragment, shared by all rows, so every holder talks to the
     * same ViewModel object.
     */
    private val viewModel: WeaponProficiencyViewModel = ViewModelProviders.of(dialogFragment).get(WeaponProficiencyViewModel::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddWeaponProficiencyViewHolder {
        // The binding is inflated unattached (false) because RecyclerView attaches the view
        // itself.
        val binding: ItemBaseBinding2 = DataBindingUtil.inflate(inflater, R.layout.layout_add_weapon_proficiency_item, parent, false)
        return AddWeaponProficiencyViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(holder: AddWeaponProficiencyViewHolder, position: Int) {
        // Reads from BaseAdapter's items at the position RecyclerView asks to bind.
        holder.bindWeaponProficiency(items[position]);
    }

    override fun createDiffCallback(oldItem: List<WeaponProficiency>,
                                    newItem: List<WeaponProficiency>): WeaponProficiencyDiffCallback =
            WeaponProficiencyDiffCallback(oldItem, newItem)

    /**
     * Returns the position as the id, so index 5 yields 5L whichever proficiency is stored there.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
