/*
 * Drives the armor-proficiency create and edit screen. It binds the layout to
 * AddEditArmorProficiencyViewModel and resolves the UUID passed in the intent on a background
 * coroutine. It then wires the toolbar title, the language spinner and the delete and close
 * buttons to the model's LiveData. A loaded proficiency pushes its language into the spinner, and
 * spinner changes write back to the model and re-post the filter; the two directions meet at
 * LanguageSelectedListener's equality check.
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
import site.com.br.rpg.binding.AddEditArmorProficiencyBinding
import site.com.br.rpg.datasources.ArmorProficiencyDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditArmorProficiencyViewModel

class AddEditArmorProficiencyActivity: BaseActivity()
{
	private var viewModel: AddEditArmorProficiencyViewModel? = null
	private lateinit var binding: AddEditArmorProficiencyBinding

	/**
	 * Asks for confirmation first. Only the positive button deletes model.proficiency and closes
	 * the screen; the negative button has no listener and just dismisses the dialog.
	 */
	class DeleteClickListener(private val model: AddEditArmorProficiencyViewModel,
		private val activity: AddEditArmorProficiencyActivity): View.OnClickListener
	{
		override fun onClick(view: View?)
		{
			val dialog = ThemedAlertDialog(activity)
			dialog.setMessage(R.string.delete_confirmation)
			dialog.setPositiveButton(R.string.delete, DialogInterface.OnClickListener{ dialog, which ->
				ArmorProficiencyDataSource.delete(model.proficiency)
				activity.finish()
			})
			dialog.setNegativeButton(R.string.close, null)
			dialog.create().show()
		}
	}

	class LanguageSelectedListener(private val model:
		AddEditArmorProficiencyViewModel,
		private val activity: AddEditArmorProficiencyActivity):
		AdapterView.OnItemSelectedListener
	{
		override fun onItemSelected(view: AdapterView<*>?, selectedView:
			View?, position: Int, id: Long)
		{
			// Position indexes R.array.languages, the same array the spinner adapter is built
			// from. The entry is stored lowercased, so "ABC" would become "abc".
			val language = activity.resources.getStringArray(R.array.languages)[position]
			val formattedLanguage = language.toLowerCase()
			// Skips the work when the language already matches, so the selection set in code when
			// a proficiency loads does not trigger another save or filter post.
			if(model.proficiency.language != formattedLanguage)
			{
				model.proficiency.language = formattedLanguage
				model.saveIfNotReady()
				model.filter.language = formattedLanguage
				model.filterInput.postValue(model.filter)
			}
		}

		override fun onNothingSelected(view: AdapterView<*>?) { }
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		this.binding = DataBindingUtil.setContentView(this,
			R.layout.activity_add_edit_armor_proficiency) as
			AddEditArmorProficiencyBinding
		this.setSupportActionBar(this.toolbar)
		this.viewModel = ViewModelProviders.of(this).get(
			AddEditArmorProficiencyViewModel::class.java)
		this.binding.viewModel = this.viewModel
		// A missing extra falls back to a blank id.
		var uuid = this.intent.getStringExtra("site.com.br.rpg.activities.AddEditArmorProficiencyActivity.UUID") ?: ""
		GlobalScope.launch {
			viewModel?.let{ model ->
				uuid = ArmorProficiencyDataSource.exist(uuid).await()
				if(uuid.isNotBlank())
				{
					model.parentViewModel.postValue(uuid)
				}
				else
				{
					// LiveData.observe must run on the main thread, unlike postValue, which is why
					// only this call is moved back to the UI thread.
					runOnUiThread {
						model.suggestions.observe(this@AddEditArmorProficiencyActivity,
						model.nameObserver)
					}
				}
				// Posted in both branches, so the filter input always receives an initial value.
				model.filterInput.postValue(model.filter)
			}
		}
		this.viewModel?.let{ model ->
			model.nameResult.observe(this, Observer<String>{ name ->
				if(name != null)
				{
					this.setToolbarTitle(name,
						R.string.create_or_edit_armor_proficiency, true)
				}
			})
			// Two observers share proficiencyResult: the model's own one and the one below that
			// syncs the spinner.
			model.proficiencyResult.observe(this, model.proficiencyObserver)
			model.proficiencyResult.observe(this, Observer<ArmorProficiency> { proficiency ->
				if(proficiency != null)
				{
					val languages = this.resources.getStringArray(R.array.languages)
					// The stored lowercase language is uppercased to find its entry, mirroring the
					// lowercasing in LanguageSelectedListener.
					this.binding.buttonThird.setSelection(languages.indexOf(proficiency.language.toUpperCase()))
				}
			})
			val adapter = ArrayAdapter.createFromResource(this,
				R.array.languages, R.layout.spinner_item)
			this.binding.buttonThird.adapter = adapter
			// The initial selection comes from the app-wide language setting until a loaded
			// proficiency overrides it.
			this.binding.buttonThird.setSelection(AppSettings.languageIndex)
			this.binding.buttonThird.setOnItemSelectedListener(
				LanguageSelectedListener(model, this))
			this.binding.buttonSecond.setOnClickListener(
				DeleteClickListener(model, this))
			this.binding.buttonFirst.setOnClickListener {
				this.finish()
			}
		}
	}

	override fun onStart()
	{
		super.onStart()
		// Runs on every start, including returns from other activities.
		UtilFirebase.showInterstitialAd(this)
	}
}
