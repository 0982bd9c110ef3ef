/*
 * Pairs a character feat with a nullable feat under Gson keys a and b.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterFeat
import site.com.br.rpg.models.Feat

class CharacterFeatVO(
    @SerializedName("a") var characterFeat: CharacterFeat,
    @SerializedName("b") var feat: Feat?)
