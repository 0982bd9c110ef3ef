/*
 * Reads and writes the Speech catalogue through Room: the speeches linked to a character through
 * CharacterSpeech, and single speeches by id or exact name, each also as LiveData that re-emits on
 * change. Inserts throw on a duplicate key instead of replacing.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Speech

@Dao
interface SpeechDao {

    /**
     * Only speeches with a CharacterSpeech row for the character are kept, then narrowed by a LIKE
     * pattern that ignores ASCII case, so "%" keeps them all.
     */
    @Query("SELECT * FROM Speech WHERE id IN (SELECT speechId FROM CharacterSpeech WHERE characterId = :id) AND name LIKE :name")
    fun findSpeechesLiveData(
            id: String,
            name: String
    ): LiveData<List<Speech>>

    @Query("SELECT * FROM Speech WHERE id = :id")
    fun findSpeechLiveData(
            id: String
    ): LiveData<Speech>

    @Query("SELECT name FROM Speech WHERE id = :id")
    fun findSpeechNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM Speech")
    fun findAllSpeechNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM Speech WHERE id = :id")
    fun findSpeech(
            id: String
    ): Speech

    /**
     * This is an exact match, unlike the LIKE above. If names repeat, the first row is emitted.
     */
    @Query("SELECT * FROM Speech WHERE name = :name")
    fun findSpeechByNameLiveData(
            name: String
    ): LiveData<Speech>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            speeches: List<Speech>
    )

    @Update
    fun updateAll(
            speeches: List<Speech>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            speech: Speech
    ): Long

    @Update
    fun update(
            speech: Speech
    ): Int

    @Delete
    fun delete(
            speech: Speech
    )

}
