/*
 * Shows a dialog for entering experience, bound to the CharacterStatusViewModel owned by the
 * fragment that opened it. On Save, the raw input string goes to setExperience, which leaves any
 * parsing to the view model.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import site.com.br.rpg.binding.CharacterStatusBinding2
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class ExperienceDialogFragment : BaseDialogFragment<CharacterStatusBinding2>() {
    override val layoutId: Int = R.layout.dialog_fragment_experience

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The parent's returned dialog is discarded. The binding and builder used below are
        // inherited members, and this method returns its own dialog.
        super.onCreateDialog(savedInstanceState)

        // Looked up on the target fragment so the dialog shares that fragment's view model. The
        // target must be set before showing, or the !! throws.
        val model = ViewModelProviders.of(targetFragment!!).get(CharacterStatusViewModel::class.java)

        binding.viewModel = model

        builder.setView(binding.root)

        builder.setPositiveButton(R.string.save, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                model.setExperience(binding.statusInput.text.toString())
            }
        })

        builder.setNegativeButton(R.string.cancel, null)

        return builder.create()
    }
}
