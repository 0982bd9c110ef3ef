/*
 * Copies a player's data out of the older SQLite tables read through RpgDatabaseHelper into the
 * current model objects, saves them through the data sources, and reports progress to a bound view
 * as it goes. recoverData runs on one background coroutine in two phases. First, each load method
 * reads a whole table into a map keyed by the old integer ID, turning old integer foreign keys
 * into uuids by looking them up in maps filled earlier. Then each map's values are handed to the
 * matching data source and awaited in turn. Because of those lookups the loads must keep their
 * order: reference tables first, then characters and abilities, then every per-character table.
 * The bindable flags and counters carry state to the UI, and a shared preference is switched off
 * once every save has finished.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.ViewModel
import android.content.Context
import android.database.Cursor
import android.databinding.Bindable
import android.preference.PreferenceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import site.com.br.rpg.demo.BR
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.AlignmentDataSource
import site.com.br.rpg.datasources.ArmorProficiencyDataSource
import site.com.br.rpg.datasources.CharacterArmorProficiencyDataSource
import site.com.br.rpg.datasources.CharacterClassDataSource
import site.com.br.rpg.datasources.CharacterClassFeatureDataSource
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.datasources.CharacterFeatDataSource
import site.com.br.rpg.datasources.CharacterOtherFeatureDataSource
import site.com.br.rpg.datasources.CharacterRaceFeatureDataSource
import site.com.br.rpg.datasources.CharacterSpeechDataSource
import site.com.br.rpg.datasources.CharacterSpellDataSource
import site.com.br.rpg.datasources.CharacterToolProficiencyDataSource
import site.com.br.rpg.datasources.CharacterWeaponProficiencyDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.datasources.ClassSpellDataSource
import site.com.br.rpg.datasources.DeathSaveDataSource
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.EquipmentDataSource
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.datasources.FolderNoteDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.datasources.RaceFeatureDataSource
import site.com.br.rpg.datasources.SkillDataSource
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.datasources.SpellLevelDataSource
import site.com.br.rpg.datasources.ToolProficiencyDataSource
import site.com.br.rpg.datasources.WeaponProficiencyDataSource
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterArmorProficiency
import site.com.br.rpg.models.CharacterClass
import site.com.br.rpg.models.CharacterClassFeature
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.CharacterFeat
import site.com.br.rpg.models.CharacterOtherFeature
import site.com.br.rpg.models.CharacterRaceFeature
import site.com.br.rpg.models.CharacterSpeech
import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.CharacterToolProficiency
import site.com.br.rpg.models.CharacterWeaponProficiency
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.ClassSpell
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.DeathSave
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.Feat
import site.com.br.rpg.models.FolderNote
import site.com.br.rpg.models.Note
import site.com.br.rpg.models.NoteType
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.models.Skill
import site.com.br.rpg.models.Speech
import site.com.br.rpg.models.Spell
import site.com.br.rpg.models.SpellLevel
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.database.ModelMappers
import site.com.br.rpg.utils.database.RpgDatabaseHelper
import java.io.File

/**
 * Holds the whole recovered data set in memory between the read phase and the save phase. The maps
 * are filled only by the load methods and are never cleared in this class, and nothing is saved
 * until every table has been read.
 */
class RecoverDataViewModel: BaseViewModel<ViewModel>() {

    private var lifecycleOwner: ViewModel? = null


