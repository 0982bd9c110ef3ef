/*
 * Stores links between characters and tool proficiencies in the characteres_tools_proficiencies
 * table through a Room database and reads them back, either alone or joined with
 * tools_proficiencies. The constructor builds four statement adapters that write an entity's four
 * string fields by position, and each write method wraps one adapter call in a transaction on the
 * shared database. Finders bind one string argument to a pooled query, walk the cursor and map
 * columns by name into model objects, closing the cursor when done. The LiveData finders keep
 * their bound query and rerun it whenever the invalidation tracker reports a change to a table
 * they read.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterToolProficiency;
import site.com.br.rpg.models.ToolProficiency;
import site.com.br.rpg.models.virtualobjects.CharacterToolProficiencyVO;

public class CharacterToolProficiencyDaoImpl implements CharacterToolProficiencyDao {
  /**
   * Every adapter, query and transaction in this class goes through this database, so the LiveData
   * finders, which listen on its invalidation tracker, see writes made here.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * Insert adapter with OR IGNORE, used only by insertAll: a row that breaks a table constraint is
   * skipped instead of failing the whole batch.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfCharacterToolProficiency_1;

  /**
   * Insert adapter with OR ABORT, used only by insert: a constraint violation raises an exception
   * to the caller.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfCharacterToolProficiency;

  /**
   * Deletes by uuid alone; the other fields of the passed entity play no part in which row is
   * removed.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __deletionAdapterOfCharacterToolProficiency;

  /**
   * Rewrites all four columns of the row whose uuid equals the entity's current uuid.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter __updateAdapterOfCharacterToolProficiency;

  /**
   * All four adapters are created here and share __db; in each one the text of createQuery and the
   * positions used in bind must stay in step.
   */
  public CharacterToolProficiencyDaoImpl(final android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCharacterToolProficiency_1 = new android.arch.persistence.room.EntityInsertionAdapter<CharacterToolProficiency>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `characteres_tools_proficiencies`(`character_tool_proficiency_uuid`,`character_tool_proficiency_character`,`character_tool_proficiency_tool_proficiency`,`weapon_proficiency_character_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterToolProficiency value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCharacter());
        }
        if (value.getToolProficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToolProficiency());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__insertionAdapterOfCharacterToolProficiency = new android.arch.persistence.room.EntityInsertionAdapter<CharacterToolProficiency>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation fails the statement with an exception. insert()
        // then leaves through its finally block without reaching setTransactionSuccessful().
        return "INSERT OR ABORT INTO `characteres_tools_proficiencies`(`character_tool_proficiency_uuid`,`character_tool_proficiency_character`,`character_tool_proficiency_tool_proficiency`,`weapon_proficiency_character_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterToolProficiency value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCharacter());
        }
        if (value.getToolProficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToolProficiency());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__deletionAdapterOfCharacterToolProficiency = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterToolProficiency>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `characteres_tools_proficiencies` WHERE `character_tool_proficiency_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterToolProficiency value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCharacterToolProficiency = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterToolProficiency>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `characteres_tools_proficiencies` SET `character_tool_proficiency_uuid` = ?,`character_tool_proficiency_character` = ?,`character_tool_proficiency_tool_proficiency` = ?,`weapon_proficiency_character_information` = ? WHERE `character_tool_proficiency_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterToolProficiency value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCharacter());
        }
        if (value.getToolProficiency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToolProficiency());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAll(List<CharacterToolProficiency> characterToolProficiency) {
    __db.beginTransaction();
    // setTransactionSuccessful() is reached only if the adapter call returns normally, while endTransaction() always runs in finally.
    // Every write method in this class follows this pattern.
    try {
      // The cast to a raw Iterable selects the adapter's list overload; each element is bound and
      // executed in turn inside this one transaction, and under OR IGNORE a conflicting element is
      // skipped while the rest are written.
      __insertionAdapterOfCharacterToolProficiency_1.insert((Iterable) characterToolProficiency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CharacterToolProficiency characterToolProficiency) {
    long _result;
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row; under OR ABORT a conflict throws instead, so no
      // id comes back.
      _result = __insertionAdapterOfCharacterToolProficiency.insertAndReturnId(characterToolProficiency);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CharacterToolProficiency characterToolProficiency) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a caller cannot tell whether any row
      // matched.
      __deletionAdapterOfCharacterToolProficiency.handle(characterToolProficiency);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(CharacterToolProficiency characterToolProficiency) {
    // Starts at 0, so an entity whose uuid matches no row yields 0 rather than an error.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCharacterToolProficiency.handle(characterToolProficiency);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<CharacterToolProficiency> characterToolProficiencyList) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element and returns the summed affected rows; for
      // example, three entities of which two exist give 2. All of them share one transaction, so
      // an exception rolls back every update in the list.
      _total += __updateAdapterOfCharacterToolProficiency.handleMultiple(characterToolProficiencyList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CharacterToolProficiency findCharacterToolProficiency(final String uuid) {
    final String _sql = "SELECT * FROM characteres_tools_proficiencies WHERE character_tool_proficiency_uuid = ?";
    // acquire takes a pooled statement sized for one argument, and release() in the finally
    // returns it to the pool.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and = NULL matches no row, so the method then returns null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is missing, and the finally still closes and
      // releases.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_tool_proficiency_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_tool_proficiency_character");
      final int _cursorIndexOfToolProficiency = _cursor.getColumnIndexOrThrow("character_tool_proficiency_tool_proficiency");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("weapon_proficiency_character_information");
      final CharacterToolProficiency _result;
      // Only the first row is read; an empty cursor gives null, so callers must handle an unknown
      // uuid.
      if(_cursor.moveToFirst()) {
        _result = new CharacterToolProficiency();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
        _result.setToolProficiency(_cursor.getString(_cursorIndexOfToolProficiency));
        _result.setInformation(_cursor.getString(_cursorIndexOfInformation));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on normal return and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CharacterToolProficiency> findCharacterToolProficiencyLiveData(final String uuid) {
    final String _sql = "SELECT * FROM characteres_tools_proficiencies WHERE character_tool_proficiency_uuid = ?";
    // Bound once here and kept for the life of the returned LiveData; every rerun of compute()
    // uses this same uuid.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // ComputableLiveData runs compute() off the main thread when the LiveData becomes active and
    // again after invalidate(); getLiveData() exposes the result to observers.
    return new android.arch.lifecycle.ComputableLiveData<CharacterToolProficiency>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected CharacterToolProficiency compute() {
        // Registered once so that changes to the table recompute the value
        if (_observer == null) {
          // Watches only characteres_tools_proficiencies, the one table this query reads.
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_tools_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the value stale; ComputableLiveData then reruns compute() and posts the new
              // result.
              invalidate();
            }
          };
          // The tracker holds the observer weakly; the _observer field of this object keeps it
          // reachable for as long as the LiveData itself is.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Unlike the one-shot finder, only the cursor is closed here, since the statement stays
        // bound for later reruns.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_tool_proficiency_uuid");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_tool_proficiency_character");
          final int _cursorIndexOfToolProficiency = _cursor.getColumnIndexOrThrow("character_tool_proficiency_tool_proficiency");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("weapon_proficiency_character_information");
          final CharacterToolProficiency _result;
          // A missing row posts null, so observers see null both before the row is inserted and
          // after it is deleted.
          if(_cursor.moveToFirst()) {
            _result = new CharacterToolProficiency();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
            _result.setToolProficiency(_cursor.getString(_cursorIndexOfToolProficiency));
            _result.setInformation(_cursor.getString(_cursorIndexOfInformation));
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
        // The bound statement is reused each time compute() runs, so release() is called here rather than in
        // compute()'s finally. The one-shot finders call it once per query.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CharacterToolProficiencyVO>> findCharacterToolProficiencyVOsLiveData(
      final String characterUUid) {
    // The INNER JOIN drops any link whose tool proficiency id has no row in tools_proficiencies; a
    // character with three links, one pointing at an absent tool, yields two items.
    final String _sql = "SELECT ctp.*, tp.* FROM characteres_tools_proficiencies AS ctp INNER JOIN tools_proficiencies AS tp ON tp.tool_proficiency_uuid = ctp.character_tool_proficiency_tool_proficiency WHERE ctp.character_tool_proficiency_character = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUUid);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<CharacterToolProficiencyVO>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<CharacterToolProficiencyVO> compute() {
        if (_observer == null) {
          // Both joined tables are watched, so an edit to a tool's name or flags refreshes the
          // list as well as a change to the character's links.
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_tools_proficiencies","tools_proficiencies") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The two tables' column names carry different prefixes, so each name looked up in the
          // ctp.*, tp.* result resolves to exactly one column.
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_tool_proficiency_uuid");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_tool_proficiency_character");
          final int _cursorIndexOfToolProficiency = _cursor.getColumnIndexOrThrow("character_tool_proficiency_tool_proficiency");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("weapon_proficiency_character_information");
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("tool_proficiency_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("tool_proficiency_language");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("tool_proficiency_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("tool_proficiency_name");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("tool_proficiency_ready");
          // Sized from getCount() so the list holds every row without growing.
          final List<CharacterToolProficiencyVO> _result = new ArrayList<CharacterToolProficiencyVO>(_cursor.getCount());
          // The cursor starts before the first row, so an empty result returns an empty list, not
          // null.
          while(_cursor.moveToNext()) {
            final CharacterToolProficiency _tmpCharacterToolProficiency;
            // The link entity is built only if at least one of its four columns is non-null; a row
            // with all four NULL puts a null CharacterToolProficiency into the item.
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfToolProficiency) && _cursor.isNull(_cursorIndexOfInformation))) {
              _tmpCharacterToolProficiency = new CharacterToolProficiency();
              _tmpCharacterToolProficiency.setUuid(_cursor.getString(_cursorIndexOfUuid));
              _tmpCharacterToolProficiency.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
              _tmpCharacterToolProficiency.setToolProficiency(_cursor.getString(_cursorIndexOfToolProficiency));
              _tmpCharacterToolProficiency.setInformation(_cursor.getString(_cursorIndexOfInformation));
            }  else  {
              _tmpCharacterToolProficiency = null;
            }
            final ToolProficiency _tmpToolProficiency;
            // The same rule applies to the tool side over its five columns.
            if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady))) {
              _tmpToolProficiency = new ToolProficiency();
              _tmpToolProficiency.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
              _tmpToolProficiency.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
              final int _tmp;
              // The flag is stored as an integer: any non-zero value reads as true and zero as
              // false; ready below follows the same rule.
              _tmp = _cursor.getInt(_cursorIndexOfCustomized);
              _tmpToolProficiency.setCustomized(_tmp != 0);
              _tmpToolProficiency.setName(_cursor.getString(_cursorIndexOfName));
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
              _tmpToolProficiency.setReady(_tmp_1 != 0);
            }  else  {
              _tmpToolProficiency = null;
            }
            final CharacterToolProficiencyVO _item;
            // Each row becomes one item that pairs the link with its tool, either of which may be
            // null by the checks above.
            _item = new CharacterToolProficiencyVO(_tmpCharacterToolProficiency,_tmpToolProficiency);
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
  public List<CharacterToolProficiencyVO> findCharacterToolProficiencyVOs(final String characterUUid) {
    // Same query and mapping as the LiveData variant, but run once on the calling thread with no
    // table observation, so the list is a snapshot that later writes do not update.
    final String _sql = "SELECT ctp.*, tp.* FROM characteres_tools_proficiencies AS ctp INNER JOIN tools_proficiencies AS tp ON tp.tool_proficiency_uuid = ctp.character_tool_proficiency_tool_proficiency WHERE ctp.character_tool_proficiency_character = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUUid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_tool_proficiency_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_tool_proficiency_character");
      final int _cursorIndexOfToolProficiency = _cursor.getColumnIndexOrThrow("character_tool_proficiency_tool_proficiency");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("weapon_proficiency_character_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("tool_proficiency_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("tool_proficiency_language");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("tool_proficiency_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("tool_proficiency_name");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("tool_proficiency_ready");
      final List<CharacterToolProficiencyVO> _result = new ArrayList<CharacterToolProficiencyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterToolProficiency _tmpCharacterToolProficiency;
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfToolProficiency) && _cursor.isNull(_cursorIndexOfInformation))) {
          _tmpCharacterToolProficiency = new CharacterToolProficiency();
          _tmpCharacterToolProficiency.setUuid(_cursor.getString(_cursorIndexOfUuid));
          _tmpCharacterToolProficiency.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
          _tmpCharacterToolProficiency.setToolProficiency(_cursor.getString(_cursorIndexOfToolProficiency));
          _tmpCharacterToolProficiency.setInformation(_cursor.getString(_cursorIndexOfInformation));
        }  else  {
          _tmpCharacterToolProficiency = null;
        }
        final ToolProficiency _tmpToolProficiency;
        if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady))) {
          _tmpToolProficiency = new ToolProficiency();
          _tmpToolProficiency.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
          _tmpToolProficiency.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCustomized);
          _tmpToolProficiency.setCustomized(_tmp != 0);
          _tmpToolProficiency.setName(_cursor.getString(_cursorIndexOfName));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
          _tmpToolProficiency.setReady(_tmp_1 != 0);
        }  else  {
          _tmpToolProficiency = null;
        }
        final CharacterToolProficiencyVO _item;
        _item = new CharacterToolProficiencyVO(_tmpCharacterToolProficiency,_tmpToolProficiency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CharacterToolProficiencyVO> findCharacterToolProficiencyVOsForCharacter(
      final String characterUUid) {
    // The LEFT JOIN keeps every link for the character. Because customized = 1 sits in ON rather
    // than WHERE, a link whose tool is missing or not customized still appears with all tp columns
    // NULL; links to one customized and one stock tool give two items, the second with a null
    // ToolProficiency.
    final String _sql = "SELECT ctp.*, tp.* FROM characteres_tools_proficiencies AS ctp LEFT JOIN tools_proficiencies AS tp ON tp.tool_proficiency_uuid = ctp.character_tool_proficiency_tool_proficiency AND tp.tool_proficiency_customized = 1 WHERE ctp.character_tool_proficiency_character = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterUUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterUUid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_tool_proficiency_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_tool_proficiency_character");
      final int _cursorIndexOfToolProficiency = _cursor.getColumnIndexOrThrow("character_tool_proficiency_tool_proficiency");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("weapon_proficiency_character_information");
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("tool_proficiency_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("tool_proficiency_language");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("tool_proficiency_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("tool_proficiency_name");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("tool_proficiency_ready");
      final List<CharacterToolProficiencyVO> _result = new ArrayList<CharacterToolProficiencyVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterToolProficiency _tmpCharacterToolProficiency;
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfToolProficiency) && _cursor.isNull(_cursorIndexOfInformation))) {
          _tmpCharacterToolProficiency = new CharacterToolProficiency();
          _tmpCharacterToolProficiency.setUuid(_cursor.getString(_cursorIndexOfUuid));
          _tmpCharacterToolProficiency.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
          _tmpCharacterToolProficiency.setToolProficiency(_cursor.getString(_cursorIndexOfToolProficiency));
          _tmpCharacterToolProficiency.setInformation(_cursor.getString(_cursorIndexOfInformation));
        }  else  {
          _tmpCharacterToolProficiency = null;
        }
        final ToolProficiency _tmpToolProficiency;
        // For rows the LEFT JOIN left unmatched all five tool columns are NULL, so this yields
        // null; a matched tool always has customized stored as 1 and reads it back as true.
        if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady))) {
          _tmpToolProficiency = new ToolProficiency();
          _tmpToolProficiency.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
          _tmpToolProficiency.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCustomized);
          _tmpToolProficiency.setCustomized(_tmp != 0);
          _tmpToolProficiency.setName(_cursor.getString(_cursorIndexOfName));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
          _tmpToolProficiency.setReady(_tmp_1 != 0);
        }  else  {
          _tmpToolProficiency = null;
        }
        final CharacterToolProficiencyVO _item;
        _item = new CharacterToolProficiencyVO(_tmpCharacterToolProficiency,_tmpToolProficiency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> findToolProficiencyIds(final String characterId) {
    // Selects only the link uuids, which are the keys deleteByIds matches against.
    final String _sql = "SELECT character_tool_proficiency_uuid FROM characteres_tools_proficiencies WHERE character_tool_proficiency_character = ? ";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (characterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // An unknown or null character id gives an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only column, since the query selects a single one.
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
  public void deleteByIds(List<String> ids) {
    // The IN list is built on each call because its length depends on how many ids are passed.
    final StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM characteres_tools_proficiencies WHERE character_tool_proficiency_uuid IN (");
    // ids must not be null, as size() is called on it directly.
    final int _inputSize = ids.size();
    // One placeholder per id
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    // For example, three ids produce IN (?,?,?) and are bound at positions 1 to 3 below.
    final String _sql = _stringBuilder.toString();
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids bind in list order starting at 1, matching the placeholders left to right; a null id
    // binds NULL, which matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is built and bound before beginTransaction(). A failure while binding therefore happens
    // outside the try, and endTransaction() is not called for it.
    __db.beginTransaction();
    try {
      // Runs the single DELETE for all ids at once; the count of removed rows it returns is
      // dropped.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
