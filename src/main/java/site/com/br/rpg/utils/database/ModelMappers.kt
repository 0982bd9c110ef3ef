/*
 * Converts the integer codes and ids of stored rows into model values. Enum codes become enum
 * constants, and a row id is looked up in an id-keyed map of loaded models to get that model's
 * uuid or spell level. Most enum mappers fall back to a final constant or to null for unknown
 * codes. toSkillType and findAbilityUuid instead index enum arrays directly, so an out-of-range
 * index throws. findAbilityUuid also throws when no ability matches both the character and the
 * type.
 */
package site.com.br.rpg.utils.database

import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CostType
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.Feat
import site.com.br.rpg.models.QuantityType
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.models.SkillType
import site.com.br.rpg.models.Speech
import site.com.br.rpg.models.Spell
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.models.WeaponProficiency

object ModelMappers {
    /**
     * Codes 0 to 3 give UN, KG, G and M. Every other code, negatives included, gives L.
     */
    fun toQuantityType(q: Int) = when (q) {
        0 -> QuantityType.UN
        1 -> QuantityType.KG
        2 -> QuantityType.G
        3 -> QuantityType.M
        else -> QuantityType.L
    }

    /**
     * Codes 0 to 3 give CP, SP, EP and GP. Every other code gives PP.
     */
    fun toCostType(c: Int) = when (c) {
        0 -> CostType.CP
        1 -> CostType.SP
        2 -> CostType.EP
        3 -> CostType.GP
        else -> CostType.PP
    }

    /**
     * Codes outside 0 to 7 return null, which makes the return type nullable.
     */
    fun toAbilityType(q: Int) = when (q) {
        0 -> AbilityType.STRENGTH
        1 -> AbilityType.DEXTERITY
        2 -> AbilityType.CONSTITUTION
        3 -> AbilityType.INTELLIGENCE
        4 -> AbilityType.WISDOM
        5 -> AbilityType.CHARISMA
        6 -> AbilityType.DEXORSTR
        7 -> AbilityType.DEXANDCON
        else -> null
    }

    /**
     * q is used as a SkillType ordinal. A value outside the range of values() throws
     * ArrayIndexOutOfBoundsException.
     */
    fun toSkillType(q: Int) = SkillType.values()[q]

    // Finds the uuid of the character's ability of the given type index.
    fun findAbilityUuid(q: Int, characterUuid: String, abilityMap: Map<Int, Ability>) =
        abilityMap.values.find { value -> value.character == characterUuid && value.type == AbilityType.values()[q] }.let { it!!.uuid }

    /**
     * The first positive flag wins, checked in the order weapon, armor, shield. For example,
     * weapon 0, armor 1, shield 1 gives ARMOR. When no flag is positive, the result is NORMAL.
     */
    fun toEquipmentType(weapon: Int, armor: Int, shield: Int) = when {
        weapon > 0 -> EquipmentType.WEAPON
        armor > 0 -> EquipmentType.ARMOR
        shield > 0 -> EquipmentType.SHIELD
        else -> EquipmentType.NORMAL
    }

    /**
     * Each lookup returns null when the id has no entry in the map.
     */
    fun alignmentUuid(id: Int, mapList: Map<Int, Alignment>) = mapList[id]?.uuid
    fun raceUuid(id: Int, mapList: Map<Int, Race>) = mapList[id]?.uuid
    fun characterUuid(id: Int, mapList: Map<Int, Character>) = mapList[id]?.uuid
    fun classeUuid(id: Int, mapList: Map<Int, Classe>) = mapList[id]?.uuid
    fun classFeatureUuid(id: Int, mapList: Map<Int, ClassFeature>) = mapList[id]?.uuid
    fun raceFeatureUuid(id: Int, mapList: Map<Int, RaceFeature>) = mapList[id]?.uuid
    fun equipmentUuid(id: Int, mapList: Map<Int, Equipment>) = mapList[id]?.uuid
    fun speechUuid(id: Int, mapList: Map<Int, Speech>) = mapList[id]?.uuid
    fun spellUuid(id: Int, mapList: Map<Int, Spell>) = mapList[id]?.uuid
    /**
     * Unlike its neighbours, this lookup reads the spell's level instead of its uuid.
     */
    fun spellLevel(id: Int, mapList: Map<Int, Spell>) = mapList[id]?.level
    fun weaponProficiencyUuid(id: Int, mapList: Map<Int, WeaponProficiency>) = mapList[id]?.uuid
    fun armorProficiencyUuid(id: Int, mapList: Map<Int, ArmorProficiency>) = mapList[id]?.uuid
    fun toolProficiencyUuid(id: Int, mapList: Map<Int, ToolProficiency>) = mapList[id]?.uuid
    fun featUuid(id: Int, mapList: Map<Int, Feat>) = mapList[id]?.uuid
    // Maps a die index to its number of sides.
    fun diceSidesOf(q: Int) = when (q) {
        // Indexes 1 to 5 give 6, 8, 10, 12 and 20 sides. Index 0 and any other value fall to else
        // and give 4.
        1 -> 6
        2 -> 8
        3 -> 10
        4 -> 12
        5 -> 20
        else -> 4
    }
}
