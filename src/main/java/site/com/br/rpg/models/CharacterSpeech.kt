/*
 * Pairs a character string with a speech string and free-text information, serialized by Gson
 * under the keys uuid, a, b and c.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterSpeech : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var character: String? = null

    @SerializedName("b")
    var speech: String? = null

    @SerializedName("c")
    var information: String = ""
}
