/*
 * Pairs a Note with a FolderNote, both required and read-only.
 */
package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.FolderNote
import site.com.br.rpg.models.Note

class TextNoteVO(
	val note: Note,
	val folderNote: FolderNote
)
