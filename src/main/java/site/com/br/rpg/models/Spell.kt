/*
 * Holds one spell as a Gson-serialized entity with a random uuid for each new instance and "en" as
 * its default language, and defines value equality over most of its fields.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class Spell : BaseEntity() {
    @SerializedName("j")
    var customized: Boolean = false
    @SerializedName("k")
    var level: Int = 0
    @SerializedName("l")
    var ritual: Boolean = false

    @SerializedName("uuid")
    var uuid = Util.randomToken()
    @SerializedName("a")
    var language: String = "en"
    @SerializedName("b")
    var name: String = ""
    @SerializedName("c")
    var description: String = ""
    @SerializedName("d")
    var magicSchool: String = ""
    @SerializedName("e")
    var duration: String = ""
    @SerializedName("f")
    var castingTime: String = ""
    @SerializedName("g")
    var rangeMetric: String = ""
    @SerializedName("h")
    var rangeImperial: String = ""
    @SerializedName("i")
    var components: String = ""
    @SerializedName("m")
    var ready: Boolean = true

    /**
     * Two spells are equal when every compared field matches; rangeImperial and ready are not
     * compared, so spells that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Spell

        if (uuid != other.uuid) return false
        if (language != other.language) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (magicSchool != other.magicSchool) return false
        if (duration != other.duration) return false
        if (castingTime != other.castingTime) return false
        if (rangeMetric != other.rangeMetric) return false
        if (components != other.components) return false
        // customized, level and ritual are compared as well, so a spell that differs only in its
        // customized flag is not equal.
        if (customized != other.customized) return false
        if (level != other.level) return false
        if (ritual != other.ritual) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same fields that equals compares, in the same order, multiplying by 31 at
        // each step; level is added as its raw int, so level 3 adds 3 to 31 times the previous
        // result.
        var result = uuid.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + magicSchool.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + castingTime.hashCode()
        result = 31 * result + rangeMetric.hashCode()
        result = 31 * result + components.hashCode()
        result = 31 * result + customized.hashCode()
        result = 31 * result + level
        result = 31 * result + ritual.hashCode()
        return result
    }
}
