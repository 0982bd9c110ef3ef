/*
 * Holds one character's data as a set of lists that Gson reads and writes under one-letter JSON
 * keys. The empty primary constructor leaves every list null, and Gson uses such a no-argument
 * constructor before it fills fields from JSON. The secondary constructor fills all twenty lists
 * from a single CharacterVO, so an instance built that way describes exactly one character.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.ClassSpell
import site.com.br.rpg.models.DeathSave
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.SpellLevel

class RpgVO() {
	@SerializedName("a")
	var characterList: List<Character>? = null
	@SerializedName("b")
	var alignmentList: List<Alignment>? = null
	@SerializedName("c")
	var raceList: List<Race>? = null
	@SerializedName("d")
	var characterClassVOList: List<CharacterClassVO>? = null
	@SerializedName("e")
	var abilityList: List<Ability>? = null
	@SerializedName("f")
	var skillList: List<SkillVO>? = null
	@SerializedName("g")
	var hitDiceList: List<Dice>? = null
	@SerializedName("h")
	var deathSaveList: List<DeathSave>? = null
	@SerializedName("i")
	var characterEquipmentList: List<CharacterEquipmentVO>? = null
	@SerializedName("j")
	var characterWeaponProficiencyList: List<CharacterWeaponProficiencyVO>? = null
	@SerializedName("k")
	var characterArmorProficiencyList: List<CharacterArmorProficiencyVO>? = null
	@SerializedName("l")
	var characterToolProficiencyList: List<CharacterToolProficiencyVO>? = null
	@SerializedName("m")
	var characterClassFeaturesList: List<CharacterClassFeatureVO>? = null
	@SerializedName("n")
	var characterRaceFeaturesList: List<CharacterRaceFeatureVO>? = null
	@SerializedName("o")
	var characterFeatList: List<CharacterFeatVO>? = null
	@SerializedName("p")
	var characterSpeechList: List<CharacterSpeechVO>? = null
	@SerializedName("q")
	var characterOtherFeaturesList: List<CharacterOtherFeatureVO>? = null
	@SerializedName("r")
	var characterSpellList: List<CharacterSpellVO>? = null
	@SerializedName("s")
	var classeSpellList: List<ClassSpell>? = null
	@SerializedName("t")
	var spellLevelList: List<SpellLevel>? = null

	/**
	 * Copies characterVO field by field; only the character, alignment and race are rewrapped, and
	 * every other list is taken from characterVO as it stands.
	 */
	constructor(characterVO: CharacterVO) : this() {
		// The single character becomes a one-element list.
		this.characterList = listOf(characterVO.character)
		// A null alignment or race gives an empty list rather than null. The lists after these two
		// get no such substitution.
		this.alignmentList = characterVO.alignment?.let { listOf(it) } ?: listOf()
		this.raceList = characterVO.race?.let { listOf(it) } ?: listOf()
		this.characterClassVOList = characterVO.characterClassVOList
		this.abilityList = characterVO.abilityList
		this.skillList = characterVO.skillList
		this.hitDiceList = characterVO.hitDiceList
		this.deathSaveList = characterVO.deathSaveList
		this.characterEquipmentList = characterVO.characterEquipmentList
		this.characterWeaponProficiencyList = characterVO.characterWeaponProficiencyList
		this.characterArmorProficiencyList = characterVO.characterArmorProficiencyList
		this.characterToolProficiencyList = characterVO.characterToolProficiencyList
		this.characterClassFeaturesList = characterVO.characterClassFeaturesList
		this.characterRaceFeaturesList = characterVO.characterRaceFeaturesList
		this.characterFeatList = characterVO.characterFeatList
		this.characterSpeechList = characterVO.characterSpeechList
		this.characterOtherFeaturesList = characterVO.characterOtherFeaturesList
		this.characterSpellList = characterVO.characterSpellList
		this.classeSpellList = characterVO.classeSpellList
		this.spellLevelList = characterVO.spellLevelList
	}
}
