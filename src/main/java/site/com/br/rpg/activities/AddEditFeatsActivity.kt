/*
 * Edits one feat: binds AddEditFeatsViewModel to the layout, resolves the intent id on a
 * background coroutine, and wires the language spinner, delete and close buttons to that model.
 * The coroutine posts values because it runs off the main thread, and switches to runOnUiThread to
 * add an observer, since LiveData observers must be added on the main thread. The feat LiveData
 * drives both the model's own observer and the spinner position, while FeatLanguageSelectListener
 * writes spinner picks back into the model.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.ArrayAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AbstractAddEditFeatsBinding
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.AddEditFeatsViewModel

class AddEditFeatsActivity : BaseActivity() {
    private var viewModel: AddEditFeatsViewModel? = null
    private lateinit var binding: AbstractAddEditFeatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_feats)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditFeatsViewModel::class.java)
        binding.viewModel = viewModel

        // A missing extra becomes an empty string, so exist always receives a non-null id.
        val id = this.intent.getStringExtra("site.com.br.rpg.activities.AddEditFeatsActivity.UUID") ?: ""
        // Resolve the id through the data source, then either select it or watch the errors
        GlobalScope.launch {
            // Ends the coroutine quietly if the view model was never assigned.
            val model = viewModel ?: return@launch
            val newId = FeatDataSource.exist(id).await()
            if (newId.isNotBlank()) {
                model.parentViewModel.postValue(newId)
            } else {
                runOnUiThread { model.errors.observe(this@AddEditFeatsActivity, model.textObserver) }
            }
            // Runs after either branch, so the language filter LiveData receives the current text
            // filter once the id is resolved.
            model.getLanguageFilterObserver().postValue(model.getTextFilter())
        }

        val model = viewModel ?: return

        model.formattedText.observe(this, Observer { text ->
            if (text != null) setToolbarTitle(text, R.string.create_or_edit_feats, true)
        })

        model.featSource.observe(this, model.featObserver)

        model.featSource.observe(this, Observer { feat ->
            if (feat != null) {
                val languages = resources.getStringArray(R.array.languages)
                // Stored languages are lower case while the array entries are matched in upper
                // case; for example, a feat holding "en" selects the position of "EN".
                val index = languages.indexOf(feat.language.toUpperCase())
                binding.typeSpinner.setSelection(index)
            }
        })

        val adapter = ArrayAdapter.createFromResource(this, R.array.languages, R.layout.spinner_item)
        binding.typeSpinner.adapter = adapter
        binding.typeSpinner.setSelection(AppSettings.getLanguageIndex())
        binding.typeSpinner.onItemSelectedListener = FeatLanguageSelectListener(model, this)

        binding.deleteButton.setOnClickListener(FeatDeleteClickListener(model, this))

        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }
}
