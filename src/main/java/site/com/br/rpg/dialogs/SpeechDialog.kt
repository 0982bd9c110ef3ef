/*
 * Shows a filterable list of speeches with a language picker, and offers a button that opens the
 * screen for creating a speech. The dialog's SpeechViewModel shares the target fragment's
 * specializations view model. It gets its list from SpeechDataSource, filtered by a text-filter
 * LiveData. Changing the spinner writes the language into the filter object and republishes it,
 * and the observed speech list is passed to the adapter.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import site.com.br.rpg.adapters.SpeechAdapter
import site.com.br.rpg.activities.AddEditSpeechActivity
import site.com.br.rpg.binding.SpeechBinding
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Speech
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel
import site.com.br.rpg.viewmodels.SpeechViewModel

class SpeechDialog : BaseDialogFragment<SpeechBinding>() {

  override val layoutId = R.layout.dialog_fragment_speech

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    // Must be shown with a target fragment, whose CharacterSpecializationsViewModel it shares.
    val characterSpecializationsViewModel = ViewModelProviders.of(targetFragment!!).get(CharacterSpecializationsViewModel::class.java)
    val viewModel = ViewModelProviders.of(this).get(SpeechViewModel::class.java)
    viewModel.setCharacterSpecializationsViewModel(characterSpecializationsViewModel)
    binding.setSpeechViewModel(viewModel)

    val adapter = SpeechAdapter(inflater, this)

    // The filter LiveData is given its current value before being passed to filterSpeeches, so the
    // data source starts from a set filter.
    viewModel.getTextFilterLiveData().value = viewModel.getTextFilter()
    viewModel.speechsLiveData = SpeechDataSource.filterSpeeches(viewModel.getTextFilterLiveData())
    viewModel.speechsLiveData.observe(this, SpeechListListener(adapter))

    var languageAdapter = ArrayAdapter.createFromResource(context, R.array.languages, R.layout.spinner_item)
    binding.languageSpinner.adapter = languageAdapter
    // The spinner starts at the language index stored in AppSettings.
    binding.languageSpinner.setSelection(AppSettings.getLanguageIndex())
    binding.languageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

      override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // The position indexes the same R.array.languages the spinner adapter was built from, so
        // it maps to the shown entry. The same filter object is changed in place and then set
        // again, so observers of the LiveData are notified.
        viewModel.getTextFilter().language = resources.getStringArray(R.array.languages)[position]
        viewModel.getTextFilterLiveData().value = viewModel.getTextFilter()
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {

      }
    }

    binding.resultList.layoutManager = layoutManager
    binding.resultList.adapter = adapter
    binding.resultList.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

    // The mic button only closes the dialog.
    binding.micButton.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        dismiss()
      }
    })

    builder.setView(binding.root)
    // Standard AlertDialog buttons close the dialog after this runs, so the new screen opens over
    // the dismissed dialog.
    builder.setNeutralButton(R.string.create, object : DialogInterface.OnClickListener {

      override fun onClick(dialog: DialogInterface?, which: Int) {
        AppUtils.startActivityWithOptions(context!!, AddEditSpeechActivity::class.java)
      }
    })
    var dialog = builder.create()
    return dialog
  }

  /**
   * Passes each emitted speech list to the adapter, and ignores null emissions.
   */
  class SpeechListListener(var adapter: SpeechAdapter) : Observer<List<Speech>> {

    override fun onChanged(list: List<Speech>?) {
      submitSpeeches(list)
    }

    fun submitSpeeches(list: List<Speech>?) {
      list?.let {
        adapter.updateList(it)
      }
    }
  }
}
