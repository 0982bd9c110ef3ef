/*
 * Stores and reads the rows that tie a character to a class feature in the
 * characteres_classes_features table of a Room database, each row keyed for lookup and deletion by
 * its uuid. The constructor builds four write adapters once: insert-ignore, insert-abort, delete
 * by uuid and update by uuid. Each write method runs one of them inside a transaction that commits
 * only if the adapter returns without throwing. Reads bind a RoomSQLiteQuery, look up cursor
 * columns by name and build CharacterClassFeature objects, or CharacterClassFeatureVO pairs with
 * the joined ClassFeature. The two LiveData reads keep their bound statement and rerun it whenever
 * Room's invalidation tracker reports a change to the tables they watch.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.persistence.room.util.StringUtil;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterClassFeature;
import site.com.br.rpg.models.ClassFeature;
import site.com.br.rpg.models.virtualobjects.CharacterClassFeatureVO;

/**
 * Holds no state besides the database and the adapters built in the constructor, so every method
 * call shares them and they are never rebuilt.
 */
public class CharacterClassFeatureDaoImpl implements CharacterClassFeatureDao {
  /**
   * Every query, compiled statement and transaction goes through this database, and each
   * beginTransaction here is paired with an endTransaction in a finally block.
   */
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * Used by insertAll: with OR IGNORE, a row that would break a table constraint is skipped
   * without error, so the rest of the batch still commits.
   */
  private final EntityInsertionAdapter<CharacterClassFeature> insertIgnoreAdapter;

  /**
   * Used by insert: with OR ABORT, a constraint conflict throws, so insert never reaches
   * setTransactionSuccessful and its transaction rolls back.
   */
  private final EntityInsertionAdapter<CharacterClassFeature> insertAbortAdapter;

