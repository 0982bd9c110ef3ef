/*
 * Stores spell rows in the `spells` table of a Room database and reads them back, converting
 * between each column and a Spell field. The constructor builds four statement adapters over the
 * shared database: two inserts that differ only in how they handle conflicts, a delete keyed on
 * spell_uuid, and an update that rewrites every column of the row with the same spell_uuid. Each
 * write method wraps its single adapter call in beginTransaction, setTransactionSuccessful and
 * endTransaction. findSpell reads one row on the calling thread. Each LiveData method binds its
 * arguments once, runs the query in compute(), and registers an invalidation observer so that a
 * change to the watched tables runs the same query again. The 14-column mapping between a Spell
 * and a row is written out in each insert and update bind() and in each reading method, so a new
 * column has to be added in all of those places.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Spell;
import site.com.br.rpg.models.virtualobjects.AddSpellVO;

/**
 * The fields hold raw adapter types and the LiveData objects come from raw ComputableLiveData, so
 * calls such as insert(spells) and getLiveData() are unchecked. The annotation only silences those
 * warnings and adds no runtime check.
 */
@SuppressWarnings("unchecked")
public class SpellDao_Impl implements SpellDao {
  /**
   * Shared by every adapter and query. The adapters build their statements against it, each write
   * method opens its transaction on it, and each LiveData observer registers with its invalidation
   * tracker.
   */
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * Used only by insertAll. On a constraint conflict SQLite skips the conflicting row and keeps
   * the rest, so a clashing element does not make the batch fail.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter insertIgnoreAdapter;

