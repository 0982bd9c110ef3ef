/*
 * Pairs a CharacterSpeech with its Speech for Gson under keys "a" and "b"; the Speech is nullable.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterSpeech
import site.com.br.rpg.models.Speech

class CharacterSpeechVO(
    @field:SerializedName("a")
    var characterSpeech: CharacterSpeech,
    @field:SerializedName("b")
    var speech: Speech?) {
}
