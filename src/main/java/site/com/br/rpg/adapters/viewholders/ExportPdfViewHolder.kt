/*
 * Shows an exported PDF as an expandable card with share, open and delete actions. bind()
 * collapses the card and makes a long press toggle expansion. openPdf() wraps the file in a
 * FileProvider content URI and starts a viewer with read permission on that URI. delete() removes
 * the file, rescans its path, waits a second and refreshes the view model.
 */
package site.com.br.rpg.adapters.viewholders

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.content.FileProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import site.com.br.rpg.binding.CardListBinding
import site.com.br.rpg.models.virtualobjects.FileVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterExportPdfViewModel

class ExportPdfViewHolder(
        val viewModel: CharacterExportPdfViewModel,
        private val binding: CardListBinding)
    : BindingViewHolder(binding) {
    var file: FileVO? = null
        set(value) {
            field = value

            notifyPropertyChanged(4)
        }
    val fileName: String
        get() = file?.fileName ?: ""

    fun bind(item: FileVO) {
        binding.item = this
        this.file = item
        setExpanded(false)
        binding.cardView.setOnLongClickListener {
            setExpanded(!isExpanded)
            false
        }
    }

    fun sharePdf() {
        Util.shareFile(file!!, context as Activity, "application/pdf")
    }

    fun openPdf() {
        val pdfFile = File(file!!.filePath)
        // A FileProvider content URI, not a file URI, lets the receiving app read the PDF under
        // the granted permission.
        val uri: Uri = FileProvider.getUriForFile(context, "site.com.br.rpg.provider.", pdfFile)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // NO_HISTORY keeps the viewer activity out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        AppUtils.startActivity(context, intent)
    }

    fun delete() : Job {
        return GlobalScope.launch {
            File(file!!.filePath).delete()
            Util.scanMediaFile(file!!.filePath)
            delay(1000)
            viewModel.refresh()
        }
    }
}
