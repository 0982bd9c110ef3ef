/*
 * Shows ShareCharacter entries in a RecyclerView: rows inflate layout_shared_with_me_item into an
 * ItemBindingBase, and SharedWithMeViewHolder binds each entry using an activity-scoped
 * SharedWithMeViewModel. ShareCharacterCopyDiff compares the old and new lists.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.app.AppCompatActivity
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ShareCharacterCopyDiff
import site.com.br.rpg.adapters.viewholders.SharedWithMeViewHolder
import site.com.br.rpg.binding.ItemBindingBase
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.viewmodels.SharedWithMeViewModel

class SharedWithMeAdapter(
        private val inflater: LayoutInflater,
        context: Context
    ) : BaseAdapter<ShareCharacter, SharedWithMeViewHolder>() {

    /**
     * The context must be an AppCompatActivity, otherwise this cast throws ClassCastException
     * while the adapter is constructed; the ViewModel is shared with everything else in that
     * activity's scope.
     */
    private val viewModel = ViewModelProviders
            .of(context as AppCompatActivity).get(SharedWithMeViewModel::class.java)

    /**
     * Returns the callback only; running DiffUtil and applying the result are left to the caller.
     */
    fun calculateDiff(
            oldList: MutableList<ShareCharacter>,
            newList: MutableList<ShareCharacter>): DiffUtil.Callback
            = createDiffCallback(oldList, newList)

    override fun onBindViewHolder(holder: SharedWithMeViewHolder, position: Int)
            = bindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharedWithMeViewHolder
            = createItemViewHolder(parent, viewType)

    /**
     * Ids mirror positions, e.g. row 2 has id 2.
     */
    override fun getItemId(position: Int) = position.toLong()

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): SharedWithMeViewHolder {
        val binding = DataBindingUtil.inflate<ItemBindingBase>(inflater,
                R.layout.layout_shared_with_me_item, parent, false)
        return SharedWithMeViewHolder(viewModel, binding)
    }

    fun bindItem(viewHolder: SharedWithMeViewHolder, position: Int) {
        // items is BaseAdapter's list; position must be within its bounds.
        viewHolder.bind(items[position])
    }

    override fun createDiffCallback(oldShares: List<ShareCharacter>, newShares: List<ShareCharacter>)
            = ShareCharacterCopyDiff(oldShares, newShares)

}
