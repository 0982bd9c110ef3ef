/*
 * Builds and holds the one Room database for the app, stored in the file rpg_datasource.db at
 * schema version 2, and hands out one DAO per table group. Callers reach it through
 * AppDatabase.getDatabase(), which creates the instance lazily, under a lock, from the application
 * context. The same call registers MIGRATION_1_2, so a device still on version 1 gets the
 * dices_roll table and the dice_dice_roll column when the file is first opened. Every DAO getter
 * works against that single shared instance.
 */
package site.com.br.rpg.datasources.appdatasource

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.migration.Migration

import site.com.br.rpg.RpgApplication
import site.com.br.rpg.datasources.dao.AbilityDao
import site.com.br.rpg.datasources.dao.AlignmentDao
import site.com.br.rpg.datasources.dao.ArmorProficiencyDao
import site.com.br.rpg.datasources.dao.CharacterArmorProficiencyDao
import site.com.br.rpg.datasources.dao.CharacterClassDao
import site.com.br.rpg.datasources.dao.CharacterClassFeatureDao
import site.com.br.rpg.datasources.dao.CharacterDao
import site.com.br.rpg.datasources.dao.CharacterEquipmentDao
import site.com.br.rpg.datasources.dao.CharacterFeatDao
import site.com.br.rpg.datasources.dao.CharacterOtherFeatureDao
import site.com.br.rpg.datasources.dao.CharacterRaceFeatureDao
import site.com.br.rpg.datasources.dao.CharacterSpeechDao
import site.com.br.rpg.datasources.dao.CharacterSpellDao
import site.com.br.rpg.datasources.dao.CharacterToolProficiencyDao
import site.com.br.rpg.datasources.dao.CharacterWeaponProficiencyDao
import site.com.br.rpg.datasources.dao.ClasseDao
import site.com.br.rpg.datasources.dao.ClassFeatureDao
import site.com.br.rpg.datasources.dao.ClassSpellDao
import site.com.br.rpg.datasources.dao.DeathSaveDao
import site.com.br.rpg.datasources.dao.DiceDao
import site.com.br.rpg.datasources.dao.DiceRollDao
import site.com.br.rpg.datasources.dao.EquipmentDao
import site.com.br.rpg.datasources.dao.FeatDao
import site.com.br.rpg.datasources.dao.FolderNoteDao
import site.com.br.rpg.datasources.dao.NoteDao
import site.com.br.rpg.datasources.dao.RaceDao
import site.com.br.rpg.datasources.dao.RaceFeatureDao
import site.com.br.rpg.datasources.dao.ShareCharacterDao
import site.com.br.rpg.datasources.dao.SkillDao
import site.com.br.rpg.datasources.dao.SpeechDao
import site.com.br.rpg.datasources.dao.SpellDao
import site.com.br.rpg.datasources.dao.SpellLevelDao
import site.com.br.rpg.datasources.dao.ToolProficiencyDao
import site.com.br.rpg.datasources.dao.WeaponProficiencyDao
import site.com.br.rpg.models.*

@Database(entities = [
    Note::class,
    Dice::class,
    Speech::class,
    DiceRoll::class,
    Ability::class,
    Character::class,
    Classe::class,
    ShareCharacter::class,
    Race::class,
    CharacterSpeech::class,
    CharacterWeaponProficiency::class,
    ArmorProficiency::class,
    CharacterArmorProficiency::class,
    CharacterClass::class,
    Spell::class,
    FolderNote::class,
    DeathSave::class,
    Equipment::class,
    WeaponProficiency::class,
    Alignment::class,
    ToolProficiency::class,
    SpellLevel::class,
    Skill::class,
    CharacterClassFeature::class,
    CharacterToolProficiency::class,
    ClassSpell::class,
    CharacterFeat::class,
    CharacterSpell::class,
    CharacterOtherFeature::class,
    RaceFeature::class,
    CharacterRaceFeature::class,
    Feat::class,
    ClassFeature::class,
    CharacterEquipment::class], version = 2)
/**
 * Each class in the entities list becomes a table whose schema Room checks against the version
 * number. If an entity is added, removed or changed without raising version and supplying a
 * matching Migration, Room fails when it opens an existing database file. For example, raising
 * version to 3 needs a Migration(2, 3) passed to addMigrations, because the builder below has no
 * destructive fallback.
 */
abstract class AppDatabase : RoomDatabase() {

