/*
 * Holds a named, described feature tied to a class by string, in a language that defaults to "en",
 * with customized and ready flags. Gson serializes it under short keys.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class ClassFeature : BaseEntity() {

    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var language: String = "en"

    @SerializedName("b")
    var classe: String ?= null

    @SerializedName("c")
    var customized: Boolean = false

    @SerializedName("d")
    var name: String = ""

    @SerializedName("e")
    var description: String = ""

    /**
     * Starts true, while customized starts false.
     */
    @SerializedName("f")
    var ready: Boolean = true

}
