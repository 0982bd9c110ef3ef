/*
 * Reads and writes rows of the characteres_races_features table on a Room database; each row ties
 * a character to a race feature and carries an information text. The constructor builds four
 * statement adapters: insert-or-ignore, insert-or-abort, delete by uuid and update by uuid. Each
 * write method wraps one adapter call in a database transaction. Reads bind their argument into a
 * pooled RoomSQLiteQuery, walk the cursor and copy columns into CharacterRaceFeature objects. Some
 * reads build CharacterRaceFeatureVO pairs that add the RaceFeature joined from races_features.
 * Two reads return LiveData that re-runs its query whenever a table it reads changes through this
 * database.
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

import site.com.br.rpg.models.CharacterRaceFeature;
import site.com.br.rpg.models.RaceFeature;
import site.com.br.rpg.models.virtualobjects.CharacterRaceFeatureVO;

/**
 * The class holds no state beyond the database handle and the four adapters, all set once in the
 * constructor and never reassigned.
 */
public class CharacterRaceFeatureDao2 implements CharacterRaceFeatureDao {
  /**
   * Every statement and transaction runs on this database, and it also supplies the invalidation
   * tracker that the LiveData queries register with.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll. Because the SQL says INSERT OR IGNORE, a row that breaks a table
   * constraint is skipped without an error and the rest of the list is still written.
   */
  private final EntityInsertionAdapter<CharacterRaceFeature> __insertionAdapterOfCharacterRaceFeature;

  /**
   * Used only by insert. Because the SQL says INSERT OR ABORT, a constraint conflict throws, so
   * the caller sees the failure instead of a silent skip.
   */
  private final EntityInsertionAdapter<CharacterRaceFeature> __insertionAdapterOfCharacterRaceFeature_1;

  /**
   * Matches on the uuid alone, so the other fields of the entity passed to delete play no part in
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<CharacterRaceFeature> __deletionAdapterOfCharacterRaceFeature;

  /**
   * Used by update and updateAll. The same uuid is bound both as the new value and as the WHERE
   * key, so an update can change the other three columns but can never move a row to a different
   * uuid.
   */
  private final EntityDeletionOrUpdateAdapter<CharacterRaceFeature> __updateAdapterOfCharacterRaceFeature;

