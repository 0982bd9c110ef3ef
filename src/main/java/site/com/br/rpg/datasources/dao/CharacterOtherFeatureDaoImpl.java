/*
 * Reads and writes CharacterOtherFeature rows in the characteres_others_features table through a
 * Room database. Writes go through four statement adapters built once in the constructor, and each
 * write method wraps its work in a transaction that rolls back if anything throws before
 * setTransactionSuccessful(). One-shot reads bind their argument into a pooled RoomSQLiteQuery,
 * map the cursor into entities or CharacterOtherFeatureVO wrappers, and release the cursor and the
 * query in finally. The two observe methods return LiveData that reruns the same bound query
 * whenever the invalidation tracker reports a change to the table. The five columns are mapped in
 * one fixed order, so the column lists in the queries and the bind positions must stay in step.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterOtherFeature;
import site.com.br.rpg.models.virtualobjects.CharacterOtherFeatureVO;
import site.com.br.rpg.models.virtualobjects.OtherFeatureSequenceOrderVO;

public class CharacterOtherFeatureDaoImpl implements CharacterOtherFeatureDao {
  /**
   * Shared by every method for transactions, queries and invalidation tracking; each adapter below
   * is tied to it when it is built.
   */
  private final android.arch.persistence.room.RoomDatabase database;
  /**
   * Used only by insertAll; OR IGNORE makes SQLite skip a row that breaks a constraint instead of
   * failing the whole batch.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<CharacterOtherFeature> insertIgnoreAdapter;
  /**
   * Used only by insert; OR ABORT makes a conflicting row throw, so the caller sees the failure
   * and the transaction rolls back.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<CharacterOtherFeature> insertAbortAdapter;
  /**
   * Binds only the uuid, so a delete removes whatever row has that uuid, whatever the other fields
   * of the passed entity hold.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterOtherFeature> deleteAdapter;
  /**
   * Binds six arguments: the five columns, then the uuid again for the WHERE clause.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterOtherFeature> updateAdapter;

  /**
   * Only stores the database and builds the adapters; no SQL runs until one of the methods is
   * called.
   */
  public CharacterOtherFeatureDaoImpl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.insertIgnoreAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CharacterOtherFeature>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterOtherFeature value) {
        // Positions 1 to 5 follow the column list in createQuery(); a null String field is stored
        // as SQL NULL rather than passed to bindString.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // Sequence order has no null branch and is always bound as a number.
        stmt.bindLong(4, value.getSequenceOrder());
        if (value.getCharacter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharacter());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `characteres_others_features`(`character_other_feature_uuid`,`character_other_feature_name`,`character_other_feature_description`,`character_other_feature_sequence_order`,`character_other_feature_character`) VALUES (?,?,?,?,?)";
      }
    };
    this.insertAbortAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CharacterOtherFeature>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterOtherFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getSequenceOrder());
        if (value.getCharacter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharacter());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `characteres_others_features`(`character_other_feature_uuid`,`character_other_feature_name`,`character_other_feature_description`,`character_other_feature_sequence_order`,`character_other_feature_character`) VALUES (?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterOtherFeature>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterOtherFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `characteres_others_features` WHERE `character_other_feature_uuid` = ?";
      }
    };
    this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterOtherFeature>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterOtherFeature value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        stmt.bindLong(4, value.getSequenceOrder());
        if (value.getCharacter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharacter());
        }
        // Position 6 is the WHERE key. It holds the same uuid as position 1, so the row is found
        // by the entity's uuid and its uuid column is rewritten to the same value. A uuid that
        // matches no row changes nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which rolls back the enclosing transaction
        // in update or updateAll.
        return "UPDATE OR ABORT `characteres_others_features` SET `character_other_feature_uuid` = ?,`character_other_feature_name` = ?,`character_other_feature_description` = ?,`character_other_feature_sequence_order` = ?,`character_other_feature_character` = ? WHERE `character_other_feature_uuid` = ?";
      }
    };
  }

  @Override
  public void insertAll(List<CharacterOtherFeature> characteresOthersFeatures) {
    // All rows go in one transaction. A conflicting row is skipped by OR IGNORE, but any other
    // exception rolls back every row of the list, including those already inserted.
    database.beginTransaction();
    try {
      // The list is passed as an Iterable, so each element is bound and executed in turn against
      // the same insert statement.
      insertIgnoreAdapter.insert((Iterable<CharacterOtherFeature>) characteresOthersFeatures);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(CharacterOtherFeature characteresOthersFeatures) {
    // Returns the SQLite rowid of the new row, not its uuid. Under OR ABORT a conflict throws, so
    // no id is returned and endTransaction() rolls back.
    this.database.beginTransaction();
    try {
      long _result = insertAbortAdapter.insertAndReturnId(characteresOthersFeatures);
      // setTransactionSuccessful() must run before the return; the finally block then calls
      // endTransaction(), which commits.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(CharacterOtherFeature characteresOthersFeatures) {
    // The count of removed rows from handle() is dropped, so deleting an entity whose uuid matches
    // no row does nothing and raises no error.
    this.database.beginTransaction();
    try {
      deleteAdapter.handle(characteresOthersFeatures);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int update(CharacterOtherFeature characteresOthersFeatures) {
    database.beginTransaction();
    try {
      // handle() returns the number of rows changed, so the result is 0 when no stored row has the
      // entity's uuid.
      int result = 0;
      result += updateAdapter.handle(characteresOthersFeatures);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(List<CharacterOtherFeature> characteresOthersFeatures) {
    database.beginTransaction();
    try {
      int result = 0;
      // handleMultiple() adds up the changed-row counts for each element. For example, three
      // entities where two uuids match one row each and one matches none give 2. One transaction
      // covers them all, so a failure on any element rolls back the earlier updates too.
      result += updateAdapter.handleMultiple(characteresOthersFeatures);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public CharacterOtherFeature findByUuid(String characterOtherFeatureUuid) {
    // A null uuid is bound as SQL NULL, and because = NULL is never true in SQL, the method then
    // returns null.
    final String _sql = "SELECT * FROM characteres_others_features WHERE character_other_feature_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterOtherFeatureUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterOtherFeatureUuid);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are looked up by name once, before reading; getColumnIndexOrThrow throws if
      // the table lacks one of these columns.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
      final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
      final CharacterOtherFeature _result;
      // Only the first row is read; when there is no row the result is null rather than an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = new CharacterOtherFeature();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run on every path, including an
      // exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OtherFeatureSequenceOrderVO findLastSequenceOrder(String characterUuid) {
    // DESC with LIMIT 1 yields the highest sequence order stored for the character; for example,
    // stored orders 1, 3 and 2 give 3. A character with no features, or a null uuid, gives null
    // instead of a VO, so callers must handle null before deriving a next order.
    final String _sql = "SELECT character_other_feature_sequence_order FROM characteres_others_features WHERE character_other_feature_character = ? ORDER BY character_other_feature_sequence_order DESC LIMIT 1";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
      final OtherFeatureSequenceOrderVO _result;
      if(_cursor.moveToFirst()) {
        _result = new OtherFeatureSequenceOrderVO();
        _result.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CharacterOtherFeature> observeByUuid(String characterOtherFeatureUuid) {
    final String _sql = "SELECT * FROM characteres_others_features WHERE character_other_feature_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterOtherFeatureUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterOtherFeatureUuid);
    }
    // The query runs on every compute() call, not here. The bound _statement is kept and reused for each
    // run.
    return new android.arch.lifecycle.ComputableLiveData<CharacterOtherFeature>() {
      // Held in a field so the weakly registered observer stays reachable for as long as this
      // computable object is.
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected CharacterOtherFeature compute() {
        // The null check makes sure the observer is created and passed to database.getInvalidationTracker().addWeakObserver() only on
        // the first run, so later runs add no duplicates.
        if (_observer == null) {
          // The observer is registered for the whole table, so any write to
          // characteres_others_features, even to another row, calls invalidate() and reruns
          // compute().
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_others_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
          final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
          final CharacterOtherFeature _result;
          // A missing or deleted row makes this run emit null to observers.
          if(_cursor.moveToFirst()) {
            _result = new CharacterOtherFeature();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
            _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement.release() is kept out of compute()'s finally block because compute() can run again with the same
      // statement. It waits for finalize instead.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CharacterOtherFeatureVO>> observeByCharacter(String characterUuid) {
    // The query has no ORDER BY, so list order is not tied to sequence order. A null characterUuid
    // matches no rows and gives an empty list.
    final String _sql = "SELECT cof.* FROM characteres_others_features AS cof WHERE cof.character_other_feature_character = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<CharacterOtherFeatureVO>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<CharacterOtherFeatureVO> compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_others_features") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
          final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
          // Capacity is the row count, so the list does not grow while filling; zero rows give an
          // empty list, never null.
          final List<CharacterOtherFeatureVO> _result = new ArrayList<CharacterOtherFeatureVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CharacterOtherFeatureVO _item;
            final CharacterOtherFeature _tmpCharacterOtherFeature;
            // The entity is null only when all five columns are NULL. Even then the row is not
            // skipped: it is still wrapped in a VO holding null.
            final boolean _isNull = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSequenceOrder) && _cursor.isNull(_cursorIndexOfCharacter);
            if (_isNull) {
              _tmpCharacterOtherFeature = null;
            }
            else {
              _tmpCharacterOtherFeature = new CharacterOtherFeature();
              _tmpCharacterOtherFeature.setUuid(_cursor.getString(_cursorIndexOfUuid));
              _tmpCharacterOtherFeature.setName(_cursor.getString(_cursorIndexOfName));
              _tmpCharacterOtherFeature.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpCharacterOtherFeature.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
              _tmpCharacterOtherFeature.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
            }
            // Each row yields exactly one VO, so the list size equals the cursor's row count.
            _item = new CharacterOtherFeatureVO(_tmpCharacterOtherFeature);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred to finalize for the same reason as in observeByUuid: compute() may run again with this
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<CharacterOtherFeatureVO> findByCharacter(String characterUuid) {
    // Same query and mapping as observeByCharacter, but run once on the calling thread, so the
    // statement is released in finally instead of being kept for reruns.
    final String _sql = "SELECT cof.* FROM characteres_others_features AS cof WHERE cof.character_other_feature_character = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
      final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
      final List<CharacterOtherFeatureVO> _result = new ArrayList<CharacterOtherFeatureVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterOtherFeatureVO _item;
        final CharacterOtherFeature _tmpCharacterOtherFeature;
        final boolean _isNull = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSequenceOrder) && _cursor.isNull(_cursorIndexOfCharacter);
        if (_isNull) {
          _tmpCharacterOtherFeature = null;
        }
        else {
          _tmpCharacterOtherFeature = new CharacterOtherFeature();
          _tmpCharacterOtherFeature.setUuid(_cursor.getString(_cursorIndexOfUuid));
          _tmpCharacterOtherFeature.setName(_cursor.getString(_cursorIndexOfName));
          _tmpCharacterOtherFeature.setDescription(_cursor.getString(_cursorIndexOfDescription));
          _tmpCharacterOtherFeature.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
          _tmpCharacterOtherFeature.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
        }
        _item = new CharacterOtherFeatureVO(_tmpCharacterOtherFeature);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findUuidsByCharacter(String characterUuid) {
    // Selects a single column, so each value is read at cursor index 0 without a name lookup.
    final String _sql = "SELECT character_other_feature_uuid FROM characteres_others_features WHERE " +
            "character_other_feature_character = ? ";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // An unknown or null character uuid gives an empty list rather than null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
  public void deleteByUuids(List<String> otherFeaturesUuid) {
    // Placeholders are generated to match the list size; for example, three uuids give IN (?,?,?),
    // bound at positions 1, 2 and 3.
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM characteres_others_features WHERE character_other_feature_uuid IN (");
    // A null list throws here, before any SQL is compiled.
    final int _inputSize = otherFeaturesUuid.size();
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // The SQL text depends on the list size, so a fresh statement is compiled on each call rather
    // than kept in an adapter.
    final String _sql = _stringBuilder.toString();
    // The statement is built and bound before beginTransaction(), so only _stmt.executeUpdateDelete() sits between beginTransaction() and setTransactionSuccessful().
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // SQLite parameters start at 1, and _argIndex advances once per item so each uuid fills its
    // own placeholder in list order.
    int _argIndex = 1;
    for (String _item : otherFeaturesUuid) {
      // A null uuid is bound as NULL, which matches no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // The affected-row count is discarded, so uuids without a stored row are ignored without any
      // error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
