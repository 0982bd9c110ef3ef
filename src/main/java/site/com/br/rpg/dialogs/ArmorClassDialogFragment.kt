/*
 * Shows a dialog that edits the character's armor class. The layout is inflated through data
 * binding and bound to the activity-scoped CharacterViewModel. On Save, the entered text is
 * converted by ResourceHelper.parseIntOrZero, stored on the character and persisted with
 * saveCharacter. Cancel has no listener, so it only closes the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import site.com.br.rpg.binding.CharacterNameBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel

class ArmorClassDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)

        val binding = DataBindingUtil.inflate<CharacterNameBinding>(inflater, R.layout.dialog_fragment_classe_armadura, null, false)
        // Scoped to the activity, so this is the same CharacterViewModel instance the host
        // activity and its other fragments get, and the save below changes the character they see.
        val charactereViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
        binding.viewModel = charactereViewModel
        builder.setView(binding.root)

        builder.setPositiveButton(R.string.save, ArmorClassDialogFragment.ArmorClassSaveListener(charactereViewModel, binding))
        builder.setNegativeButton(R.string.cancel, null)

        return builder.create()
    }

    /**
     * Keeps the view model and binding so the input is read only when Save is tapped, not when the
     * dialog is built.
     */
    private class ArmorClassSaveListener internal constructor(private val viewModel: CharacterViewModel, private val binding: CharacterNameBinding) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val character = viewModel.character
            // The armor class is set on the character before saveCharacter is called, so the save
            // runs after the character holds the entered number.
            character.armorClass = ResourceHelper.parseIntOrZero(binding.nameInput.text!!)
            viewModel.saveCharacter()
        }
    }
}
