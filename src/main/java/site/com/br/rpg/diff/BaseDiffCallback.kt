/*
 * Holds the old and new lists for DiffUtil and reports their sizes; subclasses supply the item
 * comparisons.
 */
package site.com.br.rpg.diff

import android.support.v7.util.DiffUtil

abstract class BaseDiffCallback<E>(
    private val baseListOld: List<E>,
    private val baseListNew: List<E>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = baseListOld.size

    override fun getNewListSize(): Int = baseListNew.size
}
