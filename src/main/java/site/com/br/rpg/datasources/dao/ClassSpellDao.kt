/*
 * Maps spells to classes through ClassSpell rows: SpellClassVO rows come back as LiveData sorted
 * by level and then name, ClassSpell rows are read by id or by class, and writes go to the table
 * directly.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.ClassSpell
import site.com.br.rpg.models.virtualobjects.SpellClassVO

@Dao
interface ClassSpellDao {

    /**
     * Ties in level fall back to name, so every level 1 spell appears alphabetically before any
     * level 2 spell.
     */
    @Query(
            "SELECT * FROM SpellClassVO" +
            " WHERE id=:id" +
            " ORDER BY level, name ASC"
    )
    fun findSpellClassVOsLiveData(
            id: String
    ): LiveData<List<SpellClassVO>>

    @Query("SELECT * FROM ClassSpell WHERE id = :id")
    fun findClassSpell(
            id: String
    ): ClassSpell

    @Query("SELECT * FROM ClassSpell WHERE classId = :id")
    fun findClassSpells(
            id: String
    ): List<ClassSpell>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            classSpells: List<ClassSpell>
    )

    @Update
    fun updateAll(
            classSpells: List<ClassSpell>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            classSpell: ClassSpell
    ): Long

    @Update
    fun update(
            classSpell: ClassSpell
    ): Int

    /**
     * Room deletes each object by primary key in one transaction, and objects with no stored row
     * are skipped.
     */
    @Delete
    fun deleteAll(
            classSpells: List<ClassSpell>
    )

}
