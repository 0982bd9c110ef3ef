/*
 * Lists Feat entries inside a dialog. Each row inflates the add-feat layout into an
 * AddFeatViewHolder, and every holder shares the dialog's FeatViewModel. Changes in the list are
 * diffed by FeatDiffCallback. Item ids are derived from position rather than from the feat.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.FeatDiffCallback
import site.com.br.rpg.adapters.viewholders.AddFeatViewHolder
import site.com.br.rpg.binding.FeatBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Feat
import site.com.br.rpg.viewmodels.FeatViewModel

class FeatAdapter constructor(private val inflater: LayoutInflater,
                              dialogFragment: DialogFragment) : BaseAdapter<Feat, AddFeatViewHolder>() {

    /**
     * Assigned in init from the dialogFragment constructor parameter. That parameter is not kept
     * as a property, so it is reachable only during construction.
     */
    private val viewModel: FeatViewModel

    init {
        // Scoped to the dialog itself, so this instance lasts only as long as the dialog's own
        // ViewModelStore.
        viewModel = ViewModelProviders.of(dialogFragment).get(FeatViewModel::class.java)
    }

    override fun createDiffCallback(oldList: List<Feat>, newList: List<Feat>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: AddFeatViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddFeatViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): AddFeatViewHolder {
        // There is one layout for every row, so viewType is ignored.
        val binding = DataBindingUtil.inflate<FeatBaseBinding>(inflater, R.layout.layout_add_feat_item, parent, false)
        return AddFeatViewHolder(viewModel, binding)
    }

    fun bindItem(holder: AddFeatViewHolder, position: Int) {
        // The holder receives the Feat at this position. An out-of-range index throws.
        holder.bind(items[position])
    }

    fun buildDiffCallback(oldList: List<Feat>, newList: List<Feat>): FeatDiffCallback {
        return FeatDiffCallback(oldList, newList)
    }

    override fun getItemId(position: Int): Long {
        // The id equals the position, so a feat that moves gets a new id, and another feat takes
        // over its old id.
        return position.toLong()
    }

}
