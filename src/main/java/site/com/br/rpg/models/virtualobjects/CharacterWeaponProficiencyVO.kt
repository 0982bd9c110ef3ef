/*
 * Pairs a CharacterWeaponProficiency with its WeaponProficiency under keys "a" and "b".
 * SerializedName cannot target a parameter, so Kotlin puts it on the backing field that Gson
 * reads.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.CharacterWeaponProficiency
import site.com.br.rpg.models.WeaponProficiency

class CharacterWeaponProficiencyVO(
    @SerializedName("a")
    var characterWeaponProficiency: CharacterWeaponProficiency,
    @SerializedName("b")
    var weaponProficiency: WeaponProficiency?)
