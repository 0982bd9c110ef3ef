/*
 * Diffs plain Int lists: every position pairs up, and only the stored value decides whether
 * anything changed.
 */
package site.com.br.rpg.diff

class IntegerDiffCallback(private val oldIntegers: List<Int>, private val newIntegers: List<Int>) : BaseDiffCallback<Int>(oldIntegers, newIntegers) {
    /**
     * Returns true for any pair, so identity never separates entries and differences appear only
     * through areContentsTheSame.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = newIntegers[newItemPosition] == oldIntegers[oldItemPosition]

}
