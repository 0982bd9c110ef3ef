/*
 * Sets up the screen for creating or editing a spell and binds an AddEditSpellViewModel to its
 * layout. A background coroutine resolves the intent's uuid through SpellDataSource.checkExist. A
 * non-blank result is posted as the view model's parent value. A blank result means the save event
 * is observed with the name observer on the UI thread. The class-spell list comes from
 * ClassSpellDataSource, fed by that same parent LiveData, and is observed for this activity's
 * lifecycle. The toolbar title follows the spell name, and spell data moves the language spinner.
 * The spinner, class dialog and delete button act through listener classes that share the view
 * model and activity.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.ArrayAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AddEditSpellBinding
import site.com.br.rpg.datasources.ClassSpellDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Spell
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.AddEditSpellViewModel

class AddEditSpellActivity : BaseActivity() {

    private lateinit var binding: AddEditSpellBinding
    private var viewModel: AddEditSpellViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_spell)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditSpellViewModel::class.java)
        binding.viewModel = viewModel

        var uuid = intent.getStringExtra("site.com.br.rpg.activities.AddEditSpellActivity.UUID")
        GlobalScope.launch {
            // The checked result replaces uuid, and a blank value means no stored spell matched.
            uuid = SpellDataSource.checkExist(uuid).await()
            if (uuid!!.isNotBlank()) {
                // postValue is needed because GlobalScope.launch without a dispatcher runs off the
                // main thread.
                viewModel!!.parentViewModel.postValue(uuid)
            } else {
                runOnUiThread {
                    // observe must be called on the main thread, hence runOnUiThread from inside
                    // the coroutine.
                    viewModel!!.saveEvent.observe(this@AddEditSpellActivity, viewModel!!.nameObserver)
                }
            }
        }

        viewModel?.let { model ->
            model.spellName.observe(this, Observer<String> {
                it?.let { setToolbarTitle(it, R.string.create_or_edit_spell, true) }
            })

            model.spellData.observe(this, model.spellObserver)

            // This second observer on spellData runs alongside the view model's own spellObserver.
            model.spellData.observe(this, Observer<Spell> {
                it?.let {
                    // The spell's language is uppercased to match the array entries, so "pt" finds
                    // "PT".
                    val index = resources.getStringArray(R.array.languages).indexOf(it.language.toUpperCase())
                    binding.spinnerOptions.setSelection(index)
                }
            })

            val adapter = ArrayAdapter.createFromResource(
                    this,
                    R.array.languages,
                    R.layout.spinner_item
            )
            binding.spinnerOptions.adapter = adapter
            binding.spinnerOptions.setSelection(AppSettings.languageIndex)
            binding.spinnerOptions.onItemSelectedListener = SpellLanguageListener(model, this)

            // The source is built from parentViewModel, the LiveData the coroutine posts to. It
            // must be set before the next line reads it back to attach the observer.
            model.setClassSpellsSource(ClassSpellDataSource.observeSpells(model.parentViewModel))
            model.getClassSpellsSource()?.observe(this, model.getClassSpellsObserver())
            binding.btnClose.setOnClickListener(SpellClassDialogClickListener(model, this))
            binding.btnDelete.setOnClickListener(SpellDeleteClickListener(model, this))

            binding.btnSave.setOnClickListener {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }
}
