/*
 * Lists FolderNote entries in a dialog's RecyclerView, inflating layout_dialog_choose_folder_item
 * for every row and wrapping it in a FolderNoteItemBinder. Each holder gets the NotesViewModel of
 * the dialog's target fragment, and rows bind by position from the list the base class holds.
 * Updates go through updateList, which diffs with FolderNoteDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.FolderNoteDiffCallback
import site.com.br.rpg.adapters.viewholders.FolderNoteItemBinder
import site.com.br.rpg.binding.ToggleBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.FolderNote
import site.com.br.rpg.viewmodels.NotesViewModel

class NotesAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) : BaseAdapter2<FolderNoteItemBinder, FolderNote>() {
    /**
     * Scoped to the dialog's target fragment, so dialog and target share one NotesViewModel. The
     * !! throws when the dialog has no target fragment.
     */
    private val viewModel = ViewModelProviders.of(dialogFragment.targetFragment!!).get(NotesViewModel::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come only from createItemViewHolder, so the cast to FolderNoteItemBinder holds.
        bindItem(holder as FolderNoteItemBinder, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): FolderNoteItemBinder {
        val binding = DataBindingUtil.inflate<ToggleBinding>(inflater, R.layout.layout_dialog_choose_folder_item, parent, false)
        return FolderNoteItemBinder(viewModel, binding)
    }

    fun bindItem(vh: FolderNoteItemBinder, position: Int) {
        vh.bind(getItems()[position])
    }

    /**
     * Ids equal positions, so an id follows the row slot, not the note.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun createDiffCallback(oldList: List<FolderNote>, newList: List<FolderNote>) = FolderNoteDiffCallback(oldList, newList)

    /**
     * Only reached when the current list is non-empty. The first load skips diffing and calls
     * notifyDataSetChanged.
     */
    override fun calculateDiff(oldItems: List<FolderNote>, newItems: List<FolderNote>): DiffUtil.Callback = createDiffCallback(oldItems, newItems)
}
