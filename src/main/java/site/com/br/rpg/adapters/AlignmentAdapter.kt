/*
 * Lists Alignment items in rows built from layout_dialog_alignment_item, binding each one through
 * an AlignmentViewHolder that shares the dialog fragment's AlignmentViewModel.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.AlignmentDiffCallback
import site.com.br.rpg.adapters.viewholders.AlignmentViewHolder
import site.com.br.rpg.binding.AlignmentBindingBase
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.viewmodels.AlignmentViewModel

class AlignmentAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) :
        BaseAdapter<Alignment, AlignmentViewHolder>() {
    /**
     * Scoped to the dialog fragment, so every holder receives the same ViewModel instance.
     */
    private val viewModel = ViewModelProviders.of(dialogFragment).get(AlignmentViewModel::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlignmentViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding: AlignmentBindingBase = DataBindingUtil.inflate(inflater, R.layout.layout_dialog_alignment_item, parent, false)
        return AlignmentViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(holder: AlignmentViewHolder, position: Int) {
        holder.bindAlignment(items[position])
    }

    override fun createDiffCallback(oldItem: List<Alignment>, newItem: List<Alignment>) = AlignmentDiffCallback(oldItem, newItem)

    /**
     * The id is the position itself, so the item at index 3 reports id 3 whichever Alignment sits
     * there.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
