/*
 * Reads and writes the Race catalogue through Room: races linked to a character through
 * CharacterRace, single races by id, and every race other than a given one, with LiveData variants
 * that re-emit when the table changes. Inserts throw on a duplicate key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Race

@Dao
interface RaceDao {

    /**
     * name is a LIKE pattern that the caller completes with wildcards, so "%" returns every linked
     * race.
     */
    @Query("SELECT * FROM Race WHERE id IN (SELECT raceId FROM CharacterRace WHERE characterId = :id) AND name LIKE :name")
    fun findRacesLiveData(
            id: String,
            name: String
    ): LiveData<List<Race>>

    @Query("SELECT * FROM Race WHERE id = :id")
    fun findRaceLiveData(
            id: String
    ): LiveData<Race>

    @Query("SELECT * FROM Race WHERE id = :id")
    fun findRaceByIdLiveData(
            id: String
    ): LiveData<Race>

    @Query("SELECT name FROM Race WHERE id = :id")
    fun findRaceNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM Race")
    fun findAllRaceNamesLiveData(
    ): LiveData<String>

    /**
     * Returns all races except the one whose id is given, so an id that matches no race returns
     * the whole table.
     */
    @Query("SELECT * FROM Race WHERE id != :id")
    fun findRacesByParentLiveData(
            id: String
    ): LiveData<List<Race>>

    @Query("SELECT * FROM Race WHERE id = :id")
    fun findRace(
            id: String
    ): Race

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            races: List<Race>
    )

    @Update
    fun updateAll(
            races: List<Race>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            race: Race
    ): Long

    @Update
    fun update(
            race: Race
    ): Int

    @Delete
    fun delete(
            race: Race
    )

}
