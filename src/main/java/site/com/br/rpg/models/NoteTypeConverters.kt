/*
 * Maps NoteType to and from its ordinal for Room; a stored value outside 0..8 throws on read.
 */
package site.com.br.rpg.models

import android.arch.persistence.room.TypeConverter

class NoteTypeConverters {
    @TypeConverter
    fun fromNoteType(value: Int): NoteType {
        return enumValues<NoteType>()[value]
    }

    @TypeConverter
    fun toNoteType(noteType: NoteType): Int {
        return noteType.ordinal
    }
}
