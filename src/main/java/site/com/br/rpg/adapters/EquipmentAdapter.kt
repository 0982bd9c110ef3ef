/*
 * Shows a character's equipment list with a different row layout for each kind of equipment.
 * getItemViewType turns each item's equipmentType into a code from 1 to 4. RecyclerView then
 * passes that code to onCreateViewHolder, which picks the matching layout and holder class. Every
 * holder class is returned as CharacterEquipmentViewHolder4, so binding goes through the single
 * bindItem call whatever the row type. All holders share one fragment-scoped view model, and list
 * updates are diffed by CharacterEquipmentDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.CharacterEquipmentDiffCallback
import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder
import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder2
import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder3
import site.com.br.rpg.adapters.viewholders.CharacterEquipmentViewHolder4
import site.com.br.rpg.adapters.viewholders.EquipmentDetail
import site.com.br.rpg.binding.AbstractEquipmentItemBinding
import site.com.br.rpg.binding.AbstractEquipmentSlotBinding
import site.com.br.rpg.binding.EquipmentDetailBinding3
import site.com.br.rpg.binding.RadioOptionBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

class EquipmentAdapter constructor(private val inflater: LayoutInflater,
                                   private val fragment: Fragment) : BaseAdapter<CharacterEquipmentVO, CharacterEquipmentViewHolder4>() {

    /**
     * Scoped to the hosting fragment, so all four holder kinds act on the same instance that
     * fragment uses.
     */
    private val viewModel: CharacterEquipmentsViewModel = ViewModelProviders.of(fragment).get(CharacterEquipmentsViewModel::class.java)

    override fun createDiffCallback(oldList: List<CharacterEquipmentVO>, newList: List<CharacterEquipmentVO>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: CharacterEquipmentViewHolder4, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterEquipmentViewHolder4 {
        return inflateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The safe call makes a null equipment give null. Null, and any type other than the three
        // listed, falls through to code 4.
        return when (items[position].equipment?.equipmentType) {
            // The codes here must match the branches in inflateViewHolder. For example, a SHIELD
            // item gives 3, and 3 inflates the shield layout into CharacterEquipmentViewHolder2.
            EquipmentType.WEAPON -> 1
            EquipmentType.ARMOR -> 2
            EquipmentType.SHIELD -> 3
            else -> 4
        }
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): CharacterEquipmentViewHolder4 {
        // viewType is always a code produced by getItemViewType. Any value other than 1, 2 or 3
        // gets the generic item layout.
        return when(viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<EquipmentDetailBinding3>(inflater, R.layout.layout_equipment_weapon_item, parent, false)
                // Each branch's holder must be assignable to CharacterEquipmentViewHolder4, the
                // adapter's holder type.
                EquipmentDetail(viewModel, binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<RadioOptionBinding>(inflater, R.layout.layout_equipment_armor_item, parent, false)
                CharacterEquipmentViewHolder3(viewModel, binding)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<AbstractEquipmentSlotBinding>(inflater, R.layout.layout_equipment_shield_item, parent, false)
                CharacterEquipmentViewHolder2(viewModel, binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<AbstractEquipmentItemBinding>(inflater, R.layout.layout_equipment_item, parent, false)
                // This branch also serves items with no equipment, since those map to code 4.
                CharacterEquipmentViewHolder(viewModel, binding)
            }
        }
    }

    fun bindItem(holder: CharacterEquipmentViewHolder4, position: Int) {
        // A holder created for one code is only reused for items with that same code, so each
        // holder sees only its own kind of equipment.
        holder.bindItem(items[position])
    }

    fun buildDiffCallback(oldList: List<CharacterEquipmentVO>, newList: List<CharacterEquipmentVO>): CharacterEquipmentDiffCallback {
        return CharacterEquipmentDiffCallback(oldList, newList)
    }

}
