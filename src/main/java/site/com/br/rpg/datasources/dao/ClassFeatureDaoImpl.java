/*
 * Maps ClassFeature objects to and from rows of the classes_features table through one
 * RoomDatabase. Each write method wraps one prepared adapter call in a
 * beginTransaction/setTransactionSuccessful/endTransaction bracket. The four adapters are built
 * once in the constructor, and each pairs a SQL statement with a bind routine that fills its
 * numbered placeholders from the entity. The read methods bind their arguments into a
 * RoomSQLiteQuery, run it, and copy each cursor row field by field into a new ClassFeature,
 * turning the integer flag columns back into booleans. The LiveData readers wrap that read in a
 * ComputableLiveData that registers an invalidation observer on the table, so each later change to
 * classes_features reruns the same bound query.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.ClassFeature;

/**
 * Every method works through the single __db passed to the constructor, and the adapter fields
 * built there are reused by each call rather than rebuilt.
 */
@SuppressWarnings("unchecked")
public class ClassFeatureDaoImpl implements ClassFeatureDao {
  /**
   * Supplies the transactions, queries and invalidation tracker used by every method, and all four
   * adapters are created against it.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * Used only by insertAll. Its INSERT OR IGNORE statement skips a row whose insert would break a
   * constraint instead of failing, so the rest of the batch still goes in.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<ClassFeature> __insertionAdapterOfClassFeature;

  /**
   * Used only by insert. It binds the same seven columns but uses INSERT OR ABORT, so a
   * conflicting row throws and the surrounding transaction is not marked successful.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<ClassFeature> __insertionAdapterOfClassFeature_1;

  /**
   * Used by delete. It binds only the uuid, so rows are matched by class_feature_uuid alone and
   * the other fields of the passed object play no part.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ClassFeature> __deletionAdapterOfClassFeature;

  /**
   * Used by update and updateAll. It binds eight values: the seven columns, then the uuid again
   * for the WHERE clause.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ClassFeature> __updateAdapterOfClassFeature;

  /**
   * Builds the four adapters against the given database and keeps the database for the query
   * methods.
   */
  public ClassFeatureDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassFeature = new android.arch.persistence.room.EntityInsertionAdapter<ClassFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ClassFeature value) {
        // Placeholders 1 to 7 must follow the column order in createQuery. Each string field binds
        // SQL NULL when its getter returns null.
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
        if (value.getClasse() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClasse());
        }
        final int _tmp;
        // Booleans are stored as integers, so true binds 1 and false binds 0. The readers turn
        // them back with != 0.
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
        // This is the column that findClassFeaturesLiveData filters on with = 1 and
        // findAllClassFeatureNamesLiveData filters on with = 0.
        _tmp_1 = value.getReady() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }

      @Override
      public String createQuery() {
        // These column names must match the names the readers look up with getColumnIndexOrThrow.
        return "INSERT OR IGNORE INTO `classes_features`(`class_feature_uuid`,`class_feature_language`,`class_feature_classe`,`class_feature_customized`,`class_feature_name`,`class_feature_description`,`class_feature_ready`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.__insertionAdapterOfClassFeature_1 = new android.arch.persistence.room.EntityInsertionAdapter<ClassFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ClassFeature value) {
        // Binds exactly as the first insertion adapter does; only the conflict clause in
        // createQuery differs.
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
        if (value.getClasse() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClasse());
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
        // ABORT makes a constraint conflict throw out of insertAndReturnId instead of silently
        // skipping the row.
        return "INSERT OR ABORT INTO `classes_features`(`class_feature_uuid`,`class_feature_language`,`class_feature_classe`,`class_feature_customized`,`class_feature_name`,`class_feature_description`,`class_feature_ready`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Only placeholder 1 exists in the DELETE, so no other entity field is read.
    this.__deletionAdapterOfClassFeature = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ClassFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ClassFeature value) {
        // A null uuid binds NULL, and `= NULL` matches no row in SQL, so such a delete changes
        // nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `classes_features` WHERE `class_feature_uuid` = ?";
      }
    };
    // Shares the seven-column bind order with the insert adapters, then adds the key for the WHERE
    // clause.
    this.__updateAdapterOfClassFeature = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ClassFeature>(__db) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ClassFeature value) {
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
        if (value.getClasse() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClasse());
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
        // Placeholder 8 is the WHERE key. Placeholder 1 writes back the same uuid it matches on,
        // so an update can change only the other six columns, never the uuid.
        if (value.getUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict throws, and the surrounding transaction then
        // ends without being marked successful.
        return "UPDATE OR ABORT `classes_features` SET `class_feature_uuid` = ?,`class_feature_language` = ?,`class_feature_classe` = ?,`class_feature_customized` = ?,`class_feature_name` = ?,`class_feature_description` = ?,`class_feature_ready` = ? WHERE `class_feature_uuid` = ?";
      }
    };
  }

  /**
   * The whole list goes through a single beginTransaction()/setTransactionSuccessful()/endTransaction() bracket. setTransactionSuccessful() is reached only if every row
   * went through without an exception, while endTransaction() always runs.
   */
  @Override
  public void insertAll(List<ClassFeature> classFeature) {
    __db.beginTransaction();
    try {
      // Each element is bound and run in turn on the same statement. Under OR IGNORE a conflicting
      // row is skipped while the others still go in, and an empty list runs nothing but still
      // commits.
      __insertionAdapterOfClassFeature.insert(classFeature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports for the new row. A conflict throws before
   * setTransactionSuccessful, so endTransaction rolls the insert back.
   */
  @Override
  public long insert(ClassFeature classFeature) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfClassFeature_1.insertAndReturnId(classFeature);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so endTransaction commits before the id
      // reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rows are matched on uuid only. Deleting an entity whose uuid has no row changes nothing and
   * does not throw.
   */
  @Override
  public void delete(ClassFeature classFeature) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfClassFeature.handle(classFeature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the count that handle reports for rows whose uuid matches, so 0 means no row had that
   * uuid and nothing was written.
   */
  @Override
  public int update(ClassFeature classFeature) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfClassFeature.handle(classFeature);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Without setTransactionSuccessful, for example when handle throws, this call discards the
      // update instead of committing it.
      __db.endTransaction();
    }
  }

  /**
   * The counts for every element are added into one total inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
   */
  @Override
  public int updateAll(List<ClassFeature> classFeature) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Example: for three entities where two uuids each match one row, handleMultiple returns 2,
      // and that total is returned after the commit.
      _total +=__updateAdapterOfClassFeature.handleMultiple(classFeature);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the query on the calling thread and returns the first matching row, or null when none
   * matches. A null uuid binds NULL, which matches no row, so it also yields null.
   */
  @Override
  public ClassFeature findClassFeature(String uuid) {
    final String _sql = "SELECT * FROM classes_features WHERE class_feature_uuid = ?";
    // acquire takes the SQL and its placeholder count, here 1, and the statement is handed back
    // with release() once the read is done.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before any row is read. getColumnIndexOrThrow
      // fails at once if one of the seven columns is absent.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_feature_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_feature_language");
      final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_feature_classe");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_feature_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_feature_description");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_feature_ready");
      final ClassFeature _result;
      // moveToFirst is false on an empty result, which leads to the null branch. Any rows after
      // the first are never read.
      if(_cursor.moveToFirst()) {
        _result = new ClassFeature();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpClasse;
        _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
        _result.setClasse(_tmpClasse);
        final boolean _tmpCustomized;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
        // Any nonzero integer reads as true, so the 1 written by the adapters maps back to true
        // and 0 to false.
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

  /**
   * Returns a LiveData at once without touching the database. The query runs when
   * ComputableLiveData computes, and again after each change reported for classes_features,
   * emitting the row or null.
   */
  @Override
  public LiveData<ClassFeature> findClassFeatureLiveData(String id) {
    final String _sql = "SELECT * FROM classes_features WHERE class_feature_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once here, before the LiveData exists, and every reload reads it
    // unchanged.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This anonymous object reruns loadFeature() through compute() for every reload.
    return new android.arch.lifecycle.ComputableLiveData() {

      // addWeakObserver keeps only a weak reference, so this field is what holds the observer
      // alive for as long as this object lives.
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadFeature();
      }

      protected ClassFeature loadFeature() {
        // The observer is created and passed to __db.getInvalidationTracker().addWeakObserver() only on the first load. Later reloads
        // reuse it, so it is never registered twice.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("classes_features") {
            // Any change reported for classes_features calls invalidate() of this enclosing object.
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reuses the statement bound outside, so each reload looks up the same uuid as the first
        // load.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_feature_language");
          final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_feature_classe");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_feature_ready");
          final ClassFeature _result;
          if(_cursor.moveToFirst()) {
            _result = new ClassFeature();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpClasse;
            _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
            _result.setClasse(_tmpClasse);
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
          // Only the cursor is closed here, because the statement must stay usable for the next
          // reload.
          _cursor.close();
        }
      }

      // The prepared statement is kept for every reload and only has release() called when this object
      // is finalized. findClassFeature, by contrast, calls release() right after its single read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<ClassFeature>> findClassFeaturesLiveData(String feature, final String language, final String classe) {
    final String _sql = "SELECT * FROM classes_features WHERE class_feature_language = ? AND class_feature_classe = ? AND class_feature_ready = 1 AND (class_feature_name LIKE '%' || ? || '%' OR class_feature_description LIKE '%' || ? || '%')";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 4);
    // Arguments follow the order of the placeholders in the SQL: language, then class, then
    // feature twice. Binding positions 3 and 4 to the same value keeps the name test and the
    // description test on one search term.
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    if (classe == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classe);
    }
    _argIndex = 3;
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

      protected List<ClassFeature> loadFeatures() {
        if (_observer == null) {
          // Registered once per returned LiveData, so separate calls each hold their own observer
          // and query independently.
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("classes_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_feature_language");
          final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_feature_classe");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_feature_ready");
          // The list is presized to the row count and filled in cursor order. An empty result
          // gives an empty list, never null.
          final List<ClassFeature> _result = new ArrayList<ClassFeature>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits every row exactly once.
          while(_cursor.moveToNext()) {
            final ClassFeature _item;
            _item = new ClassFeature();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            final String _tmpClasse;
            _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
            _item.setClasse(_tmpClasse);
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
            // The same != 0 rule applies here. Since the query demands class_feature_ready = 1,
            // every item in this list reads as ready.
            _tmpReady = _tmp_1 != 0;
            _item.setReady(_tmpReady);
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

  /**
   * Same query and mapping as findClassFeatureLiveData.
   */
  @Override
  public LiveData<ClassFeature> findClassFeatureByNameLiveData(String uuid) {
    final String _sql = "SELECT * FROM classes_features WHERE class_feature_uuid = ?";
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

      protected ClassFeature loadFeature() {
        // Like the other readers, this one adds its observer on the first compute rather than at
        // construction, so nothing is registered until the LiveData first loads.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("classes_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_feature_language");
          final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_feature_classe");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_feature_ready");
          final ClassFeature _result;
          if(_cursor.moveToFirst()) {
            _result = new ClassFeature();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpClasse;
            _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
            _result.setClasse(_tmpClasse);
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
  public LiveData<String> findClassFeatureNameLiveData(String uuid) {
    final String _sql = "SELECT class_feature_name FROM classes_features WHERE class_feature_uuid = ?";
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
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("classes_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the bound statement again on each reload, so a renamed feature shows up after the
        // next invalidation.
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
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
  public LiveData<String> findAllClassFeatureNamesLiveData() {
    // Reads only class_feature_uuid from rows whose ready flag is 0.
    final String _sql = "SELECT class_feature_uuid FROM classes_features WHERE class_feature_ready = 0";
    // With zero placeholders, nothing is bound before the LiveData is built.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData() {

      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Object compute() {
        return loadUuid();
      }

      // Emits the uuid of the first row the query returns, or null when no row has the ready flag
      // at 0. Rows after the first are not read.
      protected String loadUuid() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("classes_features") {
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
            // Column 0 is class_feature_uuid, the only column selected.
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
}
