/*
 * Maps Dice objects to and from rows of the `dices` table through Room's RoomDatabase, one method
 * per DiceDao operation. Writes go through four statement adapters built once in the constructor,
 * and each write runs inside its own transaction. Plain finders bind their arguments, read a
 * Cursor into new Dice objects and close everything before returning. The LiveData finders return
 * a ComputableLiveData that re-runs the same bound query whenever Room reports that `dices`
 * changed. Every row read or written uses the same six columns and the same 0/1 encoding of the
 * used flag.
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

import site.com.br.rpg.models.Dice;

/**
 * Every method works on the single RoomDatabase passed in at construction, so all reads and writes
 * share that database's connection, transactions and invalidation tracking.
 */
public class DiceDaoImpl implements DiceDao {
    /**
     * Database that supplies transactions, statement compilation, cursors and the invalidation
     * tracker for every method in the class.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter behind insertAll; its OR IGNORE clause makes conflicting rows get skipped
     * instead of failing the batch.
     */
    private final EntityInsertionAdapter<Dice> __insertionAdapterOfDice;
    /**
     * Insert adapter behind insert; its OR ABORT clause makes a conflicting row throw, so insert
     * cannot silently skip a row.
     */
    private final EntityInsertionAdapter<Dice> __insertionAdapterOfDice_1;
    /**
     * Delete adapter that matches on dice_uuid only.
     */
    private final EntityDeletionOrUpdateAdapter<Dice> __deletionAdapterOfDice;
    /**
     * Update adapter that rewrites all six columns of the row whose dice_uuid matches the object's
     * uuid.
     */
    private final EntityDeletionOrUpdateAdapter<Dice> __updateAdapterOfDice;

