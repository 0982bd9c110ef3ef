/*
 * Records a class entry for a character together with its level, which starts at 0, under a random
 * uuid and short Gson keys.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterClass : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var classe: String? = null

    @SerializedName("b")
    var character: String? = null

    @SerializedName("c")
    var level: Int = 0
}
