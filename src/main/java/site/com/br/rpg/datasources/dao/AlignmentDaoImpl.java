/*
 * Reads and writes Alignment rows in the `alignments` table through a RoomDatabase. The
 * constructor builds four prepared-statement adapters once; each binds an Alignment's fields to
 * numbered placeholders in the same order as its SQL. The insert and update methods wrap one
 * adapter call in a transaction: begin, run, mark successful, then end in finally, so a thrown
 * exception rolls the work back. The three read methods map cursor rows back to Alignment objects,
 * and the two LiveData variants re-run their query whenever a watched table changes. The
 * customized flag is stored as integer 1 or 0 and read back as true when nonzero.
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

import site.com.br.rpg.models.Alignment;

@SuppressWarnings("unchecked")
public class AlignmentDaoImpl implements AlignmentDao {
    /**
     * Shared by every adapter and query; it also supplies the transactions and the invalidation
     * tracker that the LiveData reads rely on.
     */
    private final RoomDatabase database;
    /**
     * Used by insertAll; under INSERT OR IGNORE, a row that breaks a table constraint is skipped
     * instead of failing the whole batch.
     */
    private final EntityInsertionAdapter<Alignment> insertIgnoreAdapter;
    /**
     * Used by insert; under INSERT OR ABORT, a constraint violation throws instead of being
     * skipped.
     */
    private final EntityInsertionAdapter<Alignment> insertAbortAdapter;
    private final EntityDeletionOrUpdateAdapter<Alignment> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<Alignment> updateAdapter;

    public AlignmentDaoImpl(RoomDatabase database) {
        this.database = database;

        this.insertIgnoreAdapter = new EntityInsertionAdapter<Alignment>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Alignment alignment) {
                // bindString is never given null; a null field is bound as SQL NULL instead.
                // Positions 1 to 4 follow the column order in createQuery.
                if (alignment.getUuid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, alignment.getUuid());
                }
                if (alignment.getLanguage() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, alignment.getLanguage());
                }
                if (alignment.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, alignment.getName());
                }
                if (alignment.getDescription() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, alignment.getDescription());
                }

                // The boolean is stored as an integer: customized true binds 1, false binds 0.
                supportSQLiteStatement.bindLong(5, alignment.getCustomized() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `alignments`(`alignment_uuid`,`alignment_language`,`alignment_name`,`alignment_description`,`alignment_customized`) VALUES (?,?,?,?,?)";
            }
        };

        // Binding is identical to the ignore adapter; only the conflict clause in the SQL differs.
        this.insertAbortAdapter = new EntityInsertionAdapter<Alignment>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Alignment alignment) {
                if (alignment.getUuid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, alignment.getUuid());
                }
                if (alignment.getLanguage() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, alignment.getLanguage());
                }
                if (alignment.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, alignment.getName());
                }
                if (alignment.getDescription() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, alignment.getDescription());
                }

                supportSQLiteStatement.bindLong(5, alignment.getCustomized() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `alignments`(`alignment_uuid`,`alignment_language`,`alignment_name`,`alignment_description`,`alignment_customized`) VALUES (?,?,?,?,?)";
            }
        };

        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Alignment>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Alignment alignment) {
                // Only the uuid is bound, filling the single placeholder in the WHERE clause.
                if (alignment.getUuid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, alignment.getUuid());
                }

            }

            @Override
            public String createQuery() {
                return "DELETE FROM `alignments` WHERE `alignment_uuid` = ?";
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Alignment>(database) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Alignment alignment) {
                // Positions 1 to 5 fill the SET clause and position 6 fills the WHERE key.
                if (alignment.getUuid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, alignment.getUuid());
                }
                if (alignment.getLanguage() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, alignment.getLanguage());
                }
                if (alignment.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, alignment.getName());
                }
                if (alignment.getDescription() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, alignment.getDescription());
                }
                supportSQLiteStatement.bindLong(5, alignment.getCustomized() ? 1 : 0);
                // The uuid is bound twice, so the row is located by the object's own uuid. An
                // object whose uuid matches no stored row updates nothing, and the count is 0.
                if (alignment.getUuid() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, alignment.getUuid());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `alignments` SET `alignment_uuid` = ?,`alignment_language` = ?,`alignment_name` = ?,`alignment_description` = ?,`alignment_customized` = ? WHERE `alignment_uuid` = ?";
            }
        };

    }
    /**
     * Insert a list of objets into database
     *
     * @param alignments a list of {@link Alignment} to insert into database
     */
    @Override
    public void insertAll(List<Alignment> alignments) {
        // setTransactionSuccessful is reached only if the insert does not throw; endTransaction in
        // finally then either commits or rolls back. The whole list therefore succeeds or fails
        // together, apart from rows skipped by OR IGNORE. An empty list inserts nothing and still
        // commits.
        this.database.beginTransaction();
        try {
            this.insertIgnoreAdapter.insert(alignments);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Insert a object into database
     *
     * @param alignment a {@link Alignment} to insert into database
     */
    @Override
    public long insert(Alignment alignment) {
        this.database.beginTransaction();
        long result;
        try {
            // insertAndReturnId returns the new row id. A conflict throws instead, the transaction
            // rolls back, and the exception propagates before the return is reached.
            result = this.insertAbortAdapter.insertAndReturnId(alignment);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return result;
    }

    /**
     * Update a new object from database
     *
     * @param alignment a {@link Alignment} to update from database
     * @return the number of objects updated
     */
    @Override
    public int update(Alignment alignment) {
        this.database.beginTransaction();
        int result = 0;
        try {
            // handle returns the number of rows affected: 1 when a row has this uuid, 0 when none
            // does.
            result += this.updateAdapter.handle((alignment));
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return result;
    }

    /**
     * Update a new list of objects from database
     *
     * @param alignments a list of {@link Alignment} to update from database
     * @return the number of objects updated
     */
    @Override
    public int updateAll(List<Alignment> alignments) {
        this.database.beginTransaction();
        int result = 0;
        try {
            // handleMultiple sums the affected counts across the list. For example, three
            // alignments where one uuid has no stored row return 2.
            result += this.updateAdapter.handleMultiple(alignments);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return result;
    }

    @Override
    public Alignment findAlignment(String uuid) {
        // The query is acquired from a pool with one argument slot, so it must be released in the
        // finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alignments WHERE alignment_uuid = ?", 1);
        if (uuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, uuid);
        }

        // Runs synchronously on the calling thread, unlike the LiveData variants.
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name because SELECT * fixes no order. A missing
            // column throws before any row is read.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("alignment_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("alignment_language");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("alignment_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("alignment_description");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("alignment_customized");

            // Stays null when no row matches. A null uuid also yields null, because `= NULL` never
            // matches in SQL.
            Alignment _result = null;
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Alignment();
                _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));

                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                _result.setCustomized(_tmp != 0);
            }
            return _result;
        } finally {
            // Both resources are freed on every path, including exceptions thrown by the column
            // lookups.
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public LiveData<Alignment> findAlignmentLiveData(String characterUUID) {

        // The join returns the alignment referenced by the character's character_alignment column.
        // The result is null if the character does not exist or references no stored alignment.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT a.* FROM alignments AS a "
                + "INNER JOIN characteres AS c ON c.character_alignment = a.alignment_uuid "
                + "WHERE c.character_uuid = ?", 1);
        if (characterUUID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, characterUUID);
        }

        // compute runs when the LiveData first needs a value and again after each invalidate();
        // its return value is posted to observers.
        return new ComputableLiveData<Alignment>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected Alignment compute() {
                // The observer is created on the first compute and kept in a field, so it is
                // registered only once. The tracker holds it weakly, so this field is what keeps
                // it alive.
                if (_observer == null) {
                    // Both tables are watched because a change to either can change the join
                    // result, for example reassigning a character to another alignment.
                    _observer = new InvalidationTracker.Observer("alignments", "characteres") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // This marks the value stale and schedules compute to run again.
                            invalidate();
                        }
                    };
                    AlignmentDaoImpl.this.database.getInvalidationTracker().addWeakObserver(_observer);
                }

                // The same statement is reused on every recompute, so only the cursor is closed
                // here.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("alignment_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("alignment_language");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("alignment_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("alignment_description");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("alignment_customized");

                    Alignment _result = null;
                    if (_cursor.moveToFirst()) {
                        _result = new Alignment();
                        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));

                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                        _result.setCustomized(_tmp != 0);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is released only when this object is garbage collected,
                // because compute may still need it after any single run.
                _statement.release();
            }
        }.getLiveData();
    }


    @Override
    public LiveData<List<Alignment>> findAlignmentsLiveData(String filter, String language) {
        // The filter is wrapped in % on both sides, so it matches anywhere in the name or
        // description. For example, filter "good" matches the name "Lawful Good", since SQLite
        // LIKE ignores ASCII case. A null filter or language makes the comparisons NULL, so no
        // rows match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alignments "
                + "WHERE alignment_language = ? AND ("
                + "alignment_name LIKE '%' || ? || '%' OR alignment_description LIKE '%' || ? || '%')", 3);
        if (language == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, language);
        }
        // The filter is bound twice, once for each LIKE placeholder at positions 2 and 3.
        if (filter == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, filter);
        }
        if (filter == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, filter);
        }

        return new ComputableLiveData<List<Alignment>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Alignment> compute() {
                if (_observer == null) {
                    // Only `alignments` is watched, because this query reads no other table.
                    _observer = new InvalidationTracker.Observer("alignments") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    AlignmentDaoImpl.this.database.getInvalidationTracker().addWeakObserver(_observer);
                }

                final Cursor _cursor = AlignmentDaoImpl.this.database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("alignment_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("alignment_language");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("alignment_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("alignment_description");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("alignment_customized");

                    // The list is presized to the cursor's row count.
                    final List<Alignment> _result
                            = new ArrayList<>(_cursor.getCount());

                    // moveToNext starts before the first row, so every row is visited. An empty
                    // result gives an empty list, not null.
                    while (_cursor.moveToNext()) {
                        final Alignment _item;
                        _item = new Alignment();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));

                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                        _item.setCustomized(_tmp != 0);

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
}
