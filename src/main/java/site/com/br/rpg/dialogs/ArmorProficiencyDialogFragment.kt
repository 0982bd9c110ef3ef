/*
 * Shows a dialog listing armor proficiencies filtered by a language picked in a spinner, plus a
 * button that opens the add screen. A per-dialog ArmorProficiencyViewModel is linked to the target
 * fragment's CharacterSpecializationsViewModel. Its filterLiveData feeds
 * ArmorProficiencyDataSource, and an observer pushes each emitted list into the adapter. Picking a
 * spinner entry edits the filter's language and re-posts the filter, which is what drives a new
 * list. The code uses the builder, inflater, layoutManager and binding set up by the base class,
 * so super.onCreateDialog must run first.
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
import site.com.br.rpg.activities.AddEditArmorProficiencyActivity
import site.com.br.rpg.adapters.ArmorProficiencyAdapter
import site.com.br.rpg.binding.ArmorProficiencyBinding
import site.com.br.rpg.datasources.ArmorProficiencyDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.ArmorProficiencyViewModel
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class ArmorProficiencyDialogFragment : BaseDialogFragment<ArmorProficiencyBinding>() {

  override val layoutId: Int = R.layout.dialog_fragment_armor_proficiency

  private class ArmorProficiencyObserver internal constructor(
      private val adapter: ArmorProficiencyAdapter
  ) : Observer<List<ArmorProficiency>> {

    /**
     * A null emission is ignored, so the adapter keeps showing its previous list.
     */
    fun updateItems(list: List<ArmorProficiency>?) {
      list?.let { adapter.updateList(it) }
    }

    override fun onChanged(t: List<ArmorProficiency>?) = updateItems(t)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    // The view model is shared with the target fragment, so this dialog must be shown with a target
    // fragment set, or targetFragment!! throws.
    val model = ViewModelProviders.of(targetFragment!!)
        .get(CharacterSpecializationsViewModel::class.java)
    val viewModel = ViewModelProviders.of(this)
        .get(ArmorProficiencyViewModel::class.java)
    viewModel.parentViewModel = model
    binding.viewModel = viewModel
    val adapter = ArmorProficiencyAdapter(inflater, this)

    // Seeds filterLiveData with the current filter before the list source is built from it.
    viewModel.filterLiveData.value = viewModel.filter

    viewModel.proficienciesLiveData =
        ArmorProficiencyDataSource.observeByFilter(viewModel.filterLiveData)

    val proficiencyObserver = ArmorProficiencyObserver(adapter)
    // Observed with this fragment as owner, so updates stop once its lifecycle is destroyed.
    viewModel.proficienciesLiveData.observe(this, proficiencyObserver)

    val languages = ArrayAdapter.createFromResource(
        context,
        R.array.languages,
        R.layout.spinner_item
    )
    binding.spinner.adapter = languages
    // The index selects into the same R.array.languages that the listener below reads, so position
    // and language string stay in step.
    binding.spinner.setSelection(AppSettings.languageIndex)
    binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int,
        id: Long
      ) {
        val language = resources.getStringArray(R.array.languages)[position]
        viewModel.filter.language = language

        // The same filter object is mutated and then assigned again; that assignment is what
        // notifies the list source of the change.
        viewModel.filterLiveData.value = viewModel.filter
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
        //just nothing.
      }
    }

    binding.itemList.layoutManager = layoutManager
    binding.itemList.adapter = adapter
    binding.itemList.addItemDecoration(
        DividerItemDecoration(
            context,
            layoutManager.orientation
        )
    )

    binding.iconButton.setOnClickListener { dismiss() }

    builder.setView(binding.root)
    builder.setNeutralButton(R.string.create) { _, _ ->
      AppUtils.startActivityWithOptions(context!!, AddEditArmorProficiencyActivity::class.java)
    }

    return builder.create()
  }
}
