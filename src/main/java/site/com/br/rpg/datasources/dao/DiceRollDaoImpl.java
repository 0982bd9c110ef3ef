/*
 * Reads and writes DiceRoll objects in the SQLite table dices_roll through Room. The constructor
 * builds statement adapters against one RoomDatabase, and insertAll and updateAll each run a
 * single adapter batch inside a database transaction. findDiceRollsLiveData returns a LiveData
 * list that queries the whole table again whenever Room's invalidation tracker reports a change to
 * dices_roll. Each row maps to a DiceRoll through its uuid, modifier and title columns.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.DiceRoll;

public class DiceRollDaoImpl implements DiceRollDao {
    /**
     * Shared by every adapter and query; the write methods bracket their adapter calls in
     * transactions on this same database.
     */
    private final android.arch.persistence.room.RoomDatabase database;
    /**
     * Backs insertAll: with OR IGNORE, a row whose key already exists is skipped by SQLite instead
     * of failing the batch.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<DiceRoll> insertIgnoreRollAdapter;
    private final android.arch.persistence.room.EntityInsertionAdapter<DiceRoll> insertRollAdapter;
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<DiceRoll> deleteRollAdapter;
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<DiceRoll> updateRollAdapter;
    public DiceRollDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertIgnoreRollAdapter = new android.arch.persistence.room.EntityInsertionAdapter<DiceRoll>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `dices_roll`(`dice_roll_uuid`,`dice_roll_modifier`,`dice_roll_title`) VALUES (?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, DiceRoll entity) {
                // Values are bound by 1-based position in the column order of createQuery, so
                // reordering columns there means reordering these binds; a null uuid or title
                // reaches the table as SQL NULL.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                statement.bindLong(2, entity.getModifier());
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
            }
        };
        this.insertRollAdapter = new android.arch.persistence.room.EntityInsertionAdapter<DiceRoll>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `dices_roll`(`dice_roll_uuid`,`dice_roll_modifier`,`dice_roll_title`) VALUES (?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, DiceRoll entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                statement.bindLong(2, entity.getModifier());
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
            }
        };
        this.deleteRollAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<DiceRoll>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `dices_roll` WHERE `dice_roll_uuid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, DiceRoll entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
            }
        };
        // Backs updateAll. The uuid is bound twice, at 1 for SET and at 4 for WHERE, so a row is
        // found by its current key and that key is written back unchanged; an entity with a null
        // uuid matches no row, because uuid = NULL is never true in SQL.
        this.updateRollAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<DiceRoll>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `dices_roll` SET `dice_roll_uuid` = ?,`dice_roll_modifier` = ?,`dice_roll_title` = ? WHERE `dice_roll_uuid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, DiceRoll entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                statement.bindLong(2, entity.getModifier());
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getUuid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getUuid());
                }
            }
        };
    }

    @Override
    public void insertAll(List<DiceRoll> rows) {
        // The whole list goes in under one transaction: if any insert throws, endTransaction runs
        // without setTransactionSuccessful and every row from this call is rolled back.
        database.beginTransaction();
        try {
            insertIgnoreRollAdapter.insert((Iterable<DiceRoll>) rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAll(List<DiceRoll> rows) {
        // handleMultiple adds up the rows changed for each entity, e.g. three rolls of which two
        // have uuids present in the table gives 2.
        int total = 0;
        database.beginTransaction();
        try {
            total += updateRollAdapter.handleMultiple(rows);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return total;
    }

    @Override
    public LiveData<List<DiceRoll>> findDiceRollsLiveData() {
        // The statement takes no arguments and is acquired once, then reused by every recompute
        // until the LiveData object is finalized.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM dices_roll", 0);
        return new android.arch.lifecycle.ComputableLiveData() {
            // Kept in a field so that the weakly registered observer stays reachable for as long
            // as this LiveData is.
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<DiceRoll> compute() {
                return query();
            }

            protected List<DiceRoll> query() {
                // Registered on the first compute, which runs off the main thread when the
                // LiveData first becomes active; any later change to dices_roll calls invalidate,
                // so compute runs again and the new list is posted.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("dices_roll") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // recompute when the table changes
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("dice_roll_uuid");
                    final int _cursorIndexOfModifier = _cursor.getColumnIndexOrThrow("dice_roll_modifier");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("dice_roll_title");
                    // Presized from the row count; an empty table yields an empty list, not null.
                    final List<DiceRoll> _result = new ArrayList<DiceRoll>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DiceRoll _item;
                        _item = new DiceRoll();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setModifier(_cursor.getInt(_cursorIndexOfModifier));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement goes back only when this object is collected, because
                // compute may reuse it any number of times before then.
                _statement.release();
            }
        }.getLiveData();
    }
}
