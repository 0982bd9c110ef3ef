/*
 * Lists ShareCharacter entries in a RecyclerView: rows inflate layout_sharing_with_others_item
 * into an AddEditEquipmentBinding2, and SharingWithOthersViewHolder fills them through
 * bindCharacter with an activity-scoped SharingWithOthersViewModel. ShareCharacterAltDiff compares
 * the lists.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.app.AppCompatActivity
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ShareCharacterAltDiff
import site.com.br.rpg.adapters.viewholders.SharingWithOthersViewHolder
import site.com.br.rpg.binding.AddEditEquipmentBinding2
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.viewmodels.SharingWithOthersViewModel

class SharingWithOthersAdapter(
        private val inflater: LayoutInflater,
        context: Context
) : BaseAdapter<ShareCharacter, SharingWithOthersViewHolder>() {

    /**
     * Requires an AppCompatActivity context; any other Context makes the cast throw during
     * construction. Every holder gets this one activity-scoped instance.
     */
    private val viewModel = ViewModelProviders.of(context as AppCompatActivity)
            .get(SharingWithOthersViewModel::class.java)

    /**
     * Wraps createDiffCallback so callers get a ShareCharacterAltDiff, typed as a plain
     * DiffUtil.Callback, to run through DiffUtil.
     */
    fun calculateDiff(
            oldList: MutableList<ShareCharacter>,
            newList: MutableList<ShareCharacter>): DiffUtil.Callback
            = createDiffCallback(oldList, newList)


    override fun onBindViewHolder(holder: SharingWithOthersViewHolder, position: Int)
            = bindItem(holder, position)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingWithOthersViewHolder
            = createItemViewHolder(parent, viewType)

    /**
     * The id is the position itself, so position 4 yields 4L.
     */
    override fun getItemId(position: Int)
            = position.toLong()

    fun createItemViewHolder(parent: ViewGroup, viewType: Int)
            : SharingWithOthersViewHolder {
        val binding = DataBindingUtil.inflate<AddEditEquipmentBinding2>(inflater,
                R.layout.layout_sharing_with_others_item, parent, false)
        return SharingWithOthersViewHolder(viewModel, binding)
    }

    fun bindItem(viewHolder: SharingWithOthersViewHolder, position: Int) {
        // Unlike the other adapters, binding goes through bindCharacter rather than bind.
        viewHolder.bindCharacter(items[position])
    }

    override fun createDiffCallback(oldShares: List<ShareCharacter>, newShares: List<ShareCharacter>)
            = ShareCharacterAltDiff(oldShares, newShares)
}
