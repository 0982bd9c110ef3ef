/*
 * Implements CharacterSpeechDao on a Room database by binding SQL by hand against the
 * characteres_speechs table, and joins that table with speechs in three reads to build
 * CharacterSpeechVO pairs. The constructor creates four statement adapters: two inserts that
 * differ only in their conflict clause, a delete and an update, all filled from the
 * CharacterSpeech getters. The write methods wrap those adapters in a database transaction. Reads
 * acquire a RoomSQLiteQuery, bind their one argument, map cursor columns by name into
 * CharacterSpeech and Speech objects, then close the cursor and release the statement. The two
 * observe methods instead return LiveData that reruns the same bound statement whenever the
 * invalidation tracker reports a change to the queried tables. Each statement keyed by uuid or
 * character binds a null argument as SQL NULL, which an = or IN comparison never matches, so a
 * null key reaches no rows.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.persistence.room.util.StringUtil;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterSpeech;
import site.com.br.rpg.models.Speech;
import site.com.br.rpg.models.virtualobjects.CharacterSpeechVO;

/**
 * Maps CharacterSpeech rows of the characteres_speechs table and reads them joined with speechs.
 * Every write runs between __db.beginTransaction() and __db.endTransaction(), with __db.setTransactionSuccessful() reached only when the write
 * returned without throwing.
 */
public class CharacterSpeechRepository implements CharacterSpeechDao {
  /**
   * The database that every adapter is built on and every method queries; it also provides the
   * transaction calls and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with INSERT OR IGNORE, used only by insertAll, so a row that would break a
   * table constraint is skipped without an error instead of failing the whole batch.
   */
  private final EntityInsertionAdapter<CharacterSpeech> __insertAdapterOfCharacterSpeech;

  /**
   * Insert adapter with INSERT OR ABORT, used only by insert, so a constraint conflict throws
   * instead of being skipped.
   */
  private final EntityInsertionAdapter<CharacterSpeech> __insertAdapterOfCharacterSpeech_1;

