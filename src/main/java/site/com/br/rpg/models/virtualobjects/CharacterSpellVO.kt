/*
 * Pairs a CharacterSpell with its Spell under Gson keys "a" and "b"; the Spell may be null, but
 * the CharacterSpell may not.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.Spell

class CharacterSpellVO(@field:SerializedName("a")
                       var characterSpell: CharacterSpell,
                       @field:SerializedName("b")
                       var spell: Spell?) {
}
