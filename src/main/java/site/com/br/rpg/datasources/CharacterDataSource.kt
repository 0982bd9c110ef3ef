/*
 * Manages stored characters through a DAO that is fetched fresh on each use. It offers direct
 * lookups, LiveData streams that re-run their query when an input LiveData emits, and GlobalScope
 * coroutines for writes. Writes try an update first and insert only when the update affected fewer
 * rows than expected. toVo gathers a character's related data by calling many other data sources
 * in turn. newCharacter saves the character first, then seeds its abilities and skills, spell
 * levels and death saves, awaiting each batch before starting the next.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterDao
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.DeathSave
import site.com.br.rpg.models.Skill
import site.com.br.rpg.models.SkillType
import site.com.br.rpg.models.SpellLevel
import site.com.br.rpg.models.virtualobjects.CharacterVO
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.Util

object CharacterDataSource {
    /**
     * The getter runs on every access, so each call reads the current AppDatabase.getDatabase().
     */
    private val dao: CharacterDao
        get() = AppDatabase.getDatabase().getCharacterDao()

    /**
     * Runs the query on the calling thread, and the nullable result means callers must handle a
     * character that is not found.
     */
    fun getCharacter(uuid: String):Character? = dao.findCharacter(uuid)

    fun watchCharacter(character: String): LiveData<Character> {
        // The identity map passes the DAO's emissions through unchanged.
        return Transformations.map(dao.findCharacterLiveData(character)) { it }
    }

    fun filterCharacters(liveData: LiveData<TextFilterVO>): LiveData<List<Character>> {
        // switchMap drops the previous query each time a new filter arrives, so only results for
        // the latest text reach observers.
        return Transformations.switchMap(liveData) {
            Transformations.map(dao.findCharactersLiveData(it.text)) {
                it
            }
        }
    }

    fun observeCount(uuidLiveData: LiveData<String>): LiveData<Int> {
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(dao.findCharacterCountLiveData(it)) {
                it
            }
        }
    }

    fun observeCharacter(uuidLiveData: LiveData<String>): LiveData<Character> {
        return Transformations.switchMap(uuidLiveData) {
            watchCharacter(it)
        }
    }

    fun observeInitiative(uuidLiveData: LiveData<String>): LiveData<Int> {
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(dao.findInitiativeLiveData(it)){
                // The value emitted is the stored initiative bonus plus Util.abilityModifier
                // applied to the dexterity value, so it changes whenever either of them changes.
                it.initiative + Util.abilityModifier(it.dexterity.value)
            }
        }
    }

    fun observeExists(uuid: String?): LiveData<Boolean> {
        val data = Transformations.map(dao.findCharacterNameLiveData(uuid)) {
            // A null name and a blank name both map to false, so a row with an empty name counts
            // as not existing.
            return@map !it.isNullOrBlank()
        }
        return data
    }

    /**
     * Completes with the uuid itself when a matching row is found and with an empty string
     * otherwise. A null or blank uuid returns at once without running a query.
     */
    fun exist(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            if (uuid.isNullOrBlank()) {
                return@async ""
            } else {
                val character = dao.findCharacter(uuid)
                // Comparing the uuid also covers a null lookup result, which yields an empty
                // string.
                return@async if (character?.uuid == uuid) uuid else ""
            }
        }
    }

    /**
     * Items are handled one after another: each waits for its existence check and any save before
     * the next item starts. Items that already exist are left untouched rather than updated.
     */
    fun saveWithCheck(itens: List<Character>): Deferred<Unit> {
        return GlobalScope.async {
            itens.forEach {
                val s = exist(it.uuid).await()
                if(s.isBlank()) {
                    save(it).await()
                }
            }

        }
    }

    fun toVo(character: Character): CharacterVO {
        val vo = CharacterVO()
        vo.character = character

        // Alignment and race are looked up only when the character has them set. Otherwise the
        // VO's fields keep their defaults.
        vo.character.alignment?.apply {
            vo.alignment =  AlignmentDataSource.getByUuid(this)
        }

       vo.character.race?.apply {
           vo.race = RaceDataSource.getRace(this)
       }

        vo.characterClassVOList = CharacterClassDataSource.getByCharacter(character.uuid)
        vo.abilityList = AbilityDataSource.getAbilities(character.uuid)
        vo.skillList = SkillDataSource.getSkills(character.uuid)
        vo.hitDiceList = DiceDataSource.findByCharacter(character.uuid)
        vo.deathSaveList = DeathSaveDataSource.loadSaves(character.uuid)
        vo.characterEquipmentList = CharacterEquipmentDataSource.loadByCharacter(character.uuid)
        vo.characterWeaponProficiencyList =
            CharacterWeaponProficiencyDataSource.listByCharacter(character.uuid)
        vo.characterArmorProficiencyList =
            CharacterArmorProficiencyDataSource.findByCharacter(character.uuid)
        vo.characterToolProficiencyList =
            CharacterToolProficiencyDataSource.findByCharacter(character.uuid)
        vo.characterClassFeaturesList =
            CharacterClassFeatureDataSource.getFeaturesByCharacter(character.uuid)
        vo.characterRaceFeaturesList = CharacterRaceFeatureDataSource.findByCharacter(character.uuid)
        vo.characterFeatList = CharacterFeatDataSource.findFeatsByCharacter(character.uuid)
        vo.characterSpeechList =  CharacterSpeechDataSource.listByCharacter(character.uuid)
        vo.characterOtherFeaturesList = CharacterOtherFeatureDataSource.findByCharacter(character.uuid)
        vo.characterSpellList = CharacterSpellDataSource.getSpellsVO(character.uuid)
        vo.spellLevelList = SpellLevelDataSource.getSpellLevels(character.uuid)
        // This collects the uuids of the character's spells, fetches their class-spell links, and
        // keeps only links whose class matches one of the character's classes. For example, a
        // spell linked to two classes, of which the character has one, contributes a single entry.
        vo.classeSpellList = ClassSpellDataSource.findByUuids(vo.characterSpellList.mapNotNull {
            it.spell?.uuid
        }).filter {

            vo.characterClassVOList.any { ccvo ->
                ccvo.classe?.uuid ==  it.classe
            }
        }

        return vo

    }

    /**
     * A null list completes with null. The DAO is asked to update every item, including skipSave
     * ones. When fewer rows change than the list size, for example 2 of 3, every non-skipSave item
     * is passed to insertAll, including those just updated.
     */
    fun save(list: List<Character>?): Deferred<Unit?> {
        return GlobalScope.async {
            list?.run {
                if (dao.updateAll(this) < size) {
                    this.filter{ !it.skipSave }.apply {
                        dao.insertAll(this)
                    }
                }
            }

        }
    }

    fun save(item: Character): Deferred<Unit> {
        return GlobalScope.async {
            // Items marked skipSave are never written. An update count of 0 means no row exists
            // yet, so the item is inserted instead.
            if (!item.skipSave) {
                if (dao.update(item) == 0) {
                    dao.insert(item)
                }
            }
        }
    }

    /**
     * The argument is handed straight to deleteCharacter as the character's identifier.
     */
    fun delete(item: String): Deferred<Unit> {
        return GlobalScope.async {
            dao.deleteCharacter(item)
        }
    }

    fun newCharacter(): Deferred<String> {
        return GlobalScope.async {
            val character = Character()

            // The character row is saved first so that its uuid is stored before the abilities,
            // skills and other rows that reference it.
            save(character).await()

            val abilities = mutableListOf<Ability>()
            val skills = mutableListOf<Skill>()
            // Indices 0 to 5 pick the first six AbilityType values in order, and each ability
            // starts at 10.
            for (i in 0..5) {
                val ability = Ability()
                ability.type = AbilityType.values()[i]
                ability.character = character.uuid
                ability.value = 10

                // Each ability gets the range of skills that depend on it
                when (i) {
                    // Index 2 has no branch, so that ability gets no skills. The ranges 0, 1..3,
                    // 4..8, 9..13 and 14..17 give 18 skills, using each SkillType index from 0 to
                    // 17 exactly once.
                    0 -> {
                        val skill = Skill()
                        skill.character = character.uuid
                        skill.ability = ability.uuid
                        skill.type = SkillType.values()[0]

                        skills.add(skill)
                    }

                    1 -> {
                        for (s in 1..3) {
                            val skill = Skill()
                            skill.character = character.uuid
                            skill.ability = ability.uuid
                            skill.type = SkillType.values()[s]

                            skills.add(skill)
                        }
                    }

                    3 -> {
                        for (s in 4..8) {
                            val skill = Skill()
                            skill.character = character.uuid
                            skill.ability = ability.uuid
                            skill.type = SkillType.values()[s]

                            skills.add(skill)
                        }
                    }

                    4 -> {
                        for (s in 9..13) {
                            val skill = Skill()
                            skill.character = character.uuid
                            skill.ability = ability.uuid
                            skill.type = SkillType.values()[s]

                            skills.add(skill)
                        }
                    }

                    5 -> {
                        for (s in 14..17) {
                            val skill = Skill()
                            skill.character = character.uuid
                            skill.ability = ability.uuid
                            skill.type = SkillType.values()[s]

                            skills.add(skill)
                        }
                    }
                }

                abilities.add(ability)
            }

            // Abilities are saved before the skills that point at their uuids.
            AbilityDataSource.saveAll(abilities).await()
            SkillDataSource.save(skills).await()

            val spellLevels = mutableListOf<SpellLevel>()

            // Creates ten spell-level rows, levels 0 through 9, each with zero available and zero
            // total slots.
            for (l in 0..9) {
                val spellLevel = SpellLevel()
                spellLevel.character = character.uuid
                spellLevel.level = l
                spellLevel.available = 0
                spellLevel.total = 0
                spellLevels.add(spellLevel)
            }

            SpellLevelDataSource.save(spellLevels).await()

            val list = mutableListOf<DeathSave>()

            // Creates six death-save rows with types 0 through 5, all starting with test set to
            // false.
            for (i in 0..5) {
               val deathSave = DeathSave()
                deathSave.character = character.uuid
                deathSave.test = false
                deathSave.type = i
                list.add(deathSave)
            }

            DeathSaveDataSource.saveAll(list).await()

            // The caller receives the new uuid only after every seeded batch has been awaited.
            return@async character.uuid
        }
    }

}
