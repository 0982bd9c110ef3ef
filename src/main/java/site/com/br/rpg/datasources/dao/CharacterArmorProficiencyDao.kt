/*
 * Manages the link rows that attach armor proficiencies to characters. Reads for display go
 * through the CharacterArmorProficiencyVO view, once or as LiveData, while writes, lookups by id
 * and deletes work on the CharacterArmorProficiency table itself. findArmorProficiencyIds and
 * deleteByIds work on different columns: the first returns the linked armorProficiencyId values,
 * and the second matches link rows by their own id.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.CharacterArmorProficiency
import site.com.br.rpg.models.virtualobjects.CharacterArmorProficiencyVO

@Dao
interface CharacterArmorProficiencyDao {

    @Query(
            "SELECT * FROM CharacterArmorProficiencyVO" +
                    " WHERE characterId=:id"
    )
    fun findCharacterArmorProficiencyVOs(
            id: String
    ): List<CharacterArmorProficiencyVO>

    @Query(
            "SELECT * FROM CharacterArmorProficiencyVO" +
                    " WHERE characterId=:id"
    )
    fun findCharacterArmorProficiencyVOsLiveData(
            id: String
    ): LiveData<List<CharacterArmorProficiencyVO>>

    @Query("SELECT * FROM CharacterArmorProficiency WHERE id = :id")
    fun findCharacterArmorProficiency(
            id: String
    ): CharacterArmorProficiency

    @Query("SELECT * FROM CharacterArmorProficiency WHERE id = :id")
    fun findCharacterArmorProficiencyLiveData(
            id: String
    ): LiveData<CharacterArmorProficiency>

    @Query("SELECT * FROM CharacterArmorProficiency WHERE characterId = :id")
    fun findCharacterArmorProficiencyVOsForCharacter(
            id: String
    ): List<CharacterArmorProficiencyVO>

    /**
     * Room runs the whole list in one transaction, so a key conflict on any element throws and
     * none of the list is kept.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            proficiencies: List<CharacterArmorProficiency>
    )

    @Update
    fun updateAll(
            proficiencies: List<CharacterArmorProficiency>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            proficiency: CharacterArmorProficiency
    ): Long

    @Update
    fun update(
            proficiency: CharacterArmorProficiency
    ): Int

    @Delete
    fun delete(
            proficiency: CharacterArmorProficiency
    )

    /**
     * Room expands the list into one placeholder per id. An empty list matches nothing and deletes
     * no row.
     */
    @Query("DELETE FROM CharacterArmorProficiency WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

    /**
     * Returns catalogue ids, one per link row, so a proficiency linked twice appears twice.
     */
    @Query(
            "SELECT armorProficiencyId FROM CharacterArmorProficiency" +
                    " WHERE characterId=:id"
    )
    fun findArmorProficiencyIds(
            id: String
    ): List<String>

}
