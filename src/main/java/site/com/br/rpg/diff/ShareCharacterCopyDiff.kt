/*
 * Compares ShareCharacter lists position by position with equals, after pairing every old entry
 * with every new one.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.ShareCharacter

class ShareCharacterCopyDiff(private val oldCharacters: List<ShareCharacter>, private val newCharacters: List<ShareCharacter>) : BaseDiffCallback<ShareCharacter>(oldCharacters, newCharacters) {
    /**
     * Returning true for every pair means no entry is ever told apart from another by identity.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = newCharacters[newItemPosition] == oldCharacters[oldItemPosition]

}
