/*
 * Wraps a single character other feature, which Gson reads and writes under key a.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterOtherFeature

class CharacterOtherFeatureVO(
    @SerializedName("a") var characterOtherFeature: CharacterOtherFeature)
