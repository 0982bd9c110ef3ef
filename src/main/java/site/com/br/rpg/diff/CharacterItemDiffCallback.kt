/*
 * Diffs a mixed list of spell rows and spell level headers for DiffUtil. Two entries are compared
 * only when both are of the same SpellAdapterType subtype.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.adapters.SpellAdapterType
import site.com.br.rpg.adapters.SpellAdapterType.SpellLevelType
import site.com.br.rpg.adapters.SpellAdapterType.SpellType

class CharacterItemDiffCallback(
    private val listOld: List<SpellAdapterType>, private val listNew: List<SpellAdapterType>
) : BaseDiffCallback<SpellAdapterType>(listOld, listNew) {

    // Spell rows match on the character spell, level headers on the spell level; mixed types never match
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = listNew[newItemPosition]
        val oldItem = listOld[oldItemPosition]

        // For example, a header at old position 0 and a spell at new position 0 fall to else, so
        // DiffUtil treats them as one removal and one insertion.
        return when {
            newItem is SpellType && oldItem is SpellType ->
                newItem.characterSpellVO.characterSpell.uuid == oldItem.characterSpellVO.characterSpell.uuid
            newItem is SpellLevelType && oldItem is SpellLevelType -> newItem.spellLevel.uuid == oldItem.spellLevel.uuid
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = listNew[newItemPosition]
        val oldItem = listOld[oldItemPosition]

        return when {
            // Only the characterSpell inside characterSpellVO is compared; anything else the VO
            // holds does not affect the result.
            newItem is SpellType && oldItem is SpellType -> newItem.characterSpellVO.characterSpell == oldItem.characterSpellVO.characterSpell
            newItem is SpellLevelType && oldItem is SpellLevelType -> newItem.spellLevel == oldItem.spellLevel
            else -> false
        }
    }
}
