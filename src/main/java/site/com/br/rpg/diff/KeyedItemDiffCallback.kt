/*
 * Pairs CharacterItem entries across the old and new lists by their key.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.adapters.CharacterItem

class KeyedItemDiffCallback(private val oldItems: List<CharacterItem>, private val newItems: List<CharacterItem>) : BaseDiffCallback<CharacterItem>(oldItems, newItems) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].key == newItems[newItemPosition].key

    /**
     * Contents equality also uses only key, so an item whose key is unchanged is never reported as
     * modified.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].key == newItems[newItemPosition].key
}
