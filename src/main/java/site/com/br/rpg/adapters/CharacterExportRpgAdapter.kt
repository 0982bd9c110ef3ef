/*
 * Lists exported character files as rows with actions. There is one row type: each position
 * inflates the export-character layout into an ExportCharacterRpgViewHolder that shares the
 * activity-scoped view model. When the list changes, the old and new FileVO lists go to
 * FileDiffCallback. Apart from layout, binding class and view model, this adapter has the same
 * structure as the PDF export adapter.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.FileDiffCallback
import site.com.br.rpg.adapters.viewholders.ExportCharacterRpgViewHolder
import site.com.br.rpg.binding.CardActionsBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.virtualobjects.FileVO
import site.com.br.rpg.viewmodels.CharacterExportRpgViewModel

/**
 * Lists exported character files. Row holders share a CharacterExportRpgViewModel scoped to the
 * hosting fragment's activity.
 */
class CharacterExportRpgAdapter constructor(private val inflater: LayoutInflater,
                                            private val fragment: Fragment) : BaseAdapter<FileVO, ExportCharacterRpgViewHolder>() {

    /**
     * The provider is keyed on the activity, not on the fragment, so this instance outlives the
     * fragment's view. The !! throws when the fragment is detached at the moment the adapter is
     * constructed.
     */
    private val viewModel: CharacterExportRpgViewModel = ViewModelProviders.of(fragment.activity!!).get(CharacterExportRpgViewModel::class.java)

    override fun createDiffCallback(oldList: List<FileVO>, newList: List<FileVO>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: ExportCharacterRpgViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportCharacterRpgViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ExportCharacterRpgViewHolder {
        // viewType is unused because every row has the same layout. Passing false leaves attaching
        // the view to RecyclerView.
        val binding = DataBindingUtil.inflate<CardActionsBinding>(inflater, R.layout.layout_export_character_rpg_item, parent, false)
        return ExportCharacterRpgViewHolder(viewModel, binding)
    }

    fun bindItem(holder: ExportCharacterRpgViewHolder, position: Int) {
        // Binding is delegated entirely to the holder, and an index past the list's end throws.
        holder.bind(items[position])
    }

    fun buildDiffCallback(oldList: List<FileVO>, newList: List<FileVO>): FileDiffCallback {
        // Returns the concrete FileDiffCallback type, which also satisfies the DiffUtil.Callback
        // that createDiffCallback declares.
        return FileDiffCallback(oldList, newList)
    }

}
