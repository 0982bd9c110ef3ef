/*
 * Maps `Skill` rows in the `skills` table to and from objects through Android Room, for single and
 * bulk writes and for reads joined with `abilities` and `characteres`. The constructor builds four
 * statement adapters that bind a `Skill` to fixed SQL. The write methods run those adapters inside
 * a transaction on the shared `RoomDatabase`. The read methods bind the caller's uuid, walk a
 * cursor, and turn its columns back into `Skill`, `Ability` and `SkillVO` objects, using the two
 * converter fields for enum columns. The LiveData variants rerun the same query whenever the
 * invalidation tracker reports a change to any of the three tables.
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

import site.com.br.rpg.models.Ability;
import site.com.br.rpg.models.AbilityTypeConverters;
import site.com.br.rpg.models.Skill;
import site.com.br.rpg.models.SkillType;
import site.com.br.rpg.models.SkillTypeConverters;
import site.com.br.rpg.models.virtualobjects.SkillVO;

/**
 * Unchecked warnings are suppressed because the adapter fields are raw types and the write methods
 * pass lists as raw `Iterable` and entities as `Object`.
 */
@SuppressWarnings("unchecked")
public class SkillDaoImpl implements SkillDao {
    /**
     * Shared by every adapter and query here; it supplies the transactions, the cursors and the
     * invalidation tracker that the LiveData readers subscribe to.
     */
    private final RoomDatabase __db;

    // Used for bulk inserts; existing rows are kept.
    private final EntityInsertionAdapter __insertionAdapterOfSkill;

    // Used for single inserts; a conflict aborts the insert.
    private final EntityInsertionAdapter __insertionAdapterOfSkill_1;

    /**
     * Deletes one row, matched by `skill_uuid` alone, so only the uuid of the passed `Skill`
     * matters to this statement.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSkill;

    /**
     * Rewrites every column of the row whose `skill_uuid` equals the entity's uuid; the row is
     * found by the uuid the object carries.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSkill;

    /**
     * Turns `SkillType` values into the integer stored in `skill_type` and back; the same instance
     * serves both the binding in the adapters and the reading in the queries.
     */
    private final SkillTypeConverters skillTypeConverters = new SkillTypeConverters();

    /**
     * Used only when reading, to turn the `ability_type` integer from the joined `abilities`
     * columns back into an ability type.
     */
    private final AbilityTypeConverters abilityTypeConverters = new AbilityTypeConverters();

    /**
     * Builds each adapter once per DAO so that every later call reuses it; the anonymous adapters
     * capture the converter fields, which are already set because field initializers run before
     * the constructor body.
     */
    public SkillDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSkill = new EntityInsertionAdapter<Skill>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the order of placeholders 1 to 7 that `bind` fills, so a
                // change to either must be matched in the other and in the other adapters.
                return "INSERT OR IGNORE INTO `skills`(`skill_uuid`,`skill_type`,`skill_proficient`,`skill_proficientX2`,`skill_proficientD2`,`skill_character`,`skill_ability`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Skill value) {
                // A null uuid is written as SQL NULL rather than passed to `bindString`; the
                // character and ability columns below follow the same rule.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

                // The enum is stored as the integer the converter returns, so the stored value,
                // and any sorting on it, follows the converter's numbering.
                stmt.bindLong(2, skillTypeConverters.toSkillType(value.getType()));

