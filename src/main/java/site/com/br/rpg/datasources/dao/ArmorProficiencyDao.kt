/*
 * Serves the ArmorProficiency catalogue through Room: lookups by id or by exact name, the set
 * linked to one character through CharacterArmorProficiency, and insert, update and delete.
 * LiveData methods run again whenever the tables they read change, and the others run once.
 * Inserts fail on a duplicate key instead of replacing.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.ArmorProficiency

@Dao
interface ArmorProficiencyDao {

    /**
     * Only proficiencies whose id appears in a CharacterArmorProficiency row for the character are
     * kept, then narrowed by a LIKE pattern. Passing "%" keeps them all, and SQLite's LIKE ignores
     * ASCII case.
     */
    @Query("SELECT * FROM ArmorProficiency WHERE id IN (SELECT armorProficiencyId FROM CharacterArmorProficiency WHERE characterId = :id) AND name LIKE :name")
    fun findArmorProficienciesLiveData(
            id: String,
            name: String
    ): LiveData<List<ArmorProficiency>>

    @Query("SELECT * FROM ArmorProficiency WHERE id = :id")
    fun findArmorProficiencyLiveData(
            id: String
    ): LiveData<ArmorProficiency>

    @Query("SELECT name FROM ArmorProficiency WHERE id = :id")
    fun findArmorProficiencyNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM ArmorProficiency")
    fun findAllArmorProficiencyNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM ArmorProficiency WHERE id = :id")
    fun findArmorProficiency(
            id: String
    ): ArmorProficiency

    /**
     * This is an exact comparison, unlike the LIKE filter above. If several rows share the name,
     * Room emits only the first.
     */
    @Query("SELECT * FROM ArmorProficiency WHERE name = :name")
    fun findArmorProficiencyByNameLiveData(
            name: String
    ): LiveData<ArmorProficiency>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            proficiencies: List<ArmorProficiency>
    )

    @Update
    fun updateAll(
            proficiencies: List<ArmorProficiency>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            proficiency: ArmorProficiency
    ): Long

    @Update
    fun update(
            proficiency: ArmorProficiency
    ): Int

    @Delete
    fun delete(
            proficiency: ArmorProficiency
    )

}
