/*
 * Holds one note of any NoteType: text, a numeric value, image and file paths, a date-time kept as
 * a String and two ordering integers, all under single-letter Gson keys. The type defaults to
 * TEXT, and folder is a nullable String that stays null until it is set.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.UtilFirebase

/*
E: image address
F: file address
id: user of the note
*/

class Note : BaseEntity() {

    @SerializedName("uuid")
    var uuid = Util.randomToken()

    @SerializedName("a")
    var textContent = ""

    @SerializedName("b")
    var secondTextContent = ""

    @SerializedName("c")
    var title = ""

    @SerializedName("d")
    var valueContent = 0

    @SerializedName("e")
    var imagemPath = ""

    @SerializedName("f")
    var rpgPath = ""

    @SerializedName("g")
    var dateTime = ""

    @SerializedName("h")
    var type = NoteType.TEXT

    @SerializedName("i")
    var sequenceOrder: Int = 0

    @SerializedName("j")
    var diceSequenceOrder: Int = 0

    @SerializedName("k")
    var folder: String? = null

    /**
     * Read once at construction; when UtilFirebase.getUserId() returns null, this becomes 0.
     */
    @SerializedName("id")
    var userId: Int = UtilFirebase.getUserId() ?: 0
}
