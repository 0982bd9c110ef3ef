/*
 * Matches Note entries by uuid for a list diff.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.Note

class NoteDiffCallback2(private val oldNotes: List<Note>, private val newNotes: List<Note>) : BaseDiffCallback<Note>(oldNotes, newNotes) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldNotes[oldItemPosition].uuid == newNotes[newItemPosition].uuid

    /**
     * Contents also compare uuid alone, so edits to any other Note field never make a pair count
     * as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldNotes[oldItemPosition].uuid == newNotes[newItemPosition].uuid
}
