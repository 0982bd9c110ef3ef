/*
 * Holds one death-save result for a character, with a type and a test flag whose changes are
 * pushed to observers.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.utils.Util

class DeathSave : BaseEntity() {

    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    @SerializedName("a")
    var type: Int = 0

    @SerializedName("b")
    var test: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(84)
        }

    @SerializedName("c")
    var character: String ?= null

}
