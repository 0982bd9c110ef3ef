/*
 * Sets up the screen for creating or editing a speech and binds an AddEditSpeechViewModel to its
 * layout. A background coroutine checks the uuid from the intent with SpeechDataSource. If the
 * lookup finds it, the result is posted as the view model's parent value; if not, the choices are
 * observed on the UI thread. In both cases the current text filter is then pushed. The toolbar
 * title follows the filtered name, and each loaded speech moves the language spinner. The spinner
 * and buttons pass their events to listener classes that share this view model and activity.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.ArrayAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AddEditSpeechBinding
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Speech
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.AddEditSpeechViewModel

class AddEditSpeechActivity : BaseActivity() {

    private lateinit var binding: AddEditSpeechBinding
    private var viewModel: AddEditSpeechViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_speech)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditSpeechViewModel::class.java)
        binding.viewModel = viewModel

        // A missing extra becomes an empty string, so the lookup below never gets null.
        var uuid = intent.getStringExtra("site.com.br.rpg.activities.AddEditSpeechActivity.UUID") ?: ""
        GlobalScope.launch {
            viewModel?.let { model ->
                val exist = SpeechDataSource.uuidIfExists(uuid).await()
                if (exist.isNotBlank()) {
                    model.parentViewModel.postValue(exist)
                } else {
                    // LiveData.observe must run on the main thread, so this background coroutine
                    // posts the call through runOnUiThread.
                    runOnUiThread { model.choices.observe(this@AddEditSpeechActivity, model.queryObserver) }
                }

                // postValue is used rather than setValue because this code runs off the main
                // thread.
                model.filterLiveData.postValue(model.textFilter)
            }
        }

        viewModel?.let { model ->
            model.filteredName.observe(this, Observer<String> {
                it?.let { setToolbarTitle(it, R.string.create_or_edit_speech, true) }
            })

            model.speechResult.observe(this, model.speechObserver)

            // This is a second observer on the same LiveData, so each loaded speech reaches both
            // the view model's observer and this one.
            model.speechResult.observe(this, Observer<Speech> {
                it?.let {
                    // The stored language is uppercased to match the entries of the languages
                    // array, so "en" finds "EN".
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
            // The spinner starts at the saved default index, and the listener set next saves only
            // when the picked language differs from the speech's.
            binding.spinnerOptions.setSelection(AppSettings.languageIndex)
            binding.spinnerOptions.onItemSelectedListener = SpeechLanguageListener(model, this)

            binding.btnSave.setOnClickListener(SpeechDeleteClickListener(model, this))

            binding.btnClose.setOnClickListener {
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The interstitial ad is requested on every start, including a return to this screen.
        UtilFirebase.showInterstitialAd(this)
    }
}
