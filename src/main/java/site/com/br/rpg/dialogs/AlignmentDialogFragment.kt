/*
 * Shows a searchable list of alignments, narrowed by language, and takes its status ViewModel from
 * the target fragment. Binding, inflater, builder and layoutManager come from BaseDialogFragment,
 * which is why super.onCreateDialog runs first. The language spinner updates the shared filter and
 * re-posts it to textFilterLiveData, which drives AlignmentDataSource's live search. Results reach
 * the RecyclerView through AlignmentListObserver.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import site.com.br.rpg.binding.AlignmentBinding
import site.com.br.rpg.datasources.AlignmentDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.adapters.AlignmentAdapter
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.viewmodels.AlignmentViewModel
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class AlignmentDialogFragment : BaseDialogFragment<AlignmentBinding>() {

    override val layoutId: Int = R.layout.dialog_fragment_alignment

    /**
     * Passes each non-null alignment list to the adapter; a null emission keeps the current rows.
     */
    private class AlignmentListObserver(private val adapter: AlignmentAdapter) : Observer<List<Alignment>> {

        override fun onChanged(list: List<Alignment>?) {
            updateAlignments(list)
        }

        private fun updateAlignments(spells: List<Alignment>?) {
            spells?.let { adapter.updateList(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before anything below uses the inherited binding, builder, inflater or
        // layoutManager. The dialog it returns is ignored, and a new one is built at the end.
        super.onCreateDialog(savedInstanceState)

        // Requires a target fragment; the target's status ViewModel is shared so a
        // selection reaches the parent screen.
        val statusViewModel = ViewModelProviders.of(targetFragment!!).get(CharacterStatusViewModel::class.java)
        val viewModel = ViewModelProviders.of(this).get(AlignmentViewModel::class.java)
        viewModel.characterStatusViewModel = statusViewModel

        binding.viewModel = viewModel

        val adapter = AlignmentAdapter(inflater, this)
        // Seeds the filter before the live search is built from textFilterLiveData.
        viewModel.textFilterLiveData.value = viewModel.filter
        viewModel.alignmentsLiveData = AlignmentDataSource.getLiveSearch(viewModel.textFilterLiveData)
        viewModel.alignmentsLiveData.observe(this, AlignmentListObserver(adapter))

        val adapterLanguage = ArrayAdapter.createFromResource(context, R.array.languages, R.layout.spinner_item)
        binding.spinner.adapter = adapterLanguage
        // Starts on the saved language index; the listener reads the language at the chosen
        // position from the same array resource.
        binding.spinner.setSelection(AppSettings.getLanguageIndex())
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = this@AlignmentDialogFragment.resources.getStringArray(R.array.languages)[position]
                viewModel.filter.language = language
                // Re-posts the same filter object so the live search runs again with the new
                // language.
                viewModel.textFilterLiveData.value = viewModel.filter
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        builder.setView(binding.root)

        // Closing happens only through this button, since no positive or negative dialog buttons
        // are set.
        binding.backButton.setOnClickListener {
            dismiss()
        }

        return builder.create()
    }
}
