/*
 * Shows a searchable list of feats, filtered by a text filter whose language comes from a spinner.
 * The dialog-scoped FeatViewModel is linked to the target fragment's
 * CharacterSpecializationsViewModel. Its filter LiveData is handed to FeatDataSource.searchFeats,
 * and the resulting feat list feeds the adapter. The close image button dismisses the dialog, and
 * the neutral Create button starts AddEditFeatsActivity.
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
import site.com.br.rpg.activities.AddEditFeatsActivity
import site.com.br.rpg.adapters.FeatAdapter
import site.com.br.rpg.binding.FeatBinding
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel
import site.com.br.rpg.viewmodels.FeatViewModel

class FeatDialogFragment : BaseDialogFragment<FeatBinding>() {
    override val layoutId: Int = R.layout.dialog_fragment_feat

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Taken from the target fragment, so the target must be set before showing, or the !!
        // throws.
        val specializationViewModel = ViewModelProviders.of(targetFragment!!).get(CharacterSpecializationsViewModel::class.java)
        // Scoped to this dialog rather than the activity, so the filter state belongs to this
        // dialog instance.
        val model = ViewModelProviders.of(this).get(FeatViewModel::class.java)

        model.setSpecializationsViewModel(specializationViewModel)
        binding.viewModel = model

        val adapter = FeatAdapter(inflater, this)

        // Pushes the current filter into its LiveData before that LiveData is given to
        // searchFeats, so the search source starts with a value.
        model.getTextFilterLiveData().setValue(model.getTextFilter())
        model.setFeatsLiveData(FeatDataSource.searchFeats(model.getTextFilterLiveData()))
        // The let skips null lists, leaving the adapter's current list in place.
        model.getFeatsLiveData().observe(this, Observer { specializations -> specializations?.let { adapter.updateList(it) } })

        val adapterLanguages = ArrayAdapter.createFromResource(context, R.array.languages, R.layout.spinner_item)
        binding.spinner.adapter = adapterLanguages
        binding.spinner.setSelection(AppSettings.languageIndex)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Uses the entry text, not the index. For example, position 0 maps to the first
                // string in R.array.languages.
                val lang = resources.getStringArray(R.array.languages)[position]
                model.getTextFilter().language = lang
                // The same filter object is set again. LiveData.setValue notifies observers even
                // for the same instance, so the language change reaches whatever observes the
                // filter LiveData.
                model.getTextFilterLiveData().setValue(model.getTextFilter())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // layoutManager is an inherited member, like builder and inflater.
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        binding.imageButton.setOnClickListener {
           dismiss()
        }

        builder.setView(binding.root)

        // Opens the feat editor. Because this is an AlertDialog button, tapping it also closes the
        // dialog.
        builder.setNeutralButton(R.string.create) { dialog, which ->
            AppUtils.startActivityWithOptions(context!!, AddEditFeatsActivity::class.java)
        }

        val dialog = builder.create()
        return dialog
    }
}
