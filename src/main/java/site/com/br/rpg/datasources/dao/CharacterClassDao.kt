/*
 * Stores which classes a character has as CharacterClass link rows, reads them back through the
 * CharacterClassVO view either once or as LiveData, and writes or deletes the link rows
 * themselves, with inserts throwing on an existing key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.CharacterClass
import site.com.br.rpg.models.virtualobjects.CharacterClassVO

@Dao
interface CharacterClassDao {

    @Query(
            "SELECT * FROM CharacterClassVO" +
            " WHERE characterId=:id"
    )
    fun findCharacterClassVOsLiveData(
            id: String
    ): LiveData<List<CharacterClassVO>>

    @Query(
    "SELECT * FROM CharacterClassVO" +
            " WHERE characterId=:id"
    )
    fun findCharacterClassVOs(
            id: String
    ): List<CharacterClassVO>

    @Query("SELECT * FROM CharacterClass WHERE id = :id")
    fun findCharacterClass(
            id: String
    ): CharacterClass

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            characterClasses: List<CharacterClass>
    )

    @Update
    fun updateAll(
            characterClasses: List<CharacterClass>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            characterClass: CharacterClass
    ): Long

    @Update
    fun update(
            characterClass: CharacterClass
    ): Int

    /**
     * Matches the link row's own id. The classId values from findCharacterClassIds are a different
     * column and select nothing here. An empty list deletes nothing.
     */
    @Query("DELETE FROM CharacterClass WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

    @Query(
            "SELECT classId FROM CharacterClass" +
                    " WHERE characterId=:id"
    )
    fun findCharacterClassIds(
            id: String
    ): List<String>

    /**
     * Room deletes by primary key, so an object with no matching row changes nothing.
     */
    @Delete
    fun delete(
            characterClass: CharacterClass
    )

}
