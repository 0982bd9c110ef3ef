/*
 * Holds a race definition under single-letter Gson keys, with a random uuid from
 * Util.randomToken() and a language defaulting to "en". Equality is by value over every field
 * except ready, and hashCode uses the same fields.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class Race : BaseEntity() {

    @SerializedName("uuid")
    var uuid = Util.randomToken()

    @SerializedName("a")
    var language = "en"

    @SerializedName("b")
    var name = ""

    @SerializedName("c")
    var description = ""

    @SerializedName("d")
    var customized = false

    @SerializedName("e")
    var subRace = false

    @SerializedName("f")
    var speed = .0f

    @SerializedName("g")
    var height = .0f

    @SerializedName("h")
    var ready = true

    /**
     * Checks for the same runtime class first, then compares field by field; two races that differ
     * only in ready are equal, and hashCode also skips ready, so such pairs hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Race

        if (uuid != other.uuid) return false
        if (language != other.language) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (customized != other.customized) return false
        if (subRace != other.subRace) return false
        if (speed != other.speed) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Starts from uuid's hash, and for each further field multiplies by 31 and adds that field's
     * hash: with a uuid hash of h and a language hash of g, the second step gives 31 * h + g.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + customized.hashCode()
        result = 31 * result + subRace.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }
}
