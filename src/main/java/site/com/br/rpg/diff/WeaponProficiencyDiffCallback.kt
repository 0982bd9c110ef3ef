/*
 * Supplies DiffUtil with WeaponProficiency comparisons. Equal uuid means the same proficiency,
 * possibly at a new position, and unequal objects under equals mean its row is updated.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.WeaponProficiency

class WeaponProficiencyDiffCallback(listOld: List<WeaponProficiency>, listNew: List<WeaponProficiency>) :
    BaseDiffCallback<WeaponProficiency>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition] == oldItems[oldItemPosition]
    }

}
