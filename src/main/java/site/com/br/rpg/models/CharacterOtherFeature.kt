/*
 * Stores a named, described feature for a character, with sequenceOrder as an Int position
 * (default 0) and a random uuid for each record.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class CharacterOtherFeature : BaseEntity() {
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var name: String = ""

    @SerializedName("b")
    var description: String = ""

    @SerializedName("c")
    var sequenceOrder: Int = 0

    @SerializedName("d")
    var character: String? = null
}
