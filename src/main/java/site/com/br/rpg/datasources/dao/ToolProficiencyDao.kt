/*
 * Reads and writes the ToolProficiency catalogue through Room: proficiencies linked to a character
 * through CharacterToolProficiency, and single rows by id or exact name, with LiveData variants
 * that re-emit whenever the table changes. Inserts fail on a duplicate key instead of replacing,
 * and updates and deletes match by primary key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.ToolProficiency

@Dao
interface ToolProficiencyDao {

    /**
     * The subquery limits rows to the character's links, and name is a LIKE pattern the caller
     * fills with wildcards; "%kit%" matches any name containing kit, in either ASCII case.
     */
    @Query("SELECT * FROM ToolProficiency WHERE id IN (SELECT toolProficiencyId FROM CharacterToolProficiency WHERE characterId = :id) AND name LIKE :name")
    fun findToolProficienciesLiveData(
            id: String,
            name: String
    ): LiveData<List<ToolProficiency>>

    @Query("SELECT * FROM ToolProficiency WHERE id = :id")
    fun findToolProficiencyLiveData(
            id: String
    ): LiveData<ToolProficiency>

    @Query("SELECT name FROM ToolProficiency WHERE id = :id")
    fun findToolProficiencyNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM ToolProficiency")
    fun findAllToolProficiencyNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM ToolProficiency WHERE id = :id")
    fun findToolProficiency(
            id: String
    ): ToolProficiency

    /**
     * This is an exact comparison. If names repeat, the first row is emitted.
     */
    @Query("SELECT * FROM ToolProficiency WHERE name = :name")
    fun findToolProficiencyByNameLiveData(
            name: String
    ): LiveData<ToolProficiency>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            proficiencies: List<ToolProficiency>
    )

    @Update
    fun updateAll(
            proficiencies: List<ToolProficiency>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            proficiency: ToolProficiency
    ): Long

    @Update
    fun update(
            proficiency: ToolProficiency
    ): Int

    @Delete
    fun delete(
            proficiency: ToolProficiency
    )

}
