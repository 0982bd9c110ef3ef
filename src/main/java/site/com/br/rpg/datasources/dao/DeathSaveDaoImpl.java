/*
 * Stores and reads death-save rows in the deaths_saves table, each holding a type, a true/false
 * test flag and a character value. Insert and update statements are built once in the constructor
 * as adapters that bind a DeathSave's fields to numbered slots, and each write method runs its
 * adapter inside a transaction. The lookups read rows by uuid or by character; the lists are
 * ordered by type, and the test flag is converted between boolean and 0/1 integers in both
 * directions. The LiveData variant keeps its pooled query and re-runs it whenever deaths_saves
 * changes.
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
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.DeathSave;

@SuppressWarnings("unchecked")
public class DeathSaveDaoImpl implements DeathSaveDao {
  private final RoomDatabase __db;

  /**
   * Used only by insertAll. OR IGNORE skips any row that breaks a constraint and keeps the rest of
   * the batch.
   */
  private final EntityInsertionAdapter __insertIgnoreAdapterOfDeathSave;

  /**
   * Used only by insert. OR ABORT turns a constraint violation into an exception.
   */
  private final EntityInsertionAdapter __insertAdapterOfDeathSave;

  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfDeathSave;

  /**
   * Rewrites all four columns of the row whose death_save_uuid matches the object's uuid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDeathSave;

  public DeathSaveDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfDeathSave = new EntityInsertionAdapter<DeathSave>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DeathSave value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        // The boolean test flag is stored as 1 for true and 0 for false. The readers below map any
        // nonzero value back to true.
        _tmp = value.getTest() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getCharacter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCharacter());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `deaths_saves`(`death_save_uuid`,`death_save_type`,`death_save_test`,`death_save_character`) VALUES (?,?,?,?)";
      }
    };
    this.__insertAdapterOfDeathSave = new EntityInsertionAdapter<DeathSave>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DeathSave value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        _tmp = value.getTest() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getCharacter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCharacter());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `deaths_saves`(`death_save_uuid`,`death_save_type`,`death_save_test`,`death_save_character`) VALUES (?,?,?,?)";
      }
    };
    this.__deleteAdapterOfDeathSave = new EntityDeletionOrUpdateAdapter<DeathSave>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DeathSave value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `deaths_saves` WHERE `death_save_uuid` = ?";
      }
    };
    this.__updateAdapterOfDeathSave = new EntityDeletionOrUpdateAdapter<DeathSave>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, DeathSave value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getType());
        final int _tmp;
        _tmp = value.getTest() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getCharacter() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCharacter());
        }
        // Slot 5 repeats the uuid for the WHERE clause. A null or unknown uuid therefore matches
        // no row and changes nothing.
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `deaths_saves` SET `death_save_uuid` = ?,`death_save_type` = ?,`death_save_test` = ?,`death_save_character` = ? WHERE `death_save_uuid` = ?";
      }
    };
  }

  /**
   * Inserts the list in one transaction, skipping rows that conflict. An exception from any row
   * rolls back the whole batch.
   */
  @Override
  public void insertAll(List<DeathSave> deathSaves) {
    __db.beginTransaction();
    try {
      __insertIgnoreAdapterOfDeathSave.insert(deathSaves);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the new row's SQLite rowid. A constraint violation throws, and the finally block then
   * ends the transaction without marking it successful, so it rolls back.
   */
  @Override
  public long insert(DeathSave save) {
    __db.beginTransaction();
    try {
      long _result = __insertAdapterOfDeathSave.insertAndReturnId(save);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 or more when a row with the object's uuid was updated, and 0 when none matched.
   */
  @Override
  public int update(DeathSave save) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDeathSave.handle(save);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds up the rows updated across the list. For example, three saves of which one has an unknown
   * uuid give 2.
   */
  @Override
  public int updateAll(List<DeathSave> deathSaves) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfDeathSave.handleMultiple(deathSaves);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row with this uuid, or null when there is none. A null argument binds NULL
   * and so always yields null.
   */
  @Override
  public DeathSave findDeathSave(String uuid) {
    final String _sql = "SELECT * FROM deaths_saves WHERE death_save_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("death_save_uuid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("death_save_type");
      final int _cursorIndexOfTest = _cursor.getColumnIndexOrThrow("death_save_test");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("death_save_character");
      final DeathSave _result;
      if(_cursor.moveToFirst()) {
        _result = new DeathSave();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpTest;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTest);
        _tmpTest = _tmp != 0;
        _result.setTest(_tmpTest);
        final String _tmpCharacter;
        _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        _result.setCharacter(_tmpCharacter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is compared against death_save_character, not against death_save_uuid, so this
   * returns all saves of one character. Rows come back sorted by type in ascending order; for
   * example, stored types 2, 0, 1 come back as 0, 1, 2. The result is an empty list when nothing
   * matches.
   */
  @Override
  public List<DeathSave> findDeathSaves(String uuid) {
    final String _sql = "SELECT * FROM deaths_saves WHERE death_save_character = ? ORDER BY death_save_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("death_save_uuid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("death_save_type");
      final int _cursorIndexOfTest = _cursor.getColumnIndexOrThrow("death_save_test");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("death_save_character");
      // The list is pre-sized to the row count. Each row becomes a new DeathSave, with test
      // rebuilt from its integer value.
      final List<DeathSave> _result = new ArrayList<DeathSave>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeathSave _item;
        _item = new DeathSave();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpTest;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTest);
        _tmpTest = _tmp != 0;
        _item.setTest(_tmpTest);
        final String _tmpCharacter;
        _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        _item.setCharacter(_tmpCharacter);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the same sorted list as findDeathSaves and recomputes it after every change to
   * deaths_saves.
   */
  @Override
  public LiveData<List<DeathSave>> findDeathSaveLiveData(String uuid) {
    final String _sql = "SELECT * FROM deaths_saves WHERE death_save_character = ? ORDER BY death_save_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    // The bound statement outlives each query because every invalidation re-runs it. It is
    // released only in finalize.
    return new ComputableLiveData<List<DeathSave>>() {
      private Observer _observer;

      @Override
      protected List<DeathSave> compute() {
        // The observer is registered once, on the first compute, and held in this field because
        // the tracker keeps only a weak reference to it.
        if (_observer == null) {
          _observer = new Observer("deaths_saves") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the current list stale so that compute runs again and emits the new rows.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("death_save_uuid");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("death_save_type");
          final int _cursorIndexOfTest = _cursor.getColumnIndexOrThrow("death_save_test");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("death_save_character");
          final List<DeathSave> _result = new ArrayList<DeathSave>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeathSave _item;
            _item = new DeathSave();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpTest;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTest);
            _tmpTest = _tmp != 0;
            _item.setTest(_tmpTest);
            final String _tmpCharacter;
            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            _item.setCharacter(_tmpCharacter);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the LiveData holder is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
