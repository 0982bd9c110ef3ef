/*
 * Holds a nullable SpellLevel and a CharacterSpellVO that defaults to null.
 */
package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.SpellLevel

class SpellLevelVO(
	val spellLevel: SpellLevel?,
	val characterSpellVO: CharacterSpellVO? = null
)
