/*
 * Stores DeathSave rows per character through Room. Rows are read by character, once or as
 * LiveData that re-emits on change, or singly by id. They are written one at a time or in lists,
 * and inserts throw on an existing key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.DeathSave

@Dao
interface DeathSaveDao {

    @Query("SELECT * FROM DeathSave WHERE characterId = :id")
    fun findDeathSaves(
            id: String
    ): List<DeathSave>

    @Query("SELECT * FROM DeathSave WHERE characterId = :id")
    fun findDeathSaveLiveData(
            id: String
    ): LiveData<List<DeathSave>>

    @Query("SELECT * FROM DeathSave WHERE id = :id")
    fun findDeathSave(
            id: String
    ): DeathSave

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            deathSaves: List<DeathSave>
    )

    /**
     * Returns how many of the listed rows matched a stored primary key and were changed.
     */
    @Update
    fun updateAll(
            deathSaves: List<DeathSave>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            deathSave: DeathSave
    ): Long

    @Update
    fun update(
            deathSave: DeathSave
    ): Int

}
