/*
 * Stores and reads the links between characters and classes in the characteres_classes table
 * through one Room database handle. The constructor builds four statement adapters
 * (insert-or-ignore, insert-or-abort, delete by uuid, update by uuid) that bind a CharacterClass's
 * uuid, classe, character and level to positional parameters, and each write method runs one
 * adapter inside its own transaction. Reads acquire a RoomSQLiteQuery, bind the id argument, walk
 * the cursor and map its columns onto CharacterClass objects, or onto CharacterClass and Classe
 * pairs wrapped in CharacterClassVO when joining with the classes table. The LiveData read keeps
 * its statement for its whole lifetime and re-runs the query whenever either table is invalidated.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterClass;
import site.com.br.rpg.models.Classe;
import site.com.br.rpg.models.virtualobjects.CharacterClassVO;

/**
 * All methods share the one database handle passed to the constructor; the adapters are built once
 * there and reused on every call.
 */
public class CharacterClassDao_Impl implements CharacterClassDao {
  /**
   * Supplies transactions, queries, compiled statements and the invalidation tracker for every
   * method below.
   */
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * Used only by insertAll: a row that would break a table constraint, such as a duplicate key, is
   * skipped without error and the remaining items are still inserted.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter insertIgnoreAdapter;

  /**
   * Used only by insert: a constraint conflict aborts the statement and throws, so
   * setTransactionSuccessful is skipped and the transaction rolls back.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter insertAbortAdapter;

  /**
   * Finds the row by uuid alone; classe, character and level of the passed item play no part in
   * the delete.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter deleteAdapter;

  /**
   * Rewrites all four columns of the row whose uuid equals the item's uuid.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

  public CharacterClassDao_Impl(android.arch.persistence.room.RoomDatabase roomDatabase) {
    this.database = roomDatabase;
    // Bind positions follow the column order in createQuery: 1 uuid, 2 classe, 3 character, 4
    // level. Each null string goes through bindNull instead of being passed to bindString.
    this.insertIgnoreAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CharacterClass>(roomDatabase) {
  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `characteres_classes`(`character_class_uuid`,`character_class_classe`,`character_class_character`,`character_class_level`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterClass value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getClasse() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getClasse());
    }
    if (value.getCharacter() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCharacter());
    }
    // Level has no null branch, unlike the three string fields, so it is always bound as a number.
    stmt.bindLong(4, value.getLevel());
  }
};
    // Binding is identical to the ignore adapter; only the conflict clause in the SQL differs.
    this.insertAbortAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CharacterClass>(roomDatabase) {
  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `characteres_classes`(`character_class_uuid`,`character_class_classe`,`character_class_character`,`character_class_level`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterClass value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getClasse() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getClasse());
    }
    if (value.getCharacter() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCharacter());
    }
    stmt.bindLong(4, value.getLevel());
  }
};
    this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterClass>(roomDatabase) {
  @Override
  public String createQuery() {
    return "DELETE FROM `characteres_classes` WHERE `character_class_uuid` = ?";
  }

  // The only parameter is the uuid; a null uuid binds NULL, and `= NULL` matches no row in SQL, so
  // nothing is deleted.
  @Override
  public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterClass value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
  }
};
    this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterClass>(roomDatabase) {
  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `characteres_classes` SET `character_class_uuid` = ?,`character_class_classe` = ?,`character_class_character` = ?,`character_class_level` = ? WHERE `character_class_uuid` = ?";
  }

  @Override
  public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterClass value) {
    if (value.getUuid() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUuid());
    }
    if (value.getClasse() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getClasse());
    }
    if (value.getCharacter() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCharacter());
    }
    stmt.bindLong(4, value.getLevel());
    // Parameter 5 is the WHERE key and gets the same uuid as parameter 1, so the uuid column is
    // written back unchanged and the row is found by its current uuid; a null uuid matches no row.
    if (value.getUuid() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getUuid());
    }
  }
};

  }

  @Override
  public void insertAll(final List<CharacterClass> items) {
    // setTransactionSuccessful() is reached only if the adapter call returns without throwing, while endTransaction() in finally runs
    // on every path; the same pattern wraps every write below.
    database.beginTransaction();
    try {
      // Inserts each list item in turn within this one transaction; no row ids are returned, and
      // ignored rows are not reported.
      insertIgnoreAdapter.insert((Iterable) items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(final CharacterClass item) {
    database.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the new row; on a conflict the OR ABORT clause makes
      // it throw instead of returning.
      long insertResult = insertAbortAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return insertResult;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final CharacterClass item) {
    database.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so the caller cannot tell
      // whether any row matched.
      deleteAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final CharacterClass item) {
    database.beginTransaction();
    try {
      int result = 0;
      // The result is the number of rows changed, for example 0 when no row carries the item's
      // uuid.
      result += updateAdapter.handle(item);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<CharacterClass> items) {
    database.beginTransaction();
    try {
      int result = 0;
      // handleMultiple adds up the per-item counts; with three items where two match one row each
      // and one matches none, the result is 2. All items share one transaction, so a thrown error
      // rolls back every update in the list.
      result += updateAdapter.handleMultiple(items);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public CharacterClass findCharacterClass(final String characterClassId) {
    // The query is acquired with room for one argument; it must be released after use, which the
    // finally block does.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM characteres_classes WHERE character_class_uuid = ?", 1);
    int _argIndex = 1;
    if (characterClassId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterClassId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Columns are looked up by name and getColumnIndexOrThrow throws if one is missing, so a
      // renamed column fails here rather than giving wrong data.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_uuid");
      final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("character_class_classe");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_character");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("character_class_level");
      final CharacterClass _result;
      // Only the first row is read: no match returns null, and if several rows share the uuid the
      // rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new CharacterClass();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setClasse(_cursor.getString(_cursorIndexOfClasse));
        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before release() is called on the statement, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CharacterClassVO> findCharacterClassVOs(final String characterId) {
    // The INNER JOIN leaves out any link row whose classe has no matching class_uuid in classes,
    // so such links never appear in the result.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT ccl.*, cl.* FROM characteres_classes AS ccl INNER JOIN classes AS cl ON cl.class_uuid = ccl.character_class_classe WHERE ccl.character_class_character = ?", 1);
    int _argIndex = 1;
    if (characterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_uuid");
      final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("character_class_classe");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_character");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("character_class_level");
      // The two tables use different column prefixes, so each index here points at a distinct
      // column even though both tables have a uuid.
      final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("class_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_language");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_description");
      final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_customized");
      final int _cursorIndexOfDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");
      final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_ready");
      // The row count is only an initial capacity for the list; rows are still added one by one in
      // the loop.
      final List<CharacterClassVO> _result = new ArrayList<CharacterClassVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterClass _item;
        // A CharacterClass is built unless all four of its columns are NULL; in that case that
        // half of the VO is null rather than an empty object.
        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfLevel) )) {
          _item = new CharacterClass();
          _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
          _item.setClasse(_cursor.getString(_cursorIndexOfClasse));
          _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
          _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        }  else  {
          _item = null;
        }
        final Classe _item_1;
        // The same all-NULL test decides whether the Classe half is built, over its seven columns.
        if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfDiceType) && _cursor.isNull(_cursorIndexOfReady) )) {
          _item_1 = new Classe();
          _item_1.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
          _item_1.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
          _item_1.setName(_cursor.getString(_cursorIndexOfName));
          _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
          final boolean _tmp;
          // Booleans are stored as integers: any nonzero value gives true, so 1 or 2 give true and
          // 0 gives false.
          _tmp = _cursor.getInt(_cursorIndexOfCustomized) != 0;
          _item_1.setCustomized(_tmp);
          _item_1.setDiceType(_cursor.getInt(_cursorIndexOfDiceType));
          final boolean _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfReady) != 0;
          _item_1.setReady(_tmp_1);
        }  else  {
          _item_1 = null;
        }
        final CharacterClassVO _item_2;
        // Every row yields exactly one VO, in cursor order, even when one of its halves is null.
        _item_2 = new CharacterClassVO(_item,_item_1);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CharacterClassVO>> findCharacterClassVOsLiveData(String characterId) {
    // The argument is bound once here and the same statement is reused by every compute(), so the
    // character id is fixed for the life of the returned LiveData.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT ccl.*, cl.* FROM characteres_classes AS ccl INNER JOIN classes AS cl ON cl.class_uuid = ccl.character_class_classe WHERE ccl.character_class_character = ?", 1);
    int _argIndex = 1;
    if (characterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterId);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<CharacterClassVO>>() {
      // Created lazily on the first compute() so that registration happens once per LiveData.
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected List<CharacterClassVO> compute() {
        if (observer == null) {
          // Recompute whenever either joined table changes
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_classes","classes") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() makes the ComputableLiveData run compute() again, re-running the same
              // query with the same bound id.
              invalidate();
            }
          };
          // The tracker holds the observer only weakly; the observer field keeps it reachable for
          // as long as this ComputableLiveData is.
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Unlike the other reads, only the cursor is closed afterwards; the statement must survive
        // for later recomputes.
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_class_uuid");
          final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("character_class_classe");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_class_character");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("character_class_level");
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("class_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("class_language");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("class_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("class_description");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("class_customized");
          final int _cursorIndexOfDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("class_ready");
          final List<CharacterClassVO> _result = new ArrayList<CharacterClassVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CharacterClass _item;
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfLevel) )) {
              _item = new CharacterClass();
              _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
              _item.setClasse(_cursor.getString(_cursorIndexOfClasse));
              _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
              _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            }  else  {
              _item = null;
            }
            final Classe _item_1;
            if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfDiceType) && _cursor.isNull(_cursorIndexOfReady) )) {
              _item_1 = new Classe();
              _item_1.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
              _item_1.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
              _item_1.setName(_cursor.getString(_cursorIndexOfName));
              _item_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
              final boolean _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCustomized) != 0;
              _item_1.setCustomized(_tmp);
              _item_1.setDiceType(_cursor.getInt(_cursorIndexOfDiceType));
              final boolean _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReady) != 0;
              _item_1.setReady(_tmp_1);
            }  else  {
              _item_1 = null;
            }
            final CharacterClassVO _item_2;
            _item_2 = new CharacterClassVO(_item,_item_1);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the garbage collector finalizes this object,
        // not when observers stop listening.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<String> findCharacterClassIds(String characterId) {
    // Returns the uuids of every link row for the character, with no join, so links to missing
    // classes are included here but not in findCharacterClassVOs.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT character_class_uuid FROM characteres_classes WHERE character_class_character = ? ", 1);
    int _argIndex = 1;
    if (characterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, characterId);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is read directly without a name lookup.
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
  public void deleteByIds(List<String> characterClassIds) {
    // The SQL is built on each call because the IN list must have one placeholder per id; three
    // ids give "IN (?,?,?)". A null list throws at size() before anything runs.
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM characteres_classes WHERE character_class_uuid IN (");
    final int _inputSize = characterClassIds.size();
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Argument indexes start at 1 and follow list order; a null entry binds NULL, which IN never
    // matches, so it deletes nothing.
    for (String _item : characterClassIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is built and bound before beginTransaction(), so only its execution sits between beginTransaction() and endTransaction().
    database.beginTransaction();
    try {
      // The number of deleted rows is discarded, so ids with no matching row pass without any
      // signal.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
