/*
 * Saves and rebuilds a whole character aggregate carried in an RpgVO. insert writes the referenced
 * entities first (classes, equipment, spells, races and the like), then the characters, then the
 * join rows linking characters to them. Each of these writes goes through a data source that
 * returns a Deferred. toRpgVO works the other way: starting from one Character, it reads each part
 * from its data source by the character's uuid and fills the matching RpgVO list. The object keeps
 * no state between the two methods.
 */
package site.com.br.rpg.datasources

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.virtualobjects.RpgVO
import timber.log.Timber

object RpgDataSource {

    /**
     * The returned Deferred completes after the last save. If any step throws, the block stops
     * there: earlier steps stay written and later ones never run. A null list in the VO becomes a
     * null argument, because the ?. chain short-circuits.
     */
    fun insert(item: RpgVO): Deferred<Unit> {

        // Each step is awaited before the next one starts
        return GlobalScope.async {

            ClassDataSource.saveWithCustomizationCheck(item.characterClassVOList?.mapNotNull { it.classe }).await()
            EquipmentDataSource
                .saveWithCustomizationCheck(item.characterEquipmentList?.mapNotNull { it.equipment }).await()
            // Dice are saved together with their equipment list. If characterEquipmentList is
            // null, the equipment argument stays null but the dice argument falls back to an empty
            // list. For example, two equipment entries holding 1 and 2 dice give one flattened
            // list of 3 dice.
            DiceDataSource
                .saveEquipmentDiceWithExclusion(
                    item.characterEquipmentList?.mapNotNull { it.equipment },
                    item.characterEquipmentList?.flatMap { it.dices } ?: arrayListOf()).await()
            SpeechDataSource.saveWithCustomizationCheck(item.characterSpeechList?.mapNotNull { it.speech }).await()
            SpellDataSource.saveWithCustomizationCheck(item.characterSpellList?.mapNotNull { it.spell }).await()
            WeaponProficiencyDataSource
                .saveWithCustomizationCheck(item.characterWeaponProficiencyList?.mapNotNull { it.weaponProficiency })
                .await()
            ArmorProficiencyDataSource
                .saveWithCustomizationCheck(item.characterArmorProficiencyList?.mapNotNull { it.armorProficiency })
                .await()
            ToolProficiencyDataSource
                .saveWithCustomizationCheck(item.characterToolProficiencyList?.mapNotNull { it.toolProficiency })
                .await()
            RaceDataSource.saveWithCustomizationCheck(item.raceList).await()
            FeatDataSource.saveWithCustomizationCheck(item.characterFeatList?.mapNotNull { it.feat }).await()
            AlignmentDataSource.saveWithCustomizationCheck(item.alignmentList).await()
            // The mapped list, possibly null, is passed through let. This has the same effect as
            // passing it directly as the argument.
            item.characterClassFeaturesList?.mapNotNull { it.classFeature }
                .let { ClassFeatureDataSource.saveWithCustomizationCheck(it) }.await()
            RaceFeatureDataSource
                .saveWithCustomizationCheck(item.characterRaceFeaturesList?.mapNotNull { it.raceFeature }).await()

            // Characters are saved after every referenced entity and before hit dice and all
            // saveWithExclusion joins. Those later calls take characterList as their first
            // argument.
            CharacterDataSource.save(item.characterList).await()

            DiceDataSource.saveHitDicesWithExclusion(item.characterList, item.hitDiceList).await()

            AbilityDataSource.saveAll(item.abilityList).await()
            // Join lists use map, not mapNotNull. This keeps exactly one element per VO, unlike
            // the referenced-entity lists above, which drop null entries.
            CharacterClassFeatureDataSource.saveWithExclusion(item.characterList,
                item.characterClassFeaturesList?.map { it.characterClassFeature }).await()
            CharacterRaceFeatureDataSource.saveWithExclusion(item.characterList,
                item.characterRaceFeaturesList?.map { it.characterRaceFeature }).await()
            CharacterClassDataSource.saveWithExclusion(item.characterList,
                item.characterClassVOList?.map { it.characterClass }).await()

            ClassSpellDataSource.save(item.classeSpellList).await()
            CharacterEquipmentDataSource.saveWithExclusion(item.characterList,
                item.characterEquipmentList?.map { it.characterEquipment }).await()
            CharacterOtherFeatureDataSource.saveWithExclusion(item.characterList,
                item.characterOtherFeaturesList?.map { it.characterOtherFeature }).await()
            CharacterSpeechDataSource.saveWithExclusion(item.characterList,
                item.characterSpeechList?.map { it.characterSpeech }).await()
            CharacterSpellDataSource.saveWithExclusion(item.characterList,
                item.characterSpellList?.map { it.characterSpell }).await()
            SpellLevelDataSource.save(item.spellLevelList).await()
            Timber.tag("bla").d(item.skillList?.map { it.skill }.toString())
            SkillDataSource.save(item.skillList?.map { it.skill }).await()
            CharacterWeaponProficiencyDataSource.saveWithExclusion(item.characterList,
                item.characterWeaponProficiencyList?.map { it.characterWeaponProficiency }).await()
            CharacterArmorProficiencyDataSource.saveWithExclusion(item.characterList,
                item.characterArmorProficiencyList?.map { it.characterArmorProficiency }).await()
            CharacterToolProficiencyDataSource.saveWithExclusion(item.characterList,
                item.characterToolProficiencyList?.map { it.characterToolProficiency }).await()
            CharacterFeatDataSource.saveWithExclusion(item.characterList,
                item.characterFeatList?.map { it.characterFeat }).await()
            DeathSaveDataSource.saveAll(item.deathSaveList).await()
        }
    }

