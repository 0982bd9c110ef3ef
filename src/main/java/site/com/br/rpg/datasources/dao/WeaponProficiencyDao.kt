/*
 * Reads and writes the WeaponProficiency catalogue through Room: proficiencies linked to a
 * character through CharacterWeaponProficiency, and single rows by id or exact name, each
 * available as LiveData that re-emits on change. Inserts throw on a duplicate key instead of
 * overwriting.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.WeaponProficiency

@Dao
interface WeaponProficiencyDao {

    /**
     * A proficiency is kept when a CharacterWeaponProficiency row links it to the character and
     * its name matches the LIKE pattern. A pattern with no wildcard, such as "Longbow", matches
     * that name alone, ignoring ASCII case.
     */
    @Query("SELECT * FROM WeaponProficiency WHERE id IN (SELECT weaponProficiencyId FROM CharacterWeaponProficiency WHERE characterId = :id) AND name LIKE :name")
    fun findWeaponProficienciesLiveData(
            id: String,
            name: String
    ): LiveData<List<WeaponProficiency>>

    @Query("SELECT * FROM WeaponProficiency WHERE id = :id")
    fun findWeaponProficiencyLiveData(
            id: String
    ): LiveData<WeaponProficiency>

    @Query("SELECT name FROM WeaponProficiency WHERE id = :id")
    fun findWeaponProficiencyNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM WeaponProficiency")
    fun findAllWeaponProficiencyNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM WeaponProficiency WHERE id = :id")
    fun findWeaponProficiency(
            id: String
    ): WeaponProficiency

    @Query("SELECT * FROM WeaponProficiency WHERE name = :name")
    fun findWeaponProficiencyByNameLiveData(
            name: String
    ): LiveData<WeaponProficiency>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            proficiencies: List<WeaponProficiency>
    )

    @Update
    fun updateAll(
            proficiencies: List<WeaponProficiency>
    ): Int

    /**
     * Returns the new row's SQLite rowid. A conflicting key throws instead.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            proficiency: WeaponProficiency
    ): Long

    @Update
    fun update(
            proficiency: WeaponProficiency
    ): Int

    @Delete
    fun delete(
            proficiency: WeaponProficiency
    )

}
