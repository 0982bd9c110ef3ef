/*
 * Lists every DiceRoll row as LiveData and writes rows in bulk, with inserts throwing on an
 * existing key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.DiceRoll

@Dao
interface DiceRollDao {

    /**
     * There is no filter, so the list holds every stored roll and re-emits on each change to the
     * table.
     */
    @Query("SELECT * FROM DiceRoll")
    fun findDiceRollsLiveData(): LiveData<List<DiceRoll>>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            diceRolls: List<DiceRoll>
    )

    @Update
    fun updateAll(
            diceRolls: List<DiceRoll>
    ): Int

}
