/*
 * Wraps the different kinds of character entries (levels; race, class and other features; feats;
 * speech; and weapon, armor and tool proficiencies) in one sealed hierarchy so a single list can
 * hold them, each with a string key.
 */
package site.com.br.rpg.adapters

import site.com.br.rpg.models.virtualobjects.CharacterArmorProficiencyVO
import site.com.br.rpg.models.virtualobjects.CharacterClassFeatureVO
import site.com.br.rpg.models.virtualobjects.CharacterFeatVO
import site.com.br.rpg.models.virtualobjects.CharacterOtherFeatureVO
import site.com.br.rpg.models.virtualobjects.CharacterRaceFeatureVO
import site.com.br.rpg.models.virtualobjects.CharacterSpeechVO
import site.com.br.rpg.models.virtualobjects.CharacterToolProficiencyVO
import site.com.br.rpg.models.virtualobjects.CharacterWeaponProficiencyVO

/**
 * key is fixed at construction from the wrapped data and is exposed on every subtype.
 */
sealed class CharacterItem(val key: String) {
    /**
     * The level number becomes the key, so level 5 gets key "5" rather than a uuid.
     */
    class LevelItem(val level: Int) : CharacterItem(level.toString())
    /**
     * This and every subtype below use the uuid of the record inside its VO as the key.
     */
    class RaceFeatureItem(val raceFeature: CharacterRaceFeatureVO)
        : CharacterItem(raceFeature.characterRaceFeature.uuid)
    class ClassFeatureItem(val classFeature: CharacterClassFeatureVO)
        : CharacterItem(classFeature.characterClassFeature.uuid)
    class OtherFeatureItem(val otherFeature: CharacterOtherFeatureVO)
        : CharacterItem(otherFeature.characterOtherFeature.uuid)
    class FeatItem(val feat: CharacterFeatVO)
        : CharacterItem(feat.characterFeat.uuid)
    class SpeechItem(val speech: CharacterSpeechVO)
        : CharacterItem(speech.characterSpeech.uuid)
    class WeaponProficiencyItem(val weaponProficiency: CharacterWeaponProficiencyVO)
        : CharacterItem(weaponProficiency.characterWeaponProficiency.uuid)
    class ArmorProficiencyItem(val armorProficiency: CharacterArmorProficiencyVO)
        : CharacterItem(armorProficiency.characterArmorProficiency.uuid)
    class ToolProficiencyItem(val toolProficiency: CharacterToolProficiencyVO)
        : CharacterItem(toolProficiency.characterToolProficiency.uuid)
}
