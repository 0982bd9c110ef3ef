/*
 * Ranks spell level headers and character spells by their numeric level, and at equal level a
 * header sorts before any spell. CharacterSpellsFragment passes this to sortWith when it rebuilds
 * the adapter list, and compare only forwards to compareSpellItems.
 */
package site.com.br.rpg.fragments

import site.com.br.rpg.adapters.SpellAdapterType
import site.com.br.rpg.adapters.SpellAdapterType.SpellLevelType
import site.com.br.rpg.adapters.SpellAdapterType.SpellType

object SpellItemComparator : Comparator<SpellAdapterType> {
    override fun compare(o1: SpellAdapterType?, o2: SpellAdapterType?): Int {
        return compareSpellItems(o1, o2)
    }

    // Orders by level; a level header comes before the spells of the same level.
    fun compareSpellItems(ah1: SpellAdapterType?, ah2: SpellAdapterType?) : Int {
        var ch: Int

        // A null item, or any other subtype, leaves both flags false and falls through to 0.
        val is1 = ah1 is SpellLevelType
        val is2 = ah2 is SpellLevelType
        val isSpell1 = ah1 is SpellType
        val isSpell2 = ah2 is SpellType
        // Mixed pairs are the only asymmetric cases: header against spell at equal level gives -1
        // and spell against header gives 1, so the header wins in either argument order. Example:
        // header 1, spell 1, spell 0, header 0 sorts to header 0, spell 0, header 1, spell 1.
        if (is1 && is2 && (ah1 as SpellLevelType).spellLevel.level > (ah2 as SpellLevelType).spellLevel.level) ch = 1
        else if (is1 && is2 && (ah1 as SpellLevelType).spellLevel.level < (ah2 as SpellLevelType).spellLevel.level) ch = -1
        else if (is1 && is2 && (ah1 as SpellLevelType).spellLevel.level == (ah2 as SpellLevelType).spellLevel.level) ch = 0
        else if (is1 && isSpell2 && (ah1 as SpellLevelType).spellLevel.level > ((ah2 as SpellType).characterSpellVO.characterSpell.level)) ch = 1
        else if (is1 && isSpell2 && ((ah1 as SpellLevelType).spellLevel.level < ((ah2 as SpellType).characterSpellVO.characterSpell.level) || (ah1 as SpellLevelType).spellLevel.level == ((ah2 as SpellType).characterSpellVO.characterSpell.level))) ch = -1

        else if (isSpell1 && is2 && (ah1 as SpellType).characterSpellVO.characterSpell.level > (ah2 as SpellLevelType).spellLevel.level) ch = 1
        else if (isSpell1 && is2 && (ah1 as SpellType).characterSpellVO.characterSpell.level < (ah2 as SpellLevelType).spellLevel.level) ch = -1
        else if (isSpell1 && is2 && ((ah1 as SpellType).characterSpellVO.characterSpell.level == (ah2 as SpellLevelType).spellLevel.level)) ch = 1
        else if (isSpell1 && isSpell2 && (ah1 as SpellType).characterSpellVO.characterSpell.level > (ah2 as SpellType).characterSpellVO.characterSpell.level) ch = 1
        else if (isSpell1 && isSpell2 && (ah1 as SpellType).characterSpellVO.characterSpell.level < (ah2 as SpellType).characterSpellVO.characterSpell.level) ch = -1
        else if (isSpell1 && isSpell2 && (ah1 as SpellType).characterSpellVO.characterSpell.level == (ah2 as SpellType).characterSpellVO.characterSpell.level) ch = 0
        else ch = 0

        // Spells of equal level return 0, so the stable sortWith keeps them in the order they were
        // added.
        return ch
    }
}
