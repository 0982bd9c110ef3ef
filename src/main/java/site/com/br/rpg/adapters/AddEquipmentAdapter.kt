/*
 * Shows AddEquipmentVO items in a list where each item's equipment type picks one of four row
 * layouts and holder classes. getItemViewType turns the type into an integer code,
 * onCreateViewHolder turns that code into an inflated binding plus a matching holder, and
 * onBindViewHolder passes the item at the position to whichever holder was created. Every holder
 * gets the same AddEquipmentsViewModel, which is scoped to the owning DialogFragment.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.AddEquipmentDiffCallback
import site.com.br.rpg.adapters.viewholders.AddBaseEquipmentViewHolder
import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder
import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder2
import site.com.br.rpg.adapters.viewholders.AddEquipmentViewHolder3
import site.com.br.rpg.adapters.viewholders.ArmorViewHolder
import site.com.br.rpg.binding.AbstractCheckableBinding
import site.com.br.rpg.binding.CheckableFeatureItemBindingBase
import site.com.br.rpg.binding.CheckableItemBindingBase
import site.com.br.rpg.binding.EquipmentDetailBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel

class AddEquipmentAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) :
        BaseAdapter<AddEquipmentVO, AddBaseEquipmentViewHolder>() {
    /**
     * ViewModelProviders ties this instance to the dialog fragment, so all holders share one
     * ViewModel with any other code that asks the same fragment for it.
     */
    private val viewModel: AddEquipmentsViewModel = ViewModelProviders.of(dialogFragment).get(AddEquipmentsViewModel::class.java)

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over EquipmentType, so a new enum value will not compile until it
        // is mapped here. For example, an item whose equipment is ARMOR yields 2.
        return when (items[position].equipment.equipmentType) {
            EquipmentType.WEAPON -> WEAPON_VIEW_TYPE
            EquipmentType.ARMOR -> ARMOR_VIEW_TYPE
            EquipmentType.SHIELD -> SHIELD_VIEW_TYPE
            EquipmentType.NORMAL -> NORMAL_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddBaseEquipmentViewHolder {
        return if (viewType == WEAPON_VIEW_TYPE) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding: EquipmentDetailBaseBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_add_equipment_weapon_item, parent, false)
            AddEquipmentViewHolder3(viewModel,binding)
        }else if (viewType == ARMOR_VIEW_TYPE) {
            val binding: AbstractCheckableBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_add_equipment_armor_item, parent, false)
            ArmorViewHolder(viewModel,binding)
        }else if (viewType == SHIELD_VIEW_TYPE) {
            val binding: CheckableFeatureItemBindingBase = DataBindingUtil.inflate(inflater,
                    R.layout.layout_add_equipment_shield_item, parent, false)
            AddEquipmentViewHolder2(viewModel,binding)
        }else {
            val binding: CheckableItemBindingBase = DataBindingUtil.inflate(inflater,
                    R.layout.layout_add_equipment_item, parent, false)
            AddEquipmentViewHolder(viewModel,binding)
        }
    }
    override fun onBindViewHolder(holder: AddBaseEquipmentViewHolder, position: Int) {
        (holder).updateItem(items[position])
    }

    companion object{
        /**
         * The four codes only need to be distinct, and getItemViewType and onCreateViewHolder must
         * agree on them.
         */
        private var WEAPON_VIEW_TYPE: Int = 1
        private var ARMOR_VIEW_TYPE: Int = 2
        private var SHIELD_VIEW_TYPE: Int = 3
        private var NORMAL_VIEW_TYPE: Int = 4
    }

    /**
     * Overrides BaseAdapter's hook so that list updates are compared as AddEquipmentVO lists.
     */
    override fun createDiffCallback(oldItem: List<AddEquipmentVO>, newItem: List<AddEquipmentVO>): AddEquipmentDiffCallback{
        return AddEquipmentDiffCallback(oldItem, newItem)
    }
}
