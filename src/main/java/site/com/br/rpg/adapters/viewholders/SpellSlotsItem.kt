/*
 * Shows one spell level's slot counts and edits them: bind supplies the SpellLevel and the
 * fragment that receives results from the add-spell dialog. The availability buttons and the total
 * dialog change the level in place, and each change goes through saveSpellLevel, which persists it
 * via SpellLevelDataSource and notifies two binding properties so the counts redraw. bind must run
 * before any other call, since the methods dereference spellLevel and targetFragment without
 * checks.
 */
package site.com.br.rpg.adapters.viewholders

import android.databinding.DataBindingUtil
import android.content.DialogInterface
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import site.com.br.rpg.binding.AbilityBindingBase
import site.com.br.rpg.binding.SpellBinding
import site.com.br.rpg.dialogs.AddSpellDialogFragment
import site.com.br.rpg.datasources.SpellLevelDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.SpellLevel
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel

class SpellSlotsItem(
        private val viewModel: CharacterSpellsViewModel,
        private val binding: AbilityBindingBase) : BindingViewHolder(binding) {

    var spellLevel: SpellLevel? = null
        private set

    lateinit var targetFragment: Fragment

    fun getLevelText(): String {
        // Levels above 0 are formatted into the level string, while level 0 or no level shows the
        // cantrip label.
        return if (spellLevel != null && spellLevel!!.level > 0)
            java.lang.String.format(AppUtils.getString(R.string.level_), spellLevel!!.level)
        else
            AppUtils.getString(R.string.cantrip)
    }

    fun hasSlots(): Boolean {
        // Level 0 has no slots, and an unbound holder is treated as having them.
        return spellLevel == null || spellLevel!!.level != 0
    }

    fun getAvailableText(): String {
        return spellLevel?.available.toString()
    }

    fun getTotalText(): String {
        return "/" + (spellLevel?.total.toString())
    }

    fun bind(item: SpellLevel, fragment: Fragment) {
        binding.ability = this
        targetFragment = fragment
        spellLevel = item
    }

    fun openAddSpellDialog() {
        val addSpellDialogFragment: AddSpellDialogFragment = AddSpellDialogFragment.newInstance(spellLevel!!.level)
        addSpellDialogFragment.setTargetFragment(targetFragment, 0)
        addSpellDialogFragment.show((context as AppCompatActivity).supportFragmentManager, "Adicionar Spell")
    }

    fun showSpellSlotsDialog(view: View) {
        val appCompatActivity = (this.context as AppCompatActivity)
        val inflater: LayoutInflater = appCompatActivity.layoutInflater

        val dialogView = view.parent as ViewGroup
        // Inflates against the clicked view's parent only for layout params, and attachToRoot is
        // false so the dialog owns the view.
        val dialogBinding = DataBindingUtil.inflate<SpellBinding>(inflater, R.layout.dialog_fragment_spell_slots, dialogView, false)
        dialogBinding.setSpellViewModel(this)

        val dialogBuilder = ThemedAlertDialog(context)
        dialogBuilder.setView(dialogBinding.root)
        dialogBuilder.setNegativeButton(R.string.cancel, null)
        dialogBuilder.setPositiveButton(R.string.save, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                // Only Save applies the typed total, and Cancel discards it.
                updateTotal(dialogBinding.valueInput.text!!)
            }
        })

        dialogBuilder.create().show()
    }

    fun updateTotal(s: Editable) {
        spellLevel!!.total = AppUtils.parseIntOrZero(s)
        // Clamps available to the new total, e.g. lowering the total from 4 to 2 with 3 available
        // leaves 2 available.
        if (spellLevel!!.available > spellLevel!!.total) {
            spellLevel!!.available = spellLevel!!.total
        }
        saveSpellLevel()
    }

    fun incrementAvailable() {
        // Kept at or below total, and saved only when the count actually changes.
        if (spellLevel!!.available < spellLevel!!.total) {
            spellLevel!!.available++
            saveSpellLevel()
        }
    }

    fun decrementAvailable() {
        if (spellLevel!!.available > 0) {
            spellLevel!!.available--
            saveSpellLevel()
        }
    }

    fun saveSpellLevel() {
        SpellLevelDataSource.save(spellLevel!!)
        // ids of the generated binding properties
        notifyPropertyChanged(47)
        notifyPropertyChanged(158)
    }
}
