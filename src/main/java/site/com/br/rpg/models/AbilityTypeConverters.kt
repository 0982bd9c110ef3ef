/*
 * Maps AbilityType to its ordinal for storage and back, using -1 for null.
 */
package site.com.br.rpg.models

import android.arch.persistence.room.TypeConverter

class AbilityTypeConverters {
    @TypeConverter
    fun fromAbilityType(index: Int): AbilityType? {
        // Any value other than -1 that falls outside 0..7 throws ArrayIndexOutOfBoundsException.
        if (index != -1) {
            return AbilityType.values()[index]

        }
        return null
    }

    @TypeConverter
    fun toAbilityType(type: AbilityType?): Int {
        return type?.ordinal ?: -1
    }
}
