/*
 * Gives Room paired converters that store EquipmentType, QuantityType and CostType as their
 * ordinal Int and rebuild each one by indexing enumValues with that Int. For example, SHIELD is
 * saved as 2 and read back as enumValues<EquipmentType>()[2]. Inserting or reordering enum
 * constants changes what stored numbers mean.
 */
package site.com.br.rpg.models

import android.arch.persistence.room.TypeConverter

class EquipmentTypeConverters {
    @TypeConverter
    fun fromEquipmentType(value: Int): EquipmentType {
        return enumValues<EquipmentType>()[value]
    }

    @TypeConverter
    fun toEquipmentType(equipmentType: EquipmentType): Int {
        return equipmentType.ordinal
    }

    @TypeConverter
    fun fromQuantityType(value: Int): QuantityType {
        return enumValues<QuantityType>()[value]
    }

    @TypeConverter
    fun toQuantityType(quantityType: QuantityType): Int {
        return quantityType.ordinal
    }

    @TypeConverter
    fun fromCostType(value: Int): CostType {
        return enumValues<CostType>()[value]
    }

    @TypeConverter
    fun toCostType(costType: CostType): Int {
        return costType.ordinal
    }
}
