/*
 * Reads and writes the rows that link a character to a spell in the characteres_spells table of a
 * Room database, implementing CharacterSpellDao with written-out SQL and explicit cursor-to-object
 * copying. The constructor builds four statement adapters for insert-or-ignore, insert-or-abort,
 * delete and update. Each write method runs one of these adapters inside its own transaction. The
 * read methods bind their arguments to pooled RoomSQLiteQuery objects, walk the returned Cursor,
 * and fill CharacterSpell, Spell or CharacterSpellVO objects column by column. observeSpell
 * instead returns a LiveData that re-runs its query whenever the invalidation tracker reports a
 * change to characteres_spells.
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
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterSpell;
import site.com.br.rpg.models.Spell;
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO;

/**
 * All reads and writes go through the single RoomDatabase passed to the constructor, so
 * transactions and table invalidation are shared with every other DAO on that database.
 */
public class CharacterSpellDao2 implements CharacterSpellDao {
    /**
     * Used for transactions, cursor queries, compiled statements and the invalidation tracker;
     * every public method depends on it.
     */
    private final RoomDatabase database;

    /**
     * Used only by insertAll, so a batch keeps going when one row breaks a table constraint.
     */
    private final EntityInsertionAdapter<CharacterSpell> insertIgnoreAdapter;

    /**
     * Used only by insert, where a constraint failure must surface to the caller as an exception.
     */
    private final EntityInsertionAdapter<CharacterSpell> insertAbortAdapter;

    /**
     * Matches rows by uuid alone, so only getUuid() of the passed entity matters for deletion.
     */
    private final EntityDeletionOrUpdateAdapter<CharacterSpell> deleteAdapter;

    /**
     * Rewrites all six columns of the row whose uuid equals the entity's uuid.
     */
    private final EntityDeletionOrUpdateAdapter<CharacterSpell> updateAdapter;

