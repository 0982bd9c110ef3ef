/*
 * Serves a character's equipment: reads go mostly through the CharacterEquipmentVO view, and
 * writes and deletes go through the CharacterEquipment table. The view reads are filtered by
 * character and, depending on the method, by equipment type and equipped flag, and several list
 * reads are sorted by name. The weight and load-capacity reads map rows into smaller value
 * objects, and the LiveData variants re-emit whenever the underlying tables change.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.models.virtualobjects.CharacterLoadCapacityVO
import site.com.br.rpg.models.virtualobjects.CharacterWeightVO

@Dao
interface CharacterEquipmentDao {

    @Query("SELECT * FROM CharacterEquipment WHERE id IN (:ids)")
    fun findEquipment(
            ids: String
    ): CharacterEquipment

    /**
     * The 'SHIELD' literal must equal how EquipmentType.SHIELD is stored, since findEquipmentVOsByTypeLiveData
     * binds the enum instead. Rows with a NULL equipmentType are also left out, because NULL !=
     * 'SHIELD' is not true.
     */
    @Query(
            "SELECT * FROM CharacterEquipmentVO" +
            " WHERE characterId=:id AND equipmentType !='SHIELD'" +
            " ORDER BY name"
    )
    fun findEquipmentVOsLiveData(
            id: String
    ): LiveData<List<CharacterEquipmentVO>>

    /**
     * Counts every row for the character, shields included, so the count can exceed the size of
     * the findEquipmentVOsLiveData list. It is 0, not null, when the character has none.
     */
    @Query(
            "SELECT COUNT(*) FROM CharacterEquipmentVO" +
                    " WHERE characterId=:id"
    )
    fun countEquipmentLiveData(
            id: String
    ): LiveData<Int>

    /**
     * Uses the same filter as findEquipmentVOsLiveData, including the SHIELD rule noted there, but
     * reads once.
     */
    @Query(
            "SELECT * FROM CharacterEquipmentVO" +
            " WHERE characterId=:id AND equipmentType !='SHIELD'" +
            " ORDER BY name"
    )
    fun findEquipmentVOs(
            id: String
    ): List<CharacterEquipmentVO>

    /**
     * With the defaults it returns the character's equipped shields. A Kotlin caller can pass
     * another type, or false to list unequipped items.
     */
    @Query("SELECT * FROM CharacterEquipmentVO WHERE characterId = :id AND equipmentType = :type AND equipped = :flag")
    fun findEquipmentVOsByTypeLiveData(
            id: String,
            type: EquipmentType = EquipmentType.SHIELD,
            flag: Boolean = true
    ): LiveData<List<CharacterEquipmentVO>>

    /**
     * The defaults select the equipped armor. If more than one row matches, Room emits only the
     * first, and null when none does.
     */
    @Query("SELECT * FROM CharacterEquipmentVO WHERE characterId = :id AND equipmentType = :type AND equipped = :flag")
    fun findEquipmentVOLiveData(
            id: String,
            type: EquipmentType = EquipmentType.ARMOR,
            flag: Boolean = true
    ): LiveData<CharacterEquipmentVO>

    /**
     * Unlike findEquipmentVOs, this keeps shields, so it returns every item the character has.
     */
    @Query(
    "SELECT * FROM CharacterEquipmentVO" +
            " WHERE characterId=:id" +
            " ORDER BY name"
    )
    fun findAllEquipmentVOs(
            id: String
    ): List<CharacterEquipmentVO>

    /**
     * Room fills each CharacterWeightVO from the columns whose names match its fields and ignores
     * the other columns.
     */
    @Query(
            "SELECT * FROM CharacterEquipmentVO" +
                    " WHERE characterId=:id" +
                    " ORDER BY name"
    )
    fun findWeightVOsLiveData(
            id: String
    ): LiveData<List<CharacterWeightVO>>

    /**
     * Reads only the listed columns, from the STRENGTH row by default. One row is emitted, the
     * first if several match.
     */
    @Query(
        "SELECT capacity, encumbered, pushDragLift, maximumLift," +
                " largerHeavier, tinySmaller, speed, maximumSpeed, id, characterId" +
                " FROM CharacterLoadCapacityVO" +
                " WHERE characterId = :id AND abilityType = :type"
    )
    fun findLoadCapacityLiveData(
            id: String,
            type: AbilityType = AbilityType.STRENGTH
    ): LiveData<CharacterLoadCapacityVO>

    /**
     * Returns CharacterEquipment row ids, which are what deleteByIds matches.
     */
    @Query("SELECT id FROM CharacterEquipment WHERE characterId = :id")
    fun findEquipmentIds(
            id: String
    ): List<String>

    @Query("SELECT * FROM CharacterEquipment WHERE characterId = :id AND equipmentType = :type")
    fun findEquipmentsByType(
            id: String,
            type: EquipmentType
    ): List<CharacterEquipment>

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            characterEquipments: List<CharacterEquipment>
    )

    @Update
    fun updateAll(
            characterEquipments: List<CharacterEquipment>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            characterEquipment: CharacterEquipment
    ): Long

    @Update
    fun update(
            characterEquipment: CharacterEquipment
    ): Int

    @Delete
    fun delete(
            characterEquipment: CharacterEquipment
    )

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM CharacterEquipment WHERE id IN (:ids)")
    fun deleteByIds(
            ids: List<String>
    )

}
