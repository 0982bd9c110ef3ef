/*
 * Stores and queries role-playing characters in the SQLite table characteres through Room, mapping
 * each Character object to 43 columns and back. The constructor builds adapters that pair an SQL
 * template with a bind routine. The write methods run those adapters inside a database
 * transaction, which commits only if the adapter call returns without throwing. findCharacter
 * reads a cursor at once on the calling thread, while the LiveData methods wrap a bound query in a
 * ComputableLiveData that reruns it whenever Room's invalidation tracker reports a write to a
 * watched table. The column order in each INSERT or UPDATE string, the 1-based indexes in its bind
 * method and the column names read from cursors must be changed together whenever a column is
 * added or renamed.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Ability;
import site.com.br.rpg.models.AbilityType;
import site.com.br.rpg.models.AbilityTypeConverters;
import site.com.br.rpg.models.Character;
import site.com.br.rpg.models.virtualobjects.InitiativeVO;

/**
 * Every method works through the single RoomDatabase passed to the constructor. Writes open their
 * own transaction around each operation, and reads acquire a pooled query object that must be
 * released once its last use is over.
 */
public class CharacterDaoImpl implements CharacterDao {

  /**
   * Maps AbilityType to the integer kept in ability_type and back; only findInitiativeLiveData
   * uses it, once to bind the type parameter and once to rebuild the Ability from the joined row.
   */
  private final AbilityTypeConverters converters = new AbilityTypeConverters();

  /**
   * Database handle shared by every adapter, statement and query below; it supplies transactions,
   * cursors and the invalidation tracker that the LiveData queries subscribe to.
   */
  private final RoomDatabase __db;

  /**
   * Batch insert adapter built on INSERT OR IGNORE: a row whose insert would break a uniqueness or
   * key constraint is skipped without error instead of failing the batch; insertAll is its only
   * caller.
   */
  private final EntityInsertionAdapter<Character> __insertionAdapterOfCharacter;

  /**
   * Single-row insert adapter built on INSERT OR ABORT: a conflicting row makes the statement
   * throw, so insert rolls back its transaction and the exception reaches the caller.
   */
  private final EntityInsertionAdapter<Character> __insertionAdapterOfCharacter_1;

  private final EntityDeletionOrUpdateAdapter<Character> __deletionAdapterOfCharacter;

  /**
   * Rewrites every column of the row whose character_uuid matches the entity's uuid; update and
   * updateAll use it and report how many rows it changed.
   */
  private final EntityDeletionOrUpdateAdapter<Character> __updateAdapterOfCharacter;

