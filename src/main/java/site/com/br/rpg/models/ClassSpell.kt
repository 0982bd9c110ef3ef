/*
 * Associates a class with a spell at a given spell level, both referenced by string, for Gson
 * serialization. There is no custom equality.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class ClassSpell : BaseEntity() {

    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var classe: String ?= null

    @SerializedName("b")
    var spell: String ?= null

    @SerializedName("c")
    var spellLevel: Int = 0

}
