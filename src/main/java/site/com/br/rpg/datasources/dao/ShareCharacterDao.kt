/*
 * Reads and writes ShareCharacter rows, each pairing a character with two user ids and a status.
 * Reads filter by character and user, by status, or by user alone through the ShareCharacterVO
 * view, mostly as LiveData that re-emits on change. Inserts throw on an existing key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.ShareCharacter

@Dao
interface ShareCharacterDao {

    /**
     * The parentheses keep characterId applied to both sides: a row matches when it is for this
     * character and the user is either userId1 or userId2.
     */
    @Query("SELECT * FROM ShareCharacter WHERE characterId = :id AND (userId1 = :userId OR userId2 = :userId)")
    fun findShareCharactersByUserLiveData(
            id: String,
            userId: Int
    ): LiveData<List<ShareCharacter>>

    @Query("SELECT * FROM ShareCharacter WHERE status = :status")
    fun findShareCharactersByStatusLiveData(
            status: Int
    ): LiveData<List<ShareCharacter>>

    @Query("SELECT * FROM ShareCharacterVO WHERE userId1 = :userId OR userId2 = :userId")
    fun findShareCharactersLiveData(
            userId: Int
    ): LiveData<List<ShareCharacter>>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            shareCharacters: List<ShareCharacter>
    )

    @Update
    fun updateAll(
            shareCharacters: List<ShareCharacter>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            shareCharacter: ShareCharacter
    ): Long

    @Update
    fun update(
            shareCharacter: ShareCharacter
    ): Int

    @Query("SELECT * FROM ShareCharacter WHERE characterId = :id")
    fun findShareCharacters(
            id: String
    ): List<ShareCharacter>

    /**
     * Deletes by primary key only.
     */
    @Delete
    fun delete(
            shareCharacter: ShareCharacter
    )

}
