/*
 * Confirms before deleting the race held by AddEditRaceViewModel. Only the positive button calls
 * RaceDataSource.delete and finishes the editor; the negative button only dismisses the dialog. A
 * new dialog is built on each click.
 */
package site.com.br.rpg.activities

import android.view.View
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditRaceViewModel

internal class RaceDeleteClickListener(private val model: AddEditRaceViewModel, private val activity: AddEditRaceActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val builder = ThemedAlertDialog(activity)
        builder.setMessage(R.string.delete_confirmation)
        builder.setPositiveButton(R.string.delete) { _, _ ->
            RaceDataSource.delete(model.race)
            activity.finish()
        }
        builder.setNegativeButton(R.string.close, null)
        builder.create().show()
    }
}
