/*
 * Lets the user browse class features, filtered by language and by class, and open the screen that
 * creates a feature. One filter object in the dialog's ClassFeatureViewModel feeds filterLiveData,
 * which drives two queries: the feature list from ClassFeatureDataSource and the class list from
 * ClassDataSource. Both spinners edit that filter and reassign it to the LiveData, and the class
 * spinner's entries are rebuilt each time the class query emits. The target fragment's
 * CharacterSpecializationsViewModel supplies the character's classes, which are used to preselect
 * a class and to prefill the create screen.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import site.com.br.rpg.activities.AddEditClassFeatureActivity
import site.com.br.rpg.adapters.ClassFeatureAdapter
import site.com.br.rpg.binding.ClassFeatureBinding
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel
import site.com.br.rpg.viewmodels.ClassFeatureViewModel

class ClassFeatureDialogFragment : BaseDialogFragment<ClassFeatureBinding>() {

    override val layoutId = R.layout.dialog_fragment_class_feature

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val parentViewModel = ViewModelProviders.of(this.targetFragment!!).get(
                CharacterSpecializationsViewModel::class.java)
        val viewModel = ViewModelProviders.of(this).get(ClassFeatureViewModel::class.java)

        viewModel.specializationsViewModel = parentViewModel
        binding.viewModel = viewModel

        val adapter = ClassFeatureAdapter(inflater, this)

        // Seeded before either query is built on filterLiveData.
        viewModel.filterLiveData.value = viewModel.filter
        viewModel.classFeaturesLiveData = ClassFeatureDataSource.findByFilter(viewModel.filterLiveData)
        viewModel.classFeaturesLiveData.observe(this, Observer { list ->
            if (list != null) adapter.updateList(list) })

        val languageAdapter = ArrayAdapter.createFromResource(context, R.array.languages,
                R.layout.spinner_item)

        binding.secondarySpinner.adapter = languageAdapter
        binding.secondarySpinner.setSelection(AppSettings.getLanguageIndex())
        binding.secondarySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long) {
                val languages = resources.getStringArray(R.array.languages)
                viewModel.filter.language = languages[position]
                viewModel.filterLiveData.value = viewModel.filter
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The adapter keeps a reference to classNames, so the observer below changes that list in
        // place and never replaces it, or the spinner would not see the new names.
        val classNamesAdapter = ArrayAdapter(context, R.layout.spinner_item, viewModel.classNames)
        viewModel.classesLiveData = ClassDataSource.getClassesByFeature(viewModel.filterLiveData)
        viewModel.classesLiveData.observe(this, Observer { list ->
            if (list != null) {
                // Kept so the first load, when old is still empty, can be told apart from later
                // emissions that must not override the user's choice.
                val old = viewModel.classes
                viewModel.classes = list
                viewModel.classNames.clear()
                viewModel.classNames.addAll(list.map { it.name })
                classNamesAdapter.notifyDataSetChanged()
                // On first load, preselect the character's most recent class
                if (old.isEmpty() && viewModel.specializationsViewModel?.parentViewModel?.classes!!.isNotEmpty()) {
                    val classe = viewModel.specializationsViewModel?.parentViewModel?.classes?.last()?.classe
                    val index = viewModel.classes.indexOf(classe)
                    if (index > -1) binding.spinner.setSelection(index)
                }
            }
        })

        binding.spinner.adapter = classNamesAdapter
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long) {
                // The position lines up with viewModel.classes because classNames is mapped from
                // that same list in the same order.
                viewModel.filter.classe = viewModel.classes[position].uuid
                viewModel.filterLiveData.value = viewModel.filter
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        binding.imageButton.setOnClickListener { dismiss() }

        builder.setView(binding.root)

        builder.setNeutralButton(R.string.create, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // When the character has classes, the uuid of the last one is passed as an extra;
                // with no classes the intent carries no extra.
                AppUtils.startActivityWithOptions(context!!, AddEditClassFeatureActivity::class.java,
                        { intent: Intent ->
                            val statusViewModel = viewModel.specializationsViewModel!!.parentViewModel

                            if (statusViewModel!!.classes.isNotEmpty()) {
                                val clazz = viewModel.specializationsViewModel!!.parentViewModel!!.classes.last().classe
                                intent.putExtra("site.com.br.rpg.activities.AddEditClassFeatureActivity.CLASS_UUID", clazz?.uuid)
                            }
                        })
            }
        })

        return builder.create()
    }
}
