/*
 * Holds a feat under single-letter Gson keys, with a random uuid per construction, an empty
 * default language, and customized defaulting to false.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class Feat : BaseEntity() {

    @SerializedName("uuid")
    var uuid = Util.randomToken()

    @SerializedName("a")
    var language = ""

    @SerializedName("b")
    var customized = false

    @SerializedName("c")
    var description = ""

    @SerializedName("d")
    var	name = ""

    @SerializedName("e")
    var ready = true

}
