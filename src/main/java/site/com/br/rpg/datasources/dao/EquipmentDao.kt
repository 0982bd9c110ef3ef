/*
 * Reads the Equipment catalogue through Room and shapes rows for a list of equipment to add.
 * findEquipmentVOsLiveData projects EquipmentVO rows into AddEquipmentVO, while the other reads
 * and the writes use the Equipment table. insertAllGetIds returns the new row ids in list order.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO

@Dao
interface EquipmentDao {

    /**
     * The single type binds into IN as one value, so only that type matches. amount and equipped
     * come from constants in the SELECT, not stored data, so every row carries the same amount and
     * an equipped value of 0. name is a LIKE pattern supplied with its own wildcards.
     */
    @Query("SELECT id, name AS itemName, cost, weight, '' AS amount, 0 AS equipped FROM EquipmentVO WHERE characterId = :id AND type IN (:type) AND name LIKE :name ORDER BY name")
    fun findEquipmentVOsLiveData(
            id: String,
            type: EquipmentType,
            name: String
    ): LiveData<List<AddEquipmentVO>>

    @Query("SELECT * FROM Equipment WHERE id = :id")
    fun findEquipmentLiveData(
            id: String
    ): LiveData<Equipment>

    @Query("SELECT name FROM Equipment WHERE id = :id")
    fun findEquipmentNameLiveData(
            id: String
    ): LiveData<String>

    @Query("SELECT name FROM Equipment")
    fun findAllEquipmentNamesLiveData(
    ): LiveData<String>

    @Query("SELECT * FROM Equipment WHERE id = :id")
    fun findEquipment(
            id: String
    ): Equipment

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAllGetIds(
            equipments: List<Equipment>
    ): List<Long>

    @Update
    fun updateAll(
            equipments: List<Equipment>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            equipment: Equipment
    ): Long

    @Update
    fun update(
            equipment: Equipment
    ): Int

    @Delete
    fun delete(
            equipment: Equipment
    )

}
