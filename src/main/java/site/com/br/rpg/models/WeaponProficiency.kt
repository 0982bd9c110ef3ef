/*
 * A weapon proficiency entry for Gson; unlike ToolProficiency, its language defaults to an empty
 * string, while ready starts true and uuid is random.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class WeaponProficiency : BaseEntity() {
    @SerializedName("b")
    var customized: Boolean = false
    @SerializedName("uuid")
    var uuid = Util.randomToken()
    @SerializedName("a")
    var language: String = ""
    @SerializedName("c")
    var name: String = ""
    @SerializedName("d")
    var ready: Boolean = true
}
