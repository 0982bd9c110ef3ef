/*
 * Reads and writes Note rows through Room. It lists them by folder, filters them by note type and
 * counts them by type, and the list reads are LiveData that re-emit on change.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Note
import site.com.br.rpg.models.NoteType

@Dao
interface NoteDao {

    @Query("SELECT * FROM Note WHERE folderId = :id")
    fun findNotesLiveData(id: String): LiveData<List<Note>>

    /**
     * From Kotlin, type may be left out and then defaults to NoteType.DICE.
     */
    @Query("SELECT * FROM Note WHERE folderId = :id AND noteType = :type")
    fun findNotesByTypeLiveData(id: Int, type: NoteType = NoteType.DICE): LiveData<List<Note>>

    @Query("SELECT * FROM Note WHERE id = :id")
    fun findNote(id: String): Note

    /**
     * Counts across all folders, and returns 0 when no note has the type.
     */
    @Query("SELECT COUNT(*) FROM Note WHERE noteType = :type")
    fun countNotesByType(type: NoteType = NoteType.DICE): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            note: Note
    ): Long

    @Update
    fun update(
            note: Note
    ): Int

    @Delete
    fun delete(
            note: Note
    )

}
