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
) : BaseAdapter2<ShareCharacter, SharingWithOthersViewHolder>() {

    /**
     * The context must be an AppCompatActivity or this cast throws ClassCastException. The view
     * model is activity-scoped and shared by all holders.
     */
    private val viewModel = ViewModelProviders.of(context as AppCompatActivity)
            .get(SharingWithOthersViewModel::class.java)

    override fun calculateDiff(
            oldList: MutableList<ShareCharacter>,
            newList: MutableList<ShareCharacter>): DiffUtil.Callback
            = createDiffCallback(oldList, newList)


    override fun onBindViewHolder(holder: SharingWithOthersViewHolder, position: Int)
            = bindViewHolder(holder, position)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharingWithOthersViewHolder
            = createViewHolder(parent, viewType)

    /**
     * Ids follow the position, not the share, so reordering changes each row's id.
     */
    override fun getItemId(position: Int)
            = position.toLong()

    fun createViewHolder(parent: ViewGroup, viewType: Int)
            : SharingWithOthersViewHolder {
        // attachToParent is false because RecyclerView attaches the inflated view itself.
        val binding = DataBindingUtil.inflate<AddEditEquipmentBinding2>(inflater,
                R.layout.layout_sharing_with_others_item, parent, false)
        return SharingWithOthersViewHolder(viewModel, binding)
    }

    fun bindViewHolder(viewHolder: SharingWithOthersViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    /**
     * Rows are compared with ShareCharacterAltDiff.
     */
    fun createDiffCallback(oldShares: MutableList<ShareCharacter>, newShares: MutableList<ShareCharacter>)
            = ShareCharacterAltDiff(oldShares, newShares)
}
