/*
 * Screen for creating or editing a class feature. It binds the view model to the layout, reads the
 * feature and class identifiers from the intent in a background coroutine, and wires two spinners,
 * a delete button and a close button. The class spinner is filled by ClassListObserver from a
 * search LiveData built on filterLiveData. ClassSelectedListener and LanguageSelectedListener
 * write the user's choices back into model.feature. The nested listeners share the view model and
 * reach into the activity's binding, so they are created only after onCreate has set both.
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
import site.com.br.rpg.binding.AddEditClassFeatureBinding
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Classe
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel

class AddEditClassFeatureActivity : BaseActivity() {

    private lateinit var binding: AddEditClassFeatureBinding
    private var viewModel: AddEditClassFeatureViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_add_edit_class_feature)
        setSupportActionBar(toolbar)
        viewModel = ViewModelProviders.of(this)
            .get(AddEditClassFeatureViewModel::class.java)
        binding.viewModel = viewModel

        // uuid is a var because the coroutine replaces it with the result of checkExists; a
        // missing extra becomes an empty string rather than null.
        var uuid = intent.getStringExtra(
            "site.com.br.rpg.activities.AddEditClassFeatureActivity.UUID") ?: ""
        val classUuid = intent.getStringExtra(
            "site.com.br.rpg.activities.AddEditClassFeatureActivity.CLASS_UUID") ?: ""

        // This runs off the main thread, so LiveData updates use postValue and the observe call is
        // moved onto the UI thread with runOnUiThread.
        GlobalScope.launch {
            // With no view model the coroutine ends without loading anything.
            val model = viewModel ?: return@launch
            uuid = ClassFeatureDataSource.checkExists(uuid).await()
            // A non-blank uuid is posted to parentViewModel; a blank one instead starts observing
            // suggestions with nameObserver.
            if (uuid.isNotBlank()) {
                model.parentViewModel.postValue(uuid)
            }
            else runOnUiThread { model.suggestions.observe(this@AddEditClassFeatureActivity,
                model.nameObserver) }
            val name = ClassDataSource.exist(
                classUuid).await()
            // ClassListObserver later compares classeName with each class uuid to choose the
            // spinner's first selection.
            model.classeName = name
            // The filter is posted only after classeName is set, and filterLiveData is the source
            // handed to searchClassesByText below.
            model.filterLiveData.postValue(model.filter)
        }

        viewModel?.apply {
            this.nameResult.observe(this@AddEditClassFeatureActivity,
                Observer {
                    it ?: return@Observer
                    this@AddEditClassFeatureActivity.setToolbarTitle(
                        it, R.string.create_or_edit_class_feature, true)
                }
            )
            featureResult.observe(this@AddEditClassFeatureActivity, featureObserver)
            // Moves the language spinner to the stored language by uppercasing it and looking it
            // up in the languages array; an absent language gives index -1.
            featureResult.observe(this@AddEditClassFeatureActivity, Observer {
                val feature = it ?: return@Observer
                val languages = resources.getStringArray(R.array.languages)
                binding.featureSpinner.setSelection(languages.indexOf(
                    feature.language.toUpperCase()))
                binding.classSpinner.adapter
            })
            // The adapter is backed by the tags list itself, so ClassListObserver refills tags in
            // place and calls notifyDataSetChanged instead of creating a new adapter.
            val classAdapter = ArrayAdapter<String>(this@AddEditClassFeatureActivity,
                R.layout.spinner_item, tags)
            val classes = ClassDataSource.searchClassesByText(filterLiveData)
            this.classesLiveData = classes
            this.classesLiveData.observe(this@AddEditClassFeatureActivity,
                ClassListObserver(this, classAdapter, this@AddEditClassFeatureActivity)
            )
            binding.classSpinner.adapter = classAdapter
            binding.classSpinner.onItemSelectedListener = ClassSelectedListener(this)
            // Language spinner backed by the languages array
            ArrayAdapter.createFromResource(
                this@AddEditClassFeatureActivity,
                R.array.languages,
                R.layout.spinner_item
            ).also {
                binding.featureSpinner.adapter = it
            }
            // Starts from the app-wide language; the featureResult observer may change it once a
            // feature arrives.
            binding.featureSpinner.setSelection(AppSettings.getLanguageIndex())
            binding.featureSpinner.onItemSelectedListener = LanguageSelectedListener(
                this, this@AddEditClassFeatureActivity)
            // The delete button deletes the feature, but only after the user confirms in the
            // dialog.
            binding.deleteButton.setOnClickListener(DeleteClickListener(
                this, this@AddEditClassFeatureActivity))
            binding.closeButton.setOnClickListener {
                // The close button only closes the screen.
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Requests an interstitial ad each time the screen starts.
        UtilFirebase.showInterstitialAd(this)
    }

    internal class ClassListObserver(
        val model: AddEditClassFeatureViewModel,
        val adapter: ArrayAdapter<String>,
        val activity: AddEditClassFeatureActivity): Observer<List<Classe>> {

        override fun onChanged(t: List<Classe>?) {
            populateClasses(t)
        }

        /**
         * A null list is ignored.
         */
        fun populateClasses(list: List<Classe>?) {
            val classes = list ?: return
            val old = model.classeList
            model.classeList = classes
            model.tags.clear()
            model.tags.addAll(classes.map { it.name })
            adapter.notifyDataSetChanged()
            // A class is preselected only when the previous list was empty. For example, with
            // classeName "b" and uuids [a, b, b], indexOfLast gives 2 and the spinner selects
            // position 2. With no match, classeName takes the first class's uuid and the spinner
            // selection is left unchanged.
            if (old.isEmpty()) {
                val i = model.classeList.indexOfLast {
                    it.uuid == model.classeName
                }
                if (i > -1) {
                    activity.binding.classSpinner.setSelection(i)
                    model.classeName = model.classeList[i].uuid
                }
                else if (model.classeList.isNotEmpty())
                    model.classeName = model.classeList.first().uuid
            }
        }
    }

    internal class LanguageSelectedListener(
        val model: AddEditClassFeatureViewModel,
        val activity: AddEditClassFeatureActivity): AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes the languages array, and the value is stored in lowercase. The
            // feature observer uppercases it again, so that lookup only matches array entries
            // written in uppercase.
            val language = activity.resources.getStringArray(R.array.languages)[position].toLowerCase()
            // When the spinner reports the language already stored, nothing is saved and the
            // filter is not posted again.
            if (model.feature.language != language) {
                model.feature.language = language
                model.saveIfNotReady()
                model.filter.language = language
                // This listener runs on the main thread, so it sets value directly instead of
                // calling postValue.
                model.filterLiveData.value = model.filter
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    internal class DeleteClickListener(
        val model: AddEditClassFeatureViewModel,
        val activity: AddEditClassFeatureActivity): View.OnClickListener {

        override fun onClick(v: View?) {
            ThemedAlertDialog(activity).apply {
                setMessage(R.string.delete_confirmation)
                // Deletion happens only on the positive button, and the screen closes right after
                // the delete call.
                setPositiveButton(R.string.delete) { _, _ ->
                    ClassFeatureDataSource.delete(model.feature)
                    activity.finish()
                }
                // A null listener makes the close button just dismiss the dialog.
                setNegativeButton(R.string.close, null)
            }.create().show()
        }

    }

    internal class ClassSelectedListener(val model: AddEditClassFeatureViewModel):
        AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The position indexes classeList directly, because tags was built from classeList in
            // the same order.
            val classe = model.classeList[position]
            model.classeName = classe.uuid
            model.feature.classe = classe.uuid
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
