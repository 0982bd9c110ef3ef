/*
 * Shows a dialog that lists race features, narrowed by a language spinner and a race spinner. Both
 * spinners edit one shared filter object in RaceFeatureViewModel and repost it to
 * addRaceFeatureFilterLiveData. The feature list and the race list are both built from that live
 * data, so each post can refresh the RecyclerView and the race spinner. The race spinner's names
 * are copied from the same list that RaceSpinnerListener indexes by position, so the two stay
 * aligned. A target fragment must be set before the dialog is created.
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
import site.com.br.rpg.activities.AddEditRaceFeatureActivity
import site.com.br.rpg.adapters.RaceFeatureAdapter
import site.com.br.rpg.binding.RaceFeatureBinding
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.datasources.RaceFeatureDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Race
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel
import site.com.br.rpg.viewmodels.RaceFeatureViewModel

class RaceFeatureDialog : BaseDialogFragment<RaceFeatureBinding>() {

    override val layoutId = R.layout.dialog_fragment_race_feature

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        super.onCreateDialog(savedInstanceState)

        // Throws NullPointerException if the dialog is shown without a target fragment.
        val ownerFragment = this.targetFragment!!
        // Obtained through the target fragment (the tab that opened this dialog), so this is the instance
        // that holds the character, unlike the dialog-scoped view model below.
        val specializationsViewModel = ViewModelProviders.of(ownerFragment).get(CharacterSpecializationsViewModel::class.java)

        // Scoped to this dialog; it is bound to the layout so binding expressions can read it.
        val viewModel = ViewModelProviders.of(this).get(RaceFeatureViewModel::class.java).also {
            it.setSpecializationsViewModel(specializationsViewModel)
            binding.viewModel = it
        }

        val adapter = RaceFeatureAdapter(inflater, this)

        // Seeds the filter stream with the current filter, so the data sources derived from it
        // below have a starting value; postValue delivers it later on the main thread.
        viewModel.addRaceFeatureFilterLiveData.run {
            postValue(viewModel.raceFeatureFilter)
        }

        // Derived from the filter live data, so each filter post yields a new filtered list, which
        // RaceFeatureObserver pushes into the adapter.
        viewModel.setRaceFeaturesLiveData(RaceFeatureDataSource.getFilteredFeatures(viewModel.addRaceFeatureFilterLiveData))
        viewModel.getRaceFeaturesLiveData().observe(this, RaceFeatureObserver(adapter))

        val raceLanguageAdapter = ArrayAdapter.createFromResource(requireContext(), R.array.languages, R.layout.spinner_item)
        binding.spinnerClass.adapter = raceLanguageAdapter
        binding.spinnerClass.setSelection(AppSettings.languageIndex)
        binding.spinnerClass.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes the same string array the spinner adapter was built from, so
                // the text matches the shown item; the shared filter is mutated in place and the
                // same object is reposted.
                val language = resources.getStringArray(R.array.languages)[position]
                viewModel.raceFeatureFilter.language = language
                viewModel.addRaceFeatureFilterLiveData.run {
                    postValue(viewModel.raceFeatureFilter)
                }
            }
        }

        // The adapter keeps a reference to raceFeatureNames, so the observer below refills that
        // list in place and then notifies, rather than replacing it.
        val raceSubraceAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item, viewModel.raceFeatureNames)
        viewModel.setRacesLiveData(RaceDataSource.observeByFeature(viewModel.addRaceFeatureFilterLiveData))
        viewModel.getRacesLiveData().observe(this, object: Observer<List<Race>?>{
            override fun onChanged(list: List<Race>?) = updateRaces(list)

            private fun updateRaces(races: List<Race>?){
                races?.let {
                    // Captured before setRaces so the check below can detect the first load; if
                    // the first emission is empty, the next non-empty one still counts as first.
                    val oldList = viewModel.getRaces()
                    viewModel.setRaces(races)
                    viewModel.raceFeatureNames.clear()
                    viewModel.raceFeatureNames.addAll(races.map{ it.name })
                    raceSubraceAdapter.notifyDataSetChanged()
                    // On the first load, preselect the character's race
                    if(oldList.isEmpty()){
                        this@RaceFeatureDialog.let{dialog ->
                            val race =  viewModel.getRaces()
                            val characterRace = viewModel.parentViewModel?.characterViewModel?.race
                            // indexOf uses equals; for example, with races [A, B, C] and the
                            // character's race B, index is 1 and B is selected, which also fires
                            // RaceSpinnerListener and narrows the filter; -1 leaves the selection
                            // as is.
                            val index = race.indexOf(characterRace)
                            if(index > -1){
                                dialog.binding.spinnerSubrace.setSelection(index)
                            }
                        }
                    }
                }
            }
        })
        binding.spinnerSubrace.adapter = raceSubraceAdapter

        // Selecting a race sets the filter's race uuid and reposts the filter.
        binding.spinnerSubrace.onItemSelectedListener = RaceSpinnerListener(viewModel)

        binding.recyclerView.let{
            // layoutManager comes from the base dialog and also supplies the orientation for the
            // divider.
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addItemDecoration(DividerItemDecoration(requireContext(), layoutManager.orientation))
        }


        binding.imageButton.setOnClickListener{
            dismiss()
        }

        // The builder from the base class needs the view before create() is called.
        builder.setView(binding.root)

        // Opens the add/edit screen with the character's race as an extra; throws if
        // parentViewModel or its character is null.
        builder.setNeutralButton(R.string.create) { _, _ ->
            AppUtils.startActivityWithOptions(context = requireContext(), cls = AddEditRaceFeatureActivity::class.java,
                withIntentOptions = {
                    it.putExtra("site.com.br.rpg.activities.AddEditRaceFeatureActivity.RACE_UUID",
                        viewModel.parentViewModel!!.character!!.race)
                })
        }

        return builder.create()
    }
}
