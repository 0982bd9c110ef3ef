/*
 * Asks for confirmation before deleting the view model's current speech. The positive button
 * passes model.speech to SpeechDataSource.delete and then closes the activity, so the user never
 * sees the deleted speech again.
 */
package site.com.br.rpg.activities

import android.content.DialogInterface
import android.view.View
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.AddEditSpeechViewModel

internal class SpeechDeleteClickListener(
        private val model: AddEditSpeechViewModel,
        private val activity: AddEditSpeechActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        ThemedAlertDialog(activity).also {
            it.setTitle(R.string.delete_confirmation)
            it.setPositiveButton(R.string.delete, DialogInterface.OnClickListener { dialog, which ->
                SpeechDataSource.delete(model.speech)
                // The activity is finished right after the delete call, without waiting for any
                // result from the data source.
                activity.finish()
            })
            // A null listener means the neutral button only dismisses the dialog.
            it.setNeutralButton(R.string.close, null)
        }.create().show()
    }
}
