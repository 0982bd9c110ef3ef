/*
 * Diffs DiceRoll lists using full equality for both checks, so any edited roll counts as a
 * different item and shows as a removal plus an insertion, never as an in-place change.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.DiceRoll

class DiceRollDiffCallback(oldList: List<DiceRoll>, newList: List<DiceRoll>) :
    BaseDiffCallback<DiceRoll>(oldList, newList) {

    private val oldItems = oldList
    private val newItems = newList

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

}
