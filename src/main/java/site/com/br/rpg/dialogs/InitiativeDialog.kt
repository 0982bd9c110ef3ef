/*
 * Builds a themed alert dialog for editing a character's initiative, bound to the
 * CharacterViewModel scoped to the host activity. The save button hands the model and binding to
 * InitiativeSaveListener, which writes the value back; cancel only closes the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import site.com.br.rpg.binding.CharacterBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel

class InitiativeDialog: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)
        val binding = DataBindingUtil.inflate<CharacterBinding>(inflater, R.layout.dialog_fragment_initiative, null, false)
        // Scoping to the activity yields the same CharacterViewModel instance that other parts of
        // that activity get, so a save changes the character they show.
        val model = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)

        binding.viewModel = model
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.save, InitiativeSaveListener(model, binding))
        builder.setNegativeButton(R.string.cancel, null)

        val dialog = builder.create()

        return dialog
    }

}
