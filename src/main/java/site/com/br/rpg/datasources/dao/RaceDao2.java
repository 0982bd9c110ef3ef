/*
 * Maps Race objects to and from rows of the races table through Room's SQLite support layer. The
 * constructor builds four statement adapters over one shared RoomDatabase, and each write method
 * wraps a single adapter call in a transaction. Each read method acquires a RoomSQLiteQuery, binds
 * the caller's arguments and converts cursor rows field by field into Race objects or strings.
 * findRace queries once and releases its statement at once. Each LiveData method instead returns a
 * ComputableLiveData whose compute() reruns the same bound query after Room's invalidation tracker
 * reports a change to a table it reads.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Race;

/**
 * Data access for the races table. Every write runs between database.beginTransaction() and database.endTransaction(), and setTransactionSuccessful()
 * is called only after the write returns without throwing. Every read builds a new Race from each
 * row it reads.
 */
public class RaceDao2 implements RaceDao {

    /**
     * Shared by every adapter, transaction and query in this class. The adapters are built over it
     * in the constructor, so it must be the database that holds the races table.
     */
    private final android.arch.persistence.room.RoomDatabase database;
    /**
     * Used only by insertAll. Its statement skips any row that would break a constraint instead of
     * failing the whole batch.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<Race> insertIgnoreAdapter;
    /**
     * Used only by insert. Its statement aborts on a constraint conflict, so a clashing row makes
     * insert throw rather than return an id.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<Race> insertAdapter;
    /**
     * Binds only the key, so the other fields of the Race passed to delete play no part in which
     * row is removed.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Race> deleteAdapter;
    /**
     * Binds all nine columns and then the key a second time for the WHERE clause, ten slots in
     * all.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Race> updateAdapter;

    /**
     * All four adapters are created once here and reused by every later write on this instance, so
     * each write only binds values and runs the statement.
     */
    public RaceDao2(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertIgnoreAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Race>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Race entity) {
                // Slots 1 to 9 follow the column order in the SQL text returned by createQuery(). Reordering
                // one side without the other stores values in the wrong columns. A null field
                // takes the one-argument a call, and any other field passes its value.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getLanguage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLanguage());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The read
                // side turns any non-zero integer back into true.
                statement.bindLong(5, entity.getCustomized() ? 1L : 0L);
                statement.bindLong(6, entity.getSubRace() ? 1L : 0L);
                // Speed and height are bound as doubles. The read paths take them back with
                // getFloat, so a stored value is narrowed to float on the way out.
                statement.bindDouble(7, entity.getSpeed());
                statement.bindDouble(8, entity.getHeight());
                statement.bindLong(9, entity.getReady() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite drop a row that would violate a constraint and carry on
                // with the next one. A batch where some rows clash still commits the rest, and no
                // error is raised for the skipped ones.
                return "INSERT OR IGNORE INTO `races`(`race_uuid`,`race_language`,`race_name`,`race_description`,`race_customized`,`race_sub_race`,`race_speed`,`race_height`,`race_ready`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Race>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Race entity) {
                // Same nine slots in the same order as insertIgnoreAdapter; the two adapters
                // differ only in the conflict clause of their SQL.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getLanguage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLanguage());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                statement.bindLong(5, entity.getCustomized() ? 1L : 0L);
                statement.bindLong(6, entity.getSubRace() ? 1L : 0L);
                statement.bindDouble(7, entity.getSpeed());
                statement.bindDouble(8, entity.getHeight());
                statement.bindLong(9, entity.getReady() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR ABORT rolls back this statement on a constraint conflict and raises an error.
                // Inside insert, that error skips setTransactionSuccessful, so nothing is
                // committed.
                return "INSERT OR ABORT INTO `races`(`race_uuid`,`race_language`,`race_name`,`race_description`,`race_customized`,`race_sub_race`,`race_speed`,`race_height`,`race_ready`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Race>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Race entity) {
                // Only slot 1 exists in the DELETE text, so only the uuid is bound. A null uuid
                // binds NULL, and race_uuid = NULL is never true in SQL, so no row is deleted.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
            }

            @Override
            public String createQuery() {
                // Matches rows by race_uuid alone. If no row has that uuid, the statement succeeds
                // and removes nothing.
                return "DELETE FROM `races` WHERE `race_uuid` = ?";
            }
        };
        this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Race>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Race entity) {
                // Slots 1 to 9 fill the SET list in the order of the SQL text below. Changing
                // either side alone writes values into the wrong columns.
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
                if (entity.getLanguage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLanguage());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                statement.bindLong(5, entity.getCustomized() ? 1L : 0L);
                statement.bindLong(6, entity.getSubRace() ? 1L : 0L);
                statement.bindDouble(7, entity.getSpeed());
                statement.bindDouble(8, entity.getHeight());
                statement.bindLong(9, entity.getReady() ? 1L : 0L);
                // Slot 10 is the WHERE key and takes the same uuid as slot 1. The matched row
                // therefore has race_uuid set to the value it already holds, so this update cannot
                // change a race's uuid. A null uuid matches no row and the count is 0.
                if (entity.getUuid() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getUuid());
                }
            }

            @Override
            public String createQuery() {
                // The WHERE clause picks the row by the uuid it already has, while the SET list
                // rewrites every column, including ones the caller did not change.
                return "UPDATE OR ABORT `races` SET `race_uuid` = ?,`race_language` = ?,`race_name` = ?,`race_description` = ?,`race_customized` = ?,`race_sub_race` = ?,`race_speed` = ?,`race_height` = ?,`race_ready` = ? WHERE `race_uuid` = ?";
            }
        };
    }

    @Override
    public void insertAll(List<Race> races) {
        // If the adapter call throws, setTransactionSuccessful() is skipped, but endTransaction() still runs in the finally block, so
        // every beginTransaction() is paired with an endTransaction().
        this.database.beginTransaction();
        try {
            // The cast picks the adapter's Iterable overload, which binds and runs the statement
            // once per element. An empty list inserts nothing and still commits the empty
            // transaction.
            this.insertIgnoreAdapter.insert((Iterable<Race>) races);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the SQLite row id of the new row, as reported by insertAndReturnId. A constraint
     * conflict throws instead, because the statement uses OR ABORT.
     */
    @Override
    public long insert(Race race) {
        this.database.beginTransaction();
        try {
            // The result is kept in a local so it can be returned after the finally block has run
            // endTransaction().
            long _result = this.insertAdapter.insertAndReturnId(race);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(Race race) {
        this.database.beginTransaction();
        try {
            // handle returns the number of rows removed, but delete discards it. Callers cannot
            // tell whether any row matched.
            this.deleteAdapter.handle(race);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns how many rows the UPDATE changed. This is 1 when a row with the race's uuid exists
     * and 0 when none does.
     */
    @Override
    public int update(Race race) {
        // _total is returned only after endTransaction() has run. If the adapter throws, the exception passes
        // out and nothing is returned.
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handle runs the statement once and returns the affected-row count. For example, a
            // race whose uuid exists gives 1, so _total goes from 0 to 1.
            _total += this.updateAdapter.handle(race);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    /**
     * Returns the sum of the rows changed for each race in the list. An empty list returns 0.
     */
    @Override
    public int updateAll(List<Race> races) {
        // As in update, the total is returned only after endTransaction() has run, and a throw from the adapter
        // passes out.
        int _total = 0;
        this.database.beginTransaction();
        try {
            // handleMultiple binds and runs the statement once per race and adds up the counts.
            // For example, three races of which two exist in the table give 1 + 0 + 1 = 2.
            _total += this.updateAdapter.handleMultiple(races);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return _total;
    }

    /**
     * Runs the lookup on the calling thread and returns the first matching row as a new Race, or
     * null when no row matches. A null uuid binds NULL, which never equals any race_uuid, so the
     * result is null.
     */
    @Override
    public Race findRace(String raceUuid) {
        // This statement serves a single query and is released with release() in the finally block. The
        // LiveData methods instead keep theirs until finalize.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM races WHERE race_uuid = ?", 1);
        int _argIndex = 1;
        if (raceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, raceUuid);
        }
        // The query runs synchronously here, unlike the LiveData methods, whose queries run inside
        // compute().
        final Cursor _cursor = database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent. If
            // the table's column names and these strings drift apart, the read fails loudly
            // instead of filling fields from the wrong columns.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_language");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_description");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_customized");
            final int _cursorIndexOfSubRace = _cursor.getColumnIndexOrThrow("race_sub_race");
            final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("race_speed");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("race_height");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_ready");
            final Race _result;
            // Only the first row is read. If several rows share the uuid, the rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Race();
                _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                // Any non-zero integer reads as true. For example, a stored 1 gives true and a
                // stored 0 gives false.
                _result.setCustomized(_cursor.getInt(_cursorIndexOfCustomized) != 0);
                _result.setSubRace(_cursor.getInt(_cursorIndexOfSubRace) != 0);
                _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
                _result.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
                _result.setReady(_cursor.getInt(_cursorIndexOfReady) != 0);
            } else {
                // No matching row yields null rather than an empty Race, so callers must check for
                // null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the statement is released, and both happen even if
            // building the Race throws.
            _statement.release();
        }
    }

    /**
     * Returns a LiveData that emits the race with the given uuid, or null while none exists. The
     * value is recomputed after any change to the races table.
     */
    @Override
    public LiveData<Race> findRaceLiveData(String raceUuid) {
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM races WHERE race_uuid = ?", 1);
        int _argIndex = 1;
        if (raceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, raceUuid);
        }
        // ComputableLiveData calls compute() off the main thread when the LiveData becomes active
        // and again after invalidate(). It posts each result to getLiveData(), and only that
        // LiveData is handed back to the caller.
        return new android.arch.lifecycle.ComputableLiveData<Race>() {

            // Created on the first call to compute() and then kept in this field, so only one observer
            // is built and passed to database.getInvalidationTracker().addWeakObserver for each returned object, however often compute()
            // runs.
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected Race compute() {
                // The registration happens lazily on the first compute(), so the tracker only
                // learns of this query once the LiveData is actually observed.
                if (observer == null) {
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("races") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any write to races marks the value stale, and the next compute()
                            // re-reads the row. The set of changed tables is not inspected.
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                // Each compute() reuses the statement bound when the LiveData was created, so the
                // uuid a LiveData watches never changes for its lifetime.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_language");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_description");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_customized");
                    final int _cursorIndexOfSubRace = _cursor.getColumnIndexOrThrow("race_sub_race");
                    final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("race_speed");
                    final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("race_height");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_ready");
                    final Race _result;
                    // As in findRace, only the first row counts, and a missing row emits null.
                    if (_cursor.moveToFirst()) {
                        _result = new Race();
                        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _result.setCustomized(_cursor.getInt(_cursorIndexOfCustomized) != 0);
                        _result.setSubRace(_cursor.getInt(_cursorIndexOfSubRace) != 0);
                        _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
                        _result.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
                        _result.setReady(_cursor.getInt(_cursorIndexOfReady) != 0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per call; the statement stays bound for the next
                    // call to compute().
                    _cursor.close();
                }
            }

            // _statement is bound once and reused by every call to compute(), so it is released here
            // rather than after each query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Returns a LiveData of just the name column of the matching race. It is null when no row
     * matches or when the stored name is NULL.
     */
    @Override
    public LiveData<String> findRaceNameLiveData(String raceUuid) {
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT race_name FROM races WHERE race_uuid = ?", 1);
        int _argIndex = 1;
        if (raceUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, raceUuid);
        }
        return new android.arch.lifecycle.ComputableLiveData<String>() {

            // Held here for the same reason as in findRaceLiveData: the tracker holds the observer
            // weakly, and this field keeps it reachable while this object lives.
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected String compute() {
                if (observer == null) {
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("races") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // Index 0 is race_name, the only column in the SELECT, so no lookup by
                        // name is needed.
                        _result = _cursor.getString(0);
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

    /**
     * Runs the query below with no arguments and emits only the first value it returns, or null
     * when the query finds no row.
     */
    @Override
    public LiveData<String> findAllRaceNamesLiveData() {
        // The statement has zero arguments, so nothing is bound before it is wrapped in the
        // LiveData.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT race_uuid FROM races WHERE race_ready = 0", 0);
        return new android.arch.lifecycle.ComputableLiveData<String>() {

            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected String compute() {
                if (observer == null) {
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("races") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final String _result;
                    if (_cursor.moveToFirst()) {
                        // Only the first row's single column is read. Further rows in the result
                        // are ignored.
                        _result = _cursor.getString(0);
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

    /**
     * Looks up a race through the character that refers to it. The argument is matched against
     * characteres.character_uuid, not against a race uuid.
     */
    @Override
    public LiveData<Race> findRaceByIdLiveData(String characterUuid) {
        // The inner join keeps only races whose uuid equals the character's character_race. A
        // character with no race, or an unknown character uuid, gives an empty cursor, and the
        // LiveData emits null.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT r.* FROM races AS r INNER JOIN characteres AS c ON c.character_race = r.race_uuid WHERE c.character_uuid = ?", 1);
        int _argIndex = 1;
        if (characterUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, characterUuid);
        }
        return new android.arch.lifecycle.ComputableLiveData<Race>() {

            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected Race compute() {
                if (observer == null) {
                    // This observer watches both tables in the join. A change to a character's
                    // race, as well as a change to the race row itself, triggers a fresh
                    // compute().
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("races", "characteres") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    // The SELECT lists r.* only, so these column names resolve to the races
                    // columns, just as in the single-table queries.
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_language");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_description");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_customized");
                    final int _cursorIndexOfSubRace = _cursor.getColumnIndexOrThrow("race_sub_race");
                    final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("race_speed");
                    final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("race_height");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_ready");
                    final Race _result;
                    // Only the first joined row is used. A second row would appear only if several
                    // races shared the referenced uuid.
                    if (_cursor.moveToFirst()) {
                        _result = new Race();
                        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _result.setCustomized(_cursor.getInt(_cursorIndexOfCustomized) != 0);
                        _result.setSubRace(_cursor.getInt(_cursorIndexOfSubRace) != 0);
                        _result.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
                        _result.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
                        _result.setReady(_cursor.getInt(_cursorIndexOfReady) != 0);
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

    /**
     * Returns a LiveData list of ready races (race_ready = 1) in the given language whose name or
     * description contains searchText. The list is re-queried after any change to races.
     */
    @Override
    public LiveData<List<Race>> findRacesLiveData(String searchText, String language) {
        // The placeholders are joined with '%' on each side, so searchText matches anywhere in the
        // text. For example, "elf" becomes '%elf%' and matches "High Elf", because SQLite's LIKE
        // ignores ASCII case by default.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM races WHERE race_language = ? AND (race_name LIKE '%' || ? || '%' OR race_description LIKE '%' || ? || '%') AND race_ready = 1", 3);
        // The language fills the first placeholder, the search text both LIKE clauses.
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        _argIndex = 2;
        // A null searchText makes '%' || NULL || '%' evaluate to NULL, so both LIKE tests are NULL
        // and no row passes. A null language likewise never equals race_language, and the list
        // comes back empty.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 3;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        return new android.arch.lifecycle.ComputableLiveData<List<Race>>() {

            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected List<Race> compute() {
                if (observer == null) {
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("races") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_language");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_description");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_customized");
                    final int _cursorIndexOfSubRace = _cursor.getColumnIndexOrThrow("race_sub_race");
                    final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("race_speed");
                    final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("race_height");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_ready");
                    // The list is sized to the row count, so adding the rows does not regrow it.
                    final List<Race> _result = new ArrayList<Race>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // from the first. An empty result skips the loop.
                    while(_cursor.moveToNext()) {
                        final Race _item;
                        _item = new Race();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _item.setCustomized(_cursor.getInt(_cursorIndexOfCustomized) != 0);
                        _item.setSubRace(_cursor.getInt(_cursorIndexOfSubRace) != 0);
                        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
                        _item.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
                        _item.setReady(_cursor.getInt(_cursorIndexOfReady) != 0);
                        _result.add(_item);
                    }
                    // No match gives an empty list rather than null, unlike the single-row
                    // lookups.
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
     * Returns every ready race in the given language, with no text filter. It reads and converts
     * rows the same way as findRacesLiveData.
     */
    @Override
    public LiveData<List<Race>> findRacesByParentLiveData(String language) {
        // A null language binds NULL, which never equals race_language, so the result is an empty
        // list.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM races WHERE race_language = ? AND race_ready = 1", 1);
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        return new android.arch.lifecycle.ComputableLiveData<List<Race>>() {

            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected List<Race> compute() {
                if (observer == null) {
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("races") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("race_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("race_language");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("race_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("race_description");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("race_customized");
                    final int _cursorIndexOfSubRace = _cursor.getColumnIndexOrThrow("race_sub_race");
                    final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("race_speed");
                    final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("race_height");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("race_ready");
                    // Sized from getCount, and filled one Race per row in cursor order. The query
                    // has no ORDER BY, so that order is whatever SQLite returns.
                    final List<Race> _result = new ArrayList<Race>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Race _item;
                        _item = new Race();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _item.setCustomized(_cursor.getInt(_cursorIndexOfCustomized) != 0);
                        _item.setSubRace(_cursor.getInt(_cursorIndexOfSubRace) != 0);
                        _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
                        _item.setHeight(_cursor.getFloat(_cursorIndexOfHeight));
                        _item.setReady(_cursor.getInt(_cursorIndexOfReady) != 0);
                        _result.add(_item);
                    }
                    // An empty list here means no ready race exists for that language.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement belongs to this LiveData alone, since it was acquired and bound when
            // findRacesByParentLiveData was called. Releasing it in finalize ties its release to
            // this object becoming unreachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
