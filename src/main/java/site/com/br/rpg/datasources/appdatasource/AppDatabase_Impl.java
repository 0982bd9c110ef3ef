/*
 * Builds and guards the SQLite schema of a character-sheet app: it creates 34 tables with their
 * indices and foreign keys, checks that schema after migrations, watches tables for changes, wipes
 * all rows on request and hands out data-access objects. createOpenHelper wraps a RoomOpenHelper
 * delegate whose createAllTables, dropAllTables, onCreate, onOpen and validateMigration hooks the
 * helper calls as the file is created, upgraded or opened at schema version 2. The same table list
 * appears in five places: creation, dropping, validation, the invalidation tracker and
 * clearAllTables. Any schema change means editing all five together with the identity hash. Each
 * DAO getter builds one instance bound to this database on first use and caches it in a volatile
 * field under double-checked locking.
 */
package site.com.br.rpg.datasources.appdatasource;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import site.com.br.rpg.datasources.dao.AbilityDao;
import site.com.br.rpg.datasources.dao.AbilityDaoImpl;
import site.com.br.rpg.datasources.dao.AlignmentDao;
import site.com.br.rpg.datasources.dao.AlignmentDaoImpl;
import site.com.br.rpg.datasources.dao.ArmorProficiencyDao;
import site.com.br.rpg.datasources.dao.ArmorProficiencyDaoImpl;
import site.com.br.rpg.datasources.dao.CharacterArmorProficiencyDao;
import site.com.br.rpg.datasources.dao.CharacterArmorProficiencyDao2;
import site.com.br.rpg.datasources.dao.CharacterClassDao;
import site.com.br.rpg.datasources.dao.CharacterClassDao_Impl;
import site.com.br.rpg.datasources.dao.CharacterClassFeatureDao;
import site.com.br.rpg.datasources.dao.CharacterClassFeatureDaoImpl;
import site.com.br.rpg.datasources.dao.CharacterDao;
import site.com.br.rpg.datasources.dao.CharacterDaoImpl;
import site.com.br.rpg.datasources.dao.CharacterEquipmentDao;
import site.com.br.rpg.datasources.dao.CharacterEquipmentDao2;
import site.com.br.rpg.datasources.dao.CharacterFeatDao;
import site.com.br.rpg.datasources.dao.CharacterFeatDao2;
import site.com.br.rpg.datasources.dao.CharacterOtherFeatureDao;
import site.com.br.rpg.datasources.dao.CharacterOtherFeatureDaoImpl;
import site.com.br.rpg.datasources.dao.CharacterRaceFeatureDao;
import site.com.br.rpg.datasources.dao.CharacterRaceFeatureDao2;
import site.com.br.rpg.datasources.dao.CharacterSpeechDao;
import site.com.br.rpg.datasources.dao.CharacterSpeechRepository;
import site.com.br.rpg.datasources.dao.CharacterSpellDao;
import site.com.br.rpg.datasources.dao.CharacterSpellDao2;
import site.com.br.rpg.datasources.dao.CharacterToolProficiencyDao;
import site.com.br.rpg.datasources.dao.CharacterToolProficiencyDaoImpl;
import site.com.br.rpg.datasources.dao.CharacterWeaponProficiencyDao;
import site.com.br.rpg.datasources.dao.CharacterWeaponProficiencyDaoImpl;
import site.com.br.rpg.datasources.dao.ClasseDao;
import site.com.br.rpg.datasources.dao.ClassDaoImpl;
import site.com.br.rpg.datasources.dao.ClassFeatureDao;
import site.com.br.rpg.datasources.dao.ClassFeatureDaoImpl;
import site.com.br.rpg.datasources.dao.ClassSpellDao;
import site.com.br.rpg.datasources.dao.ClassSpellDaoImpl;
import site.com.br.rpg.datasources.dao.DeathSaveDao;
import site.com.br.rpg.datasources.dao.DeathSaveDaoImpl;
import site.com.br.rpg.datasources.dao.DiceDao;
import site.com.br.rpg.datasources.dao.DiceDaoImpl;
import site.com.br.rpg.datasources.dao.DiceRollDao;
import site.com.br.rpg.datasources.dao.DiceRollDaoImpl;
import site.com.br.rpg.datasources.dao.EquipmentDao;
import site.com.br.rpg.datasources.dao.EquipmentDaoImpl;
import site.com.br.rpg.datasources.dao.FeatDao;
import site.com.br.rpg.datasources.dao.FeatDaoImpl;
import site.com.br.rpg.datasources.dao.FolderNoteDao;
import site.com.br.rpg.datasources.dao.FolderNoteDaoImpl;
import site.com.br.rpg.datasources.dao.NoteDao;
import site.com.br.rpg.datasources.dao.NoteDao2;
import site.com.br.rpg.datasources.dao.RaceDao;
import site.com.br.rpg.datasources.dao.RaceDao2;
import site.com.br.rpg.datasources.dao.RaceFeatureDao;
import site.com.br.rpg.datasources.dao.RaceFeatureDaoImpl;
import site.com.br.rpg.datasources.dao.ShareCharacterDao;
import site.com.br.rpg.datasources.dao.ShareCharacterDao_Impl;
import site.com.br.rpg.datasources.dao.SkillDao;
import site.com.br.rpg.datasources.dao.SkillDaoImpl;
import site.com.br.rpg.datasources.dao.SpeechDao;
import site.com.br.rpg.datasources.dao.SpeechDaoImpl;
import site.com.br.rpg.datasources.dao.SpellDao;
import site.com.br.rpg.datasources.dao.SpellDao_Impl;
import site.com.br.rpg.datasources.dao.SpellLevelDao;
import site.com.br.rpg.datasources.dao.SpellLevelDaoImpl;
import site.com.br.rpg.datasources.dao.ToolProficiencyDao;
import site.com.br.rpg.datasources.dao.ToolProficiencyDao2;
import site.com.br.rpg.datasources.dao.WeaponProficiencyDao;
import site.com.br.rpg.datasources.dao.WeaponProficiencyDaoImpl;

