/*
 * Pairs read-only character equipment and nullable equipment under Gson keys a and b, with a
 * mutable dice list under key c.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Equipment

class CharacterEquipmentVO(
    @SerializedName("a") val characterEquipment: CharacterEquipment,
    @SerializedName("b") val equipment: Equipment?){
    @SerializedName("c") var dices : List<Dice> = emptyList()
}
