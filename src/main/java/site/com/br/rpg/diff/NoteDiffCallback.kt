/*
 * Diffs Note lists by uuid alone.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.Note

class NoteDiffCallback(oldList: List<Note>, newList: List<Note>) :
    BaseDiffCallback<Note>(oldList, newList) {

    private val oldItems = oldList
    private val newItems = newList

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].uuid == newItems[newItemPosition].uuid

    /**
     * Contents compare uuid too, so once items match they always count as unchanged and edits to a
     * note's other fields trigger no rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].uuid == newItems[newItemPosition].uuid
    }

}
