/*
 * Reads and writes SpellLevel rows through Room, by id or by class sorted by ascending level, and
 * also lists a character's spells from the CharacterSpellVO view. Inserts throw on an existing
 * key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.SpellLevel
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO

@Dao
interface SpellLevelDao {

    @Query("SELECT * FROM SpellLevel WHERE id = :id ORDER BY level ASC")
    fun findSpellLevelsLiveData(
            id: String
    ): LiveData<List<SpellLevel>>

    /**
     * level != 0 drops level 0 rows, and rows with a NULL level too, since NULL != 0 is not true.
     * The rest sort by level, then name.
     */
    @Query(
            "SELECT * FROM CharacterSpellVO" +
                    " WHERE characterId=:id AND level != 0 ORDER BY level, name"
    )
    fun findCharacterSpellVOsLiveData(
            id: String
    ): LiveData<List<CharacterSpellVO>>

    @Query("SELECT * FROM SpellLevel WHERE id = :id")
    fun findSpellLevel(
            id: String
    ): SpellLevel

    /**
     * Returns a class's rows once, lowest level first.
     */
    @Query("SELECT * FROM SpellLevel WHERE classId = :id ORDER BY level ASC")
    fun findSpellLevels(
            id: String
    ): List<SpellLevel>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            spellLevels: List<SpellLevel>
    )

    @Update
    fun updateAll(
            spellLevels: List<SpellLevel>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            spellLevel: SpellLevel
    ): Long

    @Update
    fun update(
            spellLevel: SpellLevel
    ): Int

}
