/*
 * Stores and reads ToolProficiency rows in the tools_proficiencies table through a RoomDatabase,
 * mapping each entity to five columns (uuid, language, customized, name, ready), with the two
 * booleans stored as 1 or 0. Writes go through four statement adapters built once in the
 * constructor, and each write call runs in its own transaction, so an exception ends it without
 * marking success. Reads either run once and return a mapped object, or wrap the query in
 * ComputableLiveData, which registers a weak InvalidationTracker observer on its first compute and
 * reruns the query whenever the table changes. The uuid column is the key for delete, update and
 * the single-row lookups.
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
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.ToolProficiency;

/**
 * Implements ToolProficiencyDao on top of a RoomDatabase; all state is the database and the four
 * adapters, none of which change after construction.
 */
public class ToolProficiencyDao2 implements ToolProficiencyDao {
  private final RoomDatabase database;

  /**
   * Binds entities into an INSERT OR IGNORE statement, used for bulk inserts where a conflicting
   * row is skipped instead of failing the batch.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Binds entities into an INSERT OR ABORT statement, used for single inserts so a conflict raises
   * an exception instead of passing silently.
   */
  private final EntityInsertionAdapter insertOrAbortAdapter;

  /**
   * Binds only the uuid into a DELETE keyed on that column.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Binds all five columns plus the uuid again for the WHERE clause of an UPDATE OR ABORT.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Each adapter pairs a fixed SQL string with a bind method whose placeholder positions must line
   * up with that string's column order; changing one without the other shifts every value into the
   * wrong column.
   */
  public ToolProficiencyDao2(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ToolProficiency>(database) {

      @Override
      public void bind(SupportSQLiteStatement stmt, ToolProficiency entity) {
        // String columns use bindNull for a null getter value, because bindString rejects null;
        // the row then stores SQL NULL.
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }

        if (entity.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLanguage());
        }

        // Booleans become integers: true binds 1, false binds 0, matching the != 0 test used when
        // reading back.
        stmt.bindLong(3, entity.getCustomized() ? 1 : 0);

        if (entity.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getName());
        }

