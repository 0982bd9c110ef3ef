/*
 * Wraps a spell with an optional character spell and class-name list, both null initially.
 */
package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.Spell

class AddSpellVO(var spell: Spell) {
    var characterSpell: CharacterSpell? = null
    var classesNames: List<String>? = null
}
