/*
 * On save, parses the proficiency field into an integer on the model's character and then persists
 * the character.
 */
package site.com.br.rpg.dialogs

import android.content.DialogInterface
import site.com.br.rpg.binding.CharacterProficiencyBindingBase
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.viewmodels.CharacterViewModel

internal class ProficiencySaveListener(private val model: CharacterViewModel, private val binding: CharacterProficiencyBindingBase): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The !! throws if the input field's text is null.
        val proficiency = binding.proficiencyInput.text!!

        model.character.proficiency = ResourceHelper.parseIntOrZero(proficiency)
        model.saveCharacter()
    }

}
