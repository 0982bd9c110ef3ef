/*
 * Pairs a character string with a feat string and free-text information, stored under a random
 * uuid and single-letter Gson keys.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterFeat : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var character: String? = null

    @SerializedName("b")
    var feat: String? = null

    @SerializedName("c")
    var information: String = ""
}
