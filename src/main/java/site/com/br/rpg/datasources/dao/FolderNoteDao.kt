/*
 * Reads and writes FolderNote rows through Room. It lists them by title regardless of letter case,
 * fetches one by id or any single row, and counts them.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.FolderNote

@Dao
interface FolderNoteDao {

    /**
     * LOWER folds ASCII letters only, so "apple" and "Banana" sort as a then b.
     */
    @Query("SELECT * FROM FolderNote ORDER BY LOWER(title)")
    fun findFolderNotesLiveData(): LiveData<List<FolderNote>>

    @Query("SELECT * FROM FolderNote WHERE id = :id")
    fun findFolderNoteById(id: String): FolderNote

    @Query("SELECT * FROM FolderNote WHERE id = :id")
    fun findFolderNoteLiveData(id: String): LiveData<FolderNote>

    @Query("SELECT * FROM FolderNote LIMIT 1")
    fun findFolderNote(): FolderNote

    /**
     * COUNT(*) always yields one row, so the result is 0, not null, for an empty table.
     */
    @Query("SELECT COUNT(*) FROM FolderNote")
    fun countFolderNotes(): Int?

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            folderNote: FolderNote
    ): Long

    @Update
    fun update(
            folderNote: FolderNote
    ): Int

    @Delete
    fun delete(
            folderNote: FolderNote
    )

}
