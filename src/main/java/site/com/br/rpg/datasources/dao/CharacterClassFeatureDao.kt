/*
 * Links class features to characters through CharacterClassFeature rows. Reads for display use the
 * CharacterClassFeatureVO view, once or as LiveData that re-emits on change, while id lookups,
 * inserts, updates and deletes touch the link table. Inserts use FAIL, so an existing key throws
 * instead of being overwritten.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.CharacterClassFeature
import site.com.br.rpg.models.virtualobjects.CharacterClassFeatureVO

@Dao
interface CharacterClassFeatureDao {

    @Query("SELECT * FROM CharacterClassFeature WHERE id = :id")
    fun findCharacterClassFeatureLiveData(
            id: String
    ): LiveData<CharacterClassFeature>

    @Query(
            "SELECT * FROM CharacterClassFeatureVO" +
                    " WHERE characterId=:id"
    )
    fun findCharacterClassFeatureVOsLiveData(
            id: String
    ): LiveData<List<CharacterClassFeatureVO>>

    @Query(
            "SELECT * FROM CharacterClassFeatureVO" +
                    " WHERE characterId=:id"
    )
    fun findCharacterClassFeatureVOs(
            id: String
    ): List<CharacterClassFeatureVO>

    @Query("SELECT * FROM CharacterClassFeature WHERE id = :id")
    fun findCharacterClassFeature(
            id: String
    ): CharacterClassFeature

    @Query("SELECT * FROM CharacterClassFeature WHERE characterId = :id")
    fun findCharacterClassFeatureVOsForCharacter(
            id: String
    ): List<CharacterClassFeatureVO>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            characterClassFeatures: List<CharacterClassFeature>
    )

    /**
     * Room matches each object by primary key and returns how many rows changed. Objects with no
     * matching row are skipped and count zero.
     */
    @Update
    fun updateAll(
            characterClassFeatures: List<CharacterClassFeature>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            characterClassFeature: CharacterClassFeature
    ): Long

    @Update
    fun update(
            characterClassFeature: CharacterClassFeature
    ): Int

    /**
     * The ids are link-row ids, not the classFeatureId values that findCharacterClassFeatureIds
     * returns. An empty list deletes nothing.
     */
    @Query("DELETE FROM CharacterClassFeature WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

    /**
     * There is no DISTINCT, so a feature linked twice to the character is listed twice.
     */
    @Query(
            "SELECT classFeatureId FROM CharacterClassFeature" +
                    " WHERE characterId=:id"
    )
    fun findCharacterClassFeatureIds(
            id: String
    ): List<String>

    @Delete
    fun delete(
            characterClassFeature: CharacterClassFeature
    )

}
