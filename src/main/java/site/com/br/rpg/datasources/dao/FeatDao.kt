/*
 * Reads and writes the Feat catalogue through Room: the feats linked to a character through
 * CharacterFeat, and single feats by id or exact name, with LiveData variants that re-emit on
 * change. Inserts use FAIL, so a duplicate key throws instead of replacing.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Feat

@Dao
interface FeatDao {

    /**
     * A feat is kept when its id has a CharacterFeat row for the character and its name matches
     * the LIKE pattern, so "%" keeps them all.
     */
    @Query("SELECT * FROM Feat WHERE id IN (SELECT featId FROM CharacterFeat WHERE characterId = :id) AND name LIKE :name")
    fun findFeatsLiveData(
            id: String,
            name: String
    ): LiveData<List<Feat>>

    @Query("SELECT * FROM Feat WHERE id = :id")
    fun findFeatLiveData(
            id: String
    ): LiveData<Feat>

    @Query("SELECT name FROM Feat WHERE id = :id")
    fun findFeatNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM Feat")
    fun findAllFeatNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM Feat WHERE id = :id")
    fun findFeat(
            id: String
    ): Feat

    /**
     * If several feats share the name, only the first row is emitted.
     */
    @Query("SELECT * FROM Feat WHERE name = :name")
    fun findFeatByNameLiveData(
            name: String
    ): LiveData<Feat>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            feats: List<Feat>
    )

    @Update
    fun updateAll(
            feats: List<Feat>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            feat: Feat
    ): Long

    @Update
    fun update(
            feat: Feat
    ): Int

    @Delete
    fun delete(
            feat: Feat
    )

}
