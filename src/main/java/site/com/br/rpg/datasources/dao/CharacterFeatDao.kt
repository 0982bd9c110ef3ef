/*
 * Keeps the link between characters and feats in CharacterFeat rows and reads them through the
 * CharacterFeatVO view for display, once or as LiveData. Lookups by id, inserts, updates and
 * deletes work on the link table, and inserts throw if the key already exists.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.CharacterFeat
import site.com.br.rpg.models.virtualobjects.CharacterFeatVO

@Dao
interface CharacterFeatDao {

    @Query("SELECT * FROM CharacterFeat WHERE id = :id")
    fun findCharacterFeatLiveData(
            id: String
    ): LiveData<CharacterFeat>

    @Query(
            "SELECT * FROM CharacterFeatVO" +
                    " WHERE characterId=:id"
    )
    fun findCharacterFeatVOsLiveData(
            id: String
    ): LiveData<List<CharacterFeatVO>>

    @Query(
            "SELECT * FROM CharacterFeatVO" +
                    " WHERE characterId=:id"
    )
    fun findCharacterFeatVOs(
            id: String
    ): List<CharacterFeatVO>

    @Query("SELECT * FROM CharacterFeat WHERE id = :id")
    fun findCharacterFeat(
            id: String
    ): CharacterFeat

    @Query("SELECT * FROM CharacterFeat WHERE characterId = :id")
    fun findCharacterFeatVOsForCharacter(
            id: String
    ): List<CharacterFeatVO>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            characterFeats: List<CharacterFeat>
    )

    @Update
    fun updateAll(
            characterFeats: List<CharacterFeat>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            characterFeat: CharacterFeat
    ): Long

    @Update
    fun update(
            characterFeat: CharacterFeat
    ): Int

    /**
     * Deletes link rows by their own id, and an empty list deletes nothing. The featId values from
     * findCharacterFeatIds are not row ids.
     */
    @Query("DELETE FROM CharacterFeat WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

    /**
     * Lists the featId of each link row, repeated if the same feat is linked twice.
     */
    @Query(
            "SELECT featId FROM CharacterFeat" +
                    " WHERE characterId=:id"
    )
    fun findCharacterFeatIds(
            id: String
    ): List<String>

    /**
     * Room matches by primary key. If no row has that key, nothing is removed.
     */
    @Delete
    fun delete(
            characterFeat: CharacterFeat
    )

}
