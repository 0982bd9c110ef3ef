/*
 * Shows a screen for editing a race feature. A coroutine first resolves the feature and race ids
 * passed in the intent, then lays out the view. The view model's LiveData drives the toolbar title
 * and two spinners. RaceListObserver fills the race spinner from a race query keyed by
 * filterLiveData, and the two selection listeners write the chosen race or language back into the
 * view model and feature. Picking a language also saves the feature and re-runs the race query
 * filtered by that language, and the btnSave button opens a delete confirmation.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AddEditRaceFeatureBinding
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.datasources.RaceFeatureDataSource
import site.com.br.rpg.models.Race
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.customs.BaseSpinner
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditRaceFeatureViewModel
import site.com.br.rpg.demo.R

class AddEditRaceFeatureActivity: BaseActivity() {

    private var viewModel: AddEditRaceFeatureViewModel? = null
    private lateinit var binding: AddEditRaceFeatureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_race_feature)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditRaceFeatureViewModel::class.java)
        binding.viewModel = viewModel

        // Missing extras fall back to empty strings; this is a var because the coroutine replaces
        // it with the id that RaceFeatureDataSource.exist resolves.
        var featureId = intent.getStringExtra("site.com.br.rpg.activities.AddEditRaceFeatureActivity.UUID") ?: ""
        val raceId = intent.getStringExtra("site.com.br.rpg.activities.AddEditRaceFeatureActivity.RACE_UUID") ?: ""

        // Loads the feature (or waits for a new one) and the race, then refreshes the filter
        GlobalScope.launch {
            val model = viewModel ?: return@launch
            featureId = RaceFeatureDataSource.exist(featureId).await()
            // A non-blank resolved id loads that feature through query. Otherwise choices is wired
            // to queryObserver, which is done inside runOnUiThread because LiveData.observe must
            // be called on the main thread.
            if (featureId.isNotBlank()) {
                model.query.postValue(featureId)
            } else runOnUiThread {
                model.choices.observe(this@AddEditRaceFeatureActivity, model.queryObserver)
            }

            // raceId is stored before the filter is posted, so a race list produced by that filter
            // can be matched against it by RaceListObserver.
            model.raceId = RaceDataSource.exist(raceId).await()

            model.filterLiveData.postValue(model.textFilter)
        }

        // Shadows the nullable property with a non-null local; if it is null, none of the
        // observers or listeners below are attached.
        val viewModel = this.viewModel ?: return

        viewModel.filteredName.observe(this, Observer { name ->
            if (name != null) {
                setToolbarTitle(name, R.string.create_or_edit_race_feature, true)
            }
        })

        viewModel.featureLiveData.observe(this, viewModel.featureObserver)

        // Second observer on the same LiveData: it uppercases the feature's language and looks it
        // up in the languages array to select the language spinner; LanguageSelectedListener
        // lowercases the entry back when storing it.
        viewModel.featureLiveData.observe(this, Observer {
            it?:return@Observer

            val languages = resources.getStringArray(R.array.languages)
            binding.spinnerOptions.setSelection(languages.indexOf(it.language.toUpperCase()))

            val spinnerRace: BaseSpinner = binding.spinnerType
            spinnerRace.adapter
        })

        // The adapter reads featureNames directly, and RaceListObserver refills that list in place
        // and then calls notifyDataSetChanged.
        val adapter = ArrayAdapter<String>(this, R.layout.spinner_item, viewModel.featureNames)
        // racesLiveData must be assigned here, before it is observed on the next line.
        viewModel.racesLiveData = RaceDataSource.observeByText(viewModel.filterLiveData)
        viewModel.racesLiveData.observe(this, RaceListObserver(viewModel, adapter, this))

        binding.spinnerType.adapter = adapter

        binding.spinnerType.onItemSelectedListener = RaceSelectedListener(viewModel)

        val langAdapter = ArrayAdapter.createFromResource(this, R.array.languages, R.layout.spinner_item)
        binding.spinnerOptions.adapter = langAdapter
        // The initial selection comes from AppSettings. LanguageSelectedListener only saves when
        // this code differs from the feature's stored language.
        binding.spinnerOptions.setSelection(AppSettings.getLanguageIndex())
        binding.spinnerOptions.onItemSelectedListener = LanguageSelectedListener(viewModel, this)

        binding.btnSave.setOnClickListener(DeleteClickListener(viewModel, this))

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }

    /**
     * Mirrors each emitted race list into the view model's raceList and featureNames, keeping both
     * in the same order as the spinner rows.
     */
    class RaceListObserver(private val viewModel: AddEditRaceFeatureViewModel, private val adapter: ArrayAdapter<*>, private val activity: AddEditRaceFeatureActivity): Observer<List<Race>> {
        override fun onChanged(raceList: List<Race>?) {
            raceList?:return

            val oldList = viewModel.raceList
            viewModel.raceList = raceList

            viewModel.featureNames.clear()
            viewModel.featureNames.addAll(raceList.map { it.name })
            adapter.notifyDataSetChanged()

            // On the first load, select the stored race or fall back to the first one
            if (oldList.isEmpty()) {
                val list: List<Race> = viewModel.raceList
                val lastIndex: Int = list.indexOfLast { feature ->
                    feature.uuid == viewModel.raceId
                }
                if (lastIndex > -1) {
                    activity.binding.spinnerType.setSelection(lastIndex)
                    viewModel.raceId = viewModel.raceList[lastIndex].uuid
                } else if (list.isNotEmpty()) {
                    viewModel.raceId = viewModel.raceList.first().uuid
                }
            }
        }

    }

    class LanguageSelectedListener(private val viewModel: AddEditRaceFeatureViewModel, private val activity: AddEditRaceFeatureActivity): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val code = activity.resources.getStringArray(R.array.languages)[position].toLowerCase()
            // Because of this check, a selection that repeats the stored code neither saves the
            // feature nor re-queries the races.
            if (viewModel.feature.language != code) {
                viewModel.feature.language = code
                viewModel.autoSave()
                // The race query is re-filtered by the new language by posting the shared
                // textFilter again.
                viewModel.textFilter.language = code
                viewModel.filterLiveData.postValue(viewModel.textFilter)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    class DeleteClickListener(private val viewModel: AddEditRaceFeatureViewModel, private val activity: AddEditRaceFeatureActivity): View.OnClickListener {
        override fun onClick(view: View) {
            val msg = ThemedAlertDialog(activity)
            msg.setMessage(R.string.delete_confirmation)
            // Only the positive button deletes the current feature, and the screen closes right
            // after.
            msg.setPositiveButton(R.string.delete) { _, _ ->
                RaceFeatureDataSource.delete(viewModel.feature)
                activity.finish()
            }
            msg.setNegativeButton(R.string.close, null)
            msg.create().show()
        }

    }

    class RaceSelectedListener(private val viewModel: AddEditRaceFeatureViewModel): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // position indexes raceList directly; this relies on the spinner rows being built from
            // that same list in RaceListObserver.
            val selectedRace = viewModel.raceList[position]
            viewModel.raceId = selectedRace.uuid
            viewModel.feature.race = selectedRace.uuid
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}
