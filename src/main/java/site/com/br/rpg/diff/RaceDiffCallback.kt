/*
 * Diffs Race lists: every position pairs with every other, and differences come only from Race
 * equality.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.Race

class RaceDiffCallback(private val oldRaces: List<Race>, private val newRaces: List<Race>) : BaseDiffCallback<Race>(oldRaces, newRaces) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    /**
     * Uses ==, so the equals of Race decides what counts as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = newRaces[newItemPosition] == oldRaces[oldItemPosition]
}
