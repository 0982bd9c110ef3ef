/*
 * Tracks a total and an available count for one spell level of a character, serialized by Gson,
 * with equality over all five of its own fields.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class SpellLevel : BaseEntity() {
    @SerializedName("c")
    var available: Int = 0
    @SerializedName("d")
    var character: String? = null
    @SerializedName("a")
    var level: Int = 0
    @SerializedName("b")
    var total: Int = 0

    @SerializedName("uuid")
    var uuid = Util.randomToken()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpellLevel

        // Uuid is compared first, so two levels with the same numbers but different uuids are
        // never equal.
        if (uuid != other.uuid) return false
        if (level != other.level) return false
        if (total != other.total) return false
        if (available != other.available) return false
        if (character != other.character) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // level, total and available are each added as raw ints after the running result is
        // multiplied by 31.
        result = 31 * result + level
        result = 31 * result + total
        result = 31 * result + available
        result = 31 * result + (character?.hashCode() ?: 0)
        return result
    }
}
