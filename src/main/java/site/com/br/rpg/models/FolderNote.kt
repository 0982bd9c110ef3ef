/*
 * Describes a note folder whose name defaults to the adventure_notes string, resolved through
 * AppUtils when the object is built, plus two ordering integers that start at zero.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util

class FolderNote : BaseEntity() {

    @SerializedName("uuid")
    var uuid = Util.randomToken()

    @SerializedName("a")
    var name = AppUtils.getString(R.string.adventure_notes)

    @SerializedName("b")
    var sequenceOrder = 0

    @SerializedName("c")
    var noteSequenceOrder = 0

}
