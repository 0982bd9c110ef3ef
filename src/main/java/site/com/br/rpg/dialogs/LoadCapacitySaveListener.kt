/*
 * On save, parses the two dialog fields into the character's additional load capacity and
 * load-capacity multiplier, then asks the parent view model to persist.
 */
package site.com.br.rpg.dialogs

import android.content.DialogInterface
import site.com.br.rpg.binding.CharacterEquipmentsBinding
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

internal class LoadCapacitySaveListener(private val model: CharacterEquipmentsViewModel, private val binding: CharacterEquipmentsBinding): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val additional = binding.firstInput.text!!

        // The first field feeds the additional capacity and the second the multiplier, so the
        // layout's field order must match.
        model.character.additionalLoadCapacity = ResourceHelper.parseFloatOrZero(additional)

        val multiplier = binding.secondInput.text!!

        model.character.loadCapacityMultiplier = ResourceHelper.parseFloatOrZero(multiplier)
        // If parentViewModel is null, the new values stay on the in-memory character but no save
        // happens.
        model.parentViewModel?.saveCharacter()
    }

}
