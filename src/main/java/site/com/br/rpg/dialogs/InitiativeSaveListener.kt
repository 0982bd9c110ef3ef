/*
 * When the dialog's positive button is pressed, reads the initiative field and stores the parsed
 * number on the model's character, then persists it.
 */
package site.com.br.rpg.dialogs

import android.content.DialogInterface
import site.com.br.rpg.binding.CharacterBinding
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.viewmodels.CharacterViewModel

internal class InitiativeSaveListener(private val model: CharacterViewModel, private val binding: CharacterBinding): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The !! throws if the field's text is null.
        val initiative = binding.initiativeInput.text!!

        model.character.initiative = ResourceHelper.parseIntOrZero(initiative)
        model.saveCharacter()
    }

}
