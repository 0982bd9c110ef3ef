/*
 * Describes one skill of a character as a Gson-serialized entity whose three proficiency flags
 * report every change through notifyPropertyChanged.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class Skill : BaseEntity() {
    @SerializedName("f")
    var ability: String? = null
    @SerializedName("e")
    var character: String? = null
    @SerializedName("b")
    var proficient: Boolean = false
        set(value) {
            // The field is assigned before the notification, so code reacting to it reads the new
            // value; the other two flags follow the same order.
            field = value
            notifyPropertyChanged(174)
        }
    @SerializedName("d")
    var proficientD2: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(219)
        }
    @SerializedName("c")
    var proficientX2: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    @SerializedName("uuid")
    var uuid = Util.randomToken()

    @SerializedName("a")
    var type: SkillType = SkillType.ATHLETICS

    /**
     * Identity is uuid, type, character and ability; the proficiency flags are ignored, so
     * toggling them keeps the skill equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Skill

        if (uuid != other.uuid) return false
        if (type != other.type) return false
        if (character != other.character) return false
        if (ability != other.ability) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        // Uses the ordinal, and folds in the same fields that equals compares.
        result = 31 * result + type.ordinal
        result = 31 * result + (character?.hashCode() ?: 0)
        result = 31 * result + (ability?.hashCode() ?: 0)
        return result
    }
}
