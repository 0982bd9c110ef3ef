/*
 * Declares Room queries and writes for Ability rows, each tied to a character through characterId.
 * The plain methods run their query once, while the LiveData variants emit again whenever the
 * Ability table changes. Inserts use FAIL, so a row whose key already exists throws instead of
 * replacing it.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType

@Dao
interface AbilityDao {

    @Query("SELECT * FROM Ability WHERE characterId = :id")
    fun findAbilities(
            id: String
    ): List<Ability>

    /**
     * A null id binds as SQL NULL, and characterId = NULL is never true, so the list is empty.
     */
    @Query("SELECT * FROM Ability WHERE characterId = :id")
    fun findAbilitiesLiveData(
            id: String?
    ): LiveData<List<Ability>>

    @Query("SELECT * FROM Ability WHERE id = :id")
    fun findAbility(
            id: String
    ): Ability

    @Query("SELECT * FROM Ability WHERE id = :id")
    fun findAbilityLiveData(
            id: String?
    ): LiveData<Ability>

    @Query("SELECT COUNT(*) FROM Ability WHERE characterId = :id")
    fun countAbilitiesLiveData(
            id: String
    ): LiveData<Int>

    /**
     * All three types go into one IN list. Passing a type twice, as STRENGTH, DEXTERITY,
     * DEXTERITY, yields abilities of only two types.
     */
    @Query("SELECT * FROM Ability WHERE characterId = :id AND type IN (:type1, :type2, :type3)")
    fun findAbilitiesByTypesLiveData(
            id: String?,
            type1: AbilityType, type2: AbilityType, type3: AbilityType
    ): LiveData<List<Ability>>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAbilities(
            abilities: List<Ability>
    )

    @Update
    fun updateAbilities(
            abilities: List<Ability>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAbility(
            ability: Ability
    ): Long

    @Update
    fun updateAbility(
            ability: Ability
    ): Int

}