  /**
   * Delete adapter that matches on character_speech_uuid alone; the other three fields of the
   * object passed in play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<CharacterSpeech> __deletionAdapterOfCharacterSpeech;

  /**
   * Update adapter that rewrites all four columns of the row whose uuid matches, binding the uuid
   * both as a new value and as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<CharacterSpeech> __updateAdapterOfCharacterSpeech;

  /**
   * The constructor runs no SQL itself; it only stores the database and creates the four adapters
   * that the write methods use.
   */
  public CharacterSpeechRepository(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCharacterSpeech = new EntityInsertionAdapter<CharacterSpeech>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes that bind() fills: 1 uuid, 2
        // character, 3 speech, 4 information.
        return "INSERT OR IGNORE INTO `characteres_speechs`(`character_speech_uuid`,`character_speech_character`,`character_speech_speech`,`character_speech_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterSpeech value) {
        // A null field is bound as SQL NULL rather than skipped, so placeholders 1 to 4 always
        // line up with the four columns in createQuery().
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
        if (value.getSpeech() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeech());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__insertAdapterOfCharacterSpeech_1 = new EntityInsertionAdapter<CharacterSpeech>(__db) {
      @Override
      public String createQuery() {
        // Same columns and placeholder order as the IGNORE adapter; only the conflict clause
        // differs, so a clash makes the statement throw and the exception reaches the caller of
        // insert.
        return "INSERT OR ABORT INTO `characteres_speechs`(`character_speech_uuid`,`character_speech_character`,`character_speech_speech`,`character_speech_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterSpeech value) {
        // Binding mirrors the IGNORE adapter line for line, so a change to the column list in one
        // query has to be made in both bind methods.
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
        if (value.getSpeech() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeech());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
      }
    };
    this.__deletionAdapterOfCharacterSpeech = new EntityDeletionOrUpdateAdapter<CharacterSpeech>(__db) {
      @Override
      public String createQuery() {
        // A null uuid binds NULL, and because = NULL is never true in SQL, such an object deletes
        // nothing.
        return "DELETE FROM `characteres_speechs` WHERE `character_speech_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterSpeech value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCharacterSpeech = new EntityDeletionOrUpdateAdapter<CharacterSpeech>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders: four SET values and then the WHERE uuid, so the same uuid fills
        // positions 1 and 5 and the key column is written back with its own value.
        return "UPDATE OR ABORT `characteres_speechs` SET `character_speech_uuid` = ?,`character_speech_character` = ?,`character_speech_speech` = ?,`character_speech_information` = ? WHERE `character_speech_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterSpeech value) {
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
        if (value.getSpeech() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeech());
        }
        if (value.getInformation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInformation());
        }
        // Placeholder 5 is the WHERE key, and it reuses getUuid(), so this adapter can never
        // change a row's uuid, only the other three columns of the matching row.
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAll(List<CharacterSpeech> characterSpeechs) {
    // The whole list goes in as one transaction. Rows rejected under OR IGNORE are skipped
    // silently, while any thrown exception skips setTransactionSuccessful(), and endTransaction()
    // then rolls back the rows this call already inserted.
    __db.beginTransaction();
    try {
      // the cast selects the Iterable overload of the adapter
      __insertAdapterOfCharacterSpeech.insert((Iterable<CharacterSpeech>) characterSpeechs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(CharacterSpeech characterSpeech) {
    // If the OR ABORT insert throws, setTransactionSuccessful() is skipped while the finally still calls endTransaction().
    __db.beginTransaction();
    try {
      // The returned long is the rowid that SQLite assigned to the new row, not its uuid string.
      long _result = __insertAdapterOfCharacterSpeech_1.insertAndReturnId(characterSpeech);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CharacterSpeech characterSpeech) {
    __db.beginTransaction();
    try {
      // The deleted-row count from handle() is not passed back, so a uuid that matches no row
      // finishes without any error.
      __deletionAdapterOfCharacterSpeech.handle(characterSpeech);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(CharacterSpeech characterSpeech) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total is the number of rows whose uuid matched, 0 when none did, including the null-uuid
      // case; a constraint clash under OR ABORT throws instead and rolls back.
      _total += __updateAdapterOfCharacterSpeech.handle(characterSpeech);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(List<CharacterSpeech> characterSpeechs) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element and adds up the changed-row counts.
      // For example, three objects of which two exist give 2. All of them commit together or roll
      // back together.
      _total += __updateAdapterOfCharacterSpeech.handleMultiple(characterSpeechs);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CharacterSpeech findByUuid(String _uuid) {
    // SELECT * returns every column, so the indexes are looked up by name below;
    // getColumnIndexOrThrow throws if the table lacks any of the four columns.
    final String _sql = "SELECT * FROM characteres_speechs WHERE character_speech_uuid = ?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_speech_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_speech_character");
      final int _cursorIndexOfSpeech = _cursor.getColumnIndexOrThrow("character_speech_speech");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_speech_information");
      final CharacterSpeech _result;
      // Only the first row is mapped. With no row the method returns null, so callers must check
      // for null.
      if(_cursor.moveToFirst()) {
        _result = new CharacterSpeech();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
        _result.setSpeech(_cursor.getString(_cursorIndexOfSpeech));
        _result.setInformation(_cursor.getString(_cursorIndexOfInformation));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired statement released even when mapping throws; the
      // statement must not be used after release().
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CharacterSpeech> observeByUuid(String _uuid) {
    // The uuid is bound once here, outside the LiveData, so every later recomputation queries the
    // same uuid.
    final String _sql = "SELECT * FROM characteres_speechs WHERE character_speech_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _uuid);
    }
    // compute() runs when the LiveData is first observed and again after each invalidate();
    // getLiveData() gives callers the LiveData that receives those results.
    return new android.arch.lifecycle.ComputableLiveData<CharacterSpeech>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected CharacterSpeech compute() {
        // The observer is created on the first compute and kept in a field, so later
        // recomputations do not register a second one.
        if(_observer == null) {
          // recompute whenever the table changes
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_speechs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // The set of changed tables is not checked because this observer watches only
              // characteres_speechs; any change there triggers a new query.
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so the _observer field is what keeps it alive
          // as long as this LiveData source exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound _statement is reused for every recomputation. That is why release() is called
        // in finalize rather than in this finally block.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_speech_uuid");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_speech_character");
          final int _cursorIndexOfSpeech = _cursor.getColumnIndexOrThrow("character_speech_speech");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_speech_information");
          final CharacterSpeech _result;
          // If the row is absent or has been deleted, compute returns null, and observers receive
          // null as the new value.
          if(_cursor.moveToFirst()) {
            _result = new CharacterSpeech();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
            _result.setSpeech(_cursor.getString(_cursorIndexOfSpeech));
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CharacterSpeechVO>> observeByCharacter(String _character) {
    // The INNER JOIN drops link rows whose character_speech_speech matches no speech_uuid. The two
    // tables' column names have different prefixes, so cs.* and s.* can be read by name without a
    // clash.
    final String _sql = "SELECT cs.*, s.* FROM characteres_speechs AS cs INNER JOIN speechs AS s ON s.speech_uuid = cs.character_speech_speech WHERE cs.character_speech_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _character);
    }
    return new android.arch.lifecycle.ComputableLiveData<List<CharacterSpeechVO>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<CharacterSpeechVO> compute() {
        if(_observer == null) {
          // recompute whenever either joined table changes
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_speechs","speechs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recomputation runs the full join again and builds a new list, so observers get a
        // fresh list instance after every change to either table.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCUuid = _cursor.getColumnIndexOrThrow("character_speech_uuid");
          final int _cursorIndexOfCCharacter = _cursor.getColumnIndexOrThrow("character_speech_character");
          final int _cursorIndexOfCSpeech = _cursor.getColumnIndexOrThrow("character_speech_speech");
          final int _cursorIndexOfCInformation = _cursor.getColumnIndexOrThrow("character_speech_information");
          final int _cursorIndexOfSpeechUuid = _cursor.getColumnIndexOrThrow("speech_uuid");
          final int _cursorIndexOfSpeechLanguage = _cursor.getColumnIndexOrThrow("speech_language");
          final int _cursorIndexOfSpeechCustomized = _cursor.getColumnIndexOrThrow("speech_customized");
          final int _cursorIndexOfSpeechName = _cursor.getColumnIndexOrThrow("speech_name");
          final int _cursorIndexOfSpeechDescription = _cursor.getColumnIndexOrThrow("speech_description");
          final int _cursorIndexOfSpeechSpeaker = _cursor.getColumnIndexOrThrow("speech_speaker");
          final int _cursorIndexOfSpeechAlphabet = _cursor.getColumnIndexOrThrow("speech_alphabet");
          final int _cursorIndexOfSpeechReady = _cursor.getColumnIndexOrThrow("speech_ready");
          // Capacity is preset to the row count because each cursor row produces exactly one
          // CharacterSpeechVO.
          final List<CharacterSpeechVO> _result = new ArrayList<CharacterSpeechVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CharacterSpeech _tmpCharacterSpeech;
            // A CharacterSpeech is built unless all four of its columns are NULL. Here that cannot
            // happen for a returned row, since the WHERE clause requires a non-null character
            // column.
            if (! (_cursor.isNull(_cursorIndexOfCUuid) && _cursor.isNull(_cursorIndexOfCCharacter) && _cursor.isNull(_cursorIndexOfCSpeech) && _cursor.isNull(_cursorIndexOfCInformation))) {
              _tmpCharacterSpeech = new CharacterSpeech();
              _tmpCharacterSpeech.setUuid(_cursor.getString(_cursorIndexOfCUuid));
              _tmpCharacterSpeech.setCharacter(_cursor.getString(_cursorIndexOfCCharacter));
              _tmpCharacterSpeech.setSpeech(_cursor.getString(_cursorIndexOfCSpeech));
              _tmpCharacterSpeech.setInformation(_cursor.getString(_cursorIndexOfCInformation));
            }  else  {
              _tmpCharacterSpeech = null;
            }
            final Speech _tmpSpeech;
            // Speech is null only when all eight speech columns are NULL; a single non-null column
            // is enough to build the object.
            if (! (_cursor.isNull(_cursorIndexOfSpeechUuid) && _cursor.isNull(_cursorIndexOfSpeechLanguage) && _cursor.isNull(_cursorIndexOfSpeechCustomized) && _cursor.isNull(_cursorIndexOfSpeechName) && _cursor.isNull(_cursorIndexOfSpeechDescription) && _cursor.isNull(_cursorIndexOfSpeechSpeaker) && _cursor.isNull(_cursorIndexOfSpeechAlphabet) && _cursor.isNull(_cursorIndexOfSpeechReady))) {
              _tmpSpeech = new Speech();
              _tmpSpeech.setUuid(_cursor.getString(_cursorIndexOfSpeechUuid));
              _tmpSpeech.setLanguage(_cursor.getString(_cursorIndexOfSpeechLanguage));
              final int _tmp;
              // speech_customized is stored as an integer; any non-zero value maps to true, so 1
              // gives true and 0 gives false.
              _tmp = _cursor.getInt(_cursorIndexOfSpeechCustomized);
              _tmpSpeech.setCustomized(_tmp != 0);
              _tmpSpeech.setName(_cursor.getString(_cursorIndexOfSpeechName));
              _tmpSpeech.setDescription(_cursor.getString(_cursorIndexOfSpeechDescription));
              _tmpSpeech.setSpeakers(_cursor.getString(_cursorIndexOfSpeechSpeaker));
              _tmpSpeech.setAlphabet(_cursor.getString(_cursorIndexOfSpeechAlphabet));
              final int _tmp_1;
              // speech_ready goes through the same integer-to-boolean step: non-zero is true.
              _tmp_1 = _cursor.getInt(_cursorIndexOfSpeechReady);
              _tmpSpeech.setReady(_tmp_1 != 0);
            }  else  {
              _tmpSpeech = null;
            }
            // Each VO pairs one link row with its speech. Rows are never merged, so a character
            // linked to the same speech twice yields two entries.
            CharacterSpeechVO _item = new CharacterSpeechVO(_tmpCharacterSpeech,_tmpSpeech);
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
   * This does the same join as observeByCharacter, but it runs once and returns a plain list. A
   * character whose speech link has no matching speechs row is left out.
   */
  @Override
  public List<CharacterSpeechVO> listByCharacter(String _character) {
    // The SQL text is identical to observeByCharacter's, so a change to the join must be made in
    // both places to keep them in step.
    final String _sql = "SELECT cs.*, s.* FROM characteres_speechs AS cs INNER JOIN speechs AS s ON s.speech_uuid = cs.character_speech_speech WHERE cs.character_speech_character = ?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _character);
    }
    // The query runs once, and the list it returns is a snapshot that does not follow later table
    // changes, unlike the observe methods.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCUuid = _cursor.getColumnIndexOrThrow("character_speech_uuid");
      final int _cursorIndexOfCCharacter = _cursor.getColumnIndexOrThrow("character_speech_character");
      final int _cursorIndexOfCSpeech = _cursor.getColumnIndexOrThrow("character_speech_speech");
      final int _cursorIndexOfCInformation = _cursor.getColumnIndexOrThrow("character_speech_information");
      final int _cursorIndexOfSpeechUuid = _cursor.getColumnIndexOrThrow("speech_uuid");
      final int _cursorIndexOfSpeechLanguage = _cursor.getColumnIndexOrThrow("speech_language");
      final int _cursorIndexOfSpeechCustomized = _cursor.getColumnIndexOrThrow("speech_customized");
      final int _cursorIndexOfSpeechName = _cursor.getColumnIndexOrThrow("speech_name");
      final int _cursorIndexOfSpeechDescription = _cursor.getColumnIndexOrThrow("speech_description");
      final int _cursorIndexOfSpeechSpeaker = _cursor.getColumnIndexOrThrow("speech_speaker");
      final int _cursorIndexOfSpeechAlphabet = _cursor.getColumnIndexOrThrow("speech_alphabet");
      final int _cursorIndexOfSpeechReady = _cursor.getColumnIndexOrThrow("speech_ready");
      final List<CharacterSpeechVO> _result = new ArrayList<CharacterSpeechVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterSpeech _tmpCharacterSpeech;
        if (! (_cursor.isNull(_cursorIndexOfCUuid) && _cursor.isNull(_cursorIndexOfCCharacter) && _cursor.isNull(_cursorIndexOfCSpeech) && _cursor.isNull(_cursorIndexOfCInformation))) {
          _tmpCharacterSpeech = new CharacterSpeech();
          _tmpCharacterSpeech.setUuid(_cursor.getString(_cursorIndexOfCUuid));
          _tmpCharacterSpeech.setCharacter(_cursor.getString(_cursorIndexOfCCharacter));
          _tmpCharacterSpeech.setSpeech(_cursor.getString(_cursorIndexOfCSpeech));
          _tmpCharacterSpeech.setInformation(_cursor.getString(_cursorIndexOfCInformation));
        }  else  {
          _tmpCharacterSpeech = null;
        }
        final Speech _tmpSpeech;
        if (! (_cursor.isNull(_cursorIndexOfSpeechUuid) && _cursor.isNull(_cursorIndexOfSpeechLanguage) && _cursor.isNull(_cursorIndexOfSpeechCustomized) && _cursor.isNull(_cursorIndexOfSpeechName) && _cursor.isNull(_cursorIndexOfSpeechDescription) && _cursor.isNull(_cursorIndexOfSpeechSpeaker) && _cursor.isNull(_cursorIndexOfSpeechAlphabet) && _cursor.isNull(_cursorIndexOfSpeechReady))) {
          _tmpSpeech = new Speech();
          _tmpSpeech.setUuid(_cursor.getString(_cursorIndexOfSpeechUuid));
          _tmpSpeech.setLanguage(_cursor.getString(_cursorIndexOfSpeechLanguage));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSpeechCustomized);
          _tmpSpeech.setCustomized(_tmp != 0);
          _tmpSpeech.setName(_cursor.getString(_cursorIndexOfSpeechName));
          _tmpSpeech.setDescription(_cursor.getString(_cursorIndexOfSpeechDescription));
          _tmpSpeech.setSpeakers(_cursor.getString(_cursorIndexOfSpeechSpeaker));
          _tmpSpeech.setAlphabet(_cursor.getString(_cursorIndexOfSpeechAlphabet));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSpeechReady);
          _tmpSpeech.setReady(_tmp_1 != 0);
        }  else  {
          _tmpSpeech = null;
        }
        CharacterSpeechVO _item = new CharacterSpeechVO(_tmpCharacterSpeech,_tmpSpeech);
        _result.add(_item);
      }
      // When the character has no joined rows the result is an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CharacterSpeechVO> listByCharacterAll(String _character) {
    // A LEFT JOIN with speech_customized = 1 in the ON clause keeps every link row of the
    // character. When the linked speech is missing or not customized, the s columns come back NULL
    // instead of the row being dropped, which would happen if the condition were in WHERE.
    final String _sql = "SELECT cs.*, s.* FROM characteres_speechs AS cs LEFT JOIN speechs AS s ON s.speech_uuid = cs.character_speech_speech AND s.speech_customized = 1 WHERE cs.character_speech_character = ?";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _character);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCUuid = _cursor.getColumnIndexOrThrow("character_speech_uuid");
      final int _cursorIndexOfCCharacter = _cursor.getColumnIndexOrThrow("character_speech_character");
      final int _cursorIndexOfCSpeech = _cursor.getColumnIndexOrThrow("character_speech_speech");
      final int _cursorIndexOfCInformation = _cursor.getColumnIndexOrThrow("character_speech_information");
      final int _cursorIndexOfSpeechUuid = _cursor.getColumnIndexOrThrow("speech_uuid");
      final int _cursorIndexOfSpeechLanguage = _cursor.getColumnIndexOrThrow("speech_language");
      final int _cursorIndexOfSpeechCustomized = _cursor.getColumnIndexOrThrow("speech_customized");
      final int _cursorIndexOfSpeechName = _cursor.getColumnIndexOrThrow("speech_name");
      final int _cursorIndexOfSpeechDescription = _cursor.getColumnIndexOrThrow("speech_description");
      final int _cursorIndexOfSpeechSpeaker = _cursor.getColumnIndexOrThrow("speech_speaker");
      final int _cursorIndexOfSpeechAlphabet = _cursor.getColumnIndexOrThrow("speech_alphabet");
      final int _cursorIndexOfSpeechReady = _cursor.getColumnIndexOrThrow("speech_ready");
      final List<CharacterSpeechVO> _result = new ArrayList<CharacterSpeechVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterSpeech _tmpCharacterSpeech;
        if (! (_cursor.isNull(_cursorIndexOfCUuid) && _cursor.isNull(_cursorIndexOfCCharacter) && _cursor.isNull(_cursorIndexOfCSpeech) && _cursor.isNull(_cursorIndexOfCInformation))) {
          _tmpCharacterSpeech = new CharacterSpeech();
          _tmpCharacterSpeech.setUuid(_cursor.getString(_cursorIndexOfCUuid));
          _tmpCharacterSpeech.setCharacter(_cursor.getString(_cursorIndexOfCCharacter));
          _tmpCharacterSpeech.setSpeech(_cursor.getString(_cursorIndexOfCSpeech));
          _tmpCharacterSpeech.setInformation(_cursor.getString(_cursorIndexOfCInformation));
        }  else  {
          _tmpCharacterSpeech = null;
        }
        final Speech _tmpSpeech;
        // For a link row with no customized speech, every s column is NULL, so this check yields a
        // null Speech while the CharacterSpeech is still filled.
        if (! (_cursor.isNull(_cursorIndexOfSpeechUuid) && _cursor.isNull(_cursorIndexOfSpeechLanguage) && _cursor.isNull(_cursorIndexOfSpeechCustomized) && _cursor.isNull(_cursorIndexOfSpeechName) && _cursor.isNull(_cursorIndexOfSpeechDescription) && _cursor.isNull(_cursorIndexOfSpeechSpeaker) && _cursor.isNull(_cursorIndexOfSpeechAlphabet) && _cursor.isNull(_cursorIndexOfSpeechReady))) {
          _tmpSpeech = new Speech();
          _tmpSpeech.setUuid(_cursor.getString(_cursorIndexOfSpeechUuid));
          _tmpSpeech.setLanguage(_cursor.getString(_cursorIndexOfSpeechLanguage));
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSpeechCustomized);
          // Whenever a Speech is built here, customized is true, because the ON clause admits only
          // speechs rows whose speech_customized is 1.
          _tmpSpeech.setCustomized(_tmp != 0);
          _tmpSpeech.setName(_cursor.getString(_cursorIndexOfSpeechName));
          _tmpSpeech.setDescription(_cursor.getString(_cursorIndexOfSpeechDescription));
          _tmpSpeech.setSpeakers(_cursor.getString(_cursorIndexOfSpeechSpeaker));
          _tmpSpeech.setAlphabet(_cursor.getString(_cursorIndexOfSpeechAlphabet));
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfSpeechReady);
          _tmpSpeech.setReady(_tmp_1 != 0);
        }  else  {
          _tmpSpeech = null;
        }
        // For example, a character linked to one customized and one non-customized speech gets one
        // VO holding a Speech and one VO whose Speech is null.
        CharacterSpeechVO _item = new CharacterSpeechVO(_tmpCharacterSpeech,_tmpSpeech);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> listUuidsByCharacter(String _character) {
    // Only one column is selected, so index 0 below is character_speech_uuid; the trailing space
    // in the SQL has no effect.
    final String _sql = "SELECT character_speech_uuid FROM characteres_speechs WHERE character_speech_character = ? ";
    RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (_character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _character);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the uuid; no join or Speech mapping is involved, and the resulting list has
        // the type that deleteByUuids accepts.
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
  public void deleteByUuids(List<String> _uuids) {
    // The SQL is built on every call because the number of placeholders depends on the list size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM characteres_speechs WHERE character_speech_uuid IN (");
    // _uuids must not be null, since size() is called on it directly.
    final int _inputSize = _uuids.size();
    // one "?" placeholder per uuid
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For example, three uuids produce DELETE FROM characteres_speechs WHERE character_speech_uuid
    // IN (?,?,?) with the trailing space.
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    android.arch.persistence.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Placeholders are 1-based, so binding starts at 1 and moves up by one for each element, in
    // list order, matching the ? positions built above.
    int _argIndex = 1;
    for (String _item : _uuids) {
      // A null entry binds NULL, which IN never matches; it deletes nothing, while the other uuids
      // in the list still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before beginTransaction(). Only its execution falls between beginTransaction() and
    // endTransaction(), and setTransactionSuccessful() is reached only if the delete did not throw.
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so uuids that have no row are skipped without any
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
