/*
 * Pairs a race feature string with a character string plus free-text information; the uuid comes
 * from Util.randomToken() at construction.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterRaceFeature : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var raceFeature: String? = null

    @SerializedName("b")
    var character: String? = null

    @SerializedName("c")
    var information: String = ""
}
