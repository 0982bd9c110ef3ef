/*
 * Lists ClassFeature entries in a dialog's RecyclerView. Each row is inflated from
 * layout_add_class_feature_item and held by an AddClassFeatureViewHolder that gets the dialog's
 * ClassFeatureViewModel. Rows bind by position from the base class's list, and new lists are
 * diffed through ClassFeatureDiffCallback when updateList runs.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ClassFeatureDiffCallback
import site.com.br.rpg.adapters.viewholders.AddClassFeatureViewHolder
import site.com.br.rpg.binding.AbstractFeatureBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.viewmodels.ClassFeatureViewModel

class ClassFeatureAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) : BaseAdapter2<AddClassFeatureViewHolder, ClassFeature>() {
    /**
     * One model per dialog fragment, shared by every holder this adapter creates.
     */
    private val viewModel = ViewModelProviders.of(dialogFragment).get(ClassFeatureViewModel::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder returns only AddClassFeatureViewHolder.
        bindItem(holder as AddClassFeatureViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): AddClassFeatureViewHolder {
        val binding = DataBindingUtil.inflate<AbstractFeatureBinding>(inflater, R.layout.layout_add_class_feature_item, parent, false)
        return AddClassFeatureViewHolder(viewModel, binding)
    }

    fun bindItem(vh: AddClassFeatureViewHolder, position: Int) {
        vh.bind(getItems()[position])
    }

    override fun getItemId(position: Int): Long = position.toLong()


    fun createDiffCallback(oldList: List<ClassFeature>, newList: List<ClassFeature>) = ClassFeatureDiffCallback(oldList, newList)

    /**
     * Called by the base updateList with the list it holds and the incoming one. awaitDiff then
     * runs the callback off the main thread.
     */
    override fun calculateDiff(oldItems: List<ClassFeature>, newItems: List<ClassFeature>): DiffUtil.Callback = createDiffCallback(oldItems, newItems)
}
