/*
 * Implements SpellLevelDao over a Room database. It writes rows of the spells_levels table through
 * four prepared-statement adapters and reads them back either once or as LiveData that recomputes
 * when its tables change. Each write method wraps its adapter call in begin, mark-successful and
 * end transaction steps, so an exception before the mark rolls the work back. Each read method
 * binds its one parameter into a pooled RoomSQLiteQuery and maps cursor columns by name onto model
 * setters. The last query joins characteres_spells with spells and pairs each row into a
 * CharacterSpellVO.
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

import site.com.br.rpg.models.CharacterSpell;
import site.com.br.rpg.models.Spell;
import site.com.br.rpg.models.SpellLevel;
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO;

public class SpellLevelDaoImpl implements SpellLevelDao {
  private final RoomDatabase database;
  /**
   * Uses INSERT OR IGNORE, so a row that breaks a table constraint is skipped without an error and
   * the rest of the batch still goes in; insertAll is the only method that uses it.
   */
  private final EntityInsertionAdapter<SpellLevel> insertIgnoreAdapter;
  /**
   * Uses INSERT OR ABORT, so a constraint conflict throws instead of skipping the row.
   */
  private final EntityInsertionAdapter<SpellLevel> insertAdapter;
  /**
   * Matches rows by uuid alone; the other columns of the entity are not bound.
   */
  private final EntityDeletionOrUpdateAdapter<SpellLevel> deleteAdapter;
  /**
   * Binds all five columns for the SET clause and then the uuid again for the WHERE clause, six
   * parameters in all.
   */
  private final EntityDeletionOrUpdateAdapter<SpellLevel> updateAdapter;

  public SpellLevelDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertIgnoreAdapter = new EntityInsertionAdapter<SpellLevel>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpellLevel value) {
        // Placeholder numbers follow the column order in createQuery: 1 uuid, 2 level, 3 total, 4
        // available, 5 character. A null string is bound as SQL NULL rather than passed to
        // bindString.
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }

        // The three numeric fields are bound directly with bindLong, with no null branch.
        statement.bindLong(2, value.getLevel());

        statement.bindLong(3, value.getTotal());

        statement.bindLong(4, value.getAvailable());

        if (value.getCharacter() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCharacter());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `spells_levels`(`spell_level_uuid`,`spell_level_level`,`spell_level_total`,`spell_level_available`,`spell_level_character`) VALUES (?,?,?,?,?)";
      }
    };
    this.insertAdapter = new EntityInsertionAdapter<SpellLevel>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpellLevel value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }

        statement.bindLong(2, value.getLevel());

        statement.bindLong(3, value.getTotal());

        statement.bindLong(4, value.getAvailable());

        if (value.getCharacter() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCharacter());
        }
      }

      @Override
      public String createQuery() {
        // Same five-column binding as the ignore adapter; only the conflict clause differs.
        return "INSERT OR ABORT INTO `spells_levels`(`spell_level_uuid`,`spell_level_level`,`spell_level_total`,`spell_level_available`,`spell_level_character`) VALUES (?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SpellLevel>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpellLevel value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        // A null uuid binds NULL, and in SQL `= NULL` is never true, so such an entity deletes
        // nothing.
        return "DELETE FROM `spells_levels` WHERE `spell_level_uuid` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpellLevel>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, SpellLevel value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }

        statement.bindLong(2, value.getLevel());

        statement.bindLong(3, value.getTotal());

        statement.bindLong(4, value.getAvailable());

        if (value.getCharacter() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCharacter());
        }

        // Parameter 6 is the WHERE key and reuses the same uuid as parameter 1, so the update
        // rewrites the key to its own value. A row cannot be moved to a new uuid this way, and a
        // null uuid matches no row.
        if (value.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which leaves the calling transaction
        // unmarked so it rolls back.
        return "UPDATE OR ABORT `spells_levels` SET `spell_level_uuid` = ?,`spell_level_level` = ?,`spell_level_total` = ?,`spell_level_available` = ?,`spell_level_character` = ? WHERE `spell_level_uuid` = ?";
      }
    };
  }

  @Override
  public void insertAll(List<SpellLevel> spellsLevels) {
    // The whole list goes in under one transaction. Conflicting rows are ignored, but any
    // exception before setTransactionSuccessful undoes every row inserted so far. endTransaction
    // sits in finally so the transaction is always closed.
    database.beginTransaction();
    try {
      insertIgnoreAdapter.insert(spellsLevels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insert(SpellLevel spellLevel) {
    database.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the new row. On a conflict the ABORT clause throws
      // instead, so no id is returned.
      long _result = insertAdapter.insertAndReturnId(spellLevel);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(SpellLevel spellLevel) {
    int total = 0;
    database.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, which is 0 when no row has that uuid.
      // Since total starts at 0, the method returns exactly that count.
      total += updateAdapter.handle(spellLevel);
      database.setTransactionSuccessful();
      return total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(List<SpellLevel> spellsLevels) {
    int total = 0;
    database.beginTransaction();
    try {
      // handleMultiple runs the update once per element and sums the changed-row counts. For
      // example, three levels of which two uuids exist in the table return 2.
      total += updateAdapter.handleMultiple(spellsLevels);
      database.setTransactionSuccessful();
      return total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public SpellLevel findSpellLevel(String uuid) {
    final String _sql = "SELECT * FROM spells_levels WHERE spell_level_uuid = ?";
    // Takes a pooled query object with one argument slot. The finally block releases it back to
    // the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if SELECT * does not return a column
      // with this name, so the entity and table column names must stay in step.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("spell_level_uuid");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("spell_level_level");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("spell_level_total");
      final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("spell_level_available");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("spell_level_character");
      final SpellLevel _result;
      // Only the first matching row is read. If no row has the uuid, or the uuid is null (which
      // binds NULL and matches nothing), the result is null.
      if (_cursor.moveToFirst()) {
        _result = new SpellLevel();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
        _result.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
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
  public List<SpellLevel> findSpellLevels(String character) {
    // A null character binds NULL, and because `= NULL` never matches, the list comes back empty.
    final String _sql = "SELECT * FROM spells_levels WHERE spell_level_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("spell_level_uuid");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("spell_level_level");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("spell_level_total");
      final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("spell_level_available");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("spell_level_character");
      // The list is presized to the row count and is empty, not null, when nothing matches.
      final List<SpellLevel> _result = new ArrayList<SpellLevel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final SpellLevel _item;
        _item = new SpellLevel();
        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _item.setTotal(_cursor.getInt(_cursorIndexOfTotal));
        _item.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
        _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SpellLevel>> findSpellLevelsLiveData(String character) {
    final String _sql = "SELECT * FROM spells_levels WHERE spell_level_character = ?";
    // The statement is bound once here and reused by every later compute call. For that reason it
    // is released in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    return new ComputableLiveData<List<SpellLevel>>() {
      // Created lazily on the first compute. The field keeps a strong reference, because
      // addWeakObserver holds the observer only weakly.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SpellLevel> compute() {
        // Registration happens inside compute, so the observer is added only once the LiveData
        // first computes, and never twice.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("spells_levels") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the LiveData stale, which makes compute run again and publish a fresh list
              // after any write to spells_levels.
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("spell_level_uuid");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("spell_level_level");
          final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("spell_level_total");
          final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("spell_level_available");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("spell_level_character");
          final List<SpellLevel> _result = new ArrayList<SpellLevel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SpellLevel _item;
            _item = new SpellLevel();
            _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
            _item.setTotal(_cursor.getInt(_cursorIndexOfTotal));
            _item.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
            _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same statement must stay bound for the
          // next recomputation.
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
  public LiveData<List<CharacterSpellVO>> findCharacterSpellVOsLiveData(String character) {
    // The INNER JOIN drops any character spell whose spell reference has no matching row in
    // spells.
    final String _sql = "SELECT cs.*, s.* FROM characteres_spells AS cs INNER JOIN spells AS s ON s.spell_uuid = cs.character_spell_spell WHERE cs.character_spell_character = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (character == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, character);
    }
    return new ComputableLiveData<List<CharacterSpellVO>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CharacterSpellVO> compute() {
        if (_observer == null) {
          // Watches both joined tables, so a write to either one triggers a recomputation.
          _observer = new InvalidationTracker.Observer("characteres_spells", "spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          // Each table prefixes its own column names, so the joined row has no clashing names. The
          // indexes ending in _1 are the spells table's uuid and level columns.
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_spell_uuid");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_spell_character");
          final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("character_spell_level");
          final int _cursorIndexOfSpell = _cursor.getColumnIndexOrThrow("character_spell_spell");
          final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("character_spell_classe");
          final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_spell_prepared");
          final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("spell_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("spell_language");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("spell_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("spell_description");
          final int _cursorIndexOfMagicSchool = _cursor.getColumnIndexOrThrow("spell_magic_school");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("spell_duration");
          final int _cursorIndexOfCastingTime = _cursor.getColumnIndexOrThrow("spell_casting_time");
          final int _cursorIndexOfRangeMetric = _cursor.getColumnIndexOrThrow("spell_range_metric");
          final int _cursorIndexOfRangeImperial = _cursor.getColumnIndexOrThrow("spell_range_imperial");
          final int _cursorIndexOfComponents = _cursor.getColumnIndexOrThrow("spell_components");
          final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("spell_customized");
          final int _cursorIndexOfLevel_1 = _cursor.getColumnIndexOrThrow("spell_level");
          final int _cursorIndexOfRitual = _cursor.getColumnIndexOrThrow("spell_ritual");
          final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("spell_ready");
          final List<CharacterSpellVO> _result = new ArrayList<CharacterSpellVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CharacterSpellVO _item;
            final CharacterSpell _tmpCharacterSpell;
            // A CharacterSpell is built unless all six of its columns are NULL, in which case that
            // half of the pair is null.
            if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfSpell) && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfPrepared))) {
              _tmpCharacterSpell = new CharacterSpell();
              _tmpCharacterSpell.setUuid(_cursor.getString(_cursorIndexOfUuid));
              _tmpCharacterSpell.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
              _tmpCharacterSpell.setLevel(_cursor.getInt(_cursorIndexOfLevel));
              _tmpCharacterSpell.setSpell(_cursor.getString(_cursorIndexOfSpell));
              final Long _tmp;
              // classe is read as a nullable Long, so a NULL column stays null instead of becoming
              // 0.
              if (_cursor.isNull(_cursorIndexOfClasse)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfClasse);
              }
              _tmpCharacterSpell.setClasse(_tmp);
              final boolean _tmp_1;
              // Booleans are stored as integers, and any non-zero value reads as true.
              _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared) != 0;
              _tmpCharacterSpell.setPrepared(_tmp_1);
            }  else  {
              _tmpCharacterSpell = null;
            }
            final Spell _tmpSpell;
            // The same all-NULL rule applies to the fourteen spell columns: the Spell is null only
            // when every one of them is NULL.
            if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfMagicSchool) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfCastingTime) && _cursor.isNull(_cursorIndexOfRangeMetric) && _cursor.isNull(_cursorIndexOfRangeImperial) && _cursor.isNull(_cursorIndexOfComponents) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfLevel_1) && _cursor.isNull(_cursorIndexOfRitual) && _cursor.isNull(_cursorIndexOfReady))) {
              _tmpSpell = new Spell();
              _tmpSpell.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
              _tmpSpell.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
              _tmpSpell.setName(_cursor.getString(_cursorIndexOfName));
              _tmpSpell.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpSpell.setMagicSchool(_cursor.getString(_cursorIndexOfMagicSchool));
              _tmpSpell.setDuration(_cursor.getString(_cursorIndexOfDuration));
              _tmpSpell.setCastingTime(_cursor.getString(_cursorIndexOfCastingTime));
              _tmpSpell.setRangeMetric(_cursor.getString(_cursorIndexOfRangeMetric));
              _tmpSpell.setRangeImperial(_cursor.getString(_cursorIndexOfRangeImperial));
              _tmpSpell.setComponents(_cursor.getString(_cursorIndexOfComponents));
              final boolean _tmp_2;
              // customized, ritual and ready each use the same non-zero-means-true conversion.
              _tmp_2 = _cursor.getInt(_cursorIndexOfCustomized) != 0;
              _tmpSpell.setCustomized(_tmp_2);
              _tmpSpell.setLevel(_cursor.getInt(_cursorIndexOfLevel_1));
              final boolean _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfRitual) != 0;
              _tmpSpell.setRitual(_tmp_3);
              final boolean _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfReady) != 0;
              _tmpSpell.setReady(_tmp_4);
            }  else  {
              _tmpSpell = null;
            }
            // The pair is always added, even when one or both halves are null.
            _item = new CharacterSpellVO(_tmpCharacterSpell,_tmpSpell);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement bound in findCharacterSpellVOsLiveData when the object is
        // collected, just as in the other LiveData query.
        _statement.release();
      }
    }.getLiveData();
  }
}
