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
import site.com.br.rpg.binding.AddEditClassBinding
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Classe
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditClassViewModel

/**
 * The activity presented to add or edit a class
 */
class AddEditClassActivity : BaseActivity() {

    private var viewModel: AddEditClassViewModel? = null
    private lateinit var binding: AddEditClassBinding

    /**
     * Assigns current view data binding
     * Initializes ViewModel
     * Checks if there is a class UUID passed in intent
     *
     * Based on result, passes the UUID to the ViewModel or
     * observes the suggestions
     *
     * @param savedInstanceState activity saved state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_class)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditClassViewModel::class.java)
        binding.viewModel = viewModel

        // Null when the activity was started without a class UUID extra.
        var uuidClass = intent.getStringExtra("site.com.br.rpg.activities.AddEditClassActivity.UUID")
        GlobalScope.launch {
            // The UUID from the intent is replaced by what checkUuidExists returns. A non-blank
            // result means an existing class is edited; otherwise name suggestions are observed
            // for a new class.
            uuidClass = ClassDataSource.exist(uuidClass).await()
            if (uuidClass!!.isNotBlank())
                viewModel!!.parentViewModel.postValue(uuidClass)
            else runOnUiThread {
                viewModel!!.suggestions.observe(this@AddEditClassActivity, viewModel!!.nameObserver)
            }
        }

        // Non-null local copy, so the observers below need no null assertions.
        val model = viewModel ?: return

        model.nameResult.observe(this, Observer { name ->
            name?.let {
                setToolbarTitle(it, R.string.create_or_edit_class, true)
            }
        })

        model.classeResult.observe(this, model.classeObserver)

        // This is a second observer on the same LiveData, so each class change runs both
        // classeObserver and this one.
        model.classeResult.observe(this, LanguageObserver(model, this))

        val adapter = ArrayAdapter.createFromResource(
                this,
                R.array.languages,
                R.layout.spinner_item)
        binding.classSpinner.adapter = adapter
        // Starts on the app language. LanguageObserver moves it to the class language once a class
        // arrives.
        binding.classSpinner.setSelection(AppSettings.languageIndex)
        binding.classSpinner.onItemSelectedListener = LanguageSelectionListener(model, this)
        binding.deleteButton.setOnClickListener(DeleteClickListener(model, this))
        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the activity returns from the background.
        UtilFirebase.showInterstitialAd(this)
    }

    /**
     * Listens class changes
     * If class is not null, changes viewmodel dice type and selects
     * the class language in the languages spinner
     */
    class LanguageObserver(
            private val model: AddEditClassViewModel,
            private val activity: AddEditClassActivity
    ) : android.arch.lifecycle.Observer<Classe> {
        override fun onChanged(classe: Classe?) {
            classe?.apply {
                // Set only when it differs: the setter saves, and each save brings the class back.
                if (model.diceTypeText != this.diceType.toString()) model.diceTypeText = this.diceType.toString()
                val languageList = activity.resources.getStringArray(R.array.languages)
                // Spinner labels are matched in uppercase, while the class stores its language in
                // lowercase (see onItemSelected).
                val languageSelected = languageList.indexOf(this.language.toUpperCase())
                activity.binding.classSpinner.setSelection(languageSelected)
            }
        }
    }

    /**
     * Listens user item selection on item selected listener from languages spinner
     * Changes this class language to selected item and checks if should save it
     */
    class LanguageSelectionListener(
            private val model: AddEditClassViewModel,
            private val activity: AddEditClassActivity
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Lowercase and set language
            val languageList = activity.resources.getStringArray(R.array.languages)
            // The class stores its language in lowercase, so "EN" is saved as "en".
            val languageSelected = languageList[position].toLowerCase()
            // Saving only when the value changed keeps selections of the already-set language from
            // triggering a save, such as the one made by LanguageObserver after a class loads.
            if (model.classe.language != languageSelected) {
                model.classe.language = languageSelected
                model.saveIfNotReady()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Listens to delete button clicks, creating a dialog and
     * giving it a delete confirmation text
     *
     * If user confirms, deletes the class and finishes the activity
     */
    class DeleteClickListener(
            private val model: AddEditClassViewModel,
            private val activity: AddEditClassActivity
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            val deleteDialog = ThemedAlertDialog(activity)
            deleteDialog.setMessage(R.string.delete_confirmation)
            deleteDialog.setPositiveButton(R.string.delete) { _, _ ->
                ClassDataSource.delete(model.classe)
                activity.finish()
            }
            deleteDialog.setNegativeButton(R.string.close, null)
            deleteDialog.create().show()
        }
    }

}
