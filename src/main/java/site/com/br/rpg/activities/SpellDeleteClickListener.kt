/*
 * Asks for confirmation before deleting the spell the view model holds. On the positive button it
 * passes getCurrentSpell to SpellDataSource.delete and then finishes the activity. The neutral
 * button only dismisses the dialog.
 */
package site.com.br.rpg.activities

import android.content.DialogInterface
import android.view.View
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditSpellViewModel

internal class SpellDeleteClickListener(
        private val model: AddEditSpellViewModel,
        private val activity: AddEditSpellActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        ThemedAlertDialog(activity).also {
            it.setTitle(R.string.delete_confirmation)
            it.setPositiveButton(R.string.delete, DialogInterface.OnClickListener { dialog, which ->
                SpellDataSource.delete(model.getCurrentSpell())
                // Finishing right after the delete call returns to the previous screen without
                // waiting on the data source.
                activity.finish()
            })
            it.setNeutralButton(R.string.close, null)
        }.create().show()
    }
}
