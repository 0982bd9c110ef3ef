/*
 * Reads and writes the Classe catalogue through Room. Some reads come from the Classe table and
 * some from the ClasseVO view. The list reads select classes linked to a character through
 * CharacterClass, and one of them keeps only links with equipped = 1. LiveData results re-emit
 * when the data changes, and inserts throw on an existing key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Classe

@Dao
interface ClasseDao {

    /**
     * name is a LIKE pattern, so the caller adds any % wildcards, and "%" keeps every linked
     * class.
     */
    @Query("SELECT * FROM Classe WHERE id IN (SELECT classeId FROM CharacterClass WHERE characterId = :id) AND name LIKE :name")
    fun findClassesLiveData(
            id: String,
            name: String
    ): LiveData<List<Classe>>

    @Query("SELECT * FROM ClasseVO WHERE id = :id")
    fun findClasseLiveData(
            id: String
    ): LiveData<Classe>

    @Query("SELECT name FROM ClasseVO WHERE id = :id")
    fun findClasseNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM Classe")
    fun findAllClassNamesLiveData(
    ): LiveData<String>

    @Query("SELECT id, name FROM Classe WHERE id != :id")
    fun findClasseNamesLiveData(
            id: String
    ): LiveData<List<String>>

    @Query("SELECT * FROM Classe WHERE id = :id")
    fun findClasse(
            id: String
    ): Classe

    @Query("SELECT * FROM Classe WHERE id IN (SELECT classeId FROM CharacterClass WHERE characterId = :id)")
    fun findClassesByCharacterLiveData(
            id: String
    ): LiveData<List<Classe>>

    /**
     * Several equipped links can match, but a single LiveData<Classe> emits only the first row, or
     * null when none matches.
     */
    @Query("SELECT * FROM ClasseVO WHERE id IN (SELECT classeId FROM CharacterClass WHERE characterId = :id AND equipped = 1)")
    fun findClasseByCharacterLiveData(
            id: String
    ): LiveData<Classe>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            classes: List<Classe>
    )

    @Update
    fun updateAll(
            classes: List<Classe>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            classe: Classe
    ): Long

    @Update
    fun update(
            classe: Classe
    ): Int

    @Delete
    fun delete(
            classe: Classe
    )

}
