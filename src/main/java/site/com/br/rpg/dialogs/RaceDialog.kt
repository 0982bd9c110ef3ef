/*
 * Shows a searchable list of races for the target fragment's character, with a language spinner
 * that narrows the list and a button to create a new race. A RaceViewModel scoped to this dialog
 * holds a text filter and its LiveData; the races LiveData is built from that filter LiveData, and
 * RaceListObserver pushes each result into RaceAdapter. Changing the spinner mutates the filter
 * and posts it again, which feeds a new value into the races source. Requires a target fragment
 * that owns a CharacterStatusViewModel.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import site.com.br.rpg.activities.AddEditRaceActivity
import site.com.br.rpg.adapters.RaceAdapter
import site.com.br.rpg.binding.RaceBindingBase
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterStatusViewModel
import site.com.br.rpg.viewmodels.RaceViewModel

class RaceDialog: BaseDialogFragment<RaceBindingBase>() {

    override val layoutId: Int = R.layout.dialog_fragment_race

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding, builder, inflater and layoutManager used below are inherited from
        // BaseDialogFragment, which receives layoutId.
        super.onCreateDialog(savedInstanceState)

        // Throws if no target fragment was set; the status model is shared with that fragment.
        val model = ViewModelProviders.of(targetFragment!!).get(CharacterStatusViewModel::class.java)
        val viewModel = ViewModelProviders.of(this).get(RaceViewModel::class.java)

        // Linking the status model lets the race view model act on the character shown in the
        // target fragment.
        viewModel.setStatusViewModel(model)

        binding.viewModel = viewModel

        val raceAdapter = RaceAdapter(inflater, this)

        // Push the current filter so the races query starts with it
        viewModel.getTextFilterLiveData().postValue(viewModel.getTextFilter())

        // The races source takes the filter LiveData itself, so every later postValue of the
        // filter is input to observeByText.
        viewModel.setRacesLiveData(RaceDataSource.observeByText(viewModel.getTextFilterLiveData()))
        // Observing with this dialog as owner stops list updates once the dialog is destroyed.
        viewModel.getRacesLiveData().observe(this, RaceListObserver(raceAdapter))

        val languageAdapter = ArrayAdapter.createFromResource(context, R.array.languages, R.layout.spinner_item)

        binding.spinner.setAdapter(languageAdapter)
        // Starts on the stored language index, so that index must be in range of the languages
        // array.
        binding.spinner.setSelection(AppSettings.languageIndex)
        binding.spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val languages = resources.getStringArray(R.array.languages)
                // The adapter was built from the same languages array, so position maps straight
                // to the selected string.
                val language = languages[position]

                viewModel.getTextFilter().language = language
                // The same filter object is changed in place and posted again so the races source
                // receives the new language.
                viewModel.getTextFilterLiveData().postValue(viewModel.getTextFilter())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        })

        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(raceAdapter)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        builder.setView(binding.root)
        builder.setNeutralButton(R.string.create, object: DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Opens the race editor; the new race reaches the list only if the races source
                // emits it.
                AppUtils.startActivityWithOptions(context!!, AddEditRaceActivity::class.java)
            }
        })

        binding.iconButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Closes the dialog without changing the character.
                dismiss()
            }
        })

        val dialog = builder.create()

        return dialog
    }

}
