/*
 * Pairs a read-only character race feature with a nullable race feature, serialized by Gson as
 * keys a and b.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterRaceFeature
import site.com.br.rpg.models.RaceFeature

class CharacterRaceFeatureVO(
    @SerializedName("a") val characterRaceFeature: CharacterRaceFeature,
    @SerializedName("b") val raceFeature: RaceFeature?)
