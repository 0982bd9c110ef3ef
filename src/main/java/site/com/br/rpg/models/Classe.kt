/*
 * Describes a class with a name, a description, a language defaulting to "en", an integer dice
 * type and customized and ready flags, stored by Gson under short keys.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class Classe : BaseEntity() {

    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var language: String = "en"

    @SerializedName("b")
    var name: String = ""

    @SerializedName("c")
    var description: String = ""

    @SerializedName("d")
    var customized: Boolean = false

    @SerializedName("e")
    var diceType: Int = 0

    @SerializedName("f")
    var ready: Boolean = true

    /**
     * Identity rests on uuid alone, so editing the name, description or flags keeps equality and
     * the hash unchanged. Any other Classe deserialized with the same uuid counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Classe

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