    /**
     * Each adapter is created once here and then reused for every call; each one pairs an SQL
     * string with a bind method that fills its placeholders.
     */
    public CharacterSpellDao2(final RoomDatabase database) {
        this.database = database;
        this.insertIgnoreAdapter = new EntityInsertionAdapter<CharacterSpell>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder positions used by bind: 1 uuid, 2
                // character, 3 level, 4 spell, 5 classe, 6 prepared.
                return "INSERT OR IGNORE INTO `characteres_spells`(`character_spell_uuid`,`character_spell_character`,`character_spell_level`,`character_spell_spell`,`character_spell_classe`,`character_spell_prepared`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterSpell value) {
                // A null reference field is stored as SQL NULL rather than as a string, so the
                // column stays NULL and later reads give back null.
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
                // Level is a primitive int, so it is always bound as a number and never as NULL.
                stmt.bindLong(3, value.getLevel());
                if (value.getSpell() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpell());
                }
                // Classe is a nullable Long; the null check keeps "no class" apart from a stored
                // value of 0.
                if (value.getClasse() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getClasse());
                }
                final int _tmp;
                // SQLite has no boolean type, so prepared is stored as 1 for true and 0 for false;
                // the readers below turn any non-zero value back into true.
                _tmp = value.getPrepared() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.insertAbortAdapter = new EntityInsertionAdapter<CharacterSpell>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undo this statement, unlike the
                // OR IGNORE variant above, which skips the row.
                return "INSERT OR ABORT INTO `characteres_spells`(`character_spell_uuid`,`character_spell_character`,`character_spell_level`,`character_spell_spell`,`character_spell_classe`,`character_spell_prepared`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterSpell value) {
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
                stmt.bindLong(3, value.getLevel());
                if (value.getSpell() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpell());
                }
                if (value.getClasse() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getClasse());
                }
                final int _tmp;
                _tmp = value.getPrepared() ? 1 : 0;
                stmt.bindLong(6, _tmp);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CharacterSpell>(database) {
            @Override
            public String createQuery() {
                // Only one placeholder exists, so bind fills position 1 with the uuid and ignores
                // the other fields.
                return "DELETE FROM `characteres_spells` WHERE `character_spell_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterSpell value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CharacterSpell>(database) {
            @Override
            public String createQuery() {
                // Seven placeholders: positions 1 to 6 carry the new column values and position 7
                // is the uuid in the WHERE clause, so the uuid column is written back with the
                // same value it is matched on.
                return "UPDATE OR ABORT `characteres_spells` SET `character_spell_uuid` = ?,`character_spell_character` = ?,`character_spell_level` = ?,`character_spell_spell` = ?,`character_spell_classe` = ?,`character_spell_prepared` = ? WHERE `character_spell_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterSpell value) {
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
                stmt.bindLong(3, value.getLevel());
                if (value.getSpell() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSpell());
                }
                if (value.getClasse() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getClasse());
                }
                final int _tmp;
                _tmp = value.getPrepared() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // Position 7 repeats the uuid from position 1; when the uuid is null, WHERE uuid =
                // NULL matches no row and the update changes nothing.
                if (value.getUuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUuid());
                }
            }
        };
    }

    /**
     * Inserts the whole list in one transaction; rows that break a constraint are skipped by OR
     * IGNORE, while any other exception stops before setTransactionSuccessful, so endTransaction
     * rolls back every row inserted so far.
     */
    @Override
    public void insertAll(final List<CharacterSpell> spells) {
        database.beginTransaction();
        try {
            // The adapter binds and runs its statement once per list element, all inside the
            // transaction opened above.
            insertIgnoreAdapter.insert(spells);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts one row and returns the value from insertAndReturnId; a constraint violation throws,
     * and the transaction then ends without being marked successful, so nothing is kept.
     */
    @Override
    public long insert(final CharacterSpell spell) {
        database.beginTransaction();
        try {
            // insertAndReturnId gives SQLite's internal row id of the new row, which is a number
            // and not the uuid string held in the entity.
            final long _result = insertAbortAdapter.insertAndReturnId(spell);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the row with the entity's uuid; when no row matches, the statement affects nothing
     * and no error is raised.
     */
    @Override
    public void delete(final CharacterSpell spell) {
        database.beginTransaction();
        try {
            // handle returns the number of rows deleted, but this method discards it.
            deleteAdapter.handle(spell);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed: 1 when a row with this uuid exists, 0 when none does.
     */
    @Override
    public int update(final CharacterSpell spell) {
        int _total = 0;
        database.beginTransaction();
        try {
            // The total starts at 0 and is only set here, so a thrown exception leaves the method
            // without a return value and the transaction is rolled back.
            _total += updateAdapter.handle(spell);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs the update for each entity in one transaction and returns the summed row count; for
     * example, three entities of which two have stored uuids give 0 + 1 + 1 + 0 = 2.
     */
    @Override
    public int updateAll(final List<CharacterSpell> spells) {
        int _total = 0;
        database.beginTransaction();
        try {
            // handleMultiple adds up the per-entity counts; an exception on any element rolls back
            // the updates already made for earlier elements.
            _total += updateAdapter.handleMultiple(spells);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row with the given uuid, or null when there is none; a null uuid always gives
     * null, because WHERE uuid = NULL is never true in SQL.
     */
    @Override
    public CharacterSpell findByUuid(String uuid) {
        final String _sql = "SELECT * FROM characteres_spells WHERE character_spell_uuid = ?";
        // acquire takes a query object from Room's shared pool sized for one argument; the finally
        // block must release it so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument positions start at 1, as in every SQLite binding.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before reading any row; a missing
            // column makes getColumnIndexOrThrow throw instead of reading the wrong column.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_spell_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_spell_character");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("character_spell_level");
            final int _cursorIndexOfSpell = _cursor.getColumnIndexOrThrow("character_spell_spell");
            final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("character_spell_classe");
            final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_spell_prepared");
            final CharacterSpell _result;
            // Only the first row is read; if several rows had the same uuid, the rest would be
            // ignored.
            if (_cursor.moveToFirst()) {
                _result = new CharacterSpell();
                _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
                _result.setSpell(_cursor.getString(_cursorIndexOfSpell));
                final Long _tmpClasse;
                // getLong on a NULL column would return 0, so the null check is needed to keep a
                // missing class as null in the entity.
                if (_cursor.isNull(_cursorIndexOfClasse)) {
                    _tmpClasse = null;
                } else {
                    _tmpClasse = _cursor.getLong(_cursorIndexOfClasse);
                }
                _result.setClasse(_tmpClasse);
                final boolean _tmpPrepared;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPrepared);
                // Any non-zero stored value counts as prepared; for example, 1 gives true and 0
                // gives false.
                _tmpPrepared = _tmp != 0;
                _result.setPrepared(_tmpPrepared);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and both steps
            // run even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData holding the first row that matches both the character and the spell, or
     * null when none matches or either argument is null.
     */
    @Override
    public LiveData<CharacterSpell> observeSpell(final String character, final String spell) {
        final String _sql = "SELECT * FROM characteres_spells WHERE character_spell_character = ? AND character_spell_spell = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        _argIndex = 2;
        if (spell == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, spell);
        }
        // The statement stays bound for the whole life of the LiveData, so every recomputation
        // re-runs the same query with the same two arguments.
        return new ComputableLiveData<CharacterSpell>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected CharacterSpell compute() {
                // The observer is registered on the first compute, which runs on a background
                // thread, and the null check keeps later recomputations from adding it again.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("characteres_spells") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to characteres_spells marks the value stale and schedules
                            // a new compute, even if the change did not touch the matching row.
                            invalidate();
                        }
                    };
                    // A weak observer does not keep this LiveData alive; once the LiveData is no
                    // longer referenced, the tracker stops calling it.
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Only the cursor is closed after each run; the statement is kept for later runs
                // and is returned to the pool in finalize below.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_spell_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_spell_character");
                    final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("character_spell_level");
                    final int _cursorIndexOfSpell = _cursor.getColumnIndexOrThrow("character_spell_spell");
                    final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("character_spell_classe");
                    final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_spell_prepared");
                    final CharacterSpell _result;
                    if (_cursor.moveToFirst()) {
                        _result = new CharacterSpell();
                        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
                        _result.setSpell(_cursor.getString(_cursorIndexOfSpell));
                        final Long _tmpClasse;
                        if (_cursor.isNull(_cursorIndexOfClasse)) {
                            _tmpClasse = null;
                        } else {
                            _tmpClasse = _cursor.getLong(_cursorIndexOfClasse);
                        }
                        _result.setClasse(_tmpClasse);
                        final boolean _tmpPrepared;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPrepared);
                        _tmpPrepared = _tmp != 0;
                        _result.setPrepared(_tmpPrepared);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query only when this object is garbage-collected, because
            // compute may run again at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns each link row of the given character together with its Spell, in the order the
     * database returns them.
     */
    @Override
    public List<CharacterSpellVO> findVOsByCharacter(String character) {
        // The INNER JOIN drops any link whose spell uuid has no row in spells, so those links
        // never appear in the result.
        final String _sql = "SELECT cs.*, s.* FROM characteres_spells AS cs INNER JOIN spells AS s ON s.spell_uuid = cs.character_spell_spell WHERE cs.character_spell_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_spell_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_spell_character");
            final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("character_spell_level");
            final int _cursorIndexOfSpell = _cursor.getColumnIndexOrThrow("character_spell_spell");
            final int _cursorIndexOfClasse = _cursor.getColumnIndexOrThrow("character_spell_classe");
            final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_spell_prepared");
            // Both tables have uuid and level columns, so the spell's columns get the _1 suffix to
            // keep the two index sets apart.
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
            // getCount gives the row count, so the list is sized once, and moveToNext starts just
            // before the first row so every row is visited.
            final List<CharacterSpellVO> _result = new ArrayList<CharacterSpellVO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CharacterSpell _tmpCs;
                final boolean _tmpCs_1;
                // The link object is set to null only when all six of its columns are NULL; with
                // the INNER JOIN this cannot happen, because the join requires a non-null spell
                // reference.
                _tmpCs_1 = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter)
                        && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfSpell)
                        && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfPrepared);
                if (_tmpCs_1) {
                    _tmpCs = null;
                } else {
                    _tmpCs = new CharacterSpell();
                    _tmpCs.setUuid(_cursor.getString(_cursorIndexOfUuid));
                    _tmpCs.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                    _tmpCs.setLevel(_cursor.getInt(_cursorIndexOfLevel));
                    _tmpCs.setSpell(_cursor.getString(_cursorIndexOfSpell));
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfClasse)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfClasse);
                    }
                    _tmpCs.setClasse(_tmp);
                    final boolean _tmp_1;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPrepared);
                    _tmp_1 = _tmp_2 != 0;
                    _tmpCs.setPrepared(_tmp_1);
                }
                final Spell _tmpS;
                final boolean _tmpS_1;
                // The same all-NULL test is applied to the fourteen spell columns; after an INNER
                // JOIN the matched spell_uuid is never NULL, so a Spell is always built.
                _tmpS_1 = _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage)
                        && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription)
                        && _cursor.isNull(_cursorIndexOfMagicSchool) && _cursor.isNull(_cursorIndexOfDuration)
                        && _cursor.isNull(_cursorIndexOfCastingTime) && _cursor.isNull(_cursorIndexOfRangeMetric)
                        && _cursor.isNull(_cursorIndexOfRangeImperial) && _cursor.isNull(_cursorIndexOfComponents)
                        && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfLevel_1)
                        && _cursor.isNull(_cursorIndexOfRitual) && _cursor.isNull(_cursorIndexOfReady);
                if (_tmpS_1) {
                    _tmpS = null;
                } else {
                    _tmpS = new Spell();
                    _tmpS.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
                    _tmpS.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                    _tmpS.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpS.setDescription(_cursor.getString(_cursorIndexOfDescription));
                    _tmpS.setMagicSchool(_cursor.getString(_cursorIndexOfMagicSchool));
                    _tmpS.setDuration(_cursor.getString(_cursorIndexOfDuration));
                    _tmpS.setCastingTime(_cursor.getString(_cursorIndexOfCastingTime));
                    _tmpS.setRangeMetric(_cursor.getString(_cursorIndexOfRangeMetric));
                    _tmpS.setRangeImperial(_cursor.getString(_cursorIndexOfRangeImperial));
                    _tmpS.setComponents(_cursor.getString(_cursorIndexOfComponents));
                    final boolean _tmpCustomized;
                    final int _tmp_3;
                    // The customized, ritual and ready flags are read as integers and any non-zero
                    // value becomes true, the same way prepared is read.
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCustomized);
                    _tmpCustomized = _tmp_3 != 0;
                    _tmpS.setCustomized(_tmpCustomized);
                    _tmpS.setLevel(_cursor.getInt(_cursorIndexOfLevel_1));
                    final boolean _tmpRitual;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfRitual);
                    _tmpRitual = _tmp_4 != 0;
                    _tmpS.setRitual(_tmpRitual);
                    final boolean _tmpReady;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpReady = _tmp_5 != 0;
                    _tmpS.setReady(_tmpReady);
                }
                // Each result row becomes one pair of link and spell objects; with the INNER JOIN
                // neither half is null.
                _result.add(new CharacterSpellVO(_tmpCs, _tmpS));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * This is the same as findVOsByCharacter, but it keeps every character spell row and
     * attaches only customized spells.
     */
    @Override
    public List<CharacterSpellVO> findVOsByName(String character) {
        // The customized test sits in the ON clause rather than in WHERE, so a link with no
        // customized spell still returns one row with every spell column NULL instead of being
        // filtered out.
        final String _sql = "SELECT cs.*, s.* FROM characteres_spells AS cs LEFT JOIN spells AS s ON s.spell_uuid = cs.character_spell_spell AND s.spell_customized = 1 WHERE cs.character_spell_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = database.query(_statement);
        try {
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
            while (_cursor.moveToNext()) {
                final CharacterSpell _tmpCs;
                final boolean _tmpCs_1;
                _tmpCs_1 = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter)
                        && _cursor.isNull(_cursorIndexOfLevel) && _cursor.isNull(_cursorIndexOfSpell)
                        && _cursor.isNull(_cursorIndexOfClasse) && _cursor.isNull(_cursorIndexOfPrepared);
                if (_tmpCs_1) {
                    _tmpCs = null;
                } else {
                    _tmpCs = new CharacterSpell();
                    _tmpCs.setUuid(_cursor.getString(_cursorIndexOfUuid));
                    _tmpCs.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                    _tmpCs.setLevel(_cursor.getInt(_cursorIndexOfLevel));
                    _tmpCs.setSpell(_cursor.getString(_cursorIndexOfSpell));
                    final Long _tmp;
                    if (_cursor.isNull(_cursorIndexOfClasse)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfClasse);
                    }
                    _tmpCs.setClasse(_tmp);
                    final boolean _tmp_1;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfPrepared);
                    _tmp_1 = _tmp_2 != 0;
                    _tmpCs.setPrepared(_tmp_1);
                }
                final Spell _tmpS;
                final boolean _tmpS_1;
                // For a link whose spell is missing or not customized, the LEFT JOIN fills all
                // spell columns with NULL, this test is true, and the pair is built with a null
                // Spell.
                _tmpS_1 = _cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage)
                        && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription)
                        && _cursor.isNull(_cursorIndexOfMagicSchool) && _cursor.isNull(_cursorIndexOfDuration)
                        && _cursor.isNull(_cursorIndexOfCastingTime) && _cursor.isNull(_cursorIndexOfRangeMetric)
                        && _cursor.isNull(_cursorIndexOfRangeImperial) && _cursor.isNull(_cursorIndexOfComponents)
                        && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfLevel_1)
                        && _cursor.isNull(_cursorIndexOfRitual) && _cursor.isNull(_cursorIndexOfReady);
                if (_tmpS_1) {
                    _tmpS = null;
                } else {
                    _tmpS = new Spell();
                    _tmpS.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
                    _tmpS.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                    _tmpS.setName(_cursor.getString(_cursorIndexOfName));
                    _tmpS.setDescription(_cursor.getString(_cursorIndexOfDescription));
                    _tmpS.setMagicSchool(_cursor.getString(_cursorIndexOfMagicSchool));
                    _tmpS.setDuration(_cursor.getString(_cursorIndexOfDuration));
                    _tmpS.setCastingTime(_cursor.getString(_cursorIndexOfCastingTime));
                    _tmpS.setRangeMetric(_cursor.getString(_cursorIndexOfRangeMetric));
                    _tmpS.setRangeImperial(_cursor.getString(_cursorIndexOfRangeImperial));
                    _tmpS.setComponents(_cursor.getString(_cursorIndexOfComponents));
                    final boolean _tmpCustomized;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCustomized);
                    _tmpCustomized = _tmp_3 != 0;
                    _tmpS.setCustomized(_tmpCustomized);
                    _tmpS.setLevel(_cursor.getInt(_cursorIndexOfLevel_1));
                    final boolean _tmpRitual;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfRitual);
                    _tmpRitual = _tmp_4 != 0;
                    _tmpS.setRitual(_tmpRitual);
                    final boolean _tmpReady;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpReady = _tmp_5 != 0;
                    _tmpS.setReady(_tmpReady);
                }
                _result.add(new CharacterSpellVO(_tmpCs, _tmpS));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the uuids of the links held by the given character; a null argument returns an
     * empty list, since = NULL matches no row.
     */
    @Override
    public List<String> findUuidsByCharacter(String character) {
        final String _sql = "SELECT character_spell_uuid FROM characteres_spells WHERE character_spell_character = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The query selects a single column, so index 0 is read directly without looking
                // it up by name.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The list must not be null, because its size is read before anything else to build the SQL
     * text.
     */
    @Override
    public void deleteByUuids(List<String> spells) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM characteres_spells WHERE character_spell_uuid IN (");
        // One placeholder is added per element; for example, three uuids give "IN (?,?,?)", and
        // the loop below binds positions 1 to 3 in list order.
        StringUtil.appendPlaceholders(_stringBuilder, spells.size());
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // A null element binds NULL, which matches nothing inside IN, so it deletes no row.
        for (String _item : spells) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution runs inside the transaction; compiling and binding happen before it,
        // and a failure during execution rolls the delete back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
