/*
 * Pairs a character string with an armor proficiency string and free-text information, each record
 * carrying its own random uuid.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterArmorProficiency : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var character: String? = null

    @SerializedName("b")
    var armorProficiency: String? = null

    @SerializedName("c")
    var information: String = ""
}
