/*
 * Pairs a CharacterToolProficiency with its ToolProficiency for Gson under keys "a" and "b", with
 * only the ToolProficiency nullable.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterToolProficiency
import site.com.br.rpg.models.ToolProficiency

class CharacterToolProficiencyVO(
    @field:SerializedName("a")
    var characterToolProficiency: CharacterToolProficiency,
    @field:SerializedName("b")
    var toolProficiency: ToolProficiency?) {
}