/**
 * Concrete AppDatabase whose overrides either describe the schema to Room or return a DAO. Its own
 * state is the 34 cached DAO fields. The inherited mDatabase and mCallbacks are read or written
 * only from inside the open-helper delegate, so the base class must have assigned mCallbacks
 * before the file is first opened.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is written at most once, by its own getter, under the database
   * lock. volatile lets the getter's unlocked null check safely return an object that another
   * thread built, because the write of a fully constructed DAO is published before any read that
   * sees it non-null. A plain field could expose a half-built instance.
   */
  private volatile WeaponProficiencyDao _weaponProficiencyDao;

  private volatile ArmorProficiencyDao _armorProficiencyDao;

  private volatile CharacterArmorProficiencyDao _characterArmorProficiencyDao;

  private volatile CharacterWeaponProficiencyDao _characterWeaponProficiencyDao;

  private volatile ToolProficiencyDao _toolProficiencyDao;

  private volatile CharacterToolProficiencyDao _characterToolProficiencyDao;

  private volatile RaceDao _raceDao;

  private volatile FeatDao _featDao;

  private volatile CharacterFeatDao _characterFeatDao;

  private volatile AlignmentDao _alignmentDao;

  private volatile DeathSaveDao _deathSaveDao;

  private volatile ShareCharacterDao _shareCharacterDao;

  private volatile DiceRollDao _diceRollDao;

  private volatile AbilityDao _abilityDao;

  private volatile ClassFeatureDao _classFeatureDao;

  private volatile CharacterClassFeatureDao _characterClassFeatureDao;

  private volatile RaceFeatureDao _raceFeatureDao;

  private volatile CharacterRaceFeatureDao _characterRaceFeatureDao;

  private volatile ClasseDao _classeDao;

  private volatile ClassSpellDao _classSpellDao;

  private volatile CharacterClassDao _characterClassDao;

  private volatile DiceDao _diceDao;

  private volatile EquipmentDao _equipmentDao;

  private volatile CharacterEquipmentDao _characterEquipmentDao;

  private volatile SpeechDao _speechDao;

  private volatile CharacterSpeechDao _characterSpeechDao;

  private volatile SpellDao _spellDao;

  private volatile CharacterSpellDao _characterSpellDao;

  private volatile SpellLevelDao _spellLevelDao;

  private volatile NoteDao _noteDao;

  private volatile CharacterOtherFeatureDao _characterOtherFeatureDao;

  private volatile FolderNoteDao _folderNoteDao;

  private volatile SkillDao _skillDao;

  private volatile CharacterDao _characterDao;

  /**
   * Called by the RoomDatabase base while it initialises. It wraps the schema delegate in a
   * RoomOpenHelper, which decides on each open whether to create, migrate or just verify the file,
   * and then asks the builder's factory for the real SupportSQLiteOpenHelper. Everything
   * schema-related below runs later, when a connection is first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) sets the schema version to 2; the helper compares it with the file's stored
    // user_version to choose between create, upgrade and plain open. The two strings passed after
    // the delegate body are the identity hash and a legacy hash. The first must equal the literal
    // that createAllTables inserts into room_master_table, so changing any table here means
    // replacing that hash in both places, or the next open fails the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Lays out all 34 tables on a brand-new file, and again after a destructive drop. Children
      // such as abilities are created before the characteres table they reference. SQLite accepts
      // that order because a foreign key's target is only looked up when rows are written or
      // deleted, not when the table is declared.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // An ability belongs to a character through ability_character. Deleting that characteres
        // row deletes its abilities, and through skills.skill_ability their skills as well. The
        // column is nullable, and SQLite skips the foreign-key check for a NULL child column, so
        // an ability with no owner can be stored without error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `abilities` (`ability_uuid` TEXT NOT NULL, `ability_type` INTEGER NOT NULL, `ability_value` INTEGER NOT NULL, `ability_saving_throw` INTEGER NOT NULL, `ability_character` TEXT, PRIMARY KEY(`ability_uuid`), FOREIGN KEY(`ability_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the tables, the indices have no IF NOT EXISTS. This block must therefore only run
        // on a file that lacks them: a second run would be skipped at each CREATE TABLE but fail
        // here. The composite index leads with ability_uuid, so it serves lookups by uuid, or by
        // uuid plus character, but not by character alone.
        _db.execSQL("CREATE  INDEX `index_abilities_ability_uuid_ability_character` ON `abilities` (`ability_uuid`, `ability_character`)");
        // Covers lookups by character alone, which the composite index above cannot serve. SQLite
        // can also use it to find the child rows when a characteres row is deleted and the cascade
        // runs, instead of scanning every ability.
        _db.execSQL("CREATE  INDEX `index_abilities_ability_character` ON `abilities` (`ability_character`)");
        // ON DELETE SET NULL here, unlike most links in this schema. Removing a class keeps its
        // features but blanks class_feature_classe. The character links made to those features
        // through characteres_classes_features therefore survive the class deletion, because the
        // feature rows they point at still exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classes_features` (`class_feature_uuid` TEXT NOT NULL, `class_feature_language` TEXT NOT NULL, `class_feature_classe` TEXT, `class_feature_customized` INTEGER NOT NULL, `class_feature_name` TEXT NOT NULL, `class_feature_description` TEXT NOT NULL, `class_feature_ready` INTEGER NOT NULL, PRIMARY KEY(`class_feature_uuid`), FOREIGN KEY(`class_feature_classe`) REFERENCES `classes`(`class_uuid`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // The second of only two composite indices in the schema. Its column order, uuid then
        // classe, is also what validateMigration expects, so a rebuilt index with the columns
        // swapped would fail that check.
        _db.execSQL("CREATE  INDEX `index_classes_features_class_feature_uuid_class_feature_classe` ON `classes_features` (`class_feature_uuid`, `class_feature_classe`)");
        _db.execSQL("CREATE  INDEX `index_classes_features_class_feature_classe` ON `classes_features` (`class_feature_classe`)");
        // Links a character to a class feature with free text in
        // character_class_feature_information, which is NOT NULL, so an insert needs at least an
        // empty string. Both links cascade. Deleting a character or a classes_features row removes
        // the link, but deleting a class does not, since that only nulls the feature's class
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_classes_features` (`character_class_feature_uuid` TEXT NOT NULL, `character_class_feature_class_feature` TEXT, `character_class_feature_character` TEXT, `character_class_feature_information` TEXT NOT NULL, PRIMARY KEY(`character_class_feature_uuid`), FOREIGN KEY(`character_class_feature_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_class_feature_class_feature`) REFERENCES `classes_features`(`class_feature_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_classes_features_character_class_feature_uuid` ON `characteres_classes_features` (`character_class_feature_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_classes_features_character_class_feature_class_feature` ON `characteres_classes_features` (`character_class_feature_class_feature`)");
        _db.execSQL("CREATE  INDEX `index_characteres_classes_features_character_class_feature_character` ON `characteres_classes_features` (`character_class_feature_character`)");
        // Mirrors classes_features for races. A race deletion sets race_feature_race to NULL
        // instead of removing the feature, so features can outlive their race with a NULL link.
        // Feature names and descriptions are NOT NULL text, and language is stored per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `races_features` (`race_feature_uuid` TEXT NOT NULL, `race_feature_language` TEXT NOT NULL, `race_feature_race` TEXT, `race_feature_customized` INTEGER NOT NULL, `race_feature_name` TEXT NOT NULL, `race_feature_description` TEXT NOT NULL, `race_feature_ready` INTEGER NOT NULL, PRIMARY KEY(`race_feature_uuid`), FOREIGN KEY(`race_feature_race`) REFERENCES `races`(`race_uuid`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        _db.execSQL("CREATE  INDEX `index_races_features_race_feature_uuid` ON `races_features` (`race_feature_uuid`)");
        _db.execSQL("CREATE  INDEX `index_races_features_race_feature_race` ON `races_features` (`race_feature_race`)");
        // Cascades from both the character and the race feature. Worked case: deleting a race
        // nulls race_feature_race on its three features, and every characteres_races_features row
        // that points at those features stays, because none of its two parents was removed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_races_features` (`character_race_feature_uuid` TEXT NOT NULL, `character_race_feature_race_feature` TEXT, `character_race_feature_character` TEXT, `character_race_feature_information` TEXT NOT NULL, PRIMARY KEY(`character_race_feature_uuid`), FOREIGN KEY(`character_race_feature_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_race_feature_race_feature`) REFERENCES `races_features`(`race_feature_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_races_features_character_race_feature_uuid` ON `characteres_races_features` (`character_race_feature_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_races_features_character_race_feature_race_feature` ON `characteres_races_features` (`character_race_feature_race_feature`)");
        _db.execSQL("CREATE  INDEX `index_characteres_races_features_character_race_feature_character` ON `characteres_races_features` (`character_race_feature_character`)");
        // Parent table with no foreign keys of its own. class_dice_type, class_customized and
        // class_ready are NOT NULL integers, so every insert must supply them. Deleting a class
        // cascades to classes_spells and characteres_classes, and sets
        // classes_features.class_feature_classe to NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classes` (`class_uuid` TEXT NOT NULL, `class_language` TEXT NOT NULL, `class_name` TEXT NOT NULL, `class_description` TEXT NOT NULL, `class_customized` INTEGER NOT NULL, `class_dice_type` INTEGER NOT NULL, `class_ready` INTEGER NOT NULL, PRIMARY KEY(`class_uuid`))");
        // The index covers the primary-key column itself. validateMigration expects it under this
        // exact name, so a migration that drops or renames it fails that check even though lookups
        // by class_uuid would still work through the key.
        _db.execSQL("CREATE  INDEX `index_classes_class_uuid` ON `classes` (`class_uuid`)");
        // Links a class to a spell together with a NOT NULL class_spell_spell_level. Both links
        // cascade, so removing either the class or the spell removes the link row. Both link
        // columns are nullable, so a row with one side NULL is never checked against that parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classes_spells` (`class_spell_uuid` TEXT NOT NULL, `class_spell_classe` TEXT, `class_spell_spell` TEXT, `class_spell_spell_level` INTEGER NOT NULL, PRIMARY KEY(`class_spell_uuid`), FOREIGN KEY(`class_spell_classe`) REFERENCES `classes`(`class_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`class_spell_spell`) REFERENCES `spells`(`spell_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_classes_spells_class_spell_uuid` ON `classes_spells` (`class_spell_uuid`)");
        _db.execSQL("CREATE  INDEX `index_classes_spells_class_spell_classe` ON `classes_spells` (`class_spell_classe`)");
        _db.execSQL("CREATE  INDEX `index_classes_spells_class_spell_spell` ON `classes_spells` (`class_spell_spell`)");
        // Records a character's level in a class through the NOT NULL character_class_level.
        // Because the link to classes cascades, deleting a class removes that class, and the level
        // stored with it, from every character that had it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_classes` (`character_class_uuid` TEXT NOT NULL, `character_class_classe` TEXT, `character_class_character` TEXT, `character_class_level` INTEGER NOT NULL, PRIMARY KEY(`character_class_uuid`), FOREIGN KEY(`character_class_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_class_classe`) REFERENCES `classes`(`class_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_classes_character_class_uuid` ON `characteres_classes` (`character_class_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_classes_character_class_classe` ON `characteres_classes` (`character_class_classe`)");
        _db.execSQL("CREATE  INDEX `index_characteres_classes_character_class_character` ON `characteres_classes` (`character_class_character`)");
        // A die may hang off a character, an equipment and a dice roll through three nullable
        // columns. Only the first two carry foreign keys, so deleting a character or an equipment
        // removes its dice. Deleting a dices_roll row leaves rows whose dice_dice_roll still holds
        // that roll's uuid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dices` (`dice_uuid` TEXT NOT NULL, `dice_type` INTEGER NOT NULL, `dice_used` INTEGER NOT NULL, `dice_character` TEXT, `dice_equipment` TEXT, `dice_dice_roll` TEXT, PRIMARY KEY(`dice_uuid`), FOREIGN KEY(`dice_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`dice_equipment`) REFERENCES `equipments`(`equipment_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_dices_dice_uuid` ON `dices` (`dice_uuid`)");
        _db.execSQL("CREATE  INDEX `index_dices_dice_character` ON `dices` (`dice_character`)");
        _db.execSQL("CREATE  INDEX `index_dices_dice_equipment` ON `dices` (`dice_equipment`)");
        // dice_dice_roll is indexed for lookups even though no foreign key backs it, so finding
        // the dice of one roll stays an index search. validateMigration expects four indices here
        // but only two foreign keys.
        _db.execSQL("CREATE  INDEX `index_dices_dice_dice_roll` ON `dices` (`dice_dice_roll`)");
        // The widest catalog table, with 27 columns and no foreign keys.
        // equipment_armor_bonus_type and equipment_shield_bonus_type are the only nullable
        // columns; weights in both unit systems are NOT NULL REAL. weapon_type is the one column
        // without the equipment_ prefix, and queries must use it as written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equipments` (`equipment_uuid` TEXT NOT NULL, `equipment_language` TEXT NOT NULL, `equipment_description_type` TEXT NOT NULL, `equipment_cost` INTEGER NOT NULL, `equipment_cost_type` INTEGER NOT NULL, `equipment_weight_metric` REAL NOT NULL, `equipment_weight_imperial` REAL NOT NULL, `equipment_quantity` INTEGER NOT NULL, `equipment_quantity_type` INTEGER NOT NULL, `equipment_type` INTEGER NOT NULL, `equipment_armor_class_base` INTEGER NOT NULL, `equipment_armor_bonus_type` INTEGER, `equipment_armor_bonus_max` INTEGER NOT NULL, `equipment_armor_stealth_disadvantage` INTEGER NOT NULL, `equipment_armor_strength_min` INTEGER NOT NULL, `equipment_shield_bonus` INTEGER NOT NULL, `equipment_shield_bonus_type` INTEGER, `equipment_weapon_bonus_type` INTEGER NOT NULL, `equipment_weapon_bonus` INTEGER NOT NULL, `equipment_weapon_bonus_damage` INTEGER NOT NULL, `equipment_customized` INTEGER NOT NULL, `equipment_name` TEXT NOT NULL, `equipment_description` TEXT NOT NULL, `equipment_properties_metric` TEXT NOT NULL, `equipment_properties_imperial` TEXT NOT NULL, `weapon_type` TEXT NOT NULL, `equipment_ready` INTEGER NOT NULL, PRIMARY KEY(`equipment_uuid`))");
        _db.execSQL("CREATE  INDEX `index_equipments_equipment_uuid` ON `equipments` (`equipment_uuid`)");
        // A per-character inventory entry holding quantity, proficient, prepared and information
        // values, all NOT NULL. It cascades from characteres and from equipments. Deleting a
        // catalog equipment therefore removes it from every inventory, and, through the dices
        // link, separately removes the dice tied to it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_equipments` (`character_equipment_uuid` TEXT NOT NULL, `character_equipment_character` TEXT, `character_equipment_equipment` TEXT, `character_equipment_quantity` INTEGER NOT NULL, `character_equipment_proficient` INTEGER NOT NULL, `character_equipment_prepared` INTEGER NOT NULL, `character_equipment_information` TEXT NOT NULL, PRIMARY KEY(`character_equipment_uuid`), FOREIGN KEY(`character_equipment_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_equipment_equipment`) REFERENCES `equipments`(`equipment_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This join table gets no separate index on its own uuid, unlike the others. The primary
        // key serves uuid lookups, and validateMigration lists exactly these two indices.
        _db.execSQL("CREATE  INDEX `index_characteres_equipments_character_equipment_character` ON `characteres_equipments` (`character_equipment_character`)");
        _db.execSQL("CREATE  INDEX `index_characteres_equipments_character_equipment_equipment` ON `characteres_equipments` (`character_equipment_equipment`)");
        // A catalog of speeches with speaker and alphabet text. All eight columns are NOT NULL, so
        // an insert with a null for any of them fails with a constraint error rather than storing
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `speechs` (`speech_uuid` TEXT NOT NULL, `speech_language` TEXT NOT NULL, `speech_customized` INTEGER NOT NULL, `speech_name` TEXT NOT NULL, `speech_description` TEXT NOT NULL, `speech_speaker` TEXT NOT NULL, `speech_alphabet` TEXT NOT NULL, `speech_ready` INTEGER NOT NULL, PRIMARY KEY(`speech_uuid`))");
        _db.execSQL("CREATE  INDEX `index_speechs_speech_uuid` ON `speechs` (`speech_uuid`)");
        // Same shape as the other character join tables: a uuid key, two nullable links that both
        // cascade, and NOT NULL information text. Deleting a speech removes its link to every
        // character who had it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_speechs` (`character_speech_uuid` TEXT NOT NULL, `character_speech_character` TEXT, `character_speech_speech` TEXT, `character_speech_information` TEXT NOT NULL, PRIMARY KEY(`character_speech_uuid`), FOREIGN KEY(`character_speech_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_speech_speech`) REFERENCES `speechs`(`speech_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_speechs_character_speech_uuid` ON `characteres_speechs` (`character_speech_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_speechs_character_speech_character` ON `characteres_speechs` (`character_speech_character`)");
        _db.execSQL("CREATE  INDEX `index_characteres_speechs_character_speech_speech` ON `characteres_speechs` (`character_speech_speech`)");
        // Fourteen NOT NULL columns. Range is kept as text in both metric and imperial form, while
        // level and ritual are integers. Deleting a spell cascades into both classes_spells and
        // characteres_spells, so one delete can remove rows from two link tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spells` (`spell_uuid` TEXT NOT NULL, `spell_language` TEXT NOT NULL, `spell_name` TEXT NOT NULL, `spell_description` TEXT NOT NULL, `spell_magic_school` TEXT NOT NULL, `spell_duration` TEXT NOT NULL, `spell_casting_time` TEXT NOT NULL, `spell_range_metric` TEXT NOT NULL, `spell_range_imperial` TEXT NOT NULL, `spell_components` TEXT NOT NULL, `spell_customized` INTEGER NOT NULL, `spell_level` INTEGER NOT NULL, `spell_ritual` INTEGER NOT NULL, `spell_ready` INTEGER NOT NULL, PRIMARY KEY(`spell_uuid`))");
        _db.execSQL("CREATE  INDEX `index_spells_spell_uuid` ON `spells` (`spell_uuid`)");
        // Cascades from the character and from the spell. character_spell_classe is indexed but
        // carries no foreign key, so deleting a class leaves these rows as they are.
        // character_spell_level and character_spell_prepared are NOT NULL integers that every
        // insert must supply.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_spells` (`character_spell_uuid` TEXT NOT NULL, `character_spell_character` TEXT, `character_spell_level` INTEGER NOT NULL, `character_spell_spell` TEXT, `character_spell_classe` INTEGER, `character_spell_prepared` INTEGER NOT NULL, PRIMARY KEY(`character_spell_uuid`), FOREIGN KEY(`character_spell_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_spell_spell`) REFERENCES `spells`(`spell_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_spells_character_spell_uuid` ON `characteres_spells` (`character_spell_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_spells_character_spell_character` ON `characteres_spells` (`character_spell_character`)");
        _db.execSQL("CREATE  INDEX `index_characteres_spells_character_spell_spell` ON `characteres_spells` (`character_spell_spell`)");
        // Gives lookups by character_spell_classe an index even though no foreign key uses it;
        // validateMigration expects all four indices of this table.
        _db.execSQL("CREATE  INDEX `index_characteres_spells_character_spell_classe` ON `characteres_spells` (`character_spell_classe`)");
        // Per-character counts for each spell level, in spell_level_total and
        // spell_level_available. The rows go with their character through the cascade. Nothing in
        // the schema ties the level number to spells.spell_level.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spells_levels` (`spell_level_uuid` TEXT NOT NULL, `spell_level_level` INTEGER NOT NULL, `spell_level_total` INTEGER NOT NULL, `spell_level_available` INTEGER NOT NULL, `spell_level_character` TEXT, PRIMARY KEY(`spell_level_uuid`), FOREIGN KEY(`spell_level_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_spells_levels_spell_level_uuid` ON `spells_levels` (`spell_level_uuid`)");
        _db.execSQL("CREATE  INDEX `index_spells_levels_spell_level_character` ON `spells_levels` (`spell_level_character`)");
        // Notes hang off folders_notes through the nullable note_folder. Deleting a folder deletes
        // its notes; a note whose folder is NULL is not checked against folders_notes.
        // note_user_id is a NOT NULL INTEGER with no foreign key to any table here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`note_uuid` TEXT NOT NULL, `note_user_id` INTEGER NOT NULL, `note_text_content` TEXT NOT NULL, `note_second_text_content` TEXT NOT NULL, `note_title` TEXT NOT NULL, `note_value_content` INTEGER NOT NULL, `note_imagem_path` TEXT NOT NULL, `note_rpg_path` TEXT NOT NULL, `note_date_time` TEXT NOT NULL, `note_type` INTEGER NOT NULL, `note_sequence_order` INTEGER NOT NULL, `note_dice_sequence_order` INTEGER NOT NULL, `note_folder` TEXT, PRIMARY KEY(`note_uuid`), FOREIGN KEY(`note_folder`) REFERENCES `folders_notes`(`folder_note_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_notes_note_uuid` ON `notes` (`note_uuid`)");
        _db.execSQL("CREATE  INDEX `index_notes_note_folder` ON `notes` (`note_folder`)");
        // Free-form features owned directly by a character and kept in order by the NOT NULL
        // character_other_feature_sequence_order. No catalog table is referenced, so only deleting
        // the character removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_others_features` (`character_other_feature_uuid` TEXT NOT NULL, `character_other_feature_name` TEXT NOT NULL, `character_other_feature_description` TEXT NOT NULL, `character_other_feature_sequence_order` INTEGER NOT NULL, `character_other_feature_character` TEXT, PRIMARY KEY(`character_other_feature_uuid`), FOREIGN KEY(`character_other_feature_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_others_features_character_other_feature_uuid` ON `characteres_others_features` (`character_other_feature_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_others_features_character_other_feature_character` ON `characteres_others_features` (`character_other_feature_character`)");
        // Has no foreign keys; within this schema it is only a parent, of notes. Both order
        // columns are NOT NULL integers, so a new folder must be given its place and its notes'
        // starting order on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folders_notes` (`folder_note_uuid` TEXT NOT NULL, `folder_note_name` TEXT NOT NULL, `folder_note_sequence_order` INTEGER NOT NULL, `folder_note_note_sequence_order` INTEGER NOT NULL, PRIMARY KEY(`folder_note_uuid`))");
        _db.execSQL("CREATE  INDEX `index_folders_notes_folder_note_uuid` ON `folders_notes` (`folder_note_uuid`)");
        // A skill points at both its character and its ability, and both links cascade. Deleting a
        // character therefore reaches each skill by two paths, directly and through the deleted
        // abilities; either path alone would remove it. The proficiency columns are NOT NULL
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skills` (`skill_uuid` TEXT NOT NULL, `skill_type` INTEGER NOT NULL, `skill_proficient` INTEGER NOT NULL, `skill_proficientX2` INTEGER NOT NULL, `skill_proficientD2` INTEGER NOT NULL, `skill_character` TEXT, `skill_ability` TEXT, PRIMARY KEY(`skill_uuid`), FOREIGN KEY(`skill_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`skill_ability`) REFERENCES `abilities`(`ability_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_skills_skill_uuid` ON `skills` (`skill_uuid`)");
        _db.execSQL("CREATE  INDEX `index_skills_skill_character` ON `skills` (`skill_character`)");
        _db.execSQL("CREATE  INDEX `index_skills_skill_ability` ON `skills` (`skill_ability`)");
        // The central table, with 43 columns. It links to races and alignments with SET NULL, so
        // deleting either keeps the character and blanks the reference. While foreign keys are on,
        // one DELETE here removes the character's abilities, skills, classes, class and race
        // features, equipment, speeches, spells, spell levels, feats, proficiencies, death saves,
        // other features and dice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres` (`character_uuid` TEXT NOT NULL, `character_user_id` INTEGER NOT NULL, `character_name` TEXT NOT NULL, `character_race` TEXT, `character_alignment` TEXT, `character_experience` INTEGER NOT NULL, `character_inspiration` INTEGER NOT NULL, `character_proficiency` INTEGER NOT NULL, `character_armor_class` INTEGER NOT NULL, `character_initiative` INTEGER NOT NULL, `character_speed` REAL NOT NULL, `character_hit_point_total` INTEGER NOT NULL, `character_hit_point_temporary` INTEGER NOT NULL, `character_hit_point_current` INTEGER NOT NULL, `character_total_load` REAL NOT NULL, `character_current_load` REAL NOT NULL, `character_copper_pieces` INTEGER NOT NULL, `character_silver_pieces` INTEGER NOT NULL, `character_electro_pieces` INTEGER NOT NULL, `character_gold_pieces` INTEGER NOT NULL, `character_platinum_pieces` INTEGER NOT NULL, `character_age` INTEGER NOT NULL, `character_height` REAL NOT NULL, `character_weight` REAL NOT NULL, `character_additional_load_carrying` REAL NOT NULL, `character_additional_load_capacity` REAL NOT NULL, `character_load_capacity_multiplier` REAL NOT NULL, `character_eyes` TEXT NOT NULL, `character_skin` TEXT NOT NULL, `character_hair` TEXT NOT NULL, `character_spell_casting` TEXT, `character_background` TEXT NOT NULL, `character_personality_traits` TEXT NOT NULL, `character_ideals` TEXT NOT NULL, `character_bonds` TEXT NOT NULL, `character_flaws` TEXT NOT NULL, `character_allies_organizations` TEXT NOT NULL, `character_faction_name` TEXT NOT NULL, `character_treasure` TEXT NOT NULL, `character_additional_features` TEXT NOT NULL, `character_backstory` TEXT NOT NULL, `character_img_character` TEXT NOT NULL, `character_img_allies_organizations` TEXT NOT NULL, PRIMARY KEY(`character_uuid`), FOREIGN KEY(`character_race`) REFERENCES `races`(`race_uuid`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`character_alignment`) REFERENCES `alignments`(`alignment_uuid`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // All three indices of characteres are single-column. The ones on character_race and
        // character_alignment let SQLite find affected characters quickly when a race or alignment
        // is deleted and the SET NULL action runs.
        _db.execSQL("CREATE  INDEX `index_characteres_character_uuid` ON `characteres` (`character_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_character_race` ON `characteres` (`character_race`)");
        _db.execSQL("CREATE  INDEX `index_characteres_character_alignment` ON `characteres` (`character_alignment`)");
        // Catalog of weapon proficiencies: five NOT NULL columns, no foreign keys. It is the
        // parent of characteres_weapons_proficiencies, whose rows are removed when the proficiency
        // they point at is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weapons_proficiencies` (`weapon_proficiency_uuid` TEXT NOT NULL, `weapon_proficiency_language` TEXT NOT NULL, `weapon_proficiency_customized` INTEGER NOT NULL, `weapon_proficiency_name` TEXT NOT NULL, `weapon_proficiency_ready` INTEGER NOT NULL, PRIMARY KEY(`weapon_proficiency_uuid`))");
        _db.execSQL("CREATE  INDEX `index_weapons_proficiencies_weapon_proficiency_uuid` ON `weapons_proficiencies` (`weapon_proficiency_uuid`)");
        // Same five-column shape as the weapon catalog. Deleting a row cascades into
        // characteres_armors_proficiencies only; no other table references armors_proficiencies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `armors_proficiencies` (`armor_proficiency_uuid` TEXT NOT NULL, `armor_proficiency_language` TEXT NOT NULL, `armor_proficiency_customized` INTEGER NOT NULL, `armor_proficiency_name` TEXT NOT NULL, `armor_proficiency_ready` INTEGER NOT NULL, PRIMARY KEY(`armor_proficiency_uuid`))");
        _db.execSQL("CREATE  INDEX `index_armors_proficiencies_armor_proficiency_uuid` ON `armors_proficiencies` (`armor_proficiency_uuid`)");
        // Joins a character to an armor proficiency with NOT NULL information text. Worked case:
        // deleting one armor proficiency held by three characters removes three rows here and
        // leaves all three characteres rows untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_armors_proficiencies` (`character_armor_proficiency_uuid` TEXT NOT NULL, `character_armor_proficiency_character` TEXT, `character_armor_proficiency_armor_proficiency` TEXT, `character_armor_proficiency_information` TEXT NOT NULL, PRIMARY KEY(`character_armor_proficiency_uuid`), FOREIGN KEY(`character_armor_proficiency_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_armor_proficiency_armor_proficiency`) REFERENCES `armors_proficiencies`(`armor_proficiency_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_armors_proficiencies_character_armor_proficiency_uuid` ON `characteres_armors_proficiencies` (`character_armor_proficiency_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_armors_proficiencies_character_armor_proficiency_character` ON `characteres_armors_proficiencies` (`character_armor_proficiency_character`)");
        _db.execSQL("CREATE  INDEX `index_characteres_armors_proficiencies_character_armor_proficiency_armor_proficiency` ON `characteres_armors_proficiencies` (`character_armor_proficiency_armor_proficiency`)");
        // The weapon counterpart of the armor join table, with the same cascades from both parents
        // and the same three single-column indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_weapons_proficiencies` (`character_weapon_proficiency_uuid` TEXT NOT NULL, `character_weapon_proficiency_character` TEXT, `character_weapon_proficiency_weapon_proficiency` TEXT, `character_weapon_proficiency_information` TEXT NOT NULL, PRIMARY KEY(`character_weapon_proficiency_uuid`), FOREIGN KEY(`character_weapon_proficiency_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_weapon_proficiency_weapon_proficiency`) REFERENCES `weapons_proficiencies`(`weapon_proficiency_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_weapons_proficiencies_character_weapon_proficiency_uuid` ON `characteres_weapons_proficiencies` (`character_weapon_proficiency_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_weapons_proficiencies_character_weapon_proficiency_character` ON `characteres_weapons_proficiencies` (`character_weapon_proficiency_character`)");
        _db.execSQL("CREATE  INDEX `index_characteres_weapons_proficiencies_character_weapon_proficiency_weapon_proficiency` ON `characteres_weapons_proficiencies` (`character_weapon_proficiency_weapon_proficiency`)");
        // The third proficiency catalog, with the same five NOT NULL columns. It is the parent
        // only of characteres_tools_proficiencies.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tools_proficiencies` (`tool_proficiency_uuid` TEXT NOT NULL, `tool_proficiency_language` TEXT NOT NULL, `tool_proficiency_customized` INTEGER NOT NULL, `tool_proficiency_name` TEXT NOT NULL, `tool_proficiency_ready` INTEGER NOT NULL, PRIMARY KEY(`tool_proficiency_uuid`))");
        _db.execSQL("CREATE  INDEX `index_tools_proficiencies_tool_proficiency_uuid` ON `tools_proficiencies` (`tool_proficiency_uuid`)");
        // Its NOT NULL text column is named weapon_proficiency_character_information, unlike this
        // table's other columns. validateMigration expects that exact name, so queries and
        // mappings must use it as written. Both links cascade, as in the other proficiency join
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_tools_proficiencies` (`character_tool_proficiency_uuid` TEXT NOT NULL, `character_tool_proficiency_character` TEXT, `character_tool_proficiency_tool_proficiency` TEXT, `weapon_proficiency_character_information` TEXT NOT NULL, PRIMARY KEY(`character_tool_proficiency_uuid`), FOREIGN KEY(`character_tool_proficiency_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_tool_proficiency_tool_proficiency`) REFERENCES `tools_proficiencies`(`tool_proficiency_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_tools_proficiencies_character_tool_proficiency_uuid` ON `characteres_tools_proficiencies` (`character_tool_proficiency_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_tools_proficiencies_character_tool_proficiency_character` ON `characteres_tools_proficiencies` (`character_tool_proficiency_character`)");
        _db.execSQL("CREATE  INDEX `index_characteres_tools_proficiencies_character_tool_proficiency_tool_proficiency` ON `characteres_tools_proficiencies` (`character_tool_proficiency_tool_proficiency`)");
        // race_sub_race is a NOT NULL INTEGER, not a reference, and race_speed and race_height are
        // REAL. Deleting a race sets characteres.character_race and
        // races_features.race_feature_race to NULL rather than deleting those rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `races` (`race_uuid` TEXT NOT NULL, `race_language` TEXT NOT NULL, `race_name` TEXT NOT NULL, `race_description` TEXT NOT NULL, `race_customized` INTEGER NOT NULL, `race_sub_race` INTEGER NOT NULL, `race_speed` REAL NOT NULL, `race_height` REAL NOT NULL, `race_ready` INTEGER NOT NULL, PRIMARY KEY(`race_uuid`))");
        _db.execSQL("CREATE  INDEX `index_races_race_uuid` ON `races` (`race_uuid`)");
        // Catalog of feats with NOT NULL name, description and language. It is the parent of
        // characteres_feats, which loses its rows when a feat is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feats` (`feat_uuid` TEXT NOT NULL, `feat_language` TEXT NOT NULL, `feat_customized` INTEGER NOT NULL, `feat_description` TEXT NOT NULL, `feat_name` TEXT NOT NULL, `feat_ready` INTEGER NOT NULL, PRIMARY KEY(`feat_uuid`))");
        _db.execSQL("CREATE  INDEX `index_feats_feat_uuid` ON `feats` (`feat_uuid`)");
        // Joins a character to a feat with NOT NULL information text. It cascades from both
        // parents and has the usual three single-column indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `characteres_feats` (`character_feat_uuid` TEXT NOT NULL, `character_feat_character` TEXT, `character_feat_feat` TEXT, `character_feat_information` TEXT NOT NULL, PRIMARY KEY(`character_feat_uuid`), FOREIGN KEY(`character_feat_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`character_feat_feat`) REFERENCES `feats`(`feat_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_characteres_feats_character_feat_uuid` ON `characteres_feats` (`character_feat_uuid`)");
        _db.execSQL("CREATE  INDEX `index_characteres_feats_character_feat_character` ON `characteres_feats` (`character_feat_character`)");
        _db.execSQL("CREATE  INDEX `index_characteres_feats_character_feat_feat` ON `characteres_feats` (`character_feat_feat`)");
        // Unlike the other catalog tables it has no _ready column. Deleting an alignment sets
        // characteres.character_alignment to NULL, so characters keep existing without one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alignments` (`alignment_uuid` TEXT NOT NULL, `alignment_language` TEXT NOT NULL, `alignment_name` TEXT NOT NULL, `alignment_description` TEXT NOT NULL, `alignment_customized` INTEGER NOT NULL, PRIMARY KEY(`alignment_uuid`))");
        _db.execSQL("CREATE  INDEX `index_alignments_alignment_uuid` ON `alignments` (`alignment_uuid`)");
        // death_save_type and death_save_test are NOT NULL integers. Rows belong to a character
        // through a nullable link and are removed with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deaths_saves` (`death_save_uuid` TEXT NOT NULL, `death_save_type` INTEGER NOT NULL, `death_save_test` INTEGER NOT NULL, `death_save_character` TEXT, PRIMARY KEY(`death_save_uuid`), FOREIGN KEY(`death_save_character`) REFERENCES `characteres`(`character_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_deaths_saves_death_save_uuid` ON `deaths_saves` (`death_save_uuid`)");
        _db.execSQL("CREATE  INDEX `index_deaths_saves_death_save_character` ON `deaths_saves` (`death_save_character`)");
        // Stands alone, with no foreign keys. share_character_character_uuid is plain NOT NULL
        // text, and the character's name, race, class-level text and photo sit in their own
        // columns, so these rows stay after the characteres row is deleted. The four indices cover
        // the own uuid, the character uuid and the two integer ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share_characteres` (`share_character_uuid` TEXT NOT NULL, `share_character_character_uuid` TEXT NOT NULL, `share_character_character_name` TEXT NOT NULL, `share_character_character_race` TEXT NOT NULL, `share_character_character_class_level` TEXT NOT NULL, `share_character_character_photo` TEXT NOT NULL, `share_character_shared_id` INTEGER NOT NULL, `share_character_shared_name` TEXT NOT NULL, `share_character_shared_photo` TEXT NOT NULL, `share_character_user_id` INTEGER NOT NULL, `share_character_user_name` TEXT NOT NULL, `share_character_user_photo` TEXT NOT NULL, `share_character_request_status` INTEGER NOT NULL, PRIMARY KEY(`share_character_uuid`))");
        _db.execSQL("CREATE  INDEX `index_share_characteres_share_character_uuid` ON `share_characteres` (`share_character_uuid`)");
        _db.execSQL("CREATE  INDEX `index_share_characteres_share_character_character_uuid` ON `share_characteres` (`share_character_character_uuid`)");
        _db.execSQL("CREATE  INDEX `index_share_characteres_share_character_shared_id` ON `share_characteres` (`share_character_shared_id`)");
        _db.execSQL("CREATE  INDEX `index_share_characteres_share_character_user_id` ON `share_characteres` (`share_character_user_id`)");
        // Only three columns and no foreign keys. dices.dice_dice_roll refers to these rows by
        // value alone, so deleting a roll here never touches any dice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dices_roll` (`dice_roll_uuid` TEXT NOT NULL, `dice_roll_modifier` INTEGER NOT NULL, `dice_roll_title` TEXT NOT NULL, PRIMARY KEY(`dice_roll_uuid`))");
        _db.execSQL("CREATE  INDEX `index_dices_roll_dice_roll_uuid` ON `dices_roll` (`dice_roll_uuid`)");
        // room_master_table holds the schema identity. RoomOpenHelper reads it back when the file
        // is opened and compares it with the identity hash passed along with this delegate,
        // refusing the file when they differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps INSERT OR REPLACE writing the same single row. The hash literal must
        // equal the first string handed to RoomOpenHelper after the delegate body, or the next
        // open fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"273ed4b8dd56ee22fea851d30e74b20f\")");
      }

      // Used on the destructive path, when no migration fits and fallback is allowed, before
      // createAllTables rebuilds everything. DROP TABLE also removes a table's indices, so no DROP
      // INDEX statements are needed. room_master_table is not dropped; its row is overwritten when
      // createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS turns each drop into a no-op for a table that does not exist in the file being
        // reset, so the whole list can run regardless of which tables are present.
        _db.execSQL("DROP TABLE IF EXISTS `abilities`");
        _db.execSQL("DROP TABLE IF EXISTS `classes_features`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_classes_features`");
        _db.execSQL("DROP TABLE IF EXISTS `races_features`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_races_features`");
        _db.execSQL("DROP TABLE IF EXISTS `classes`");
        _db.execSQL("DROP TABLE IF EXISTS `classes_spells`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_classes`");
        _db.execSQL("DROP TABLE IF EXISTS `dices`");
        _db.execSQL("DROP TABLE IF EXISTS `equipments`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_equipments`");
        _db.execSQL("DROP TABLE IF EXISTS `speechs`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_speechs`");
        _db.execSQL("DROP TABLE IF EXISTS `spells`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_spells`");
        _db.execSQL("DROP TABLE IF EXISTS `spells_levels`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_others_features`");
        _db.execSQL("DROP TABLE IF EXISTS `folders_notes`");
        _db.execSQL("DROP TABLE IF EXISTS `skills`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres`");
        _db.execSQL("DROP TABLE IF EXISTS `weapons_proficiencies`");
        _db.execSQL("DROP TABLE IF EXISTS `armors_proficiencies`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_armors_proficiencies`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_weapons_proficiencies`");
        _db.execSQL("DROP TABLE IF EXISTS `tools_proficiencies`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_tools_proficiencies`");
        _db.execSQL("DROP TABLE IF EXISTS `races`");
        _db.execSQL("DROP TABLE IF EXISTS `feats`");
        _db.execSQL("DROP TABLE IF EXISTS `characteres_feats`");
        _db.execSQL("DROP TABLE IF EXISTS `alignments`");
        _db.execSQL("DROP TABLE IF EXISTS `deaths_saves`");
        _db.execSQL("DROP TABLE IF EXISTS `share_characteres`");
        _db.execSQL("DROP TABLE IF EXISTS `dices_roll`");
      }

      // Runs once the tables exist on a new file. It only forwards to the callbacks registered
      // with the builder, in list order, so those callbacks see the finished schema and can seed
      // rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was added, hence the guard before the loop.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration. The order matters: mDatabase is set
      // first so the base class and tracker work on this connection, foreign keys are switched on
      // before any callback or DAO runs, and the tracker is initialised before callbacks might
      // write.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection in the inherited field that the base class uses for its
        // queries and transactions.
        mDatabase = _db;
        // SQLite keeps foreign-key enforcement off per connection unless told otherwise. Without
        // this line every ON DELETE CASCADE and SET NULL declared in createAllTables would be
        // ignored, and child rows would outlive their parents.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker, so observers registered with the tracker hear about writes
        // made through this connection.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, after foreign keys and tracking are active, so anything they
        // write is enforced and reported like any other write.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations have run. For each of the 34 tables it builds the expected
      // TableInfo, reads the live one with TableInfo.read, and throws IllegalStateException on the
      // first mismatch, printing both. The expected info holds columns with type, NOT NULL and
      // primary-key position, foreign keys with their actions, and indices with uniqueness and
      // column order. Tables are checked in creation order, so one wrong column type or index name
      // stops the open.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The number passed to each HashMap is the column count, used only as a sizing hint; a
        // wrong count changes speed, not the result. The keys serve only for lookup, while
        // equality compares the Column values held under them.
        final HashMap<String, TableInfo.Column> _columnsabilities = new HashMap<String, TableInfo.Column>(5);
        // Column(name, type, notNull, primaryKeyPosition): position 1 marks the single primary-key
        // column and 0 every other column. A table rebuilt with a composite key would therefore
        // fail this comparison.
        _columnsabilities.put("ability_uuid", new TableInfo.Column("ability_uuid", "TEXT", true, 1));
        _columnsabilities.put("ability_type", new TableInfo.Column("ability_type", "INTEGER", true, 0));
        _columnsabilities.put("ability_value", new TableInfo.Column("ability_value", "INTEGER", true, 0));
        _columnsabilities.put("ability_saving_throw", new TableInfo.Column("ability_saving_throw", "INTEGER", true, 0));
        // notNull false matches the nullable ability_character in the CREATE statement. A
        // migration that added NOT NULL to this column would make this check throw.
        _columnsabilities.put("ability_character", new TableInfo.Column("ability_character", "TEXT", false, 0));
        // ForeignKey(table, onDelete, onUpdate, columns, referencedColumns) puts the delete action
        // before the update action, so CASCADE here is the ON DELETE rule and NO ACTION the ON
        // UPDATE rule.
        final HashSet<TableInfo.ForeignKey> _foreignKeysabilities = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysabilities.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("ability_character"),Arrays.asList("character_uuid")));
        // Index(name, unique, columns): the index name is compared too, so an index recreated
        // under another name fails even if it covers the same columns. Every index in this schema
        // is expected as non-unique.
        final HashSet<TableInfo.Index> _indicesabilities = new HashSet<TableInfo.Index>(2);
        // Column order inside the list matters: (ability_uuid, ability_character) is not equal to
        // the reverse order.
        _indicesabilities.add(new TableInfo.Index("index_abilities_ability_uuid_ability_character", false, Arrays.asList("ability_uuid", "ability_character")));
        _indicesabilities.add(new TableInfo.Index("index_abilities_ability_character", false, Arrays.asList("ability_character")));
        final TableInfo _infoabilities = new TableInfo("abilities", _columnsabilities, _foreignKeysabilities, _indicesabilities);
        // Reads the live schema of abilities from the migrated database so it can be compared
        // field by field with the expected info built above.
        final TableInfo _existingabilities = TableInfo.read(_db, "abilities");
        // The exception is thrown from inside the open, so it reaches the first caller that asks
        // for a connection, not the migration code.
        if (! _infoabilities.equals(_existingabilities)) {
          throw new IllegalStateException("Migration didn't properly handle abilities(site.com.br.rpg.models.Ability).\n"
                  + " Expected:\n" + _infoabilities + "\n"
                  + " Found:\n" + _existingabilities);
        }
        // classes_features expects seven columns and one foreign key whose delete action is SET
        // NULL. A migration that rebuilt the table with CASCADE, or made class_feature_classe NOT
        // NULL, would differ in one field and throw here even if every stored row still fit.
        final HashMap<String, TableInfo.Column> _columnsclasses_features = new HashMap<String, TableInfo.Column>(7);
        _columnsclasses_features.put("class_feature_uuid", new TableInfo.Column("class_feature_uuid", "TEXT", true, 1));
        _columnsclasses_features.put("class_feature_language", new TableInfo.Column("class_feature_language", "TEXT", true, 0));
        _columnsclasses_features.put("class_feature_classe", new TableInfo.Column("class_feature_classe", "TEXT", false, 0));
        _columnsclasses_features.put("class_feature_customized", new TableInfo.Column("class_feature_customized", "INTEGER", true, 0));
        _columnsclasses_features.put("class_feature_name", new TableInfo.Column("class_feature_name", "TEXT", true, 0));
        _columnsclasses_features.put("class_feature_description", new TableInfo.Column("class_feature_description", "TEXT", true, 0));
        _columnsclasses_features.put("class_feature_ready", new TableInfo.Column("class_feature_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysclasses_features = new HashSet<TableInfo.ForeignKey>(1);
        // The referenced table and column are compared along with the actions, so pointing
        // class_feature_classe at any column other than classes.class_uuid fails even with SET
        // NULL kept.
        _foreignKeysclasses_features.add(new TableInfo.ForeignKey("classes", "SET NULL", "NO ACTION",Arrays.asList("class_feature_classe"),Arrays.asList("class_uuid")));
        final HashSet<TableInfo.Index> _indicesclasses_features = new HashSet<TableInfo.Index>(2);
        _indicesclasses_features.add(new TableInfo.Index("index_classes_features_class_feature_uuid_class_feature_classe", false, Arrays.asList("class_feature_uuid", "class_feature_classe")));
        _indicesclasses_features.add(new TableInfo.Index("index_classes_features_class_feature_classe", false, Arrays.asList("class_feature_classe")));
        final TableInfo _infoclasses_features = new TableInfo("classes_features", _columnsclasses_features, _foreignKeysclasses_features, _indicesclasses_features);
        final TableInfo _existingclasses_features = TableInfo.read(_db, "classes_features");
        if (! _infoclasses_features.equals(_existingclasses_features)) {
          throw new IllegalStateException("Migration didn't properly handle classes_features(site.com.br.rpg.models.ClassFeature).\n"
                  + " Expected:\n" + _infoclasses_features + "\n"
                  + " Found:\n" + _existingclasses_features);
        }
        // Join tables such as this one expect two foreign keys, both CASCADE. The HashSet makes
        // their order irrelevant; only the set of table, actions and column pairs has to match.
        final HashMap<String, TableInfo.Column> _columnscharacteres_classes_features = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_classes_features.put("character_class_feature_uuid", new TableInfo.Column("character_class_feature_uuid", "TEXT", true, 1));
        _columnscharacteres_classes_features.put("character_class_feature_class_feature", new TableInfo.Column("character_class_feature_class_feature", "TEXT", false, 0));
        _columnscharacteres_classes_features.put("character_class_feature_character", new TableInfo.Column("character_class_feature_character", "TEXT", false, 0));
        _columnscharacteres_classes_features.put("character_class_feature_information", new TableInfo.Column("character_class_feature_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_classes_features = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_classes_features.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_class_feature_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_classes_features.add(new TableInfo.ForeignKey("classes_features", "CASCADE", "NO ACTION",Arrays.asList("character_class_feature_class_feature"),Arrays.asList("class_feature_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_classes_features = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_classes_features.add(new TableInfo.Index("index_characteres_classes_features_character_class_feature_uuid", false, Arrays.asList("character_class_feature_uuid")));
        _indicescharacteres_classes_features.add(new TableInfo.Index("index_characteres_classes_features_character_class_feature_class_feature", false, Arrays.asList("character_class_feature_class_feature")));
        _indicescharacteres_classes_features.add(new TableInfo.Index("index_characteres_classes_features_character_class_feature_character", false, Arrays.asList("character_class_feature_character")));
        final TableInfo _infocharacteres_classes_features = new TableInfo("characteres_classes_features", _columnscharacteres_classes_features, _foreignKeyscharacteres_classes_features, _indicescharacteres_classes_features);
        final TableInfo _existingcharacteres_classes_features = TableInfo.read(_db, "characteres_classes_features");
        if (! _infocharacteres_classes_features.equals(_existingcharacteres_classes_features)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_classes_features(site.com.br.rpg.models.CharacterClassFeature).\n"
                  + " Expected:\n" + _infocharacteres_classes_features + "\n"
                  + " Found:\n" + _existingcharacteres_classes_features);
        }
        // races_features mirrors classes_features except for its indices: one on the uuid and one
        // on race_feature_race, with no composite index. Running a copy of a classes_features
        // migration here unchanged would add an index this check does not expect.
        final HashMap<String, TableInfo.Column> _columnsraces_features = new HashMap<String, TableInfo.Column>(7);
        _columnsraces_features.put("race_feature_uuid", new TableInfo.Column("race_feature_uuid", "TEXT", true, 1));
        _columnsraces_features.put("race_feature_language", new TableInfo.Column("race_feature_language", "TEXT", true, 0));
        _columnsraces_features.put("race_feature_race", new TableInfo.Column("race_feature_race", "TEXT", false, 0));
        _columnsraces_features.put("race_feature_customized", new TableInfo.Column("race_feature_customized", "INTEGER", true, 0));
        _columnsraces_features.put("race_feature_name", new TableInfo.Column("race_feature_name", "TEXT", true, 0));
        _columnsraces_features.put("race_feature_description", new TableInfo.Column("race_feature_description", "TEXT", true, 0));
        _columnsraces_features.put("race_feature_ready", new TableInfo.Column("race_feature_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysraces_features = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysraces_features.add(new TableInfo.ForeignKey("races", "SET NULL", "NO ACTION",Arrays.asList("race_feature_race"),Arrays.asList("race_uuid")));
        final HashSet<TableInfo.Index> _indicesraces_features = new HashSet<TableInfo.Index>(2);
        _indicesraces_features.add(new TableInfo.Index("index_races_features_race_feature_uuid", false, Arrays.asList("race_feature_uuid")));
        _indicesraces_features.add(new TableInfo.Index("index_races_features_race_feature_race", false, Arrays.asList("race_feature_race")));
        final TableInfo _inforaces_features = new TableInfo("races_features", _columnsraces_features, _foreignKeysraces_features, _indicesraces_features);
        final TableInfo _existingraces_features = TableInfo.read(_db, "races_features");
        if (! _inforaces_features.equals(_existingraces_features)) {
          throw new IllegalStateException("Migration didn't properly handle races_features(site.com.br.rpg.models.RaceFeature).\n"
                  + " Expected:\n" + _inforaces_features + "\n"
                  + " Found:\n" + _existingraces_features);
        }
        // Expects notNull false on both link columns. NULL links are allowed, and SQLite skips the
        // foreign-key check for a row whose child column is NULL.
        final HashMap<String, TableInfo.Column> _columnscharacteres_races_features = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_races_features.put("character_race_feature_uuid", new TableInfo.Column("character_race_feature_uuid", "TEXT", true, 1));
        _columnscharacteres_races_features.put("character_race_feature_race_feature", new TableInfo.Column("character_race_feature_race_feature", "TEXT", false, 0));
        _columnscharacteres_races_features.put("character_race_feature_character", new TableInfo.Column("character_race_feature_character", "TEXT", false, 0));
        _columnscharacteres_races_features.put("character_race_feature_information", new TableInfo.Column("character_race_feature_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_races_features = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_races_features.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_race_feature_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_races_features.add(new TableInfo.ForeignKey("races_features", "CASCADE", "NO ACTION",Arrays.asList("character_race_feature_race_feature"),Arrays.asList("race_feature_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_races_features = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_races_features.add(new TableInfo.Index("index_characteres_races_features_character_race_feature_uuid", false, Arrays.asList("character_race_feature_uuid")));
        _indicescharacteres_races_features.add(new TableInfo.Index("index_characteres_races_features_character_race_feature_race_feature", false, Arrays.asList("character_race_feature_race_feature")));
        _indicescharacteres_races_features.add(new TableInfo.Index("index_characteres_races_features_character_race_feature_character", false, Arrays.asList("character_race_feature_character")));
        final TableInfo _infocharacteres_races_features = new TableInfo("characteres_races_features", _columnscharacteres_races_features, _foreignKeyscharacteres_races_features, _indicescharacteres_races_features);
        final TableInfo _existingcharacteres_races_features = TableInfo.read(_db, "characteres_races_features");
        if (! _infocharacteres_races_features.equals(_existingcharacteres_races_features)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_races_features(site.com.br.rpg.models.CharacterRaceFeature).\n"
                  + " Expected:\n" + _infocharacteres_races_features + "\n"
                  + " Found:\n" + _existingcharacteres_races_features);
        }
        // classes has no foreign keys, yet the empty HashSet(0) still matters: any foreign key a
        // migration added to classes would make the sets differ and throw.
        final HashMap<String, TableInfo.Column> _columnsclasses = new HashMap<String, TableInfo.Column>(7);
        _columnsclasses.put("class_uuid", new TableInfo.Column("class_uuid", "TEXT", true, 1));
        _columnsclasses.put("class_language", new TableInfo.Column("class_language", "TEXT", true, 0));
        _columnsclasses.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0));
        _columnsclasses.put("class_description", new TableInfo.Column("class_description", "TEXT", true, 0));
        _columnsclasses.put("class_customized", new TableInfo.Column("class_customized", "INTEGER", true, 0));
        _columnsclasses.put("class_dice_type", new TableInfo.Column("class_dice_type", "INTEGER", true, 0));
        _columnsclasses.put("class_ready", new TableInfo.Column("class_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysclasses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesclasses = new HashSet<TableInfo.Index>(1);
        _indicesclasses.add(new TableInfo.Index("index_classes_class_uuid", false, Arrays.asList("class_uuid")));
        final TableInfo _infoclasses = new TableInfo("classes", _columnsclasses, _foreignKeysclasses, _indicesclasses);
        final TableInfo _existingclasses = TableInfo.read(_db, "classes");
        if (! _infoclasses.equals(_existingclasses)) {
          throw new IllegalStateException("Migration didn't properly handle classes(site.com.br.rpg.models.Classe).\n"
                  + " Expected:\n" + _infoclasses + "\n"
                  + " Found:\n" + _existingclasses);
        }
        // Column defaults are not part of the four-argument Column used here, so they are never
        // compared. A migration that adds a NOT NULL column such as class_spell_spell_level to a
        // table with rows still needs a DEFAULT, because SQLite requires one for ADD COLUMN with
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsclasses_spells = new HashMap<String, TableInfo.Column>(4);
        _columnsclasses_spells.put("class_spell_uuid", new TableInfo.Column("class_spell_uuid", "TEXT", true, 1));
        _columnsclasses_spells.put("class_spell_classe", new TableInfo.Column("class_spell_classe", "TEXT", false, 0));
        _columnsclasses_spells.put("class_spell_spell", new TableInfo.Column("class_spell_spell", "TEXT", false, 0));
        _columnsclasses_spells.put("class_spell_spell_level", new TableInfo.Column("class_spell_spell_level", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysclasses_spells = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysclasses_spells.add(new TableInfo.ForeignKey("classes", "CASCADE", "NO ACTION",Arrays.asList("class_spell_classe"),Arrays.asList("class_uuid")));
        _foreignKeysclasses_spells.add(new TableInfo.ForeignKey("spells", "CASCADE", "NO ACTION",Arrays.asList("class_spell_spell"),Arrays.asList("spell_uuid")));
        final HashSet<TableInfo.Index> _indicesclasses_spells = new HashSet<TableInfo.Index>(3);
        _indicesclasses_spells.add(new TableInfo.Index("index_classes_spells_class_spell_uuid", false, Arrays.asList("class_spell_uuid")));
        _indicesclasses_spells.add(new TableInfo.Index("index_classes_spells_class_spell_classe", false, Arrays.asList("class_spell_classe")));
        _indicesclasses_spells.add(new TableInfo.Index("index_classes_spells_class_spell_spell", false, Arrays.asList("class_spell_spell")));
        final TableInfo _infoclasses_spells = new TableInfo("classes_spells", _columnsclasses_spells, _foreignKeysclasses_spells, _indicesclasses_spells);
        final TableInfo _existingclasses_spells = TableInfo.read(_db, "classes_spells");
        if (! _infoclasses_spells.equals(_existingclasses_spells)) {
          throw new IllegalStateException("Migration didn't properly handle classes_spells(site.com.br.rpg.models.ClassSpell).\n"
                  + " Expected:\n" + _infoclasses_spells + "\n"
                  + " Found:\n" + _existingclasses_spells);
        }
        // Expects CASCADE from both characteres and classes. Worked case: deleting a class with
        // two character links removes both characteres_classes rows and all its classes_spells
        // rows, while its classes_features rows stay with class_feature_classe set to NULL.
        final HashMap<String, TableInfo.Column> _columnscharacteres_classes = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_classes.put("character_class_uuid", new TableInfo.Column("character_class_uuid", "TEXT", true, 1));
        _columnscharacteres_classes.put("character_class_classe", new TableInfo.Column("character_class_classe", "TEXT", false, 0));
        _columnscharacteres_classes.put("character_class_character", new TableInfo.Column("character_class_character", "TEXT", false, 0));
        _columnscharacteres_classes.put("character_class_level", new TableInfo.Column("character_class_level", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_classes = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_classes.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_class_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_classes.add(new TableInfo.ForeignKey("classes", "CASCADE", "NO ACTION",Arrays.asList("character_class_classe"),Arrays.asList("class_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_classes = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_classes.add(new TableInfo.Index("index_characteres_classes_character_class_uuid", false, Arrays.asList("character_class_uuid")));
        _indicescharacteres_classes.add(new TableInfo.Index("index_characteres_classes_character_class_classe", false, Arrays.asList("character_class_classe")));
        _indicescharacteres_classes.add(new TableInfo.Index("index_characteres_classes_character_class_character", false, Arrays.asList("character_class_character")));
        final TableInfo _infocharacteres_classes = new TableInfo("characteres_classes", _columnscharacteres_classes, _foreignKeyscharacteres_classes, _indicescharacteres_classes);
        final TableInfo _existingcharacteres_classes = TableInfo.read(_db, "characteres_classes");
        if (! _infocharacteres_classes.equals(_existingcharacteres_classes)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_classes(site.com.br.rpg.models.CharacterClass).\n"
                  + " Expected:\n" + _infocharacteres_classes + "\n"
                  + " Found:\n" + _existingcharacteres_classes);
        }
        // Four indices but only two foreign keys are expected. dice_dice_roll must stay a plain
        // indexed column, since a foreign key to dices_roll added by a migration would fail this
        // comparison.
        final HashMap<String, TableInfo.Column> _columnsdices = new HashMap<String, TableInfo.Column>(6);
        _columnsdices.put("dice_uuid", new TableInfo.Column("dice_uuid", "TEXT", true, 1));
        _columnsdices.put("dice_type", new TableInfo.Column("dice_type", "INTEGER", true, 0));
        _columnsdices.put("dice_used", new TableInfo.Column("dice_used", "INTEGER", true, 0));
        _columnsdices.put("dice_character", new TableInfo.Column("dice_character", "TEXT", false, 0));
        _columnsdices.put("dice_equipment", new TableInfo.Column("dice_equipment", "TEXT", false, 0));
        _columnsdices.put("dice_dice_roll", new TableInfo.Column("dice_dice_roll", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysdices = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysdices.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("dice_character"),Arrays.asList("character_uuid")));
        _foreignKeysdices.add(new TableInfo.ForeignKey("equipments", "CASCADE", "NO ACTION",Arrays.asList("dice_equipment"),Arrays.asList("equipment_uuid")));
        final HashSet<TableInfo.Index> _indicesdices = new HashSet<TableInfo.Index>(4);
        _indicesdices.add(new TableInfo.Index("index_dices_dice_uuid", false, Arrays.asList("dice_uuid")));
        _indicesdices.add(new TableInfo.Index("index_dices_dice_character", false, Arrays.asList("dice_character")));
        _indicesdices.add(new TableInfo.Index("index_dices_dice_equipment", false, Arrays.asList("dice_equipment")));
        _indicesdices.add(new TableInfo.Index("index_dices_dice_dice_roll", false, Arrays.asList("dice_dice_roll")));
        final TableInfo _infodices = new TableInfo("dices", _columnsdices, _foreignKeysdices, _indicesdices);
        final TableInfo _existingdices = TableInfo.read(_db, "dices");
        if (! _infodices.equals(_existingdices)) {
          throw new IllegalStateException("Migration didn't properly handle dices(site.com.br.rpg.models.Dice).\n"
                  + " Expected:\n" + _infodices + "\n"
                  + " Found:\n" + _existingdices);
        }
        // equipments is checked across all 27 columns. Only the armor and shield bonus types
        // expect notNull false; every other column expects notNull true, including the two REAL
        // weights.
        final HashMap<String, TableInfo.Column> _columnsequipments = new HashMap<String, TableInfo.Column>(27);
        _columnsequipments.put("equipment_uuid", new TableInfo.Column("equipment_uuid", "TEXT", true, 1));
        _columnsequipments.put("equipment_language", new TableInfo.Column("equipment_language", "TEXT", true, 0));
        _columnsequipments.put("equipment_description_type", new TableInfo.Column("equipment_description_type", "TEXT", true, 0));
        _columnsequipments.put("equipment_cost", new TableInfo.Column("equipment_cost", "INTEGER", true, 0));
        _columnsequipments.put("equipment_cost_type", new TableInfo.Column("equipment_cost_type", "INTEGER", true, 0));
        _columnsequipments.put("equipment_weight_metric", new TableInfo.Column("equipment_weight_metric", "REAL", true, 0));
        _columnsequipments.put("equipment_weight_imperial", new TableInfo.Column("equipment_weight_imperial", "REAL", true, 0));
        _columnsequipments.put("equipment_quantity", new TableInfo.Column("equipment_quantity", "INTEGER", true, 0));
        _columnsequipments.put("equipment_quantity_type", new TableInfo.Column("equipment_quantity_type", "INTEGER", true, 0));
        _columnsequipments.put("equipment_type", new TableInfo.Column("equipment_type", "INTEGER", true, 0));
        _columnsequipments.put("equipment_armor_class_base", new TableInfo.Column("equipment_armor_class_base", "INTEGER", true, 0));
        _columnsequipments.put("equipment_armor_bonus_type", new TableInfo.Column("equipment_armor_bonus_type", "INTEGER", false, 0));
        _columnsequipments.put("equipment_armor_bonus_max", new TableInfo.Column("equipment_armor_bonus_max", "INTEGER", true, 0));
        _columnsequipments.put("equipment_armor_stealth_disadvantage", new TableInfo.Column("equipment_armor_stealth_disadvantage", "INTEGER", true, 0));
        _columnsequipments.put("equipment_armor_strength_min", new TableInfo.Column("equipment_armor_strength_min", "INTEGER", true, 0));
        _columnsequipments.put("equipment_shield_bonus", new TableInfo.Column("equipment_shield_bonus", "INTEGER", true, 0));
        _columnsequipments.put("equipment_shield_bonus_type", new TableInfo.Column("equipment_shield_bonus_type", "INTEGER", false, 0));
        _columnsequipments.put("equipment_weapon_bonus_type", new TableInfo.Column("equipment_weapon_bonus_type", "INTEGER", true, 0));
        _columnsequipments.put("equipment_weapon_bonus", new TableInfo.Column("equipment_weapon_bonus", "INTEGER", true, 0));
        _columnsequipments.put("equipment_weapon_bonus_damage", new TableInfo.Column("equipment_weapon_bonus_damage", "INTEGER", true, 0));
        _columnsequipments.put("equipment_customized", new TableInfo.Column("equipment_customized", "INTEGER", true, 0));
        _columnsequipments.put("equipment_name", new TableInfo.Column("equipment_name", "TEXT", true, 0));
        _columnsequipments.put("equipment_description", new TableInfo.Column("equipment_description", "TEXT", true, 0));
        _columnsequipments.put("equipment_properties_metric", new TableInfo.Column("equipment_properties_metric", "TEXT", true, 0));
        _columnsequipments.put("equipment_properties_imperial", new TableInfo.Column("equipment_properties_imperial", "TEXT", true, 0));
        _columnsequipments.put("weapon_type", new TableInfo.Column("weapon_type", "TEXT", true, 0));
        _columnsequipments.put("equipment_ready", new TableInfo.Column("equipment_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysequipments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesequipments = new HashSet<TableInfo.Index>(1);
        _indicesequipments.add(new TableInfo.Index("index_equipments_equipment_uuid", false, Arrays.asList("equipment_uuid")));
        final TableInfo _infoequipments = new TableInfo("equipments", _columnsequipments, _foreignKeysequipments, _indicesequipments);
        final TableInfo _existingequipments = TableInfo.read(_db, "equipments");
        if (! _infoequipments.equals(_existingequipments)) {
          throw new IllegalStateException("Migration didn't properly handle equipments(site.com.br.rpg.models.Equipment).\n"
                  + " Expected:\n" + _infoequipments + "\n"
                  + " Found:\n" + _existingequipments);
        }
        // Only two indices are expected, with none on the uuid column. A migration that followed
        // the other join tables and added a uuid index would have one index too many and fail.
        final HashMap<String, TableInfo.Column> _columnscharacteres_equipments = new HashMap<String, TableInfo.Column>(7);
        _columnscharacteres_equipments.put("character_equipment_uuid", new TableInfo.Column("character_equipment_uuid", "TEXT", true, 1));
        _columnscharacteres_equipments.put("character_equipment_character", new TableInfo.Column("character_equipment_character", "TEXT", false, 0));
        _columnscharacteres_equipments.put("character_equipment_equipment", new TableInfo.Column("character_equipment_equipment", "TEXT", false, 0));
        _columnscharacteres_equipments.put("character_equipment_quantity", new TableInfo.Column("character_equipment_quantity", "INTEGER", true, 0));
        _columnscharacteres_equipments.put("character_equipment_proficient", new TableInfo.Column("character_equipment_proficient", "INTEGER", true, 0));
        _columnscharacteres_equipments.put("character_equipment_prepared", new TableInfo.Column("character_equipment_prepared", "INTEGER", true, 0));
        _columnscharacteres_equipments.put("character_equipment_information", new TableInfo.Column("character_equipment_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_equipments = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_equipments.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_equipment_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_equipments.add(new TableInfo.ForeignKey("equipments", "CASCADE", "NO ACTION",Arrays.asList("character_equipment_equipment"),Arrays.asList("equipment_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_equipments = new HashSet<TableInfo.Index>(2);
        _indicescharacteres_equipments.add(new TableInfo.Index("index_characteres_equipments_character_equipment_character", false, Arrays.asList("character_equipment_character")));
        _indicescharacteres_equipments.add(new TableInfo.Index("index_characteres_equipments_character_equipment_equipment", false, Arrays.asList("character_equipment_equipment")));
        final TableInfo _infocharacteres_equipments = new TableInfo("characteres_equipments", _columnscharacteres_equipments, _foreignKeyscharacteres_equipments, _indicescharacteres_equipments);
        final TableInfo _existingcharacteres_equipments = TableInfo.read(_db, "characteres_equipments");
        if (! _infocharacteres_equipments.equals(_existingcharacteres_equipments)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_equipments(site.com.br.rpg.models.CharacterEquipment).\n"
                  + " Expected:\n" + _infocharacteres_equipments + "\n"
                  + " Found:\n" + _existingcharacteres_equipments);
        }
        // speechs has no foreign keys and all eight columns are NOT NULL. Even a harmless nullable
        // column added by a migration would be caught, because the column maps must match in full.
        final HashMap<String, TableInfo.Column> _columnsspeechs = new HashMap<String, TableInfo.Column>(8);
        _columnsspeechs.put("speech_uuid", new TableInfo.Column("speech_uuid", "TEXT", true, 1));
        _columnsspeechs.put("speech_language", new TableInfo.Column("speech_language", "TEXT", true, 0));
        _columnsspeechs.put("speech_customized", new TableInfo.Column("speech_customized", "INTEGER", true, 0));
        _columnsspeechs.put("speech_name", new TableInfo.Column("speech_name", "TEXT", true, 0));
        _columnsspeechs.put("speech_description", new TableInfo.Column("speech_description", "TEXT", true, 0));
        _columnsspeechs.put("speech_speaker", new TableInfo.Column("speech_speaker", "TEXT", true, 0));
        _columnsspeechs.put("speech_alphabet", new TableInfo.Column("speech_alphabet", "TEXT", true, 0));
        _columnsspeechs.put("speech_ready", new TableInfo.Column("speech_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysspeechs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesspeechs = new HashSet<TableInfo.Index>(1);
        _indicesspeechs.add(new TableInfo.Index("index_speechs_speech_uuid", false, Arrays.asList("speech_uuid")));
        final TableInfo _infospeechs = new TableInfo("speechs", _columnsspeechs, _foreignKeysspeechs, _indicesspeechs);
        final TableInfo _existingspeechs = TableInfo.read(_db, "speechs");
        if (! _infospeechs.equals(_existingspeechs)) {
          throw new IllegalStateException("Migration didn't properly handle speechs(site.com.br.rpg.models.Speech).\n"
                  + " Expected:\n" + _infospeechs + "\n"
                  + " Found:\n" + _existingspeechs);
        }
        // Expects the common join-table shape: a uuid key, two nullable links with CASCADE, NOT
        // NULL information text, and three single-column indices.
        final HashMap<String, TableInfo.Column> _columnscharacteres_speechs = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_speechs.put("character_speech_uuid", new TableInfo.Column("character_speech_uuid", "TEXT", true, 1));
        _columnscharacteres_speechs.put("character_speech_character", new TableInfo.Column("character_speech_character", "TEXT", false, 0));
        _columnscharacteres_speechs.put("character_speech_speech", new TableInfo.Column("character_speech_speech", "TEXT", false, 0));
        _columnscharacteres_speechs.put("character_speech_information", new TableInfo.Column("character_speech_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_speechs = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_speechs.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_speech_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_speechs.add(new TableInfo.ForeignKey("speechs", "CASCADE", "NO ACTION",Arrays.asList("character_speech_speech"),Arrays.asList("speech_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_speechs = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_speechs.add(new TableInfo.Index("index_characteres_speechs_character_speech_uuid", false, Arrays.asList("character_speech_uuid")));
        _indicescharacteres_speechs.add(new TableInfo.Index("index_characteres_speechs_character_speech_character", false, Arrays.asList("character_speech_character")));
        _indicescharacteres_speechs.add(new TableInfo.Index("index_characteres_speechs_character_speech_speech", false, Arrays.asList("character_speech_speech")));
        final TableInfo _infocharacteres_speechs = new TableInfo("characteres_speechs", _columnscharacteres_speechs, _foreignKeyscharacteres_speechs, _indicescharacteres_speechs);
        final TableInfo _existingcharacteres_speechs = TableInfo.read(_db, "characteres_speechs");
        if (! _infocharacteres_speechs.equals(_existingcharacteres_speechs)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_speechs(site.com.br.rpg.models.CharacterSpeech).\n"
                  + " Expected:\n" + _infocharacteres_speechs + "\n"
                  + " Found:\n" + _existingcharacteres_speechs);
        }
        // All fourteen spell columns expect NOT NULL. Range metric and imperial are expected as
        // TEXT, so storing them as numbers in a rebuilt table would fail on type.
        final HashMap<String, TableInfo.Column> _columnsspells = new HashMap<String, TableInfo.Column>(14);
        _columnsspells.put("spell_uuid", new TableInfo.Column("spell_uuid", "TEXT", true, 1));
        _columnsspells.put("spell_language", new TableInfo.Column("spell_language", "TEXT", true, 0));
        _columnsspells.put("spell_name", new TableInfo.Column("spell_name", "TEXT", true, 0));
        _columnsspells.put("spell_description", new TableInfo.Column("spell_description", "TEXT", true, 0));
        _columnsspells.put("spell_magic_school", new TableInfo.Column("spell_magic_school", "TEXT", true, 0));
        _columnsspells.put("spell_duration", new TableInfo.Column("spell_duration", "TEXT", true, 0));
        _columnsspells.put("spell_casting_time", new TableInfo.Column("spell_casting_time", "TEXT", true, 0));
        _columnsspells.put("spell_range_metric", new TableInfo.Column("spell_range_metric", "TEXT", true, 0));
        _columnsspells.put("spell_range_imperial", new TableInfo.Column("spell_range_imperial", "TEXT", true, 0));
        _columnsspells.put("spell_components", new TableInfo.Column("spell_components", "TEXT", true, 0));
        _columnsspells.put("spell_customized", new TableInfo.Column("spell_customized", "INTEGER", true, 0));
        _columnsspells.put("spell_level", new TableInfo.Column("spell_level", "INTEGER", true, 0));
        _columnsspells.put("spell_ritual", new TableInfo.Column("spell_ritual", "INTEGER", true, 0));
        _columnsspells.put("spell_ready", new TableInfo.Column("spell_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysspells = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesspells = new HashSet<TableInfo.Index>(1);
        _indicesspells.add(new TableInfo.Index("index_spells_spell_uuid", false, Arrays.asList("spell_uuid")));
        final TableInfo _infospells = new TableInfo("spells", _columnsspells, _foreignKeysspells, _indicesspells);
        final TableInfo _existingspells = TableInfo.read(_db, "spells");
        if (! _infospells.equals(_existingspells)) {
          throw new IllegalStateException("Migration didn't properly handle spells(site.com.br.rpg.models.Spell).\n"
                  + " Expected:\n" + _infospells + "\n"
                  + " Found:\n" + _existingspells);
        }
        // character_spell_classe is expected as a nullable INTEGER with an index and no foreign
        // key. The type is compared, so changing its affinity in a migration would fail this
        // check.
        final HashMap<String, TableInfo.Column> _columnscharacteres_spells = new HashMap<String, TableInfo.Column>(6);
        _columnscharacteres_spells.put("character_spell_uuid", new TableInfo.Column("character_spell_uuid", "TEXT", true, 1));
        _columnscharacteres_spells.put("character_spell_character", new TableInfo.Column("character_spell_character", "TEXT", false, 0));
        _columnscharacteres_spells.put("character_spell_level", new TableInfo.Column("character_spell_level", "INTEGER", true, 0));
        _columnscharacteres_spells.put("character_spell_spell", new TableInfo.Column("character_spell_spell", "TEXT", false, 0));
        _columnscharacteres_spells.put("character_spell_classe", new TableInfo.Column("character_spell_classe", "INTEGER", false, 0));
        _columnscharacteres_spells.put("character_spell_prepared", new TableInfo.Column("character_spell_prepared", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_spells = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_spells.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_spell_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_spells.add(new TableInfo.ForeignKey("spells", "CASCADE", "NO ACTION",Arrays.asList("character_spell_spell"),Arrays.asList("spell_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_spells = new HashSet<TableInfo.Index>(4);
        _indicescharacteres_spells.add(new TableInfo.Index("index_characteres_spells_character_spell_uuid", false, Arrays.asList("character_spell_uuid")));
        _indicescharacteres_spells.add(new TableInfo.Index("index_characteres_spells_character_spell_character", false, Arrays.asList("character_spell_character")));
        _indicescharacteres_spells.add(new TableInfo.Index("index_characteres_spells_character_spell_spell", false, Arrays.asList("character_spell_spell")));
        _indicescharacteres_spells.add(new TableInfo.Index("index_characteres_spells_character_spell_classe", false, Arrays.asList("character_spell_classe")));
        final TableInfo _infocharacteres_spells = new TableInfo("characteres_spells", _columnscharacteres_spells, _foreignKeyscharacteres_spells, _indicescharacteres_spells);
        final TableInfo _existingcharacteres_spells = TableInfo.read(_db, "characteres_spells");
        if (! _infocharacteres_spells.equals(_existingcharacteres_spells)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_spells(site.com.br.rpg.models.CharacterSpell).\n"
                  + " Expected:\n" + _infocharacteres_spells + "\n"
                  + " Found:\n" + _existingcharacteres_spells);
        }
        // Expects five columns and a cascade from characteres. Rows with no character are legal
        // because spell_level_character is nullable.
        final HashMap<String, TableInfo.Column> _columnsspells_levels = new HashMap<String, TableInfo.Column>(5);
        _columnsspells_levels.put("spell_level_uuid", new TableInfo.Column("spell_level_uuid", "TEXT", true, 1));
        _columnsspells_levels.put("spell_level_level", new TableInfo.Column("spell_level_level", "INTEGER", true, 0));
        _columnsspells_levels.put("spell_level_total", new TableInfo.Column("spell_level_total", "INTEGER", true, 0));
        _columnsspells_levels.put("spell_level_available", new TableInfo.Column("spell_level_available", "INTEGER", true, 0));
        _columnsspells_levels.put("spell_level_character", new TableInfo.Column("spell_level_character", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysspells_levels = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysspells_levels.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("spell_level_character"),Arrays.asList("character_uuid")));
        final HashSet<TableInfo.Index> _indicesspells_levels = new HashSet<TableInfo.Index>(2);
        _indicesspells_levels.add(new TableInfo.Index("index_spells_levels_spell_level_uuid", false, Arrays.asList("spell_level_uuid")));
        _indicesspells_levels.add(new TableInfo.Index("index_spells_levels_spell_level_character", false, Arrays.asList("spell_level_character")));
        final TableInfo _infospells_levels = new TableInfo("spells_levels", _columnsspells_levels, _foreignKeysspells_levels, _indicesspells_levels);
        final TableInfo _existingspells_levels = TableInfo.read(_db, "spells_levels");
        if (! _infospells_levels.equals(_existingspells_levels)) {
          throw new IllegalStateException("Migration didn't properly handle spells_levels(site.com.br.rpg.models.SpellLevel).\n"
                  + " Expected:\n" + _infospells_levels + "\n"
                  + " Found:\n" + _existingspells_levels);
        }
        // notes references folders_notes, not characteres. The single expected foreign key
        // cascades from a folder, and note_user_id is expected as a plain NOT NULL INTEGER with no
        // link.
        final HashMap<String, TableInfo.Column> _columnsnotes = new HashMap<String, TableInfo.Column>(13);
        _columnsnotes.put("note_uuid", new TableInfo.Column("note_uuid", "TEXT", true, 1));
        _columnsnotes.put("note_user_id", new TableInfo.Column("note_user_id", "INTEGER", true, 0));
        _columnsnotes.put("note_text_content", new TableInfo.Column("note_text_content", "TEXT", true, 0));
        _columnsnotes.put("note_second_text_content", new TableInfo.Column("note_second_text_content", "TEXT", true, 0));
        _columnsnotes.put("note_title", new TableInfo.Column("note_title", "TEXT", true, 0));
        _columnsnotes.put("note_value_content", new TableInfo.Column("note_value_content", "INTEGER", true, 0));
        _columnsnotes.put("note_imagem_path", new TableInfo.Column("note_imagem_path", "TEXT", true, 0));
        _columnsnotes.put("note_rpg_path", new TableInfo.Column("note_rpg_path", "TEXT", true, 0));
        _columnsnotes.put("note_date_time", new TableInfo.Column("note_date_time", "TEXT", true, 0));
        _columnsnotes.put("note_type", new TableInfo.Column("note_type", "INTEGER", true, 0));
        _columnsnotes.put("note_sequence_order", new TableInfo.Column("note_sequence_order", "INTEGER", true, 0));
        _columnsnotes.put("note_dice_sequence_order", new TableInfo.Column("note_dice_sequence_order", "INTEGER", true, 0));
        _columnsnotes.put("note_folder", new TableInfo.Column("note_folder", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysnotes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysnotes.add(new TableInfo.ForeignKey("folders_notes", "CASCADE", "NO ACTION",Arrays.asList("note_folder"),Arrays.asList("folder_note_uuid")));
        final HashSet<TableInfo.Index> _indicesnotes = new HashSet<TableInfo.Index>(2);
        _indicesnotes.add(new TableInfo.Index("index_notes_note_uuid", false, Arrays.asList("note_uuid")));
        _indicesnotes.add(new TableInfo.Index("index_notes_note_folder", false, Arrays.asList("note_folder")));
        final TableInfo _infonotes = new TableInfo("notes", _columnsnotes, _foreignKeysnotes, _indicesnotes);
        final TableInfo _existingnotes = TableInfo.read(_db, "notes");
        if (! _infonotes.equals(_existingnotes)) {
          throw new IllegalStateException("Migration didn't properly handle notes(site.com.br.rpg.models.Note).\n"
                  + " Expected:\n" + _infonotes + "\n"
                  + " Found:\n" + _existingnotes);
        }
        // Expects no catalog link, only one cascade from characteres, plus indices on the uuid and
        // on the character column.
        final HashMap<String, TableInfo.Column> _columnscharacteres_others_features = new HashMap<String, TableInfo.Column>(5);
        _columnscharacteres_others_features.put("character_other_feature_uuid", new TableInfo.Column("character_other_feature_uuid", "TEXT", true, 1));
        _columnscharacteres_others_features.put("character_other_feature_name", new TableInfo.Column("character_other_feature_name", "TEXT", true, 0));
        _columnscharacteres_others_features.put("character_other_feature_description", new TableInfo.Column("character_other_feature_description", "TEXT", true, 0));
        _columnscharacteres_others_features.put("character_other_feature_sequence_order", new TableInfo.Column("character_other_feature_sequence_order", "INTEGER", true, 0));
        _columnscharacteres_others_features.put("character_other_feature_character", new TableInfo.Column("character_other_feature_character", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_others_features = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeyscharacteres_others_features.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_other_feature_character"),Arrays.asList("character_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_others_features = new HashSet<TableInfo.Index>(2);
        _indicescharacteres_others_features.add(new TableInfo.Index("index_characteres_others_features_character_other_feature_uuid", false, Arrays.asList("character_other_feature_uuid")));
        _indicescharacteres_others_features.add(new TableInfo.Index("index_characteres_others_features_character_other_feature_character", false, Arrays.asList("character_other_feature_character")));
        final TableInfo _infocharacteres_others_features = new TableInfo("characteres_others_features", _columnscharacteres_others_features, _foreignKeyscharacteres_others_features, _indicescharacteres_others_features);
        final TableInfo _existingcharacteres_others_features = TableInfo.read(_db, "characteres_others_features");
        if (! _infocharacteres_others_features.equals(_existingcharacteres_others_features)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_others_features(site.com.br.rpg.models.CharacterOtherFeature).\n"
                  + " Expected:\n" + _infocharacteres_others_features + "\n"
                  + " Found:\n" + _existingcharacteres_others_features);
        }
        // folders_notes expects no foreign keys and a single index on its uuid; both order columns
        // must be NOT NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsfolders_notes = new HashMap<String, TableInfo.Column>(4);
        _columnsfolders_notes.put("folder_note_uuid", new TableInfo.Column("folder_note_uuid", "TEXT", true, 1));
        _columnsfolders_notes.put("folder_note_name", new TableInfo.Column("folder_note_name", "TEXT", true, 0));
        _columnsfolders_notes.put("folder_note_sequence_order", new TableInfo.Column("folder_note_sequence_order", "INTEGER", true, 0));
        _columnsfolders_notes.put("folder_note_note_sequence_order", new TableInfo.Column("folder_note_note_sequence_order", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysfolders_notes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesfolders_notes = new HashSet<TableInfo.Index>(1);
        _indicesfolders_notes.add(new TableInfo.Index("index_folders_notes_folder_note_uuid", false, Arrays.asList("folder_note_uuid")));
        final TableInfo _infofolders_notes = new TableInfo("folders_notes", _columnsfolders_notes, _foreignKeysfolders_notes, _indicesfolders_notes);
        final TableInfo _existingfolders_notes = TableInfo.read(_db, "folders_notes");
        if (! _infofolders_notes.equals(_existingfolders_notes)) {
          throw new IllegalStateException("Migration didn't properly handle folders_notes(site.com.br.rpg.models.FolderNote).\n"
                  + " Expected:\n" + _infofolders_notes + "\n"
                  + " Found:\n" + _existingfolders_notes);
        }
        // skills expects two cascading foreign keys, to characteres and to abilities. Column names
        // such as skill_proficientX2 and skill_proficientD2 are map keys compared as Java strings,
        // so their letter case must match exactly.
        final HashMap<String, TableInfo.Column> _columnsskills = new HashMap<String, TableInfo.Column>(7);
        _columnsskills.put("skill_uuid", new TableInfo.Column("skill_uuid", "TEXT", true, 1));
        _columnsskills.put("skill_type", new TableInfo.Column("skill_type", "INTEGER", true, 0));
        _columnsskills.put("skill_proficient", new TableInfo.Column("skill_proficient", "INTEGER", true, 0));
        _columnsskills.put("skill_proficientX2", new TableInfo.Column("skill_proficientX2", "INTEGER", true, 0));
        _columnsskills.put("skill_proficientD2", new TableInfo.Column("skill_proficientD2", "INTEGER", true, 0));
        _columnsskills.put("skill_character", new TableInfo.Column("skill_character", "TEXT", false, 0));
        _columnsskills.put("skill_ability", new TableInfo.Column("skill_ability", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysskills = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysskills.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("skill_character"),Arrays.asList("character_uuid")));
        _foreignKeysskills.add(new TableInfo.ForeignKey("abilities", "CASCADE", "NO ACTION",Arrays.asList("skill_ability"),Arrays.asList("ability_uuid")));
        final HashSet<TableInfo.Index> _indicesskills = new HashSet<TableInfo.Index>(3);
        _indicesskills.add(new TableInfo.Index("index_skills_skill_uuid", false, Arrays.asList("skill_uuid")));
        _indicesskills.add(new TableInfo.Index("index_skills_skill_character", false, Arrays.asList("skill_character")));
        _indicesskills.add(new TableInfo.Index("index_skills_skill_ability", false, Arrays.asList("skill_ability")));
        final TableInfo _infoskills = new TableInfo("skills", _columnsskills, _foreignKeysskills, _indicesskills);
        final TableInfo _existingskills = TableInfo.read(_db, "skills");
        if (! _infoskills.equals(_existingskills)) {
          throw new IllegalStateException("Migration didn't properly handle skills(site.com.br.rpg.models.Skill).\n"
                  + " Expected:\n" + _infoskills + "\n"
                  + " Found:\n" + _existingskills);
        }
        // The 43-entry map is the largest in the schema. Adding a column to characteres in the
        // CREATE statement or in a migration without adding it here, or the other way round, fails
        // this check, since the whole map must be equal.
        final HashMap<String, TableInfo.Column> _columnscharacteres = new HashMap<String, TableInfo.Column>(43);
        _columnscharacteres.put("character_uuid", new TableInfo.Column("character_uuid", "TEXT", true, 1));
        _columnscharacteres.put("character_user_id", new TableInfo.Column("character_user_id", "INTEGER", true, 0));
        _columnscharacteres.put("character_name", new TableInfo.Column("character_name", "TEXT", true, 0));
        _columnscharacteres.put("character_race", new TableInfo.Column("character_race", "TEXT", false, 0));
        _columnscharacteres.put("character_alignment", new TableInfo.Column("character_alignment", "TEXT", false, 0));
        _columnscharacteres.put("character_experience", new TableInfo.Column("character_experience", "INTEGER", true, 0));
        _columnscharacteres.put("character_inspiration", new TableInfo.Column("character_inspiration", "INTEGER", true, 0));
        _columnscharacteres.put("character_proficiency", new TableInfo.Column("character_proficiency", "INTEGER", true, 0));
        _columnscharacteres.put("character_armor_class", new TableInfo.Column("character_armor_class", "INTEGER", true, 0));
        _columnscharacteres.put("character_initiative", new TableInfo.Column("character_initiative", "INTEGER", true, 0));
        _columnscharacteres.put("character_speed", new TableInfo.Column("character_speed", "REAL", true, 0));
        _columnscharacteres.put("character_hit_point_total", new TableInfo.Column("character_hit_point_total", "INTEGER", true, 0));
        _columnscharacteres.put("character_hit_point_temporary", new TableInfo.Column("character_hit_point_temporary", "INTEGER", true, 0));
        _columnscharacteres.put("character_hit_point_current", new TableInfo.Column("character_hit_point_current", "INTEGER", true, 0));
        _columnscharacteres.put("character_total_load", new TableInfo.Column("character_total_load", "REAL", true, 0));
        _columnscharacteres.put("character_current_load", new TableInfo.Column("character_current_load", "REAL", true, 0));
        _columnscharacteres.put("character_copper_pieces", new TableInfo.Column("character_copper_pieces", "INTEGER", true, 0));
        _columnscharacteres.put("character_silver_pieces", new TableInfo.Column("character_silver_pieces", "INTEGER", true, 0));
        _columnscharacteres.put("character_electro_pieces", new TableInfo.Column("character_electro_pieces", "INTEGER", true, 0));
        _columnscharacteres.put("character_gold_pieces", new TableInfo.Column("character_gold_pieces", "INTEGER", true, 0));
        _columnscharacteres.put("character_platinum_pieces", new TableInfo.Column("character_platinum_pieces", "INTEGER", true, 0));
        _columnscharacteres.put("character_age", new TableInfo.Column("character_age", "INTEGER", true, 0));
        _columnscharacteres.put("character_height", new TableInfo.Column("character_height", "REAL", true, 0));
        _columnscharacteres.put("character_weight", new TableInfo.Column("character_weight", "REAL", true, 0));
        _columnscharacteres.put("character_additional_load_carrying", new TableInfo.Column("character_additional_load_carrying", "REAL", true, 0));
        _columnscharacteres.put("character_additional_load_capacity", new TableInfo.Column("character_additional_load_capacity", "REAL", true, 0));
        _columnscharacteres.put("character_load_capacity_multiplier", new TableInfo.Column("character_load_capacity_multiplier", "REAL", true, 0));
        _columnscharacteres.put("character_eyes", new TableInfo.Column("character_eyes", "TEXT", true, 0));
        _columnscharacteres.put("character_skin", new TableInfo.Column("character_skin", "TEXT", true, 0));
        _columnscharacteres.put("character_hair", new TableInfo.Column("character_hair", "TEXT", true, 0));
        _columnscharacteres.put("character_spell_casting", new TableInfo.Column("character_spell_casting", "TEXT", false, 0));
        _columnscharacteres.put("character_background", new TableInfo.Column("character_background", "TEXT", true, 0));
        _columnscharacteres.put("character_personality_traits", new TableInfo.Column("character_personality_traits", "TEXT", true, 0));
        _columnscharacteres.put("character_ideals", new TableInfo.Column("character_ideals", "TEXT", true, 0));
        _columnscharacteres.put("character_bonds", new TableInfo.Column("character_bonds", "TEXT", true, 0));
        _columnscharacteres.put("character_flaws", new TableInfo.Column("character_flaws", "TEXT", true, 0));
        _columnscharacteres.put("character_allies_organizations", new TableInfo.Column("character_allies_organizations", "TEXT", true, 0));
        _columnscharacteres.put("character_faction_name", new TableInfo.Column("character_faction_name", "TEXT", true, 0));
        _columnscharacteres.put("character_treasure", new TableInfo.Column("character_treasure", "TEXT", true, 0));
        _columnscharacteres.put("character_additional_features", new TableInfo.Column("character_additional_features", "TEXT", true, 0));
        _columnscharacteres.put("character_backstory", new TableInfo.Column("character_backstory", "TEXT", true, 0));
        _columnscharacteres.put("character_img_character", new TableInfo.Column("character_img_character", "TEXT", true, 0));
        _columnscharacteres.put("character_img_allies_organizations", new TableInfo.Column("character_img_allies_organizations", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres = new HashSet<TableInfo.ForeignKey>(2);
        // Both characteres links expect SET NULL. A migration that recreates characteres must keep
        // those actions, or deleting a race or alignment would start cascading into characters
        // instead of blanking the link.
        _foreignKeyscharacteres.add(new TableInfo.ForeignKey("races", "SET NULL", "NO ACTION",Arrays.asList("character_race"),Arrays.asList("race_uuid")));
        _foreignKeyscharacteres.add(new TableInfo.ForeignKey("alignments", "SET NULL", "NO ACTION",Arrays.asList("character_alignment"),Arrays.asList("alignment_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres = new HashSet<TableInfo.Index>(3);
        _indicescharacteres.add(new TableInfo.Index("index_characteres_character_uuid", false, Arrays.asList("character_uuid")));
        _indicescharacteres.add(new TableInfo.Index("index_characteres_character_race", false, Arrays.asList("character_race")));
        _indicescharacteres.add(new TableInfo.Index("index_characteres_character_alignment", false, Arrays.asList("character_alignment")));
        final TableInfo _infocharacteres = new TableInfo("characteres", _columnscharacteres, _foreignKeyscharacteres, _indicescharacteres);
        final TableInfo _existingcharacteres = TableInfo.read(_db, "characteres");
        if (! _infocharacteres.equals(_existingcharacteres)) {
          throw new IllegalStateException("Migration didn't properly handle characteres(site.com.br.rpg.models.Character).\n"
                  + " Expected:\n" + _infocharacteres + "\n"
                  + " Found:\n" + _existingcharacteres);
        }
        // The three proficiency catalogs share one five-column shape but are validated separately,
        // so a migration that touches only one of them must still leave that table's indices and
        // notNull flags equal to its own expected copy.
        final HashMap<String, TableInfo.Column> _columnsweapons_proficiencies = new HashMap<String, TableInfo.Column>(5);
        _columnsweapons_proficiencies.put("weapon_proficiency_uuid", new TableInfo.Column("weapon_proficiency_uuid", "TEXT", true, 1));
        _columnsweapons_proficiencies.put("weapon_proficiency_language", new TableInfo.Column("weapon_proficiency_language", "TEXT", true, 0));
        _columnsweapons_proficiencies.put("weapon_proficiency_customized", new TableInfo.Column("weapon_proficiency_customized", "INTEGER", true, 0));
        _columnsweapons_proficiencies.put("weapon_proficiency_name", new TableInfo.Column("weapon_proficiency_name", "TEXT", true, 0));
        _columnsweapons_proficiencies.put("weapon_proficiency_ready", new TableInfo.Column("weapon_proficiency_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysweapons_proficiencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesweapons_proficiencies = new HashSet<TableInfo.Index>(1);
        _indicesweapons_proficiencies.add(new TableInfo.Index("index_weapons_proficiencies_weapon_proficiency_uuid", false, Arrays.asList("weapon_proficiency_uuid")));
        final TableInfo _infoweapons_proficiencies = new TableInfo("weapons_proficiencies", _columnsweapons_proficiencies, _foreignKeysweapons_proficiencies, _indicesweapons_proficiencies);
        final TableInfo _existingweapons_proficiencies = TableInfo.read(_db, "weapons_proficiencies");
        if (! _infoweapons_proficiencies.equals(_existingweapons_proficiencies)) {
          throw new IllegalStateException("Migration didn't properly handle weapons_proficiencies(site.com.br.rpg.models.WeaponProficiency).\n"
                  + " Expected:\n" + _infoweapons_proficiencies + "\n"
                  + " Found:\n" + _existingweapons_proficiencies);
        }
        // Same expectations as the weapon catalog, under the armors_proficiencies names: five NOT
        // NULL columns, no foreign keys, one uuid index.
        final HashMap<String, TableInfo.Column> _columnsarmors_proficiencies = new HashMap<String, TableInfo.Column>(5);
        _columnsarmors_proficiencies.put("armor_proficiency_uuid", new TableInfo.Column("armor_proficiency_uuid", "TEXT", true, 1));
        _columnsarmors_proficiencies.put("armor_proficiency_language", new TableInfo.Column("armor_proficiency_language", "TEXT", true, 0));
        _columnsarmors_proficiencies.put("armor_proficiency_customized", new TableInfo.Column("armor_proficiency_customized", "INTEGER", true, 0));
        _columnsarmors_proficiencies.put("armor_proficiency_name", new TableInfo.Column("armor_proficiency_name", "TEXT", true, 0));
        _columnsarmors_proficiencies.put("armor_proficiency_ready", new TableInfo.Column("armor_proficiency_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysarmors_proficiencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesarmors_proficiencies = new HashSet<TableInfo.Index>(1);
        _indicesarmors_proficiencies.add(new TableInfo.Index("index_armors_proficiencies_armor_proficiency_uuid", false, Arrays.asList("armor_proficiency_uuid")));
        final TableInfo _infoarmors_proficiencies = new TableInfo("armors_proficiencies", _columnsarmors_proficiencies, _foreignKeysarmors_proficiencies, _indicesarmors_proficiencies);
        final TableInfo _existingarmors_proficiencies = TableInfo.read(_db, "armors_proficiencies");
        if (! _infoarmors_proficiencies.equals(_existingarmors_proficiencies)) {
          throw new IllegalStateException("Migration didn't properly handle armors_proficiencies(site.com.br.rpg.models.ArmorProficiency).\n"
                  + " Expected:\n" + _infoarmors_proficiencies + "\n"
                  + " Found:\n" + _existingarmors_proficiencies);
        }
        // Expects CASCADE from characteres and from armors_proficiencies, with three single-column
        // indices covering the uuid and both links.
        final HashMap<String, TableInfo.Column> _columnscharacteres_armors_proficiencies = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_armors_proficiencies.put("character_armor_proficiency_uuid", new TableInfo.Column("character_armor_proficiency_uuid", "TEXT", true, 1));
        _columnscharacteres_armors_proficiencies.put("character_armor_proficiency_character", new TableInfo.Column("character_armor_proficiency_character", "TEXT", false, 0));
        _columnscharacteres_armors_proficiencies.put("character_armor_proficiency_armor_proficiency", new TableInfo.Column("character_armor_proficiency_armor_proficiency", "TEXT", false, 0));
        _columnscharacteres_armors_proficiencies.put("character_armor_proficiency_information", new TableInfo.Column("character_armor_proficiency_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_armors_proficiencies = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_armors_proficiencies.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_armor_proficiency_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_armors_proficiencies.add(new TableInfo.ForeignKey("armors_proficiencies", "CASCADE", "NO ACTION",Arrays.asList("character_armor_proficiency_armor_proficiency"),Arrays.asList("armor_proficiency_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_armors_proficiencies = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_armors_proficiencies.add(new TableInfo.Index("index_characteres_armors_proficiencies_character_armor_proficiency_uuid", false, Arrays.asList("character_armor_proficiency_uuid")));
        _indicescharacteres_armors_proficiencies.add(new TableInfo.Index("index_characteres_armors_proficiencies_character_armor_proficiency_character", false, Arrays.asList("character_armor_proficiency_character")));
        _indicescharacteres_armors_proficiencies.add(new TableInfo.Index("index_characteres_armors_proficiencies_character_armor_proficiency_armor_proficiency", false, Arrays.asList("character_armor_proficiency_armor_proficiency")));
        final TableInfo _infocharacteres_armors_proficiencies = new TableInfo("characteres_armors_proficiencies", _columnscharacteres_armors_proficiencies, _foreignKeyscharacteres_armors_proficiencies, _indicescharacteres_armors_proficiencies);
        final TableInfo _existingcharacteres_armors_proficiencies = TableInfo.read(_db, "characteres_armors_proficiencies");
        if (! _infocharacteres_armors_proficiencies.equals(_existingcharacteres_armors_proficiencies)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_armors_proficiencies(site.com.br.rpg.models.CharacterArmorProficiency).\n"
                  + " Expected:\n" + _infocharacteres_armors_proficiencies + "\n"
                  + " Found:\n" + _existingcharacteres_armors_proficiencies);
        }
        // The weapon join table expects the same cascades and indices as the armor one, with every
        // name switched to its weapon form.
        final HashMap<String, TableInfo.Column> _columnscharacteres_weapons_proficiencies = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_weapons_proficiencies.put("character_weapon_proficiency_uuid", new TableInfo.Column("character_weapon_proficiency_uuid", "TEXT", true, 1));
        _columnscharacteres_weapons_proficiencies.put("character_weapon_proficiency_character", new TableInfo.Column("character_weapon_proficiency_character", "TEXT", false, 0));
        _columnscharacteres_weapons_proficiencies.put("character_weapon_proficiency_weapon_proficiency", new TableInfo.Column("character_weapon_proficiency_weapon_proficiency", "TEXT", false, 0));
        _columnscharacteres_weapons_proficiencies.put("character_weapon_proficiency_information", new TableInfo.Column("character_weapon_proficiency_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_weapons_proficiencies = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_weapons_proficiencies.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_weapon_proficiency_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_weapons_proficiencies.add(new TableInfo.ForeignKey("weapons_proficiencies", "CASCADE", "NO ACTION",Arrays.asList("character_weapon_proficiency_weapon_proficiency"),Arrays.asList("weapon_proficiency_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_weapons_proficiencies = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_weapons_proficiencies.add(new TableInfo.Index("index_characteres_weapons_proficiencies_character_weapon_proficiency_uuid", false, Arrays.asList("character_weapon_proficiency_uuid")));
        _indicescharacteres_weapons_proficiencies.add(new TableInfo.Index("index_characteres_weapons_proficiencies_character_weapon_proficiency_character", false, Arrays.asList("character_weapon_proficiency_character")));
        _indicescharacteres_weapons_proficiencies.add(new TableInfo.Index("index_characteres_weapons_proficiencies_character_weapon_proficiency_weapon_proficiency", false, Arrays.asList("character_weapon_proficiency_weapon_proficiency")));
        final TableInfo _infocharacteres_weapons_proficiencies = new TableInfo("characteres_weapons_proficiencies", _columnscharacteres_weapons_proficiencies, _foreignKeyscharacteres_weapons_proficiencies, _indicescharacteres_weapons_proficiencies);
        final TableInfo _existingcharacteres_weapons_proficiencies = TableInfo.read(_db, "characteres_weapons_proficiencies");
        if (! _infocharacteres_weapons_proficiencies.equals(_existingcharacteres_weapons_proficiencies)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_weapons_proficiencies(site.com.br.rpg.models.CharacterWeaponProficiency).\n"
                  + " Expected:\n" + _infocharacteres_weapons_proficiencies + "\n"
                  + " Found:\n" + _existingcharacteres_weapons_proficiencies);
        }
        // tools_proficiencies expects the same shape as the other two proficiency catalogs, under
        // its own column and index names.
        final HashMap<String, TableInfo.Column> _columnstools_proficiencies = new HashMap<String, TableInfo.Column>(5);
        _columnstools_proficiencies.put("tool_proficiency_uuid", new TableInfo.Column("tool_proficiency_uuid", "TEXT", true, 1));
        _columnstools_proficiencies.put("tool_proficiency_language", new TableInfo.Column("tool_proficiency_language", "TEXT", true, 0));
        _columnstools_proficiencies.put("tool_proficiency_customized", new TableInfo.Column("tool_proficiency_customized", "INTEGER", true, 0));
        _columnstools_proficiencies.put("tool_proficiency_name", new TableInfo.Column("tool_proficiency_name", "TEXT", true, 0));
        _columnstools_proficiencies.put("tool_proficiency_ready", new TableInfo.Column("tool_proficiency_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeystools_proficiencies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicestools_proficiencies = new HashSet<TableInfo.Index>(1);
        _indicestools_proficiencies.add(new TableInfo.Index("index_tools_proficiencies_tool_proficiency_uuid", false, Arrays.asList("tool_proficiency_uuid")));
        final TableInfo _infotools_proficiencies = new TableInfo("tools_proficiencies", _columnstools_proficiencies, _foreignKeystools_proficiencies, _indicestools_proficiencies);
        final TableInfo _existingtools_proficiencies = TableInfo.read(_db, "tools_proficiencies");
        if (! _infotools_proficiencies.equals(_existingtools_proficiencies)) {
          throw new IllegalStateException("Migration didn't properly handle tools_proficiencies(site.com.br.rpg.models.ToolProficiency).\n"
                  + " Expected:\n" + _infotools_proficiencies + "\n"
                  + " Found:\n" + _existingtools_proficiencies);
        }
        // The information column is expected under the name
        // weapon_proficiency_character_information, as in the CREATE statement. Renaming it to
        // match the table's other columns would fail here unless this map were changed too.
        final HashMap<String, TableInfo.Column> _columnscharacteres_tools_proficiencies = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_tools_proficiencies.put("character_tool_proficiency_uuid", new TableInfo.Column("character_tool_proficiency_uuid", "TEXT", true, 1));
        _columnscharacteres_tools_proficiencies.put("character_tool_proficiency_character", new TableInfo.Column("character_tool_proficiency_character", "TEXT", false, 0));
        _columnscharacteres_tools_proficiencies.put("character_tool_proficiency_tool_proficiency", new TableInfo.Column("character_tool_proficiency_tool_proficiency", "TEXT", false, 0));
        _columnscharacteres_tools_proficiencies.put("weapon_proficiency_character_information", new TableInfo.Column("weapon_proficiency_character_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_tools_proficiencies = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_tools_proficiencies.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_tool_proficiency_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_tools_proficiencies.add(new TableInfo.ForeignKey("tools_proficiencies", "CASCADE", "NO ACTION",Arrays.asList("character_tool_proficiency_tool_proficiency"),Arrays.asList("tool_proficiency_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_tools_proficiencies = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_tools_proficiencies.add(new TableInfo.Index("index_characteres_tools_proficiencies_character_tool_proficiency_uuid", false, Arrays.asList("character_tool_proficiency_uuid")));
        _indicescharacteres_tools_proficiencies.add(new TableInfo.Index("index_characteres_tools_proficiencies_character_tool_proficiency_character", false, Arrays.asList("character_tool_proficiency_character")));
        _indicescharacteres_tools_proficiencies.add(new TableInfo.Index("index_characteres_tools_proficiencies_character_tool_proficiency_tool_proficiency", false, Arrays.asList("character_tool_proficiency_tool_proficiency")));
        final TableInfo _infocharacteres_tools_proficiencies = new TableInfo("characteres_tools_proficiencies", _columnscharacteres_tools_proficiencies, _foreignKeyscharacteres_tools_proficiencies, _indicescharacteres_tools_proficiencies);
        final TableInfo _existingcharacteres_tools_proficiencies = TableInfo.read(_db, "characteres_tools_proficiencies");
        if (! _infocharacteres_tools_proficiencies.equals(_existingcharacteres_tools_proficiencies)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_tools_proficiencies(site.com.br.rpg.models.CharacterToolProficiency).\n"
                  + " Expected:\n" + _infocharacteres_tools_proficiencies + "\n"
                  + " Found:\n" + _existingcharacteres_tools_proficiencies);
        }
        // race_speed and race_height expect REAL affinity, race_sub_race INTEGER. Storing the
        // first two as INTEGER in a rebuilt table would fail this comparison.
        final HashMap<String, TableInfo.Column> _columnsraces = new HashMap<String, TableInfo.Column>(9);
        _columnsraces.put("race_uuid", new TableInfo.Column("race_uuid", "TEXT", true, 1));
        _columnsraces.put("race_language", new TableInfo.Column("race_language", "TEXT", true, 0));
        _columnsraces.put("race_name", new TableInfo.Column("race_name", "TEXT", true, 0));
        _columnsraces.put("race_description", new TableInfo.Column("race_description", "TEXT", true, 0));
        _columnsraces.put("race_customized", new TableInfo.Column("race_customized", "INTEGER", true, 0));
        _columnsraces.put("race_sub_race", new TableInfo.Column("race_sub_race", "INTEGER", true, 0));
        _columnsraces.put("race_speed", new TableInfo.Column("race_speed", "REAL", true, 0));
        _columnsraces.put("race_height", new TableInfo.Column("race_height", "REAL", true, 0));
        _columnsraces.put("race_ready", new TableInfo.Column("race_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysraces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesraces = new HashSet<TableInfo.Index>(1);
        _indicesraces.add(new TableInfo.Index("index_races_race_uuid", false, Arrays.asList("race_uuid")));
        final TableInfo _inforaces = new TableInfo("races", _columnsraces, _foreignKeysraces, _indicesraces);
        final TableInfo _existingraces = TableInfo.read(_db, "races");
        if (! _inforaces.equals(_existingraces)) {
          throw new IllegalStateException("Migration didn't properly handle races(site.com.br.rpg.models.Race).\n"
                  + " Expected:\n" + _inforaces + "\n"
                  + " Found:\n" + _existingraces);
        }
        // feats expects six NOT NULL columns, no foreign keys and one uuid index.
        final HashMap<String, TableInfo.Column> _columnsfeats = new HashMap<String, TableInfo.Column>(6);
        _columnsfeats.put("feat_uuid", new TableInfo.Column("feat_uuid", "TEXT", true, 1));
        _columnsfeats.put("feat_language", new TableInfo.Column("feat_language", "TEXT", true, 0));
        _columnsfeats.put("feat_customized", new TableInfo.Column("feat_customized", "INTEGER", true, 0));
        _columnsfeats.put("feat_description", new TableInfo.Column("feat_description", "TEXT", true, 0));
        _columnsfeats.put("feat_name", new TableInfo.Column("feat_name", "TEXT", true, 0));
        _columnsfeats.put("feat_ready", new TableInfo.Column("feat_ready", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysfeats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesfeats = new HashSet<TableInfo.Index>(1);
        _indicesfeats.add(new TableInfo.Index("index_feats_feat_uuid", false, Arrays.asList("feat_uuid")));
        final TableInfo _infofeats = new TableInfo("feats", _columnsfeats, _foreignKeysfeats, _indicesfeats);
        final TableInfo _existingfeats = TableInfo.read(_db, "feats");
        if (! _infofeats.equals(_existingfeats)) {
          throw new IllegalStateException("Migration didn't properly handle feats(site.com.br.rpg.models.Feat).\n"
                  + " Expected:\n" + _infofeats + "\n"
                  + " Found:\n" + _existingfeats);
        }
        // characteres_feats expects cascades from characteres and feats and the usual three
        // single-column indices.
        final HashMap<String, TableInfo.Column> _columnscharacteres_feats = new HashMap<String, TableInfo.Column>(4);
        _columnscharacteres_feats.put("character_feat_uuid", new TableInfo.Column("character_feat_uuid", "TEXT", true, 1));
        _columnscharacteres_feats.put("character_feat_character", new TableInfo.Column("character_feat_character", "TEXT", false, 0));
        _columnscharacteres_feats.put("character_feat_feat", new TableInfo.Column("character_feat_feat", "TEXT", false, 0));
        _columnscharacteres_feats.put("character_feat_information", new TableInfo.Column("character_feat_information", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscharacteres_feats = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeyscharacteres_feats.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("character_feat_character"),Arrays.asList("character_uuid")));
        _foreignKeyscharacteres_feats.add(new TableInfo.ForeignKey("feats", "CASCADE", "NO ACTION",Arrays.asList("character_feat_feat"),Arrays.asList("feat_uuid")));
        final HashSet<TableInfo.Index> _indicescharacteres_feats = new HashSet<TableInfo.Index>(3);
        _indicescharacteres_feats.add(new TableInfo.Index("index_characteres_feats_character_feat_uuid", false, Arrays.asList("character_feat_uuid")));
        _indicescharacteres_feats.add(new TableInfo.Index("index_characteres_feats_character_feat_character", false, Arrays.asList("character_feat_character")));
        _indicescharacteres_feats.add(new TableInfo.Index("index_characteres_feats_character_feat_feat", false, Arrays.asList("character_feat_feat")));
        final TableInfo _infocharacteres_feats = new TableInfo("characteres_feats", _columnscharacteres_feats, _foreignKeyscharacteres_feats, _indicescharacteres_feats);
        final TableInfo _existingcharacteres_feats = TableInfo.read(_db, "characteres_feats");
        if (! _infocharacteres_feats.equals(_existingcharacteres_feats)) {
          throw new IllegalStateException("Migration didn't properly handle characteres_feats(site.com.br.rpg.models.CharacterFeat).\n"
                  + " Expected:\n" + _infocharacteres_feats + "\n"
                  + " Found:\n" + _existingcharacteres_feats);
        }
        // alignments expects five columns, one index and no foreign keys. Unlike most catalog
        // tables it has no _ready column, so a migration copied from another catalog would add an
        // unexpected column.
        final HashMap<String, TableInfo.Column> _columnsalignments = new HashMap<String, TableInfo.Column>(5);
        _columnsalignments.put("alignment_uuid", new TableInfo.Column("alignment_uuid", "TEXT", true, 1));
        _columnsalignments.put("alignment_language", new TableInfo.Column("alignment_language", "TEXT", true, 0));
        _columnsalignments.put("alignment_name", new TableInfo.Column("alignment_name", "TEXT", true, 0));
        _columnsalignments.put("alignment_description", new TableInfo.Column("alignment_description", "TEXT", true, 0));
        _columnsalignments.put("alignment_customized", new TableInfo.Column("alignment_customized", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysalignments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesalignments = new HashSet<TableInfo.Index>(1);
        _indicesalignments.add(new TableInfo.Index("index_alignments_alignment_uuid", false, Arrays.asList("alignment_uuid")));
        final TableInfo _infoalignments = new TableInfo("alignments", _columnsalignments, _foreignKeysalignments, _indicesalignments);
        final TableInfo _existingalignments = TableInfo.read(_db, "alignments");
        if (! _infoalignments.equals(_existingalignments)) {
          throw new IllegalStateException("Migration didn't properly handle alignments(site.com.br.rpg.models.Alignment).\n"
                  + " Expected:\n" + _infoalignments + "\n"
                  + " Found:\n" + _existingalignments);
        }
        // deaths_saves expects two NOT NULL integer columns besides the key and a cascade from
        // characteres through the nullable character column.
        final HashMap<String, TableInfo.Column> _columnsdeaths_saves = new HashMap<String, TableInfo.Column>(4);
        _columnsdeaths_saves.put("death_save_uuid", new TableInfo.Column("death_save_uuid", "TEXT", true, 1));
        _columnsdeaths_saves.put("death_save_type", new TableInfo.Column("death_save_type", "INTEGER", true, 0));
        _columnsdeaths_saves.put("death_save_test", new TableInfo.Column("death_save_test", "INTEGER", true, 0));
        _columnsdeaths_saves.put("death_save_character", new TableInfo.Column("death_save_character", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysdeaths_saves = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysdeaths_saves.add(new TableInfo.ForeignKey("characteres", "CASCADE", "NO ACTION",Arrays.asList("death_save_character"),Arrays.asList("character_uuid")));
        final HashSet<TableInfo.Index> _indicesdeaths_saves = new HashSet<TableInfo.Index>(2);
        _indicesdeaths_saves.add(new TableInfo.Index("index_deaths_saves_death_save_uuid", false, Arrays.asList("death_save_uuid")));
        _indicesdeaths_saves.add(new TableInfo.Index("index_deaths_saves_death_save_character", false, Arrays.asList("death_save_character")));
        final TableInfo _infodeaths_saves = new TableInfo("deaths_saves", _columnsdeaths_saves, _foreignKeysdeaths_saves, _indicesdeaths_saves);
        final TableInfo _existingdeaths_saves = TableInfo.read(_db, "deaths_saves");
        if (! _infodeaths_saves.equals(_existingdeaths_saves)) {
          throw new IllegalStateException("Migration didn't properly handle deaths_saves(site.com.br.rpg.models.DeathSave).\n"
                  + " Expected:\n" + _infodeaths_saves + "\n"
                  + " Found:\n" + _existingdeaths_saves);
        }
        // Expects four indices and no foreign keys. share_character_character_uuid stays an
        // unlinked NOT NULL text column, so shared entries are not removed when the characteres
        // row goes.
        final HashMap<String, TableInfo.Column> _columnsshare_characteres = new HashMap<String, TableInfo.Column>(13);
        _columnsshare_characteres.put("share_character_uuid", new TableInfo.Column("share_character_uuid", "TEXT", true, 1));
        _columnsshare_characteres.put("share_character_character_uuid", new TableInfo.Column("share_character_character_uuid", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_character_name", new TableInfo.Column("share_character_character_name", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_character_race", new TableInfo.Column("share_character_character_race", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_character_class_level", new TableInfo.Column("share_character_character_class_level", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_character_photo", new TableInfo.Column("share_character_character_photo", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_shared_id", new TableInfo.Column("share_character_shared_id", "INTEGER", true, 0));
        _columnsshare_characteres.put("share_character_shared_name", new TableInfo.Column("share_character_shared_name", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_shared_photo", new TableInfo.Column("share_character_shared_photo", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_user_id", new TableInfo.Column("share_character_user_id", "INTEGER", true, 0));
        _columnsshare_characteres.put("share_character_user_name", new TableInfo.Column("share_character_user_name", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_user_photo", new TableInfo.Column("share_character_user_photo", "TEXT", true, 0));
        _columnsshare_characteres.put("share_character_request_status", new TableInfo.Column("share_character_request_status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysshare_characteres = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesshare_characteres = new HashSet<TableInfo.Index>(4);
        _indicesshare_characteres.add(new TableInfo.Index("index_share_characteres_share_character_uuid", false, Arrays.asList("share_character_uuid")));
        _indicesshare_characteres.add(new TableInfo.Index("index_share_characteres_share_character_character_uuid", false, Arrays.asList("share_character_character_uuid")));
        _indicesshare_characteres.add(new TableInfo.Index("index_share_characteres_share_character_shared_id", false, Arrays.asList("share_character_shared_id")));
        _indicesshare_characteres.add(new TableInfo.Index("index_share_characteres_share_character_user_id", false, Arrays.asList("share_character_user_id")));
        final TableInfo _infoshare_characteres = new TableInfo("share_characteres", _columnsshare_characteres, _foreignKeysshare_characteres, _indicesshare_characteres);
        final TableInfo _existingshare_characteres = TableInfo.read(_db, "share_characteres");
        if (! _infoshare_characteres.equals(_existingshare_characteres)) {
          throw new IllegalStateException("Migration didn't properly handle share_characteres(site.com.br.rpg.models.ShareCharacter).\n"
                  + " Expected:\n" + _infoshare_characteres + "\n"
                  + " Found:\n" + _existingshare_characteres);
        }
        // The last table checked. If all 34 match, the method returns and the open goes on to
        // record the schema identity.
        final HashMap<String, TableInfo.Column> _columnsdices_roll = new HashMap<String, TableInfo.Column>(3);
        _columnsdices_roll.put("dice_roll_uuid", new TableInfo.Column("dice_roll_uuid", "TEXT", true, 1));
        _columnsdices_roll.put("dice_roll_modifier", new TableInfo.Column("dice_roll_modifier", "INTEGER", true, 0));
        _columnsdices_roll.put("dice_roll_title", new TableInfo.Column("dice_roll_title", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysdices_roll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesdices_roll = new HashSet<TableInfo.Index>(1);
        _indicesdices_roll.add(new TableInfo.Index("index_dices_roll_dice_roll_uuid", false, Arrays.asList("dice_roll_uuid")));
        final TableInfo _infodices_roll = new TableInfo("dices_roll", _columnsdices_roll, _foreignKeysdices_roll, _indicesdices_roll);
        final TableInfo _existingdices_roll = TableInfo.read(_db, "dices_roll");
        if (! _infodices_roll.equals(_existingdices_roll)) {
          throw new IllegalStateException("Migration didn't properly handle dices_roll(site.com.br.rpg.models.DiceRoll).\n"
                  + " Expected:\n" + _infodices_roll + "\n"
                  + " Found:\n" + _existingdices_roll);
        }
      }
    }, "273ed4b8dd56ee22fea851d30e74b20f", "f441e0eec548462f4149c507eb0fe279");
    // Pairs the database name from the builder with the RoomOpenHelper callback. A null name in
    // the configuration gives an in-memory database under Android's SQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the builder, so the SQLite implementation can be swapped without
    // touching this class. The schema hooks above only run once this helper opens a connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches the same 34 tables created above. A table added to createAllTables but not
   * to this list would never report its changes to observers registered with the tracker.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names must match the SQL table names exactly as written, including spellings such as speechs
    // and characteres, since the tracker works from these strings rather than from the entity
    // classes.
    return new InvalidationTracker(this, "abilities","classes_features","characteres_classes_features","races_features","characteres_races_features","classes","classes_spells","characteres_classes","dices","equipments","characteres_equipments","speechs","characteres_speechs","spells","characteres_spells","spells_levels","notes","characteres_others_features","folders_notes","skills","characteres","weapons_proficiencies","armors_proficiencies","characteres_armors_proficiencies","characteres_weapons_proficiencies","tools_proficiencies","characteres_tools_proficiencies","races","feats","characteres_feats","alignments","deaths_saves","share_characteres","dices_roll");
  }

  /**
   * Empties every table of the schema in one transaction; the tables themselves stay. Foreign keys
   * are deferred (or switched off before API 21) so the order of the deletes does not matter.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because deleting every row and vacuuming can take long.
    super.assertNotMainThread();
    // Gets the writable connection, which opens the file, and runs any create or migration, if no
    // connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Decided once, so that the finally block undoes exactly the setting that the try block
    // changed.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Begins through the base class rather than on _db directly, matching the
      // super.endTransaction in the finally block.
      super.beginTransaction();
      // defer_foreign_keys resets itself when the transaction ends, so it is set after
      // beginTransaction and needs no undo.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // On the deferred path, cascade actions still fire while constraint checks wait until
      // commit. Deleting abilities here, for example, already removes the skills tied to them. By
      // commit time every table in the list is empty, so no deferred check can fail.
      _db.execSQL("DELETE FROM `abilities`");
      _db.execSQL("DELETE FROM `classes_features`");
      _db.execSQL("DELETE FROM `characteres_classes_features`");
      _db.execSQL("DELETE FROM `races_features`");
      _db.execSQL("DELETE FROM `characteres_races_features`");
      _db.execSQL("DELETE FROM `classes`");
      _db.execSQL("DELETE FROM `classes_spells`");
      _db.execSQL("DELETE FROM `characteres_classes`");
      _db.execSQL("DELETE FROM `dices`");
      _db.execSQL("DELETE FROM `equipments`");
      _db.execSQL("DELETE FROM `characteres_equipments`");
      _db.execSQL("DELETE FROM `speechs`");
      _db.execSQL("DELETE FROM `characteres_speechs`");
      _db.execSQL("DELETE FROM `spells`");
      _db.execSQL("DELETE FROM `characteres_spells`");
      _db.execSQL("DELETE FROM `spells_levels`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `characteres_others_features`");
      _db.execSQL("DELETE FROM `folders_notes`");
      _db.execSQL("DELETE FROM `skills`");
      // Most children of characteres are already empty by this point, but the order only changes
      // how much cascading work SQLite does, not the final empty state.
      _db.execSQL("DELETE FROM `characteres`");
      _db.execSQL("DELETE FROM `weapons_proficiencies`");
      _db.execSQL("DELETE FROM `armors_proficiencies`");
      _db.execSQL("DELETE FROM `characteres_armors_proficiencies`");
      _db.execSQL("DELETE FROM `characteres_weapons_proficiencies`");
      _db.execSQL("DELETE FROM `tools_proficiencies`");
      _db.execSQL("DELETE FROM `characteres_tools_proficiencies`");
      _db.execSQL("DELETE FROM `races`");
      _db.execSQL("DELETE FROM `feats`");
      _db.execSQL("DELETE FROM `characteres_feats`");
      _db.execSQL("DELETE FROM `alignments`");
      _db.execSQL("DELETE FROM `deaths_saves`");
      _db.execSQL("DELETE FROM `share_characteres`");
      // The last delete. A table not in this list would keep its rows, and room_master_table is
      // not in it, so the schema identity survives a clear.
      _db.execSQL("DELETE FROM `dices_roll`");
      // Reached only if every DELETE succeeded. An exception skips it, and endTransaction then
      // rolls all the deletes back together.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure. Without setTransactionSuccessful the whole transaction is
      // rolled back, leaving every table as it was.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. It is skipped when the caller already held an outer
      // transaction that beginTransaction joined, and the file then keeps its freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the WeaponProficiencyDaoImpl on the first call and returns that same instance
   * afterwards. Trace: threads A and B both see null at the unlocked check; A takes the lock and
   * builds; B enters next, finds the field set and returns A's object. Only one DAO of this kind
   * is ever created.
   */
  @Override
  public WeaponProficiencyDao getWeaponProficiencyDao() {
    // Fast path: once the field is set, every later call returns here without taking the lock.
    if (_weaponProficiencyDao != null) {
      return _weaponProficiencyDao;
    } else {
      // Locks on the database object itself, the same monitor every other DAO getter here uses.
      // First-time builds of different DAOs therefore wait for each other, and so does any other
      // code that synchronizes on this database.
      synchronized(this) {
        // Re-check under the lock: a thread that waited while another one built the DAO finds the
        // field set and reuses that object instead of building a second one.
        if(_weaponProficiencyDao == null) {
          // Constructed with this database. Because the field is volatile, a thread that later
          // reads it as non-null at the unlocked check also sees the object fully constructed.
          _weaponProficiencyDao = new WeaponProficiencyDaoImpl(this);
        }
        return _weaponProficiencyDao;
      }
    }
  }

  /**
   * Returns the shared ArmorProficiencyDaoImpl, built once under the database lock. In the schema,
   * armors_proficiencies is the parent of characteres_armors_proficiencies, so deleting one of its
   * rows also removes every character link to it.
   */
  @Override
  public ArmorProficiencyDao getArmorProficiencyDao() {
    if (_armorProficiencyDao != null) {
      return _armorProficiencyDao;
    } else {
      synchronized(this) {
        if(_armorProficiencyDao == null) {
          _armorProficiencyDao = new ArmorProficiencyDaoImpl(this);
        }
        return _armorProficiencyDao;
      }
    }
  }

  /**
   * Builds CharacterArmorProficiencyDao2 on first use and then returns that one object. Rows in
   * characteres_armors_proficiencies depend on two parents and are removed when either the
   * character or the armor proficiency is deleted.
   */
  @Override
  public CharacterArmorProficiencyDao getCharacterArmorProficiencyDao() {
    if (_characterArmorProficiencyDao != null) {
      return _characterArmorProficiencyDao;
    } else {
      synchronized(this) {
        if(_characterArmorProficiencyDao == null) {
          _characterArmorProficiencyDao = new CharacterArmorProficiencyDao2(this);
        }
        return _characterArmorProficiencyDao;
      }
    }
  }

  /**
   * Lazily creates the CharacterWeaponProficiencyDaoImpl. Rows of
   * characteres_weapons_proficiencies need non-empty information text, since that column is NOT
   * NULL, while both link columns accept NULL.
   */
  @Override
  public CharacterWeaponProficiencyDao getCharacterWeaponProficiencyDao() {
    if (_characterWeaponProficiencyDao != null) {
      return _characterWeaponProficiencyDao;
    } else {
      synchronized(this) {
        if(_characterWeaponProficiencyDao == null) {
          _characterWeaponProficiencyDao = new CharacterWeaponProficiencyDaoImpl(this);
        }
        return _characterWeaponProficiencyDao;
      }
    }
  }

  /**
   * Returns the cached ToolProficiencyDao2, created on first request. tools_proficiencies is the
   * parent of characteres_tools_proficiencies, whose rows disappear when their tool proficiency is
   * deleted.
   */
  @Override
  public ToolProficiencyDao getToolProficiencyDao() {
    if (_toolProficiencyDao != null) {
      return _toolProficiencyDao;
    } else {
      synchronized(this) {
        if(_toolProficiencyDao == null) {
          _toolProficiencyDao = new ToolProficiencyDao2(this);
        }
        return _toolProficiencyDao;
      }
    }
  }

  /**
   * Creates CharacterToolProficiencyDaoImpl once. Its table's text column is named
   * weapon_proficiency_character_information, and statements against
   * characteres_tools_proficiencies must use that name.
   */
  @Override
  public CharacterToolProficiencyDao getCharacterToolProficiencyDao() {
    if (_characterToolProficiencyDao != null) {
      return _characterToolProficiencyDao;
    } else {
      synchronized(this) {
        if(_characterToolProficiencyDao == null) {
          _characterToolProficiencyDao = new CharacterToolProficiencyDaoImpl(this);
        }
        return _characterToolProficiencyDao;
      }
    }
  }

  /**
   * Gives back one RaceDao2 for the life of this database object. Deleting a races row never
   * deletes characters or race features; foreign keys set their race columns to NULL instead.
   */
  @Override
  public RaceDao getRaceDao() {
    if (_raceDao != null) {
      return _raceDao;
    } else {
      synchronized(this) {
        if(_raceDao == null) {
          _raceDao = new RaceDao2(this);
        }
        return _raceDao;
      }
    }
  }

  /**
   * Builds FeatDaoImpl on first use. Deleting a feats row cascades into characteres_feats, so
   * every character link to that feat goes with it.
   */
  @Override
  public FeatDao getFeatDao() {
    if (_featDao != null) {
      return _featDao;
    } else {
      synchronized(this) {
        if(_featDao == null) {
          _featDao = new FeatDaoImpl(this);
        }
        return _featDao;
      }
    }
  }

  /**
   * Returns the single CharacterFeatDao2. characteres_feats rows go with either their character or
   * their feat, and their information column is NOT NULL text.
   */
  @Override
  public CharacterFeatDao getCharacterFeatDao() {
    if (_characterFeatDao != null) {
      return _characterFeatDao;
    } else {
      synchronized(this) {
        if(_characterFeatDao == null) {
          _characterFeatDao = new CharacterFeatDao2(this);
        }
        return _characterFeatDao;
      }
    }
  }

  /**
   * Creates AlignmentDaoImpl once and caches it. Removing an alignment keeps the characters that
   * had it and sets their character_alignment to NULL.
   */
  @Override
  public AlignmentDao getAlignmentDao() {
    if (_alignmentDao != null) {
      return _alignmentDao;
    } else {
      synchronized(this) {
        if(_alignmentDao == null) {
          _alignmentDao = new AlignmentDaoImpl(this);
        }
        return _alignmentDao;
      }
    }
  }

  /**
   * Returns the cached DeathSaveDaoImpl. deaths_saves rows have no parent other than characteres
   * and are removed when their character is deleted.
   */
  @Override
  public DeathSaveDao getDeathSaveDao() {
    if (_deathSaveDao != null) {
      return _deathSaveDao;
    } else {
      synchronized(this) {
        if(_deathSaveDao == null) {
          _deathSaveDao = new DeathSaveDaoImpl(this);
        }
        return _deathSaveDao;
      }
    }
  }

  /**
   * Builds ShareCharacterDao_Impl lazily. share_characteres has no foreign keys, so rows there are
   * never removed or changed by deletions in any other table.
   */
  @Override
  public ShareCharacterDao getShareCharacterDao() {
    if (_shareCharacterDao != null) {
      return _shareCharacterDao;
    } else {
      synchronized(this) {
        if(_shareCharacterDao == null) {
          _shareCharacterDao = new ShareCharacterDao_Impl(this);
        }
        return _shareCharacterDao;
      }
    }
  }

  /**
   * Returns the one DiceRollDaoImpl. dices refers to dices_roll only by value, so deleting a roll
   * through any path leaves the dice that named it in place.
   */
  @Override
  public DiceRollDao getDiceRollDao() {
    if (_diceRollDao != null) {
      return _diceRollDao;
    } else {
      synchronized(this) {
        if(_diceRollDao == null) {
          _diceRollDao = new DiceRollDaoImpl(this);
        }
        return _diceRollDao;
      }
    }
  }

  /**
   * Creates AbilityDaoImpl on first request. Deleting an abilities row cascades to the skills that
   * point at it through skill_ability.
   */
  @Override
  public AbilityDao getAbilityDao() {
    if (_abilityDao != null) {
      return _abilityDao;
    } else {
      synchronized(this) {
        if(_abilityDao == null) {
          _abilityDao = new AbilityDaoImpl(this);
        }
        return _abilityDao;
      }
    }
  }

  /**
   * Builds ClassFeatureDaoImpl once. Deleting a classes_features row cascades into
   * characteres_classes_features, while deleting its class only sets class_feature_classe to NULL.
   */
  @Override
  public ClassFeatureDao getClassFeatureDao() {
    if (_classFeatureDao != null) {
      return _classFeatureDao;
    } else {
      synchronized(this) {
        if(_classFeatureDao == null) {
          _classFeatureDao = new ClassFeatureDaoImpl(this);
        }
        return _classFeatureDao;
      }
    }
  }

  /**
   * Returns the cached CharacterClassFeatureDaoImpl. Its rows depend on a character and a class
   * feature, and deleting either removes them.
   */
  @Override
  public CharacterClassFeatureDao getCharacterClassFeatureDao() {
    if (_characterClassFeatureDao != null) {
      return _characterClassFeatureDao;
    } else {
      synchronized(this) {
        if(_characterClassFeatureDao == null) {
          _characterClassFeatureDao = new CharacterClassFeatureDaoImpl(this);
        }
        return _characterClassFeatureDao;
      }
    }
  }

  /**
   * Creates RaceFeatureDaoImpl lazily. race_feature_race is nullable and becomes NULL when its
   * race is deleted, so features may exist with no race.
   */
  @Override
  public RaceFeatureDao getRaceFeatureDao() {
    if (_raceFeatureDao != null) {
      return _raceFeatureDao;
    } else {
      synchronized(this) {
        if(_raceFeatureDao == null) {
          _raceFeatureDao = new RaceFeatureDaoImpl(this);
        }
        return _raceFeatureDao;
      }
    }
  }

  /**
   * Returns the single CharacterRaceFeatureDao2. Its rows cascade from characteres and
   * races_features but not from races.
   */
  @Override
  public CharacterRaceFeatureDao getCharacterRaceFeatureDao() {
    if (_characterRaceFeatureDao != null) {
      return _characterRaceFeatureDao;
    } else {
      synchronized(this) {
        if(_characterRaceFeatureDao == null) {
          _characterRaceFeatureDao = new CharacterRaceFeatureDao2(this);
        }
        return _characterRaceFeatureDao;
      }
    }
  }

  /**
   * Builds ClassDaoImpl once and returns it as ClasseDao. Deleting a classes row removes its
   * classes_spells and characteres_classes rows and nulls its features' class column.
   */
  @Override
  public ClasseDao getClasseDao() {
    if (_classeDao != null) {
      return _classeDao;
    } else {
      synchronized(this) {
        if(_classeDao == null) {
          _classeDao = new ClassDaoImpl(this);
        }
        return _classeDao;
      }
    }
  }

  /**
   * Creates ClassSpellDaoImpl on first use. classes_spells rows cascade from both their class and
   * their spell, and class_spell_spell_level must be given on insert.
   */
  @Override
  public ClassSpellDao getClassSpellDao() {
    if (_classSpellDao != null) {
      return _classSpellDao;
    } else {
      synchronized(this) {
        if(_classSpellDao == null) {
          _classSpellDao = new ClassSpellDaoImpl(this);
        }
        return _classSpellDao;
      }
    }
  }

  /**
   * Returns the cached CharacterClassDao_Impl. characteres_classes rows need a NOT NULL level and
   * vanish when the character or the class is deleted.
   */
  @Override
  public CharacterClassDao getCharacterClassDao() {
    if (_characterClassDao != null) {
      return _characterClassDao;
    } else {
      synchronized(this) {
        if(_characterClassDao == null) {
          _characterClassDao = new CharacterClassDao_Impl(this);
        }
        return _characterClassDao;
      }
    }
  }

  /**
   * Builds DiceDaoImpl lazily. dices rows cascade from characteres and equipments but not from
   * dices_roll.
   */
  @Override
  public DiceDao getDiceDao() {
    if (_diceDao != null) {
      return _diceDao;
    } else {
      synchronized(this) {
        if(_diceDao == null) {
          _diceDao = new DiceDaoImpl(this);
        }
        return _diceDao;
      }
    }
  }

  /**
   * Returns the one EquipmentDaoImpl. Deleting an equipments row cascades to both
   * characteres_equipments and dices.
   */
  @Override
  public EquipmentDao getEquipmentDao() {
    if (_equipmentDao != null) {
      return _equipmentDao;
    } else {
      synchronized(this) {
        if(_equipmentDao == null) {
          _equipmentDao = new EquipmentDaoImpl(this);
        }
        return _equipmentDao;
      }
    }
  }

  /**
   * Creates CharacterEquipmentDao2 once. characteres_equipments rows need quantity, proficient,
   * prepared and information values, all NOT NULL.
   */
  @Override
  public CharacterEquipmentDao getCharacterEquipmentDao() {
    if (_characterEquipmentDao != null) {
      return _characterEquipmentDao;
    } else {
      synchronized(this) {
        if(_characterEquipmentDao == null) {
          _characterEquipmentDao = new CharacterEquipmentDao2(this);
        }
        return _characterEquipmentDao;
      }
    }
  }

  /**
   * Builds SpeechDaoImpl on first request. Every speechs column is NOT NULL, and deleting a speech
   * cascades into characteres_speechs.
   */
  @Override
  public SpeechDao getSpeechDao() {
    if (_speechDao != null) {
      return _speechDao;
    } else {
      synchronized(this) {
        if(_speechDao == null) {
          _speechDao = new SpeechDaoImpl(this);
        }
        return _speechDao;
      }
    }
  }

  /**
   * Creates a CharacterSpeechRepository and stores it in a field of type CharacterSpeechDao, so
   * callers only ever see the interface type.
   */
  @Override
  public CharacterSpeechDao getCharacterSpeechDao() {
    if (_characterSpeechDao != null) {
      return _characterSpeechDao;
    } else {
      synchronized(this) {
        if(_characterSpeechDao == null) {
          _characterSpeechDao = new CharacterSpeechRepository(this);
        }
        return _characterSpeechDao;
      }
    }
  }

  /**
   * Returns the cached SpellDao_Impl. Deleting a spells row cascades into both classes_spells and
   * characteres_spells.
   */
  @Override
  public SpellDao getSpellDao() {
    if (_spellDao != null) {
      return _spellDao;
    } else {
      synchronized(this) {
        if(_spellDao == null) {
          _spellDao = new SpellDao_Impl(this);
        }
        return _spellDao;
      }
    }
  }

  /**
   * Builds CharacterSpellDao2 lazily. characteres_spells rows cascade from their character and
   * spell; character_spell_classe has no foreign key.
   */
  @Override
  public CharacterSpellDao getCharacterSpellDao() {
    if (_characterSpellDao != null) {
      return _characterSpellDao;
    } else {
      synchronized(this) {
        if(_characterSpellDao == null) {
          _characterSpellDao = new CharacterSpellDao2(this);
        }
        return _characterSpellDao;
      }
    }
  }

  /**
   * Returns the one SpellLevelDaoImpl. spells_levels rows are tied only to a character and are
   * removed with it.
   */
  @Override
  public SpellLevelDao getSpellLevelDao() {
    if (_spellLevelDao != null) {
      return _spellLevelDao;
    } else {
      synchronized(this) {
        if(_spellLevelDao == null) {
          _spellLevelDao = new SpellLevelDaoImpl(this);
        }
        return _spellLevelDao;
      }
    }
  }

  /**
   * Creates NoteDao2 once. notes rows cascade from folders_notes through note_folder, and
   * note_user_id is not linked to any table here.
   */
  @Override
  public NoteDao getNoteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao2(this);
        }
        return _noteDao;
      }
    }
  }

  /**
   * Returns the cached CharacterOtherFeatureDaoImpl. Its rows reference only a character and are
   * ordered by a NOT NULL sequence column.
   */
  @Override
  public CharacterOtherFeatureDao getCharacterOtherFeatureDao() {
    if (_characterOtherFeatureDao != null) {
      return _characterOtherFeatureDao;
    } else {
      synchronized(this) {
        if(_characterOtherFeatureDao == null) {
          _characterOtherFeatureDao = new CharacterOtherFeatureDaoImpl(this);
        }
        return _characterOtherFeatureDao;
      }
    }
  }

  /**
   * Builds FolderNoteDaoImpl on first use. Deleting a folders_notes row deletes every note in that
   * folder.
   */
  @Override
  public FolderNoteDao getFolderNoteDao() {
    if (_folderNoteDao != null) {
      return _folderNoteDao;
    } else {
      synchronized(this) {
        if(_folderNoteDao == null) {
          _folderNoteDao = new FolderNoteDaoImpl(this);
        }
        return _folderNoteDao;
      }
    }
  }

  /**
   * Returns the single SkillDaoImpl. skills rows are removed when either their character or their
   * ability is deleted.
   */
  @Override
  public SkillDao getSkillDao() {
    if (_skillDao != null) {
      return _skillDao;
    } else {
      synchronized(this) {
        if(_skillDao == null) {
          _skillDao = new SkillDaoImpl(this);
        }
        return _skillDao;
      }
    }
  }

  /**
   * Creates CharacterDaoImpl lazily. Deleting a characteres row cascades through most
   * per-character tables, but not share_characteres, which keeps its own copy of the character
   * uuid.
   */
  @Override
  public CharacterDao getCharacterDao() {
    if (_characterDao != null) {
      return _characterDao;
    } else {
      synchronized(this) {
        if(_characterDao == null) {
          _characterDao = new CharacterDaoImpl(this);
        }
        return _characterDao;
      }
    }
  }
}