    override fun getBoundModel(): ViewModel? {
        return lifecycleOwner
    }
    /**
     * Shared by both phases: it climbs from 1 to 100 while tables are read, is reset to 1, then
     * climbs to 100 again while they are saved. Each setter here and below calls
     * notifyPropertyChanged with its generated BR id so bound views refresh. Those calls come from
     * the coroutine started in recoverData, which GlobalScope.launch runs on a Dispatchers.Default
     * thread, not on the main thread.
     */
    var progress : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.progress)

        }

    /**
     * True only during the read phase; recoverData sets it false before saving starts and sets it
     * false again at the very end.
     */
    var loading : Boolean = false
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)

        }
    /**
     * True only while the data sources are saving the recovered lists, between the end of reading
     * and the final flag changes.
     */
    var processing : Boolean = false
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.processing)

        }
    /**
     * Set true once, after every save has completed and the one-second pause has elapsed; nothing
     * in this class sets it back to false.
     */
    var finished : Boolean = false
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.finished)

        }

    /**
     * Starts true and is set false at the end of a completed run, together with finished becoming
     * true.
     */
    var recoverable : Boolean = true
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.recoverable)

        }


    /**
     * Each count holds the size of its map right after the matching load returns. That is the
     * number of distinct old IDs read, not the number of rows, and the note count also leaves out
     * notes whose text is empty.
     */
    var classCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.classCount)

        }
    var equipmentCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.equipmentCount)

        }
    var speechCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.speechCount)

        }
    var spellCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.spellCount)

        }
    var weaponProficiencyCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.weaponProficiencyCount)

        }
    var armorProficiencyCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.armorProficiencyCount)

        }
    var toolProficiencyCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.toolProficiencyCount)

        }
    var raceCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.raceCount)

        }
    var featCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.featCount)

        }
    var alignmentCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.alignmentCount)

        }
    var classFeatureCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.classFeatureCount)

        }
    var raceFeatureCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.raceFeatureCount)

        }
    var classSpellCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.classSpellCount)

        }
    var characterCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterCount)

        }
    var abilityCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.abilityCount)

        }
    var characterClassFeatureCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterClassFeatureCount)

        }
    var characterRaceFeatureCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterRaceFeatureCount)

        }
    var characterClassCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterClassCount)

        }
    var characterEquipmentCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterEquipmentCount)

        }
    var characterSpeechCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterSpeechCount)

        }
    var characterSpellCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterSpellCount)

        }
    var spellLevelCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.spellLevelCount)

        }
    var characterOtherFeatureCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterOtherFeatureCount)

        }
    var skillCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.skillCount)

        }
    var characterWeaponProficiencyCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterWeaponProficiencyCount)

        }
    var characterArmorProficiencyCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterArmorProficiencyCount)

        }
    var characterToolProficiencyCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterToolProficiencyCount)

        }
    var characterFeatCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.characterFeatCount)

        }
    var deathSaveCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.deathSaveCount)

        }
    var diceCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.diceCount)

        }
    var folderNoteCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.folderNoteCount)

        }
    var noteCount : Int = 0
        @Bindable get() = (field)
        set(value) {
            field = value
            notifyPropertyChanged(BR.noteCount)
        }

    /**
     * Maps from old integer row ID to the new model built from that row. Later loads read these
     * maps to turn old foreign-key integers into uuids, and the save phase sends their values as
     * lists. mutableMapOf keeps insertion order, so each saved list follows the order in which
     * rows came from the cursor.
     */
    val classes : MutableMap<Int, Classe> = mutableMapOf()
    val equipments : MutableMap<Int, Equipment> = mutableMapOf()
    val speeches : MutableMap<Int, Speech> = mutableMapOf()
    val spells : MutableMap<Int, Spell> = mutableMapOf()
    val weaponProficiencies: MutableMap<Int, WeaponProficiency> = mutableMapOf()
    val armorProficiencies : MutableMap<Int, ArmorProficiency> = mutableMapOf()
    val toolProficiencies : MutableMap<Int, ToolProficiency> = mutableMapOf()
    val races : MutableMap<Int, Race> = mutableMapOf()
    val feats : MutableMap<Int, Feat> = mutableMapOf()
    val alignments : MutableMap<Int, Alignment> = mutableMapOf()
    val classFeatures : MutableMap<Int, ClassFeature> = mutableMapOf()
    val raceFeatures : MutableMap<Int, RaceFeature> = mutableMapOf()
    val classSpells : MutableMap<Int, ClassSpell> = mutableMapOf()
    val characters : MutableMap<Int, Character> = mutableMapOf()
    private val uuidIndex : MutableMap<String, Int> = mutableMapOf()
    /**
     * Every cursor opened by queryTable is kept here and closed together after the last table is
     * read. All of them therefore stay open for the whole read phase.
     */
    private val openCursors : MutableList<Cursor> = mutableListOf()
    /**
     * Maps a character's uuid to its raw ATRIBUTO_CHAVE value. loadCharacters fills it, and only
     * linkSpellcasting reads it, after the abilities it refers to have been loaded.
     */
    private val characterAbilityKeys : MutableMap<String, Int > = mutableMapOf()

    /**
     * Besides being saved, abilities are searched by linkSpellcasting and by loadSkills, so this
     * map must be full before either of those runs.
     */
    val abilities : MutableMap<Int, Ability> = mutableMapOf()
    val characterClassFeatures: MutableMap<Int, CharacterClassFeature> = mutableMapOf()
    val characterRaceFeatures: MutableMap<Int, CharacterRaceFeature> = mutableMapOf()
    val characterClasses: MutableMap<Int, CharacterClass> = mutableMapOf()
    val characterEquipments: MutableMap<Int, CharacterEquipment> = mutableMapOf()
    val characterSpeeches: MutableMap<Int, CharacterSpeech> = mutableMapOf()
    val characterSpells: MutableMap<Int, CharacterSpell> = mutableMapOf()
    val spellLevels: MutableMap<Int, SpellLevel> = mutableMapOf()
    val characterOtherFeatures: MutableMap<Int, CharacterOtherFeature> = mutableMapOf()
    val skills: MutableMap<Int, Skill> = mutableMapOf()
    val characterWeaponProficiencies: MutableMap<Int, CharacterWeaponProficiency> = mutableMapOf()
    val characterArmorProficiencies: MutableMap<Int, CharacterArmorProficiency> = mutableMapOf()
    val characterToolProficiencies: MutableMap<Int, CharacterToolProficiency> = mutableMapOf()
    val characterFeats: MutableMap<Int, CharacterFeat> = mutableMapOf()
    val deathSaves: MutableMap<Int, DeathSave> = mutableMapOf()
    val dice: MutableMap<Int, Dice> = mutableMapOf()
    val notes: MutableMap<Int, Note> = mutableMapOf()
    val folderNotes: MutableMap<Int, FolderNote> = mutableMapOf()




    /**
     * Starts the recovery and returns its Job so the caller can wait for it or cancel it. The read
     * phase has no suspension points, so cancellation only takes effect at each await and at the
     * delay in the save phase. An exception anywhere, such as a failed !! in loadAbilities or
     * loadSkills, ends the job before the preference write, which then never happens.
     */
    fun recoverData(context : Context) :Job {
        return GlobalScope.launch {
            loading = true
            // One helper serves every load. It is closed only after all cursors taken from it have
            // been closed.
            val db = RpgDatabaseHelper(context)
            // Read-phase progress values are fixed milestones placed between groups of tables, not
            // a measure of rows read.
            progress = 1
            // Reference tables come first because the later loads resolve their old IDs against
            // these maps.
            classCount = loadClasses(db)
            equipmentCount = loadEquipments(db)
            speechCount = loadSpeeches(db)
            spellCount = loadSpells(db)
            progress = 25
            weaponProficiencyCount = loadWeaponProficiencies(db)
            armorProficiencyCount = loadArmorProficiencies(db)
            toolProficiencyCount = loadToolProficiencies(db)
            raceCount = loadRaces(db)
            featCount = loadFeats(db)
            alignmentCount = loadAlignments(db)
            progress = 50
            // Class and race features need classes and races already in their maps.
            classFeatureCount = loadClassFeatures(db)
            raceFeatureCount = loadRaceFeatures(db)
            progress = 55
            // Characters need alignments and races, abilities need characters, and
            // linkSpellcasting needs both plus the key codes recorded while characters were read.
            characterCount = loadCharacters(db)
            abilityCount = loadAbilities(db)
            // Only updates models already in the characters map, so the later save of that map
            // carries each spellcasting link.
            linkSpellcasting()
            // Every table from here on refers to characters, so all of these loads must follow
            // loadCharacters.
            characterClassFeatureCount = loadCharacterClassFeatures(db)
            characterRaceFeatureCount = loadCharacterRaceFeatures(db)
            characterClassCount = loadCharacterClasses(db)
            classSpellCount = loadClassSpells(db)
            characterEquipmentCount = loadCharacterEquipments(db)
            characterOtherFeatureCount = loadCharacterOtherFeatures(db)
            progress = 75
            characterSpeechCount = loadCharacterSpeeches(db)
            characterSpellCount = loadCharacterSpells(db)
            spellLevelCount = loadSpellLevels(db)
            // Skills must come after abilities, since each skill's ability uuid is found among
            // them.
            skillCount = loadSkills(db)
            characterWeaponProficiencyCount = loadCharacterWeaponProficiencies(db)
            progress = 90
            characterArmorProficiencyCount = loadCharacterArmorProficiencies(db)
            characterToolProficiencyCount = loadCharacterToolProficiencies(db)
            characterFeatCount = loadCharacterFeats(db)
            deathSaveCount = loadDeathSaves(db)
            progress = 95
            // Folder notes must come before notes, which take their folder uuid from folderNotes.
            folderNoteCount = loadFolderNotes(db)
            noteCount = loadNotes(db)
            // Progress reaches 100 before loadDice runs, so the last table is read while the bar
            // already shows full.
            progress = 100
            diceCount = loadDice(db)
            // Cursors are closed before the helper, and only after the final load, because each
            // load method leaves its cursor open.
            openCursors.forEach { it.close() }
            openCursors.clear()
            db.close()
            loading = false
            // Switches to the save phase and restarts the same progress bar at 1.
            processing = true
            progress = 1
            // Each list is saved and awaited before the next one starts, so saves run one at a
            // time. They follow the same parent-before-child order used for reading.
            // values.toList() takes a snapshot of each map at the moment of the call.
            ClassDataSource.saveWithCheck(classes.values.toList()).await()
            EquipmentDataSource.saveWithCheck(equipments.values.toList()).await()
            SpeechDataSource.saveWithCheck(speeches.values.toList()).await()
            SpellDataSource.saveWithCheck(spells.values.toList()).await()
            WeaponProficiencyDataSource.saveWithCheck(weaponProficiencies.values.toList()).await()
            progress = 25
            ArmorProficiencyDataSource.saveWithCheck(armorProficiencies.values.toList()).await()
            ToolProficiencyDataSource.saveWithCheck(toolProficiencies.values.toList()).await()
            RaceDataSource.saveWithCheck(races.values.toList()).await()
            FeatDataSource.saveWithCheck(feats.values.toList()).await()
            AlignmentDataSource.saveWithCheck(alignments.values.toList()).await()
            progress = 50
            ClassFeatureDataSource.saveWithCheck(classFeatures.values.toList()).await()
            RaceFeatureDataSource.saveWithCheck(raceFeatures.values.toList()).await()
            // Characters are saved after classes, races, alignments and features, and before every
            // list whose entries refer to a character uuid.
            CharacterDataSource.saveWithCheck(characters.values.toList()).await()
            AbilityDataSource.saveWithCheck(abilities.values.toList()).await()
            CharacterClassFeatureDataSource.saveWithCheck(characterClassFeatures.values.toList()).await()
            CharacterRaceFeatureDataSource.saveWithCheck(characterRaceFeatures.values.toList()).await()
            progress = 70
            CharacterClassDataSource.saveWithCheck(characterClasses.values.toList()).await()
            ClassSpellDataSource.saveWithCheck(classSpells.values.toList()).await()
            CharacterEquipmentDataSource.saveWithCheck(characterEquipments.values.toList()).await()
            CharacterOtherFeatureDataSource.saveWithCheck(characterOtherFeatures.values.toList()).await()
            CharacterSpeechDataSource.saveWithCheck(characterSpeeches.values.toList()).await()
            CharacterSpellDataSource.saveWithCheck(characterSpells.values.toList()).await()
            progress = 85
            SpellLevelDataSource.saveWithCheck(spellLevels.values.toList()).await()
            SkillDataSource.saveWithCheck(skills.values.toList()).await()
            CharacterWeaponProficiencyDataSource.saveWithCheck(characterWeaponProficiencies.values.toList()).await()
            CharacterArmorProficiencyDataSource.saveWithCheck(characterArmorProficiencies.values.toList()).await()
            CharacterToolProficiencyDataSource.saveWithCheck(characterToolProficiencies.values.toList()).await()
            CharacterFeatDataSource.saveWithCheck(characterFeats.values.toList()).await()
            DeathSaveDataSource.saveWithCheck(deathSaves.values.toList()).await()
            DiceDataSource.saveWithCheck(dice.values.toList()).await()
            progress = 95
            // Folder notes go through saveAll rather than saveWithCheck, and are saved before the
            // notes that point at them.
            FolderNoteDataSource.saveAll(folderNotes.values.toList()).await()
            NoteDataSource.saveWithCheck(notes.values.toList()).await()
            progress = 100
            // Holds progress at 100 for one second before the flags change.
            delay(1000)
            // Final flag state: not recoverable, not loading, not processing, finished.
            recoverable = false
            loading = false
            processing = false
            finished = true
            // Stores false under this key in the default shared preferences. apply writes in the
            // background, and this code is reached only if every save above completed without
            // throwing.
            val sp = PreferenceManager.getDefaultSharedPreferences(AppUtils.appContext)
            val editor = sp.edit()
            editor.putBoolean("site.com.br.rpg.activities.MainActivity.SHOW_DATABASE_RECOVER_OPTION", false)
            editor.apply()
        }
    }

    /**
     * Reads every column and every row of the table with no filter and no ordering, so row order
     * is whatever SQLite returns. The cursor is recorded in openCursors and is closed later by
     * recoverData, not by the load methods.
     */
    private fun queryTable(db: RpgDatabaseHelper, tableName: String): Cursor {
        return db.readableDatabase.query(tableName, null, null, null, null, null, null).also { openCursors.add(it) }
    }

    /**
     * Every load method follows this pattern: walk each row, build a model, store it under the
     * row's ID column, and return the map size.
     */
    private fun loadClasses(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Classe")

        while (cursor.moveToNext()) {
            val classe = Classe()
            // Util.randomToken() is called for every row, because the argument is evaluated before
            // getStringOrDefault runs, whether or not the stored UUID is used.
            classe.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            classe.name = Util.getStringOrDefault(cursor, "CLASSE_NOME")
            // Integer flags become booleans by testing > 0, so 0 and negative values both read as
            // false.
            classe.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            classe.description = Util.getStringOrDefault(cursor, "CLASSE_DESCRICAO")
            classe.diceType = Util.getIntColumn(cursor, "DADO_VIDA_TIPO")
            // AppSettings.language is passed as the fallback for the translation column.
            classe.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            classe.ready = true

            // A repeated ID replaces the earlier model under that key, so duplicates count once in
            // the returned size and only the last one is saved.
            classes[Util.getIntColumn(cursor, "ID")] = classe
        }

        // The size is read from the field map, so it includes every entry present in that map, not
        // only rows added by this call.
        return classes.size
    }

    /**
     * Equipment must be read before dice and character equipment, which look it up by old ID.
     */
    private fun loadEquipments(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Equipamento")

        while (cursor.moveToNext()) {
            val equipment = Equipment()
            equipment.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            equipment.armorClassBase = Util.getIntColumn(cursor, "EQUIPAMENTO_ARMADURA_CA_BASE")
            // Old integer codes for cost, quantity and ability types are converted to enums
            // through ModelMappers.
            equipment.costType = ModelMappers.toCostType(Util.getIntColumn(cursor, "CUSTO_TIPO"))
            equipment.cost = Util.getIntColumn(cursor, "CUSTO")
            equipment.quantity = Util.getIntColumn(cursor, "QUANTIDADE")
            equipment.armorBonusMax = Util.getIntColumn(cursor, "EQUIPAMENTO_ARMADURA_BONUS_MAX")
            equipment.armorBonusType = ModelMappers.toAbilityType(Util.getIntColumn(cursor, "EQUIPAMENTO_ARMADURA_BONUS_TIPO"))
            equipment.armorStealthDisadvantage = Util.getIntColumn(cursor, "EQUIPAMENTO_ARMADURA_DES_FURTIVIDADE") > 0
            equipment.armorStrengthMin = Util.getIntColumn(cursor, "EQUIPAMENTO_ARMADURA_FORCA_MIN")
            equipment.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            equipment.description = Util.getStringOrDefault(cursor, "EQUIPAMENTO_DESCRICAO")
            // The equipment type is derived from three separate weapon, armor and shield columns
            // passed together to one mapper.
            equipment.equipmentType = ModelMappers.toEquipmentType(Util.getIntColumn(cursor, "EQUIPAMENTO_ARMA"), Util.getIntColumn(cursor, "EQUIPAMENTO_ARMADURA"), Util.getIntColumn(cursor, "EQUIPAMENTO_ESCUDO"))
            equipment.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            equipment.name = Util.getStringOrDefault(cursor, "EQUIPAMENTO_NOME")
            // The same stored value fills both the metric and imperial fields; weight here and
            // spell range below are copied the same way.
            equipment.propertiesMetric = Util.getStringOrDefault(cursor, "PROPRIEDADES")
            equipment.propertiesImperial = Util.getStringOrDefault(cursor, "PROPRIEDADES")
            equipment.quantityType = ModelMappers.toQuantityType(Util.getIntColumn(cursor, "QUANTIDADE_TIPO"))
            equipment.shieldBonus = Util.getIntColumn(cursor, "EQUIPAMENTO_ESCUDO_BONUS")
            // No column is read for the shield bonus type; it is always null.
            equipment.shieldBonusType = null
            equipment.type = Util.getStringOrDefault(cursor, "TIPO")
            equipment.weaponBonus = Util.getIntColumn(cursor, "EQUIPAMENTO_ARMA_BONUS")
            equipment.weaponBonusDamage = Util.getIntColumn(cursor, "EQUIPAMENTO_ARMA_BONUS_DANO")
            // When toAbilityType yields null, the weapon bonus type falls back to STRENGTH.
            equipment.weaponBonusType = ModelMappers.toAbilityType(Util.getIntColumn(cursor, "EQUIPAMENTO_ARMA_BONUS_TIPO"))?: AbilityType.STRENGTH
            equipment.weightMetric = Util.getFloatColumn(cursor, "PESO")
            equipment.weightImperial = Util.getFloatColumn(cursor, "PESO")
            equipment.ready = true

            
                equipments[Util.getIntColumn(cursor, "ID")] = equipment
        }

        return equipments.size
    }

    /**
     * Speeches must be loaded before loadCharacterSpeeches resolves its IDIOMA column against
     * them.
     */
    private fun loadSpeeches(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Idioma")

        while (cursor.moveToNext()) {
            val speech = Speech()
            speech.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            speech.alphabet = Util.getStringOrDefault(cursor, "ALFABETO")
            speech.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            speech.description = Util.getStringOrDefault(cursor, "IDIOMA_DESCRICAO")
            speech.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            speech.name = Util.getStringOrDefault(cursor, "IDIOMA_NOME")
            speech.ready = true
            speech.speakers = Util.getStringOrDefault(cursor, "FALADO_POR")

            
                speeches[Util.getIntColumn(cursor, "ID")] = speech
        }

        return speeches.size
    }

    /**
     * Spells are looked up later by class spells and by character spells, and the character spells
     * also read each spell's level from here.
     */
    private fun loadSpells(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Magia")

        while (cursor.moveToNext()) {
            val spell = Spell()
            spell.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            spell.ritual = Util.getIntColumn(cursor, "RITUAL") > 0
            spell.castingTime = Util.getStringOrDefault(cursor, "TEMPO_CONJURACAO")
            spell.components = Util.getStringOrDefault(cursor, "COMPONENTES")
            spell.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            spell.description = Util.getStringOrDefault(cursor, "MAGIA_DESCRICAO")
            spell.duration = Util.getStringOrDefault(cursor, "DURACAO")
            spell.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            spell.level = Util.getIntColumn(cursor, "NIVEL")
            spell.magicSchool = Util.getStringOrDefault(cursor, "ESCOLA_MAGIA")
            spell.name = Util.getStringOrDefault(cursor, "MAGIA_NOME")
            spell.rangeMetric = Util.getStringOrDefault(cursor, "ALCANCE") 
            spell.rangeImperial = Util.getStringOrDefault(cursor, "ALCANCE")
            spell.ready = true

            
                spells[Util.getIntColumn(cursor, "ID")] = spell
        }

        return spells.size
    }

    /**
     * The three proficiency loads share one shape and differ only in table, model type and name
     * column.
     */
    private fun loadWeaponProficiencies(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Proficiencia_Arma")

        while (cursor.moveToNext()) {
            val proficiency = WeaponProficiency()
            proficiency.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            proficiency.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            proficiency.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            proficiency.name = Util.getStringOrDefault(cursor, "PROFICIENCIA_ARMA_NOME")
            proficiency.ready = true

            
                weaponProficiencies[Util.getIntColumn(cursor, "ID")] = proficiency
        }

        return weaponProficiencies.size
    }

    private fun loadArmorProficiencies(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Proficiencia_Armadura")

        while (cursor.moveToNext()) {
            val proficiency = ArmorProficiency()
            proficiency.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            proficiency.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            proficiency.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            proficiency.name = Util.getStringOrDefault(cursor, "PROFICIENCIA_ARMADURA_NOME")
            proficiency.ready = true

            
                armorProficiencies[Util.getIntColumn(cursor, "ID")] = proficiency
        }

        return armorProficiencies.size
    }

    private fun loadToolProficiencies(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Proficiencia_Ferramenta")

        while (cursor.moveToNext()) {
            val proficiency = ToolProficiency()
            proficiency.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            proficiency.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            proficiency.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            proficiency.name = Util.getStringOrDefault(cursor, "PROFICIENCIA_FERRAMENTA_NOME")
            proficiency.ready = true

            
                toolProficiencies[Util.getIntColumn(cursor, "ID")] = proficiency
        }

        return toolProficiencies.size
    }

    /**
     * Races are needed by loadCharacters and loadRaceFeatures. Height and speed are read as
     * floats.
     */
    private fun loadRaces(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Raca")

        while (cursor.moveToNext()) {
            val race = Race()
            race.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            race.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            race.name = Util.getStringOrDefault(cursor, "RACA_NOME")
            race.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            race.description = Util.getStringOrDefault(cursor, "RACA_DESCRICAO")
            race.height = Util.getFloatColumn(cursor, "TAMANHO")
            race.speed = Util.getFloatColumn(cursor, "DESLOCAMENTO")
            race.ready = true

            
                races[Util.getIntColumn(cursor, "ID")] = race
        }

        return races.size
    }

    /**
     * Feats are looked up by old ID in loadCharacterFeats.
     */
    private fun loadFeats(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Talento")

        while (cursor.moveToNext()) {
            val feat = Feat()
            feat.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            feat.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            feat.description = Util.getStringOrDefault(cursor, "TALENTO_DESCRICAO")
            feat.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            feat.name = Util.getStringOrDefault(cursor, "TALENTO_NOME")
            feat.ready = true

                feats[Util.getIntColumn(cursor, "ID")] = feat
        }

        return feats.size
    }

    /**
     * Alignments must be loaded before characters, whose TENDENCIA column is resolved against this
     * map.
     */
    private fun loadAlignments(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Tendencia")

        while (cursor.moveToNext()) {
            val alignment = Alignment()
            alignment.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            alignment.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            alignment.description = Util.getStringOrDefault(cursor, "TENDENCIA_DESCRICAO")
            alignment.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            alignment.name = Util.getStringOrDefault(cursor, "TENDENCIA_NOME")

            
                alignments[Util.getIntColumn(cursor, "ID")] = alignment
        }

        return alignments.size
    }

    /**
     * Builds each character, resolving alignment and race from maps loaded earlier, recording its
     * key-ability code for linkSpellcasting, and copying its two image files into app storage.
     */
    private fun loadCharacters(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Personagem")

        while (cursor.moveToNext()) {
            val character = Character()
            character.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            character.proficiency = Util.getIntColumn(cursor, "PROFICIENCIA")
            character.hitPointTemporary = Util.getIntColumn(cursor, "PONTOS_VIDA_TEMPORARIO")
            character.hitPointCurrent = Util.getIntColumn(cursor, "PONTOS_VIDA_ATUAL")
            character.hitPointTotal = Util.getIntColumn(cursor, "PONTOS_VIDA_TOTAL")
            character.additionalFeatures = Util.getStringOrDefault(cursor, "CARACTERISTICAS_PERSONALIZADAS")
            character.additionalLoadCapacity = Util.getFloatColumn(cursor, "CAPACIDADE_CARGA")
            character.additionalLoadCarrying = Util.getFloatColumn(cursor, "CARGA_ATUAL")
            character.age = Util.getIntColumn(cursor, "IDADE")
            // The old alignment ID becomes that alignment's uuid through the alignments map. Race
            // is resolved the same way a few lines below.
            character.alignment = ModelMappers.alignmentUuid(Util.getIntColumn(cursor, "TENDENCIA"), alignments)
            character.alliesOrganizations = Util.getStringOrDefault(cursor, "ALIADOS_ORGANIZACOES")
            character.armorClass = Util.getIntColumn(cursor, "CLASSE_ARMADURA")
            character.background = Util.getStringOrDefault(cursor, "ANTECEDENTE")
            character.backstory = Util.getStringOrDefault(cursor, "HISTORIA_PERSONAGEM")
            character.bonds = Util.getStringOrDefault(cursor, "LIGACOES")
            character.copperPieces = Util.getIntColumn(cursor, "PECAS_COBRE")
            character.silverPieces = Util.getIntColumn(cursor, "PECAS_PRATA")
            character.electroPieces = Util.getIntColumn(cursor, "PECAS_ELECTRO")
            character.goldPieces = Util.getIntColumn(cursor, "PECAS_OURO")
            character.platinumPieces = Util.getIntColumn(cursor, "PECAS_PLATINA")
            character.experience = Util.getIntColumn(cursor, "EXPERIENCIA")
            character.eyes = Util.getStringOrDefault(cursor, "COR_OLHOS")
            character.flaws = Util.getStringOrDefault(cursor, "DEFEITOS")
            character.hair = Util.getStringOrDefault(cursor, "CABELOS")
            character.height = Util.getFloatColumn(cursor, "ALTURA")
            character.ideals = Util.getStringOrDefault(cursor, "IDEAIS")
            character.initiative = Util.getIntColumn(cursor, "INICIATIVA")
            character.inspiration = Util.getIntColumn(cursor, "INSPIRACAO") > 0
            character.name = Util.getStringOrDefault(cursor, "NOME")
            character.personalityTraits = Util.getStringOrDefault(cursor, "TRACOS_PERSONALIDADE")
            character.race = ModelMappers.raceUuid(Util.getIntColumn(cursor, "RACA"), races)
            character.skin = Util.getStringOrDefault(cursor, "PELE")
            character.speed = Util.getFloatColumn(cursor, "DESLOCAMENTO")
            // The key-ability code is kept aside because the abilities it points to are not loaded
            // yet.
            characterAbilityKeys[character.uuid] = Util.getIntColumn(cursor, "ATRIBUTO_CHAVE")
            character.treasure = Util.getStringOrDefault(cursor, "TESOUROS")
            character.weight = Util.getFloatColumn(cursor, "PESO")

            // New image names are the uuid followed by a fixed suffix with no separator; for a
            // uuid abc, the character image becomes abcic_character.png. The names are set even
            // when no old image exists.
            character.imgAlliesOrganizations = character.uuid +"alliesOrganizations.png"
            character.imgCharacter = character.uuid +"ic_character.png"

            // These columns hold file paths written by the older data set.
            val imgAlliesOrganizations =  Util.getStringOrDefault(cursor, "IMG_ALIADOS_E_ORGANIZACOES_PATH")
            val imgCharacter = Util.getStringOrDefault(cursor, "IMG_APARENCIA_PERSONAGEM_PATH")

            val imgAlliesOrganizationsFile = File(imgAlliesOrganizations)
            val imgCharacterFile = File(imgCharacter)

            // A file is copied only when the old path exists, into the RPG folder under the app
            // files directory. A missing old file is skipped without error.
            if(imgAlliesOrganizationsFile.exists())Util.copyFile(imgAlliesOrganizationsFile, AppUtils.appContext.filesDir.path + "/RPG/" + character.imgAlliesOrganizations)
            if(imgCharacterFile.exists())Util.copyFile(imgCharacterFile, AppUtils.appContext.filesDir.path + "/RPG/" + character.imgCharacter)

            characters[Util.getIntColumn(cursor, "ID")] = character
        }

        return characters.size
    }

    /**
     * Abilities must follow characters, since each row's PERSONAGEM column is resolved to a
     * character uuid.
     */
    private fun loadAbilities(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Atributo")

        while (cursor.moveToNext()) {
            val ability = Ability()
            ability.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            ability.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            ability.savingThrow = Util.getIntColumn(cursor, "TESTE_RESISTENCIA") > 0
            // Because of the !!, an ATRIBUTO_TIPO code that toAbilityType turns into null throws
            // and ends the whole recovery job before anything is saved.
            ability.type = ModelMappers.toAbilityType(Util.getIntColumn(cursor, "ATRIBUTO_TIPO"))!!
            ability.value = Util.getIntColumn(cursor, "VALOR")

            abilities[Util.getIntColumn(cursor,"ID")] = ability
        }

        return abilities.size
    }

    // Points each character's spellcasting at the ability whose type matches its key ability.
    private fun linkSpellcasting() {
        // Each character scans all abilities, so the cost grows with characters times abilities.
        // Insertion order is kept, so the first matching ability in read order wins.
        characters.values.toList().forEach { character ->
            val ability = abilities.values.firstOrNull {
                // The stored key code is compared with the enum ordinal: a key of 2 matches the
                // character's ability whose type.ordinal is 2. A character with no recorded key
                // never matches, because the null map value differs from every ordinal.
                it.character == character.uuid && characterAbilityKeys[character.uuid] == it.type.ordinal
            }
            // With no match, spellCasting is set to null.
            character.spellCasting = ability?.uuid
        }
    }

    /**
     * Features point at classes by old ID, resolved through the classes map.
     */
    private fun loadClassFeatures(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Caracteristica_Classe")

        while (cursor.moveToNext()) {
            val feature = ClassFeature()
            feature.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            feature.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            feature.classe = ModelMappers.classeUuid(Util.getIntColumn(cursor, "CLASSE"), classes)
            feature.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            feature.description = Util.getStringOrDefault(cursor, "CARACTERISTICA_CLASSE_DESCRICAO")
            feature.name = Util.getStringOrDefault(cursor, "CARACTERISTICA_CLASSE_NOME")
            feature.ready = true

            classFeatures[Util.getIntColumn(cursor, "ID")]  = feature
        }

        return classFeatures.size
    }

    /**
     * Same shape as class features, but resolved through races instead.
     */
    private fun loadRaceFeatures(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Caracteristica_Raca")

        while (cursor.moveToNext()) {
            val feauture = RaceFeature()
            feauture.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            feauture.customized = Util.getIntColumn(cursor, "CUSTOMIZADO") > 0
            feauture.race = ModelMappers.raceUuid(Util.getIntColumn(cursor, "RACA"), races)
            feauture.language = Util.getStringOrDefault(cursor, "TRADUCAO", AppSettings.language)
            feauture.description = Util.getStringOrDefault(cursor, "CARACTERISTICA_RACA_DESCRICAO")
            feauture.name = Util.getStringOrDefault(cursor, "CARACTERISTICA_RACA_NOME")
            feauture.ready = true

            raceFeatures[Util.getIntColumn(cursor,"ID")]  = feauture
        }

        return raceFeatures.size
    }

    /**
     * Links a character to a class feature; both the characters and classFeatures maps must
     * already be filled.
     */
    private fun loadCharacterClassFeatures(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Caracteristica_Classe_Personagem")

        while (cursor.moveToNext()) {
            val characterClassFeature = CharacterClassFeature()
            characterClassFeature.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterClassFeature.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            // The class feature ID is resolved through classFeatures, which loadClassFeatures
            // filled before characters were read.
            characterClassFeature.classFeature = ModelMappers.classFeatureUuid(Util.getIntColumn(cursor, "CARACTERISTICA_CLASSE"), classFeatures)
            characterClassFeature.information = Util.getStringOrDefault(cursor, "OBSERVACAO")

            characterClassFeatures[Util.getIntColumn(cursor, "ID")] = characterClassFeature
        }

        return characterClassFeatures.size
    }

    /**
     * Links a character to a race feature, with the OBSERVACAO text kept as information.
     */
    private fun loadCharacterRaceFeatures(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Caracteristica_Raca_Personagem")

        while (cursor.moveToNext()) {
            val characterRaceFeature = CharacterRaceFeature()
            characterRaceFeature.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterRaceFeature.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterRaceFeature.raceFeature = ModelMappers.raceFeatureUuid(Util.getIntColumn(cursor, "CARACTERISTICA_RACA"), raceFeatures)
            characterRaceFeature.information = Util.getStringOrDefault(cursor, "OBSERVACAO")

            characterRaceFeatures[Util.getIntColumn(cursor,"ID")] = characterRaceFeature
        }

        return characterRaceFeatures.size
    }

    /**
     * Class spells need spells and classes loaded. NIVEL_MAGIA is copied as a plain number, not
     * derived from the spell.
     */
    private fun loadClassSpells(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Classe_Magia")

        while (cursor.moveToNext()) {
            val classSpell = ClassSpell()
            classSpell.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            classSpell.spellLevel = Util.getIntColumn(cursor, "NIVEL_MAGIA")
            classSpell.spell = ModelMappers.spellUuid(Util.getIntColumn(cursor, "MAGIA"), spells)
            classSpell.classe = ModelMappers.classeUuid(Util.getIntColumn(cursor, "CLASSE"), classes)

            classSpells[Util.getIntColumn(cursor,"ID")] = classSpell
        }

        return classSpells.size
    }

    /**
     * Links a character to a class, with the level read directly from NIVEL.
     */
    private fun loadCharacterClasses(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Classe_Personagem")

        while (cursor.moveToNext()) {
            val characterClasse = CharacterClass()
            characterClasse.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterClasse.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterClasse.classe = ModelMappers.classeUuid(Util.getIntColumn(cursor, "CLASSE"), classes)
            characterClasse.level = Util.getIntColumn(cursor, "NIVEL")

            characterClasses[Util.getIntColumn(cursor, "ID")] = characterClasse
        }

        return characterClasses.size
    }

    /**
     * Dice get no uuid from the table. Each row is linked to a character and a piece of equipment,
     * and its type comes from ModelMappers.diceSidesOf applied to DADO_TIPO.
     */
    private fun loadDice(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Dado")

        while (cursor.moveToNext()) {
            val dic = Dice()
            dic.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            dic.equipment = ModelMappers.equipmentUuid(Util.getIntColumn(cursor, "EQUIPAMENTO"), equipments)
            dic.type = ModelMappers.diceSidesOf(Util.getIntColumn(cursor, "DADO_TIPO"))
            // Every recovered die starts unused.
            dic.used = false
            dice[Util.getIntColumn(cursor, "ID")] = dic
        }

        return dice.size
    }

    /**
     * Character equipment needs both characters and equipments loaded. Prepared and proficient use
     * the same > 0 rule as the other flags.
     */
    private fun loadCharacterEquipments(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Equipamento_Personagem")

        while (cursor.moveToNext()) {
            val characterEquipment = CharacterEquipment()
            characterEquipment.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterEquipment.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterEquipment.equipment = ModelMappers.equipmentUuid(Util.getIntColumn(cursor, "EQUIPAMENTO"), equipments)
            characterEquipment.information = Util.getStringOrDefault(cursor,"OBSERVACAO")
            characterEquipment.prepared = Util.getIntColumn(cursor, "EQUIPAMENTO_PREPARADO") > 0
            characterEquipment.proficient = Util.getIntColumn(cursor, "PROFICIENTE") > 0
            characterEquipment.quantity = Util.getIntColumn(cursor, "QUANTIDADE")

            characterEquipments[Util.getIntColumn(cursor, "ID")] = characterEquipment
        }

        return characterEquipments.size
    }

    /**
     * Character languages read no note column here, so information is always an empty string.
     */
    private fun loadCharacterSpeeches(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Idioma_Personagem")
        while (cursor.moveToNext()) {
            val characterSpeech = CharacterSpeech()
            characterSpeech.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterSpeech.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterSpeech.speech = ModelMappers.speechUuid(Util.getIntColumn(cursor, "IDIOMA"), speeches)
            characterSpeech.information = ""

            characterSpeeches[Util.getIntColumn(cursor, "ID")] = characterSpeech
        }
        return characterSpeeches.size
    }

    private fun loadCharacterSpells(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Magia_Personagem")
        
        while (cursor.moveToNext()) {
            val characterSpell = CharacterSpell()
            characterSpell.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterSpell.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterSpell.spell = ModelMappers.spellUuid(Util.getIntColumn(cursor, "MAGIA"), spells)
            // The level is taken from the referenced spell, looked up with the same MAGIA ID; when
            // that lookup gives null, the level is 0.
            characterSpell.level = ModelMappers.spellLevel(Util.getIntColumn(cursor, "MAGIA"), spells) ?: 0
            characterSpell.prepared = Util.getIntColumn(cursor, "PREPARADO") > 0



            characterSpells[Util.getIntColumn(cursor, "ID")] = characterSpell


        }

        return characterSpells.size
    }

    // Slot levels are numbered from 0 again whenever the owning character changes.
    private fun loadSpellLevels(db: RpgDatabaseHelper): Int {
        // Tracks the previous row's character uuid; it starts as null.
        var lastCharacterId: String? = null
        val cursor = queryTable(db, "Nivel_Magia")
        var lastLevel = 0
        while (cursor.moveToNext()) {
            val spell = SpellLevel()
            spell.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            spell.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            spell.available = Util.getIntColumn(cursor, "ESPACOS_DISPONIVEIS")
            spell.total = Util.getIntColumn(cursor, "ESPACOS_TOTAL")
            // Example: rows for characters A, A, A, B, B get levels 0, 1, 2, 0, 1. The counter
            // resets only when the character changes, so rows must arrive grouped by character;
            // rows for A, B, A would get 0, 0, 0.
            if(lastCharacterId != spell.character){
                lastLevel = 0
                lastCharacterId = spell.character
            }
            // The level is the row's position within its run of rows for the same character, not a
            // value stored in the table.
            spell.level = lastLevel
            lastLevel++
            spellLevels[Util.getIntColumn(cursor, "ID")] = spell
        }

        return spellLevels.size
    }

    /**
     * Other features keep their stored ORDEM value as sequenceOrder, along with name and
     * description.
     */
    private fun loadCharacterOtherFeatures(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Outras_Caracteristicas_Habilidades")

        while (cursor.moveToNext()) {
            val characterOtherFeature = CharacterOtherFeature()
            characterOtherFeature.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterOtherFeature.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterOtherFeature.description = Util.getStringOrDefault(cursor, "DESCRICAO")
            characterOtherFeature.name = Util.getStringOrDefault(cursor, "NOME")
            characterOtherFeature.sequenceOrder = Util.getIntColumn(cursor, "ORDEM")

            characterOtherFeatures[Util.getIntColumn(cursor, "ID")] = characterOtherFeature
        }
        return characterOtherFeatures.size
    }

    /**
     * Skills need characters and abilities loaded before they run.
     */
    private fun loadSkills(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Pericia")

        while (cursor.moveToNext()) {
            val skill = Skill()
            skill.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            skill.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            skill.proficient = Util.getIntColumn(cursor, "PROFICIENTE") > 0
            skill.proficientX2 = Util.getIntColumn(cursor, "PROFICIENTE_X2") > 0
            skill.type = ModelMappers.toSkillType(Util.getIntColumn(cursor, "PERICIA_TIPO"))
            // skill.character!! throws if the character lookup gave null, which ends the job.
            // Otherwise the ability uuid is found from the stored ATRIBUTO_TIPO code, the
            // character uuid and the abilities map.
            skill.ability = ModelMappers.findAbilityUuid(Util.getIntColumn(cursor, "ATRIBUTO_TIPO"), skill.character!!, abilities)

            // proficientD2 has no source column and is always false.
            skill.proficientD2 =  false

            skills[Util.getIntColumn(cursor, "ID")] = skill
        }

        return skills.size
    }

    /**
     * Links characters to weapon proficiencies by resolving both old IDs.
     */
    private fun loadCharacterWeaponProficiencies(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Proficiencia_Arma_Personagem")

        while (cursor.moveToNext()) {
            val characterWeaponProficiency = CharacterWeaponProficiency()
            characterWeaponProficiency.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterWeaponProficiency.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterWeaponProficiency.weaponProficiency = ModelMappers.weaponProficiencyUuid(Util.getIntColumn(cursor, "PROFICIENCIA_ARMA"), weaponProficiencies)

            characterWeaponProficiencies[Util.getIntColumn(cursor, "ID")] = characterWeaponProficiency
        }

        return characterWeaponProficiencies.size
    }

    /**
     * Links characters to armor proficiencies by resolving both old IDs.
     */
    private fun loadCharacterArmorProficiencies(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Proficiencia_Armadura_Personagem")

        while (cursor.moveToNext()) {
            val characterArmorProficiency = CharacterArmorProficiency()
            characterArmorProficiency.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterArmorProficiency.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterArmorProficiency.armorProficiency = ModelMappers.armorProficiencyUuid(Util.getIntColumn(cursor, "PROFICIENCIA_ARMADURA"), armorProficiencies)

            characterArmorProficiencies[Util.getIntColumn(cursor, "ID")] = characterArmorProficiency
        }

        return characterArmorProficiencies.size
    }

    /**
     * Links characters to tool proficiencies by resolving both old IDs.
     */
    private fun loadCharacterToolProficiencies(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Proficiencia_Ferramenta_Personagem")

        while (cursor.moveToNext()) {
            val characterToolProficiency = CharacterToolProficiency()
            characterToolProficiency.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterToolProficiency.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterToolProficiency.toolProficiency = ModelMappers.toolProficiencyUuid(Util.getIntColumn(cursor, "PROFICIENCIA_FERRAMENTA"), toolProficiencies)

            characterToolProficiencies[Util.getIntColumn(cursor, "ID")] = characterToolProficiency
        }

        return characterToolProficiencies.size
    }

    /**
     * Links characters to feats and keeps the stored OBSERVACAO text.
     */
    private fun loadCharacterFeats(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Talento_Personagem")

        while (cursor.moveToNext()) {
            val characterFeat = CharacterFeat()
            characterFeat.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            characterFeat.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            characterFeat.feat = ModelMappers.featUuid(Util.getIntColumn(cursor, "TALENTO"), feats)
            characterFeat.information = Util.getStringOrDefault(cursor, "OBSERVACAO")

            characterFeats[Util.getIntColumn(cursor, "ID")] = characterFeat
        }

        return characterFeats.size
    }

    private fun loadDeathSaves(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Teste_Salvamento")

        while (cursor.moveToNext()) {
            val deathSave = DeathSave()
            deathSave.uuid = Util.getStringOrDefault(cursor, "UUID", Util.randomToken())
            deathSave.character = ModelMappers.characterUuid(Util.getIntColumn(cursor, "PERSONAGEM"), characters)
            deathSave.test = Util.getIntColumn(cursor, "TESTE") > 0
            // The raw SALVAMENTO_TIPO integer is stored as type without any mapping.
            deathSave.type = Util.getIntColumn(cursor, "SALVAMENTO_TIPO")

            deathSaves[Util.getIntColumn(cursor, "ID")] = deathSave
        }

        return deathSaves.size
    }

    /**
     * Folder notes get only a name and an order here; no UUID column is read.
     */
    private fun loadFolderNotes(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Pasta_Nota")

        while (cursor.moveToNext()) {
            val folderNote = FolderNote()
            folderNote.name = Util.getStringOrDefault(cursor, "NOME")
            folderNote.sequenceOrder = Util.getIntColumn(cursor, "ORDEM")

            folderNotes[Util.getIntColumn(cursor, "ID")] = folderNote
        }

        return folderNotes.size
    }

    /**
     * Every recovered note becomes a text note, attached to a folder loaded just before.
     */
    private fun loadNotes(db: RpgDatabaseHelper): Int {
        val cursor = queryTable(db, "Nota")

        while (cursor.moveToNext()) {
            val note = Note()
            note.textContent = Util.getStringOrDefault(cursor, "TEXTO")
            note.type = NoteType.TEXT
            // An unknown or missing folder ID makes the map lookup return null, leaving the note
            // without a folder.
            note.folder = folderNotes[Util.getIntColumn(cursor, "PASTA_NOTA")]?.uuid
            // The current date string is passed as the fallback for the timestamp.
            note.dateTime = Util.getStringOrDefault(cursor, "DATA_HORA", Util.getCurrentDateString())
            note.sequenceOrder = Util.getIntColumn(cursor, "ORDEM")

            // Notes with empty text are not stored, so they are neither counted nor saved.
            if(note.textContent != "")notes[Util.getIntColumn(cursor, "ID")] = note
        }

        return notes.size
    }



}