    /**
     * Builds a fresh RpgVO for one character, and characterList holds only that character.
     * alignmentList and raceList keep their RpgVO defaults when the character has no reference or
     * when the lookup returns null.
     */
    fun toRpgVO(character: Character): RpgVO {
        val rpgVO = RpgVO()
        rpgVO.characterList = listOf(character)
        character.alignment?.let {
            val alignment = AlignmentDataSource.getByUuid(it)
            if (alignment != null) {
                rpgVO.alignmentList = listOf(alignment)
            }
        }
        character.race?.let {
            val race: Race? = RaceDataSource.getRace(it)
            if (race != null) {
                rpgVO.raceList = listOf(race)
            }
        }

        // Every lookup below is keyed by character.uuid. Order matters only for classeSpellList,
        // because it reads characterSpellList and characterClassVOList, so both must be assigned
        // before it.
        rpgVO.characterClassVOList = CharacterClassDataSource.getByCharacter(character.uuid)
        rpgVO.abilityList = AbilityDataSource.getAbilities(character.uuid)
        rpgVO.skillList = SkillDataSource.getSkills(character.uuid)
        rpgVO.hitDiceList = DiceDataSource.findByCharacter(character.uuid)
        rpgVO.deathSaveList = DeathSaveDataSource.loadSaves(character.uuid)
        rpgVO.characterEquipmentList = CharacterEquipmentDataSource
            .loadByCharacterWithDices(character.uuid)
        rpgVO.characterWeaponProficiencyList = CharacterWeaponProficiencyDataSource
            .listVOsByCharacter(character.uuid)
        rpgVO.characterArmorProficiencyList = CharacterArmorProficiencyDataSource
            .findAllByCharacter(character.uuid)
        rpgVO.characterToolProficiencyList = CharacterToolProficiencyDataSource
            .findAllByCharacter(character.uuid)
        rpgVO.characterClassFeaturesList =
            CharacterClassFeatureDataSource.getFeaturesByCharacterVO(character.uuid)
        rpgVO.characterRaceFeaturesList =
            CharacterRaceFeatureDataSource.findSummariesByCharacter(character.uuid)
        rpgVO.characterFeatList = CharacterFeatDataSource.findFeatVOsByCharacter(character.uuid)
        rpgVO.characterSpeechList = CharacterSpeechDataSource.listByCharacterAll(character.uuid)
        rpgVO.characterOtherFeaturesList = CharacterOtherFeatureDataSource
            .findByCharacter(character.uuid)
        rpgVO.characterSpellList = CharacterSpellDataSource.getSpellsVOByName(character.uuid)
        // The class-spell filter after this line requires characterSpellList and
        // characterClassVOList to be non-null, because of the !! operators. For example, if the
        // character's spells match class-spell rows for classes A and B but the character holds
        // only class A, just the A rows are kept.
        rpgVO.spellLevelList = SpellLevelDataSource.getSpellLevels(character.uuid)
        // Keep only the class spells that belong to one of the character's classes
        rpgVO.classeSpellList = ClassSpellDataSource
            .findByUuids(rpgVO.characterSpellList!!.mapNotNull { it.spell?.uuid })
            .filter { f -> rpgVO.characterClassVOList!!.firstOrNull { c -> c.classe?.uuid == f.classe } != null }
        // The result can be passed straight to insert, since every list insert reads is set here
        // or left at its RpgVO default.
        return rpgVO
    }
}
