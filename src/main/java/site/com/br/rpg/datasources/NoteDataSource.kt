/*
 * Wraps the note DAO in a singleton that exposes notes as LiveData and runs the count, lookup,
 * save and delete operations as GlobalScope coroutines returning Deferred results. saveWithCheck
 * chains exist and save so that it writes only notes whose uuid is not already stored.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.NoteDao
import site.com.br.rpg.models.Note

object NoteDataSource {

    /**
     * The getter asks the database for the DAO on every access instead of caching it.
     */
    private val dao: NoteDao
        get() = AppDatabase.getDatabase().getNoteDao()

    fun notesInFolder(folderLiveData: LiveData<String>): LiveData<List<Note>> =
        Transformations.switchMap(folderLiveData) { folder ->
            return@switchMap Transformations.map(this@NoteDataSource.dao.findNotesLiveData(folder)) { it }
        }

    fun notesPaged(
        type: Int): LiveData<List<Note>> {
        return Transformations.map(this.dao.findNotesByTypeLiveData(type)) {
            it
        }
    }

    fun newDiceSequence(): Deferred<Int> = GlobalScope.async {
        // For example, a count of 4 yields 5.
        this@NoteDataSource.dao.countNotesByType() + 1
    }

    fun saveWithCheck(itens: List<Note>): Deferred<Unit> = GlobalScope.async {
        itens.forEach { item ->
            if(this@NoteDataSource.exist(item.uuid).await().isBlank()) {
                this@NoteDataSource.save(item).await()
            }
        }
    }

    fun exist(uuid: String?): Deferred<String> = GlobalScope.async {
        if(uuid.isNullOrBlank()) return@async ""
        val note: Note? = this@NoteDataSource.dao.findNote(uuid)
        note?.let {
            return@async if (note.uuid == uuid) uuid else ""
        } ?: return@async ""
    }

    fun save(item: Note): Deferred<Unit> = GlobalScope.async {
        // When update touches zero rows, the note is treated as new and inserted.
        val update = this@NoteDataSource.dao.update(item)
        if(update == 0)
            this@NoteDataSource.dao.insert(item)

    }

    fun delete(item: Note): Deferred<Unit> = GlobalScope.async {
        this@NoteDataSource.dao.delete(item)
    }

}
