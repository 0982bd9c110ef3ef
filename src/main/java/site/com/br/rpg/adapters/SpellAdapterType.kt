/*
 * The two row kinds of the spell list: a character spell or a spell level heading.
 */
package site.com.br.rpg.adapters

import site.com.br.rpg.models.SpellLevel
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO

sealed class SpellAdapterType {
    class SpellType(val characterSpellVO: CharacterSpellVO) : SpellAdapterType()
    class SpellLevelType(val spellLevel: SpellLevel) : SpellAdapterType()
}
