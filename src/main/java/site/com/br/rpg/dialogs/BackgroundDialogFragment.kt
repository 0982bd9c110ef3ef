package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import site.com.br.rpg.binding.CharacterStatusBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class BackgroundDialogFragment : BaseDialogFragment<CharacterStatusBinding>() {
  override val layoutId: Int = R.layout.dialog_fragment_background

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    // Scoped to the target fragment so it sees the saved background, which means this dialog needs
    // a target fragment.
    val model = ViewModelProviders.of(targetFragment!!)
        .get(CharacterStatusViewModel::class.java)
    binding.viewModel = model

    builder.setView(binding.root)
    // The field is copied to the model only on save; cancel leaves model.background unchanged.
    builder.setPositiveButton(R.string.save) { _, _ ->
      model.setBackground(binding.nameInput.text.toString())
    }
    builder.setNegativeButton(R.string.cancel, null)

    return builder.create()
  }
}