  /**
   * Compiled DELETE by uuid used by deleteCharacter; it is acquired before binding and released
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Builds one adapter per write operation; each supplies its SQL through createQuery and fills
   * that SQL's placeholders from a Character in bind.
   */
  public CharacterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharacter = new EntityInsertionAdapter<Character>(__db) {
      @Override
      public String createQuery() {
        // The 43 column names and 43 placeholders are positional: bind index 1 fills
        // character_uuid and index 43 fills character_img_allies_organizations, so inserting a
        // column in the middle shifts every later index in bind.
        return "INSERT OR IGNORE INTO `characteres`(`character_uuid`,`character_user_id`,`character_name`,`character_race`,`character_alignment`,`character_experience`,`character_inspiration`,`character_proficiency`,`character_armor_class`,`character_initiative`,`character_speed`,`character_hit_point_total`,`character_hit_point_temporary`,`character_hit_point_current`,`character_total_load`,`character_current_load`,`character_copper_pieces`,`character_silver_pieces`,`character_electro_pieces`,`character_gold_pieces`,`character_platinum_pieces`,`character_age`,`character_height`,`character_weight`,`character_additional_load_carrying`,`character_additional_load_capacity`,`character_load_capacity_multiplier`,`character_eyes`,`character_skin`,`character_hair`,`character_spell_casting`,`character_background`,`character_personality_traits`,`character_ideals`,`character_bonds`,`character_flaws`,`character_allies_organizations`,`character_faction_name`,`character_treasure`,`character_additional_features`,`character_backstory`,`character_img_character`,`character_img_allies_organizations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Character value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // The int getters are widened to long for bindLong, which loses nothing.
        stmt.bindLong(2, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRace() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRace());
        }
        if (value.getAlignment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlignment());
        }
        stmt.bindLong(6, value.getExperience());
        final int _tmp;
        // SQLite has no boolean type, so inspiration is written as 1 for true and 0 for false; the
        // readers below treat any non-zero value as true.
        _tmp = value.getInspiration() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getProficiency());
        stmt.bindLong(9, value.getArmorClass());
        stmt.bindLong(10, value.getInitiative());
        // Speed goes through bindDouble and is read back with getFloat, so it passes through float
        // precision on every round trip; the load, height, weight and capacity values below behave
        // the same way.
        stmt.bindDouble(11, value.getSpeed());
        stmt.bindLong(12, value.getHitPointTotal());
        stmt.bindLong(13, value.getHitPointTemporary());
        stmt.bindLong(14, value.getHitPointCurrent());
        stmt.bindDouble(15, value.getTotalLoad());
        stmt.bindDouble(16, value.getCurrentLoad());
        // Coin counts are whole numbers and are bound as longs, one column per denomination,
        // indexes 17 to 21.
        stmt.bindLong(17, value.getCopperPieces());
        stmt.bindLong(18, value.getSilverPieces());
        stmt.bindLong(19, value.getElectroPieces());
        stmt.bindLong(20, value.getGoldPieces());
        stmt.bindLong(21, value.getPlatinumPieces());
        stmt.bindLong(22, value.getAge());
        stmt.bindDouble(23, value.getHeight());
        stmt.bindDouble(24, value.getWeight());
        stmt.bindDouble(25, value.getAdditionalLoadCarrying());
        stmt.bindDouble(26, value.getAdditionalLoadCapacity());
        stmt.bindDouble(27, value.getLoadCapacityMultiplier());
        // From index 28 to 43 every field is a String with the same null check, stored as SQL NULL
        // when the getter returns null.
        if (value.getEyes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEyes());
        }
        if (value.getSkin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSkin());
        }
        if (value.getHair() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHair());
        }
        if (value.getSpellCasting() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSpellCasting());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBackground());
        }
        if (value.getPersonalityTraits() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPersonalityTraits());
        }
        if (value.getIdeals() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getIdeals());
        }
        if (value.getBonds() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBonds());
        }
        if (value.getFlaws() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFlaws());
        }
        if (value.getAlliesOrganizations() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAlliesOrganizations());
        }
        if (value.getFactionName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFactionName());
        }
        if (value.getTreasure() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTreasure());
        }
        if (value.getAdditionalFeatures() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAdditionalFeatures());
        }
        if (value.getBackstory() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBackstory());
        }
        if (value.getImgCharacter() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImgCharacter());
        }
        if (value.getImgAlliesOrganizations() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getImgAlliesOrganizations());
        }
      }
    };
    this.__insertionAdapterOfCharacter_1 = new EntityInsertionAdapter<Character>(__db) {
      @Override
      public String createQuery() {
        // Same column list and placeholder order as the OR IGNORE adapter; only the conflict
        // clause differs, so a schema change must be made in both strings.
        return "INSERT OR ABORT INTO `characteres`(`character_uuid`,`character_user_id`,`character_name`,`character_race`,`character_alignment`,`character_experience`,`character_inspiration`,`character_proficiency`,`character_armor_class`,`character_initiative`,`character_speed`,`character_hit_point_total`,`character_hit_point_temporary`,`character_hit_point_current`,`character_total_load`,`character_current_load`,`character_copper_pieces`,`character_silver_pieces`,`character_electro_pieces`,`character_gold_pieces`,`character_platinum_pieces`,`character_age`,`character_height`,`character_weight`,`character_additional_load_carrying`,`character_additional_load_capacity`,`character_load_capacity_multiplier`,`character_eyes`,`character_skin`,`character_hair`,`character_spell_casting`,`character_background`,`character_personality_traits`,`character_ideals`,`character_bonds`,`character_flaws`,`character_allies_organizations`,`character_faction_name`,`character_treasure`,`character_additional_features`,`character_backstory`,`character_img_character`,`character_img_allies_organizations`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Character value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRace() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRace());
        }
        if (value.getAlignment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlignment());
        }
        stmt.bindLong(6, value.getExperience());
        final int _tmp;
        // Same 1/0 encoding for inspiration as in the batch adapter, so rows from either insert
        // path read back alike.
        _tmp = value.getInspiration() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getProficiency());
        stmt.bindLong(9, value.getArmorClass());
        stmt.bindLong(10, value.getInitiative());
        stmt.bindDouble(11, value.getSpeed());
        stmt.bindLong(12, value.getHitPointTotal());
        stmt.bindLong(13, value.getHitPointTemporary());
        stmt.bindLong(14, value.getHitPointCurrent());
        stmt.bindDouble(15, value.getTotalLoad());
        stmt.bindDouble(16, value.getCurrentLoad());
        stmt.bindLong(17, value.getCopperPieces());
        stmt.bindLong(18, value.getSilverPieces());
        stmt.bindLong(19, value.getElectroPieces());
        stmt.bindLong(20, value.getGoldPieces());
        stmt.bindLong(21, value.getPlatinumPieces());
        stmt.bindLong(22, value.getAge());
        stmt.bindDouble(23, value.getHeight());
        stmt.bindDouble(24, value.getWeight());
        stmt.bindDouble(25, value.getAdditionalLoadCarrying());
        stmt.bindDouble(26, value.getAdditionalLoadCapacity());
        stmt.bindDouble(27, value.getLoadCapacityMultiplier());
        if (value.getEyes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEyes());
        }
        if (value.getSkin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSkin());
        }
        if (value.getHair() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHair());
        }
        if (value.getSpellCasting() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSpellCasting());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBackground());
        }
        if (value.getPersonalityTraits() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPersonalityTraits());
        }
        if (value.getIdeals() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getIdeals());
        }
        if (value.getBonds() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBonds());
        }
        if (value.getFlaws() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFlaws());
        }
        if (value.getAlliesOrganizations() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAlliesOrganizations());
        }
        if (value.getFactionName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFactionName());
        }
        if (value.getTreasure() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTreasure());
        }
        if (value.getAdditionalFeatures() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAdditionalFeatures());
        }
        if (value.getBackstory() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBackstory());
        }
        if (value.getImgCharacter() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImgCharacter());
        }
        if (value.getImgAlliesOrganizations() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getImgAlliesOrganizations());
        }
      }
    };
    this.__deletionAdapterOfCharacter = new EntityDeletionOrUpdateAdapter<Character>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `characteres` WHERE `character_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Character value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCharacter = new EntityDeletionOrUpdateAdapter<Character>(__db) {
      @Override
      public String createQuery() {
        // There are 44 placeholders: 43 in SET, then the key in WHERE. The uuid fills both index 1
        // and index 44, so the SET writes back the same key it matched on. OR ABORT makes a
        // constraint failure throw rather than replace another row.
        return "UPDATE OR ABORT `characteres` SET `character_uuid` = ?,`character_user_id` = ?,`character_name` = ?,`character_race` = ?,`character_alignment` = ?,`character_experience` = ?,`character_inspiration` = ?,`character_proficiency` = ?,`character_armor_class` = ?,`character_initiative` = ?,`character_speed` = ?,`character_hit_point_total` = ?,`character_hit_point_temporary` = ?,`character_hit_point_current` = ?,`character_total_load` = ?,`character_current_load` = ?,`character_copper_pieces` = ?,`character_silver_pieces` = ?,`character_electro_pieces` = ?,`character_gold_pieces` = ?,`character_platinum_pieces` = ?,`character_age` = ?,`character_height` = ?,`character_weight` = ?,`character_additional_load_carrying` = ?,`character_additional_load_capacity` = ?,`character_load_capacity_multiplier` = ?,`character_eyes` = ?,`character_skin` = ?,`character_hair` = ?,`character_spell_casting` = ?,`character_background` = ?,`character_personality_traits` = ?,`character_ideals` = ?,`character_bonds` = ?,`character_flaws` = ?,`character_allies_organizations` = ?,`character_faction_name` = ?,`character_treasure` = ?,`character_additional_features` = ?,`character_backstory` = ?,`character_img_character` = ?,`character_img_allies_organizations` = ? WHERE `character_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Character value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getUserId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRace() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRace());
        }
        if (value.getAlignment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAlignment());
        }
        stmt.bindLong(6, value.getExperience());
        final int _tmp;
        _tmp = value.getInspiration() ? 1 : 0;
        // Inspiration again becomes 1 or 0, matching the insert adapters.
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getProficiency());
        stmt.bindLong(9, value.getArmorClass());
        stmt.bindLong(10, value.getInitiative());
        stmt.bindDouble(11, value.getSpeed());
        stmt.bindLong(12, value.getHitPointTotal());
        stmt.bindLong(13, value.getHitPointTemporary());
        stmt.bindLong(14, value.getHitPointCurrent());
        stmt.bindDouble(15, value.getTotalLoad());
        stmt.bindDouble(16, value.getCurrentLoad());
        stmt.bindLong(17, value.getCopperPieces());
        stmt.bindLong(18, value.getSilverPieces());
        stmt.bindLong(19, value.getElectroPieces());
        stmt.bindLong(20, value.getGoldPieces());
        stmt.bindLong(21, value.getPlatinumPieces());
        stmt.bindLong(22, value.getAge());
        stmt.bindDouble(23, value.getHeight());
        stmt.bindDouble(24, value.getWeight());
        stmt.bindDouble(25, value.getAdditionalLoadCarrying());
        stmt.bindDouble(26, value.getAdditionalLoadCapacity());
        stmt.bindDouble(27, value.getLoadCapacityMultiplier());
        if (value.getEyes() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEyes());
        }
        if (value.getSkin() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSkin());
        }
        if (value.getHair() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHair());
        }
        if (value.getSpellCasting() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSpellCasting());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBackground());
        }
        if (value.getPersonalityTraits() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPersonalityTraits());
        }
        if (value.getIdeals() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getIdeals());
        }
        if (value.getBonds() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBonds());
        }
        if (value.getFlaws() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFlaws());
        }
        if (value.getAlliesOrganizations() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAlliesOrganizations());
        }
        if (value.getFactionName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFactionName());
        }
        if (value.getTreasure() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getTreasure());
        }
        if (value.getAdditionalFeatures() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getAdditionalFeatures());
        }
        if (value.getBackstory() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBackstory());
        }
        if (value.getImgCharacter() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getImgCharacter());
        }
        if (value.getImgAlliesOrganizations() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getImgAlliesOrganizations());
        }
        // Key for the WHERE clause
        if (value.getUuid() == null) {
          // A null uuid binds NULL, and character_uuid = NULL is never true in SQL, so such an
          // entity changes no row and handle counts 0 for it.
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getUuid());
        }
      }
    };
    // One compiled DELETE is kept here so repeated deleteCharacter calls need not rebuild the
    // statement.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unquoted names refer to the same table and key column that the backquoted adapter
        // queries use.
        final String _query = "DELETE FROM characteres WHERE character_uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Character> characters) {
    // The transaction starts before the adapter call so all inserts share it, which also avoids
    // one commit per row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCharacter.insert(characters);
      // Setting success before endTransaction is what makes it commit; if insert throws, this line
      // is skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps an exception from leaving it open on this
      // connection.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Character character) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCharacter_1.insertAndReturnId(character);
      __db.setTransactionSuccessful();
      // A return inside try still runs finally, so the id is captured, then the transaction
      // commits, then the caller receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(Character character) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds this entity, runs the UPDATE once and yields its affected-row count, which is
      // added to the running total.
      _total += __updateAdapterOfCharacter.handle(character);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<Character> characters) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the UPDATE once per list element, adding each affected-row
      // count into the value returned here.
      _total += __updateAdapterOfCharacter.handleMultiple(characters);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCharacter(String uuid) {
    // The statement is taken before the transaction and given back in finally after it ends, so it
    // returns to reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      if (uuid == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, uuid);
      }
      // The bound DELETE runs inside the transaction; the commit happens only after it returns
      // normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Character findCharacter(String uuid) {
    final String _sql = "SELECT * FROM characteres WHERE character_uuid = ?";
    // Takes a pooled query object sized for one argument; the finally block gives it back after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if any of these names is missing from the result.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_uuid");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("character_user_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_name");
      final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("character_race");
      final int _cursorIndexOfAlignment = _cursor.getColumnIndexOrThrow("character_alignment");
      final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("character_experience");
      final int _cursorIndexOfInspiration = _cursor.getColumnIndexOrThrow("character_inspiration");
      final int _cursorIndexOfProficiency = _cursor.getColumnIndexOrThrow("character_proficiency");
      final int _cursorIndexOfArmorClass = _cursor.getColumnIndexOrThrow("character_armor_class");
      final int _cursorIndexOfInitiative = _cursor.getColumnIndexOrThrow("character_initiative");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("character_speed");
      final int _cursorIndexOfHitPointTotal = _cursor.getColumnIndexOrThrow("character_hit_point_total");
      final int _cursorIndexOfHitPointTemporary = _cursor.getColumnIndexOrThrow("character_hit_point_temporary");
      final int _cursorIndexOfHitPointCurrent = _cursor.getColumnIndexOrThrow("character_hit_point_current");
      final int _cursorIndexOfTotalLoad = _cursor.getColumnIndexOrThrow("character_total_load");
      final int _cursorIndexOfCurrentLoad = _cursor.getColumnIndexOrThrow("character_current_load");
      final int _cursorIndexOfCopperPieces = _cursor.getColumnIndexOrThrow("character_copper_pieces");
      final int _cursorIndexOfSilverPieces = _cursor.getColumnIndexOrThrow("character_silver_pieces");
      final int _cursorIndexOfElectroPieces = _cursor.getColumnIndexOrThrow("character_electro_pieces");
      final int _cursorIndexOfGoldPieces = _cursor.getColumnIndexOrThrow("character_gold_pieces");
      final int _cursorIndexOfPlatinumPieces = _cursor.getColumnIndexOrThrow("character_platinum_pieces");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("character_age");
      final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("character_height");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("character_weight");
      final int _cursorIndexOfAdditionalLoadCarrying = _cursor.getColumnIndexOrThrow("character_additional_load_carrying");
      final int _cursorIndexOfAdditionalLoadCapacity = _cursor.getColumnIndexOrThrow("character_additional_load_capacity");
      final int _cursorIndexOfLoadCapacityMultiplier = _cursor.getColumnIndexOrThrow("character_load_capacity_multiplier");
      final int _cursorIndexOfEyes = _cursor.getColumnIndexOrThrow("character_eyes");
      final int _cursorIndexOfSkin = _cursor.getColumnIndexOrThrow("character_skin");
      final int _cursorIndexOfHair = _cursor.getColumnIndexOrThrow("character_hair");
      final int _cursorIndexOfSpellCasting = _cursor.getColumnIndexOrThrow("character_spell_casting");
      final int _cursorIndexOfBackground = _cursor.getColumnIndexOrThrow("character_background");
      final int _cursorIndexOfPersonalityTraits = _cursor.getColumnIndexOrThrow("character_personality_traits");
      final int _cursorIndexOfIdeals = _cursor.getColumnIndexOrThrow("character_ideals");
      final int _cursorIndexOfBonds = _cursor.getColumnIndexOrThrow("character_bonds");
      final int _cursorIndexOfFlaws = _cursor.getColumnIndexOrThrow("character_flaws");
      final int _cursorIndexOfAlliesOrganizations = _cursor.getColumnIndexOrThrow("character_allies_organizations");
      final int _cursorIndexOfFactionName = _cursor.getColumnIndexOrThrow("character_faction_name");
      final int _cursorIndexOfTreasure = _cursor.getColumnIndexOrThrow("character_treasure");
      final int _cursorIndexOfAdditionalFeatures = _cursor.getColumnIndexOrThrow("character_additional_features");
      final int _cursorIndexOfBackstory = _cursor.getColumnIndexOrThrow("character_backstory");
      final int _cursorIndexOfImgCharacter = _cursor.getColumnIndexOrThrow("character_img_character");
      final int _cursorIndexOfImgAlliesOrganizations = _cursor.getColumnIndexOrThrow("character_img_allies_organizations");
      // Declared final and set in both branches, so every path yields either a filled Character or
      // null.
      final Character _result;
      // Only the first row is read; any further rows with the same uuid are ignored.
      if(_cursor.moveToFirst()) {
        // A new Character is built with its no-argument constructor and filled one setter at a
        // time, in the same column order as the insert adapters.
        _result = new Character();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setRace(_cursor.getString(_cursorIndexOfRace));
        _result.setAlignment(_cursor.getString(_cursorIndexOfAlignment));
        _result.setExperience(_cursor.getInt(_cursorIndexOfExperience));
        final boolean _tmpInspiration;
        // Any non-zero stored value means true: stored 1 gives true, stored 0 gives false.
        _tmpInspiration = _cursor.getInt(_cursorIndexOfInspiration) != 0;
        _result.setInspiration(_tmpInspiration);
        _result.setProficiency(_cursor.getInt(_cursorIndexOfProficiency));
        _result.setArmorClass(_cursor.getInt(_cursorIndexOfArmorClass));
        _result.setInitiative(_cursor.getInt(_cursorIndexOfInitiative));
        _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
        _result.setHitPointTotal(_cursor.getInt(_cursorIndexOfHitPointTotal));
        _result.setHitPointTemporary(_cursor.getInt(_cursorIndexOfHitPointTemporary));
        _result.setHitPointCurrent(_cursor.getInt(_cursorIndexOfHitPointCurrent));
        _result.setTotalLoad(_cursor.getFloat(_cursorIndexOfTotalLoad));
        _result.setCurrentLoad(_cursor.getFloat(_cursorIndexOfCurrentLoad));
        _result.setCopperPieces(_cursor.getInt(_cursorIndexOfCopperPieces));
        _result.setSilverPieces(_cursor.getInt(_cursorIndexOfSilverPieces));
        _result.setElectroPieces(_cursor.getInt(_cursorIndexOfElectroPieces));
        _result.setGoldPieces(_cursor.getInt(_cursorIndexOfGoldPieces));
        _result.setPlatinumPieces(_cursor.getInt(_cursorIndexOfPlatinumPieces));
        _result.setAge(_cursor.getInt(_cursorIndexOfAge));
        _result.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
        _result.setWeight(_cursor.getFloat(_cursorIndexOfWeight));
        _result.setAdditionalLoadCarrying(_cursor.getFloat(_cursorIndexOfAdditionalLoadCarrying));
        _result.setAdditionalLoadCapacity(_cursor.getFloat(_cursorIndexOfAdditionalLoadCapacity));
        _result.setLoadCapacityMultiplier(_cursor.getFloat(_cursorIndexOfLoadCapacityMultiplier));
        _result.setEyes(_cursor.getString(_cursorIndexOfEyes));
        _result.setSkin(_cursor.getString(_cursorIndexOfSkin));
        _result.setHair(_cursor.getString(_cursorIndexOfHair));
        _result.setSpellCasting(_cursor.getString(_cursorIndexOfSpellCasting));
        _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
        _result.setPersonalityTraits(_cursor.getString(_cursorIndexOfPersonalityTraits));
        _result.setIdeals(_cursor.getString(_cursorIndexOfIdeals));
        _result.setBonds(_cursor.getString(_cursorIndexOfBonds));
        _result.setFlaws(_cursor.getString(_cursorIndexOfFlaws));
        _result.setAlliesOrganizations(_cursor.getString(_cursorIndexOfAlliesOrganizations));
        _result.setFactionName(_cursor.getString(_cursorIndexOfFactionName));
        _result.setTreasure(_cursor.getString(_cursorIndexOfTreasure));
        _result.setAdditionalFeatures(_cursor.getString(_cursorIndexOfAdditionalFeatures));
        _result.setBackstory(_cursor.getString(_cursorIndexOfBackstory));
        _result.setImgCharacter(_cursor.getString(_cursorIndexOfImgCharacter));
        _result.setImgAlliesOrganizations(_cursor.getString(_cursorIndexOfImgAlliesOrganizations));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before the query goes back to the pool, and both happen even when a
      // getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Character> findCharacterLiveData(String uuid) {
    final String _sql = "SELECT * FROM characteres WHERE character_uuid = ?";
    // Bound once here and reused by every recompute, so it is not released at the end of compute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    return new ComputableLiveData<Character>() {
      // Keeps the invalidation observer strongly reachable for as long as this object lives; the
      // tracker holds it only weakly, so without this field it could be collected and updates
      // would stop.
      private Observer _observer;

      @Override
      protected Character compute() {
        // Registration happens lazily on the first compute and only once; later recomputes find
        // the field set and skip it.
        if (_observer == null) {
          _observer = new Observer("characteres") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the value stale so compute runs again and the LiveData receives
              // the fresh result.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute runs the same bound statement again and gets a fresh cursor.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_uuid");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("character_user_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_name");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("character_race");
          final int _cursorIndexOfAlignment = _cursor.getColumnIndexOrThrow("character_alignment");
          final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("character_experience");
          final int _cursorIndexOfInspiration = _cursor.getColumnIndexOrThrow("character_inspiration");
          final int _cursorIndexOfProficiency = _cursor.getColumnIndexOrThrow("character_proficiency");
          final int _cursorIndexOfArmorClass = _cursor.getColumnIndexOrThrow("character_armor_class");
          final int _cursorIndexOfInitiative = _cursor.getColumnIndexOrThrow("character_initiative");
          final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("character_speed");
          final int _cursorIndexOfHitPointTotal = _cursor.getColumnIndexOrThrow("character_hit_point_total");
          final int _cursorIndexOfHitPointTemporary = _cursor.getColumnIndexOrThrow("character_hit_point_temporary");
          final int _cursorIndexOfHitPointCurrent = _cursor.getColumnIndexOrThrow("character_hit_point_current");
          final int _cursorIndexOfTotalLoad = _cursor.getColumnIndexOrThrow("character_total_load");
          final int _cursorIndexOfCurrentLoad = _cursor.getColumnIndexOrThrow("character_current_load");
          final int _cursorIndexOfCopperPieces = _cursor.getColumnIndexOrThrow("character_copper_pieces");
          final int _cursorIndexOfSilverPieces = _cursor.getColumnIndexOrThrow("character_silver_pieces");
          final int _cursorIndexOfElectroPieces = _cursor.getColumnIndexOrThrow("character_electro_pieces");
          final int _cursorIndexOfGoldPieces = _cursor.getColumnIndexOrThrow("character_gold_pieces");
          final int _cursorIndexOfPlatinumPieces = _cursor.getColumnIndexOrThrow("character_platinum_pieces");
          final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("character_age");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("character_height");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("character_weight");
          final int _cursorIndexOfAdditionalLoadCarrying = _cursor.getColumnIndexOrThrow("character_additional_load_carrying");
          final int _cursorIndexOfAdditionalLoadCapacity = _cursor.getColumnIndexOrThrow("character_additional_load_capacity");
          final int _cursorIndexOfLoadCapacityMultiplier = _cursor.getColumnIndexOrThrow("character_load_capacity_multiplier");
          final int _cursorIndexOfEyes = _cursor.getColumnIndexOrThrow("character_eyes");
          final int _cursorIndexOfSkin = _cursor.getColumnIndexOrThrow("character_skin");
          final int _cursorIndexOfHair = _cursor.getColumnIndexOrThrow("character_hair");
          final int _cursorIndexOfSpellCasting = _cursor.getColumnIndexOrThrow("character_spell_casting");
          final int _cursorIndexOfBackground = _cursor.getColumnIndexOrThrow("character_background");
          final int _cursorIndexOfPersonalityTraits = _cursor.getColumnIndexOrThrow("character_personality_traits");
          final int _cursorIndexOfIdeals = _cursor.getColumnIndexOrThrow("character_ideals");
          final int _cursorIndexOfBonds = _cursor.getColumnIndexOrThrow("character_bonds");
          final int _cursorIndexOfFlaws = _cursor.getColumnIndexOrThrow("character_flaws");
          final int _cursorIndexOfAlliesOrganizations = _cursor.getColumnIndexOrThrow("character_allies_organizations");
          final int _cursorIndexOfFactionName = _cursor.getColumnIndexOrThrow("character_faction_name");
          final int _cursorIndexOfTreasure = _cursor.getColumnIndexOrThrow("character_treasure");
          final int _cursorIndexOfAdditionalFeatures = _cursor.getColumnIndexOrThrow("character_additional_features");
          final int _cursorIndexOfBackstory = _cursor.getColumnIndexOrThrow("character_backstory");
          final int _cursorIndexOfImgCharacter = _cursor.getColumnIndexOrThrow("character_img_character");
          final int _cursorIndexOfImgAlliesOrganizations = _cursor.getColumnIndexOrThrow("character_img_allies_organizations");
          final Character _result;
          // As in findCharacter, only the first matching row becomes the value; no row yields
          // null.
          if(_cursor.moveToFirst()) {
            _result = new Character();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setRace(_cursor.getString(_cursorIndexOfRace));
            _result.setAlignment(_cursor.getString(_cursorIndexOfAlignment));
            _result.setExperience(_cursor.getInt(_cursorIndexOfExperience));
            final boolean _tmpInspiration;
            _tmpInspiration = _cursor.getInt(_cursorIndexOfInspiration) != 0;
            _result.setInspiration(_tmpInspiration);
            _result.setProficiency(_cursor.getInt(_cursorIndexOfProficiency));
            _result.setArmorClass(_cursor.getInt(_cursorIndexOfArmorClass));
            _result.setInitiative(_cursor.getInt(_cursorIndexOfInitiative));
            _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
            _result.setHitPointTotal(_cursor.getInt(_cursorIndexOfHitPointTotal));
            _result.setHitPointTemporary(_cursor.getInt(_cursorIndexOfHitPointTemporary));
            _result.setHitPointCurrent(_cursor.getInt(_cursorIndexOfHitPointCurrent));
            _result.setTotalLoad(_cursor.getFloat(_cursorIndexOfTotalLoad));
            _result.setCurrentLoad(_cursor.getFloat(_cursorIndexOfCurrentLoad));
            _result.setCopperPieces(_cursor.getInt(_cursorIndexOfCopperPieces));
            _result.setSilverPieces(_cursor.getInt(_cursorIndexOfSilverPieces));
            _result.setElectroPieces(_cursor.getInt(_cursorIndexOfElectroPieces));
            _result.setGoldPieces(_cursor.getInt(_cursorIndexOfGoldPieces));
            _result.setPlatinumPieces(_cursor.getInt(_cursorIndexOfPlatinumPieces));
            _result.setAge(_cursor.getInt(_cursorIndexOfAge));
            _result.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
            _result.setWeight(_cursor.getFloat(_cursorIndexOfWeight));
            _result.setAdditionalLoadCarrying(_cursor.getFloat(_cursorIndexOfAdditionalLoadCarrying));
            _result.setAdditionalLoadCapacity(_cursor.getFloat(_cursorIndexOfAdditionalLoadCapacity));
            _result.setLoadCapacityMultiplier(_cursor.getFloat(_cursorIndexOfLoadCapacityMultiplier));
            _result.setEyes(_cursor.getString(_cursorIndexOfEyes));
            _result.setSkin(_cursor.getString(_cursorIndexOfSkin));
            _result.setHair(_cursor.getString(_cursorIndexOfHair));
            _result.setSpellCasting(_cursor.getString(_cursorIndexOfSpellCasting));
            _result.setBackground(_cursor.getString(_cursorIndexOfBackground));
            _result.setPersonalityTraits(_cursor.getString(_cursorIndexOfPersonalityTraits));
            _result.setIdeals(_cursor.getString(_cursorIndexOfIdeals));
            _result.setBonds(_cursor.getString(_cursorIndexOfBonds));
            _result.setFlaws(_cursor.getString(_cursorIndexOfFlaws));
            _result.setAlliesOrganizations(_cursor.getString(_cursorIndexOfAlliesOrganizations));
            _result.setFactionName(_cursor.getString(_cursorIndexOfFactionName));
            _result.setTreasure(_cursor.getString(_cursorIndexOfTreasure));
            _result.setAdditionalFeatures(_cursor.getString(_cursorIndexOfAdditionalFeatures));
            _result.setBackstory(_cursor.getString(_cursorIndexOfBackstory));
            _result.setImgCharacter(_cursor.getString(_cursorIndexOfImgCharacter));
            _result.setImgAlliesOrganizations(_cursor.getString(_cursorIndexOfImgAlliesOrganizations));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive because later recomputes
          // need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> findCharacterCountLiveData(String uuid) {
    // Only one column is selected, which is why the cursor is read at index 0 rather than by name.
    final String _sql = "SELECT character_proficiency FROM characteres WHERE character_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    return new ComputableLiveData<Integer>() {
      private Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new Observer("characteres") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // addWeakObserver lets the tracker drop this observer once the LiveData object itself
          // becomes unreachable, so an abandoned query stops being recomputed.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // isNull is checked first so a NULL column reaches observers as null instead of being
            // read as an int.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The int is boxed into the Integer the LiveData carries.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same rule as the other LiveData queries: the pooled query outlives every recompute and
        // is released only at collection time.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<InitiativeVO> findInitiativeLiveData(String character, AbilityType type) {
    // The join condition never compares a column of c with one of a; the pairing works because the
    // same character string fills placeholder 1, the ability owner, and placeholder 3, the
    // character row. For uuid X and type T the row holds X's initiative beside X's ability of type
    // T; if X has no ability of type T the inner join yields no rows, and if X has several only
    // the first is used.
    final String _sql = "SELECT c.character_initiative, a.* FROM characteres AS c INNER JOIN abilities AS a ON a.ability_character = ? AND a.ability_type = ? WHERE c.character_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    // The enum is turned into the integer stored in ability_type, using the same converter that
    // maps it back when the row is read.
    _statement.bindLong(2, converters.toAbilityType(type));
    // Placeholder 3 is bound from the same argument as placeholder 1, so both sides of the join
    // refer to one character.
    if (character == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, character);
    }
    return new ComputableLiveData<InitiativeVO>() {
      private Observer _observer;

      @Override
      protected InitiativeVO compute() {
        if (_observer == null) {
          // Both tables are watched because the result depends on each; a new ability or a changed
          // initiative reruns the join.
          _observer = new Observer("characteres","abilities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The joined row has character_initiative from c plus the five ability columns from a.*;
          // each must exist or getColumnIndexOrThrow throws before any row is read.
          final int _cursorIndexOfCharacterInitiative = _cursor.getColumnIndexOrThrow("character_initiative");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("ability_type");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("ability_value");
          final int _cursorIndexOfSavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("ability_character");
          final InitiativeVO _result;
          if(_cursor.moveToFirst()) {
            final int _tmpInitiative;
            // The initiative is read first and kept whether or not an Ability is built.
            _tmpInitiative = _cursor.getInt(_cursorIndexOfCharacterInitiative);
            final Ability _tmpAbility;
            // No ability is built when every joined ability column is null
            if ((_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfSavingThrow) && _cursor.isNull(_cursorIndexOfCharacter))) {
              _tmpAbility = null;
            } else {
              _tmpAbility = new Ability();
              _tmpAbility.setUuid(_cursor.getString(_cursorIndexOfUuid));
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfType);
              // The stored integer goes back through the converter to get the AbilityType.
              _tmpAbility.setType(converters.fromAbilityType(_tmp_1));
              _tmpAbility.setValue(_cursor.getInt(_cursorIndexOfValue));
              final boolean _tmpSavingThrow;
              // A non-zero saving-throw value is read as true, as with the other stored booleans.
              _tmpSavingThrow = _cursor.getInt(_cursorIndexOfSavingThrow) != 0;
              _tmpAbility.setSavingThrow(_tmpSavingThrow);
              _tmpAbility.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
            }
            // The result pairs the possibly null ability with the initiative, so observers must
            // handle a null ability inside a non-null result.
            _result = new InitiativeVO(_tmpAbility, _tmpInitiative);
          } else {
            // No joined row at all means no character with that uuid, or no ability of that type
            // for it, and the LiveData then holds null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Character>> findCharactersLiveData(String name) {
    // The pattern is built in SQL: name "ar" becomes %ar%, which matches "Bard" and "Aragorn",
    // since SQLite's LIKE ignores ASCII case by default. An empty name gives %%, matching every
    // non-null name; a null name makes the whole pattern NULL, so nothing matches. Percent signs
    // and underscores inside name are not escaped and act as wildcards.
    final String _sql = "SELECT * FROM characteres WHERE (character_name LIKE '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    return new ComputableLiveData<List<Character>>() {
      private Observer _observer;

      @Override
      protected List<Character> compute() {
        if (_observer == null) {
          _observer = new Observer("characteres") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_uuid");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("character_user_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_name");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("character_race");
          final int _cursorIndexOfAlignment = _cursor.getColumnIndexOrThrow("character_alignment");
          final int _cursorIndexOfExperience = _cursor.getColumnIndexOrThrow("character_experience");
          final int _cursorIndexOfInspiration = _cursor.getColumnIndexOrThrow("character_inspiration");
          final int _cursorIndexOfProficiency = _cursor.getColumnIndexOrThrow("character_proficiency");
          final int _cursorIndexOfArmorClass = _cursor.getColumnIndexOrThrow("character_armor_class");
          final int _cursorIndexOfInitiative = _cursor.getColumnIndexOrThrow("character_initiative");
          final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("character_speed");
          final int _cursorIndexOfHitPointTotal = _cursor.getColumnIndexOrThrow("character_hit_point_total");
          final int _cursorIndexOfHitPointTemporary = _cursor.getColumnIndexOrThrow("character_hit_point_temporary");
          final int _cursorIndexOfHitPointCurrent = _cursor.getColumnIndexOrThrow("character_hit_point_current");
          final int _cursorIndexOfTotalLoad = _cursor.getColumnIndexOrThrow("character_total_load");
          final int _cursorIndexOfCurrentLoad = _cursor.getColumnIndexOrThrow("character_current_load");
          final int _cursorIndexOfCopperPieces = _cursor.getColumnIndexOrThrow("character_copper_pieces");
          final int _cursorIndexOfSilverPieces = _cursor.getColumnIndexOrThrow("character_silver_pieces");
          final int _cursorIndexOfElectroPieces = _cursor.getColumnIndexOrThrow("character_electro_pieces");
          final int _cursorIndexOfGoldPieces = _cursor.getColumnIndexOrThrow("character_gold_pieces");
          final int _cursorIndexOfPlatinumPieces = _cursor.getColumnIndexOrThrow("character_platinum_pieces");
          final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("character_age");
          final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("character_height");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("character_weight");
          final int _cursorIndexOfAdditionalLoadCarrying = _cursor.getColumnIndexOrThrow("character_additional_load_carrying");
          final int _cursorIndexOfAdditionalLoadCapacity = _cursor.getColumnIndexOrThrow("character_additional_load_capacity");
          final int _cursorIndexOfLoadCapacityMultiplier = _cursor.getColumnIndexOrThrow("character_load_capacity_multiplier");
          final int _cursorIndexOfEyes = _cursor.getColumnIndexOrThrow("character_eyes");
          final int _cursorIndexOfSkin = _cursor.getColumnIndexOrThrow("character_skin");
          final int _cursorIndexOfHair = _cursor.getColumnIndexOrThrow("character_hair");
          final int _cursorIndexOfSpellCasting = _cursor.getColumnIndexOrThrow("character_spell_casting");
          final int _cursorIndexOfBackground = _cursor.getColumnIndexOrThrow("character_background");
          final int _cursorIndexOfPersonalityTraits = _cursor.getColumnIndexOrThrow("character_personality_traits");
          final int _cursorIndexOfIdeals = _cursor.getColumnIndexOrThrow("character_ideals");
          final int _cursorIndexOfBonds = _cursor.getColumnIndexOrThrow("character_bonds");
          final int _cursorIndexOfFlaws = _cursor.getColumnIndexOrThrow("character_flaws");
          final int _cursorIndexOfAlliesOrganizations = _cursor.getColumnIndexOrThrow("character_allies_organizations");
          final int _cursorIndexOfFactionName = _cursor.getColumnIndexOrThrow("character_faction_name");
          final int _cursorIndexOfTreasure = _cursor.getColumnIndexOrThrow("character_treasure");
          final int _cursorIndexOfAdditionalFeatures = _cursor.getColumnIndexOrThrow("character_additional_features");
          final int _cursorIndexOfBackstory = _cursor.getColumnIndexOrThrow("character_backstory");
          final int _cursorIndexOfImgCharacter = _cursor.getColumnIndexOrThrow("character_img_character");
          final int _cursorIndexOfImgAlliesOrganizations = _cursor.getColumnIndexOrThrow("character_img_allies_organizations");
          // The list is sized from the row count and built fresh on each compute, so every
          // emission is a new list object.
          final List<Character> _result = new ArrayList<Character>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in turn, unlike
          // the single-row readers that stop after moveToFirst.
          while(_cursor.moveToNext()) {
            final Character _item;
            _item = new Character();
            _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setRace(_cursor.getString(_cursorIndexOfRace));
            _item.setAlignment(_cursor.getString(_cursorIndexOfAlignment));
            _item.setExperience(_cursor.getInt(_cursorIndexOfExperience));
            final boolean _tmpInspiration;
            _tmpInspiration = _cursor.getInt(_cursorIndexOfInspiration) != 0;
            _item.setInspiration(_tmpInspiration);
            _item.setProficiency(_cursor.getInt(_cursorIndexOfProficiency));
            _item.setArmorClass(_cursor.getInt(_cursorIndexOfArmorClass));
            _item.setInitiative(_cursor.getInt(_cursorIndexOfInitiative));
            _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
            _item.setHitPointTotal(_cursor.getInt(_cursorIndexOfHitPointTotal));
            _item.setHitPointTemporary(_cursor.getInt(_cursorIndexOfHitPointTemporary));
            _item.setHitPointCurrent(_cursor.getInt(_cursorIndexOfHitPointCurrent));
            _item.setTotalLoad(_cursor.getFloat(_cursorIndexOfTotalLoad));
            _item.setCurrentLoad(_cursor.getFloat(_cursorIndexOfCurrentLoad));
            _item.setCopperPieces(_cursor.getInt(_cursorIndexOfCopperPieces));
            _item.setSilverPieces(_cursor.getInt(_cursorIndexOfSilverPieces));
            _item.setElectroPieces(_cursor.getInt(_cursorIndexOfElectroPieces));
            _item.setGoldPieces(_cursor.getInt(_cursorIndexOfGoldPieces));
            _item.setPlatinumPieces(_cursor.getInt(_cursorIndexOfPlatinumPieces));
            _item.setAge(_cursor.getInt(_cursorIndexOfAge));
            _item.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
            _item.setWeight(_cursor.getFloat(_cursorIndexOfWeight));
            _item.setAdditionalLoadCarrying(_cursor.getFloat(_cursorIndexOfAdditionalLoadCarrying));
            _item.setAdditionalLoadCapacity(_cursor.getFloat(_cursorIndexOfAdditionalLoadCapacity));
            _item.setLoadCapacityMultiplier(_cursor.getFloat(_cursorIndexOfLoadCapacityMultiplier));
            _item.setEyes(_cursor.getString(_cursorIndexOfEyes));
            _item.setSkin(_cursor.getString(_cursorIndexOfSkin));
            _item.setHair(_cursor.getString(_cursorIndexOfHair));
            _item.setSpellCasting(_cursor.getString(_cursorIndexOfSpellCasting));
            _item.setBackground(_cursor.getString(_cursorIndexOfBackground));
            _item.setPersonalityTraits(_cursor.getString(_cursorIndexOfPersonalityTraits));
            _item.setIdeals(_cursor.getString(_cursorIndexOfIdeals));
            _item.setBonds(_cursor.getString(_cursorIndexOfBonds));
            _item.setFlaws(_cursor.getString(_cursorIndexOfFlaws));
            _item.setAlliesOrganizations(_cursor.getString(_cursorIndexOfAlliesOrganizations));
            _item.setFactionName(_cursor.getString(_cursorIndexOfFactionName));
            _item.setTreasure(_cursor.getString(_cursorIndexOfTreasure));
            _item.setAdditionalFeatures(_cursor.getString(_cursorIndexOfAdditionalFeatures));
            _item.setBackstory(_cursor.getString(_cursorIndexOfBackstory));
            _item.setImgCharacter(_cursor.getString(_cursorIndexOfImgCharacter));
            _item.setImgAlliesOrganizations(_cursor.getString(_cursorIndexOfImgAlliesOrganizations));
            // Rows are appended in cursor order, so the list keeps whatever order SQLite returned.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<String> findCharacterNameLiveData(String character) {
    final String _sql = "SELECT character_uuid FROM characteres WHERE character_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    return new ComputableLiveData<String>() {
      private Observer _observer;

      @Override
      protected String compute() {
        if (_observer == null) {
          _observer = new Observer("characteres") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // The single selected column is read by position 0; no name lookup is needed.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the LiveData wrapper is collected, because each recompute reruns this
        // same bound statement.
        _statement.release();
      }
    }.getLiveData();
  }
}
