/*
 * Maps Feat objects to rows of the SQLite table feats through Room. The constructor builds,
 * against the same RoomDatabase, one insertion adapter per conflict policy, one delete adapter and
 * one update adapter. Each write method wraps a single adapter call in a database transaction, so
 * a thrown error rolls the work back. Reads either run a one-shot query and release the statement
 * at once, or return LiveData whose compute step reruns the same bound statement whenever Room's
 * invalidation tracker reports a change to feats. The customized and ready flags travel as 0/1
 * integers in both directions.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Feat;

public class FeatDaoImpl implements FeatDao {
    private final android.arch.persistence.room.RoomDatabase database;
    /**
     * Backs insertAll: with OR IGNORE, a row that conflicts with an existing key is left as it is,
     * and the rest of the batch still goes in.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<Feat> insertIgnoreFeatAdapter;
    /**
     * Backs insert: with OR ABORT, a constraint conflict makes the statement fail with an
     * exception instead of being skipped.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<Feat> insertFeatAdapter;
    /**
     * Backs delete. Only the uuid is bound, so the other fields of the passed Feat play no part in
     * choosing which row is removed.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Feat> deleteFeatAdapter;
    /**
     * Backs both update and updateAll, and matches the row by uuid.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Feat> updateFeatAdapter;
    public FeatDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertIgnoreFeatAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Feat>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `feats`(`feat_uuid`,`feat_language`,`feat_customized`,`feat_description`,`feat_name`,`feat_ready`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Feat entity) {
                // Parameters are bound by 1-based position in the column order of createQuery, so
                // reordering columns there means reordering these binds; null strings are stored
                // as SQL NULL.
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
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the readers below turn any non-zero value back into true.
                statement.bindLong(3, entity.getCustomized() ? 1 : 0);
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                statement.bindLong(6, entity.getReady() ? 1 : 0);
            }
        };
        this.insertFeatAdapter = new android.arch.persistence.room.EntityInsertionAdapter<Feat>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `feats`(`feat_uuid`,`feat_language`,`feat_customized`,`feat_description`,`feat_name`,`feat_ready`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Feat entity) {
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
                statement.bindLong(3, entity.getCustomized() ? 1 : 0);
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                statement.bindLong(6, entity.getReady() ? 1 : 0);
            }
        };
        this.deleteFeatAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Feat>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `feats` WHERE `feat_uuid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Feat entity) {
                if (entity.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUuid());
                }
            }
        };
        this.updateFeatAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Feat>(database) {
            @Override
            public String createQuery() {
                // The uuid fills both SET and WHERE, so the row is found by its current key and
                // that key is rewritten with the same value; an entity with a null uuid updates
                // nothing, because uuid = NULL is never true.
                return "UPDATE OR ABORT `feats` SET `feat_uuid` = ?,`feat_language` = ?,`feat_customized` = ?,`feat_description` = ?,`feat_name` = ?,`feat_ready` = ? WHERE `feat_uuid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, Feat entity) {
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
                statement.bindLong(3, entity.getCustomized() ? 1 : 0);
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                statement.bindLong(6, entity.getReady() ? 1 : 0);
                // Parameter 7 is the WHERE key, taken from the same getter as parameter 1.
                if (entity.getUuid() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUuid());
                }
            }
        };
    }

    @Override
    public void insertAll(List<Feat> feats) {
        // All feats go in under one transaction. An exception from any row skips
        // setTransactionSuccessful, so endTransaction rolls back every row of this call; rows
        // skipped by OR IGNORE do not count as failures.
        database.beginTransaction();
        try {
            insertIgnoreFeatAdapter.insert((Iterable<Feat>) feats);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(Feat feat) {
        long insertionId;
        database.beginTransaction();
        try {
            // Gives the SQLite rowid of the new row; on a constraint conflict the exception leaves
            // this method before setTransactionSuccessful, the transaction is rolled back and no
            // id is returned.
            insertionId = insertFeatAdapter.insertAndReturnId(feat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertionId;
    }

    @Override
    public void delete(Feat feat) {
        database.beginTransaction();
        try {
            // Removes the row whose feat_uuid equals the feat's uuid; if no such row exists, the
            // table stays unchanged and no error is raised.
            deleteFeatAdapter.handle(feat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(Feat feat) {
        int total = 0;
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, so the result is 0 when no row has this
            // uuid.
            total += updateFeatAdapter.handle(feat);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return total;
    }

    @Override
    public int updateAll(List<Feat> feats) {
        int total = 0;
        database.beginTransaction();
        try {
            // handleMultiple runs the update once per feat and adds up the changed-row counts,
            // e.g. a list of three where one uuid is absent from the table returns 2.
            total += updateFeatAdapter.handleMultiple(feats);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return total;
    }

    @Override
    public Feat findFeat(String uuid) {
        final String _sql = "SELECT * FROM feats WHERE feat_uuid = ?";
        // acquire takes a pooled statement sized for one argument; the finally block below
        // releases it once this single read is done.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            // A null uuid is bound as NULL, which equals nothing in SQL, so the method then
            // returns null.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name, so the mapping holds whatever order SELECT *
            // returns; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("feat_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("feat_language");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("feat_customized");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("feat_description");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("feat_name");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("feat_ready");
            final Feat _result;
            // Only the first row is read; with no match the result is null.
            if(_cursor.moveToFirst()) {
                _result = new Feat();
                _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                // Any non-zero stored value reads as true, e.g. 0 gives false and 1 gives true.
                _result.setCustomized(_tmp != 0);
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
                _result.setReady(_tmp_1 != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor is closed, inside finally, so the pooled statement is
            // returned even when mapping throws.
            _statement.release();
        }
    }

    @Override
    public LiveData<Feat> findFeatLiveData(String uuid) {
        final String _sql = "SELECT * FROM feats WHERE feat_uuid = ?";
        // Unlike findFeat, the statement is bound now and kept for the life of the returned
        // LiveData, because every recompute runs it again.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            // Held in a field because the tracker keeps only a weak reference; without this field
            // the observer could be collected and updates would stop.
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected Feat compute() {
                return query();
            }

            protected Feat query() {
                // Registered on the first compute, which runs off the main thread when the
                // LiveData gains an active observer; any later write to feats calls invalidate,
                // which reruns compute and posts either the fresh Feat or null.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("feats") {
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
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("feat_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("feat_language");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("feat_customized");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("feat_description");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("feat_name");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("feat_ready");
                    final Feat _result;
                    if(_cursor.moveToFirst()) {
                        _result = new Feat();
                        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                        _result.setCustomized(_tmp != 0);
                        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
                        _result.setReady(_tmp_1 != 0);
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
                // The statement goes back to Room's pool only when this object is garbage
                // collected, since compute may reuse it until then.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<Feat>> findFeatsLiveData(String query, String language) {
        // Each LIKE puts % on both sides of the query, so query fire matches any name or
        // description containing fire, such as Fireball; SQLite's LIKE ignores ASCII case by
        // default. A null query makes both patterns NULL, so no row matches.
        final String _sql = "SELECT * FROM feats WHERE feat_language = ? AND (feat_name LIKE '%' || ? || '%' OR feat_description LIKE '%' || ? || '%')";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 3);
        // Language is placeholder 1 even though it is the method's second parameter, because
        // placeholders are numbered in their order in the SQL.
        int _argIndex = 1;
        if (language == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, language);
        }
        // The same query string fills both LIKE placeholders, one for the name test and one for
        // the description test.
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<Feat> compute() {
                return query();
            }

            protected List<Feat> query() {
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("feats") {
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
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("feat_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("feat_language");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("feat_customized");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("feat_description");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("feat_name");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("feat_ready");
                    // Presized from the cursor's row count; when no feat matches, the result is an
                    // empty list, not null.
                    final List<Feat> _result = new ArrayList<Feat>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Feat _item;
                        _item = new Feat();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                        _item.setCustomized(_tmp != 0);
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
                        _item.setReady(_tmp_1 != 0);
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
    public LiveData<Feat> findFeatByNameLiveData(String name) {
        final String _sql = "SELECT * FROM feats WHERE feat_uuid = ?";
        // Bound once here and reused by every recompute of the LiveData below.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected Feat compute() {
                return query();
            }

            protected Feat query() {
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("feats") {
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
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("feat_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("feat_language");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("feat_customized");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("feat_description");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("feat_name");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("feat_ready");
                    final Feat _result;
                    // Only the first row is mapped; with no match the LiveData carries null.
                    if(_cursor.moveToFirst()) {
                        _result = new Feat();
                        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                        _result.setCustomized(_tmp != 0);
                        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
                        _result.setReady(_tmp_1 != 0);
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
    public LiveData<String> findFeatNameLiveData(String uuid) {
        // Only one column is selected, so the value is read from cursor index 0 rather than looked
        // up by name.
        final String _sql = "SELECT feat_name FROM feats WHERE feat_uuid = ?";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected String compute() {
                return query();
            }

            protected String query() {
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("feats") {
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
                    final String _result;
                    if(_cursor.moveToFirst()) {
                        // The result is null both when no feat has this uuid and when the matching
                        // feat has a null name, so the value alone cannot tell the two cases
                        // apart.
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

    @Override
    public LiveData<String> findAllFeatNamesLiveData() {
        final String _sql = "SELECT feat_uuid FROM feats WHERE feat_ready = 0";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        // Recomputes whenever feats changes, posting the string from the first row's only column,
        // or null when the query returns no rows.
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected String compute() {
                return query();
            }

            protected String query() {
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("feats") {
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
                    final String _result;
                    if(_cursor.moveToFirst()) {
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
                // As in the other LiveData reads, the statement returns to the pool only on
                // finalize.
                _statement.release();
            }
        }.getLiveData();
    }
}
