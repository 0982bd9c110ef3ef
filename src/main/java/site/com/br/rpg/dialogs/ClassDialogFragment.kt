/*
 * Lets the user browse classes for a character, filtered by language, and open the screen that
 * creates a class. The dialog's own ClassViewModel receives the target fragment's
 * CharacterStatusViewModel and a copy of its classes, then gets a class list from ClassDataSource
 * built on the text-filter LiveData. Changing the language spinner edits the filter object and
 * reassigns it to that LiveData, and each non-null result replaces the adapter's list.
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
import site.com.br.rpg.activities.AddEditClassActivity
import site.com.br.rpg.adapters.ClassAdapter
import site.com.br.rpg.binding.ClassViewBinding
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterStatusViewModel
import site.com.br.rpg.viewmodels.ClassViewModel

class ClassDialogFragment : BaseDialogFragment<ClassViewBinding>() {

    override val layoutId = R.layout.dialog_fragment_class

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val statusViewModel = ViewModelProviders.of(this.targetFragment!!).get(CharacterStatusViewModel::class.java)
        // Scoped to this dialog fragment rather than to the target, so it is kept across
        // recreation of this fragment but is not shared with the status screen.
        val viewModel = ViewModelProviders.of(this).get(ClassViewModel::class.java)
        viewModel.setStatusViewModel(statusViewModel)
        binding.viewModel = viewModel

        val adapter = ClassAdapter(inflater, this)

        // Seeds the filter LiveData with the current filter before that LiveData is handed to
        // searchClassesByText.
        viewModel.getTextFilterLiveData().value = viewModel.getTextFilter()
        // Cleared first because the ViewModel can outlive a previous run of onCreateDialog, where
        // addAll alone would add the character's classes twice.
        viewModel.characterClasses.clear()
        viewModel.characterClasses.addAll(statusViewModel.classes)

        viewModel.setClassesLiveData(ClassDataSource.searchClassesByText(viewModel.getTextFilterLiveData()))
        viewModel.getClassesLiveData().observe(this, Observer { items -> if (items != null) adapter.updateList(items) })

        val languageAdapter = ArrayAdapter.createFromResource(context, R.array.languages, R.layout.spinner_item)
        binding.spinner.adapter = languageAdapter
        binding.spinner.setSelection(AppSettings.getLanguageIndex())
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes the same languages array the spinner adapter was built
                // from, so spinner item 2 is entry 2 here; the filter is mutated in place and
                // reassigned, since setValue notifies observers even when given the same instance.
                val languages = resources.getStringArray(R.array.languages)
                viewModel.getTextFilter().language = languages[position]
                viewModel.getTextFilterLiveData().value = viewModel.getTextFilter()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        builder.setView(binding.root)

        // Opens the class editor; the alert dialog closes itself after the button click.
        builder.setNeutralButton(R.string.create, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                AppUtils.startActivityWithOptions(context!!, AddEditClassActivity::class.java)
            }
        })

        binding.imageButton.setOnClickListener { dismiss() }

        return builder.create()
    }

}
