/*
 * Holds one race feature under single-letter Gson keys; race is a nullable String that stays null
 * until set. The class defines no equals or hashCode of its own.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class RaceFeature : BaseEntity() {

    @SerializedName("uuid")
    var uuid = Util.randomToken()

    @SerializedName("a")
    var language = "en"

    @SerializedName("b")
    var race: String? = null

    @SerializedName("c")
    var customized = false

    @SerializedName("d")
    var name = ""

    @SerializedName("e")
    var description = ""

    @SerializedName("f")
    var ready = true
}
