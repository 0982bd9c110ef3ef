/*
 * Pairs Speech entries by uuid and compares whole Speech objects for content.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.Speech

class SpeechDiffCallback(private val oldSpeeches: List<Speech>, private val newSpeeches: List<Speech>) : BaseDiffCallback<Speech>(oldSpeeches, newSpeeches) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            newSpeeches[newItemPosition].uuid == oldSpeeches[oldItemPosition].uuid

    /**
     * Uses equals, so a speech that keeps its uuid but differs in any compared field is reported
     * as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            newSpeeches[newItemPosition] == oldSpeeches[oldItemPosition]
}
