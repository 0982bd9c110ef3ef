/*
 * Persists RaceFeature objects through Room, one row per object, with its two booleans stored as
 * 0/1 integers. The constructor builds four statement adapters, and each write method wraps a
 * single adapter call in a transaction, so an exception leaves no partial write. The finders bind
 * their arguments into a pooled RoomSQLiteQuery. findRaceFeature reads once and releases the
 * query. The LiveData finders keep it, register an observer on races_features with the database's
 * invalidation tracker on their first load, and read again after every change it reports.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.RaceFeature;

/**
 * Maps RaceFeature to the races_features table with seven columns. Delete and update match rows
 * by race_feature_uuid.
 */
@SuppressWarnings("unchecked")
public class RaceFeatureDaoImpl implements RaceFeatureDao {
  /**
   * Every adapter, transaction, query and observer in this class uses this one database.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * insertAll uses this adapter. The OR IGNORE in its SQL skips a row that breaks a table
   * constraint instead of throwing.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<RaceFeature> __insertionAdapterOfRaceFeature;

  /**
   * insert uses this adapter. The OR ABORT in its SQL makes a constraint violation throw.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<RaceFeature> __insertionAdapterOfRaceFeature_1;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<RaceFeature> __deletionAdapterOfRaceFeature;

  /**
   * Both update and updateAll use this adapter.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<RaceFeature> __updateAdapterOfRaceFeature;

  /**
   * The adapters only hold their SQL and binding code, so nothing runs against the database until
   * a DAO method calls them.
   */
  public RaceFeatureDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    // Bind positions follow the column list in createQuery: 1 uuid, 2 language, 3 race, 4
    // customized, 5 name, 6 description, 7 ready.
    this.__insertionAdapterOfRaceFeature = new android.arch.persistence.room.EntityInsertionAdapter<RaceFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RaceFeature value) {
        // Each string column is bound with either bindNull or bindString, so a null field becomes
        // SQL NULL.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
        if (value.getRace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRace());
        }
        final int _tmp;
        // true is stored as 1 and false as 0. The readers turn any nonzero value back into true.
        _tmp = value.getCustomized() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getReady() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `races_features`(`race_feature_uuid`,`race_feature_language`,`race_feature_race`,`race_feature_customized`,`race_feature_name`,`race_feature_description`,`race_feature_ready`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // The bindings match the adapter above and only the conflict clause in the SQL differs, so
    // column changes must be made in both.
    this.__insertionAdapterOfRaceFeature_1 = new android.arch.persistence.room.EntityInsertionAdapter<RaceFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RaceFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
        if (value.getRace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRace());
        }
        final int _tmp;
        _tmp = value.getCustomized() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getReady() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `races_features`(`race_feature_uuid`,`race_feature_language`,`race_feature_race`,`race_feature_customized`,`race_feature_name`,`race_feature_description`,`race_feature_ready`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Only position 1, the uuid, is bound, so the object's other fields do not affect which row is
    // deleted.
    this.__deletionAdapterOfRaceFeature = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<RaceFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RaceFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `races_features` WHERE `race_feature_uuid` = ?";
      }
    };
    // The statement has eight placeholders: seven SET columns followed by the uuid for the WHERE
    // clause.
    this.__updateAdapterOfRaceFeature = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<RaceFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RaceFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
        if (value.getRace() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRace());
        }
        final int _tmp;
        _tmp = value.getCustomized() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        final int _tmp_1;
        _tmp_1 = value.getReady() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Position 8 is the WHERE uuid. It and position 1 both come from getUuid(), so the matched
        // row keeps its uuid. For uuid "f7" the statement is SET race_feature_uuid = 'f7', … WHERE
        // race_feature_uuid = 'f7'.
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `races_features` SET `race_feature_uuid` = ?,`race_feature_language` = ?,`race_feature_race` = ?,`race_feature_customized` = ?,`race_feature_name` = ?,`race_feature_description` = ?,`race_feature_ready` = ? WHERE `race_feature_uuid` = ?";
      }
    };
  }

  /**
   * The whole list goes through a single beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. setTransactionSuccessful() is reached only if every row
   * went through without an exception, while endTransaction() always runs.
   */
  @Override
  public void insertAll(List<RaceFeature> raceFeature) {
    __db.beginTransaction();
    try {
      // With an empty list the adapter writes nothing, and the empty transaction still commits.
      __insertionAdapterOfRaceFeature.insert(raceFeature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(RaceFeature raceFeature) {
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row. A constraint violation throws
      // before setTransactionSuccessful, so the transaction rolls back.
      long _result = __insertionAdapterOfRaceFeature_1.insertAndReturnId(raceFeature);
      __db.setTransactionSuccessful();
      // The return does not skip finally, so endTransaction commits before the caller receives the
      // id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RaceFeature raceFeature) {
    __db.beginTransaction();
    try {
      // The count of affected rows from handle is discarded, so deleting a uuid that is not in the
      // table gives no sign of it.
      __deletionAdapterOfRaceFeature.handle(raceFeature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(RaceFeature raceFeature) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, which is 0 when no row has the object's
      // uuid.
      _total +=__updateAdapterOfRaceFeature.handle(raceFeature);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The counts for every element are added into one total inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
   */
  @Override
  public int updateAll(List<RaceFeature> raceFeature) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // For example, a list of three objects where one uuid is missing from the table gives a
      // total of 2.
      _total +=__updateAdapterOfRaceFeature.handleMultiple(raceFeature);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RaceFeature findRaceFeature(String uuid) {
    final String _sql = "SELECT * FROM races_features WHERE race_feature_uuid = ?";
    // acquire takes a pooled query object sized for one argument. The release call in the finally
    // block hands it back.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL. Since = NULL is never true in SQL, the method then returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The query runs on the calling thread and is not wrapped in a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each getColumnIndexOrThrow throws IllegalArgumentException if the SELECT * result lacks
      // that column, so a schema mismatch fails before any value is read.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_feature_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_feature_language");
      final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race_feature_race");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_feature_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_feature_description");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_feature_ready");
      final RaceFeature _result;
      // Only the first row is mapped and any others are ignored. No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new RaceFeature();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpRace;
        _tmpRace = _cursor.getString(_cursorIndexOfRace);
        _result.setRace(_tmpRace);
        final boolean _tmpCustomized;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
        // Any nonzero stored integer reads back as true.
        _tmpCustomized = _tmp != 0;
        _result.setCustomized(_tmpCustomized);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final boolean _tmpReady;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
        _tmpReady = _tmp_1 != 0;
        _result.setReady(_tmpReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and release() is called even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<RaceFeature> findRaceFeatureLiveData(String id) {
    final String _sql = "SELECT * FROM races_features WHERE race_feature_uuid = ?";
    // The query is bound once here and reused by every reload of the LiveData below.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This anonymous object reruns loadFeature() through compute() for every reload.
    return new android.arch.lifecycle.ComputableLiveData() {

      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        // ComputableLiveData runs compute() on a background executor when the LiveData becomes
        // active and after each invalidate().
        return loadFeature();
      }

      protected RaceFeature loadFeature() {
        // The observer is created and passed to __db.getInvalidationTracker().addWeakObserver() only on the first load. Later reloads
        // reuse it, so it is never registered twice.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("races_features") {
            // Any change reported for races_features calls invalidate() of this enclosing object.
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker keeps only a weak reference to the observer, so the _observer field is
          // what keeps it reachable while this object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each reload runs the same bound statement, and only its cursor is closed afterwards.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_feature_language");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race_feature_race");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_feature_ready");
          final RaceFeature _result;
          if(_cursor.moveToFirst()) {
            _result = new RaceFeature();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpRace;
            _tmpRace = _cursor.getString(_cursorIndexOfRace);
            _result.setRace(_tmpRace);
            final boolean _tmpCustomized;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _tmpCustomized = _tmp != 0;
            _result.setCustomized(_tmpCustomized);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final boolean _tmpReady;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
            _tmpReady = _tmp_1 != 0;
            _result.setReady(_tmpReady);
          } else {
            _result = null;
          }
          // A missing row posts null to the LiveData rather than keeping the previous value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The prepared statement is kept for every reload and only has release() called when this object
      // is finalized. findRaceFeature, by contrast, calls release() right after its single read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<RaceFeature>> findRaceFeaturesLiveData(String feature, final String language, final String race) {
    // Only rows with race_feature_ready = 1 are searched, and language and race must match
    // exactly. The feature text is matched as a substring of either the name or the description.
    // For example, "vision" matches a name of "Darkvision" or a description containing "vision". A % or
    // _ inside feature acts as a LIKE wildcard because it is not escaped.
    final String _sql = "SELECT * FROM races_features WHERE race_feature_language = ? AND race_feature_race = ? AND race_feature_ready = 1 AND (race_feature_name LIKE '%' || ? || '%' OR race_feature_description LIKE '%' || ? || '%')";
    // There are four placeholders, so four arguments are bound: language, race, then the feature
    // text twice.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Positions follow the placeholders in the SQL, not the parameter order of feature, language,
    // race.
    _argIndex = 2;
    if (race == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, race);
    }
    _argIndex = 3;
    // feature is bound at both 3 and 4 because the name LIKE and the description LIKE each have
    // their own placeholder. If feature is null, '%' || NULL || '%' is NULL, LIKE NULL is never
    // true, and the list is empty.
    if (feature == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feature);
    }
    _argIndex = 4;
    if (feature == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feature);
    }
    return new android.arch.lifecycle.ComputableLiveData() {

      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadFeatures();
      }

      protected List<RaceFeature> loadFeatures() {
        // As in the single-row finders, the observer is created and added to the tracker only on
        // the first load and reused on every reload.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("races_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is reused on every reload, so all four arguments keep the
        // values they had when the method was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_feature_language");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race_feature_race");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_feature_ready");
          // getCount sizes the list, and no matching row yields an empty list rather than null.
          final List<RaceFeature> _result = new ArrayList<RaceFeature>(_cursor.getCount());
          // moveToNext starts before the first row and visits each matching row once, in whatever
          // order the query returns them, since the SQL has no ORDER BY.
          while(_cursor.moveToNext()) {
            final RaceFeature _item;
            _item = new RaceFeature();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            final String _tmpRace;
            _tmpRace = _cursor.getString(_cursorIndexOfRace);
            _item.setRace(_tmpRace);
            final boolean _tmpCustomized;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _tmpCustomized = _tmp != 0;
            _item.setCustomized(_tmpCustomized);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final boolean _tmpReady;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
            _tmpReady = _tmp_1 != 0;
            _item.setReady(_tmpReady);
            _result.add(_item);
          }
          // A new list is built and posted on every reload, so callers receive a fresh list after
          // each change to races_features.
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
   * Same query and mapping as findRaceFeatureLiveData.
   */
  @Override
  public LiveData<RaceFeature> findRaceFeatureByNameLiveData(String uuid) {
    final String _sql = "SELECT * FROM races_features WHERE race_feature_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new android.arch.lifecycle.ComputableLiveData() {

      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadFeature();
      }

      protected RaceFeature loadFeature() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("races_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // This registration is tied to this LiveData only. Each call to
          // findRaceFeatureByNameLiveData creates its own observer and its own query.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_feature_language");
          final int _cursorIndexOfRace = _cursor.getColumnIndexOrThrow("race_feature_race");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_feature_ready");
          final RaceFeature _result;
          if(_cursor.moveToFirst()) {
            _result = new RaceFeature();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpRace;
            _tmpRace = _cursor.getString(_cursorIndexOfRace);
            _result.setRace(_tmpRace);
            final boolean _tmpCustomized;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _tmpCustomized = _tmp != 0;
            _result.setCustomized(_tmpCustomized);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final boolean _tmpReady;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
            _tmpReady = _tmp_1 != 0;
            _result.setReady(_tmpReady);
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<String> findRaceFeatureNameLiveData(String uuid) {
    final String _sql = "SELECT race_feature_name FROM races_features WHERE race_feature_uuid = ?";
    // Only race_feature_name is selected, so the cursor has a single column.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new android.arch.lifecycle.ComputableLiveData() {

      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadName();
      }

      protected String loadName() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("races_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The observer is registered only on the first load, which keeps a single subscription
          // per LiveData.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is race_feature_name because it is the only selected column. If the row is
            // missing, the result is null.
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<String> findAllRaceFeatureNamesLiveData() {
    final String _sql = "SELECT race_feature_uuid FROM races_features WHERE race_feature_ready = 0";
    // There are no placeholders, so the query is acquired with a count of 0 and nothing is bound.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData() {

      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadUuid();
      }

      protected String loadUuid() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("races_features") {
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
          // Only the first row is read: the uuid of one row with race_feature_ready = 0, or null
          // when there is none.
          if(_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The query object is not released here because later reloads still need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
