/*
 * A language entry with short Gson keys; each new instance gets a random uuid, language defaults
 * to "en" and ready to true, and a JSON object may overwrite these values.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class Speech : BaseEntity() {
    @SerializedName("b")
    var customized: Boolean = false
    @SerializedName("uuid")
    var uuid = Util.randomToken()
    @SerializedName("a")
    var language: String = "en"
    @SerializedName("c")
    var name: String = ""
    @SerializedName("d")
    var description: String = ""
    @SerializedName("e")
    var speakers: String = ""
    @SerializedName("f")
    var alphabet: String = ""
    @SerializedName("g")
    var ready: Boolean = true
}
