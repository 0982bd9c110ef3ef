/*
 * Stores and reads `Ability` objects in the `abilities` table through Room. The constructor builds
 * four statement adapters once, and each binds an Ability's fields to numbered SQL parameters.
 * Write methods run those adapters inside a transaction they begin and end on `database`. Query
 * methods turn cursor rows back into new Ability objects, mapping the type column through the
 * shared `converter` and the saving-throw column from 0/1 to a boolean. The plain queries release
 * their statement after one run. The LiveData queries keep their bound statement and run it again
 * each time Room's invalidation tracker reports a change to a table they watch.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Ability;
import site.com.br.rpg.models.AbilityType;
import site.com.br.rpg.models.AbilityTypeConverters;

public class AbilityDaoImpl implements AbilityDao {
  /**
   * Shared by every adapter and query. All transactions, cursors and invalidation observers come
   * from this one database.
   */
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * Uses INSERT OR IGNORE, so a row that would break a table constraint is skipped and no
   * exception is thrown; the rest of the batch still goes in.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Ability> insertionAdapter;

  /**
   * Uses INSERT OR ABORT, so a constraint violation stops the statement and throws, instead of
   * silently dropping the row.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Ability> insertOrAbortAdapter;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Ability> deletionAdapter;

  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Ability> updateAdapter;

  /**
   * One converter serves both directions. Writes call toAbilityType to store an integer, and reads
   * call fromAbilityType to rebuild the enum, so the two mappings must stay inverse.
   */
  private final AbilityTypeConverters converter = new AbilityTypeConverters();

  public AbilityDaoImpl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Ability>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes used in bind: 1 uuid, 2 type, 3 value,
        // 4 saving throw, 5 character.
        return "INSERT OR IGNORE INTO `abilities`(`ability_uuid`,`ability_type`,`ability_value`,`ability_saving_throw`,`ability_character`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Ability value) {
        // A null uuid is bound through bindNull, because bindString is only used for non-null
        // text.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // The enum is stored as the integer the converter returns. Queries that sort by
        // ability_type therefore follow that integer order.
        stmt.bindLong(2, converter.toAbilityType(value.getType()));
        stmt.bindLong(3, value.getValue());
        // The boolean is stored as 1 or 0. Every read maps any nonzero value back to true.
        stmt.bindLong(4, value.getSavingThrow() ? 1 : 0);
        if (value.getCharacter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharacter());
        }
      }
    };
    this.insertOrAbortAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Ability>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `abilities`(`ability_uuid`,`ability_type`,`ability_value`,`ability_saving_throw`,`ability_character`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Ability value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, converter.toAbilityType(value.getType()));
        stmt.bindLong(3, value.getValue());
        stmt.bindLong(4, value.getSavingThrow() ? 1 : 0);
        if (value.getCharacter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharacter());
        }
      }
    };
    this.deletionAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Ability>(database) {
      @Override
      public String createQuery() {
        // Binds only the uuid, so a delete matches rows by ability_uuid alone and ignores the
        // other fields.
        return "DELETE FROM `abilities` WHERE `ability_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Ability value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Ability>(database) {
      @Override
      public String createQuery() {
        // Uses six parameters: five SET values and a sixth for the WHERE key. The same uuid fills
        // both the first and the sixth, so the key itself never changes. With a null uuid the
        // condition is `ability_uuid = NULL`, which SQL never treats as true, so no row is
        // updated.
        return "UPDATE OR ABORT `abilities` SET `ability_uuid` = ?,`ability_type` = ?,`ability_value` = ?,`ability_saving_throw` = ?,`ability_character` = ? WHERE `ability_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Ability value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, converter.toAbilityType(value.getType()));
        stmt.bindLong(3, value.getValue());
        stmt.bindLong(4, value.getSavingThrow() ? 1 : 0);
        if (value.getCharacter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCharacter());
        }
        // Parameter 6 is the WHERE key and repeats the uuid bound at index 1.
        if (value.getUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAbilities(List<Ability> abilities) {
    // setTransactionSuccessful must run before endTransaction for the work to commit. If the
    // insert throws, endTransaction runs without it and the transaction rolls back.
    database.beginTransaction();
    try {
      // The whole list is inserted under one transaction. Rows that conflict are ignored one by
      // one, and they do not roll back the others.
      insertionAdapter.insert(abilities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertAbility(Ability ability) {
    database.beginTransaction();
    try {
      // Returns the rowid of the new row. On a conflict, OR ABORT throws, the return is skipped,
      // the finally block rolls back, and the exception reaches the caller.
      long _result = insertOrAbortAdapter.insertAndReturnId(ability);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAbility(Ability ability) {
    int total = 0;
    database.beginTransaction();
    try {
      // handle returns how many rows the update changed. That is 0 when no row has the ability's
      // uuid.
      total += updateAdapter.handle(ability);
      database.setTransactionSuccessful();
      return total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAbilities(List<Ability> abilities) {
    int total = 0;
    database.beginTransaction();
    try {
      // handleMultiple adds up the changed-row counts over the list. For example, three abilities
      // of which one has no matching row return 2.
      total += updateAdapter.handleMultiple(abilities);
      database.setTransactionSuccessful();
      return total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Ability findAbility(String uuid) {
    // A single-row lookup by primary uuid. The acquired statement is sized for one argument.
    final String _sql = "SELECT * FROM abilities WHERE ability_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid becomes `= NULL`, which matches no row, so the method then returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // getColumnIndexOrThrow fails fast if the table lacks one of the five mapped columns, rather
      // than reading a wrong index later.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("ability_type");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("ability_value");
      final int _cursorIndexOfSavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("ability_character");
      final Ability _result;
      // Only the first row is read, and no rows gives null. Every later single-row read follows
      // this same pattern.
      if(_cursor.moveToFirst()) {
        _result = new Ability();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final AbilityType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = converter.fromAbilityType(_tmp);
        _result.setType(_tmpType);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final boolean _tmpSavingThrow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSavingThrow);
        // Any nonzero stored value counts as true. For example, 1 gives true and 0 gives false.
        _tmpSavingThrow = _tmp_1 != 0;
        _result.setSavingThrow(_tmpSavingThrow);
        final String _tmpCharacter;
        _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
        _result.setCharacter(_tmpCharacter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when mapping throws. After release,
      // the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Ability> findAbilities(String character) {
    // Rows come back ordered by the stored integer of ability_type, not by the enum's Java order.
    final String _sql = "SELECT * FROM abilities WHERE ability_character = ? ORDER BY ability_type";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("ability_type");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("ability_value");
      final int _cursorIndexOfSavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("ability_character");
      // getCount only sizes the list ahead of time. A character with no abilities gives an empty
      // list, never null.
      final List<Ability> _result = new ArrayList<Ability>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Ability _item;
        _item = new Ability();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final AbilityType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = converter.fromAbilityType(_tmp);
        _item.setType(_tmpType);
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final boolean _tmpSavingThrow;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSavingThrow);
        _tmpSavingThrow = _tmp_1 != 0;
        _item.setSavingThrow(_tmpSavingThrow);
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

  @Override
  public LiveData<List<Ability>> findAbilitiesLiveData(String character) {
    final String _sql = "SELECT * FROM abilities WHERE ability_character = ? ORDER BY ability_type";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    // The statement is bound once here and reused by every run of compute(); it is held until finalize
    // instead of being handled per run.
    return new android.arch.lifecycle.ComputableLiveData<List<Ability>>() {
      // Remembers this LiveData's own observer between runs of compute() and keeps it strongly
      // reachable.
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected List<Ability> compute() {
        // The observer is created only on the first run so repeated runs of compute() do not add another
        // one.
        if (observer == null) {
          // Watches only `abilities`. Any write to that table calls invalidate(), which makes
          // ComputableLiveData run compute() again and publish a fresh list.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("abilities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds this observer only weakly. It keeps firing while the `observer`
          // field keeps it alive, which lasts as long as this ComputableLiveData object does.
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Runs the same statement bound outside compute(). The character argument is therefore
        // fixed for the life of this LiveData.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("ability_type");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("ability_value");
          final int _cursorIndexOfSavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("ability_character");
          final List<Ability> _result = new ArrayList<Ability>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ability _item;
            _item = new Ability();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final AbilityType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converter.fromAbilityType(_tmp);
            _item.setType(_tmpType);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final boolean _tmpSavingThrow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSavingThrow);
            _tmpSavingThrow = _tmp_1 != 0;
            _item.setSavingThrow(_tmpSavingThrow);
            final String _tmpCharacter;
            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            _item.setCharacter(_tmpCharacter);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this run because later
          // invalidations run it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared statement only when this object is garbage-collected, since
        // compute() may need it up to then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Ability>> findAbilitiesByTypesLiveData(String character, AbilityType type1,
      AbilityType type2, AbilityType type3) {
    // Matches any of three types for one character. Passing the same type for all three parameters
    // gives just that type's rows, and the result is ordered by the stored type integer.
    final String _sql = "SELECT a.* FROM abilities AS a WHERE a.ability_character = ? AND (a.ability_type = ? OR a.ability_type = ? OR a.ability_type = ?) ORDER BY ability_type";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    _argIndex = 2;
    // Parameters 2 to 4 hold the three converted type integers, and parameter 1 holds the
    // character. Their order must match the placeholders in the SQL above.
    _statement.bindLong(_argIndex, converter.toAbilityType(type1));
    _argIndex = 3;
    _statement.bindLong(_argIndex, converter.toAbilityType(type2));
    _argIndex = 4;
    _statement.bindLong(_argIndex, converter.toAbilityType(type3));
    return new android.arch.lifecycle.ComputableLiveData<List<Ability>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected List<Ability> compute() {
        if (observer == null) {
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("abilities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("ability_type");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("ability_value");
          final int _cursorIndexOfSavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("ability_character");
          final List<Ability> _result = new ArrayList<Ability>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Ability _item;
            _item = new Ability();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item.setUuid(_tmpUuid);
            final AbilityType _tmpType;
            final int _tmp_3;
            // The converted type is read into its own local and goes through the same mapping as
            // the other readers.
            _tmp_3 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converter.fromAbilityType(_tmp_3);
            _item.setType(_tmpType);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final boolean _tmpSavingThrow;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSavingThrow);
            _tmpSavingThrow = _tmp_4 != 0;
            _item.setSavingThrow(_tmpSavingThrow);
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Ability> findAbilityLiveData(final String character) {
    // Finds one character by uuid and returns the ability of that character whose uuid equals the
    // character's character_spell_casting column. If the character has no such ability, or does
    // not exist, the cursor is empty and the value is null.
    final String _sql = "SELECT a.* FROM abilities AS a INNER JOIN characteres AS c ON c.character_uuid = ? AND c.character_uuid = a.ability_character WHERE a.ability_uuid = c.character_spell_casting";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (character == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, character);
    }
    return new android.arch.lifecycle.ComputableLiveData<Ability>() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected Ability compute() {
        if (observer == null) {
          // Watches both `abilities` and `characteres`, because the result changes when either the
          // ability row or the character's spell-casting reference changes.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("abilities","characteres") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("ability_type");
          final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("ability_value");
          final int _cursorIndexOfSavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("ability_character");
          final Ability _result;
          // The join should give at most one row, because the ability uuid must equal a single
          // column of one character. Only the first row is read.
          if(_cursor.moveToFirst()) {
            _result = new Ability();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final AbilityType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = converter.fromAbilityType(_tmp);
            _result.setType(_tmpType);
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
            final boolean _tmpSavingThrow;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSavingThrow);
            _tmpSavingThrow = _tmp_1 != 0;
            _result.setSavingThrow(_tmpSavingThrow);
            final String _tmpCharacter;
            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
            _result.setCharacter(_tmpCharacter);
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
  public LiveData<Integer> countAbilitiesLiveData(final String uuid) {
    // Reads the ability_value of the one ability with this uuid. It returns that stored value and
    // does not count rows.
    final String _sql = "SELECT ability_value FROM abilities WHERE ability_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new android.arch.lifecycle.ComputableLiveData<Integer>() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected Integer compute() {
        if (observer == null) {
          // Only `abilities` is watched, so a new value is published after any write to that
          // table, including writes to other abilities.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("abilities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The isNull check makes a NULL ability_value come out as null rather than the 0 that
            // getInt would give.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // No matching uuid publishes null, which callers must tell apart from a stored value
            // of 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement at finalization only, matching the other LiveData queries that
        // reuse it across runs.
        _statement.release();
      }
    }.getLiveData();
  }
}
