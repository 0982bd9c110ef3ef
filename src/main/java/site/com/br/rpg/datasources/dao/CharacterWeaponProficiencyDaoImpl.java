/*
 * Stores and reads the rows that link a character to a weapon proficiency in the
 * characteres_weapons_proficiencies table, using Room's RoomDatabase. The constructor builds four
 * statement adapters: insert-or-ignore, insert-or-abort, delete-by-uuid and update-by-uuid. Each
 * write method runs its adapter inside its own transaction. The read methods bind a uuid into a
 * pooled RoomSQLiteQuery, walk the cursor and fill CharacterWeaponProficiency objects, or
 * CharacterWeaponProficiencyVO pairs when the query joins weapons_proficiencies. Two of the reads
 * return LiveData that re-run the query whenever an observed table changes.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterWeaponProficiency;
import site.com.br.rpg.models.WeaponProficiency;
import site.com.br.rpg.models.virtualobjects.CharacterWeaponProficiencyVO;

/**
 * Implements the DAO over a single RoomDatabase. Every method opens its own cursor or transaction
 * and closes it before returning, so no cursor outlives a call.
 */
public class CharacterWeaponProficiencyDaoImpl implements CharacterWeaponProficiencyDao {
  /**
   * Database handle shared by the adapters and every query; it also supplies the invalidation
   * tracker that the LiveData reads subscribe to.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll. Its statement uses OR IGNORE, so rows that hit a constraint conflict
   * are skipped instead of failing the batch.
   */
  private final EntityInsertionAdapter<CharacterWeaponProficiency> __insertionAdapterOfCharacterWeaponProficiency;

  /**
   * Used only by the single-row insert. Its statement uses OR ABORT, so a conflicting row throws
   * and the surrounding transaction rolls back.
   */
  private final EntityInsertionAdapter<CharacterWeaponProficiency> __insertOrAbortionAdapterOfCharacterWeaponProficiency;

  /**
   * Deletes by primary uuid alone; the other fields of the passed object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CharacterWeaponProficiency> __deletionAdapterOfCharacterWeaponProficiency;

  /**
   * Rewrites every column of the row whose uuid matches the passed object's uuid.
   */
  private final EntityDeletionOrUpdateAdapter<CharacterWeaponProficiency> __updateAdapterOfCharacterWeaponProficiency;

