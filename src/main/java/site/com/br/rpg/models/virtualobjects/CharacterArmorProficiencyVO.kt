/*
 * Pairs a character armor proficiency with a nullable armor proficiency, which Gson serializes
 * under keys a and b.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.CharacterArmorProficiency

class CharacterArmorProficiencyVO(
    @SerializedName("a") var characterArmorProficiency: CharacterArmorProficiency,
    @SerializedName("b") var armorProficiency: ArmorProficiency?)
