/*
 * Manages the rows that link weapon proficiencies to characters, reading them through the
 * CharacterWeaponProficiencyVO view for display and writing the CharacterWeaponProficiency table
 * directly. LiveData reads refresh when the data changes, and the plain reads return once.
 * findWeaponProficiencyIds yields catalogue ids while deleteByIds expects link-row ids, so the two
 * must not be mixed.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.CharacterWeaponProficiency
import site.com.br.rpg.models.virtualobjects.CharacterWeaponProficiencyVO

@Dao
interface CharacterWeaponProficiencyDao {

    @Query(
            "SELECT * FROM CharacterWeaponProficiencyVO" +
            " WHERE characterId=:id"
    )
    fun findCharacterWeaponProficiencyVOs(
            id: String
    ): List<CharacterWeaponProficiencyVO>

    @Query(
    "SELECT * FROM CharacterWeaponProficiencyVO" +
            " WHERE characterId=:id"
    )
    fun findCharacterWeaponProficiencyVOsLiveData(
            id: String
    ): LiveData<List<CharacterWeaponProficiencyVO>>

    @Query("SELECT * FROM CharacterWeaponProficiency WHERE id = :id")
    fun findCharacterWeaponProficiency(
            id: String
    ): CharacterWeaponProficiency

    @Query("SELECT * FROM CharacterWeaponProficiency WHERE id = :id")
    fun findCharacterWeaponProficiencyLiveData(
            id: String
    ): LiveData<CharacterWeaponProficiency>

    @Query("SELECT * FROM CharacterWeaponProficiency WHERE characterId = :id")
    fun findCharacterWeaponProficiencyVOsForCharacter(
            id: String
    ): List<CharacterWeaponProficiencyVO>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            proficiencies: List<CharacterWeaponProficiency>
    )

    @Update
    fun updateAll(
            proficiencies: List<CharacterWeaponProficiency>
    ): Int

    /**
     * Returns the SQLite rowid of the new row. A key conflict throws instead.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            proficiency: CharacterWeaponProficiency
    ): Long

    /**
     * Returns 1 when a stored row with the same primary key was changed, and 0 when none exists.
     */
    @Update
    fun update(
            proficiency: CharacterWeaponProficiency
    ): Int

    /**
     * Room deletes by primary key, and the object's other fields play no part.
     */
    @Delete
    fun delete(
            proficiency: CharacterWeaponProficiency
    )

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM CharacterWeaponProficiency WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

    /**
     * Returns one id per link row, duplicates kept.
     */
    @Query(
            "SELECT weaponProficiencyId FROM CharacterWeaponProficiency" +
                    " WHERE characterId=:id"
    )
    fun findWeaponProficiencyIds(
            id: String
    ): List<String>

}
