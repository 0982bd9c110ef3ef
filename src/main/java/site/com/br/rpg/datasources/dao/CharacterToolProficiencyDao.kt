/*
 * Manages the rows that link tool proficiencies to characters. Reads for display go through the
 * CharacterToolProficiencyVO view, once or as LiveData that re-emits on change, while id lookups
 * and every write act on CharacterToolProficiency itself. Inserts use FAIL, so a duplicate key
 * throws rather than replacing a row.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.CharacterToolProficiency
import site.com.br.rpg.models.virtualobjects.CharacterToolProficiencyVO

@Dao
interface CharacterToolProficiencyDao {

    @Query(
            "SELECT * FROM CharacterToolProficiencyVO" +
            " WHERE characterId=:id"
    )
    fun findCharacterToolProficiencyVOs(
            id: String
    ): List<CharacterToolProficiencyVO>

    @Query(
            "SELECT * FROM CharacterToolProficiencyVO" +
            " WHERE characterId=:id"
    )
    fun findCharacterToolProficiencyVOsLiveData(
            id: String
    ): LiveData<List<CharacterToolProficiencyVO>>

    @Query("SELECT * FROM CharacterToolProficiency WHERE id = :id")
    fun findCharacterToolProficiency(
            id: String
    ): CharacterToolProficiency

    @Query("SELECT * FROM CharacterToolProficiency WHERE id = :id")
    fun findCharacterToolProficiencyLiveData(
            id: String
    ): LiveData<CharacterToolProficiency>

    @Query("SELECT * FROM CharacterToolProficiency WHERE characterId = :id")
    fun findCharacterToolProficiencyVOsForCharacter(
            id: String
    ): List<CharacterToolProficiencyVO>

    /**
     * Room inserts the list inside one transaction. A conflict on any element throws, and the
     * earlier elements are rolled back too.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            proficiencies: List<CharacterToolProficiency>
    )

    /**
     * Returns how many rows matched by primary key and were changed. Elements with no stored row
     * add nothing to the count.
     */
    @Update
    fun updateAll(
            proficiencies: List<CharacterToolProficiency>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            proficiency: CharacterToolProficiency
    ): Long

    @Update
    fun update(
            proficiency: CharacterToolProficiency
    ): Int

    @Delete
    fun delete(
            proficiency: CharacterToolProficiency
    )

    /**
     * Matches link-row ids. An empty list deletes nothing.
     */
    @Query("DELETE FROM CharacterToolProficiency WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

    /**
     * Returns the toolProficiencyId of each link row. These ids belong to the ToolProficiency
     * catalogue and cannot be passed to deleteByIds.
     */
    @Query(
            "SELECT toolProficiencyId FROM CharacterToolProficiency" +
            " WHERE characterId=:id"
    )
    fun findToolProficiencyIds(
            id: String
    ): List<String>

}
