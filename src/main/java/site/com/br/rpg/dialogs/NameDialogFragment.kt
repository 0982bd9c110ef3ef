/*
 * Asks for a character's name in a dialog and, when Save is pressed, writes it to the
 * CharacterStatusViewModel shared with the target fragment; Cancel just closes the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import site.com.br.rpg.binding.CharacterStatusBindingBase
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

/**
 * Builds its own binding rather than extending BaseDialogFragment. Its view model comes from the
 * target fragment, so it must be shown with a target fragment set.
 */
class NameDialogFragment : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val layoutInflater = activity!!.layoutInflater
    val builder = ThemedAlertDialog(activity!!)
    // Inflated with no parent and not attached, since the builder takes binding.root as its view.
    val binding = DataBindingUtil.inflate<CharacterStatusBindingBase>(
            layoutInflater, R.layout.dialog_fragment_nome_personagem, null, false)
    val model = ViewModelProviders.of(targetFragment!!)
        .get(CharacterStatusViewModel::class.java)
    binding.viewModel = model
    builder.setView(binding.root)

    builder.setPositiveButton(R.string.save, SaveNameListener(model, binding))
    // A null listener means Cancel only dismisses, leaving the model unchanged.
    builder.setNegativeButton(R.string.cancel, null)

    return builder.create()
  }

  private class SaveNameListener internal constructor(
    private val model: CharacterStatusViewModel,
    private val binding: CharacterStatusBindingBase
  ) : DialogInterface.OnClickListener {

    /**
     * The text is read at click time, so whatever the field holds when Save is pressed is what
     * setName receives.
     */
    override fun onClick(di: DialogInterface, which: Int) {
      val editText = binding.nameInput
      model.setName(editText.text.toString())
    }
  }
}
