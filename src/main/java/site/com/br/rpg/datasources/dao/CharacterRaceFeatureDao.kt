/*
 * Reads and writes the rows that link a character's race section to a race feature, kept in
 * characterRaceFeature and keyed by uuid. The plain write methods take entity objects. The view
 * queries join characterRaces, characterRaceFeature and raceFeature to add the feature's title,
 * description and sequence order. Paired queries differ in how checked is produced: some use
 * COALESCE on the link uuid and others an IS NOT NULL test. The LiveData variants run again
 * whenever a joined table changes.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import site.com.br.rpg.models.CharacterRaceFeature
import site.com.br.rpg.models.virtualobjects.CharacterRaceFeatureVO

@Dao
interface CharacterRaceFeatureDao {
    /**
     * Returns the new rowid. With the default abort strategy, a duplicate uuid fails.
     */
    @Insert
    fun insert(characterRaceFeature: CharacterRaceFeature): Long

    /**
     * Runs as one transaction, so one bad row stores none of the list.
     */
    @Insert
    fun insertAll(characterRaceFeatures: List<CharacterRaceFeature>)

    @Delete
    fun delete(characterRaceFeature: CharacterRaceFeature)

    /**
     * An empty list deletes nothing, and uuids with no matching row are skipped without error.
     */
    @Query("DELETE FROM characterRaceFeature WHERE uuid IN (:ids)")
    fun deleteByUuids(ids: List<String>)

    /**
     * Returns 0 when no row has this entity's uuid.
     */
    @Update
    fun update(characterRaceFeature: CharacterRaceFeature):Int

    @Update
    fun updateAll(characterRaceFeatures: List<CharacterRaceFeature>):Int

    /**
     * Returns null when the uuid is unknown.
     */
    @Query("SELECT * FROM characterRaceFeature WHERE uuid = :id LIMIT 1")
    fun findByUuid(id: String): CharacterRaceFeature?

    @Query("SELECT characterRaceFeature.uuid FROM characterRaces Inner JOIN characterRaceFeature on characterRaces.uuid = characterRaceFeature.characterRaces WHERE raceFeature = :id")
    fun findAllByCharacter(id: String): List<String>

    /**
     * The filter on the link row's own uuid plus LIMIT 1 gives either an empty list or a list of
     * one. checked takes COALESCE of the link uuid, which the inner join keeps non-null, so it
     * holds that uuid and the -1 branch is not reached.
     */
    @Query("SELECT characterRaceFeature.uuid, characterRaceFeature.characterRaces, characterRaceFeature.raceFeature, raceFeature.title, raceFeature.description, raceFeature.sequenceOrder, COALESCE(characterRaceFeature.uuid, -1) as checked FROM characterRaces Inner JOIN characterRaceFeature on characterRaces.uuid = characterRaceFeature.characterRaces Inner JOIN raceFeature on raceFeature.uuid = characterRaceFeature.raceFeature WHERE characterRaceFeature.uuid = :id LIMIT 1")
    fun findVOsByCharacter(id: String): List<CharacterRaceFeatureVO>
    /**
     * Selects the same row as findVOsByCharacter, but checked is the IS NOT NULL test, so it is 1
     * for any row returned.
     */
    @Query("SELECT characterRaceFeature.uuid, characterRaceFeature.characterRaces, characterRaceFeature.raceFeature, raceFeature.title, raceFeature.description, raceFeature.sequenceOrder, characterRaceFeature.uuid IS NOT NULL as checked FROM characterRaces Inner JOIN characterRaceFeature on characterRaces.uuid = characterRaceFeature.characterRaces Inner JOIN raceFeature on raceFeature.uuid = characterRaceFeature.raceFeature WHERE characterRaceFeature.uuid = :id LIMIT 1")
    fun findLiveVOsByCharacter(id: String): LiveData<List<CharacterRaceFeatureVO>>

    /**
     * Selects every link whose characterRaces row belongs to the given character, with the same
     * COALESCE checked column as findVOsByCharacter. There is no ORDER BY, so callers that need
     * sequenceOrder must sort the result themselves.
     */
    @Query("SELECT characterRaceFeature.uuid, characterRaceFeature.characterRaces, characterRaceFeature.raceFeature, raceFeature.title, raceFeature.description, raceFeature.sequenceOrder, COALESCE(characterRaceFeature.uuid, -1) as checked FROM characterRaces Inner JOIN characterRaceFeature on characterRaces.uuid = characterRaceFeature.characterRaces Inner JOIN raceFeature on raceFeature.uuid = characterRaceFeature.raceFeature  WHERE  characterRaces.characterComponent = :characterId")
    fun findSummaryVOsByCharacter(characterId : String):List<CharacterRaceFeatureVO>
    /**
     * Emits null while the uuid is absent.
     */
    @Query("SELECT * FROM characterRaceFeature WHERE uuid = :id LIMIT 1")
    fun findLiveByUuid(id: String): LiveData<CharacterRaceFeature>

}