    // AppDatabase_Impl overrides each getter by name: get<Type>() returns that DAO type. Look up a
    // DAO by the type it returns.
    abstract fun getCharacterDao(): CharacterDao
    // The getters can be called in any order and as often as needed. All of them share this
    // database's connections, so a row written through one DAO is seen by every other DAO.
    abstract fun getFolderNoteDao(): FolderNoteDao
    abstract fun getFeatDao(): FeatDao
    abstract fun getShareCharacterDao(): ShareCharacterDao
    abstract fun getNoteDao(): NoteDao
    abstract fun getDeathSaveDao(): DeathSaveDao
    abstract fun getRaceDao(): RaceDao
    abstract fun getSpeechDao(): SpeechDao
    abstract fun getSpellDao(): SpellDao
    abstract fun getDiceRollDao(): DiceRollDao
    abstract fun getCharacterWeaponProficiencyDao(): CharacterWeaponProficiencyDao
    abstract fun getCharacterArmorProficiencyDao(): CharacterArmorProficiencyDao
    abstract fun getCharacterToolProficiencyDao(): CharacterToolProficiencyDao
    abstract fun getArmorProficiencyDao(): ArmorProficiencyDao
    abstract fun getToolProficiencyDao(): ToolProficiencyDao
    abstract fun getClassSpellDao(): ClassSpellDao
    abstract fun getWeaponProficiencyDao(): WeaponProficiencyDao
    abstract fun getAlignmentDao(): AlignmentDao
    abstract fun getCharacterEquipmentDao(): CharacterEquipmentDao
    abstract fun getClassFeatureDao(): ClassFeatureDao
    abstract fun getClasseDao(): ClasseDao
    abstract fun getAbilityDao(): AbilityDao
    abstract fun getSpellLevelDao(): SpellLevelDao
    abstract fun getSkillDao(): SkillDao
    abstract fun getDiceDao(): DiceDao
    abstract fun getRaceFeatureDao(): RaceFeatureDao
    abstract fun getCharacterFeatDao(): CharacterFeatDao
    abstract fun getCharacterClassFeatureDao(): CharacterClassFeatureDao
    abstract fun getCharacterSpeechDao(): CharacterSpeechDao
    abstract fun getCharacterRaceFeatureDao(): CharacterRaceFeatureDao
    abstract fun getCharacterSpellDao(): CharacterSpellDao
    abstract fun getCharacterOtherFeatureDao(): CharacterOtherFeatureDao
    abstract fun getCharacterClassDao(): CharacterClassDao
    abstract fun getEquipmentDao(): EquipmentDao

    // Holds the process-wide instance and the migrations. Nothing here closes the database, so the
    // instance lives as long as the process.
    companion object {

        /**
         * Null until the first getDatabase call. It is read and written only inside the
         * synchronized getDatabase, which keeps two threads from building two instances.
         */
        private var myInstance : AppDatabase? = null
        /**
         * Upgrades a version 1 file to version 2. Room runs it once, the first time a version 1
         * database is opened, and then records version 2. A fresh install skips it and creates
         * every table straight from the entities.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the dice roll table first, because the index in the next statement needs
                // it. IF NOT EXISTS lets this step pass when the table is already there.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `dices_roll` " +
                            "(`dice_roll_uuid` TEXT NOT NULL," +
                            " `dice_roll_modifier` INTEGER NOT NULL," +
                            " `dice_roll_title` TEXT NOT NULL," +
                            " PRIMARY KEY(`dice_roll_uuid`))"
                )

                // The names, types, NOT NULL flags, primary key and index names produced here must
                // equal what Room derives from the entity classes. Otherwise Room's check after
                // the migration throws and the database does not open.
                database.execSQL("CREATE  INDEX `index_dices_roll_dice_roll_uuid` ON `dices_roll` (`dice_roll_uuid`)")
                // SQLite adds the column with no default, so every dice row that existed before
                // the upgrade holds NULL in dice_dice_roll.
                database.execSQL("ALTER TABLE `dices` ADD COLUMN `dice_dice_roll` TEXT")
                // Must run after the ALTER TABLE above, which creates the column this index
                // covers.
                database.execSQL("CREATE INDEX `index_dices_dice_dice_roll` ON  `dices` (`dice_dice_roll`)")
            }
        }

        @Synchronized fun getDatabase(): AppDatabase {
            if (myInstance == null) {
                // The builder does not allow queries on the main thread. DAO methods that return
                // plain values or Unit must therefore be called from a background thread, while
                // methods returning LiveData run their query on Room's own executor.
                myInstance = Room.databaseBuilder(RpgApplication.instance.applicationContext,
                    AppDatabase::class.java,
                    "rpg_datasource.db").addMigrations(MIGRATION_1_2).build()
            }
            // The assertion holds because the branch above has just assigned the field, the lock
            // keeps other callers out, and nothing in this class resets the field to null.
            return myInstance!!
        }
    }

}
