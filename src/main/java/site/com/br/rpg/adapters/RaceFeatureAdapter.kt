/*
 * Lists RaceFeature entries in a dialog. Each row is inflated through data binding into an
 * AddRaceFeatureViewHolder, all holders share one RaceFeatureViewModel, and
 * RaceFeatureDiffCallback decides how the old and new lists differ.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.RaceFeatureDiffCallback
import site.com.br.rpg.adapters.viewholders.AddRaceFeatureViewHolder
import site.com.br.rpg.binding.RaceBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.viewmodels.RaceFeatureViewModel

class RaceFeatureAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) :
    BaseAdapter<RaceFeature, AddRaceFeatureViewHolder>() {
    private val viewModel = ViewModelProviders.of(dialogFragment).get(RaceFeatureViewModel::class.java)

    override fun createDiffCallback(oldList: List<RaceFeature>, newList: List<RaceFeature>) = RaceFeatureDiffCallback(oldList, newList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddRaceFeatureViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout parameters.
        val binding = DataBindingUtil.inflate<RaceBaseBinding>(inflater, R.layout.layout_add_race_feature_item, parent, false)
        return AddRaceFeatureViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(vh: AddRaceFeatureViewHolder, position: Int) {
        vh.bind(items[position])
    }

    /**
     * The id is just the position, so row 2 always has id 2 whichever feature sits there.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