  /**
   * Used only by insert. On a constraint conflict SQLite aborts the statement and the adapter call
   * throws, which skips setTransactionSuccessful() in insert, so the transaction rolls back.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter insertAbortAdapter;

  /**
   * Used only by delete. Rows are matched by spell_uuid alone, so every other Spell field is
   * ignored.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter deleteAdapter;

  /**
   * Used by update and updateAll. Rows are matched by the uuid of the Spell passed in, so a Spell
   * whose uuid has no row changes nothing and reports 0.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * All four adapters are created here and bound to the same database. Creating them runs no SQL;
   * each adapter's createQuery() supplies the text its statement is built from.
   */
  public SpellDao_Impl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    // bind() fills placeholders 1 to 14 in the same order as the column list in createQuery().
    // Changing one without the other would write values into the wrong columns.
    this.insertIgnoreAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Spell>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `spells`(`spell_uuid`,`spell_language`,`spell_name`,`spell_description`,`spell_magic_school`,`spell_duration`,`spell_casting_time`,`spell_range_metric`,`spell_range_imperial`,`spell_components`,`spell_customized`,`spell_level`,`spell_ritual`,`spell_ready`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Spell value) {
        // Each nullable string is bound as SQL NULL when absent, so a null field is stored as NULL
        // instead of being passed to bindString. The same pattern repeats for indexes 1 to 10.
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getMagicSchool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMagicSchool());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        if (value.getCastingTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCastingTime());
        }
        if (value.getRangeMetric() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRangeMetric());
        }
        if (value.getRangeImperial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRangeImperial());
        }
        if (value.getComponents() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComponents());
        }
        // SQLite has no boolean type, so customized, ritual and ready are stored as 1 for true and
        // 0 for false. The reading methods turn any nonzero value back into true.
        stmt.bindLong(11, value.getCustomized() ? 1l : 0l);
        // level is bound as an integer through bindLong and is compared exactly by the LiveData
        // filters.
        stmt.bindLong(12, value.getLevel());
        stmt.bindLong(13, value.getRitual() ? 1l : 0l);
        stmt.bindLong(14, value.getReady() ? 1l : 0l);
      }
    };
    // Same column order and bindings as insertIgnoreAdapter. Only the conflict clause in
    // createQuery() differs.
    this.insertAbortAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Spell>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `spells`(`spell_uuid`,`spell_language`,`spell_name`,`spell_description`,`spell_magic_school`,`spell_duration`,`spell_casting_time`,`spell_range_metric`,`spell_range_imperial`,`spell_components`,`spell_customized`,`spell_level`,`spell_ritual`,`spell_ready`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Spell value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getMagicSchool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMagicSchool());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        if (value.getCastingTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCastingTime());
        }
        if (value.getRangeMetric() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRangeMetric());
        }
        if (value.getRangeImperial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRangeImperial());
        }
        if (value.getComponents() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComponents());
        }
        stmt.bindLong(11, value.getCustomized() ? 1l : 0l);
        stmt.bindLong(12, value.getLevel());
        stmt.bindLong(13, value.getRitual() ? 1l : 0l);
        stmt.bindLong(14, value.getReady() ? 1l : 0l);
      }
    };
    // bind() sets only placeholder 1. A null uuid binds NULL, and `spell_uuid = NULL` is never
    // true in SQL, so such a Spell deletes no row.
    this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Spell>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `spells` WHERE `spell_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Spell value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // bind() fills 15 placeholders. Indexes 1 to 14 are the new column values in the order of the
    // SET list, and 15 is the uuid for the WHERE clause.
    this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Spell>(database) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict aborts the statement and throws. update and
        // updateAll let that exception propagate after the transaction rolls back.
        return "UPDATE OR ABORT `spells` SET `spell_uuid` = ?,`spell_language` = ?,`spell_name` = ?,`spell_description` = ?,`spell_magic_school` = ?,`spell_duration` = ?,`spell_casting_time` = ?,`spell_range_metric` = ?,`spell_range_imperial` = ?,`spell_components` = ?,`spell_customized` = ?,`spell_level` = ?,`spell_ritual` = ?,`spell_ready` = ? WHERE `spell_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Spell value) {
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
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getMagicSchool() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMagicSchool());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        if (value.getCastingTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCastingTime());
        }
        if (value.getRangeMetric() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRangeMetric());
        }
        if (value.getRangeImperial() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRangeImperial());
        }
        if (value.getComponents() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComponents());
        }
        stmt.bindLong(11, value.getCustomized() ? 1l : 0l);
        stmt.bindLong(12, value.getLevel());
        stmt.bindLong(13, value.getRitual() ? 1l : 0l);
        stmt.bindLong(14, value.getReady() ? 1l : 0l);
        // Placeholder 15 takes the same uuid as placeholder 1, so the SET writes spell_uuid back
        // to the value the row was matched by, and this adapter never changes a row's uuid. A null
        // uuid matches no row.
        if (value.getUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUuid());
        }
      }
    };
  }

  /**
   * Inserts the whole list through insertIgnoreAdapter in one transaction. Either all
   * non-conflicting rows are committed together or, if the call throws, none are. Rows that hit a
   * constraint are skipped without an error.
   */
  @Override
  public void insertAll(List<Spell> spells) {
    // setTransactionSuccessful() runs only when the adapter call returned without throwing, and endTransaction() runs in finally on
    // every path. Keep setTransactionSuccessful() as the last step inside try so a failed write never reaches it.
    database.beginTransaction();
    try {
      // The adapter runs its statement once for each list element, all inside the transaction
      // begun above.
      insertIgnoreAdapter.insert(spells);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns what insertAndReturnId reports for the new row, which is its SQLite rowid. A conflict
   * makes the INSERT OR ABORT throw instead of returning a value.
   */
  @Override
  public long insert(Spell spell) {
    // Same pattern as insertAll. The adapter's result is returned only after setTransactionSuccessful() has run. If the
    // insert throws, endTransaction() still runs and nothing is returned.
    database.beginTransaction();
    try {
      long result = insertAbortAdapter.insertAndReturnId(spell);
      database.setTransactionSuccessful();
      return result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes the row whose spell_uuid equals the uuid of spell. The count of deleted rows from
   * handle() is not returned, so a Spell with no stored row passes without any signal.
   */
  @Override
  public void delete(Spell spell) {
    database.beginTransaction();
    try {
      deleteAdapter.handle(spell);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Overwrites every column of the stored row that shares the uuid of spell and returns how many
   * rows the UPDATE touched, for example 0 when no row has that uuid.
   */
  @Override
  public int update(Spell spell) {
    // The value comes straight from the adapter call and is returned only after setTransactionSuccessful() has run. It
    // stays 0 only if the adapter reports 0.
    int _result=0;
    database.beginTransaction();
    try {
      _result += updateAdapter.handle(spell);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Updates each element of the list inside one transaction and returns the summed row count. For
   * example, with three spells of which two have stored uuids, each matching one row, the result
   * is 2. If any element throws on a conflict, the updates already made for earlier elements roll
   * back too.
   */
  @Override
  public int updateAll(List<Spell> spell) {
    // Same as update, but the whole list goes through one adapter call between beginTransaction() and endTransaction().
    int _result=0;
    database.beginTransaction();
    try {
      _result += updateAdapter.handleMultiple(spell);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs on the calling thread and blocks until the cursor has been read. The returned Spell is a
   * detached object that does not follow later changes, unlike the value from findSpellLiveData.
   */
  @Override
  public Spell findSpell(String uuid) {
    // acquire() takes a one-argument statement from Room's shared pool. The finally block hands it
    // back with release(), so it must not be used after this method returns.
    final android.arch.persistence.room.RoomSQLiteQuery _sql = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM spells WHERE spell_uuid = ?", 1);
    if (uuid == null) {
      _sql.bindNull(1);
    } else {
      _sql.bindString(1, uuid);
    }
    // query() runs the SELECT and returns a cursor positioned before the first row.
    final android.database.Cursor cursor = database.query(_sql);
    try {
      // Indexes are looked up by name because the query uses SELECT *. getColumnIndexOrThrow
      // throws IllegalArgumentException if one of the 14 columns is missing, and the finally block
      // still closes the cursor.
      final int _cursorIndexOfSpellUuid = cursor.getColumnIndexOrThrow("spell_uuid");
      final int _cursorIndexOfSpellLanguage = cursor.getColumnIndexOrThrow("spell_language");
      final int _cursorIndexOfSpellName = cursor.getColumnIndexOrThrow("spell_name");
      final int _cursorIndexOfSpellDescription = cursor.getColumnIndexOrThrow("spell_description");
      final int _cursorIndexOfSpellMagicSchool = cursor.getColumnIndexOrThrow("spell_magic_school");
      final int _cursorIndexOfSpellDuration = cursor.getColumnIndexOrThrow("spell_duration");
      final int _cursorIndexOfSpellCastingTime = cursor.getColumnIndexOrThrow("spell_casting_time");
      final int _cursorIndexOfSpellRangeMetric = cursor.getColumnIndexOrThrow("spell_range_metric");
      final int _cursorIndexOfSpellRangeImperial = cursor.getColumnIndexOrThrow("spell_range_imperial");
      final int _cursorIndexOfSpellComponents = cursor.getColumnIndexOrThrow("spell_components");
      final int _cursorIndexOfSpellCustomized = cursor.getColumnIndexOrThrow("spell_customized");
      final int _cursorIndexOfSpellLevel = cursor.getColumnIndexOrThrow("spell_level");
      final int _cursorIndexOfSpellRitual = cursor.getColumnIndexOrThrow("spell_ritual");
      final int _cursorIndexOfSpellReady = cursor.getColumnIndexOrThrow("spell_ready");
      final Spell _result;
      // Only the first row is read. When spell_uuid matches nothing the method returns null, so
      // callers must handle a null Spell.
      if(cursor.moveToFirst()) {
        _result = new Spell();
        final String _tmpUuid;
        _tmpUuid = cursor.getString(_cursorIndexOfSpellUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpLanguage;
        _tmpLanguage = cursor.getString(_cursorIndexOfSpellLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpName;
        _tmpName = cursor.getString(_cursorIndexOfSpellName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = cursor.getString(_cursorIndexOfSpellDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpMagicSchool;
        _tmpMagicSchool = cursor.getString(_cursorIndexOfSpellMagicSchool);
        _result.setMagicSchool(_tmpMagicSchool);
        final String _tmpDuration;
        _tmpDuration = cursor.getString(_cursorIndexOfSpellDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpCastingTime;
        _tmpCastingTime = cursor.getString(_cursorIndexOfSpellCastingTime);
        _result.setCastingTime(_tmpCastingTime);
        final String _tmpRangeMetric;
        _tmpRangeMetric = cursor.getString(_cursorIndexOfSpellRangeMetric);
        _result.setRangeMetric(_tmpRangeMetric);
        final String _tmpRangeImperial;
        _tmpRangeImperial = cursor.getString(_cursorIndexOfSpellRangeImperial);
        _result.setRangeImperial(_tmpRangeImperial);
        final String _tmpComponents;
        _tmpComponents = cursor.getString(_cursorIndexOfSpellComponents);
        _result.setComponents(_tmpComponents);
        final boolean _tmpCustomized;
        final int _tmp;
        // Worked case: a stored 1 gives true, 0 gives false, and any other nonzero integer such as
        // 2 also gives true, because the test is != 0.
        _tmp = cursor.getInt(_cursorIndexOfSpellCustomized);
        _tmpCustomized = _tmp != 0;
        _result.setCustomized(_tmpCustomized);
        final int _tmpLevel;
        _tmpLevel = cursor.getInt(_cursorIndexOfSpellLevel);
        _result.setLevel(_tmpLevel);
        final boolean _tmpRitual;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfSpellRitual);
        _tmpRitual = _tmp_1 != 0;
        _result.setRitual(_tmpRitual);
        final boolean _tmpReady;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfSpellReady);
        _tmpReady = _tmp_2 != 0;
        _result.setReady(_tmpReady);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both run even when reading a column throws. The cursor is closed before release() is called on
      // the statement.
      cursor.close();
      _sql.release();
    }
  }

  /**
   * Builds a LiveData list of spells that meet all of these conditions: linked to the class
   * classUuid, containing search in any of eight text columns, marked ready, and matching level
   * and language exactly. Each Spell is wrapped in an AddSpellVO.
   */
  @Override
  public LiveData<List<AddSpellVO>> findSpellVOsFilteredLiveData(String search, int level, String language, String classUuid) {
    // The class filter sits in the ON clause of an inner join, so spells with no classes_spells
    // row for classUuid are dropped, and a spell linked to that class by two rows appears twice.
    // '%' || ? || '%' makes a substring pattern, so search "fire" matches the name "Fireball",
    // since SQLite's LIKE ignores ASCII case by default. A null search makes every pattern NULL,
    // so no LIKE is true and the list is empty.
    final String _sql = "SELECT s.* FROM spells AS s JOIN classes_spells AS cs ON cs.class_spell_spell = s.spell_uuid AND cs.class_spell_classe = ? WHERE (s.spell_name like '%' || ? || '%' OR s.spell_description like '%' || ? || '%' OR s.spell_magic_school like '%' || ? || '%' OR s.spell_duration like '%' || ? || '%' OR s.spell_casting_time like '%' || ? || '%' OR s.spell_range_metric like '%' || ? || '%' OR s.spell_range_imperial like '%' || ? || '%' OR s.spell_components like '%' || ? || '%') AND s.spell_ready = 1 AND s.spell_level = ? AND s.spell_language = ?";
    // 11 is the number of ? markers: one class id, eight copies of search, then level and
    // language. acquire() must be given this exact count.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    // Placeholder 1 is the class id because the ON clause comes before the WHERE clause in the
    // SQL. Binding must follow the order in which the ? markers appear in the text.
    if (classUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classUuid);
    }
    // Indexes 2 to 9 all take the same search value, one for each LIKE in the OR group, so every
    // text column is tested against the same substring.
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
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 7;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 9;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 10;
    // level must equal spell_level exactly, so a request for level 3 never returns level-2 spells.
    _statement.bindLong(_argIndex, level);
    _argIndex = 11;
    // A null language makes `spell_language = NULL` unknown for every row, so the list comes out
    // empty.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // _statement is bound once, before this object is created, and every run of compute() reuses it. The
    // arguments stay fixed for the life of the returned LiveData.
    return new android.arch.lifecycle.ComputableLiveData() {
      // Held in a field so the observer stays strongly reachable as long as this LiveData object
      // is, because the tracker holds it only weakly. Without the field it could be collected and
      // updates would stop.
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected List<AddSpellVO> compute() {
        // The observer is created and passed to database.getInvalidationTracker().addWeakObserver() only on the first run of compute().
        // Later runs reuse it.
        if(observer == null) {
          // Watches both tables the query reads, so adding or removing a class link runs the query
          // again, just as editing a spell does.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("spells", "classes_spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate() marks the cached list stale and makes compute() run again. That run
              // executes the same bound _statement and posts a fresh list.
              invalidate();
            }
          };
          // Registering here ties the subscription to the first time this LiveData is computed,
          // not to when it was built.
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        // Each run opens a new cursor over the same bound statement. The cursor is closed in
        // finally, but _statement stays acquired so the next run can reuse it.
        final android.database.Cursor cursor = database.query(_statement);
        try {
          final int _cursorIndexOfSpellUuid = cursor.getColumnIndexOrThrow("spell_uuid");
          final int _cursorIndexOfSpellLanguage = cursor.getColumnIndexOrThrow("spell_language");
          final int _cursorIndexOfSpellName = cursor.getColumnIndexOrThrow("spell_name");
          final int _cursorIndexOfSpellDescription = cursor.getColumnIndexOrThrow("spell_description");
          final int _cursorIndexOfSpellMagicSchool = cursor.getColumnIndexOrThrow("spell_magic_school");
          final int _cursorIndexOfSpellDuration = cursor.getColumnIndexOrThrow("spell_duration");
          final int _cursorIndexOfSpellCastingTime = cursor.getColumnIndexOrThrow("spell_casting_time");
          final int _cursorIndexOfSpellRangeMetric = cursor.getColumnIndexOrThrow("spell_range_metric");
          final int _cursorIndexOfSpellRangeImperial = cursor.getColumnIndexOrThrow("spell_range_imperial");
          final int _cursorIndexOfSpellComponents = cursor.getColumnIndexOrThrow("spell_components");
          final int _cursorIndexOfSpellCustomized = cursor.getColumnIndexOrThrow("spell_customized");
          final int _cursorIndexOfSpellLevel = cursor.getColumnIndexOrThrow("spell_level");
          final int _cursorIndexOfSpellRitual = cursor.getColumnIndexOrThrow("spell_ritual");
          final int _cursorIndexOfSpellReady = cursor.getColumnIndexOrThrow("spell_ready");
          // The list is sized to the row count. A query with no matches returns an empty list,
          // never null.
          final List<AddSpellVO> _result = new ArrayList<AddSpellVO>(cursor.getCount());
          while(cursor.moveToNext()) {
            final Spell _item;
            // a row whose columns are all null maps to a null spell
            final boolean _isNull;
            // This is true only when all 14 columns are NULL, and the check stops at the first
            // non-null column. A row with even one non-null column, such as spell_level, becomes a
            // Spell.
            _isNull = cursor.isNull(_cursorIndexOfSpellUuid) && cursor.isNull(_cursorIndexOfSpellLanguage) && cursor.isNull(_cursorIndexOfSpellName) && cursor.isNull(_cursorIndexOfSpellDescription) && cursor.isNull(_cursorIndexOfSpellMagicSchool) && cursor.isNull(_cursorIndexOfSpellDuration) && cursor.isNull(_cursorIndexOfSpellCastingTime) && cursor.isNull(_cursorIndexOfSpellRangeMetric) && cursor.isNull(_cursorIndexOfSpellRangeImperial) && cursor.isNull(_cursorIndexOfSpellComponents) && cursor.isNull(_cursorIndexOfSpellCustomized) && cursor.isNull(_cursorIndexOfSpellLevel) && cursor.isNull(_cursorIndexOfSpellRitual) && cursor.isNull(_cursorIndexOfSpellReady);
            if (_isNull) {
              _item = null;
            } else {
              _item = new Spell();
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfSpellUuid);
              _item.setUuid(_tmpUuid);
              final String _tmpLanguage;
              _tmpLanguage = cursor.getString(_cursorIndexOfSpellLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfSpellName);
              _item.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfSpellDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpMagicSchool;
              _tmpMagicSchool = cursor.getString(_cursorIndexOfSpellMagicSchool);
              _item.setMagicSchool(_tmpMagicSchool);
              final String _tmpDuration;
              _tmpDuration = cursor.getString(_cursorIndexOfSpellDuration);
              _item.setDuration(_tmpDuration);
              final String _tmpCastingTime;
              _tmpCastingTime = cursor.getString(_cursorIndexOfSpellCastingTime);
              _item.setCastingTime(_tmpCastingTime);
              final String _tmpRangeMetric;
              _tmpRangeMetric = cursor.getString(_cursorIndexOfSpellRangeMetric);
              _item.setRangeMetric(_tmpRangeMetric);
              final String _tmpRangeImperial;
              _tmpRangeImperial = cursor.getString(_cursorIndexOfSpellRangeImperial);
              _item.setRangeImperial(_tmpRangeImperial);
              final String _tmpComponents;
              _tmpComponents = cursor.getString(_cursorIndexOfSpellComponents);
              _item.setComponents(_tmpComponents);
              final boolean _tmpCustomized;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfSpellCustomized);
              _tmpCustomized = _tmp != 0;
              _item.setCustomized(_tmpCustomized);
              final int _tmpLevel;
              _tmpLevel = cursor.getInt(_cursorIndexOfSpellLevel);
              _item.setLevel(_tmpLevel);
              final boolean _tmpRitual;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfSpellRitual);
              _tmpRitual = _tmp_1 != 0;
              _item.setRitual(_tmpRitual);
              final boolean _tmpReady;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfSpellReady);
              _tmpReady = _tmp_2 != 0;
              _item.setReady(_tmpReady);
            }
            AddSpellVO _tmpItem;
            // A row mapped to null still produces an AddSpellVO built around a null Spell, so the
            // list size always equals the row count.
            _tmpItem = new AddSpellVO(_item);
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      // This is the only place release() is called on _statement for this query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same filter as findSpellVOsFilteredLiveData without the class join. Any ready spell of the
   * given level and language that contains search is listed, whatever class it belongs to.
   */
  @Override
  public LiveData<List<AddSpellVO>> findSpellVOsLiveData(String search, int level, String language) {
    final String _sql = "SELECT s.* FROM spells AS s WHERE (s.spell_name like '%' || ? || '%' OR s.spell_description like '%' || ? || '%' OR s.spell_magic_school like '%' || ? || '%' OR s.spell_duration like '%' || ? || '%' OR s.spell_casting_time like '%' || ? || '%' OR s.spell_range_metric like '%' || ? || '%' OR s.spell_range_imperial like '%' || ? || '%' OR s.spell_components like '%' || ? || '%') AND s.spell_ready = 1 AND s.spell_level = ? AND s.spell_language = ?";
    // 10 placeholders: eight copies of search, then level at 9 and language at 10. With no class
    // id first, each index is one lower than in the filtered version.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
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
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 7;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 8;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, level);
    _argIndex = 10;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // This object captures _statement and reuses it in each compute(). Its release() happens in
    // finalize() below, when the garbage collector finalizes this object.
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected List<AddSpellVO> compute() {
        if(observer == null) {
          // Only the spells table is watched because this query reads no other table, so changes
          // to classes_spells do not run it again.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final android.database.Cursor cursor = database.query(_statement);
        try {
          final int _cursorIndexOfSpellUuid = cursor.getColumnIndexOrThrow("spell_uuid");
          final int _cursorIndexOfSpellLanguage = cursor.getColumnIndexOrThrow("spell_language");
          final int _cursorIndexOfSpellName = cursor.getColumnIndexOrThrow("spell_name");
          final int _cursorIndexOfSpellDescription = cursor.getColumnIndexOrThrow("spell_description");
          final int _cursorIndexOfSpellMagicSchool = cursor.getColumnIndexOrThrow("spell_magic_school");
          final int _cursorIndexOfSpellDuration = cursor.getColumnIndexOrThrow("spell_duration");
          final int _cursorIndexOfSpellCastingTime = cursor.getColumnIndexOrThrow("spell_casting_time");
          final int _cursorIndexOfSpellRangeMetric = cursor.getColumnIndexOrThrow("spell_range_metric");
          final int _cursorIndexOfSpellRangeImperial = cursor.getColumnIndexOrThrow("spell_range_imperial");
          final int _cursorIndexOfSpellComponents = cursor.getColumnIndexOrThrow("spell_components");
          final int _cursorIndexOfSpellCustomized = cursor.getColumnIndexOrThrow("spell_customized");
          final int _cursorIndexOfSpellLevel = cursor.getColumnIndexOrThrow("spell_level");
          final int _cursorIndexOfSpellRitual = cursor.getColumnIndexOrThrow("spell_ritual");
          final int _cursorIndexOfSpellReady = cursor.getColumnIndexOrThrow("spell_ready");
          // Nothing matching gives an empty list, not null, and observers still receive that empty
          // list.
          final List<AddSpellVO> _result = new ArrayList<AddSpellVO>(cursor.getCount());
          while(cursor.moveToNext()) {
            final Spell _item;
            // a row whose columns are all null maps to a null spell
            final boolean _isNull;
            // Same all-null test as in the filtered query. A row counts as null only when every
            // one of the 14 columns is NULL.
            _isNull = cursor.isNull(_cursorIndexOfSpellUuid) && cursor.isNull(_cursorIndexOfSpellLanguage) && cursor.isNull(_cursorIndexOfSpellName) && cursor.isNull(_cursorIndexOfSpellDescription) && cursor.isNull(_cursorIndexOfSpellMagicSchool) && cursor.isNull(_cursorIndexOfSpellDuration) && cursor.isNull(_cursorIndexOfSpellCastingTime) && cursor.isNull(_cursorIndexOfSpellRangeMetric) && cursor.isNull(_cursorIndexOfSpellRangeImperial) && cursor.isNull(_cursorIndexOfSpellComponents) && cursor.isNull(_cursorIndexOfSpellCustomized) && cursor.isNull(_cursorIndexOfSpellLevel) && cursor.isNull(_cursorIndexOfSpellRitual) && cursor.isNull(_cursorIndexOfSpellReady);
            if (_isNull) {
              _item = null;
            } else {
              _item = new Spell();
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfSpellUuid);
              _item.setUuid(_tmpUuid);
              final String _tmpLanguage;
              _tmpLanguage = cursor.getString(_cursorIndexOfSpellLanguage);
              _item.setLanguage(_tmpLanguage);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfSpellName);
              _item.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfSpellDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpMagicSchool;
              _tmpMagicSchool = cursor.getString(_cursorIndexOfSpellMagicSchool);
              _item.setMagicSchool(_tmpMagicSchool);
              final String _tmpDuration;
              _tmpDuration = cursor.getString(_cursorIndexOfSpellDuration);
              _item.setDuration(_tmpDuration);
              final String _tmpCastingTime;
              _tmpCastingTime = cursor.getString(_cursorIndexOfSpellCastingTime);
              _item.setCastingTime(_tmpCastingTime);
              final String _tmpRangeMetric;
              _tmpRangeMetric = cursor.getString(_cursorIndexOfSpellRangeMetric);
              _item.setRangeMetric(_tmpRangeMetric);
              final String _tmpRangeImperial;
              _tmpRangeImperial = cursor.getString(_cursorIndexOfSpellRangeImperial);
              _item.setRangeImperial(_tmpRangeImperial);
              final String _tmpComponents;
              _tmpComponents = cursor.getString(_cursorIndexOfSpellComponents);
              _item.setComponents(_tmpComponents);
              final boolean _tmpCustomized;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfSpellCustomized);
              _tmpCustomized = _tmp != 0;
              _item.setCustomized(_tmpCustomized);
              final int _tmpLevel;
              _tmpLevel = cursor.getInt(_cursorIndexOfSpellLevel);
              _item.setLevel(_tmpLevel);
              final boolean _tmpRitual;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfSpellRitual);
              _tmpRitual = _tmp_1 != 0;
              _item.setRitual(_tmpRitual);
              final boolean _tmpReady;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfSpellReady);
              _tmpReady = _tmp_2 != 0;
              _item.setReady(_tmpReady);
            }
            AddSpellVO _tmpItem;
            // Each run builds a new list object, so observers get a fresh list after every change
            // to spells, even when its contents are equal.
            _tmpItem = new AddSpellVO(_item);
            _result.add(_tmpItem);
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observable form of findSpell. It emits the spell with the given uuid and emits again each time
   * the spells table changes, including null once that row is deleted.
   */
  @Override
  public LiveData<Spell> findSpellLiveData(String uuid) {
    final String _sql = "SELECT * FROM spells WHERE spell_uuid = ?";
    // A null uuid binds NULL, so compute() yields null.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // _statement is bound once with uuid. Observing a different uuid needs a new call to this
    // method.
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected Spell compute() {
        if(observer == null) {
          // Any write to spells causes a new run, even one that touches other rows, so observers
          // may receive an equal Spell again.
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final android.database.Cursor cursor = database.query(_statement);
        try {
          final int _cursorIndexOfSpellUuid = cursor.getColumnIndexOrThrow("spell_uuid");
          final int _cursorIndexOfSpellLanguage = cursor.getColumnIndexOrThrow("spell_language");
          final int _cursorIndexOfSpellName = cursor.getColumnIndexOrThrow("spell_name");
          final int _cursorIndexOfSpellDescription = cursor.getColumnIndexOrThrow("spell_description");
          final int _cursorIndexOfSpellMagicSchool = cursor.getColumnIndexOrThrow("spell_magic_school");
          final int _cursorIndexOfSpellDuration = cursor.getColumnIndexOrThrow("spell_duration");
          final int _cursorIndexOfSpellCastingTime = cursor.getColumnIndexOrThrow("spell_casting_time");
          final int _cursorIndexOfSpellRangeMetric = cursor.getColumnIndexOrThrow("spell_range_metric");
          final int _cursorIndexOfSpellRangeImperial = cursor.getColumnIndexOrThrow("spell_range_imperial");
          final int _cursorIndexOfSpellComponents = cursor.getColumnIndexOrThrow("spell_components");
          final int _cursorIndexOfSpellCustomized = cursor.getColumnIndexOrThrow("spell_customized");
          final int _cursorIndexOfSpellLevel = cursor.getColumnIndexOrThrow("spell_level");
          final int _cursorIndexOfSpellRitual = cursor.getColumnIndexOrThrow("spell_ritual");
          final int _cursorIndexOfSpellReady = cursor.getColumnIndexOrThrow("spell_ready");
          final Spell _result;
          // Only the first row is used. When there is no match, compute() yields null.
          if(cursor.moveToFirst()) {
            _result = new Spell();
            final String _tmpUuid;
            _tmpUuid = cursor.getString(_cursorIndexOfSpellUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = cursor.getString(_cursorIndexOfSpellLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfSpellName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = cursor.getString(_cursorIndexOfSpellDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpMagicSchool;
            _tmpMagicSchool = cursor.getString(_cursorIndexOfSpellMagicSchool);
            _result.setMagicSchool(_tmpMagicSchool);
            final String _tmpDuration;
            _tmpDuration = cursor.getString(_cursorIndexOfSpellDuration);
            _result.setDuration(_tmpDuration);
            final String _tmpCastingTime;
            _tmpCastingTime = cursor.getString(_cursorIndexOfSpellCastingTime);
            _result.setCastingTime(_tmpCastingTime);
            final String _tmpRangeMetric;
            _tmpRangeMetric = cursor.getString(_cursorIndexOfSpellRangeMetric);
            _result.setRangeMetric(_tmpRangeMetric);
            final String _tmpRangeImperial;
            _tmpRangeImperial = cursor.getString(_cursorIndexOfSpellRangeImperial);
            _result.setRangeImperial(_tmpRangeImperial);
            final String _tmpComponents;
            _tmpComponents = cursor.getString(_cursorIndexOfSpellComponents);
            _result.setComponents(_tmpComponents);
            final boolean _tmpCustomized;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfSpellCustomized);
            _tmpCustomized = _tmp != 0;
            _result.setCustomized(_tmpCustomized);
            final int _tmpLevel;
            _tmpLevel = cursor.getInt(_cursorIndexOfSpellLevel);
            _result.setLevel(_tmpLevel);
            final boolean _tmpRitual;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfSpellRitual);
            _tmpRitual = _tmp_1 != 0;
            _result.setRitual(_tmpRitual);
            final boolean _tmpReady;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfSpellReady);
            _tmpReady = _tmp_2 != 0;
            _result.setReady(_tmpReady);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Emits only the spell_name of the spell with the given uuid, read again on every change to
   * spells.
   */
  @Override
  public LiveData<String> findSpellNameLiveData(String uuid) {
    final String _sql = "SELECT spell_name FROM spells WHERE spell_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      @Override
      protected String compute() {
        if(observer == null) {
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final android.database.Cursor cursor = database.query(_statement);
        try {
          final String _result;
          if(cursor.moveToFirst()) {
            // Index 0 works because the query selects one column. The result is null both when no
            // row matches and when the stored spell_name is NULL, and the two cases cannot be told
            // apart.
            _result = cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Emits a single String: the spell_uuid of the first row whose spell_ready is 0, or null when
   * every spell is ready or the table is empty. Other matching rows are not read.
   */
  @Override
  public LiveData<String> findAllSpellNamesLiveData() {
    // There is no ORDER BY, so which row comes first is left to SQLite and may change as rows are
    // added or removed.
    final String _sql = "SELECT spell_uuid FROM spells WHERE spell_ready = 0";
    // 0 arguments because the query has no ? markers, so nothing is bound before the LiveData is
    // built.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData() {
      private android.arch.persistence.room.InvalidationTracker.Observer observer;

      // Runs again on any change to spells. For example, marking the emitted spell ready moves the
      // next emission to another unready spell's uuid, or to null if none is left.
      @Override
      protected String compute() {
        if(observer == null) {
          observer = new android.arch.persistence.room.InvalidationTracker.Observer("spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          database.getInvalidationTracker().addWeakObserver(observer);
        }
        final android.database.Cursor cursor = database.query(_statement);
        try {
          final String _result;
          if(cursor.moveToFirst()) {
            // Column 0 is spell_uuid here, the only column selected.
            _result = cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
