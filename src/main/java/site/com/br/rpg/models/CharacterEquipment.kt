/*
 * Ties an equipment entry to a character with a quantity, proficient and prepared flags, and
 * notes, under a random uuid.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterEquipment : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var character: String? = null

    @SerializedName("b")
    var equipment: String? = null

    @SerializedName("c")
    var quantity: Int = 0

    @SerializedName("d")
    var proficient: Boolean = false

    @SerializedName("e")
    var prepared: Boolean = false

    @SerializedName("f")
    var information: String = ""

    /**
     * Compares only uuid, character, equipment and prepared, so two entries that differ only in
     * quantity, proficient or information are equal. hashCode folds the same four fields, using 31
     * as the factor and 0 for nulls, which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CharacterEquipment

        if (uuid != other.uuid) return false
        if (character != other.character) return false
        if (equipment != other.equipment) return false
        if (prepared != other.prepared) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + (character?.hashCode() ?: 0)
        result = 31 * result + (equipment?.hashCode() ?: 0)
        result = 31 * result + prepared.hashCode()
        return result
    }
}
