/*
 * Stores one ability score of a character, both as a Room row in the characterAttribute table and
 * as a data-binding observable. The type goes to column a as its enum ordinal through
 * AbilityTypeConverters, the score to b, the saving throw flag to c and the owning character's
 * uuid to d. The JSON keys are the same as the column names. Setting the score or the flag
 * notifies bound views, and the modifier is worked out from the score on every read.
 */
package site.com.br.rpg.models

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.ForeignKey
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import android.arch.persistence.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

import site.com.br.rpg.utils.Util.abilityModifier
import site.com.br.rpg.utils.Util.randomToken

/**
 * The foreign key ties d to a Character uuid. Deleting that character deletes its abilities, and
 * inserting an ability whose d names no character fails, while a null d passes.
 */
@Entity(tableName = "characterAttribute", indices = [Index("c"),Index("d")],
    foreignKeys = [ForeignKey(entity = Character::class, parentColumns = arrayOf("uuid"), childColumns = arrayOf("d"), onDelete = ForeignKey.CASCADE)])
class Ability : BaseEntity() {
    // randomToken gives each new object a key before it is inserted.
    @PrimaryKey @NotNull @ColumnInfo(name = "uuid") @SerializedName("uuid") var uuid: String = randomToken()
    // Converted to its ordinal on write and back to the constant on read.
    @TypeConverters(AbilityTypeConverters::class)
    @ColumnInfo(name = "a") @SerializedName("a") var type: AbilityType = AbilityType.STRENGTH
    @ColumnInfo(name = "b") @SerializedName("b") var value: Int = 0
        set(value) {
            field = value
            // Notifies data-binding listeners of two property ids. Views bound to neither id do
            // not refresh.
            notifyPropertyChanged(229)
            notifyPropertyChanged(188)
        }

    @ColumnInfo(name = "c") @SerializedName("c") var savingThrow:Boolean = false
        set(value) {
            field = value
            // Notifies a single binding id, so only views bound to that id refresh when the flag
            // changes.
            notifyPropertyChanged(130)
        }

    // Stays null until the ability is assigned to a character.
    @ColumnInfo(name = "d") @SerializedName("d") var character:String? = null

    // Has no backing field, so Room does not store it and every read works it out from value
    // again.
    val modifier: Int
        get() = abilityModifier(value)

    // Compares uuid, type, character and value. savingThrow is left out, so two abilities that
    // differ only in that flag are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Ability

        if (uuid != other.uuid) return false
        if (type != other.type) return false
        if (character != other.character) return false
        if (value != other.value) return false

        return true
    }

    // Leaves value out of the hash. Objects that are equal still hash alike, and editing the score
    // does not move an ability inside a HashSet.
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + type.ordinal
        result = 31 * result + (character?.hashCode() ?: 0)
        return result
    }
}
