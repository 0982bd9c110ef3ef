/*
 * Maps Speech objects to and from rows of the `speechs` table through a Room database handle. The
 * constructor builds four statement adapters, and each binds a Speech's fields to positional
 * parameters. Every write method runs one adapter call inside its own transaction. The read
 * methods bind their arguments into a pooled RoomSQLiteQuery, open a cursor, copy its columns into
 * new objects and close the cursor in finally. The LiveData methods wrap that query in a
 * ComputableLiveData whose compute() registers an invalidation observer on `speechs`, so a write
 * to that table through any path, including this class, makes the value recompute. Booleans are
 * stored as 1 or 0 and read back as true when nonzero.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Speech;

/**
 * Holds no mutable state of its own beyond the database handle and the four adapters built once in
 * the constructor, and every call shares them.
 */
public class SpeechDaoImpl implements SpeechDao {
  /**
   * Every adapter compiles its statement against this handle. The read methods query through it,
   * and the write methods open and close their transactions on it.
   */
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * Used only by insertAll. With INSERT OR IGNORE, a row that would break a table constraint is
   * skipped without an error, and the other rows in the batch are still written.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Speech> insertIgnoreAdapter;

  /**
   * Used only by insert. With INSERT OR ABORT, a constraint violation throws, so the transaction
   * in insert ends without being marked successful and no id is returned.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Speech> insertAdapter;

  /**
   * Binds only the uuid, so the other fields of the Speech passed to delete have no effect on
   * which row is removed.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Speech> deleteAdapter;

  /**
   * Rewrites all eight columns of the row whose speech_uuid matches, and it binds the uuid twice,
   * once as a value and once as the key.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Speech> updateAdapter;

  public SpeechDaoImpl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    // Parameter positions 1 to 8 follow the column list in createQuery. For example, a Speech with
    // uuid "a", language null and customized true binds "a", then NULL, then 1, and continues in
    // that order.
    this.insertIgnoreAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Speech>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Speech value) {
        // Each String field is checked for null first, so a null field is written as SQL NULL
        // through bindNull and bindString only receives non-null values.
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
        final int _tmp;
        // The boolean is stored as an integer column: true becomes 1 and false becomes 0. The
        // readers turn any nonzero value back into true.
        _tmp = value.getCustomized() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSpeakers() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpeakers());
        }
        if (value.getAlphabet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlphabet());
        }
        final int _tmp_1;
        _tmp_1 = value.getReady() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }

      @Override
      public String createQuery() {
        // The order of this column list fixes the meaning of each ? position, so changing it needs
        // the same change to the bind calls above.
        return "INSERT OR IGNORE INTO `speechs`(`speech_uuid`,`speech_language`,`speech_customized`,`speech_name`,`speech_description`,`speech_speaker`,`speech_alphabet`,`speech_ready`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same eight values in the same order as insertIgnoreAdapter. Only the conflict
    // clause in its query differs.
    this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Speech>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Speech value) {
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
        final int _tmp;
        _tmp = value.getCustomized() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSpeakers() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpeakers());
        }
        if (value.getAlphabet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlphabet());
        }
        final int _tmp_1;
        _tmp_1 = value.getReady() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `speechs`(`speech_uuid`,`speech_language`,`speech_customized`,`speech_name`,`speech_description`,`speech_speaker`,`speech_alphabet`,`speech_ready`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Speech>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Speech value) {
        // A null uuid binds NULL, and `speech_uuid = NULL` is never true in SQL, so such a delete
        // removes no row.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `speechs` WHERE `speech_uuid` = ?";
      }
    };
    this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Speech>(database) {
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Speech value) {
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
        final int _tmp;
        _tmp = value.getCustomized() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSpeakers() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpeakers());
        }
        if (value.getAlphabet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAlphabet());
        }
        final int _tmp_1;
        _tmp_1 = value.getReady() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // Parameter 9 is the WHERE key and comes from the same getUuid() as parameter 1. The row
        // is found by its current uuid, and its uuid column is set to that same value, so this
        // update cannot give a row a new uuid.
        if (value.getUuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        // The nine ? marks are eight SET values followed by the key, which matches the nine bind
        // positions above. OR ABORT makes a constraint violation throw instead of writing a
        // partial change.
        return "UPDATE OR ABORT `speechs` SET `speech_uuid` = ?,`speech_language` = ?,`speech_customized` = ?,`speech_name` = ?,`speech_description` = ?,`speech_speaker` = ?,`speech_alphabet` = ?,`speech_ready` = ? WHERE `speech_uuid` = ?";
      }
    };
  }

  @Override
  public void insertAll(List<Speech> speeches) {
    // beginTransaction() comes before the try. setTransactionSuccessful() is reached only when the adapter call returns without
    // throwing, and endTransaction() runs in finally on every path. Every write method here follows the same
    // order.
    database.beginTransaction();
    try {
      // The cast picks the Iterable overload, which binds and runs the insert for each element in
      // turn inside the one transaction. An empty list runs nothing and still commits.
      insertIgnoreAdapter.insert((Iterable<Speech>)speeches);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(Speech speech) {
    long _result;
    database.beginTransaction();
    try {
      // _result is assigned only inside try. If the insert throws, the exception leaves after endTransaction()
      // and nothing is returned.
      _result = insertAdapter.insertAndReturnId(speech);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(Speech speech) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(speech);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(Speech speech) {
    // total starts at 0 and receives the number of rows that the UPDATE changed. For example, it
    // is 1 when a row with that uuid exists and 0 when none does. If the update throws, the
    // exception propagates and no count is returned.
    int total = 0;
    database.beginTransaction();
    try {
      total += updateAdapter.handle(speech);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return total;
  }

  @Override
  public int updateAll(List<Speech> speeches) {
    int total = 0;
    database.beginTransaction();
    try {
      // handleMultiple runs the update once per element and adds up the changed-row counts. For
      // example, three speeches of which two exist in the table give 2, and an empty list gives 0.
      total += updateAdapter.handleMultiple(speeches);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return total;
  }

  @Override
  public Speech findSpeech(String uuid) {
    final String _sql = "SELECT * FROM speechs WHERE speech_uuid = ?";
    // Takes a statement from Room's pool sized for one argument. It must be released after use,
    // and the finally block below does this.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL. Because `speech_uuid = NULL` matches nothing, this path always
    // returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is missing, so renaming a table column without changing these strings
      // fails here.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("speech_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("speech_language");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("speech_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("speech_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("speech_description");
      final int _cursorIndexOfSpeakers = _cursor.getColumnIndexOrThrow("speech_speaker");
      final int _cursorIndexOfAlphabet = _cursor.getColumnIndexOrThrow("speech_alphabet");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("speech_ready");
      final Speech _result;
      // Only the first row is read. If several rows share the uuid the others are ignored, and an
      // empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new Speech();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
        // Any nonzero stored value reads as true. For example, 1 becomes true and 0 becomes false,
        // which mirrors the 1/0 written by the adapters.
        _result.setCustomized(_tmp != 0);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpSpeakers;
        _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
        _result.setSpeakers(_tmpSpeakers);
        final String _tmpAlphabet;
        _tmpAlphabet = _cursor.getString(_cursorIndexOfAlphabet);
        _result.setAlphabet(_tmpAlphabet);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
        _result.setReady(_tmp_1 != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so release() follows right after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<Speech> findSpeechLiveData(String uuid) {
    final String _sql = "SELECT * FROM speechs WHERE speech_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // The statement is bound once, outside compute(). Every later compute() call reruns the same query with
    // the same uuid.
    return new android.arch.lifecycle.ComputableLiveData<Speech>() {
      // Kept as a field so the weakly registered observer stays reachable for as long as this
      // ComputableLiveData is. If it were only a local, the observer could be collected, and
      // updates would stop.
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Speech compute() {
        // The observer is built and passed to database.getInvalidationTracker().addWeakObserver only on the first compute() call; the null
        // check keeps later calls from adding it again. It names `speechs`, the table this query
        // reads.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("speechs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to `speechs`, even to other rows, calls invalidate(). That schedules
              // another compute(), so observers get the row as it is after the change.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every compute() runs the same bound _statement again. Only the cursor is opened and
        // closed per run.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("speech_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("speech_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("speech_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("speech_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("speech_description");
          final int _cursorIndexOfSpeakers = _cursor.getColumnIndexOrThrow("speech_speaker");
          final int _cursorIndexOfAlphabet = _cursor.getColumnIndexOrThrow("speech_alphabet");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("speech_ready");
          final Speech _result;
          // When the row is missing, for example after it has been deleted, the LiveData is given
          // null instead of the previous Speech.
          if(_cursor.moveToFirst()) {
            _result = new Speech();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _result.setCustomized(_tmp != 0);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpSpeakers;
            _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
            _result.setSpeakers(_tmpSpeakers);
            final String _tmpAlphabet;
            _tmpAlphabet = _cursor.getString(_cursorIndexOfAlphabet);
            _result.setAlphabet(_tmpAlphabet);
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

      // release() cannot go in compute()'s finally because each compute() call reuses _statement, so it is left to
      // finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Speech>> findSpeechesLiveData(String filter, String language) {
    final String _sql = "SELECT * FROM speechs WHERE speech_language = ? AND (speech_name LIKE '%' || ? || '%' OR speech_description LIKE '%' || ? || '%')";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The ? marks are numbered in the order they appear in the SQL: language is first, and the
    // filter fills both LIKE clauses as positions 2 and 3. That is why the filter is bound twice.
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 3;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<Speech>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<Speech> compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("speechs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("speech_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("speech_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("speech_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("speech_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("speech_description");
          final int _cursorIndexOfSpeakers = _cursor.getColumnIndexOrThrow("speech_speaker");
          final int _cursorIndexOfAlphabet = _cursor.getColumnIndexOrThrow("speech_alphabet");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("speech_ready");
          // The list is sized from the row count. moveToNext starts before the first row and
          // visits every row in cursor order. No rows gives an empty list, not null.
          final List<Speech> _result = new ArrayList<Speech>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Speech _item;
            _item = new Speech();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item.setLanguage(_tmpLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _item.setCustomized(_tmp != 0);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpSpeakers;
            _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
            _item.setSpeakers(_tmpSpeakers);
            final String _tmpAlphabet;
            _tmpAlphabet = _cursor.getString(_cursorIndexOfAlphabet);
            _item.setAlphabet(_tmpAlphabet);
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

  @Override
  public LiveData<Speech> findSpeechByNameLiveData(String speechName) {
    final String _sql = "SELECT * FROM speechs WHERE speech_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (speechName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speechName);
    }
    return new android.arch.lifecycle.ComputableLiveData<Speech>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Speech compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("speechs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The registration is the same as in the other LiveData methods: one weak observer on
          // `speechs` is added on the first compute() and kept in the field.
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("speech_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("speech_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("speech_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("speech_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("speech_description");
          final int _cursorIndexOfSpeakers = _cursor.getColumnIndexOrThrow("speech_speaker");
          final int _cursorIndexOfAlphabet = _cursor.getColumnIndexOrThrow("speech_alphabet");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("speech_ready");
          final Speech _result;
          if(_cursor.moveToFirst()) {
            _result = new Speech();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
            _result.setCustomized(_tmp != 0);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpSpeakers;
            _tmpSpeakers = _cursor.getString(_cursorIndexOfSpeakers);
            _result.setSpeakers(_tmpSpeakers);
            final String _tmpAlphabet;
            _tmpAlphabet = _cursor.getString(_cursorIndexOfAlphabet);
            _result.setAlphabet(_tmpAlphabet);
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

  @Override
  public LiveData<String> findSpeechNameLiveData(String speechUuid) {
    final String _sql = "SELECT speech_name FROM speechs WHERE speech_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (speechUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speechUuid);
    }
    return new android.arch.lifecycle.ComputableLiveData<String>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected String compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("speechs") {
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
            // getString reads the only selected column, so no lookup by name is needed here.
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
  public LiveData<String> findAllSpeechNamesLiveData() {
    final String _sql = "SELECT speech_uuid FROM speechs WHERE speech_ready = 0";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData<String>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected String compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("speechs") {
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
            // Only one value is delivered: the uuid from whichever matching row the cursor returns
            // first, because the query has no ORDER BY. It is null when every row is ready or the
            // table is empty.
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
