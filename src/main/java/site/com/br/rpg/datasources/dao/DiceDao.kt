/*
 * Manages Dice rows through Room, mostly per character: full rows, row ids, distinct names and
 * limited lists, once or as LiveData. Writes go to the Dice table, and rows are removed one at a
 * time by primary key or in bulk by a list of ids. Inserts throw on an existing key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Dice

@Dao
interface DiceDao {

    @Query("SELECT * FROM Dice WHERE characterId = :id")
    fun findDices(
            id: String
    ): List<Dice>

    @Query("SELECT * FROM Dice WHERE characterId = :id")
    fun findDicesLiveData(
            id: String
    ): LiveData<List<Dice>>

    /**
     * Reads the DiceVO view, and Room fills each Dice from the columns whose names match its
     * fields.
     */
    @Query("SELECT * FROM DiceVO WHERE characterId = :id")
    fun findDicesByCharacterLiveData(
            id: String
    ): LiveData<List<Dice>>

    @Query("SELECT * FROM Dice WHERE characterId = :id")
    fun findDicesByCharacter(
            id: String
    ): List<Dice>

    @Query("SELECT id FROM Dice WHERE characterId = :id")
    fun findDiceIds(
            id: String
    ): List<String>

    /**
     * Each name appears once, however many dice share it.
     */
    @Query("SELECT DISTINCT name FROM Dice WHERE characterId = :id")
    fun findDiceNames(
            id: String
    ): List<String>

    /**
     * Not limited to one character: every Dice row of the type is returned.
     */
    @Query("SELECT * FROM Dice WHERE type = :type")
    fun findDicesByTypeLiveData(
            type: String
    ): LiveData<List<Dice>>

    /**
     * With no ORDER BY, SQLite does not define which rows fill the limit. A limit of 0 gives an
     * empty list, and a negative limit removes the bound.
     */
    @Query("SELECT * FROM Dice WHERE characterId = :id LIMIT :limit")
    fun findDicesByLimit(
            id: String,
            limit: Int
    ): List<Dice>

    @Query("SELECT * FROM Dice WHERE characterId = :id LIMIT :limit")
    fun findDicesByLimitLiveData(
            id: String,
            limit: Int
    ): LiveData<List<Dice>>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            dices: List<Dice>
    )

    @Update
    fun updateAll(
            dices: List<Dice>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            dice: Dice
    ): Long

    @Update
    fun update(
            dice: Dice
    ): Int

    @Delete
    fun delete(
            dice: Dice
    )

    @Query("DELETE FROM Dice WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

}
