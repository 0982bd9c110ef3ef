/*
 * Edits one equipment record through AddEditEquipmentViewModel, showing its enum fields on
 * spinners and writing spinner changes back. onCreate binds the layout and resolves the intent's
 * UUID in a coroutine. It then observes the view model's LiveData to fill the toolbar title and
 * the spinner positions. Each selection listener compares the chosen position with the current
 * value and only on a difference updates the model and calls autoSave. The armor and shield
 * spinners keep position 0 for no value, which shifts ordinals by one. Delete asks for
 * confirmation first, and save only closes the screen.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AddEditEquipmentBinding
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.EquipmentDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.CostType
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.QuantityType
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditEquipmentViewModel

class AddEditEquipmentActivity : BaseActivity() {
    /**
     * Set once in onCreate; later code reaches it through !! or let.
     */
    private var viewModel: AddEditEquipmentViewModel? = null
    private lateinit var binding: AddEditEquipmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_edit_equipment)
        setSupportActionBar(toolbar)

        viewModel = ViewModelProviders.of(this).get(AddEditEquipmentViewModel::class.java)
        binding.viewModel = viewModel

        // Null when the intent carries no extra under this key.
        var uuid = intent.getStringExtra("site.com.br.rpg.activities.AddEditEquipmentActivity.UUID")
        // The lookup awaits off the main thread, so the result goes out through postValue.
        // LiveData.observe must run on the main thread, so the else branch wraps it in
        // runOnUiThread.
        GlobalScope.launch {
            uuid = EquipmentDataSource.exists(uuid).await()
            // Throws if exists(...).await() yields null, so a blank string is the only accepted
            // way to report a missing record.
            if (uuid!!.isNotBlank())
                viewModel!!.parentViewModel.postValue(uuid)
            else
                runOnUiThread { viewModel!!.errors.observe(this@AddEditEquipmentActivity, viewModel!!.textObserver) }
        }

        viewModel?.let { viewModel ->
            viewModel.formattedText.observe(this, Observer {
                if (it != null)
                    setToolbarTitle(it, R.string.create_or_edit_equipment, true)
            })

            // Two observers share equipmentSource. This one is registered first, and the next one
            // moves the spinners to match the loaded record.
            viewModel.equipmentSource.observe(this, viewModel.equipmentObserver)

            viewModel.equipmentSource.observe(this, Observer { equipment ->
                if (equipment != null) {
                    // Positions are taken as enum ordinals, so each spinner's entries must be in
                    // the same order as its enum's constants. Moving a spinner here fires its
                    // listener, but the listener's ordinal check then finds no change and skips
                    // autoSave.
                    binding.priceSpinner.setSelection(equipment.costType.ordinal)
                    binding.categorySpinner.setSelection(equipment.equipmentType.ordinal)
                    binding.conditionSpinner.setSelection(equipment.quantityType.ordinal)
                    binding.damageSpinner.setSelection(equipment.weaponBonusType.ordinal)
                    if (equipment.armorBonusType != null)
                        // Shifted by one past the none entry, for example ordinal 2 selects
                        // position 3.
                        binding.rangeSpinner.setSelection(equipment.armorBonusType!!.ordinal + 1)
                    else
                        binding.rangeSpinner.setSelection(0)
                    if (equipment.shieldBonusType != null)
                        binding.weightSpinner.setSelection(equipment.shieldBonusType!!.ordinal + 1)
                    else
                        binding.weightSpinner.setSelection(0)
                    val langs = resources.getStringArray(R.array.languages)
                    // LanguageSelectedListener stores the entry lower-cased, and this upper-cases
                    // it to find it again. The round trip holds only when the array entries are
                    // upper-case.
                    binding.subtypeSpinner.setSelection(langs.indexOf(equipment.language.toUpperCase()))
                }
            })

            // let hands the parentViewModel object itself, not its current value, to
            // observeByCharacter.
            viewModel.setDamageDices(viewModel.parentViewModel.let { DiceDataSource.observeByCharacter(it) })
            // If no dice source was set, getDamageDices returns null and nothing is observed.
            viewModel.getDamageDices()?.observe(this, viewModel.damageDiceObserver)

            binding.priceSpinner.onItemSelectedListener = CostTypeSelectedListener(viewModel)
            binding.categorySpinner.onItemSelectedListener = EquipmentTypeSelectedListener(viewModel)
            binding.conditionSpinner.onItemSelectedListener = QuantityTypeSelectedListener(viewModel)
            binding.damageSpinner.onItemSelectedListener = WeaponBonusTypeSelectedListener(viewModel)
            binding.rangeSpinner.onItemSelectedListener = ArmorBonusTypeSelectedListener(viewModel)
            binding.weightSpinner.onItemSelectedListener = ShieldBonusTypeSelectedListener(viewModel)

            // The adapter must be attached before setSelection. The AppSettings index is only a
            // starting choice, and the equipment observer replaces it once a record arrives.
            val langAdapter = ArrayAdapter.createFromResource(this, R.array.languages, R.layout.spinner_item)
            binding.subtypeSpinner.adapter = langAdapter
            binding.subtypeSpinner.setSelection(AppSettings.getLanguageIndex())
            binding.subtypeSpinner.onItemSelectedListener = LanguageSelectedListener(viewModel, this)

            binding.deleteButton.setOnClickListener(DeleteClickListener(viewModel, this))

            // Every spinner change has already gone through autoSave, so saving just closes the
            // activity.
            binding.saveButton.setOnClickListener {
                finish()
            }
        }
    }

    /**
     * The position maps straight to a CostType ordinal. The equality check stops a save when the
     * spinner reports the value it already holds.
     */
    private class CostTypeSelectedListener(private val model: AddEditEquipmentViewModel) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (model.equipment.costType.ordinal != position) {
                model.equipment.costType = CostType.values()[position]
                model.autoSave()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Unlike the other listeners, this one also calls notifyBindings before saving, so bound views
     * that depend on the type refresh.
     */
    private class EquipmentTypeSelectedListener(private val model: AddEditEquipmentViewModel) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (model.equipment.equipmentType.ordinal != position) {
                model.equipment.equipmentType = EquipmentType.values()[position]
                model.notifyBindings()
                model.autoSave()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Same direct position-to-ordinal mapping as the cost listener, applied to QuantityType.
     */
    private class QuantityTypeSelectedListener(private val model: AddEditEquipmentViewModel) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (model.equipment.quantityType.ordinal != position) {
                model.equipment.quantityType = QuantityType.values()[position]
                model.autoSave()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Same direct mapping, applied to AbilityType, and the weapon bonus is never null here.
     */
    private class WeaponBonusTypeSelectedListener(private val model: AddEditEquipmentViewModel) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (model.equipment.weaponBonusType.ordinal != position) {
                model.equipment.weaponBonusType = AbilityType.values()[position]
                model.autoSave()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    // Position 0 means no bonus type, so ability types start at position 1
    private class ArmorBonusTypeSelectedListener(private val model: AddEditEquipmentViewModel) : OnItemSelectedListener {
        /**
         * When the bonus is null, ?.ordinal is null and never equals position - 1. So the first
         * non-zero choice always saves. Position 3 stores AbilityType.values()[2]. Position 0
         * clears the bonus only if one is set, which avoids a redundant save.
         */
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position > 0 && model.equipment.armorBonusType?.ordinal != position - 1) {
                model.equipment.armorBonusType = AbilityType.values()[position - 1]
                model.autoSave()
            } else if (position == 0 && model.equipment.armorBonusType != null) {
                model.equipment.armorBonusType = null
                model.autoSave()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Uses the same offset scheme as the armor listener. Position 0 means null, and position n
     * stores AbilityType.values()[n - 1].
     */
    private class ShieldBonusTypeSelectedListener(private val model: AddEditEquipmentViewModel) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (position > 0 && model.equipment.shieldBonusType?.ordinal != position - 1) {
                model.equipment.shieldBonusType = AbilityType.values()[position - 1]
                model.autoSave()
            } else if (position == 0 && model.equipment.shieldBonusType != null) {
                model.equipment.shieldBonusType = null
                model.autoSave()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    private class LanguageSelectedListener(private val model: AddEditEquipmentViewModel,
                                           private val activity: AddEditEquipmentActivity) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Reads the entry at the chosen position from the same array that fills the adapter.
            // It lower-cases the entry before comparing it with the stored language.
            val langs = activity.resources.getStringArray(R.array.languages).get(position).toLowerCase()
            if (model.equipment.language != langs) {
                model.equipment.language = langs
                model.autoSave()
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    private class DeleteClickListener(private val model: AddEditEquipmentViewModel,
                                      private val activity: AddEditEquipmentActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            // Nothing is deleted until the user confirms in this dialog.
            val builder = ThemedAlertDialog(activity)

            with(builder) {
                setMessage(R.string.delete_confirmation)

                // Confirming deletes the current model.equipment and closes the screen.
                setPositiveButton(R.string.delete,
                        DialogInterface.OnClickListener { dialog, whichButton ->
                            EquipmentDataSource.delete(model.equipment)
                            // Finishes without waiting on the delete call's result.
                            activity.finish()
                        })
                // With a null listener the negative button does nothing on its own.
                setNegativeButton(R.string.close, null)
                create().show()
            }
        }
    }
}
