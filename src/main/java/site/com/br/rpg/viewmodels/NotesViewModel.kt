/*
 * Backs the notes screen by keeping the current folder, the note being edited and its text, and
 * writing them through NoteDataSource and FolderNoteDataSource. Text flows from setNoteText into
 * saveNote, which fills in the current note, saves it, raises the folder's sequence counter when
 * needed, and then resets the editor. The caller injects the LiveData for folders and notes, and
 * any of them may be null. Saves and deletes run in GlobalScope coroutines.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.Bindable
import android.view.View
import android.widget.Button
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.FolderNoteDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.FolderNote
import site.com.br.rpg.models.Note
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.Theme
import site.com.br.rpg.utils.Util

class NotesViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = parentViewModel

    private var characterViewModel: CharacterViewModel? = null

    fun setCharacterViewModel(a: CharacterViewModel?) {
        characterViewModel = a
    }

    val parentViewModel: CharacterViewModel?
        get() = characterViewModel

    private var folderListLiveData: LiveData<List<FolderNote>>? = null

    fun setFolderListLiveData(b: LiveData<List<FolderNote>>?) {
        folderListLiveData = b
    }

    fun getFolderListLiveData(): LiveData<List<FolderNote>>? = folderListLiveData

    val folderNamesLiveData = MutableLiveData<String>()

    private var folderLiveData: LiveData<FolderNote>? = null

    fun setFolderLiveData(d: LiveData<FolderNote>?) {
        folderLiveData = d
    }

    fun getFolderLiveData(): LiveData<FolderNote>? = folderLiveData

    val noteTitleLiveData = MutableLiveData<String>()

    private var notesLiveData: LiveData<List<Note>>? = null

    fun setNotesLiveData(f: LiveData<List<Note>>?) {
        notesLiveData = f
    }

    fun getNotesLiveData(): LiveData<List<Note>>? = notesLiveData


    @Bindable
    fun getCurrentFolder() = currentFolder

    fun setCurrentFolder(value: FolderNote) {
        currentFolder = value

        // Tells data binding that the property with this generated id changed, so bound views
        // re-read it.
        notifyPropertyChanged(98)
    }

    /**
     * Starts as an empty FolderNote until setCurrentFolder runs; saveNote, saveFolder,
     * deleteFolder and folderName all act on whatever instance is held here.
     */
    private var currentFolder: FolderNote = FolderNote()

    fun setFilterText(h: String) {
        filterText = h
    }

    fun getFilterText(): String = filterText

    private var filterText = ""

    @Bindable
    fun getCurrentNote() = currentNote

    fun setCurrentNote(value: Note) {
        currentNote = value

        notifyPropertyChanged(76)
    }

    private var currentNote: Note = Note()

    @Bindable
    fun isExpanded() = expanded

    fun setExpanded(value: Boolean) {
        expanded = value
        notifyPropertyChanged(159)
    }

    private var expanded: Boolean = false

    /**
     * Reads and writes the current folder's name directly; setting it sends no binding
     * notification and persists nothing until saveFolder runs.
     */
    var folderName: String
        get() = currentFolder.name
        set(value) {
            currentFolder.name = value
        }

    @Bindable
    fun getNoteText() = noteText

    fun setNoteText(value: String) {
        noteText = value

        notifyPropertyChanged(76)
    }


    private var noteText: String = ""

    fun getImagePath() = imagePath

    private var imagePath: String = ""

    fun saveNote() = GlobalScope.launch {

        // Blank or whitespace-only text saves nothing and leaves the editor as it is.
        if(noteText.isBlank())
            return@launch

        currentNote.textContent = noteText
        currentNote.dateTime = Util.getCurrentDateString()
        currentNote.folder = currentFolder.uuid
        if (imagePath.isNotEmpty()) currentNote.imagemPath = imagePath
        // An order of 0 marks a new note, which is placed after the folder's last one: a folder
        // counter of 4 gives 5. An existing order such as 3 is kept.
        currentNote.sequenceOrder = if (currentNote.sequenceOrder == 0) currentFolder.noteSequenceOrder + 1 else currentNote.sequenceOrder

        NoteDataSource.save(currentNote).await()
        // Only a larger order raises the folder counter: after the example above the folder goes
        // from 4 to 5 and is saved, while re-saving note 3 leaves it alone.
        if (currentFolder.noteSequenceOrder < currentNote.sequenceOrder) {
            currentFolder.noteSequenceOrder = currentNote.sequenceOrder
            FolderNoteDataSource.save(currentFolder).await()
        }

        // Resetting happens only after both saves, which clears the editor for the next note.
        setCurrentNote(Note())
        setNoteText("")
    }

    fun saveFolder() {
        // Returns without waiting for the save to finish.
        FolderNoteDataSource.save(currentFolder)
    }

    fun deleteFolder() = GlobalScope.launch {
        FolderNoteDataSource.delete(currentFolder).await()
        // postValue is used because the coroutine runs off the main thread; the value posted is
        // whatever lastSelected returns after the delete.
        folderNamesLiveData.postValue(FolderNoteDataSource.lastSelected().await())
    }


    fun onExpandClick(view : View) {
        // Views other than a Button are ignored. Otherwise expanded toggles and the right-hand
        // arrow switches between up and down for the current theme, and only LIGHT and DARK change
        // the icon.
        if (view is Button) {
            if (!expanded) {
                setExpanded(true)

                when (AppSettings.getTheme()) {
                    Theme.LIGHT -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_accent_light, 0)
                    Theme.DARK -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_up_accent_dark, 0)
                }

            } else {
                setExpanded(false)

                when (AppSettings.getTheme()) {
                    Theme.LIGHT -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_accent_light, 0)
                    Theme.DARK -> view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_accent_dark, 0)
                }
            }
        }
    }
}
