/*
 * Binds one folder row of the notes screen to its layout, exposing a display name and whether the
 * folder matches the view model's filter text. bind attaches the holder and subscribes to the
 * note-title live data, and each change there re-notifies selectable. deleteFolder pushes this
 * folder's uuid into both live data values and stores it as the last selected folder.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.ToggleBinding
import site.com.br.rpg.datasources.FolderNoteDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.FolderNote
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.NotesViewModel

class FolderNoteItemBinder(private val viewModel: NotesViewModel, private val binding: ToggleBinding) : BindingViewHolder(binding) {
    private var folderNote: FolderNote? = null

    val folderName: String
        get() {
            val name = folderNote?.name
            // Blank or missing names show the no_name resource string.
            return if (name?.isNotBlank() == true)
                name
            else
                AppUtils.getString(R.string.no_name)
        }

    val activeFolder: Boolean
        get() = viewModel.getFilterText() == folderNote?.uuid

    fun setFolderNote(folderNote: FolderNote?) {
        this.folderNote = folderNote

        notifyPropertyChanged(BR.folderNote)
        notifyPropertyChanged(BR.folderName)
        notifyPropertyChanged(BR.selectable)
    }

    fun bind(folderNote: FolderNote) {
        binding.model = this
        setFolderNote(folderNote)

        // Dropping the shared observer before observing again keeps a recycled holder subscribed
        // once.
        viewModel.noteTitleLiveData.removeObserver(nameObserver)
        viewModel.noteTitleLiveData.observe(context as AppCompatActivity, nameObserver)
    }

    private val nameObserver = Observer<String> {
        notifyPropertyChanged(BR.selectable)
    }

    fun deleteFolder() {
        viewModel.folderNamesLiveData.value = folderNote!!.uuid
        viewModel.noteTitleLiveData.value = folderNote!!.uuid
        FolderNoteDataSource.saveLastSelected(folderNote!!.uuid)
    }
}
