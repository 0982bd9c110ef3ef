/*
 * Lists FileVO entries as PDF rows. The adapter inflates the export-PDF card layout for every
 * position and wraps it in an ExportPdfViewHolder. Each holder receives the shared view model, so
 * row actions reach the same state the hosting screen sees. List updates are compared by
 * FileDiffCallback, which is the same callback the character export adapter uses.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.FileDiffCallback
import site.com.br.rpg.adapters.viewholders.ExportPdfViewHolder
import site.com.br.rpg.binding.CardListBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.virtualobjects.FileVO
import site.com.br.rpg.viewmodels.CharacterExportPdfViewModel

/**
 * Lists PDF files. Holders share a CharacterExportPdfViewModel scoped to the hosting fragment's
 * activity.
 */
class CharacterExportPdfAdapter constructor(private val inflater: LayoutInflater,
                                            private val fragment: Fragment) : BaseAdapter<FileVO, ExportPdfViewHolder>() {

    /**
     * Resolved at construction. The !! throws if the fragment is not yet attached to an activity,
     * so the adapter must be created after attachment, for example in onViewCreated.
     */
    private val viewModel: CharacterExportPdfViewModel = ViewModelProviders.of(fragment.activity!!).get(CharacterExportPdfViewModel::class.java)

    override fun createDiffCallback(oldList: List<FileVO>, newList: List<FileVO>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: ExportPdfViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportPdfViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): ExportPdfViewHolder {
        // There is a single row layout, so viewType plays no part. The last argument is false so
        // that RecyclerView can attach the view itself.
        val binding = DataBindingUtil.inflate<CardListBinding>(inflater, R.layout.layout_export_pdf_item, parent, false)
        return ExportPdfViewHolder(viewModel, binding)
    }

    fun bindItem(holder: ExportPdfViewHolder, position: Int) {
        // The holder reads everything it shows from the FileVO at this position. An out-of-range
        // position throws.
        holder.bind(items[position])
    }

    fun buildDiffCallback(oldList: List<FileVO>, newList: List<FileVO>): FileDiffCallback {
        return FileDiffCallback(oldList, newList)
    }

}