  public CharacterRaceFeatureDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharacterRaceFeature = new EntityInsertionAdapter<CharacterRaceFeature>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `characteres_races_features`(`character_race_feature_uuid`,`character_race_feature_race_feature`,`character_race_feature_character`,`character_race_feature_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterRaceFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getRaceFeature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRaceFeature());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharacter());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__insertionAdapterOfCharacterRaceFeature_1 = new EntityInsertionAdapter<CharacterRaceFeature>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `characteres_races_features`(`character_race_feature_uuid`,`character_race_feature_race_feature`,`character_race_feature_character`,`character_race_feature_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterRaceFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getRaceFeature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRaceFeature());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharacter());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__deletionAdapterOfCharacterRaceFeature = new EntityDeletionOrUpdateAdapter<CharacterRaceFeature>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `characteres_races_features` WHERE `character_race_feature_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterRaceFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCharacterRaceFeature = new EntityDeletionOrUpdateAdapter<CharacterRaceFeature>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `characteres_races_features` SET `character_race_feature_uuid` = ?,`character_race_feature_race_feature` = ?,`character_race_feature_character` = ?,`character_race_feature_information` = ? WHERE `character_race_feature_uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CharacterRaceFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getRaceFeature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRaceFeature());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCharacter());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
        // WHERE clause parameter
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<CharacterRaceFeature> list) {
    // The whole list goes in under one transaction. Any exception before setTransactionSuccessful
    // makes endTransaction roll back every row written by this call. Conflicting rows are ignored
    // rather than thrown, so they alone never cause that rollback.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCharacterRaceFeature.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CharacterRaceFeature feature) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row as reported by insertAndReturnId. On a conflict
      // the insert throws, and the finally block ends the transaction without committing.
      long _result = __insertionAdapterOfCharacterRaceFeature_1.insertAndReturnId(feature);
      // Marked successful before returning so that endTransaction in finally commits instead of
      // rolling back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CharacterRaceFeature feature) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and this method drops it. Deleting a uuid that
      // has no row is therefore not an error and leaves no trace.
      __deletionAdapterOfCharacterRaceFeature.handle(feature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CharacterRaceFeature feature) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle reports how many rows the UPDATE changed, so the result is 0 when no row has that
      // uuid.
      _total +=__updateAdapterOfCharacterRaceFeature.handle(feature);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<CharacterRaceFeature> list) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and sums the changed-row counts; for
      // example, three features of which two exist give 2. All elements share one transaction, so
      // a failure on any element also undoes the earlier ones.
      _total +=__updateAdapterOfCharacterRaceFeature.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CharacterRaceFeature findByUuid(final String uuid) {
    final String _sql = "SELECT * FROM characteres_races_features WHERE character_race_feature_uuid = ?";
    // acquire hands out a pooled query object sized for one argument. The release in finally
    // returns it to the pool, so it must not be touched after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which no row can equal in SQL, so the method then returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Runs synchronously on the calling thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent, so a renamed column must be renamed here as well.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_race_feature_uuid");
      final int _cursorIndexOfRaceFeature = _cursor.getColumnIndexOrThrow("character_race_feature_race_feature");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_race_feature_character");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_race_feature_information");
      final CharacterRaceFeature _result;
      // Only the first matching row is read. When nothing matches, the result is null rather than
      // an empty object.
      if(_cursor.moveToFirst()) {
        _result = new CharacterRaceFeature();
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfRaceFeature);
        _result.setRaceFeature(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfCharacter);
        _result.setCharacter(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfInformation);
        _result.setInformation(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CharacterRaceFeature> findLiveByUuid(final String uuid) {
    final String _sql = "SELECT * FROM characteres_races_features WHERE character_race_feature_uuid = ?";
    // The statement is bound once here and reused by every recomputation. For that reason it is
    // not released after each query, only in finalize when the computable holder is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // ComputableLiveData runs compute off the main thread when the LiveData becomes active, and
    // again after each invalidate call. getLiveData returns the holder that observers attach to.
    return new ComputableLiveData<CharacterRaceFeature>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CharacterRaceFeature compute() {
        // The observer is created on the first compute only, so later recomputes do not register
        // duplicates with the tracker.
        if (_observer == null) {
          // Recompute whenever the watched table changes
          _observer = new InvalidationTracker.Observer("characteres_races_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the current value stale and schedules a new compute. That compute
              // queries again and posts the fresh row, or null.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference, so the _observer field is what keeps the
          // observer alive as long as this computable object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_race_feature_uuid");
          final int _cursorIndexOfRaceFeature = _cursor.getColumnIndexOrThrow("character_race_feature_race_feature");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_race_feature_character");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_race_feature_information");
          final CharacterRaceFeature _result;
          if(_cursor.moveToFirst()) {
            _result = new CharacterRaceFeature();
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfRaceFeature);
            _result.setRaceFeature(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCharacter);
            _result.setCharacter(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfInformation);
            _result.setInformation(_tmp_3);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay bound for the next
          // recompute.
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
  public LiveData<List<CharacterRaceFeatureVO>> findLiveVOsByCharacter(final String character) {
    // The INNER JOIN keeps only links whose race feature matches a row in races_features, so a
    // link to a missing feature does not appear. The columns of the two tables have different
    // prefixes, so the lookups by name below find each one without ambiguity.
    final String _sql = "SELECT crf.*, rf.* FROM characteres_races_features AS crf INNER JOIN races_features AS rf ON rf.race_feature_uuid = crf.character_race_feature_race_feature WHERE crf.character_race_feature_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    return new ComputableLiveData<List<CharacterRaceFeatureVO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CharacterRaceFeatureVO> compute() {
        if (_observer == null) {
          // Recompute whenever either joined table changes
          _observer = new InvalidationTracker.Observer("characteres_races_features","races_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_race_feature_uuid");
          final int _cursorIndexOfRaceFeature = _cursor.getColumnIndexOrThrow("character_race_feature_race_feature");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_race_feature_character");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_race_feature_information");
          // The _1 suffix marks the races_features uuid column, which is read separately from the
          // link's own uuid column.
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("race_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_feature_language");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race_feature_race");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_feature_ready");
          // getCount sizes the list up front, and one VO is added per joined row.
          final List<CharacterRaceFeatureVO> _result = new ArrayList<CharacterRaceFeatureVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CharacterRaceFeature _tmpCharacterRaceFeature;
            // The link object is null only when all four of its columns are NULL. A row with any
            // non-null link column yields an object, and its NULL columns become null fields.
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfRaceFeature) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfInformation))) {
              _tmpCharacterRaceFeature = new CharacterRaceFeature();
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfUuid);
              _tmpCharacterRaceFeature.setUuid(_tmp);
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfRaceFeature);
              _tmpCharacterRaceFeature.setRaceFeature(_tmp_1);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfCharacter);
              _tmpCharacterRaceFeature.setCharacter(_tmp_2);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfInformation);
              _tmpCharacterRaceFeature.setInformation(_tmp_3);
            }  else  {
              _tmpCharacterRaceFeature = null;
            }
            final RaceFeature _tmpRaceFeature;
            // The same rule applies to the race feature: it is null only when all seven of its
            // columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfRace) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReady))) {
              _tmpRaceFeature = new RaceFeature();
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfUuid_1);
              _tmpRaceFeature.setUuid(_tmp_4);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfLanguage);
              _tmpRaceFeature.setLanguage(_tmp_5);
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfRace);
              _tmpRaceFeature.setRace(_tmp_6);
              final boolean _tmp_7;
              // The customized flag is stored as an integer; any non-zero value reads as true and
              // zero reads as false.
              _tmp_7 = _cursor.getInt(_cursorIndexOfCustomized) != 0;
              _tmpRaceFeature.setCustomized(_tmp_7);
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfName);
              _tmpRaceFeature.setName(_tmp_8);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfDescription);
              _tmpRaceFeature.setDescription(_tmp_9);
              final boolean _tmp_10;
              // The ready flag follows the same integer-to-boolean rule as customized.
              _tmp_10 = _cursor.getInt(_cursorIndexOfReady) != 0;
              _tmpRaceFeature.setReady(_tmp_10);
            }  else  {
              _tmpRaceFeature = null;
            }
            // Each VO pairs the two objects built from one row, and either side may be null under
            // the checks above.
            _result.add(new CharacterRaceFeatureVO(_tmpCharacterRaceFeature,_tmpRaceFeature));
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

  /**
   * This is the same join as findLiveVOsByCharacter, run once on the calling thread. Any link
   * whose race feature row is missing is absent from the list.
   */
  @Override
  public List<CharacterRaceFeatureVO> findVOsByCharacter(final String character) {
    // Uses the same SQL as the live variant. A null character binds NULL, matches no row and
    // yields an empty list.
    final String _sql = "SELECT crf.*, rf.* FROM characteres_races_features AS crf INNER JOIN races_features AS rf ON rf.race_feature_uuid = crf.character_race_feature_race_feature WHERE crf.character_race_feature_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    // No observer is registered, so the result is a one-time snapshot. That is why the statement
    // is released in finally, unlike in the live variant.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_race_feature_uuid");
      final int _cursorIndexOfRaceFeature = _cursor.getColumnIndexOrThrow("character_race_feature_race_feature");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_race_feature_character");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_race_feature_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("race_feature_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_feature_language");
      final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race_feature_race");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_feature_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_feature_description");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_feature_ready");
      final List<CharacterRaceFeatureVO> _result = new ArrayList<CharacterRaceFeatureVO>(_cursor.getCount());
      // The query has no ORDER BY, so the list follows whatever order SQLite returns and callers
      // should not rely on a fixed order.
      while (_cursor.moveToNext()) {
        final CharacterRaceFeature _tmpCharacterRaceFeature;
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfRaceFeature) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfInformation))) {
          _tmpCharacterRaceFeature = new CharacterRaceFeature();
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfUuid);
          _tmpCharacterRaceFeature.setUuid(_tmp);
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfRaceFeature);
          _tmpCharacterRaceFeature.setRaceFeature(_tmp_1);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfCharacter);
          _tmpCharacterRaceFeature.setCharacter(_tmp_2);
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfInformation);
          _tmpCharacterRaceFeature.setInformation(_tmp_3);
        }  else  {
          _tmpCharacterRaceFeature = null;
        }
        final RaceFeature _tmpRaceFeature;
        if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfRace) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReady))) {
          _tmpRaceFeature = new RaceFeature();
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfUuid_1);
          _tmpRaceFeature.setUuid(_tmp_4);
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfLanguage);
          _tmpRaceFeature.setLanguage(_tmp_5);
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfRace);
          _tmpRaceFeature.setRace(_tmp_6);
          final boolean _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfCustomized) != 0;
          _tmpRaceFeature.setCustomized(_tmp_7);
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfName);
          _tmpRaceFeature.setName(_tmp_8);
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfDescription);
          _tmpRaceFeature.setDescription(_tmp_9);
          final boolean _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfReady) != 0;
          _tmpRaceFeature.setReady(_tmp_10);
        }  else  {
          _tmpRaceFeature = null;
        }
        _result.add(new CharacterRaceFeatureVO(_tmpCharacterRaceFeature,_tmpRaceFeature));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CharacterRaceFeatureVO> findSummaryVOsByCharacter(final String character) {
    // The LEFT JOIN, with the customized test inside the ON clause, keeps every link of the
    // character. For example, a character with three links, one of which points at a customized
    // feature, gets three VOs: one with its RaceFeature filled and two with null. Moving the test
    // into WHERE would drop those two.
    final String _sql = "SELECT crf.*, rf.* FROM characteres_races_features AS crf LEFT JOIN races_features AS rf ON rf.race_feature_uuid = crf.character_race_feature_race_feature AND rf.race_feature_customized = 1 WHERE crf.character_race_feature_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_race_feature_uuid");
      final int _cursorIndexOfRaceFeature = _cursor.getColumnIndexOrThrow("character_race_feature_race_feature");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_race_feature_character");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_race_feature_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("race_feature_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_feature_language");
      final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race_feature_race");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_feature_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_feature_description");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_feature_ready");
      final List<CharacterRaceFeatureVO> _result = new ArrayList<CharacterRaceFeatureVO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CharacterRaceFeature _tmpCharacterRaceFeature;
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfRaceFeature) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfInformation))) {
          _tmpCharacterRaceFeature = new CharacterRaceFeature();
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfUuid);
          _tmpCharacterRaceFeature.setUuid(_tmp);
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfRaceFeature);
          _tmpCharacterRaceFeature.setRaceFeature(_tmp_1);
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfCharacter);
          _tmpCharacterRaceFeature.setCharacter(_tmp_2);
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfInformation);
          _tmpCharacterRaceFeature.setInformation(_tmp_3);
        }  else  {
          _tmpCharacterRaceFeature = null;
        }
        // Null when the joined race feature is missing or not customized
        final RaceFeature _tmpRaceFeature;
        if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfRace) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReady))) {
          _tmpRaceFeature = new RaceFeature();
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfUuid_1);
          _tmpRaceFeature.setUuid(_tmp_4);
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfLanguage);
          _tmpRaceFeature.setLanguage(_tmp_5);
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfRace);
          _tmpRaceFeature.setRace(_tmp_6);
          final boolean _tmp_7;
          // In this query a non-null feature always reads customized as true, because the join
          // admits only rows with race_feature_customized = 1.
          _tmp_7 = _cursor.getInt(_cursorIndexOfCustomized) != 0;
          _tmpRaceFeature.setCustomized(_tmp_7);
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfName);
          _tmpRaceFeature.setName(_tmp_8);
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfDescription);
          _tmpRaceFeature.setDescription(_tmp_9);
          final boolean _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfReady) != 0;
          _tmpRaceFeature.setReady(_tmp_10);
        }  else  {
          _tmpRaceFeature = null;
        }
        _result.add(new CharacterRaceFeatureVO(_tmpCharacterRaceFeature,_tmpRaceFeature));
      }
      // The list size equals the character's link count, whether or not any of those features are
      // customized.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findAllByCharacter(final String character) {
    // Selects only the uuid column, so each value sits at cursor index 0.
    final String _sql = "SELECT character_race_feature_uuid FROM characteres_races_features WHERE character_race_feature_character = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // Adds one string per matching link. The list is empty when the character has no links or
      // the argument is null.
      while (_cursor.moveToNext()) {
        final String _item;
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
  public void deleteByUuids(final List<String> uuids) {
    // The number of placeholders follows the list size; three uuids give "... IN (?,?,?) " with
    // bind positions 1 to 3. uuids must not be null, since its size is read first.
    final StringBuilder _builder = StringUtil.newStringBuilder();
    _builder.append("DELETE FROM characteres_races_features WHERE character_race_feature_uuid IN (");
    final int _inputSize = uuids.size();
    StringUtil.appendPlaceholders(_builder, _inputSize);
    _builder.append(") ");
    final String _sql = _builder.toString();
    // Compiled fresh on each call because the SQL text depends on the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : uuids) {
      // A null entry binds NULL, which an IN test never matches, so that entry deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // The position advances once per element in list order, keeping each bound value aligned
      // with its placeholder.
      _argIndex ++;
    }
    // Compiling and binding happen before the transaction begins; only the delete itself runs
    // inside it.
    __db.beginTransaction();
    try {
      // The count of removed rows returned by executeUpdateDelete is dropped, so uuids with no row
      // are silently passed over.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