  /**
   * Builds all four adapters up front against the same database, so they compile their SQL lazily
   * on that connection and are reused by later calls.
   */
  public CharacterWeaponProficiencyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharacterWeaponProficiency = new EntityInsertionAdapter<CharacterWeaponProficiency>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 4 follow the column order written here, and the bind method
        // below must fill them in that same order.
        return "INSERT OR IGNORE INTO `characteres_weapons_proficiencies`(`character_weapon_proficiency_uuid`,`character_weapon_proficiency_character`,`character_weapon_proficiency_weapon_proficiency`,`character_weapon_proficiency_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterWeaponProficiency value) {
        // Each nullable String field is bound as SQL NULL rather than as a string, because
        // bindString does not accept null; the same null check is repeated for every field.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCharacter());
        }
        if (value.getWeaponProficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeaponProficiency());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__insertOrAbortionAdapterOfCharacterWeaponProficiency = new EntityInsertionAdapter<CharacterWeaponProficiency>(__db) {
      @Override
      public String createQuery() {
        // Same column list and binding as the ignore adapter; only the conflict clause differs,
        // which is what decides whether a duplicate uuid throws or is skipped.
        return "INSERT OR ABORT INTO `characteres_weapons_proficiencies`(`character_weapon_proficiency_uuid`,`character_weapon_proficiency_character`,`character_weapon_proficiency_weapon_proficiency`,`character_weapon_proficiency_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterWeaponProficiency value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCharacter());
        }
        if (value.getWeaponProficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeaponProficiency());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__deletionAdapterOfCharacterWeaponProficiency = new EntityDeletionOrUpdateAdapter<CharacterWeaponProficiency>(__db) {
      @Override
      public String createQuery() {
        // Only one placeholder, the uuid, so two objects with the same uuid delete the same row.
        return "DELETE FROM `characteres_weapons_proficiencies` WHERE `character_weapon_proficiency_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterWeaponProficiency value) {
        // A null uuid binds NULL, and "= NULL" never matches in SQL, so such an object deletes
        // nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCharacterWeaponProficiency = new EntityDeletionOrUpdateAdapter<CharacterWeaponProficiency>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes the uuid as well, and the WHERE clause matches on it. Both take the
        // same value from the object, so the key is rewritten with itself and never changes.
        return "UPDATE OR ABORT `characteres_weapons_proficiencies` SET `character_weapon_proficiency_uuid` = ?,`character_weapon_proficiency_character` = ?,`character_weapon_proficiency_weapon_proficiency` = ?,`character_weapon_proficiency_information` = ? WHERE `character_weapon_proficiency_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterWeaponProficiency value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCharacter());
        }
        if (value.getWeaponProficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWeaponProficiency());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
        // Fifth placeholder, for the WHERE clause; it must match the row's current uuid, or the
        // update touches zero rows.
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAll(List<CharacterWeaponProficiency> characterWeaponProficiencies) {
    // Standard Room transaction pattern: begin, do the work, mark success, then always end in
    // finally. If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls
    // everything back.
    __db.beginTransaction();
    try {
      // Inserts each element in list order with the OR IGNORE statement; one transaction wraps the
      // whole list, so either every non-conflicting row is committed or none is.
      __insertionAdapterOfCharacterWeaponProficiency.insert(characterWeaponProficiencies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CharacterWeaponProficiency characterWeaponProficiency) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the new row, not the uuid. Because of OR
      // ABORT, a conflict throws here instead of returning a value.
      long _result = __insertOrAbortionAdapterOfCharacterWeaponProficiency.insertAndReturnId(characterWeaponProficiency);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CharacterWeaponProficiency characterWeaponProficiency) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded; deleting a uuid that does not exist
      // completes silently.
      __deletionAdapterOfCharacterWeaponProficiency.handle(characterWeaponProficiency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(CharacterWeaponProficiency characterWeaponProficiency) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed: 1 when a row with that uuid exists, 0 when none
      // does, so callers can detect a missing row.
      _total += __updateAdapterOfCharacterWeaponProficiency.handle(characterWeaponProficiency);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<CharacterWeaponProficiency> characterWeaponProficiencies) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per element and returns the summed count; for example,
      // three objects of which one has an unknown uuid give 2.
      _total += __updateAdapterOfCharacterWeaponProficiency.handleMultiple(characterWeaponProficiencies);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CharacterWeaponProficiency findCharacterWeaponProficiency(String characterWeaponProficiencyUuid) {
    // Point lookup by primary uuid; returns a fully populated entity or null.
    final String _sql = "SELECT * FROM characteres_weapons_proficiencies WHERE character_weapon_proficiency_uuid = ?";
    // Takes a pooled query object with room for one argument. It must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which matches no row under "=", so the method then returns null.
    if (characterWeaponProficiencyUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterWeaponProficiencyUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the row loop. getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks a column, so a schema rename fails
      // loudly here.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_character");
      final int _cursorIndexOfWeaponProficiency = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_weapon_proficiency");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_information");
      final CharacterWeaponProficiency _result;
      // Only the first row is read; an empty result gives null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new CharacterWeaponProficiency();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpCharacter;
        _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        _result.setCharacter(_tmpCharacter);
        final String _tmpWeaponProficiency;
        _tmpWeaponProficiency = _cursor.getString(_cursorIndexOfWeaponProficiency);
        _result.setWeaponProficiency(_tmpWeaponProficiency);
        final String _tmpInformation;
        _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
        _result.setInformation(_tmpInformation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CharacterWeaponProficiency> findCharacterWeaponProficiencyLiveData(
      String characterWeaponProficiencyUuid) {
    // Same query as findCharacterWeaponProficiency, but wrapped so that observers receive a new
    // value after each change to the table.
    final String _sql = "SELECT * FROM characteres_weapons_proficiencies WHERE character_weapon_proficiency_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterWeaponProficiencyUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterWeaponProficiencyUuid);
    }
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate(). The bound statement is captured and reused for every run.
    return new ComputableLiveData<CharacterWeaponProficiency>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CharacterWeaponProficiency compute() {
        // The observer is registered on the first compute only; the null check keeps later re-runs
        // from adding duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("characteres_weapons_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to the watched table marks the data stale, and compute then runs the
              // query again and pushes the new result.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so it stays alive only while this anonymous
          // object keeps it in _observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement is not released after this query because the next re-run needs it; release
        // happens in finalize.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_uuid");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_character");
          final int _cursorIndexOfWeaponProficiency = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_weapon_proficiency");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_information");
          final CharacterWeaponProficiency _result;
          if(_cursor.moveToFirst()) {
            _result = new CharacterWeaponProficiency();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpCharacter;
            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            _result.setCharacter(_tmpCharacter);
            final String _tmpWeaponProficiency;
            _tmpWeaponProficiency = _cursor.getString(_cursorIndexOfWeaponProficiency);
            _result.setWeaponProficiency(_tmpWeaponProficiency);
            final String _tmpInformation;
            _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
            _result.setInformation(_tmpInformation);
          } else {
            _result = null;
          }
          // The same null-on-empty rule as the synchronous lookup applies, so observers can
          // receive null when the row is deleted.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once the LiveData wrapper is garbage collected, since it
        // stays bound for the wrapper's whole lifetime.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CharacterWeaponProficiencyVO>> findCharacterWeaponProficiencyVOsLiveData(
      String characterUuid) {
    // INNER JOIN keeps only link rows whose weapon proficiency uuid exists in
    // weapons_proficiencies; a link that points to a missing proficiency is left out of the list.
    final String _sql = "SELECT cwp.*, wp.* FROM characteres_weapons_proficiencies AS cwp INNER JOIN weapons_proficiencies AS wp ON wp.weapon_proficiency_uuid = cwp.character_weapon_proficiency_weapon_proficiency WHERE cwp.character_weapon_proficiency_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    return new ComputableLiveData<List<CharacterWeaponProficiencyVO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CharacterWeaponProficiencyVO> compute() {
        if (_observer == null) {
          // Watches both joined tables, because a change to either can change the joined result.
          _observer = new InvalidationTracker.Observer("characteres_weapons_proficiencies", "weapons_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The link table and the proficiency table both have a uuid column under different
          // names, so the "_1" indexes point at the weapons_proficiencies half of each row.
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_uuid");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_character");
          final int _cursorIndexOfWeaponProficiency = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_weapon_proficiency");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_information");
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("weapon_proficiency_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("weapon_proficiency_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("weapon_proficiency_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("weapon_proficiency_name");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("weapon_proficiency_ready");
          // getCount sizes the list up front so it does not grow during the loop; an empty result
          // gives an empty list, never null.
          final List<CharacterWeaponProficiencyVO> _result = new ArrayList<CharacterWeaponProficiencyVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // An entity whose columns are all null is mapped to null
            final CharacterWeaponProficiency _tmpCharacterWeaponProficiency;
            // For example, a row whose four link columns are all NULL gives a null
            // CharacterWeaponProficiency, but a single non-null column is enough to build the
            // object.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter)
                && _cursor.isNull(_cursorIndexOfWeaponProficiency) && _cursor.isNull(_cursorIndexOfInformation)) {
              _tmpCharacterWeaponProficiency = null;
            } else {
              _tmpCharacterWeaponProficiency = new CharacterWeaponProficiency();
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _tmpCharacterWeaponProficiency.setUuid(_tmpUuid);
              final String _tmpCharacter;
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
              _tmpCharacterWeaponProficiency.setCharacter(_tmpCharacter);
              final String _tmpWeaponProficiency;
              _tmpWeaponProficiency = _cursor.getString(_cursorIndexOfWeaponProficiency);
              _tmpCharacterWeaponProficiency.setWeaponProficiency(_tmpWeaponProficiency);
              final String _tmpInformation;
              _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
              _tmpCharacterWeaponProficiency.setInformation(_tmpInformation);
            }
            final WeaponProficiency _tmpWeaponProficiency_1;
            // The proficiency half follows the same rule: it becomes null only when all five of
            // its columns are NULL.
            if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage)
                && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName)
                && _cursor.isNull(_cursorIndexOfReady)) {
              _tmpWeaponProficiency_1 = null;
            } else {
              _tmpWeaponProficiency_1 = new WeaponProficiency();
              final String _tmpUuid_1;
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
              _tmpWeaponProficiency_1.setUuid(_tmpUuid_1);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpWeaponProficiency_1.setLanguage(_tmpLanguage);
              final boolean _tmpCustomized;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfCustomized);
              // Booleans are stored as integers; any non-zero value reads as true, so 1 gives true
              // and 0 gives false.
              _tmpCustomized = _tmp_9 != 0;
              _tmpWeaponProficiency_1.setCustomized(_tmpCustomized);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpWeaponProficiency_1.setName(_tmpName);
              final boolean _tmpReady;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfReady);
              _tmpReady = _tmp_10 != 0;
              _tmpWeaponProficiency_1.setReady(_tmpReady);
            }
            final CharacterWeaponProficiencyVO _item;
            // Each result row becomes one pair of link and proficiency, in cursor order.
            _item = new CharacterWeaponProficiencyVO(_tmpCharacterWeaponProficiency,_tmpWeaponProficiency_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement captured for the life of this LiveData, as in the single-row
        // variant.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<CharacterWeaponProficiencyVO> findCharacterWeaponProficiencyVOs(String characterUuid) {
    // Blocking form of the same INNER JOIN query. It runs on the calling thread and releases its
    // statement in finally, since the statement is not reused.
    final String _sql = "SELECT cwp.*, wp.* FROM characteres_weapons_proficiencies AS cwp INNER JOIN weapons_proficiencies AS wp ON wp.weapon_proficiency_uuid = cwp.character_weapon_proficiency_weapon_proficiency WHERE cwp.character_weapon_proficiency_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_character");
      final int _cursorIndexOfWeaponProficiency = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_weapon_proficiency");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("weapon_proficiency_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("weapon_proficiency_language");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("weapon_proficiency_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("weapon_proficiency_name");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("weapon_proficiency_ready");
      // An empty list is returned when the character has no links or none of them join.
      final List<CharacterWeaponProficiencyVO> _result = new ArrayList<CharacterWeaponProficiencyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // An entity whose columns are all null is mapped to null
        final CharacterWeaponProficiency _tmpCharacterWeaponProficiency;
        if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter)
            && _cursor.isNull(_cursorIndexOfWeaponProficiency) && _cursor.isNull(_cursorIndexOfInformation)) {
          _tmpCharacterWeaponProficiency = null;
        } else {
          _tmpCharacterWeaponProficiency = new CharacterWeaponProficiency();
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _tmpCharacterWeaponProficiency.setUuid(_tmpUuid);
          final String _tmpCharacter;
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
          _tmpCharacterWeaponProficiency.setCharacter(_tmpCharacter);
          final String _tmpWeaponProficiency;
          _tmpWeaponProficiency = _cursor.getString(_cursorIndexOfWeaponProficiency);
          _tmpCharacterWeaponProficiency.setWeaponProficiency(_tmpWeaponProficiency);
          final String _tmpInformation;
          _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
          _tmpCharacterWeaponProficiency.setInformation(_tmpInformation);
        }
        final WeaponProficiency _tmpWeaponProficiency_1;
        if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage)
            && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfReady)) {
          _tmpWeaponProficiency_1 = null;
        } else {
          _tmpWeaponProficiency_1 = new WeaponProficiency();
          final String _tmpUuid_1;
          _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
          _tmpWeaponProficiency_1.setUuid(_tmpUuid_1);
          final String _tmpLanguage;
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          _tmpWeaponProficiency_1.setLanguage(_tmpLanguage);
          final boolean _tmpCustomized;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCustomized);
          // The same integer-to-boolean rule applies here: non-zero is true.
          _tmpCustomized = _tmp_9 != 0;
          _tmpWeaponProficiency_1.setCustomized(_tmpCustomized);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpWeaponProficiency_1.setName(_tmpName);
          final boolean _tmpReady;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfReady);
          _tmpReady = _tmp_10 != 0;
          _tmpWeaponProficiency_1.setReady(_tmpReady);
        }
        final CharacterWeaponProficiencyVO _item;
        _item = new CharacterWeaponProficiencyVO(_tmpCharacterWeaponProficiency,_tmpWeaponProficiency_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CharacterWeaponProficiencyVO> findCharacterWeaponProficiencyVOsForCharacter(
      String characterUuid) {
    // A LEFT JOIN with customized = 1 inside the ON clause keeps every link row of the character.
    // The proficiency half is filled only when the referenced proficiency exists and has
    // customized set to 1; otherwise its five columns come back NULL.
    final String _sql = "SELECT cwp.*, wp.* FROM characteres_weapons_proficiencies AS cwp LEFT JOIN weapons_proficiencies AS wp ON wp.weapon_proficiency_uuid = cwp.character_weapon_proficiency_weapon_proficiency AND wp.weapon_proficiency_customized = 1 WHERE cwp.character_weapon_proficiency_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    // One cursor row is produced per link row of the character, whether or not a customized
    // proficiency matched it.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_character");
      final int _cursorIndexOfWeaponProficiency = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_weapon_proficiency");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_weapon_proficiency_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("weapon_proficiency_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("weapon_proficiency_language");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("weapon_proficiency_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("weapon_proficiency_name");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("weapon_proficiency_ready");
      final List<CharacterWeaponProficiencyVO> _result = new ArrayList<CharacterWeaponProficiencyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // An entity whose columns are all null is mapped to null
        final CharacterWeaponProficiency _tmpCharacterWeaponProficiency;
        if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter)
            && _cursor.isNull(_cursorIndexOfWeaponProficiency) && _cursor.isNull(_cursorIndexOfInformation)) {
          _tmpCharacterWeaponProficiency = null;
        } else {
          _tmpCharacterWeaponProficiency = new CharacterWeaponProficiency();
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _tmpCharacterWeaponProficiency.setUuid(_tmpUuid);
          final String _tmpCharacter;
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
          _tmpCharacterWeaponProficiency.setCharacter(_tmpCharacter);
          final String _tmpWeaponProficiency;
          _tmpWeaponProficiency = _cursor.getString(_cursorIndexOfWeaponProficiency);
          _tmpCharacterWeaponProficiency.setWeaponProficiency(_tmpWeaponProficiency);
          final String _tmpInformation;
          _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
          _tmpCharacterWeaponProficiency.setInformation(_tmpInformation);
        }
        final WeaponProficiency _tmpWeaponProficiency_1;
        // This is the branch that yields a null WeaponProficiency. For example, a link to a
        // proficiency with customized = 0 produces a pair whose second element is null, while its
        // link half is still filled.
        if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage)
            && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfReady)) {
          _tmpWeaponProficiency_1 = null;
        } else {
          _tmpWeaponProficiency_1 = new WeaponProficiency();
          final String _tmpUuid_1;
          _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
          _tmpWeaponProficiency_1.setUuid(_tmpUuid_1);
          final String _tmpLanguage;
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          _tmpWeaponProficiency_1.setLanguage(_tmpLanguage);
          final boolean _tmpCustomized;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfCustomized);
          _tmpCustomized = _tmp_9 != 0;
          _tmpWeaponProficiency_1.setCustomized(_tmpCustomized);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmpWeaponProficiency_1.setName(_tmpName);
          final boolean _tmpReady;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfReady);
          // Ready follows the same non-zero-is-true rule as customized.
          _tmpReady = _tmp_10 != 0;
          _tmpWeaponProficiency_1.setReady(_tmpReady);
        }
        final CharacterWeaponProficiencyVO _item;
        _item = new CharacterWeaponProficiencyVO(_tmpCharacterWeaponProficiency,_tmpWeaponProficiency_1);
        _result.add(_item);
      }
      // The list always has one entry per link row of the character, so its size can be compared
      // with that of findWeaponProficiencyIds.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findWeaponProficiencyIds(String characterUuid) {
    // Despite the method name, this selects the uuids of the link rows themselves, not the
    // referenced weapon proficiency uuids. Those link uuids are the keys that deleteByIds matches.
    final String _sql = "SELECT character_weapon_proficiency_uuid FROM characteres_weapons_proficiencies WHERE character_weapon_proficiency_character = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is read directly because the query selects exactly one column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByIds(List<String> weaponProficiencyIds) {
    // Builds the IN list with one placeholder per id; for example, three ids give "IN (?,?,?)".
    // The SQL text therefore changes with the list size and is compiled on every call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM characteres_weapons_proficiencies WHERE character_weapon_proficiency_uuid IN (");
    final int _inputSize = weaponProficiencyIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before the transaction begins; only the execution runs
    // inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order to consecutive placeholders starting at 1. A null id binds NULL,
    // which matches no row, and a repeated id matches the same row again.
    for (String _item : weaponProficiencyIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advancing after each item keeps the i-th id on the i-th placeholder; skipping this would
      // overwrite the first placeholder with every id.
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // The deleted-row count returned here is discarded, so ids that match nothing give no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
