/*
 * Room entity and JSON model for one armor proficiency in the armorProficiency table. It holds a
 * language that defaults to "en", a name, a customized flag and a ready flag, and its JSON keys
 * equal its column names.
 */
package site.com.br.rpg.models

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

import site.com.br.rpg.utils.Util.randomToken

@Entity(tableName = "armorProficiency")
class ArmorProficiency : BaseEntity() {
    @PrimaryKey @NotNull @ColumnInfo(name = "uuid") @SerializedName("uuid") var uuid: String = randomToken()
    @ColumnInfo(name = "a") @SerializedName("a") var language:String = "en"
    /**
     * The column letters do not follow the order of the fields: name is column c and customized is
     * column b.
     */
    @ColumnInfo(name = "c") @SerializedName("c") var name:String = ""
    @ColumnInfo(name = "b") @SerializedName("b") var customized:Boolean = false
    @ColumnInfo(name = "d") @SerializedName("d") var ready:Boolean = true
}
