package site.com.br.rpg.datasources.dao;

import android.arch.b.b.b.a_2;
import android.arch.b.b.b_2;
import android.arch.b.b.c_2;
import android.arch.b.b.f;
import android.arch.b.b.i;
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
 * Every write runs between __db.f() and __db.g(), with __db.h() reached only when the write
 * returned without throwing.
 */
public class CharacterSpeechRepository implements CharacterSpeechDao {
  private final f __db;

  /**
   * Used only by insertAll. OR IGNORE makes a row that breaks a table constraint get skipped
   * without an error, so one conflicting row does not stop the rest of the batch.
   */
  private final c_2<CharacterSpeech> __insertAdapterOfCharacterSpeech;

  /**
   * Used only by insert. OR ABORT makes a constraint conflict throw instead, so a single insert
   * cannot fail silently the way insertAll can.
   */
  private final c_2<CharacterSpeech> __insertAdapterOfCharacterSpeech_1;

  private final b_2<CharacterSpeech> __deletionAdapterOfCharacterSpeech;

  private final b_2<CharacterSpeech> __updateAdapterOfCharacterSpeech;

  public CharacterSpeechRepository(f __db) {
    this.__db = __db;
    this.__insertAdapterOfCharacterSpeech = new c_2<CharacterSpeech>(__db) {
      @Override
      public String a() {
        return "INSERT OR IGNORE INTO `characteres_speechs`(`character_speech_uuid`,`character_speech_character`,`character_speech_speech`,`character_speech_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f stmt, CharacterSpeech value) {
        // A null field is bound as SQL NULL rather than skipped, so placeholders 1 to 4 always
        // line up with the four columns in a().
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getCharacter());
        }
        if (value.getSpeech() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getSpeech());
        }
        if (value.getInformation() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getInformation());
        }
      }
    };
    this.__insertAdapterOfCharacterSpeech_1 = new c_2<CharacterSpeech>(__db) {
      @Override
      public String a() {
        return "INSERT OR ABORT INTO `characteres_speechs`(`character_speech_uuid`,`character_speech_character`,`character_speech_speech`,`character_speech_information`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f stmt, CharacterSpeech value) {
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getCharacter());
        }
        if (value.getSpeech() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getSpeech());
        }
        if (value.getInformation() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getInformation());
        }
      }
    };
    this.__deletionAdapterOfCharacterSpeech = new b_2<CharacterSpeech>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `characteres_speechs` WHERE `character_speech_uuid` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, CharacterSpeech value) {
        // Only the uuid is bound, so deleting matches on uuid alone and the other fields of the
        // passed object are never compared.
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
      }
    };
    this.__updateAdapterOfCharacterSpeech = new b_2<CharacterSpeech>(__db) {
      @Override
      public String a() {
        return "UPDATE OR ABORT `characteres_speechs` SET `character_speech_uuid` = ?,`character_speech_character` = ?,`character_speech_speech` = ?,`character_speech_information` = ? WHERE `character_speech_uuid` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, CharacterSpeech value) {
        // The uuid is bound twice: at 1 for the SET list and at 5 for the WHERE. Because both come
        // from the same getter, a row's uuid cannot be changed through this adapter; changing
        // getUuid() just makes the WHERE miss.
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
        if (value.getCharacter() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getCharacter());
        }
        if (value.getSpeech() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getSpeech());
        }
        if (value.getInformation() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getInformation());
        }
        if (value.getUuid() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insertAll(List<CharacterSpeech> characterSpeechs) {
    __db.f();
    try {
      // the cast selects the Iterable overload of the adapter
      __insertAdapterOfCharacterSpeech.a((Iterable<CharacterSpeech>) characterSpeechs);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public long insert(CharacterSpeech characterSpeech) {
    // If the OR ABORT insert throws, h() is skipped while the finally still calls g().
    __db.f();
    try {
      long _result = __insertAdapterOfCharacterSpeech_1.a(characterSpeech);
      __db.h();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(CharacterSpeech characterSpeech) {
    __db.f();
    try {
      __deletionAdapterOfCharacterSpeech.a(characterSpeech);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public int update(CharacterSpeech characterSpeech) {
    // The count comes from the adapter's return value, which is added into _total, not from a
    // separate query.
    int _total = 0;
    __db.f();
    try {
      _total += __updateAdapterOfCharacterSpeech.a(characterSpeech);
      __db.h();
      return _total;
    } finally {
      __db.g();
    }
  }

  @Override
  public int updateAll(List<CharacterSpeech> characterSpeechs) {
    int _total = 0;
    __db.f();
    try {
      _total += __updateAdapterOfCharacterSpeech.a(characterSpeechs);
      __db.h();
      return _total;
    } finally {
      __db.g();
    }
  }

  @Override
  public CharacterSpeech findByUuid(String _uuid) {
    final String _sql = "SELECT * FROM characteres_speechs WHERE character_speech_uuid = ?";
    i _statement = i.a(_sql, 1);
    // A null uuid binds SQL NULL, and "= NULL" matches no row in SQL, so a null argument always
    // gives a null result.
    if (_uuid == null) {
      _statement.a(1);
    } else {
      _statement.a(1, _uuid);
    }
    final Cursor _cursor = __db.a(_statement);
    try {
      // The lookup is by name, so the code does not depend on the column order of SELECT *;
      // getColumnIndexOrThrow throws if a column is renamed.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_speech_uuid");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_speech_character");
      final int _cursorIndexOfSpeech = _cursor.getColumnIndexOrThrow("character_speech_speech");
      final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_speech_information");
      final CharacterSpeech _result;
      // Only the first row is read. With no row the method returns null rather than throwing.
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
      // The one-shot queries release the statement here, after the cursor is closed.
      _statement.b();
    }
  }

  @Override
  public LiveData<CharacterSpeech> findLiveByUuid(String _uuid) {
    final String _sql = "SELECT * FROM characteres_speechs WHERE character_speech_uuid = ?";
    final i _statement = i.a(_sql, 1);
    if (_uuid == null) {
      _statement.a(1);
    } else {
      _statement.a(1, _uuid);
    }
    return new android.arch.lifecycle.b_2<CharacterSpeech>() {
      private android.arch.b.b.d.b_2 _observer;

      @Override
      protected CharacterSpeech c() {
        // The observer is created and registered on the first computation only, so recomputations
        // never add a second observer.
        if(_observer == null) {
          // recompute whenever the table changes
          _observer = new android.arch.b.b.d.b_2("characteres_speechs") {
            @Override
            public void a(Set<String> tables) {
              // The set of changed tables is ignored. Any change to the watched table triggers a
              // full re-query.
              b();
            }
          };
          __db.i().b(_observer);
        }
        // The same bound _statement is reused for every recomputation. That is why b() is called
        // in finalize rather than in this finally block.
        final Cursor _cursor = __db.a(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_speech_uuid");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_speech_character");
          final int _cursorIndexOfSpeech = _cursor.getColumnIndexOrThrow("character_speech_speech");
          final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_speech_information");
          final CharacterSpeech _result;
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
        _statement.b();
      }
    }.a();
  }

  @Override
  public LiveData<List<CharacterSpeechVO>> findLiveByCharacter(String _character) {
    // The SELECT lists cs.* and s.*, and the columns are found by name. This only works while no
    // column name appears in both tables, since a shared name would make the lookup ambiguous.
    final String _sql = "SELECT cs.*, s.* FROM characteres_speechs AS cs INNER JOIN speechs AS s ON s.speech_uuid = cs.character_speech_speech WHERE cs.character_speech_character = ?";
    final i _statement = i.a(_sql, 1);
    if (_character == null) {
      _statement.a(1);
    } else {
      _statement.a(1, _character);
    }
    return new android.arch.lifecycle.b_2<List<CharacterSpeechVO>>() {
      private android.arch.b.b.d.b_2 _observer;

      @Override
      protected List<CharacterSpeechVO> c() {
        if(_observer == null) {
          // recompute whenever either joined table changes
          _observer = new android.arch.b.b.d.b_2("characteres_speechs","speechs") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          __db.i().b(_observer);
        }
        final Cursor _cursor = __db.a(_statement);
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
            // A CharacterSpeech is built unless all four of its columns are NULL. A row with even
            // one non-null column still produces an object.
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
            // The same all-NULL rule applies to Speech. With the INNER JOIN a speech column is
            // non-null at least where speech_uuid matched, so under this query only an all-NULL
            // speech row gives a null Speech.
            if (! (_cursor.isNull(_cursorIndexOfSpeechUuid) && _cursor.isNull(_cursorIndexOfSpeechLanguage) && _cursor.isNull(_cursorIndexOfSpeechCustomized) && _cursor.isNull(_cursorIndexOfSpeechName) && _cursor.isNull(_cursorIndexOfSpeechDescription) && _cursor.isNull(_cursorIndexOfSpeechSpeaker) && _cursor.isNull(_cursorIndexOfSpeechAlphabet) && _cursor.isNull(_cursorIndexOfSpeechReady))) {
              _tmpSpeech = new Speech();
              _tmpSpeech.setUuid(_cursor.getString(_cursorIndexOfSpeechUuid));
              _tmpSpeech.setLanguage(_cursor.getString(_cursorIndexOfSpeechLanguage));
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSpeechCustomized);
              // Any nonzero integer in speech_customized reads as true.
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
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.b();
      }
    }.a();
  }

  /**
   * This does the same join as findLiveByCharacter, but it runs once and returns a plain list. A
   * character whose speech link has no matching speechs row is left out.
   */
  @Override
  public List<CharacterSpeechVO> findByCharacter(String _character) {
    final String _sql = "SELECT cs.*, s.* FROM characteres_speechs AS cs INNER JOIN speechs AS s ON s.speech_uuid = cs.character_speech_speech WHERE cs.character_speech_character = ?";
    i _statement = i.a(_sql, 1);
    if (_character == null) {
      _statement.a(1);
    } else {
      _statement.a(1, _character);
    }
    final Cursor _cursor = __db.a(_statement);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public List<CharacterSpeechVO> findByCharacterLeftJoin(String _character) {
    // The speech_customized = 1 test sits in the ON clause, not in WHERE. Character rows are kept
    // even when the speech is missing or not customized. Their speech columns then come back all
    // NULL, so the item's Speech is null instead of the row being dropped.
    final String _sql = "SELECT cs.*, s.* FROM characteres_speechs AS cs LEFT JOIN speechs AS s ON s.speech_uuid = cs.character_speech_speech AND s.speech_customized = 1 WHERE cs.character_speech_character = ?";
    i _statement = i.a(_sql, 1);
    if (_character == null) {
      _statement.a(1);
    } else {
      _statement.a(1, _character);
    }
    final Cursor _cursor = __db.a(_statement);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public List<String> findUuidsByCharacter(String _character) {
    // Only one column is selected, so it is read by index 0 and not by name.
    final String _sql = "SELECT character_speech_uuid FROM characteres_speechs WHERE character_speech_character = ? ";
    i _statement = i.a(_sql, 1);
    if (_character == null) {
      _statement.a(1);
    } else {
      _statement.a(1, _character);
    }
    final Cursor _cursor = __db.a(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void deleteByUuids(List<String> _uuids) {
    // The SQL is built per call because the number of placeholders depends on the list size. A
    // null _uuids throws at size() before anything runs.
    StringBuilder _stringBuilder = a_2.a();
    _stringBuilder.append("DELETE FROM characteres_speechs WHERE character_speech_uuid IN (");
    final int _inputSize = _uuids.size();
    // one "?" placeholder per uuid
    a_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    android.arch.b.a.f _stmt = __db.a(_sql);
    // SQL parameters are 1-based. The loop must bind exactly _inputSize values in list order to
    // fill the placeholders written above.
    int _argIndex = 1;
    for (String _item : _uuids) {
      // A null entry binds SQL NULL, which matches no row in an IN list, so it deletes nothing.
      if (_item == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is compiled and bound before f(). Only its execution falls between f() and
    // g(), and h() is reached only if the delete did not throw.
    __db.f();
    try {
      _stmt.a();
      __db.h();
    } finally {
      __db.g();
    }
  }
}
