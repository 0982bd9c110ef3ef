/*
 * Edits one race: binds AddEditRaceViewModel to the layout, resolves the intent id on a background
 * coroutine, then registers the name and race observers and wires the language spinner and
 * buttons. When the data source returns a non-blank id, it is posted as the parent id. Otherwise
 * the choices LiveData is observed, and this happens on the UI thread because observers must be
 * added there.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AddEditRaceBinding
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.AddEditRaceViewModel

class AddEditRaceActivity : BaseActivity() {
    private var viewModel: AddEditRaceViewModel? = null
    private lateinit var binding: AddEditRaceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_race)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditRaceViewModel::class.java)
        binding.viewModel = viewModel

        // Unlike the feat editor, a missing extra is passed on as null.
        val id = this.intent.getStringExtra("site.com.br.rpg.activities.AddEditRaceActivity.UUID")

        // Resolve the id through the data source, then either select it or watch the choices
        GlobalScope.launch {
            val newId = RaceDataSource.exist(id).await()
            if (newId.isNotBlank() == true) {
                viewModel!!.parentViewModel.postValue(newId)
            } else runOnUiThread {
                viewModel!!.choices.observe(this@AddEditRaceActivity, viewModel!!.queryObserver)
            }
        }

        val model = viewModel ?: return

        // Each non-null filtered name becomes the toolbar title, together with the create-or-edit
        // string.
        model.filteredName.observe(this, Observer { text ->
            if (text != null) setToolbarTitle(text, R.string.create_or_edit_race, true)
        })

        model.raceResult.observe(this, model.raceObserver)

        // Starts on the app language, as the other editors do; the first pick otherwise reads "PT".
        binding.spinnerOptions.setSelection(AppSettings.languageIndex)
        // The listener saves only when the chosen language differs from the race's current one.
        binding.spinnerOptions.onItemSelectedListener = RaceLanguageSelectListener(model, this)

        binding.btnSave.setOnClickListener(RaceDeleteClickListener(model, this))

        binding.btnClose.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }
}
