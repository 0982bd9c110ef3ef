/*
 * Shows an exported character file as an expandable card with share, delete and open actions.
 * bind() collapses the card and makes a long press toggle expansion. isSelected and isLocked both
 * feed canEdit, so each setter notifies its own property and the shared one. delete() removes the
 * file from disk, rescans its path, waits and then refreshes the view model. openFile() hands the
 * file's URI to the zip importer.
 */
package site.com.br.rpg.adapters.viewholders

import android.app.Activity
import android.net.Uri
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import site.com.br.rpg.binding.CardActionsBinding
import site.com.br.rpg.models.virtualobjects.FileVO
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterExportRpgViewModel

class ExportCharacterRpgViewHolder(
        val viewModel: CharacterExportRpgViewModel,
        private val binding: CardActionsBinding)
    : BindingViewHolder(binding) {
    var file: FileVO? = null
        set(value) {
            field = value

            notifyPropertyChanged(4)
        }
    val fileName: String
        get() = file?.fileName ?: ""

    var isSelected = false
        set(value) {
            field = value

            notifyPropertyChanged(11)
            notifyPropertyChanged(104)
        }

    var isLocked = false
        set(value) {
            field = value

            notifyPropertyChanged(90)
            notifyPropertyChanged(104)
        }

    /**
     * Example: unlocked but selected gives false; only both flags false gives true.
     */
    val canEdit: Boolean
        get() = !isLocked && !isSelected

    fun bind(item: FileVO) {
        binding.item = this
        this.file = item
        setExpanded(false)
        binding.cardView.setOnLongClickListener {
            setExpanded(!isExpanded)
            // Returning false leaves the long click unconsumed.
            false
        }
    }

    fun updateSelected(had: Boolean) {
        isSelected = had
    }

    fun updateLocked(had: Boolean) {
        isLocked = had
    }

    fun shareFile() {
        Util.shareFile(file!!, context as Activity, "application/octet-stream")
    }

    fun delete() : Job {
        return GlobalScope.launch {
            File(file!!.filePath).delete()
            Util.scanMediaFile(file!!.filePath)
            // refresh() runs only after the delete, the scan call and this 1000 ms pause.
            delay(1000)
            viewModel.refresh()
        }
    }

    fun openFile() {
        val uri = Uri.fromFile(File(file!!.filePath))
        if (uri != null) {
            Util.importZip(uri)
        }
    }
}
