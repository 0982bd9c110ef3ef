/*
 * Reads and writes the ClassFeature catalogue through Room: features linked to a character through
 * CharacterClassFeature, and lookups by id or by exact name, each available as LiveData that
 * re-emits on change. Inserts throw on an existing key rather than replacing the row.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.ClassFeature

@Dao
interface ClassFeatureDao {

    /**
     * Both patterns must match. To filter on name only, pass "%" as filter, which still drops rows
     * whose description is NULL, since NULL LIKE '%' is not true.
     */
    @Query("SELECT * FROM ClassFeature WHERE id IN (SELECT classFeatureId FROM CharacterClassFeature WHERE characterId = :id) AND name LIKE :name AND description LIKE :filter")
    fun findClassFeaturesLiveData(
            id: String,
            name: String,
            filter: String
    ): LiveData<List<ClassFeature>>

    @Query("SELECT * FROM ClassFeature WHERE id = :id")
    fun findClassFeatureLiveData(
            id: String
    ): LiveData<ClassFeature>

    @Query("SELECT name FROM ClassFeature WHERE id = :id")
    fun findClassFeatureNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM ClassFeature")
    fun findAllClassFeatureNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM ClassFeature WHERE id = :id")
    fun findClassFeature(
            id: String
    ): ClassFeature

    /**
     * This is an exact comparison, unlike the LIKE patterns above. If several features share the
     * name, Room emits the first.
     */
    @Query("SELECT * FROM ClassFeature WHERE name = :name")
    fun findClassFeatureByNameLiveData(
            name: String
    ): LiveData<ClassFeature>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            features: List<ClassFeature>
    )

    @Update
    fun updateAll(
            features: List<ClassFeature>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            feature: ClassFeature
    ): Long

    @Update
    fun update(
            feature: ClassFeature
    ): Int

    @Delete
    fun delete(
            feature: ClassFeature
    )

}
