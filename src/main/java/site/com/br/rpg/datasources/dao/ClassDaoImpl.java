/*
 * Maps Classe objects to and from rows of the SQLite table `classes` through Room, implementing
 * ClasseDao. The constructor builds four statement adapters that share one seven-column binding
 * order (uuid, language, name, description, customized, dice type, ready). Each write method wraps
 * its adapter call in a database transaction, which commits only when no exception escapes. The
 * plain read runs once and returns null when no row matches. The LiveData reads wrap a bound query
 * in ComputableLiveData, register a weak invalidation observer on the first compute, and re-run
 * the query whenever an observed table changes.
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

import site.com.br.rpg.models.Classe;

public class ClassDaoImpl implements ClasseDao {
  /**
   * Shared by every adapter and query: it supplies transactions, cursors and the invalidation
   * tracker the LiveData reads subscribe to.
   */
  private final RoomDatabase database;

  /**
   * Used only by insertAll; with INSERT OR IGNORE, a row that breaks a key or uniqueness
   * constraint is skipped instead of failing the whole batch.
   */
  private final EntityInsertionAdapter<Classe> insertIgnoreAdapter;

  /**
   * Used only by insert; with INSERT OR ABORT, a conflicting row throws, so the surrounding
   * transaction is not marked successful and rolls back.
   */
  private final EntityInsertionAdapter<Classe> insertAdapter;

  /**
   * Binds only the uuid, so any other field of the passed entity has no effect on which row is
   * deleted.
   */
  private final EntityDeletionOrUpdateAdapter<Classe> deleteAdapter;

  /**
   * Binds eight parameters: the seven SET columns, then the uuid again as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<Classe> updateAdapter;

  /**
   * Only builds the adapters; none of them touches the database until a write method uses it.
   */
  public ClassDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<Classe>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Classe entity) {
        // Parameter indexes start at 1 and must follow the column order in createQuery. A null
        // string takes a separate bindNull call, so it is stored as SQL NULL.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }

        if (entity.getLanguage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguage());
        }

        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }

        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }

        final int _tmp;
        // Booleans are stored as integers: customized true binds 1 and false binds 0. Reads turn
        // any nonzero value back into true.
        _tmp = entity.getCustomized() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getDiceType());

        final int _tmp_1;
        _tmp_1 = entity.getReady() ? 1 : 0;
        statement.bindLong(7, _tmp_1);

      }

      @Override
      public String createQuery() {
        // The column list fixes the meaning of each placeholder; reordering it without changing
        // the bind indexes above would write values into the wrong columns.
        return "INSERT OR IGNORE INTO `classes`(`class_uuid`,`class_language`,`class_name`,`class_description`,`class_customized`,`class_dice_type`,`class_ready`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<Classe>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Classe entity) {
        // Binding is identical to insertIgnoreAdapter; only the conflict clause in createQuery
        // differs.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }

        if (entity.getLanguage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguage());
        }

        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }

        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }

        final int _tmp;
        _tmp = entity.getCustomized() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getDiceType());

        final int _tmp_1;
        _tmp_1 = entity.getReady() ? 1 : 0;
        statement.bindLong(7, _tmp_1);

      }

      @Override
      public String createQuery() {
        // Same column order as the ignoring insert, so both adapters can share the binding layout.
        return "INSERT OR ABORT INTO `classes`(`class_uuid`,`class_language`,`class_name`,`class_description`,`class_customized`,`class_dice_type`,`class_ready`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Classe>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Classe entity) {
        // The entity needs only its uuid set for the delete to find the row.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }

      }

      @Override
      public String createQuery() {
        // A uuid that matches no row deletes nothing and raises no error.
        return "DELETE FROM `classes` WHERE `class_uuid` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Classe>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, Classe entity) {
        // Indexes 1 to 7 fill the SET clause in the same order as the inserts, so the uuid column
        // is rewritten with its own value.
        if (entity.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUuid());
        }

        if (entity.getLanguage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLanguage());
        }

        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }

        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }

        final int _tmp;
        _tmp = entity.getCustomized() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getDiceType());

        final int _tmp_1;
        _tmp_1 = entity.getReady() ? 1 : 0;
        statement.bindLong(7, _tmp_1);

        // The WHERE clause key
        if (entity.getUuid() == null) {
          // Index 8 takes the same uuid as index 1, so an update can never move a row to a new
          // key. A null uuid matches no row, since `= NULL` is never true in SQL, and the update
          // count is then 0.
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUuid());
        }

      }

      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw, which rolls back the caller's
        // transaction.
        return "UPDATE OR ABORT `classes` SET `class_uuid` = ?,`class_language` = ?,`class_name` = ?,`class_description` = ?,`class_customized` = ?,`class_dice_type` = ?,`class_ready` = ? WHERE `class_uuid` = ?";
      }
    };
  }

  @Override
  public void insertAll(List<Classe> classes) {
    // The whole list is inserted in one transaction, so the rows commit together. Conflicting rows
    // are skipped, while any other exception rolls back every row of the list. An empty list
    // commits an empty transaction.
    database.beginTransaction();
    try {
      insertIgnoreAdapter.insert(classes);
      // Must run after the insert and before endTransaction; if an exception skips it,
      // endTransaction rolls back.
      database.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction on every path, so a failure never leaves it open.
      database.endTransaction();
    }
  }

  @Override
  public long insert(Classe classe) {
    database.beginTransaction();
    try {
      // Returns the new SQLite row id, not the uuid. A conflict throws here under OR ABORT, before
      // the transaction is marked successful.
      long _result = insertAdapter.insertAndReturnId(classe);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(Classe classe) {
    database.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it.
      deleteAdapter.handle(classe);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(Classe classe) {
    // Starts at 0, so the method returns 0 when no row has the entity's uuid.
    int _total = 0;
    database.beginTransaction();
    try {
      _total += updateAdapter.handle(classe);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(List<Classe> classes) {
    int _total = 0;
    database.beginTransaction();
    try {
      // handleMultiple adds up the per-entity counts; e.g. three entities of which one has no
      // matching uuid give 2. A conflict on any entity throws and rolls back the whole list.
      _total += updateAdapter.handleMultiple(classes);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Classe findClasse(String uuid) {
    // Runs the query once on the calling thread and maps at most one row.
    final String _sql = "SELECT * FROM classes WHERE class_uuid = ?";
    // Takes a query object with one argument slot from Room's pool; the finally block below
    // returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }

    final Cursor _cursor = database.query(_statement);
    try {
      // Columns are looked up by name because SELECT * fixes no order here. getColumnIndexOrThrow
      // throws if a column is missing, so a schema mismatch fails at once.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_uuid");

      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_language");

      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_name");

      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_description");

      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_customized");

      final int _cursorIndexOfDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");

      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_ready");

      final Classe _result;
      // Only the first row is read; null is returned when the uuid matches nothing.
      if(_cursor.moveToFirst()) {
        _result = new Classe();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final boolean _tmpCustomized;
        // Any nonzero stored value reads as true, e.g. 1 or 2 both give true.
        _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
        _result.setCustomized(_tmpCustomized);
        _result.setDiceType(_cursor.getInt(_cursorIndexOfDiceType));
        final boolean _tmpReady;
        _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
        _result.setReady(_tmpReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query returns to the pool; the statement must not be used
      // after release.
      _statement.release();
    }
  }

  /**
   * The statement is bound once here and reused on every compute, so it is not released after each
   * query. It is released only in finalize.
   */
  @Override
  public LiveData<Classe> findClasseLiveData(String uuid) {
    final String _sql = "SELECT * FROM classes WHERE class_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }

    // The LiveData returned by getLiveData computes when it first becomes active and again after
    // each invalidate call.
    return new ComputableLiveData<Classe>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected Classe compute() {
        // Register once so that changes to the table re-run the query
        if(observer == null) {
          // The observer watches the whole `classes` table, so a change to any row, not only this
          // uuid, triggers a recompute.
          observer = new InvalidationTracker.Observer("classes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the cached value stale and schedules compute to run again.
              invalidate();
            }
          };
          // A weak observer lets the tracker drop it once this LiveData wrapper is no longer
          // referenced.
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_uuid");

          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_language");

          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_name");

          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_description");

          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_customized");

          final int _cursorIndexOfDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");

          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_ready");

          final Classe _result;
          if(_cursor.moveToFirst()) {
            _result = new Classe();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final boolean _tmpCustomized;
            _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
            _result.setCustomized(_tmpCustomized);
            _result.setDiceType(_cursor.getInt(_cursorIndexOfDiceType));
            final boolean _tmpReady;
            _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
            _result.setReady(_tmpReady);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the reused statement to the pool once the wrapper object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<String> findClasseNameLiveData(String uuid) {
    // Selects a single column, so the value is read from index 0 with no name lookup.
    final String _sql = "SELECT class_name FROM classes WHERE class_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }

    return new ComputableLiveData<String>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected String compute() {
        if(observer == null) {
          observer = new InvalidationTracker.Observer("classes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // The result is null both when no row matches and when the stored name is NULL.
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
  public LiveData<List<Classe>> findClassesLiveData(String search, String language) {
    // The search string is bound twice, once per LIKE, and `||` wraps it into a contains pattern:
    // "fire" becomes '%fire%'. Only rows with class_ready = 1 are returned. An empty search gives
    // '%%', which matches any non-null name. A null search makes both patterns NULL, so no row
    // matches. A % or _ inside the search acts as a wildcard.
    final String _sql = "SELECT * FROM classes WHERE class_language = ? AND (class_name LIKE '%' || ? || '%' OR class_description LIKE '%' || ? || '%') AND class_ready = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // Indexes follow placeholder order in the SQL, so language fills slot 1 even though it is the
    // second method parameter.
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }

    return new ComputableLiveData<List<Classe>>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected List<Classe> compute() {
        if(observer == null) {
          observer = new InvalidationTracker.Observer("classes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_uuid");

          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_language");

          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_name");

          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_description");

          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_customized");

          final int _cursorIndexOfDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");

          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_ready");

          // The list is presized from the row count; no matches gives an empty list, never null.
          final List<Classe> _result = new ArrayList<Classe>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row in turn.
          while(_cursor.moveToNext()) {
            final Classe _item;
            _item = new Classe();
            _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final boolean _tmpCustomized;
            _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
            _item.setCustomized(_tmpCustomized);
            _item.setDiceType(_cursor.getInt(_cursorIndexOfDiceType));
            final boolean _tmpReady;
            _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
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

  @Override
  public LiveData<List<Classe>> findClassesByCharacterLiveData(String language) {
    // Filters only by language and class_ready = 1, returning every ready class in that language.
    final String _sql = "SELECT * FROM classes WHERE class_language = ? AND class_ready = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }

    return new ComputableLiveData<List<Classe>>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected List<Classe> compute() {
        if(observer == null) {
          observer = new InvalidationTracker.Observer("classes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_uuid");

          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_language");

          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_name");

          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_description");

          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_customized");

          final int _cursorIndexOfDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");

          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_ready");

          // The list stays empty rather than null when the language matches no ready class.
          final List<Classe> _result = new ArrayList<Classe>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Classe _item;
            _item = new Classe();
            _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final boolean _tmpCustomized;
            _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
            _item.setCustomized(_tmpCustomized);
            _item.setDiceType(_cursor.getInt(_cursorIndexOfDiceType));
            final boolean _tmpReady;
            _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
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

	@Override
	public LiveData<Classe> findClasseByCharacterLiveData(String characterUuid) {
		// The inner joins keep only classes that are linked to the character and have at least one
		// row in `classes_spells`. GROUP BY collapses rows per spell, and LIMIT 1 keeps one of
		// them. With no ORDER BY, the query does not fix which class is returned when the
		// character has several.
		final String _sql = "SELECT c.* FROM classes AS c INNER JOIN characteres_classes AS cc ON c.class_uuid = cc.character_class_classe INNER JOIN classes_spells AS cs ON cs.class_spell_classe = cc.character_class_classe WHERE cc.character_class_character = ? GROUP BY cs.class_spell_spell LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUuid);
    }

    return new ComputableLiveData<Classe>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected Classe compute() {
        if(observer == null) {
          // Watches all three joined tables, because a change to either link table can change the
          // result as much as a change to `classes`.
          observer = new InvalidationTracker.Observer("classes", "characteres_classes", "classes_spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_uuid");

          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_language");

          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_name");

          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_description");

          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_customized");

          final int _cursorIndexOfDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");

          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_ready");

          final Classe _result;
          // Null when the character has no linked class with spells.
          if(_cursor.moveToFirst()) {
            _result = new Classe();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final boolean _tmpCustomized;
            _tmpCustomized = _cursor.getInt(_cursorIndexOfCustomized) != 0;
            _result.setCustomized(_tmpCustomized);
            _result.setDiceType(_cursor.getInt(_cursorIndexOfDiceType));
            final boolean _tmpReady;
            _tmpReady = _cursor.getInt(_cursorIndexOfReady) != 0;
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
	public LiveData<List<String>> findClasseNamesLiveData(String spellUuid) {
		// Returns one name per matching link row, so a class linked twice to the same spell would
		// appear twice. No ORDER BY fixes the order.
		final String _sql = "SELECT c.class_name FROM classes AS c INNER JOIN classes_spells AS cs ON cs.class_spell_classe = c.class_uuid WHERE cs.class_spell_spell = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (spellUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, spellUuid);
    }

    return new ComputableLiveData<List<String>>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected List<String> compute() {
        if(observer == null) {
          // Both joined tables are observed, so adding or removing a class-spell link refreshes
          // the list.
          observer = new InvalidationTracker.Observer("classes", "classes_spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is the only selected column, class_name.
            _item = _cursor.getString(0);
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
  public LiveData<String> findAllClassNamesLiveData() {
    // Selects class_uuid, not class_name, and the result keeps only the first row where
    // class_ready = 0. It is null when every class is ready.
    final String _sql = "SELECT class_uuid FROM classes WHERE class_ready = 0";
    // Zero argument slots, since the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<String>() {
      private InvalidationTracker.Observer observer;

      @Override
      protected String compute() {
        if(observer == null) {
          observer = new InvalidationTracker.Observer("classes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // With no ORDER BY, the query does not fix which non-ready row comes first.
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
