/*
 * Links a character to a spell at a level, optionally under a numeric class id, with a prepared
 * flag, as a Gson entity whose JSON keys are the single letters in SerializedName. Equality and
 * hashing both cover every field, so two records match only when their uuid and all their data
 * agree.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class CharacterSpell: BaseEntity() {

    /**
     * Filled from Util.randomToken when the object is built; Gson overwrites it when the JSON has
     * a "uuid" key.
     */
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var character: String ?= null

    @SerializedName("b")
    var level: Int = 0

    @SerializedName("c")
    var spell: String ?= null

    @SerializedName("d")
    var classe: Long ?= null

    @SerializedName("e")
    var prepared: Boolean = false

    /**
     * The javaClass check makes an instance of any subclass unequal to this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CharacterSpell

        if (uuid != other.uuid) return false
        if (character != other.character) return false
        if (level != other.level) return false
        if (this.spell != other.spell) return false
        if (classe != other.classe) return false
        if (prepared != other.prepared) return false

        return true
    }

    /**
     * Folds in the same fields as equals, in the same order, using multiplier 31, with null fields
     * adding 0. Because every field counts, changing any of them changes the hash.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + (character?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + (this.spell?.hashCode() ?: 0)
        result = 31 * result + (classe?.hashCode() ?: 0)
        result = 31 * result + prepared.hashCode()
        return result
    }

}
