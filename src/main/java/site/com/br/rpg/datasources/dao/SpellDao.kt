/*
 * Reads and writes the Spell catalogue through Room. The two list queries project SpellVO rows
 * into AddSpellVO for one character and one spell level. The filtered one also leaves out spells
 * already attached to a given class through ClassSpell. The other reads and the writes act on the
 * Spell table.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Spell
import site.com.br.rpg.models.virtualobjects.AddSpellVO

@Dao
interface SpellDao {

    /**
     * level binds into IN as a single value, so only spells of exactly that level match.
     */
    @Query("SELECT id, name AS itemName, school FROM SpellVO WHERE characterId = :id AND level IN (:level) AND name LIKE :name ORDER BY name")
    fun findSpellVOsLiveData(
            id: String,
            level: Int,
            name: String
    ): LiveData<List<AddSpellVO>>

    /**
     * filter is a class id. If any spellId in that class's ClassSpell rows is NULL, NOT IN is
     * never true and the list comes back empty.
     */
    @Query("SELECT id, name AS itemName, school FROM SpellVO WHERE characterId = :id AND level IN (:level) AND name LIKE :name AND id NOT IN (SELECT spellId FROM ClassSpell WHERE classId = :filter) ORDER BY name")
    fun findSpellVOsFilteredLiveData(
            id: String,
            level: Int,
            name: String,
            filter: String
    ): LiveData<List<AddSpellVO>>

    @Query("SELECT * FROM Spell WHERE id = :id")
    fun findSpellLiveData(
            id: String
    ): LiveData<Spell>

    @Query("SELECT name FROM Spell WHERE id = :id")
    fun findSpellNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM Spell")
    fun findAllSpellNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM Spell WHERE id = :id")
    fun findSpell(
            id: String
    ): Spell

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            spells: List<Spell>
    )

    @Update
    fun updateAll(
            spells: List<Spell>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            spell: Spell
    ): Long

    @Update
    fun update(
            spell: Spell
    ): Int

    @Delete
    fun delete(
            spell: Spell
    )

}
