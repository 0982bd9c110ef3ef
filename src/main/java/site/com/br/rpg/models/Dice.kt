/*
 * Models one die owned by a character, optionally tied to equipment and a dice roll, with an
 * integer type and a used flag, for Gson serialization. Its value-based equals and hashCode cover
 * all six fields.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class Dice() : BaseEntity() {

    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var type: Int = 0

    @SerializedName("b")
    var used: Boolean = false

    @SerializedName("c")
    var character: String ?= null

    @SerializedName("d")
    var equipment: String ?= null

    @SerializedName("e")
    var diceRoll: String ?= null

    /**
     * Delegates to the primary constructor first, so uuid and the other defaults are set before
     * type is assigned. For example, Dice(6) has type 6, used false and a fresh token.
     */
    constructor(type: Int) : this() {
        this.type = type
    }

    /**
     * Equal only when the runtime class matches and all six fields agree, so two dice that differ
     * only in uuid are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Dice

        if (uuid != other.uuid) return false
        if (type != other.type) return false
        if (used != other.used) return false
        if (character != other.character) return false
        if (equipment != other.equipment) return false
        if (diceRoll != other.diceRoll) return false

        return true
    }

    /**
     * Uses the same fields as equals with multiplier 31, and null strings add 0. Toggling used
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + type
        result = 31 * result + used.hashCode()
        result = 31 * result + (character?.hashCode() ?: 0)
        result = 31 * result + (equipment?.hashCode() ?: 0)
        result = 31 * result + (diceRoll?.hashCode() ?: 0)
        return result
    }

}
