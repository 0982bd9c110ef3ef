/*
 * Asks for confirmation before deleting the feat held by AddEditFeatsViewModel. Only the positive
 * button deletes it through FeatDataSource and closes the editor; the negative button just
 * dismisses the dialog. A new dialog is built on every click.
 */
package site.com.br.rpg.activities

import android.view.View
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditFeatsViewModel

internal class FeatDeleteClickListener(private val model: AddEditFeatsViewModel, private val activity: AddEditFeatsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val builder = ThemedAlertDialog(activity)
        builder.setMessage(R.string.delete_confirmation)
        builder.setPositiveButton(R.string.delete) { _, _ ->
            FeatDataSource.delete(model.feat)
            activity.finish()
        }
        builder.setNegativeButton(R.string.close, null)
        builder.create().show()
    }
}
