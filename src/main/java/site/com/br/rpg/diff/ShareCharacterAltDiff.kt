/*
 * Diffs ShareCharacter lists by treating any two positions as the same item and reporting changes
 * only through equals.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.ShareCharacter

class ShareCharacterAltDiff(private val oldCharacters: List<ShareCharacter>, private val newCharacters: List<ShareCharacter>) : BaseDiffCallback<ShareCharacter>(oldCharacters, newCharacters) {
    /**
     * Always true, so identity never separates entries and areContentsTheSame decides every
     * difference.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newCharacters[newItemPosition] == oldCharacters[oldItemPosition]
    }

}
