/*
 * Edits the speed of the character held by the activity-scoped CharacterViewModel. A data-bound
 * layout shows the view model, and Save parses the text field, writes it into the character and
 * saves it. Cancel just closes the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import site.com.br.rpg.binding.CharacterBinding2
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel

class SpeedDialog : DialogFragment() {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Use the Builder class for convenient dialog construction
    val inflater = activity!!.layoutInflater
    val builder = ThemedAlertDialog(activity!!)
    // The view is inflated with no parent because the AlertDialog attaches it through setView.
    var binding: CharacterBinding2 = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_speed, null, false)
    val model = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
    binding.setCharacterViewModel(model)

    builder.setView(binding.root)
    builder.setPositiveButton(R.string.save, SpeedSaveClickListener(model, binding))
    builder.setNegativeButton(R.string.cancel, null)

    // Create the AlertDialog object and return it
    var dialog = builder.create()
    return dialog
  }

  class SpeedSaveClickListener(private val model: CharacterViewModel, private val binding: CharacterBinding2) : DialogInterface.OnClickListener {

    /**
     * The speed is read from the nameInput field of this layout. If the model has no character,
     * the assignment is skipped, but saveCharacter is still called.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
      model.character?.speed = ResourceHelper.parseFloatOrZero(binding.nameInput.text!!)
      model.saveCharacter()
    }
  }
}
