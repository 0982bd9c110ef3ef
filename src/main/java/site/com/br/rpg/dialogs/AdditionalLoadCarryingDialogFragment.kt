/*
 * Shows a dialog for editing a character's additional load carrying value. It binds to the
 * activity-scoped CharacterViewModel, so the edit applies to the same character object the host
 * activity holds. Save parses the input and persists the character; cancel leaves the character
 * unchanged.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import site.com.br.rpg.binding.CharacterLoadBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel

class AdditionalLoadCarryingDialogFragment : DialogFragment() {

    /**
     * Runs only on the positive button. It writes the parsed field text into the character before
     * calling saveCharacter, so the stored value is whatever parseFloatOrZero returns for that
     * text.
     */
    private class SaveLoadCarryingListener(private val viewModel: CharacterViewModel,
                                           private val binding: CharacterLoadBinding) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            viewModel.character.additionalLoadCarrying = ResourceHelper.parseFloatOrZero(binding.nameInput.text!!)
            viewModel.saveCharacter()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)
        val binding = DataBindingUtil.inflate<CharacterLoadBinding>(layoutInflater,
                R.layout.dialog_fragment_additional_load_carrying, null, false)

        // Scoped to the activity, not to this dialog, so the dialog works on the activity's
        // existing character.
        val viewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
        binding.viewModel = viewModel
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.save, SaveLoadCarryingListener(viewModel, binding))
        builder.setNegativeButton(R.string.cancel, null)
        return builder.create()
    }
}
