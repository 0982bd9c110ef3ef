/*
 * Builds the equipment picker as an alert dialog. It shows a list of equipment narrowed by a type
 * spinner and a language spinner. Both spinners write into one shared filter object and republish
 * it through filterLiveData. The data source turns that LiveData into equipmentsLiveData, and the
 * observer hands each new list to both the view model and the adapter. Picks reach the target's
 * CharacterEquipmentsViewModel only when the negative button runs addSelectedEquipments; the
 * positive button opens the create screen instead.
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
import site.com.br.rpg.activities.AddEditEquipmentActivity
import site.com.br.rpg.adapters.AddEquipmentAdapter
import site.com.br.rpg.binding.AddEquipmentsBinding
import site.com.br.rpg.datasources.EquipmentDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterEquipmentsFragment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEquipmentsViewModel
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

/**
 * Lets the user pick equipment for a character. It must be shown with
 * CharacterEquipmentsFragment as its target, because the target is cast to that type below and any
 * other target throws.
 */
class AddEquipmentDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the dialog is not attached to an activity when it is built.
        val inflater = activity!!.layoutInflater
        val context: Context = activity!!
        val builder = ThemedAlertDialog(context)
        val binding = DataBindingUtil.inflate<AddEquipmentsBinding>(inflater, R.layout.dialog_fragment_add_equipment, null, false)
        val layoutManager = LinearLayoutManager(activity)

        val model = ViewModelProviders.of(this).get(AddEquipmentsViewModel::class.java)
        // Scoped to the target fragment rather than this dialog, so equipment added here reaches
        // the same CharacterEquipmentsViewModel the character screen reads.
        val characterViewModel = ViewModelProviders.of(targetFragment as CharacterEquipmentsFragment).get(CharacterEquipmentsViewModel::class.java)
        // The link is set before any list, spinner or button listener exists, so the view model
        // already holds the character's view model when the user first acts.
        model.equipmentsViewModel = characterViewModel
        binding.viewModel = model
        val adapter = AddEquipmentAdapter(inflater, this)

        // Equipments
        model.filterLiveData.value = model.filter
        // filterLiveData is given the current filter just before it is passed in, so it already
        // holds a value when the data source receives it. The result is observed with this dialog
        // as lifecycle owner, so updates stop when the dialog is destroyed.
        model.equipmentsLiveData = EquipmentDataSource.filterEquipment(model.filterLiveData, model.equipmentMap)
        model.equipmentsLiveData?.observe(this, EquipmentsObserver(model, adapter))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(DividerItemDecoration(this.context, layoutManager.orientation))

        // Type spinner
        val typesAdapter = ArrayAdapter.createFromResource(this.context, R.array.equipments_types, R.layout.spinner_item)
        binding.secondSpinner.adapter = typesAdapter
        binding.secondSpinner.onItemSelectedListener = EquipmentTypeListener(model)

        binding.firstSpinner.adapter = ArrayAdapter.createFromResource(this.context, R.array.languages, R.layout.spinner_item)
        // AppSettings.languageIndex must be a valid position in the languages array that
        // onItemSelected reads back.
        binding.firstSpinner.setSelection(AppSettings.languageIndex)
        binding.firstSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val language = resources.getStringArray(R.array.languages)[position]
                model.filter.language = language
                // The same filter instance is changed and set again. LiveData.setValue notifies
                // observers even when the reference is unchanged, so observers of filterLiveData
                // see the new language.
                model.filterLiveData.value = model.filter
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Buttons
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.create) { _, _ -> AppUtils.startActivityWithOptions(this.context!!, AddEditEquipmentActivity::class.java)}
        // The negative button commits the picked items through addSelectedEquipments, and
        // AlertDialog buttons dismiss the dialog after their listener runs.
        builder.setNegativeButton(R.string.add_equipment, AddEquipmentClickListener(model))
        // addButton only closes the dialog and commits nothing.
        binding.addButton.setOnClickListener { dismiss() }
        return builder.create()
    }

    private class EquipmentsObserver internal constructor(private val model: AddEquipmentsViewModel, private val adapter: AddEquipmentAdapter): Observer<List<AddEquipmentVO>> {
        override fun onChanged(list: List<AddEquipmentVO>?) {
            if (list != null) {
                // The view model and the adapter both get the same list. A null emission changes
                // neither of them.
                model.setEquipments(list)
                adapter.updateList(list)
            }
        }
    }

    private class EquipmentTypeListener internal constructor(private val model: AddEquipmentsViewModel) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The spinner position indexes EquipmentType.values() directly. The entries in
            // equipments_types must therefore follow the enum's declaration order, and there must
            // be no more entries than enum values.
            model.filter.type = EquipmentType.values()[position]
            model.filterLiveData.value = model.filter
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    private class AddEquipmentClickListener internal constructor(private val model: AddEquipmentsViewModel) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            model.addSelectedEquipments()
        }
    }
}
