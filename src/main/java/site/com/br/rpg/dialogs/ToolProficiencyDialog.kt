/*
 * Builds a dialog listing tool proficiencies, filtered by a language spinner. The spinner writes
 * the chosen language into the view model's text filter and republishes it through the filter
 * LiveData. ToolProficiencyDataSource.searchByFilter turns that LiveData into the list LiveData,
 * and the observer pushes each list into the adapter. The dialog's own ToolProficiencyViewModel
 * gets the target's CharacterSpecializationsViewModel before any list or listener exists. The
 * positive button opens the create screen, and the image button closes the dialog.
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
import site.com.br.rpg.activities.AddEditToolProficiencyActivity
import site.com.br.rpg.adapters.ToolProficiencyAdapter
import site.com.br.rpg.binding.ToolProficiencyBinding
import site.com.br.rpg.datasources.ToolProficiencyDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel
import site.com.br.rpg.viewmodels.ToolProficiencyViewModel

/**
 * Lists tool proficiencies filtered by language. The target fragment must supply the
 * CharacterSpecializationsViewModel that receives the choices.
 */
class ToolProficiencyDialog : BaseDialogFragment<ToolProficiencyBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_fragment_tool_proficiency

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog returned by the base call is discarded; only the one built below is returned.
        super.onCreateDialog(savedInstanceState)
        val characterModel = ViewModelProviders.of(targetFragment!!).get(CharacterSpecializationsViewModel::class.java)
        val model = ViewModelProviders.of(this).get(ToolProficiencyViewModel::class.java)
        model.setCharacterSpecializationsViewModel(characterModel)
        binding.viewModel = model
        val adapter = ToolProficiencyAdapter(inflater, this)

        // Tool proficiencies list
        model.getTextFilterLiveData().value = model.getTextFilter()
        // The filter LiveData is given the current filter before it is handed to searchByFilter,
        // so it holds a value from the start. Observing with this dialog as owner ends updates
        // when the dialog is destroyed.
        model.toolProficiencyLiveData = ToolProficiencyDataSource.searchByFilter(model.getTextFilterLiveData())
        model.toolProficiencyLiveData.observe(this, ToolProficienciesObserver(adapter))

        // Language spinner
        val languageAdapter = ArrayAdapter.createFromResource(context, R.array.languages, R.layout.spinner_item)
        binding.spinner.adapter = languageAdapter
        // languageIndex must be a valid position in the languages array that onItemSelected reads
        // back.
        binding.spinner.setSelection(AppSettings.languageIndex)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = resources.getStringArray(R.array.languages)[position]
                model.getTextFilter().language = language
                // Setting the same changed filter again still notifies observers, since
                // LiveData.setValue dispatches without comparing references.
                model.getTextFilterLiveData().value = model.getTextFilter()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Recycler view
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        // Close Button
        binding.imageButton.setOnClickListener { dismiss() }

        builder.setView(binding.root)
        builder.setPositiveButton(R.string.create) { _, _ -> AppUtils.startActivityWithOptions(context!!, AddEditToolProficiencyActivity::class.java) }
        return builder.create()
    }

    private class ToolProficienciesObserver internal constructor(private val adapter: ToolProficiencyAdapter) : Observer<List<ToolProficiency>> {
        override fun onChanged(list: List<ToolProficiency>?) {
            // A null emission leaves the adapter's current rows in place.
            if (list != null) {
                adapter.updateList(list)
            }
        }
    }

}