                final int _tmp_1;
                // Booleans are stored as integers, for example true becomes 1 and false becomes 0;
                // the readers turn any non-zero value back into true.
                _tmp_1 = value.getProficient() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);

                final int _tmp_2;
                _tmp_2 = value.getProficientX2() ? 1 : 0;
                stmt.bindLong(4, _tmp_2);

                final int _tmp_3;
                _tmp_3 = value.getProficientD2() ? 1 : 0;
                stmt.bindLong(5, _tmp_3);

                if (value.getCharacter() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCharacter());
                }

                if (value.getAbility() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAbility());
                }
            }
        };
        this.__insertionAdapterOfSkill_1 = new EntityInsertionAdapter<Skill>(__db) {
            @Override
            public String createQuery() {
                // Binds exactly as the ignore adapter does, and only the conflict clause differs,
                // so a duplicate uuid makes this insert fail where the bulk insert would skip the
                // row.
                return "INSERT OR ABORT INTO `skills`(`skill_uuid`,`skill_type`,`skill_proficient`,`skill_proficientX2`,`skill_proficientD2`,`skill_character`,`skill_ability`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Skill value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

                stmt.bindLong(2, skillTypeConverters.toSkillType(value.getType()));

                final int _tmp_1;
                _tmp_1 = value.getProficient() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);

                final int _tmp_2;
                _tmp_2 = value.getProficientX2() ? 1 : 0;
                stmt.bindLong(4, _tmp_2);

                final int _tmp_3;
                _tmp_3 = value.getProficientD2() ? 1 : 0;
                stmt.bindLong(5, _tmp_3);

                if (value.getCharacter() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCharacter());
                }

                if (value.getAbility() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAbility());
                }
            }
        };
        this.__deletionAdapterOfSkill = new EntityDeletionOrUpdateAdapter<Skill>(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the only one, so `bind` fills nothing but the uuid.
                return "DELETE FROM `skills` WHERE `skill_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Skill value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

            }
        };
        this.__updateAdapterOfSkill = new EntityDeletionOrUpdateAdapter<Skill>(__db) {
            @Override
            public String createQuery() {
                // Eight placeholders: 1 to 7 set the new column values and 8 selects the row, so
                // the SET and the WHERE both take the uuid from the same object.
                return "UPDATE OR ABORT `skills` SET `skill_uuid` = ?,`skill_type` = ?,`skill_proficient` = ?,`skill_proficientX2` = ?,`skill_proficientD2` = ?,`skill_character` = ?,`skill_ability` = ? WHERE `skill_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Skill value) {
                // Placeholder 1 sets the uuid column itself, which is rewritten with the value it
                // already matched.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

                stmt.bindLong(2, skillTypeConverters.toSkillType(value.getType()));

                final int _tmp_1;
                _tmp_1 = value.getProficient() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);

                final int _tmp_2;
                _tmp_2 = value.getProficientX2() ? 1 : 0;
                stmt.bindLong(4, _tmp_2);

                final int _tmp_3;
                _tmp_3 = value.getProficientD2() ? 1 : 0;
                stmt.bindLong(5, _tmp_3);

                if (value.getCharacter() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCharacter());
                }

                if (value.getAbility() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAbility());
                }

                // Fills the WHERE placeholder, so an entity whose uuid matches no row changes
                // nothing and the update counts zero.
                if (value.getUuid() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUuid());
                }

            }
        };
    }

    @Override
    public void insertAll(List<Skill> skills) {
        // If any row throws, `setTransactionSuccessful` is skipped and `endTransaction` in the
        // finally block rolls the whole batch back, so no partial list is stored.
        __db.beginTransaction();
        try {
            // With the ignore clause, rows whose key already exists are skipped without error and
            // nothing says which ones were skipped.
            __insertionAdapterOfSkill.insert((Iterable) skills);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(Skill skill) {
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the new row; a conflict throws instead, and the finally
            // block then ends the transaction without marking it successful, which rolls it back.
            long _result = __insertionAdapterOfSkill_1.insertAndReturnId((Object) skill);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(Skill skill) {
        // The total starts at zero and gets the number of rows changed, so the caller gets 0 when
        // no row has the skill's uuid and 1 when one does.
        int _total = 0;
        __db.beginTransaction();
        try {
            // `handle` runs the update statement for one entity and returns how many rows it
            // touched.
            _total += __updateAdapterOfSkill.handle((Object) skill);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(List<Skill> skills) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // `handleMultiple` runs the statement once per list entry and sums the changed rows,
            // so an empty list returns 0 and an exception rolls back every earlier row in the
            // batch.
            _total += __updateAdapterOfSkill.handleMultiple((Iterable) skills);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Skill findSkill(String uuid) {
        final String _sql = "SELECT * FROM skills WHERE skill_uuid = ?";
        // Takes a query object with one argument slot from Room's pool; it must be released, which
        // the finally block does after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid binds NULL, and `= NULL` matches no row in SQL, so the method then returns
        // null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        // Runs on the calling thread, so the caller is responsible for not invoking this on a
        // thread where blocking is not allowed.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before reading; a missing column throws
            // here instead of giving wrong values later.
            final int _cursorIndexOfSkillUuid = _cursor.getColumnIndexOrThrow("skill_uuid");
            final int _cursorIndexOfSkillType = _cursor.getColumnIndexOrThrow("skill_type");
            final int _cursorIndexOfSkillProficient = _cursor.getColumnIndexOrThrow("skill_proficient");
            final int _cursorIndexOfSkillProficientX2 = _cursor.getColumnIndexOrThrow("skill_proficientX2");
            final int _cursorIndexOfSkillProficientD2 = _cursor.getColumnIndexOrThrow("skill_proficientD2");
            final int _cursorIndexOfSkillCharacter = _cursor.getColumnIndexOrThrow("skill_character");
            final int _cursorIndexOfSkillAbility = _cursor.getColumnIndexOrThrow("skill_ability");
            final Skill _result;
            // Only the first row is read; when the cursor is empty the method returns null instead
            // of throwing.
            if(_cursor.moveToFirst()) {
                _result = new Skill();
                _result.setUuid(_cursor.getString(_cursorIndexOfSkillUuid));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSkillType);
                // Reads the stored integer back through the same converter that wrote it, so both
                // directions must agree on the numbering.
                _result.setType(this.skillTypeConverters.fromSkillType(_tmp));
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSkillProficient);
                // Any non-zero value reads as true, so 1 and, for example, 2 both become true.
                _result.setProficient(_tmp_1 != 0);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSkillProficientX2);
                _result.setProficientX2(_tmp_2 != 0);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSkillProficientD2);
                _result.setProficientD2(_tmp_3 != 0);
                _result.setCharacter(_cursor.getString(_cursorIndexOfSkillCharacter));
                _result.setAbility(_cursor.getString(_cursorIndexOfSkillAbility));
            }  else  {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and both happen
            // even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<SkillVO>> findSkillVOsLiveData(String uuid) {
        // The skills are the character's own (`skill_character`), each paired with the ability row
        // its `skill_ability` names, and the `characteres` row whose uuid is the same argument is
        // joined onto every row to supply `character_proficiency`. Skills with no matching ability
        // drop out, and if no character row has that uuid the result is empty. Rows are sorted by
        // the stored integer of `skill_type`.
        final String _sql = "SELECT s.*, a.*, c.character_proficiency AS character_proficiency FROM skills AS s INNER JOIN abilities AS a ON s.skill_ability = a.ability_uuid JOIN characteres AS c ON c.character_uuid = ? WHERE skill_character = ? ORDER BY skill_type";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        // The same uuid fills both placeholders: slot 1 picks the character row and slot 2 filters
        // the skills, so a null uuid binds NULL to both and yields no rows.
        _argIndex = 2;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        // The statement is bound once here and reused by every recompute, so later changes to the
        // argument cannot reach it; a new character needs a new call.
        return new ComputableLiveData<List<SkillVO>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SkillVO> compute() {
                // The observer is created on the first compute, not when the LiveData is built, so
                // table tracking starts once the data is first computed.
                if (_observer == null) {
                    // Recompute whenever one of the queried tables changes.
                    _observer = new InvalidationTracker.Observer("skills", "abilities", "characteres") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale; `ComputableLiveData` then runs `compute` again
                            // and posts the new list.
                            invalidate();
                        }
                    };
                    // The tracker holds this observer weakly, so it stays registered only as long
                    // as this object keeps the `_observer` field alive.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each compute opens a fresh cursor over the same bound statement and closes it in
                // the finally block; the statement itself is not released here because the next
                // recompute reuses it.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfSkillUuid = _cursor.getColumnIndexOrThrow("skill_uuid");
                    final int _cursorIndexOfSkillType = _cursor.getColumnIndexOrThrow("skill_type");
                    final int _cursorIndexOfSkillProficient = _cursor.getColumnIndexOrThrow("skill_proficient");
                    final int _cursorIndexOfSkillProficientX2 = _cursor.getColumnIndexOrThrow("skill_proficientX2");
                    final int _cursorIndexOfSkillProficientD2 = _cursor.getColumnIndexOrThrow("skill_proficientD2");
                    final int _cursorIndexOfSkillCharacter = _cursor.getColumnIndexOrThrow("skill_character");
                    final int _cursorIndexOfSkillAbility = _cursor.getColumnIndexOrThrow("skill_ability");
                    final int _cursorIndexOfAbilityUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
                    final int _cursorIndexOfAbilityType = _cursor.getColumnIndexOrThrow("ability_type");
                    final int _cursorIndexOfAbilityValue = _cursor.getColumnIndexOrThrow("ability_value");
                    final int _cursorIndexOfAbilitySavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
                    final int _cursorIndexOfAbilityCharacter = _cursor.getColumnIndexOrThrow("ability_character");
                    // The alias in the select list gives the proficiency column this exact name,
                    // so the lookup finds it next to the `s.*` and `a.*` columns.
                    final int _cursorIndexOfCharacterProficiency = _cursor.getColumnIndexOrThrow("character_proficiency");
                    // The list is sized to the row count up front; an empty cursor gives an empty
                    // list, not null.
                    final List<SkillVO> _result = new ArrayList<SkillVO>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Ability _tmpEntity_1;
                        final Skill _tmpEntity;
                        final Integer _tmpProficiency;
                        // The proficiency is kept as a nullable Integer, so a NULL column stays
                        // null instead of turning into 0.
                        if(_cursor.isNull(_cursorIndexOfCharacterProficiency)) {
                            _tmpProficiency = null;
                        } else {
                            _tmpProficiency = _cursor.getInt(_cursorIndexOfCharacterProficiency);
                        }
                        // A `Skill` is built only if at least one of its seven columns is
                        // non-null; a row whose skill columns are all NULL gives a null skill in
                        // the `SkillVO`.
                        if (! (_cursor.isNull(_cursorIndexOfSkillUuid) && _cursor.isNull(_cursorIndexOfSkillType) && _cursor.isNull(_cursorIndexOfSkillProficient) && _cursor.isNull(_cursorIndexOfSkillProficientX2) && _cursor.isNull(_cursorIndexOfSkillProficientD2) && _cursor.isNull(_cursorIndexOfSkillCharacter) && _cursor.isNull(_cursorIndexOfSkillAbility))) {
                            _tmpEntity = new Skill();
                            _tmpEntity.setUuid(_cursor.getString(_cursorIndexOfSkillUuid));
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSkillType);
                            _tmpEntity.setType(skillTypeConverters.fromSkillType(_tmp_1));
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfSkillProficient);
                            _tmpEntity.setProficient(_tmp_2 != 0);
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfSkillProficientX2);
                            _tmpEntity.setProficientX2(_tmp_3 != 0);
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSkillProficientD2);
                            _tmpEntity.setProficientD2(_tmp_4 != 0);
                            _tmpEntity.setCharacter(_cursor.getString(_cursorIndexOfSkillCharacter));
                            _tmpEntity.setAbility(_cursor.getString(_cursorIndexOfSkillAbility));
                        } else {
                            _tmpEntity = null;
                        }
                        // The same rule applies to the ability: it is null only when all five
                        // ability columns are NULL.
                        if (! (_cursor.isNull(_cursorIndexOfAbilityUuid) && _cursor.isNull(_cursorIndexOfAbilityType) && _cursor.isNull(_cursorIndexOfAbilityValue) && _cursor.isNull(_cursorIndexOfAbilitySavingThrow) && _cursor.isNull(_cursorIndexOfAbilityCharacter))) {
                            _tmpEntity_1 = new Ability();
                            _tmpEntity_1.setUuid(_cursor.getString(_cursorIndexOfAbilityUuid));
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfAbilityType);
                            // The ability type integer goes through the ability converter, which
                            // is separate from the skill converter used for `skill_type`.
                            _tmpEntity_1.setType(abilityTypeConverters.fromAbilityType(_tmp_5));
                            _tmpEntity_1.setValue(_cursor.getInt(_cursorIndexOfAbilityValue));
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfAbilitySavingThrow);
                            _tmpEntity_1.setSavingThrow(_tmp_6 != 0);
                            _tmpEntity_1.setCharacter(_cursor.getString(_cursorIndexOfAbilityCharacter));
                        } else {
                            _tmpEntity_1 = null;
                        }
                        // One `SkillVO` per row, holding the skill, its ability and the
                        // character's proficiency, in the query's `skill_type` order.
                        final SkillVO _item = new SkillVO(_tmpEntity,_tmpEntity_1,_tmpProficiency);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement goes back only when this object is finalized, because every
            // recompute needs it bound; until then it stays out of the pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<SkillVO> findSkillVOs(String uuid) {
        // The same query and mapping as the LiveData version, but run once on the calling thread
        // with no table tracking.
        final String _sql = "SELECT s.*, a.*, c.character_proficiency AS character_proficiency FROM skills AS s INNER JOIN abilities AS a ON s.skill_ability = a.ability_uuid JOIN characteres AS c ON c.character_uuid = ? WHERE skill_character = ? ORDER BY skill_type";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        _argIndex = 2;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        // The cursor is read to the end within this call, so the returned list does not follow
        // later table changes.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSkillUuid = _cursor.getColumnIndexOrThrow("skill_uuid");
            final int _cursorIndexOfSkillType = _cursor.getColumnIndexOrThrow("skill_type");
            final int _cursorIndexOfSkillProficient = _cursor.getColumnIndexOrThrow("skill_proficient");
            final int _cursorIndexOfSkillProficientX2 = _cursor.getColumnIndexOrThrow("skill_proficientX2");
            final int _cursorIndexOfSkillProficientD2 = _cursor.getColumnIndexOrThrow("skill_proficientD2");
            final int _cursorIndexOfSkillCharacter = _cursor.getColumnIndexOrThrow("skill_character");
            final int _cursorIndexOfSkillAbility = _cursor.getColumnIndexOrThrow("skill_ability");
            final int _cursorIndexOfAbilityUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
            final int _cursorIndexOfAbilityType = _cursor.getColumnIndexOrThrow("ability_type");
            final int _cursorIndexOfAbilityValue = _cursor.getColumnIndexOrThrow("ability_value");
            final int _cursorIndexOfAbilitySavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
            final int _cursorIndexOfAbilityCharacter = _cursor.getColumnIndexOrThrow("ability_character");
            final int _cursorIndexOfCharacterProficiency = _cursor.getColumnIndexOrThrow("character_proficiency");
            // An empty list means no skill matched, or no character row has the uuid, or none of
            // the skills has a matching ability.
            final List<SkillVO> _result = new ArrayList<SkillVO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ability _tmpEntity_1;
                final Skill _tmpEntity;
                final Integer _tmpProficiency;
                if(_cursor.isNull(_cursorIndexOfCharacterProficiency)) {
                    _tmpProficiency = null;
                } else {
                    _tmpProficiency = _cursor.getInt(_cursorIndexOfCharacterProficiency);
                }
                // Skill columns all NULL give a null skill; otherwise every column is read, with
                // booleans decoded as non-zero equals true.
                if (! (_cursor.isNull(_cursorIndexOfSkillUuid) && _cursor.isNull(_cursorIndexOfSkillType) && _cursor.isNull(_cursorIndexOfSkillProficient) && _cursor.isNull(_cursorIndexOfSkillProficientX2) && _cursor.isNull(_cursorIndexOfSkillProficientD2) && _cursor.isNull(_cursorIndexOfSkillCharacter) && _cursor.isNull(_cursorIndexOfSkillAbility))) {
                    _tmpEntity = new Skill();
                    _tmpEntity.setUuid(_cursor.getString(_cursorIndexOfSkillUuid));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfSkillType);
                    _tmpEntity.setType(this.skillTypeConverters.fromSkillType(_tmp));
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSkillProficient);
                    _tmpEntity.setProficient(_tmp_1 != 0);
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSkillProficientX2);
                    _tmpEntity.setProficientX2(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfSkillProficientD2);
                    _tmpEntity.setProficientD2(_tmp_3 != 0);
                    _tmpEntity.setCharacter(_cursor.getString(_cursorIndexOfSkillCharacter));
                    _tmpEntity.setAbility(_cursor.getString(_cursorIndexOfSkillAbility));
                } else {
                    _tmpEntity = null;
                }
                // Ability columns all NULL give a null ability; the `ability_value` integer is
                // copied as is.
                if (! (_cursor.isNull(_cursorIndexOfAbilityUuid) && _cursor.isNull(_cursorIndexOfAbilityType) && _cursor.isNull(_cursorIndexOfAbilityValue) && _cursor.isNull(_cursorIndexOfAbilitySavingThrow) && _cursor.isNull(_cursorIndexOfAbilityCharacter))) {
                    _tmpEntity_1 = new Ability();
                    _tmpEntity_1.setUuid(_cursor.getString(_cursorIndexOfAbilityUuid));
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfAbilityType);
                    _tmpEntity_1.setType(this.abilityTypeConverters.fromAbilityType(_tmp_4));
                    _tmpEntity_1.setValue(_cursor.getInt(_cursorIndexOfAbilityValue));
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfAbilitySavingThrow);
                    _tmpEntity_1.setSavingThrow(_tmp_5 != 0);
                    _tmpEntity_1.setCharacter(_cursor.getString(_cursorIndexOfAbilityCharacter));
                } else {
                    _tmpEntity_1 = null;
                }
                final SkillVO _item = new SkillVO(_tmpEntity,_tmpEntity_1,_tmpProficiency);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData versions, the statement is released right away because it is
            // used only once.
            _statement.release();
        }
    }

    @Override
    public LiveData<SkillVO> findSkillVOLiveData(String uuid, SkillType type) {
        // Adds a `skill_type` filter to the same join and drops the ORDER BY, since at most the
        // first matching row is used.
        final String _sql = "SELECT s.*, a.*, c.character_proficiency AS character_proficiency FROM skills AS s INNER JOIN abilities AS a ON s.skill_ability = a.ability_uuid JOIN characteres AS c ON c.character_uuid = ? WHERE skill_character = ? AND skill_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        _argIndex = 2;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        _argIndex = 3;
        // The type is bound as the converter's integer, so it matches rows written with the same
        // converter; placeholders 1 and 2 both take the character uuid as before.
        _statement.bindLong(_argIndex, skillTypeConverters.toSkillType(type));

        return new ComputableLiveData<SkillVO>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected SkillVO compute() {
                // Registers the observer on the first compute, as in the list version; the three
                // table names match the tables in the join.
                if (_observer == null) {
                    // Recompute whenever one of the queried tables changes.
                    _observer = new InvalidationTracker.Observer("skills", "abilities", "characteres") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Reuses the statement bound when this method was called, so the type and uuid
                // stay fixed for the life of the returned LiveData.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfSkillUuid = _cursor.getColumnIndexOrThrow("skill_uuid");
                    final int _cursorIndexOfSkillType = _cursor.getColumnIndexOrThrow("skill_type");
                    final int _cursorIndexOfSkillProficient = _cursor.getColumnIndexOrThrow("skill_proficient");
                    final int _cursorIndexOfSkillProficientX2 = _cursor.getColumnIndexOrThrow("skill_proficientX2");
                    final int _cursorIndexOfSkillProficientD2 = _cursor.getColumnIndexOrThrow("skill_proficientD2");
                    final int _cursorIndexOfSkillCharacter = _cursor.getColumnIndexOrThrow("skill_character");
                    final int _cursorIndexOfSkillAbility = _cursor.getColumnIndexOrThrow("skill_ability");
                    final int _cursorIndexOfAbilityUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
                    final int _cursorIndexOfAbilityType = _cursor.getColumnIndexOrThrow("ability_type");
                    final int _cursorIndexOfAbilityValue = _cursor.getColumnIndexOrThrow("ability_value");
                    final int _cursorIndexOfAbilitySavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
                    final int _cursorIndexOfAbilityCharacter = _cursor.getColumnIndexOrThrow("ability_character");
                    final int _cursorIndexOfCharacterProficiency = _cursor.getColumnIndexOrThrow("character_proficiency");
                    final SkillVO _result;
                    // Only the first row is mapped; with no match the LiveData gets null, and if
                    // several rows match, the query does not say which one comes first.
                    if(_cursor.moveToFirst()) {
                        final Ability _tmpEntity_1;
                        final Skill _tmpEntity;
                        final Integer _tmpProficiency;
                        // A NULL proficiency stays null in the `SkillVO`, not 0.
                        if(_cursor.isNull(_cursorIndexOfCharacterProficiency)) {
                            _tmpProficiency = null;
                        } else {
                            _tmpProficiency = _cursor.getInt(_cursorIndexOfCharacterProficiency);
                        }
                        if (! (_cursor.isNull(_cursorIndexOfSkillUuid) && _cursor.isNull(_cursorIndexOfSkillType) && _cursor.isNull(_cursorIndexOfSkillProficient) && _cursor.isNull(_cursorIndexOfSkillProficientX2) && _cursor.isNull(_cursorIndexOfSkillProficientD2) && _cursor.isNull(_cursorIndexOfSkillCharacter) && _cursor.isNull(_cursorIndexOfSkillAbility))) {
                            _tmpEntity = new Skill();
                            _tmpEntity.setUuid(_cursor.getString(_cursorIndexOfSkillUuid));
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSkillType);
                            _tmpEntity.setType(skillTypeConverters.fromSkillType(_tmp_1));
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfSkillProficient);
                            _tmpEntity.setProficient(_tmp_2 != 0);
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfSkillProficientX2);
                            _tmpEntity.setProficientX2(_tmp_3 != 0);
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSkillProficientD2);
                            _tmpEntity.setProficientD2(_tmp_4 != 0);
                            _tmpEntity.setCharacter(_cursor.getString(_cursorIndexOfSkillCharacter));
                            _tmpEntity.setAbility(_cursor.getString(_cursorIndexOfSkillAbility));
                        } else {
                            _tmpEntity = null;
                        }
                        if (! (_cursor.isNull(_cursorIndexOfAbilityUuid) && _cursor.isNull(_cursorIndexOfAbilityType) && _cursor.isNull(_cursorIndexOfAbilityValue) && _cursor.isNull(_cursorIndexOfAbilitySavingThrow) && _cursor.isNull(_cursorIndexOfAbilityCharacter))) {
                            _tmpEntity_1 = new Ability();
                            _tmpEntity_1.setUuid(_cursor.getString(_cursorIndexOfAbilityUuid));
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfAbilityType);
                            _tmpEntity_1.setType(abilityTypeConverters.fromAbilityType(_tmp_5));
                            _tmpEntity_1.setValue(_cursor.getInt(_cursorIndexOfAbilityValue));
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfAbilitySavingThrow);
                            _tmpEntity_1.setSavingThrow(_tmp_6 != 0);
                            _tmpEntity_1.setCharacter(_cursor.getString(_cursorIndexOfAbilityCharacter));
                        } else {
                            _tmpEntity_1 = null;
                        }
                        // Wraps the skill, its ability and the proficiency from the single row
                        // read.
                        _result = new SkillVO(_tmpEntity,_tmpEntity_1,_tmpProficiency);
                    }  else  {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the statement to the pool only when this object is collected, because every
            // recompute until then reads from it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
