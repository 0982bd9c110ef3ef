/*
 * Pairs a class feature string with a character string and free-text information; each record gets
 * its own random uuid when built.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterClassFeature : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var classFeature: String? = null

    @SerializedName("b")
    var character: String? = null

    @SerializedName("c")
    var information: String = ""
}
