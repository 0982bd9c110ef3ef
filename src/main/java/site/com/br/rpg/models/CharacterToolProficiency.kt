/*
 * Records a character's tool proficiency and free-text information as a Gson entity. Equality is
 * inherited, not field-based.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class CharacterToolProficiency : BaseEntity() {

    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var character: String ?= null

    @SerializedName("b")
    var toolProficiency: String ?= null

    @SerializedName("c")
    var information: String = ""

}
