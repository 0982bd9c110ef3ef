/*
 * Builds a dialog listing weapon proficiencies, filtered by a language spinner. The dialog's own
 * WeaponProficiencyViewModel first gets the target's CharacterSpecializationsViewModel. Its
 * textFilter is then published through filterLiveData, which
 * WeaponProficiencyDataSource.filterLive turns into weaponProficiencies for the adapter. Each
 * spinner change edits textFilter in place and republishes it. The positive button opens the
 * create screen, and the image button dismisses the dialog.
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
import site.com.br.rpg.activities.AddEditWeaponProficiencyActivity
import site.com.br.rpg.adapters.WeaponProficiencyAdapter
import site.com.br.rpg.binding.WeaponProficiencyBinding
import site.com.br.rpg.datasources.WeaponProficiencyDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel
import site.com.br.rpg.viewmodels.WeaponProficiencyViewModel

/**
 * Lists weapon proficiencies filtered by language. It needs a target fragment whose
 * CharacterSpecializationsViewModel receives the picks; without a target the !! throws.
 */
class WeaponProficiencyDialog : BaseDialogFragment<WeaponProficiencyBinding>() {

    override val layoutId: Int
        get() = R.layout.dialog_fragment_weapon_proficiency

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the dialog built from builder below is returned; the base call's result is unused.
        super.onCreateDialog(savedInstanceState)
        val characterModel = ViewModelProviders.of(targetFragment!!).get(CharacterSpecializationsViewModel::class.java)
        val model = ViewModelProviders.of(this).get(WeaponProficiencyViewModel::class.java)
        model.characterSpecializations = characterModel
        binding.viewModel = model
        val adapter = WeaponProficiencyAdapter(inflater, this)

        // Weapon proficiencies list
        model.filterLiveData.value = model.textFilter
        // filterLiveData holds textFilter before filterLive receives it, so it already has a value
        // when handed over. Observing with this dialog as owner stops updates once the dialog is
        // destroyed.
        model.weaponProficiencies = WeaponProficiencyDataSource.filterLive(model.filterLiveData)
        model.weaponProficiencies.observe(this, WeaponProficienciesObserver(adapter))

        // Language spinner
        val languageAdapter = ArrayAdapter.createFromResource(context, R.array.languages, R.layout.spinner_item)
        binding.spinner.adapter = languageAdapter
        // AppSettings.languageIndex sets the starting position and must be in range for the
        // languages array.
        binding.spinner.setSelection(AppSettings.languageIndex)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner's adapter and this lookup read the same languages array, so each
                // position maps to the string shown.
                val language = resources.getStringArray(R.array.languages)[position]
                model.textFilter.language = language
                // Republishing the same changed object still notifies observers, because
                // LiveData.setValue does not compare values.
                model.filterLiveData.value = model.textFilter
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        // Recycler view
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        // Close Button
        binding.imageButton.setOnClickListener { dismiss() }

        builder.setView(binding.root)
        // context!! throws if the dialog is detached when the button is pressed.
        builder.setPositiveButton(R.string.create) { _, _ -> AppUtils.startActivityWithOptions(context!!, AddEditWeaponProficiencyActivity::class.java) }
        return builder.create()
    }

    private class WeaponProficienciesObserver internal constructor(private val adapter: WeaponProficiencyAdapter) : Observer<List<WeaponProficiency>> {
        override fun onChanged(list: List<WeaponProficiency>?) {
            // A null list is ignored, leaving the current rows.
            if (list != null) {
                adapter.updateList(list)
            }
        }
    }
}
