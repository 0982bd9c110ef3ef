/*
 * Stores a titled roll with an integer modifier under short Gson keys. Equality and hashing
 * compare uuid, modifier and title together.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class DiceRoll : BaseEntity() {

    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var modifier: Int = 0

    @SerializedName("b")
    var title: String = ""

    /**
     * The javaClass check rejects subclass instances. Two rolls with the same title and modifier
     * but different uuids are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DiceRoll

        if (uuid != other.uuid) return false
        if (modifier != other.modifier) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines uuid, modifier and title in equals order with multiplier 31. For example, modifier
     * 2 adds 2 at its step before the title is folded in.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + modifier
        result = 31 * result + title.hashCode()
        return result
    }

}