        stmt.bindLong(5, entity.getReady() ? 1 : 0);
      }

      @Override
      public String createQuery() {
        // With OR IGNORE a row whose key already exists is left untouched, and the new values are
        // dropped without an error.
        return "INSERT OR IGNORE INTO `tools_proficiencies`(`tool_proficiency_uuid`,`tool_proficiency_language`,`tool_proficiency_customized`,`tool_proficiency_name`,`tool_proficiency_ready`) VALUES (?,?,?,?,?)";
      }
    };
    this.insertOrAbortAdapter = new EntityInsertionAdapter<ToolProficiency>(database) {

      @Override
      public void bind(SupportSQLiteStatement stmt, ToolProficiency entity) {
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }

        if (entity.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLanguage());
        }

        stmt.bindLong(3, entity.getCustomized() ? 1 : 0);

        if (entity.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getName());
        }

        stmt.bindLong(5, entity.getReady() ? 1 : 0);
      }

      @Override
      public String createQuery() {
        // With OR ABORT a key conflict throws, and the current statement's changes are undone.
        return "INSERT OR ABORT INTO `tools_proficiencies`(`tool_proficiency_uuid`,`tool_proficiency_language`,`tool_proficiency_customized`,`tool_proficiency_name`,`tool_proficiency_ready`) VALUES (?,?,?,?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ToolProficiency>(database) {

      @Override
      public void bind(SupportSQLiteStatement stmt, ToolProficiency entity) {
        // Only the key is bound, so a row is deleted when its uuid matches, whatever its other
        // fields hold.
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `tools_proficiencies` WHERE `tool_proficiency_uuid` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ToolProficiency>(database) {

      @Override
      public void bind(SupportSQLiteStatement stmt, ToolProficiency entity) {
        if (entity.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUuid());
        }

        if (entity.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLanguage());
        }

        stmt.bindLong(3, entity.getCustomized() ? 1 : 0);

        if (entity.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getName());
        }

        stmt.bindLong(5, entity.getReady() ? 1 : 0);

        // The sixth placeholder is the WHERE key; because it takes the same uuid as the first SET
        // value, the key column is rewritten to its own value, and an entity whose uuid has no row
        // updates nothing.
        if (entity.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tools_proficiencies` SET `tool_proficiency_uuid` = ?,`tool_proficiency_language` = ?,`tool_proficiency_customized` = ?,`tool_proficiency_name` = ?,`tool_proficiency_ready` = ? WHERE `tool_proficiency_uuid` = ?";
      }
    };
  }

  /**
   * The whole list is inserted inside one transaction, so either all non-conflicting rows are
   * committed or, if an exception escapes, none are; an empty list commits nothing.
   */
  @Override
  public void insertAll(List<ToolProficiency> colorProficiencies) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(colorProficiencies);
      // Marking success must come after the last write and before endTransaction; if any earlier
      // step throws, endTransaction runs without it and rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the row id of the new row; a key conflict throws from insertAndReturnId, so
   * setTransactionSuccessful is skipped and the transaction rolls back.
   */
  @Override
  public long insert(ToolProficiency colorProficiency) {
    database.beginTransaction();
    try {
      long _result = insertOrAbortAdapter.insertAndReturnId(colorProficiency);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes by uuid inside a transaction; when no row has that uuid the statement changes nothing
   * and no error is raised.
   */
  @Override
  public void delete(ToolProficiency colorProficiency) {
    database.beginTransaction();
    try {
      deletionAdapter.handle(colorProficiency);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE changed: 1 when the uuid matches a row, 0 when none
   * does.
   */
  @Override
  public int update(ToolProficiency colorProficiency) {
    database.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handle(colorProficiency);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * handleMultiple runs the update once per entity and sums the changed rows, e.g. three entities
   * of which two exist returns 2; an empty list returns 0.
   */
  @Override
  public int updateAll(List<ToolProficiency> colorProficiencies) {
    database.beginTransaction();
    try {
      int _total = 0;
      _total += updateAdapter.handleMultiple(colorProficiencies);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Despite the parameter name, the argument is matched against the uuid column; returns the first
   * matching row mapped to a new ToolProficiency, or null when no row matches.
   */
  @Override
  public ToolProficiency findToolProficiency(String toolName) {
    final String _sql = "SELECT * FROM tools_proficiencies WHERE tool_proficiency_uuid = ?";
    // The query object comes from a shared pool and must be released once the cursor is done,
    // which the finally block does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (toolName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toolName);
    }
    Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before reading the row; getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks a column.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("tool_proficiency_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("tool_proficiency_language");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("tool_proficiency_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("tool_proficiency_name");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("tool_proficiency_ready");
      final ToolProficiency _result;
      if(_cursor.moveToFirst()) {
        _result = new ToolProficiency();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        final int _tmp;
        // Any non-zero stored value reads back as true, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
        _result.setCustomized(_tmp != 0);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
        _result.setReady(_tmp_1 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The argument is bound once here and the same statement is reused by every recompute, so the
   * LiveData always tracks the one uuid it was created for.
   */
  @Override
  public LiveData<ToolProficiency> findToolProficiencyLiveData(String toolName) {
    final String _sql = "SELECT * FROM tools_proficiencies WHERE tool_proficiency_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (toolName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toolName);
    }
    return new ComputableLiveData<ToolProficiency>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ToolProficiency compute() {
        // The observer is created on the first compute only, and the field keeps it referenced;
        // since the tracker holds it weakly, it stays registered as long as this
        // ComputableLiveData is reachable.
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("tools_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() makes the ComputableLiveData run compute again, so any change to
              // tools_proficiencies pushes a freshly read row, or null, to observers.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("tool_proficiency_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("tool_proficiency_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("tool_proficiency_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("tool_proficiency_name");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("tool_proficiency_ready");
          final ToolProficiency _result;
          if(_cursor.moveToFirst()) {
            _result = new ToolProficiency();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _result.setCustomized(_tmp != 0);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
            _result.setReady(_tmp_1 != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept for later recomputes.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this object is finalized, since compute may
      // need it again up to that point.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * The SQL keeps rows whose language equals the first placeholder and whose name contains the
   * second as a substring, since LIKE '%' || ? || '%' wraps it in wildcards; for example a bound
   * "kit" matches "Herbalism Kit".
   */
  @Override
  public LiveData<List<ToolProficiency>> findToolProficienciesLiveData(String language,
      String name) {
    final String _sql = "SELECT * FROM tools_proficiencies WHERE tool_proficiency_language = ? AND (tool_proficiency_name LIKE '%' || ? || '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    return new ComputableLiveData<List<ToolProficiency>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ToolProficiency> compute() {
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("tools_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("tool_proficiency_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("tool_proficiency_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("tool_proficiency_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("tool_proficiency_name");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("tool_proficiency_ready");
          // The list is sized to the row count up front; when no row matches, observers receive an
          // empty list, not null.
          final List<ToolProficiency> _result = new ArrayList<ToolProficiency>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row in turn and
          // stops returning true after the last.
          while(_cursor.moveToNext()) {
            final ToolProficiency _item;
            _item = new ToolProficiency();
            _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _item.setCustomized(_tmp != 0);
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
            _item.setReady(_tmp_1 != 0);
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
   * Despite the method name, the argument is matched against the uuid column, giving the same
   * result as findToolProficiencyLiveData: the first matching row, or null.
   */
  @Override
  public LiveData<ToolProficiency> findToolProficiencyByNameLiveData(String uuid) {
    final String _sql = "SELECT * FROM tools_proficiencies WHERE tool_proficiency_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new ComputableLiveData<ToolProficiency>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ToolProficiency compute() {
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("tools_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("tool_proficiency_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("tool_proficiency_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("tool_proficiency_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("tool_proficiency_name");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("tool_proficiency_ready");
          final ToolProficiency _result;
          if(_cursor.moveToFirst()) {
            _result = new ToolProficiency();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _result.setCustomized(_tmp != 0);
            _result.setName(_cursor.getString(_cursorIndexOfName));
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
            _result.setReady(_tmp_1 != 0);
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

  /**
   * Selects only the name column for the given uuid, so the LiveData carries a single string
   * instead of a whole entity.
   */
  @Override
  public LiveData<String> findToolProficiencyNameLiveData(String toolUUID) {
    final String _sql = "SELECT tool_proficiency_name FROM tools_proficiencies WHERE tool_proficiency_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (toolUUID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, toolUUID);
    }
    return new ComputableLiveData<String>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected String compute() {
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("tools_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is used because the query returns exactly one column; the value is null both
            // when no row matches and when the stored name is NULL.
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

  /**
   * Takes no arguments and yields the uuid column of the first row whose ready flag is 0, or null
   * when every row is ready or the table is empty.
   */
  @Override
  public LiveData<String> findAllToolProficiencyNamesLiveData() {
    final String _sql = "SELECT tool_proficiency_uuid FROM tools_proficiencies WHERE tool_proficiency_ready = 0";
    // Zero arguments are declared, so nothing is bound before the statement is reused by each
    // compute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<String>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected String compute() {
        if(_observer == null) {
          _observer = new InvalidationTracker.Observer("tools_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // With no ORDER BY, which of several not-ready rows comes first depends on SQLite's
            // scan order, not on any order fixed by this query.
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
        // As in the other LiveData queries, the pooled statement goes back to the pool only when
        // this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
