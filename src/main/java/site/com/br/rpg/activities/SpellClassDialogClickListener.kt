/*
 * Opens a multi-choice dialog of class names with their checked states taken from the view model.
 * Each toggle goes straight to setClassSelected with the item position and its new state, so no
 * change waits for the dialog to close.
 */
package site.com.br.rpg.activities

import android.content.DialogInterface
import android.view.View
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditSpellViewModel

internal class SpellClassDialogClickListener(
        private val model: AddEditSpellViewModel,
        private val activity: AddEditSpellActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        ThemedAlertDialog(activity).also {
            it.setTitle(R.string.add_remove_class)
            // Android pairs the names and checked arrays by position, and which is that same
            // position.
            it.setMultiChoiceItems(model.getClassNames(), model.getClassChecked(), DialogInterface.OnMultiChoiceClickListener { dialog, which, isChecked ->
                model.setClassSelected(which, isChecked)
            })

            // Closing only dismisses, because every toggle has already been applied.
            it.setPositiveButton(R.string.close, null)
        }.create().show()
    }

}
