/*
 * A tool proficiency entry with short Gson keys; new instances get a random uuid, language "en"
 * and ready set to true.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class ToolProficiency : BaseEntity() {
    @SerializedName("b")
    var customized: Boolean = false
    @SerializedName("uuid")
    var uuid = Util.randomToken()
    @SerializedName("a")
    var language: String = "en"
    @SerializedName("c")
    var name: String = ""
    @SerializedName("d")
    var ready: Boolean = true
}
