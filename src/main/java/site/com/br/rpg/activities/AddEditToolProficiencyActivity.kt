/*
 * Hosts the screen that creates or edits one tool proficiency, with the layout bound to
 * AddEditToolProficiencyViewModel. onCreate resolves the UUID extra against
 * ToolProficiencyDataSource in a background coroutine. An existing id goes to the view model; a
 * blank result starts watching the save event instead. The language spinner and the proficiency
 * LiveData drive each other: a user pick is stored lowercased, autosaved and republished through
 * the shared filter, and loaded data reselects the spinner. Deleting happens only after a
 * confirmation dialog.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AddEditToolProficiencyBinding
import site.com.br.rpg.datasources.ToolProficiencyDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditToolProficiencyViewModel

class AddEditToolProficiencyActivity: BaseActivity() {
    private var viewModel: AddEditToolProficiencyViewModel? = null
    private lateinit var binding: AddEditToolProficiencyBinding

    class LanguageSpinnerListener(private val model: AddEditToolProficiencyViewModel,
                                  private val activity: AddEditToolProficiencyActivity): AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(parent: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
            // Position indexes the same languages array the adapter is built from, and the entry
            // is lowercased before storing, so an entry such as "EN" is kept as "en".
            val language = activity.resources.getStringArray(R.array.languages)[position].toLowerCase()

            // Skips saving when the pick already matches, so a selection pushed from loaded data
            // does not trigger another autosave.
            if (model.getCurrentProficiency().language != language) {
                model.getCurrentProficiency().language = language
                model.autoSave()

                // The filter object is changed in place and then reassigned to languageFilter so
                // that its observers receive the new language.
                model.filter.language = language
                model.languageFilter.value = model.filter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_tool_proficiency)

        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditToolProficiencyViewModel::class.java)

        binding.viewModel = viewModel

        // A missing extra becomes an empty string, which checkExists resolves before the screen
        // picks between editing and creating.
        var id = intent.getStringExtra("site.com.br.rpg.activities.AddEditToolProficiencyActivity.UUID") ?: ""

        GlobalScope.launch {
            if (viewModel != null) {
                // The await suspends on a background thread, so results leave through postValue
                // and runOnUiThread, because LiveData.observe must be called on the main thread.
                id = ToolProficiencyDataSource.checkExists(id).await()

                if (!id.isBlank()) {
                    viewModel!!.parentViewModel.postValue(id)
                } else
                    runOnUiThread { viewModel!!.saveEvent.observe(this@AddEditToolProficiencyActivity, viewModel!!.nameObserver) }

                viewModel!!.languageFilter.postValue(viewModel!!.filter)
            }
        }

        if (viewModel != null) {
            viewModel!!.proficiencyName.observe(this, Observer {
                if (it != null) {
                    setToolbarTitle(it, R.string.create_or_edit_tool_proficiency, true)
                }
            })

            viewModel!!.proficiencyData.observe(this, viewModel!!.proficiencyObserver)

            viewModel!!.proficiencyData.observe(this, Observer {
                if (it != null) {
                    val languages = resources.getStringArray(R.array.languages)
                    // Uppercases the stored language to compare it with the array entries,
                    // reversing the listener's lowercasing.
                    val languageIndex = languages.indexOf(it.language.toUpperCase())

                    binding.classSpinner.setSelection(languageIndex)
                }
            })

            val adapter = ArrayAdapter.createFromResource(this, R.array.languages, R.layout.spinner_item)
            binding.classSpinner.adapter = adapter

            binding.classSpinner.setSelection(AppSettings.getLanguageIndex())
            binding.classSpinner.onItemSelectedListener = LanguageSpinnerListener(viewModel!!, this)

            binding.addButton.setOnClickListener(DeleteClickListener(viewModel!!, this)) //delete button click

            binding.closeButton.setOnClickListener { finish() }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs each time the activity starts, including when it returns from the background.
        UtilFirebase.showInterstitialAd(this)
    }

    class DeleteClickListener(private val model: AddEditToolProficiencyViewModel,
                              private val activity: AddEditToolProficiencyActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            val builder = ThemedAlertDialog(activity)

            builder.setMessage(R.string.delete_confirmation)
            // Deletes the view model's current proficiency, then closes the screen.
            builder.setPositiveButton(R.string.delete, DialogInterface.OnClickListener { dialog, id ->
                ToolProficiencyDataSource.delete(model.getCurrentProficiency())
                activity.finish()
            })
            builder.setNegativeButton(R.string.close, null)
            builder.create().show()
        }
    }
}
