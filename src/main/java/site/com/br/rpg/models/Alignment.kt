/*
 * Room entity and JSON model for one alignment entry in the alignment table. Its language, name,
 * description and customized flag sit in columns a to d, and the JSON keys match those column
 * names.
 */
package site.com.br.rpg.models

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import org.jetbrains.annotations.NotNull

import site.com.br.rpg.utils.Util.randomToken

/**
 * Every column, uuid included, has its own index. This speeds up a lookup on any single column, at
 * the cost of extra writes on each insert and update.
 */
@Entity(tableName = "alignment", indices = [Index("uuid"), Index("a"),Index("b"),Index("c"),Index("d")])
class Alignment : BaseEntity() {
    /**
     * randomToken gives each new object a key before it is inserted; autoGenerate is off, so
     * SQLite never assigns one.
     */
    @PrimaryKey(autoGenerate = false) @NotNull @ColumnInfo(name = "uuid") @SerializedName("uuid") var uuid: String = randomToken()
    @ColumnInfo(name = "a") @SerializedName("a") var language:String = ""
    @ColumnInfo(name = "b") @SerializedName("b") var name: String = ""
    @ColumnInfo(name = "c") @SerializedName("c") var description: String = ""
    @ColumnInfo(name = "d") @SerializedName("d") var customized:Boolean = false

    /**
     * Equal only when all five stored fields match. Two alignments with the same text but
     * different uuids are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Alignment

        if (uuid != other.uuid) return false
        if (language != other.language) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (customized != other.customized) return false

        return true
    }

    /**
     * Folds in every field that equals compares, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + customized.hashCode()
        return result
    }
}