    public DiceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDice = new EntityInsertionAdapter<Dice>(__db) {
            @Override
            public String createQuery() {
                // Placeholder order here fixes the bind indexes below: 1 uuid, 2 type, 3 used, 4
                // character, 5 equipment, 6 dice roll.
                return "INSERT OR IGNORE INTO `dices`(`dice_uuid`,`dice_type`,`dice_used`,`dice_character`,`dice_equipment`,`dice_dice_roll`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dice value) {
                // Nullable string fields are bound with bindNull rather than passed as null to
                // bindString, and the same pattern repeats for character, equipment and dice roll.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                stmt.bindLong(2, value.getType());
                final int _tmp;
                // SQLite has no boolean column type, so the flag is stored as an integer: used
                // true is bound as 1, false as 0, and the readers below turn any nonzero value
                // back into true.
                _tmp = value.getUsed() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getCharacter() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCharacter());
                }
                if (value.getEquipment() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEquipment());
                }
                if (value.getDiceRoll() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiceRoll());
                }
            }
        };
        this.__insertionAdapterOfDice_1 = new EntityInsertionAdapter<Dice>(__db) {
            @Override
            public String createQuery() {
                // Same column list and binding as the OR IGNORE adapter above; only the conflict
                // clause differs, and with ABORT a constraint clash throws instead of skipping.
                return "INSERT OR ABORT INTO `dices`(`dice_uuid`,`dice_type`,`dice_used`,`dice_character`,`dice_equipment`,`dice_dice_roll`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dice value) {
                // Binding is identical to the first insert adapter so both insert paths write the
                // same column values.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                stmt.bindLong(2, value.getType());
                final int _tmp;
                _tmp = value.getUsed() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getCharacter() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCharacter());
                }
                if (value.getEquipment() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEquipment());
                }
                if (value.getDiceRoll() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiceRoll());
                }
            }
        };
        this.__deletionAdapterOfDice = new EntityDeletionOrUpdateAdapter<Dice>(__db) {
            @Override
            public String createQuery() {
                // Only the uuid is bound, so a Dice with a matching uuid deletes the row whatever
                // its other fields hold; a null uuid binds NULL, which matches no row under SQL
                // comparison rules.
                return "DELETE FROM `dices` WHERE `dice_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dice value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
        this.__updateAdapterOfDice = new EntityDeletionOrUpdateAdapter<Dice>(__db) {
            @Override
            public String createQuery() {
                // The SET list also writes dice_uuid, but the WHERE clause is bound from the same
                // getUuid value, so an update cannot move a row to a different uuid.
                return "UPDATE OR ABORT `dices` SET `dice_uuid` = ?,`dice_type` = ?,`dice_used` = ?,`dice_character` = ?,`dice_equipment` = ?,`dice_dice_roll` = ? WHERE `dice_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dice value) {
                // Indexes 1 to 6 follow the SET list in order; index 7 is the WHERE parameter.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                stmt.bindLong(2, value.getType());
                final int _tmp;
                _tmp = value.getUsed() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                if (value.getCharacter() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCharacter());
                }
                if (value.getEquipment() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEquipment());
                }
                if (value.getDiceRoll() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDiceRoll());
                }
                // WHERE clause key
                if (value.getUuid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUuid());
                }
            }
        };
    }

    @Override
    public void insertAll(List<Dice> p_itens) {
        // beginTransaction, setTransactionSuccessful only after the work succeeds, then
        // endTransaction in finally: if the adapter throws, the success mark is never set and
        // endTransaction rolls the work back.
        __db.beginTransaction();
        try {
            // Inserts every element in list order in the one transaction; rows whose uuid clashes
            // with a constraint are skipped by OR IGNORE, so the rest still commit.
            __insertionAdapterOfDice.insert(p_itens);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(Dice p_item) {
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the new row; a constraint clash throws from OR ABORT
            // before the success mark, so the finally block rolls back and nothing is returned.
            long _result = __insertionAdapterOfDice_1.insertAndReturnId(p_item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Dice p_item) {
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, but the count is dropped here and delete
            // returns nothing, so deleting a Dice that is not stored gives no signal.
            __deletionAdapterOfDice.handle(p_item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(Dice p_item) {
        __db.beginTransaction();
        try {
            int _total = 0;
            // The result is the number of rows changed, so 0 means no row had that uuid and 1
            // means the row was rewritten.
            _total += __updateAdapterOfDice.handle(p_item);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateAll(List<Dice> p_itens) {
        __db.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple runs the update once per element and sums the affected rows, so three
            // dice of which two exist give 2; all updates share this transaction and commit or
            // roll back together.
            _total += __updateAdapterOfDice.handleMultiple(p_itens);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Dice> findDices(String characterId) {
        // Returns every die whose dice_character equals the argument.
        final String _sql = "SELECT * FROM dices WHERE dice_character = ?";
        // RoomSQLiteQuery objects come from a shared pool sized by argument count, which is why
        // the finally block below must release this one after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, and `dice_character = NULL` is never true in SQL, so a null
        // id yields an empty list rather than the dice with no character.
        if (characterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws
            // IllegalArgumentException if the table lacks a column.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_uuid");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("dice_type");
            final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("dice_used");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("dice_character");
            final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("dice_equipment");
            final int _cursorIndexOfDiceRoll = _cursor.getColumnIndexOrThrow("dice_dice_roll");
            // The list is sized to the cursor's row count so it does not need to grow while rows
            // are added.
            final List<Dice> _result = new ArrayList<Dice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Dice _item;
                _item = new Dice();
                _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUsed);
                // Decodes the 0/1 flag written by the adapters: 0 becomes false and any other
                // integer becomes true.
                _item.setUsed(_tmp != 0);
                _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                _item.setEquipment(_cursor.getString(_cursorIndexOfEquipment));
                _item.setDiceRoll(_cursor.getString(_cursorIndexOfDiceRoll));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the statement to the pool happen even if row
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Dice> findDicesByLimit(String characterId, int type) {
        // Filters on both dice_character (argument 1) and dice_type (argument 2), so the result
        // holds only dice of that character with that exact type value.
        final String _sql = "SELECT * FROM dices WHERE dice_character = ? AND dice_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (characterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterId);
        }
        _argIndex = 2;
        // type is an int and is bound as a long; no null check is needed for a primitive.
        _statement.bindLong(_argIndex, type);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_uuid");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("dice_type");
            final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("dice_used");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("dice_character");
            final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("dice_equipment");
            final int _cursorIndexOfDiceRoll = _cursor.getColumnIndexOrThrow("dice_dice_roll");
            final List<Dice> _result = new ArrayList<Dice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Dice _item;
                _item = new Dice();
                _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUsed);
                _item.setUsed(_tmp != 0);
                _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                _item.setEquipment(_cursor.getString(_cursorIndexOfEquipment));
                _item.setDiceRoll(_cursor.getString(_cursorIndexOfDiceRoll));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Dice>> findDicesByLimitLiveData(String type, int limit) {
        // The first parameter, named type, is bound to dice_character and the second, named limit,
        // to dice_type, so this is the observable form of findDicesByLimit with the same filter.
        final String _sql = "SELECT * FROM dices WHERE dice_character = ? AND dice_type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active, and runs it again each time invalidate is called.
        return new ComputableLiveData<List<Dice>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Dice> compute() {
                // The observer is created only on the first compute, so repeated recomputations do
                // not register duplicate observers.
                if (_observer == null) {
                    // Re-runs the query whenever the dices table changes
                    _observer = new InvalidationTracker.Observer("dices") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker holds the observer weakly, so its registration does not by
                    // itself keep this ComputableLiveData alive.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound statement is queried on every recomputation, so it must stay
                // acquired for the life of this object and cannot be released after each query.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_uuid");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("dice_type");
                    final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("dice_used");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("dice_character");
                    final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("dice_equipment");
                    final int _cursorIndexOfDiceRoll = _cursor.getColumnIndexOrThrow("dice_dice_roll");
                    final List<Dice> _result = new ArrayList<Dice>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Dice _item;
                        _item = new Dice();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUsed);
                        _item.setUsed(_tmp != 0);
                        _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                        _item.setEquipment(_cursor.getString(_cursorIndexOfEquipment));
                        _item.setDiceRoll(_cursor.getString(_cursorIndexOfDiceRoll));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per computation; the statement is released in
                    // finalize below.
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
    public LiveData<List<Dice>> findDicesLiveData(String characterId) {
        // Observable form of findDices: matches dice_character and, like it, yields an empty list
        // for a null id.
        final String _sql = "SELECT * FROM dices WHERE dice_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (characterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterId);
        }
        // Each call builds a separate ComputableLiveData with its own observer and its own pooled
        // statement.
        return new ComputableLiveData<List<Dice>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Dice> compute() {
                if (_observer == null) {
                    // Any change recorded on `dices` triggers a recompute, even one that touches
                    // no row of this character.
                    _observer = new InvalidationTracker.Observer("dices") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_uuid");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("dice_type");
                    final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("dice_used");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("dice_character");
                    final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("dice_equipment");
                    final int _cursorIndexOfDiceRoll = _cursor.getColumnIndexOrThrow("dice_dice_roll");
                    final List<Dice> _result = new ArrayList<Dice>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Dice _item;
                        _item = new Dice();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUsed);
                        _item.setUsed(_tmp != 0);
                        _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                        _item.setEquipment(_cursor.getString(_cursorIndexOfEquipment));
                        _item.setDiceRoll(_cursor.getString(_cursorIndexOfDiceRoll));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement stays bound for later recomputations, so only the cursor is
                    // closed here.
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
    public LiveData<List<Dice>> findDicesByCharacterLiveData(String equipmentId) {
        // Despite the method name, rows are matched on dice_equipment, and equipmentId is bound to
        // that column.
        final String _sql = "SELECT * FROM dices WHERE dice_equipment = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (equipmentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, equipmentId);
        }
        // Recomputation works as in findDicesLiveData: lazy observer registration, reused
        // statement, release in finalize.
        return new ComputableLiveData<List<Dice>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Dice> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("dices") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_uuid");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("dice_type");
                    final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("dice_used");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("dice_character");
                    final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("dice_equipment");
                    final int _cursorIndexOfDiceRoll = _cursor.getColumnIndexOrThrow("dice_dice_roll");
                    final List<Dice> _result = new ArrayList<Dice>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Dice _item;
                        _item = new Dice();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUsed);
                        _item.setUsed(_tmp != 0);
                        _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                        _item.setEquipment(_cursor.getString(_cursorIndexOfEquipment));
                        _item.setDiceRoll(_cursor.getString(_cursorIndexOfDiceRoll));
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
    public LiveData<List<Dice>> findDicesByTypeLiveData(String characterId) {
        // The single argument, named characterId, is compared with dice_dice_roll, so the result
        // holds dice whose stored roll string equals it exactly.
        final String _sql = "SELECT * FROM dices WHERE dice_dice_roll = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (characterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterId);
        }
        return new ComputableLiveData<List<Dice>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Dice> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("dices") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Recomputes with the same argument each time; the roll string bound at call time
                // does not change.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_uuid");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("dice_type");
                    final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("dice_used");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("dice_character");
                    final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("dice_equipment");
                    final int _cursorIndexOfDiceRoll = _cursor.getColumnIndexOrThrow("dice_dice_roll");
                    final List<Dice> _result = new ArrayList<Dice>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Dice _item;
                        _item = new Dice();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfUsed);
                        _item.setUsed(_tmp != 0);
                        _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                        _item.setEquipment(_cursor.getString(_cursorIndexOfEquipment));
                        _item.setDiceRoll(_cursor.getString(_cursorIndexOfDiceRoll));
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
    public List<Dice> findDicesByCharacter(String characterId) {
        // Matches dice_equipment like findDicesByCharacterLiveData, but runs once and returns a
        // plain list.
        final String _sql = "SELECT * FROM dices WHERE dice_equipment = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL and so matches no row, giving an empty list.
        if (characterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_uuid");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("dice_type");
            final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("dice_used");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("dice_character");
            final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("dice_equipment");
            final int _cursorIndexOfDiceRoll = _cursor.getColumnIndexOrThrow("dice_dice_roll");
            final List<Dice> _result = new ArrayList<Dice>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Dice _item;
                _item = new Dice();
                _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUsed);
                _item.setUsed(_tmp != 0);
                _item.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                _item.setEquipment(_cursor.getString(_cursorIndexOfEquipment));
                _item.setDiceRoll(_cursor.getString(_cursorIndexOfDiceRoll));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> findDiceIds(String characterId) {
        // Selects only dice_uuid, so the cursor has one column and each row is read from index 0
        // without a name lookup.
        final String _sql = "SELECT dice_uuid FROM dices WHERE dice_character = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (characterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // A row whose uuid is NULL yields a null element, since getString returns null for
                // a NULL column.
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
    public List<String> findDiceNames(String characterId) {
        // Returns the dice_uuid values, not names, of the dice whose dice_equipment equals the
        // argument.
        final String _sql = "SELECT dice_uuid FROM dices WHERE dice_equipment = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (characterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Reads column 0, the only selected column, the same way as findDiceIds.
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
    public void deleteByIds(List<String> itemIds) {
        // The IN list length depends on the input, so the SQL is built per call instead of being
        // held in a fixed adapter.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM dices WHERE dice_uuid IN (");
        // itemIds must not be null, since size() is called on it directly.
        final int _inputSize = itemIds.size();
        // Appends one placeholder per id, comma-separated: three ids give `DELETE FROM dices WHERE
        // dice_uuid IN (?,?,?) `, with the ids bound to indexes 1, 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on each call, because the SQL text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding follows list order and index 1 upward, matching the placeholders one for one; a
        // null id binds NULL and so deletes nothing.
        for (String _item : itemIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            // The delete runs in its own transaction so it commits only if it completes; the
            // affected-row count it returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
