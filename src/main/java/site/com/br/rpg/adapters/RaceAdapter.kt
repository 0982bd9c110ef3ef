/*
 * Builds the rows of a Race list inside a dialog. Each row is inflated from a data-binding layout
 * and given a view holder that shares one RaceViewModel, and RaceDiffCallback compares the old and
 * new lists.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.RaceDiffCallback
import site.com.br.rpg.adapters.viewholders.RaceViewHolder
import site.com.br.rpg.binding.RaceRadioBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Race
import site.com.br.rpg.viewmodels.RaceViewModel

class RaceAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) :
    BaseAdapter<Race, RaceViewHolder>() {
    /**
     * Scoped to the dialog fragment, so every row's view holder gets the same RaceViewModel
     * instance for as long as that fragment lives.
     */
    private val viewModel = ViewModelProviders.of(dialogFragment).get(RaceViewModel::class.java)

    override fun createDiffCallback(oldList: List<Race>, newList: List<Race>) = RaceDiffCallback(oldList, newList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceViewHolder {
        val binding = DataBindingUtil.inflate<RaceRadioBinding>(inflater, R.layout.layout_dialog_race_item, parent, false)
        return RaceViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(vh: RaceViewHolder, position: Int) {
        vh.bind(items[position])
    }

    override fun getItemId(position: Int): Long = position.toLong()
}
