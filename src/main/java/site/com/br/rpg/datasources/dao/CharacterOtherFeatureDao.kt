/*
 * Reads and writes the rows that link a character's others section to an other feature, kept in
 * the characterOtherFeature table and keyed by a string uuid. The plain insert, update and delete
 * methods take entity objects. The query methods join characterOthers, characterOtherFeature and
 * otherFeature to build combined rows carrying the feature's title, description and sequence
 * order. Methods that return LiveData run their query again whenever a joined table changes; the
 * rest block the calling thread.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import site.com.br.rpg.models.CharacterOtherFeature
import site.com.br.rpg.models.virtualobjects.CharacterOtherFeatureVO
import site.com.br.rpg.models.virtualobjects.OtherFeatureSequenceOrderVO

@Dao
interface CharacterOtherFeatureDao {
    /**
     * Returns the SQLite rowid of the new row, not its uuid. Inserting a second row with the same
     * uuid fails with a constraint error, because the default conflict strategy aborts.
     */
    @Insert
    fun insert(characterOtherFeature: CharacterOtherFeature): Long

    /**
     * The whole list goes in as one transaction, so a single failing row leaves none of the list
     * stored.
     */
    @Insert
    fun insertAll(characterOtherFeatures: List<CharacterOtherFeature>)

    @Delete
    fun delete(characterOtherFeature: CharacterOtherFeature)

    /**
     * An empty list deletes nothing. Room binds one parameter per element, so a very long list can
     * pass SQLite's limit on bound variables.
     */
    @Query("DELETE FROM characterOtherFeature WHERE uuid IN (:ids)")
    fun deleteByIds(ids: List<String>)

    /**
     * Matches by primary key and returns the number of rows changed, so 0 means no row had this
     * uuid.
     */
    @Update
    fun update(characterOtherFeature: CharacterOtherFeature):Int

    /**
     * Returns the total number of rows changed across the whole list.
     */
    @Update
    fun updateAll(characterOtherFeatures: List<CharacterOtherFeature>):Int

    /**
     * Returns null when no row has this uuid.
     */
    @Query("SELECT * FROM characterOtherFeature WHERE uuid = :id LIMIT 1")
    fun findCharacterOtherFeature(id: String): CharacterOtherFeature?

    @Query("SELECT characterOtherFeature.uuid FROM characterOthers Inner JOIN characterOtherFeature on characterOthers.uuid = characterOtherFeature.characterOthers WHERE otherFeature = :id")
    fun findOtherFeatureIds(id: String): List<String>

    /**
     * Takes the link row's own uuid and returns the sequence order and uuid of the feature it
     * points to. It returns null when the uuid is unknown, or when the linked characterOthers or
     * otherFeature row is missing, since every join is an inner join.
     */
    @Query("SELECT otherFeature.sequenceOrder, otherFeature.uuid FROM characterOthers Inner JOIN characterOtherFeature on characterOthers.uuid = characterOtherFeature.characterOthers Inner JOIN otherFeature on otherFeature.uuid = characterOtherFeature.otherFeature WHERE characterOtherFeature.uuid = :id LIMIT 1")
    fun findOtherFeatureSequenceOrder(id: String): OtherFeatureSequenceOrderVO?

    @Query("SELECT characterOtherFeature.uuid, characterOtherFeature.characterOthers, characterOtherFeature.otherFeature, otherFeature.sequenceOrder, otherFeature.title, otherFeature.description, characterOtherFeature.uuid IS NOT NULL as checked FROM characterOthers Inner JOIN characterOtherFeature on characterOthers.uuid = characterOtherFeature.characterOthers Inner JOIN otherFeature on otherFeature.uuid = characterOtherFeature.otherFeature WHERE characterOtherFeature.uuid = :id LIMIT 1")
    fun findCharacterOtherFeatureVOsLiveData(id: String): LiveData<List<CharacterOtherFeatureVO>>

    /**
     * Lists every linked feature for one character by matching characterOthers.characterComponent,
     * and the inner joins drop links whose feature row is gone. checked tests the link uuid, which
     * the join keeps non-null, so it is 1 on every row. There is no ORDER BY, so rows come back in
     * no set order.
     */
    @Query("SELECT characterOtherFeature.uuid, characterOtherFeature.characterOthers, characterOtherFeature.otherFeature, otherFeature.title, otherFeature.sequenceOrder, otherFeature.description , characterOtherFeature.uuid IS NOT NULL as checked FROM characterOthers Inner JOIN characterOtherFeature on characterOthers.uuid = characterOtherFeature.characterOthers Inner JOIN otherFeature on otherFeature.uuid = characterOtherFeature.otherFeature  WHERE  characterOthers.characterComponent = :characterId")
    fun findCharacterOtherFeatureVOsForCharacter(characterId : String):List<CharacterOtherFeatureVO>
    /**
     * The LiveData emits null while no row has this uuid, and emits again after that row is
     * inserted, changed or deleted.
     */
    @Query("SELECT * FROM characterOtherFeature WHERE uuid = :id LIMIT 1")
    fun findCharacterOtherFeatureLiveData(id: String): LiveData<CharacterOtherFeature>?
}
