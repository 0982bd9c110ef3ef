/*
 * Builds a dialog that lists spells a character can add, filtered by spell level, class and
 * language. The level comes from the arguments set by newInstance, and the starting class comes
 * from the target fragment's CharacterSpellsViewModel. Each spinner change writes into the single
 * addSpellFilter object and re-posts it to spellsFilterLiveData. That LiveData feeds both the
 * spell search and the class query. Their observers push spell rows into the RecyclerView adapter
 * and rebuild the class spinner entries.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import site.com.br.rpg.activities.AddEditSpellActivity
import site.com.br.rpg.binding.SpellsBinding
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterSpellsFragment
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.AddSpellVO
import site.com.br.rpg.adapters.SpellAdapter
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel
import site.com.br.rpg.viewmodels.SpellsViewModel

class AddSpellDialogFragment : DialogFragment() {

    /**
     * Forwards each non-null spell list to the adapter; a null emission leaves the rows already
     * shown.
     */
    private class SpellListObserver(private val adapter: SpellAdapter) : Observer<List<AddSpellVO>> {

        override fun onChanged(list: List<AddSpellVO>?) {
            updateSpells(list)
        }

        private fun updateSpells(spells: List<AddSpellVO>?) {
            spells?.let { adapter.updateList(it) }
        }
    }

    companion object {
        /**
         * Stores the level under the same key that onCreateDialog reads back, so the level stays
         * with the fragment's arguments.
         */
        fun newInstance(spellLevel: Int): AddSpellDialogFragment {
            val fragment = AddSpellDialogFragment()
            val args = Bundle()
            args.putInt("site.com.br.rpg.dialogs.AddSpellDialogFragment.SpellLevel", spellLevel)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Maps spinner positions onto classeList, whose names are followed by one extra "all" entry.
     * With 3 classes, positions 0 to 2 set that class's uuid, and position 3 sets classe to an
     * empty string. If classeList is still empty, a selection changes nothing.
     */
    private class ClassSelectedListener(private val viewModel: SpellsViewModel) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position < viewModel.classeList.size) {
                viewModel.addSpellFilter.classe = viewModel.classeList[position].uuid
                // Reassigns the same filter object so that observers of the LiveData run again,
                // even though only a field changed.
                viewModel.spellsFilterLiveData.value = viewModel.addSpellFilter
            } else if (viewModel.classeList.isNotEmpty()) {
                viewModel.addSpellFilter.classe = ""
                viewModel.spellsFilterLiveData.value = viewModel.addSpellFilter
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = activity!!.layoutInflater
        val context: Context = activity!!
        val builder = ThemedAlertDialog(context)
        val binding = DataBindingUtil.inflate<SpellsBinding>(layoutInflater, R.layout.dialog_fragment_add_spell, null, false)
        val layoutManager = LinearLayoutManager(context)
        val viewModel = ViewModelProviders.of(this).get(SpellsViewModel::class.java)

        // CharacterSpellsFragment must be the dialog's target; any other target throws
        // ClassCastException here.
        val parent = targetFragment as CharacterSpellsFragment
        val parentViewModel = ViewModelProviders.of(parent).get(CharacterSpellsViewModel::class.java)
        viewModel.setCharacterSpellsViewModel(parentViewModel)

        binding.viewModel = viewModel

        // The level falls back to 0 when the argument is missing.
        viewModel.addSpellFilter.level = arguments!!.getInt("site.com.br.rpg.dialogs.AddSpellDialogFragment.SpellLevel", 0)
        // Starts from the parent's selected class, or an empty class when the parent has none.
        viewModel.addSpellFilter.classe = parentViewModel.classeValue?.uuid ?: ""

        val adapter = SpellAdapter(layoutInflater, this)
        // Seeds the filter before the searches are built from the LiveData, so they start from the
        // level and class set above.
        viewModel.spellsFilterLiveData.value = viewModel.addSpellFilter
        viewModel.setAddSpells(SpellDataSource.searchAddSpells(viewModel.spellsFilterLiveData))
        viewModel.getAddSpells()?.observe(this, SpellListObserver(adapter))

        val languageAdapter = ArrayAdapter.createFromResource(this.context, R.array.languages, R.layout.spinner_item)
        binding.secondSpinner.adapter = languageAdapter
        // Starts on the saved language index; the listener reads the language at the chosen
        // position from the same R.array.languages that fills the spinner.
        binding.secondSpinner.setSelection(AppSettings.getLanguageIndex())
        binding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = this@AddSpellDialogFragment.resources.getStringArray(R.array.languages)[position]
                viewModel.addSpellFilter.language = language
                viewModel.spellsFilterLiveData.value = viewModel.addSpellFilter
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Backed directly by viewModel.spellNames; that list is changed in place below, and
        // notifyDataSetChanged refreshes the spinner.
        val adapterClass = ArrayAdapter(this.context!!, R.layout.spinner_item, viewModel.spellNames)

        viewModel.classesLiveData = ClassDataSource.getClassesBySpell(viewModel.spellsFilterLiveData)
        viewModel.classesLiveData.observe(this, object : Observer<List<Classe>> {
            override fun onChanged(list: List<Classe>?) {
                // Rebuilds only when the first class uuid differs from the current list. A
                // repeated query that returns the same first class therefore does not reset the
                // entries or the selection.
                if(list != null && viewModel.classeList.firstOrNull()?.uuid != list.firstOrNull()?.uuid) {
                    viewModel.classeList = list
                    viewModel.spellNames.clear()
                    viewModel.spellNames.addAll(list.map { it.name })
                    // The appended "all" entry lands at index classeList.size, the position
                    // ClassSelectedListener treats as no class.
                    viewModel.spellNames.add(getString(R.string.all))
                    adapterClass.notifyDataSetChanged()
                    // Selects the parent's class by name when it has one, otherwise the trailing
                    // "all" entry at size - 1.
                    if(parentViewModel.classeValue != null) {
                        val newSelection = viewModel.spellNames.indexOf(parentViewModel.classeValue?.name)
                        binding.firstSpinner.setSelection(newSelection)
                    } else {
                        binding.firstSpinner.setSelection(viewModel.spellNames.size - 1)
                    }
                }
            }
        })
        binding.firstSpinner.adapter = adapterClass
        // Selection changes, including those made by the class observer, go through this listener,
        // which re-posts the filter.
        binding.firstSpinner.onItemSelectedListener = ClassSelectedListener(viewModel)

        val dividerItemDecoration = DividerItemDecoration(this.context, layoutManager.orientation)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        builder.setView(binding.root)
        // Create opens the spell editor activity, while closeButton below only dismisses the
        // dialog.
        builder.setNeutralButton(R.string.create, { _: DialogInterface, _: Int ->
            AppUtils.startActivityWithOptions(this.context!!, AddEditSpellActivity::class.java)
        })
        builder.setPositiveButton(R.string.close, null)
        binding.closeButton.setOnClickListener({
            dismiss()
        })

        return builder.create()
    }
}
