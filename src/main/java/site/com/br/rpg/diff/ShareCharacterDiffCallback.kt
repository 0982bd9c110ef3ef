/*
 * Diffs ShareCharacter lists for DiffUtil with no identity key. Every pair counts as the same
 * item, so rows pair by position and equals alone decides which ones changed.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.ShareCharacter

class ShareCharacterDiffCallback(listOld: List<ShareCharacter>, listNew: List<ShareCharacter>) :
    BaseDiffCallback<ShareCharacter>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition] == oldItems[oldItemPosition]
    }

}
