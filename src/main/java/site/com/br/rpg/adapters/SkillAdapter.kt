/*
 * Builds a grouped skill list. ListItem entries are either ability headers or skills:
 * getItemViewType maps each entry to a view type, createItemViewHolder inflates a matching layout
 * and holder, and bindItem casts back by the same type to fill the holder. Skill holders share the
 * fragment-scoped CharacterStatusViewModel, and ListItemDiffCallback compares the lists.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ListItemDiffCallback
import site.com.br.rpg.adapters.viewholders.BindingViewHolder
import site.com.br.rpg.adapters.viewholders.LayoutViewHolder
import site.com.br.rpg.adapters.viewholders.SkillViewHolder
import site.com.br.rpg.binding.BaseSummaryBinding
import site.com.br.rpg.binding.BaseTitleBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class SkillAdapter(
        private val inflater: LayoutInflater,
        private val fragment: Fragment
        ): BaseAdapter<ListItem, BindingViewHolder>() {

    /**
     * Same provider and fragment scope as AbilityAdapter, so both adapters built on one fragment
     * share one ViewModel.
     */
    private val viewModel: CharacterStatusViewModel =
            ViewModelProviders.of(fragment).get(CharacterStatusViewModel::class.java)

    fun calculateDiff(
            oldList: MutableList<ListItem>,
            newList: MutableList<ListItem>): DiffUtil.Callback
            = createDiffCallback(oldList, newList)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int)
            = bindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder
            = createItemViewHolder(parent, viewType)

    /**
     * The when is exhaustive over the sealed ListItem, so a new subtype fails to compile here
     * until it is given a type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListItem.HeaderItem -> TYPE_HEADER
            is ListItem.SkillItem -> TYPE_SKILL
        }
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewHolder: BindingViewHolder

        // Any viewType other than TYPE_HEADER gets a skill row, including values outside the two
        // constants.
        if (viewType == TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<BaseTitleBinding>(inflater,
                    R.layout.layout_item_pericia_header, parent, false)
            // Header rows hold no ViewModel; bindItem sets their title text directly.
            viewHolder = LayoutViewHolder(inflater, binding)
        } else {
            val binding = DataBindingUtil.inflate<BaseSummaryBinding>(inflater,
                    R.layout.layout_item_skill, parent, false)
            viewHolder = SkillViewHolder(viewModel, binding)
        }

        return viewHolder
    }

    fun bindItem(viewHolder: BindingViewHolder, position: Int) {
        // The type is recomputed from the same item, so the casts below match the holder that
        // createItemViewHolder built for this type.
        val viewType = getItemViewType(position)
        if (viewType == TYPE_HEADER) {
            val vh = viewHolder as LayoutViewHolder
            val headerItem = items[position] as ListItem.HeaderItem
            // The header title is the display name Util gives the item's AbilityType.
            vh.binding.titleView.text = Util.getAbilityName(headerItem.abilityType)
        } else if (viewType == TYPE_SKILL) {
            val vh = viewHolder as SkillViewHolder
            // This local holds the list item, not the viewModel field of the same name.
            val viewModel = items[position] as ListItem.SkillItem
            vh.bindItem(viewModel.skillVO)
        }
    }

    override fun createDiffCallback(oldList: List<ListItem>, newList: List<ListItem>)
            = ListItemDiffCallback(oldList, newList)

    companion object {
        // Header rows are type 0 and skill rows type 1; getItemViewType and both branching methods
        // compare against these.
        private val TYPE_HEADER = 0
        private var TYPE_SKILL = 1
    }
}
