/*
 * Pairs a character class with a nullable class under Gson keys a and b.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterClass
import site.com.br.rpg.models.Classe

class CharacterClassVO(
    @SerializedName("a") var characterClass: CharacterClass,
    @SerializedName("b") var classe: Classe?){
}
