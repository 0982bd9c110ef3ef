/*
 * Builds a themed alert dialog for editing a character's proficiency, bound to the
 * CharacterViewModel scoped to the host activity. The save button passes the model and binding to
 * ProficiencySaveListener; cancel only closes the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import site.com.br.rpg.binding.CharacterProficiencyBindingBase
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel

class ProficiencyDialog: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)
        val binding = DataBindingUtil.inflate<CharacterProficiencyBindingBase>(inflater, R.layout.dialog_fragment_proficiencia, null, false)
        // Activity scope gives the same model instance the activity's other screens get, so the
        // saved proficiency is visible to them.
        val model = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)

        binding.viewModel = model
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.save, ProficiencySaveListener(model, binding))
        builder.setNegativeButton(R.string.cancel, null)

        val dialog = builder.create()

        return dialog
    }

}
