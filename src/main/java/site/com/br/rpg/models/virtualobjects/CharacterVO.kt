/*
 * Gathers one character and the data attached to it into a single Gson-mapped object. It holds the
 * base Character, optional alignment and race, and lists. Some lists hold plain models such as
 * abilities, hit dice, death saves, class spells and spell levels. Others hold pair objects that
 * join a character link row to the record it points at.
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

/**
 * Keys run "a" to "t" in declaration order, so a new field needs an unused letter. Gson does not
 * go through Kotlin's constructors, so a key missing from the JSON leaves its lateinit list unset.
 * Reading that list then throws UninitializedPropertyAccessException.
 */
class CharacterVO {
    /**
     * Character is lateinit as well, so a JSON document without key "a" leaves it unset, and
     * reading it throws just as the unset lists do.
     */
    @SerializedName("a")
    lateinit var character: Character
    /**
     * Alignment and race are nullable with a null default, so leaving out key "b" or "c" yields
     * null when read instead of an exception.
     */
    @SerializedName("b")
    var alignment: Alignment? = null
    @SerializedName("c")
    var race: Race? = null
    /**
     * Each CharacterClassVO here, like the other VO lists below, pairs a character link row with
     * the record it refers to.
     */
    @SerializedName("d")
    lateinit var characterClassVOList: List<CharacterClassVO>
    @SerializedName("e")
    lateinit var abilityList: List<Ability>
    @SerializedName("f")
    lateinit var skillList: List<SkillVO>
    @SerializedName("g")
    lateinit var hitDiceList: List<Dice>
    @SerializedName("h")
    lateinit var deathSaveList: List<DeathSave>
    @SerializedName("i")
    lateinit var characterEquipmentList: List<CharacterEquipmentVO>
    @SerializedName("j")
    lateinit var characterWeaponProficiencyList: List<CharacterWeaponProficiencyVO>
    @SerializedName("k")
    lateinit var characterArmorProficiencyList: List<CharacterArmorProficiencyVO>
    @SerializedName("l")
    lateinit var characterToolProficiencyList: List<CharacterToolProficiencyVO>
    @SerializedName("m")
    lateinit var characterClassFeaturesList: List<CharacterClassFeatureVO>
    @SerializedName("n")
    lateinit var characterRaceFeaturesList: List<CharacterRaceFeatureVO>
    @SerializedName("o")
    lateinit var characterFeatList: List<CharacterFeatVO>
    @SerializedName("p")
    lateinit var characterSpeechList: List<CharacterSpeechVO>
    @SerializedName("q")
    lateinit var characterOtherFeaturesList: List<CharacterOtherFeatureVO>
    @SerializedName("r")
    lateinit var characterSpellList: List<CharacterSpellVO>
    @SerializedName("s")
    lateinit var classeSpellList: List<ClassSpell>
    @SerializedName("t")
    lateinit var spellLevelList: List<SpellLevel>
}
