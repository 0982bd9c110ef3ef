/*
 * Reads and writes the RaceFeature catalogue through Room: the features linked to a character
 * through CharacterRaceFeature, filtered by name and description patterns, and single features by
 * id or exact name, with LiveData variants that re-emit on change. Inserts throw rather than
 * overwrite on a duplicate key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.RaceFeature

@Dao
interface RaceFeatureDao {

    /**
     * Both LIKE patterns must match. Passing "%" for filter still drops rows whose description is
     * NULL, since NULL LIKE '%' is not true.
     */
    @Query("SELECT * FROM RaceFeature WHERE id IN (SELECT raceFeatureId FROM CharacterRaceFeature WHERE characterId = :id) AND name LIKE :name AND description LIKE :filter")
    fun findRaceFeaturesLiveData(
            id: String,
            name: String,
            filter: String
    ): LiveData<List<RaceFeature>>

    @Query("SELECT * FROM RaceFeature WHERE id = :id")
    fun findRaceFeatureLiveData(
            id: String
    ): LiveData<RaceFeature>

    @Query("SELECT name FROM RaceFeature WHERE id = :id")
    fun findRaceFeatureNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM RaceFeature")
    fun findAllRaceFeatureNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM RaceFeature WHERE id = :id")
    fun findRaceFeature(
            id: String
    ): RaceFeature

    /**
     * This is an exact match on name. If several rows share the name, only the first is emitted,
     * and null when none matches.
     */
    @Query("SELECT * FROM RaceFeature WHERE name = :name")
    fun findRaceFeatureByNameLiveData(
            name: String
    ): LiveData<RaceFeature>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            raceFeatures: List<RaceFeature>
    )

    @Update
    fun updateAll(
            raceFeatures: List<RaceFeature>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            raceFeature: RaceFeature
    ): Long

    @Update
    fun update(
            raceFeature: RaceFeature
    ): Int

    @Delete
    fun delete(
            raceFeature: RaceFeature
    )

}
