/*
 * Stores and reads rows of the classes_spells table, where each row pairs a class uuid with a
 * spell value and a spell level. Writes go through four statement adapters built once in the
 * constructor and then reused; each adapter binds a ClassSpell's fields into numbered ? slots.
 * Every write method wraps its adapter call in a transaction, so an exception rolls back the whole
 * call. The plain lookups bind their argument into a pooled RoomSQLiteQuery, copy each cursor row
 * into a new model object, and then close the cursor and release the query. The LiveData lookup
 * joins classes with classes_spells, keeps its query for as long as the LiveData lives, and
 * re-runs it whenever either table changes.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.ClassSpell;
import site.com.br.rpg.models.Classe;
import site.com.br.rpg.models.virtualobjects.SpellClassVO;

@SuppressWarnings("unchecked")
public class ClassSpellDaoImpl implements ClassSpellDao {
  /**
   * Every transaction, adapter statement and cursor below runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll. OR IGNORE makes SQLite skip a row that breaks a constraint instead of
   * failing the statement, so a conflicting row is dropped silently and the stored row stays as it
   * was.
   */
  private final EntityInsertionAdapter __insertIgnoreAdapterOfClassSpell;

  /**
   * Used only by insert. OR ABORT makes a constraint violation throw, so the caller sees the
   * conflict instead of a silent skip.
   */
  private final EntityInsertionAdapter __insertAdapterOfClassSpell;

  /**
   * Deletes by class_spell_uuid alone. The other fields of the passed object play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deleteAdapterOfClassSpell;

  /**
   * Rewrites all four columns of the row whose uuid matches the object's uuid.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfClassSpell;

  public ClassSpellDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfClassSpell = new EntityInsertionAdapter<ClassSpell>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ClassSpell value) {
        // A null String field is bound as SQL NULL through bindNull rather than being passed to
        // bindString. Slot numbers 1 to 4 follow the column order in createQuery.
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
        if (value.getSpell() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpell());
        }
        // The spell level is a primitive int, so it needs no null check and is always bound as an
        // integer.
        stmt.bindLong(4, value.getSpellLevel());
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `classes_spells`(`class_spell_uuid`,`class_spell_classe`,`class_spell_spell`,`class_spell_spell_level`) VALUES (?,?,?,?)";
      }
    };
    this.__insertAdapterOfClassSpell = new EntityInsertionAdapter<ClassSpell>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ClassSpell value) {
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
        if (value.getSpell() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpell());
        }
        stmt.bindLong(4, value.getSpellLevel());
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `classes_spells`(`class_spell_uuid`,`class_spell_classe`,`class_spell_spell`,`class_spell_spell_level`) VALUES (?,?,?,?)";
      }
    };
    this.__deleteAdapterOfClassSpell = new EntityDeletionOrUpdateAdapter<ClassSpell>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ClassSpell value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `classes_spells` WHERE `class_spell_uuid` = ?";
      }
    };
    this.__updateAdapterOfClassSpell = new EntityDeletionOrUpdateAdapter<ClassSpell>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, ClassSpell value) {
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
        if (value.getSpell() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpell());
        }
        stmt.bindLong(4, value.getSpellLevel());
        // Slot 5 feeds the WHERE clause with the same uuid as slot 1. The key column is therefore
        // rewritten to its own value, and the row is found by the uuid the object already holds.
        // If the uuid is null, the WHERE clause compares against NULL, which is never true in SQL,
        // so nothing is updated.
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `classes_spells` SET `class_spell_uuid` = ?,`class_spell_classe` = ?,`class_spell_spell` = ?,`class_spell_spell_level` = ? WHERE `class_spell_uuid` = ?";
      }
    };
  }

  /**
   * Inserts the whole list in one transaction and returns nothing. Rows that conflict are skipped,
   * but any exception rolls back every row of the batch. An empty list simply commits an empty
   * transaction.
   */
  @Override
  public void insertAll(List<ClassSpell> listSpells) {
    __db.beginTransaction();
    try {
      __insertIgnoreAdapterOfClassSpell.insert(listSpells);
      // This must run before endTransaction. Without it, endTransaction rolls back everything done
      // since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the SQLite rowid of the new row. On a constraint violation the insert throws before
   * setTransactionSuccessful, so the finally block ends the transaction as a rollback.
   */
  @Override
  public long insert(ClassSpell classSpell) {
    __db.beginTransaction();
    try {
      long _result = __insertAdapterOfClassSpell.insertAndReturnId(classSpell);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one row per object by its uuid, all in one transaction. Objects whose uuid matches no
   * row are passed over without error, and the number of deleted rows is discarded.
   */
  @Override
  public void deleteAll(List<ClassSpell> listSpells) {
    __db.beginTransaction();
    try {
      __deleteAdapterOfClassSpell.handleMultiple(listSpells);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE touched, which is 0 when no row carries the object's
   * uuid.
   */
  @Override
  public int update(ClassSpell classSpell) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfClassSpell.handle(classSpell);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds up the rows changed for each object. For example, with three objects of which only two
   * uuids exist in the table, the result is 2.
   */
  @Override
  public int updateAll(List<ClassSpell> listSpells) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfClassSpell.handleMultiple(listSpells);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose uuid matches, or null when none does. A null uuid binds NULL,
   * which never equals anything in SQL, so the result is then null as well.
   */
  @Override
  public ClassSpell findClassSpell(String uuid) {
    final String _sql = "SELECT * FROM classes_spells WHERE class_spell_uuid = ?";
    // The query comes from a shared pool and is sized for one argument. It must be released after
    // the cursor closes, which the finally block does even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (uuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before rows are read. A missing column makes
      // getColumnIndexOrThrow throw before any object is built.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_spell_uuid");
      final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_spell_classe");
      final int _cursorIndexOfSpell = _cursor.getColumnIndexOrThrow("class_spell_spell");
      final int _cursorIndexOfSpellLevel = _cursor.getColumnIndexOrThrow("class_spell_spell_level");
      final ClassSpell _result;
      // Only the first row is read. Any further rows with the same uuid are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ClassSpell();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpClasse;
        _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
        _result.setClasse(_tmpClasse);
        final String _tmpSpell;
        _tmpSpell = _cursor.getString(_cursorIndexOfSpell);
        _result.setSpell(_tmpSpell);
        final int _tmpSpellLevel;
        _tmpSpellLevel = _cursor.getInt(_cursorIndexOfSpellLevel);
        _result.setSpellLevel(_tmpSpellLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose class_spell_spell equals the argument, in the order the cursor yields
   * them, since the query has no ORDER BY. The result is an empty list, not null, when nothing
   * matches.
   */
  @Override
  public List<ClassSpell> findClassSpells(String spell) {
    final String _sql = "SELECT * FROM classes_spells WHERE class_spell_spell = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (spell == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, spell);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("class_spell_uuid");
      final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("class_spell_classe");
      final int _cursorIndexOfSpell = _cursor.getColumnIndexOrThrow("class_spell_spell");
      final int _cursorIndexOfSpellLevel = _cursor.getColumnIndexOrThrow("class_spell_spell_level");
      // The list is pre-sized to the row count. The loop then starts before the first row and
      // advances with moveToNext until the cursor is exhausted.
      final List<ClassSpell> _result = new ArrayList<ClassSpell>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassSpell _item;
        _item = new ClassSpell();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final String _tmpClasse;
        _tmpClasse = _cursor.getString(_cursorIndexOfClasse);
        _item.setClasse(_tmpClasse);
        final String _tmpSpell;
        _tmpSpell = _cursor.getString(_cursorIndexOfSpell);
        _item.setSpell(_tmpSpell);
        final int _tmpSpellLevel;
        _tmpSpellLevel = _cursor.getInt(_cursorIndexOfSpellLevel);
        _item.setSpellLevel(_tmpSpellLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one SpellClassVO per joined row, pairing a class with its link to the given spell if
   * one exists.
   */
  @Override
  public LiveData<List<SpellClassVO>> findSpellClassVOsLiveData(String spell) {
    // The spell filter sits in the ON clause, not in a WHERE clause, so every class row is kept.
    // For example, with three classes of which one is linked to the spell, the result has three
    // items, and two of them hold a null ClassSpell. A class linked twice to the same spell
    // appears twice.
    final String _sql = "SELECT c.*, cs.* FROM classes AS c LEFT JOIN classes_spells AS cs ON cs.class_spell_classe = c.class_uuid AND cs.class_spell_spell = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (spell == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, spell);
    }
    // The statement is not released after each query because compute runs it again on every
    // invalidation. It is only returned to the pool in finalize.
    return new ComputableLiveData<List<SpellClassVO>>() {
      private Observer _observer;

      @Override
      protected List<SpellClassVO> compute() {
        // The observer is created on the first compute and then kept in a field. The tracker holds
        // it weakly, so this field is what keeps it alive for as long as the LiveData exists.
        if (_observer == null) {
          _observer = new Observer("classes","classes_spells") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to classes or classes_spells marks the data stale, which schedules a
              // fresh compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfClassUuid = _cursor.getColumnIndexOrThrow("class_uuid");
          final int _cursorIndexOfClassLanguage = _cursor.getColumnIndexOrThrow("class_language");
          final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
          final int _cursorIndexOfClassDescription = _cursor.getColumnIndexOrThrow("class_description");
          final int _cursorIndexOfClassCustomized = _cursor.getColumnIndexOrThrow("class_customized");
          final int _cursorIndexOfClassDiceType = _cursor.getColumnIndexOrThrow("class_dice_type");
          final int _cursorIndexOfClassReady = _cursor.getColumnIndexOrThrow("class_ready");
          final int _cursorIndexOfClassSpellUuid = _cursor.getColumnIndexOrThrow("class_spell_uuid");
          final int _cursorIndexOfClassSpellClasse = _cursor.getColumnIndexOrThrow("class_spell_classe");
          final int _cursorIndexOfClassSpellSpell = _cursor.getColumnIndexOrThrow("class_spell_spell");
          final int _cursorIndexOfClassSpellSpellLevel = _cursor.getColumnIndexOrThrow("class_spell_spell_level");
          final List<SpellClassVO> _result = new ArrayList<SpellClassVO>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SpellClassVO _item;
            final Classe _tmpClasse1;
            // A Classe is built unless all seven class columns are NULL. The two tables use
            // distinct column names, so each index above points at one unambiguous column of the
            // c.*, cs.* result.
            if (! (_cursor.isNull(_cursorIndexOfClassUuid) && _cursor.isNull(_cursorIndexOfClassLanguage) && _cursor.isNull(_cursorIndexOfClassName) && _cursor.isNull(_cursorIndexOfClassDescription) && _cursor.isNull(_cursorIndexOfClassCustomized) && _cursor.isNull(_cursorIndexOfClassDiceType) && _cursor.isNull(_cursorIndexOfClassReady))) {
              _tmpClasse1 = new Classe();
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfClassUuid);
              _tmpClasse1.setUuid(_tmpUuid);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfClassLanguage);
              _tmpClasse1.setLanguage(_tmpLanguage);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfClassName);
              _tmpClasse1.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfClassDescription);
              _tmpClasse1.setDescription(_tmpDescription);
              final boolean _tmpCustomized;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfClassCustomized);
              // Booleans are stored as integers: 0 reads as false and any other value reads as
              // true.
              _tmpCustomized = _tmp != 0;
              _tmpClasse1.setCustomized(_tmpCustomized);
              final int _tmpDiceType;
              _tmpDiceType = _cursor.getInt(_cursorIndexOfClassDiceType);
              _tmpClasse1.setDiceType(_tmpDiceType);
              final boolean _tmpReady;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfClassReady);
              _tmpReady = _tmp_1 != 0;
              _tmpClasse1.setReady(_tmpReady);
            }  else  {
              _tmpClasse1 = null;
            }
            final ClassSpell _tmpClassSpell;
            // When all four link columns are NULL, the LEFT JOIN found no classes_spells row for
            // this class, so the item carries a null ClassSpell.
            if (! (_cursor.isNull(_cursorIndexOfClassSpellUuid) && _cursor.isNull(_cursorIndexOfClassSpellClasse) && _cursor.isNull(_cursorIndexOfClassSpellSpell) && _cursor.isNull(_cursorIndexOfClassSpellSpellLevel))) {
              _tmpClassSpell = new ClassSpell();
              final String _tmpUuid_1;
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfClassSpellUuid);
              _tmpClassSpell.setUuid(_tmpUuid_1);
              final String _tmpClasse_1;
              _tmpClasse_1 = _cursor.getString(_cursorIndexOfClassSpellClasse);
              _tmpClassSpell.setClasse(_tmpClasse_1);
              final String _tmpSpell_1;
              _tmpSpell_1 = _cursor.getString(_cursorIndexOfClassSpellSpell);
              _tmpClassSpell.setSpell(_tmpSpell_1);
              final int _tmpSpellLevel_1;
              _tmpSpellLevel_1 = _cursor.getInt(_cursorIndexOfClassSpellSpellLevel);
              _tmpClassSpell.setSpellLevel(_tmpSpellLevel_1);
            }  else  {
              _tmpClassSpell = null;
            }
            _item = new SpellClassVO(_tmpClassSpell,_tmpClasse1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this object is garbage collected, since compute may still
      // need it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
