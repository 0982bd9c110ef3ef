/*
 * Pairs a character class feature with a nullable class feature, stored by Gson under keys a and
 * b.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterClassFeature
import site.com.br.rpg.models.ClassFeature

class CharacterClassFeatureVO(
    @SerializedName("a") var characterClassFeature: CharacterClassFeature,
    @SerializedName("b") var classFeature: ClassFeature?)