  /**
   * Matches rows on uuid alone, so the other fields of the object passed to delete play no part.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterClassFeature> deleteAdapter;

  /**
   * Used by update and updateAll; it rewrites all four columns of the row whose uuid equals the
   * object's uuid.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterClassFeature> updateAdapter;

  /**
   * The adapters capture this database, so the instance is tied to it for its whole life.
   */
  public CharacterClassFeatureDaoImpl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<CharacterClassFeature>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: 1 uuid, 2 class
        // feature, 3 character, 4 information.
        return "INSERT OR IGNORE INTO `characteres_classes_features`(`character_class_feature_uuid`,`character_class_feature_class_feature`,`character_class_feature_character`,`character_class_feature_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, CharacterClassFeature value) {
        // Each null field is bound with bindNull, because Android's SQLite statements reject a
        // null passed to bindString.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getClassFeature() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClassFeature());
        }
        if (value.getCharacter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCharacter());
        }
        if (value.getInformation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getInformation());
        }
      }
    };
    this.insertAbortAdapter = new EntityInsertionAdapter<CharacterClassFeature>(database) {
      @Override
      public String createQuery() {
        // Same columns and binding as the insert-ignore adapter; only the conflict clause differs,
        // and here a conflict throws.
        return "INSERT OR ABORT INTO `characteres_classes_features`(`character_class_feature_uuid`,`character_class_feature_class_feature`,`character_class_feature_character`,`character_class_feature_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, CharacterClassFeature value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getClassFeature() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClassFeature());
        }
        if (value.getCharacter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCharacter());
        }
        if (value.getInformation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getInformation());
        }
      }
    };
    this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterClassFeature>(database) {
      @Override
      public String createQuery() {
        // One placeholder, so only index 1 is bound below.
        return "DELETE FROM `characteres_classes_features` WHERE `character_class_feature_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, CharacterClassFeature value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
      }
    };
    this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterClassFeature>(database) {
      @Override
      public String createQuery() {
        // The uuid appears both in SET (index 1) and in WHERE (index 5); the row is found by its
        // current key and gets the same key back.
        return "UPDATE OR ABORT `characteres_classes_features` SET `character_class_feature_uuid` = ?,`character_class_feature_class_feature` = ?,`character_class_feature_character` = ?,`character_class_feature_information` = ? WHERE `character_class_feature_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, CharacterClassFeature value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        if (value.getClassFeature() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClassFeature());
        }
        if (value.getCharacter() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCharacter());
        }
        if (value.getInformation() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getInformation());
        }
        // Index 5 feeds the WHERE clause. Example: an object with uuid "a" and information "x"
        // gives SET uuid='a', …, information='x' WHERE uuid='a', so only row "a" changes.
        if (value.getUuid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUuid());
        }
      }
    };
  }

  /**
   * The whole list goes through one transaction: rows skipped by OR IGNORE are dropped quietly,
   * but any thrown exception rolls back every row of the call.
   */
  @Override
  public void insertAll(List<CharacterClassFeature> objects) {
    this.database.beginTransaction();
    try {
      this.insertIgnoreAdapter.insert(objects);
      // Without this mark, endTransaction rolls the work back instead of committing it.
      this.database.setTransactionSuccessful();
    } finally {
      // Runs even when the adapter throws, so the transaction is never left open on the database.
      this.database.endTransaction();
    }
  }

  /**
   * Returns the id that insertAndReturnId reports for the new row, which is SQLite's row id and
   * not the uuid string. On a conflict it throws and returns nothing.
   */
  @Override
  public long insert(CharacterClassFeature objects) {
    this.database.beginTransaction();
    try {
      long _result = this.insertAbortAdapter.insertAndReturnId(objects);
      this.database.setTransactionSuccessful();
      // The return sits inside the try, so the finally block still ends the transaction, and it
      // commits because success was already marked.
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns no count; an object whose uuid matches no row deletes nothing and does not throw.
   */
  @Override
  public void delete(CharacterClassFeature object) {
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(object);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the number of rows the adapter reports changed: 0 when no row has the object's uuid.
   * An exception propagates before the return, so total is only returned after a successful
   * commit.
   */
  @Override
  public int update(CharacterClassFeature object) {
    int total = 0;
    this.database.beginTransaction();
    try {
      total += this.updateAdapter.handle(object);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return total;
  }

  /**
   * handleMultiple runs the update once per object and adds up the changed counts, all in one
   * transaction. Example: three objects, two of whose uuids exist, returns 2.
   */
  @Override
  public int updateAll(List<CharacterClassFeature> objects) {
    int total = 0;
    this.database.beginTransaction();
    try {
      total += this.updateAdapter.handleMultiple(objects);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return total;
  }

  /**
   * Returns the single matching row, or null when there is none. A null uuid is bound as NULL, and
   * "= NULL" matches no row in SQL, so it also yields null.
   */
  @Override
  public CharacterClassFeature findCharacterClassFeature(final String uuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM characteres_classes_features WHERE character_class_feature_uuid = ?", 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Indexes are resolved by name because SELECT * leaves column order to the table.
      // getColumnIndexOrThrow throws if a column is missing from the result.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_feature_uuid");
      final int _cursorIndexOfClassFeature = _cursor.getColumnIndexOrThrow("character_class_feature_class_feature");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_feature_character");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_class_feature_information");
      final CharacterClassFeature _result;
      // moveToFirst is false on an empty result, which is the null case; any further rows are not
      // read.
      if (_cursor.moveToFirst()) {
        _result = new CharacterClassFeature();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpClassFeature;
        _tmpClassFeature = _cursor.getString(_cursorIndexOfClassFeature);
        _result.setClassFeature(_tmpClassFeature);
        final String _tmpCharacter;
        _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        _result.setCharacter(_tmpCharacter);
        final String _tmpInformation;
        _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
        _result.setInformation(_tmpInformation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws; after release
      // the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The statement is acquired and bound once here and reused for every recomputation, so it is not
   * released at the end of this method.
   */
  @Override
  public LiveData<CharacterClassFeature> findCharacterClassFeatureLiveData(final String uuid) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM characteres_classes_features WHERE character_class_feature_uuid = ?", 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate(), publishing the new value to observers.
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected Object compute() {
        return loadFeature();
      }

      protected CharacterClassFeature loadFeature() {
        // The observer is created on the first computation only and kept in this field, so the
        // tracker gets a single registration. The field also keeps it reachable, which matters
        // because addWeakObserver holds it only weakly.
        if (observer == null) {
          // Recompute the value whenever the watched table changes.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_classes_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the table marks the value stale and reruns compute with the same
              // bound uuid, so a subscriber sees inserts, edits and deletes of that row, including
              // null after a delete.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Runs on each recomputation; unlike the one-shot find, only the cursor is closed in
        // finally.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_feature_uuid");
          final int _cursorIndexOfClassFeature = _cursor.getColumnIndexOrThrow("character_class_feature_class_feature");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_feature_character");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_class_feature_information");
          final CharacterClassFeature _result;
          if (_cursor.moveToFirst()) {
            _result = new CharacterClassFeature();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpClassFeature;
            _tmpClassFeature = _cursor.getString(_cursorIndexOfClassFeature);
            _result.setClassFeature(_tmpClassFeature);
            final String _tmpCharacter;
            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            _result.setCharacter(_tmpCharacter);
            final String _tmpInformation;
            _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
            _result.setInformation(_tmpInformation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only here, when the LiveData holder is finalized by the
      // garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Lists every feature assigned to the character, each paired with its ClassFeature. INNER JOIN
   * drops assignments whose class feature uuid has no row in classes_features.
   */
  @Override
  public LiveData<List<CharacterClassFeatureVO>> findCharacterClassFeatureVOsLiveData(final String character) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ccf.*, cf.* FROM characteres_classes_features AS ccf INNER JOIN classes_features AS cf ON cf.class_feature_uuid = ccf.character_class_feature_class_feature WHERE ccf.character_class_feature_character = ?", 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected Object compute() {
        return loadFeatureVOs();
      }

      protected List<CharacterClassFeatureVO> loadFeatureVOs() {
        if (observer == null) {
          // Recompute the value whenever either joined table changes.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_classes_features","classes_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          // The prefixes differ between the two tables (character_class_feature_ and
          // class_feature_), so each name resolves to one column of the joined result.
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_feature_uuid");
          final int _cursorIndexOfClassFeature = _cursor.getColumnIndexOrThrow("character_class_feature_class_feature");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_feature_character");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_class_feature_information");
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("class_feature_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_feature_language");
          final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_feature_classe");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_feature_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_feature_description");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_feature_ready");
          // The list is sized from the row count up front; an empty result gives an empty list,
          // not null.
          final List<CharacterClassFeatureVO> _result = new ArrayList<CharacterClassFeatureVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CharacterClassFeature _tmp;
            // A part object is built only if at least one of its columns is non-null, and left
            // null if all of them are NULL.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfClassFeature) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfInformation)) {
              _tmp = null;
            } else {
              _tmp = new CharacterClassFeature();
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _tmp.setUuid(_tmpUuid);
              final String _tmpClassFeature;
              _tmpClassFeature = _cursor.getString(_cursorIndexOfClassFeature);
              _tmp.setClassFeature(_tmpClassFeature);
              final String _tmpCharacter;
              _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
              _tmp.setCharacter(_tmpCharacter);
              final String _tmpInformation;
              _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
              _tmp.setInformation(_tmpInformation);
            }
            final ClassFeature _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReady)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = new ClassFeature();
              final String _tmpUuid_1;
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
              _tmp_1.setUuid(_tmpUuid_1);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmp_1.setLanguage(_tmpLanguage);
              final String _tmpClasse;
              _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
              _tmp_1.setClasse(_tmpClasse);
              final boolean _tmpCustomized;
              // Booleans are stored as integers: 0 reads as false and any other value as true.
              _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
              _tmp_1.setCustomized(_tmpCustomized);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmp_1.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmp_1.setDescription(_tmpDescription);
              final boolean _tmpReady;
              _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
              _tmp_1.setReady(_tmpReady);
            }
            // Either side of the pair may be null, following the all-null checks above; one pair
            // is added per result row, in cursor order.
            final CharacterClassFeatureVO _item = new CharacterClassFeatureVO(_tmp,_tmp_1);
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
   * Runs once, synchronously, on the calling thread, with the same query and mapping as the
   * LiveData version but no table watching.
   */
  @Override
  public List<CharacterClassFeatureVO> findCharacterClassFeatureVOs(final String character) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ccf.*, cf.* FROM characteres_classes_features AS ccf INNER JOIN classes_features AS cf ON cf.class_feature_uuid = ccf.character_class_feature_class_feature WHERE ccf.character_class_feature_character = ?", 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    // The query runs before the try, so the finally block below closes a cursor that already
    // exists.
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_feature_uuid");
      final int _cursorIndexOfClassFeature = _cursor.getColumnIndexOrThrow("character_class_feature_class_feature");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_feature_character");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_class_feature_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("class_feature_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_feature_language");
      final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_feature_classe");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_feature_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_feature_description");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_feature_ready");
      final List<CharacterClassFeatureVO> _result = new ArrayList<CharacterClassFeatureVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterClassFeature _tmp;
        if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfClassFeature) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfInformation)) {
          _tmp = null;
        } else {
          _tmp = new CharacterClassFeature();
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _tmp.setUuid(_tmpUuid);
          final String _tmpClassFeature;
          _tmpClassFeature = _cursor.getString(_cursorIndexOfClassFeature);
          _tmp.setClassFeature(_tmpClassFeature);
          final String _tmpCharacter;
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
          _tmp.setCharacter(_tmpCharacter);
          final String _tmpInformation;
          _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
          _tmp.setInformation(_tmpInformation);
        }
        final ClassFeature _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReady)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = new ClassFeature();
          final String _tmpUuid_1;
          _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
          _tmp_1.setUuid(_tmpUuid_1);
          final String _tmpLanguage;
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          _tmp_1.setLanguage(_tmpLanguage);
          final String _tmpClasse;
          _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
          _tmp_1.setClasse(_tmpClasse);
          final boolean _tmpCustomized;
          _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
          _tmp_1.setCustomized(_tmpCustomized);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmp_1.setName(_tmpName);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmp_1.setDescription(_tmpDescription);
          final boolean _tmpReady;
          _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
          _tmp_1.setReady(_tmpReady);
        }
        final CharacterClassFeatureVO _item = new CharacterClassFeatureVO(_tmp,_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because nothing reuses this statement after the call.
      _statement.release();
    }
  }

  /**
   * Returns every assignment of the character. Because the customized = 1 test sits in the LEFT
   * JOIN's ON clause, a feature is attached only when it is customized. Example: two assignments,
   * one to a customized feature and one to a standard feature, give two pairs; the second pair has
   * a null ClassFeature.
   */
  @Override
  public List<CharacterClassFeatureVO> findCharacterClassFeatureVOsForCharacter(final String character) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ccf.*, cf.* FROM characteres_classes_features AS ccf LEFT JOIN classes_features AS cf ON cf.class_feature_uuid = ccf.character_class_feature_class_feature AND cf.class_feature_customized = 1 WHERE ccf.character_class_feature_character = ?", 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_feature_uuid");
      final int _cursorIndexOfClassFeature = _cursor.getColumnIndexOrThrow("character_class_feature_class_feature");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_feature_character");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_class_feature_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("class_feature_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_feature_language");
      final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_feature_classe");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_feature_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_feature_description");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_feature_ready");
      final List<CharacterClassFeatureVO> _result = new ArrayList<CharacterClassFeatureVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterClassFeature _tmp;
        if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfClassFeature) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfInformation)) {
          _tmp = null;
        } else {
          _tmp = new CharacterClassFeature();
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          _tmp.setUuid(_tmpUuid);
          final String _tmpClassFeature;
          _tmpClassFeature = _cursor.getString(_cursorIndexOfClassFeature);
          _tmp.setClassFeature(_tmpClassFeature);
          final String _tmpCharacter;
          _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
          _tmp.setCharacter(_tmpCharacter);
          final String _tmpInformation;
          _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
          _tmp.setInformation(_tmpInformation);
        }
        final ClassFeature _tmp_1;
        // This all-null check turns an unmatched LEFT JOIN row, whose cf columns all come back
        // NULL, into a null ClassFeature instead of an empty object.
        if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfReady)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = new ClassFeature();
          final String _tmpUuid_1;
          _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
          _tmp_1.setUuid(_tmpUuid_1);
          final String _tmpLanguage;
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
          _tmp_1.setLanguage(_tmpLanguage);
          final String _tmpClasse;
          _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
          _tmp_1.setClasse(_tmpClasse);
          final boolean _tmpCustomized;
          // For the same reason, a matched feature here always reads customized as true, since the
          // join only matched rows with value 1.
          _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
          _tmp_1.setCustomized(_tmpCustomized);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _tmp_1.setName(_tmpName);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _tmp_1.setDescription(_tmpDescription);
          final boolean _tmpReady;
          _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
          _tmp_1.setReady(_tmpReady);
        }
        final CharacterClassFeatureVO _item = new CharacterClassFeatureVO(_tmp,_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the uuids of the character's assignment rows, in cursor order; a character with
   * none gives an empty list.
   */
  @Override
  public List<String> findCharacterClassFeatureIds(final String character) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT character_class_feature_uuid FROM characteres_classes_features WHERE character_class_feature_character = ? ", 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is safe because the query selects exactly one column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list with one placeholder per id. Example: three ids give "DELETE … IN (?,?,?)
   * ". The ids are bound before the transaction starts, and the delete runs inside it.
   */
  @Override
  public void deleteByIds(List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM characteres_classes_features WHERE character_class_feature_uuid IN (");
    // ids must not be null, since its size is read right away.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    // Placeholder indexes start at 1 and follow the list's iteration order, one per id.
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id is bound as NULL, and NULL inside an IN list matches no row, so that entry
      // deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.database.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not passed back; ids with no
      // matching row are simply skipped.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
