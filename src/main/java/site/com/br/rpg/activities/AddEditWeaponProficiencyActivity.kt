/*
 * Hosts the screen that creates or edits one weapon proficiency, bound to
 * AddEditWeaponProficiencyViewModel. A background coroutine checks the UUID extra with
 * WeaponProficiencyDataSource. A non-blank id is posted to parentViewModel; otherwise the name
 * observer is attached to messageLiveData on the UI thread. In both cases the filter is then
 * posted. The spinner writes the picked language into the proficiency and the filter, while
 * proficiencyLiveData moves the spinner to the stored language. The delete button asks for
 * confirmation before removing the proficiency.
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
import site.com.br.rpg.binding.AddEditWeaponProficiencyBinding
import site.com.br.rpg.datasources.WeaponProficiencyDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditWeaponProficiencyViewModel

class AddEditWeaponProficiencyActivity: BaseActivity() {
    private var viewModel: AddEditWeaponProficiencyViewModel? = null
    private lateinit var binding: AddEditWeaponProficiencyBinding

    class LanguageSpinnerListener(private val model: AddEditWeaponProficiencyViewModel,
                                  private val activity: AddEditWeaponProficiencyActivity): AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(parent: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
            // Reads the entry at the spinner position from the adapter's own array and lowercases
            // it; for example, "PT" becomes "pt".
            val language = activity.resources.getStringArray(R.array.languages)[position].toLowerCase()

            // The equality guard stops a reselection made by the proficiencyLiveData observer from
            // calling saveIfNotReady again.
            if (model.proficiency.language != language) {
                model.proficiency.language = language
                model.saveIfNotReady()

                model.filter.language = language
                // Reassigning the same mutated filter is what notifies filterLiveData observers.
                model.filterLiveData.value = model.filter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_weapon_proficiency)

        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditWeaponProficiencyViewModel::class.java)

        binding.viewModel = viewModel

        // An absent extra falls back to an empty string, and checkExists turns it into either a
        // usable id or a blank one.
        var id = intent.getStringExtra("site.com.br.rpg.activities.AddEditWeaponProficiencyActivity.UUID") ?: ""

        GlobalScope.launch {
            if (viewModel != null) {
                id = WeaponProficiencyDataSource.checkExists(id).await()

                // The coroutine runs off the main thread, which is why it uses postValue here and
                // wraps observe in runOnUiThread.
                if (!id.isBlank()) {
                    viewModel!!.parentViewModel.postValue(id)
                } else
                    runOnUiThread { viewModel!!.messageLiveData.observe(this@AddEditWeaponProficiencyActivity, viewModel!!.nameObserver) }

                viewModel!!.filterLiveData.postValue(viewModel!!.filter)
            }
        }

        if (viewModel != null) {
            viewModel!!.nameLiveData.observe(this, Observer {
                if (it != null) {
                    setToolbarTitle(it, R.string.create_or_edit_weapon_proficiency, true)
                }
            })

            // Two observers watch proficiencyLiveData: the view model's own observer and the
            // spinner sync below.
            viewModel!!.proficiencyLiveData.observe(this, viewModel!!.proficiencyObserver)

            viewModel!!.proficiencyLiveData.observe(this, Observer {
                if (it != null) {
                    val languages = resources.getStringArray(R.array.languages)
                    // Converts the stored lowercase language back to upper case to find its index
                    // in the array.
                    val languageIndex = languages.indexOf(it.language.toUpperCase())

                    binding.classSpinner.setSelection(languageIndex)
                }
            })

            val adapter = ArrayAdapter.createFromResource(this, R.array.languages, R.layout.spinner_item)
            binding.classSpinner.adapter = adapter

            // Starts from the language index kept in AppSettings until loaded data chooses another
            // one.
            binding.classSpinner.setSelection(AppSettings.getLanguageIndex())
            binding.classSpinner.onItemSelectedListener = LanguageSpinnerListener(viewModel!!, this)

            binding.addButton.setOnClickListener(DeleteClickListener(viewModel!!, this)) //delete button click

            binding.closeButton.setOnClickListener { finish() }
        }
    }

    override fun onStart() {
        super.onStart()

        UtilFirebase.showInterstitialAd(this)
    }

    class DeleteClickListener(private val model: AddEditWeaponProficiencyViewModel,
                              private val activity: AddEditWeaponProficiencyActivity): View.OnClickListener {
        override fun onClick(v: View?) {
            val builder = ThemedAlertDialog(activity)

            builder.setMessage(R.string.delete_confirmation)
            // Deletes model.proficiency and then finishes the activity.
            builder.setPositiveButton(R.string.delete, DialogInterface.OnClickListener { _, _ ->
                WeaponProficiencyDataSource.delete(model.proficiency)
                activity.finish()
            })
            builder.setNegativeButton(R.string.close, null)
            builder.create().show()
        }
    }
}
