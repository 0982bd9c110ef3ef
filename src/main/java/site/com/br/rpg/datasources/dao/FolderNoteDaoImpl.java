/*
 * Maps `FolderNote` objects to and from rows of the `folders_notes` table through Room, all over
 * one shared `RoomDatabase`. The constructor builds statement adapters once, and each write method
 * wraps one adapter call in its own transaction. Each read acquires a `RoomSQLiteQuery`, binds its
 * argument, runs it with `db.query` and copies the four columns into a new `FolderNote` by column
 * name. The two `LiveData` readers keep their statement for the life of the returned object and
 * rerun it whenever Room reports a change to `folders_notes`.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.FolderNote;

/**
 * Every method goes through the one `db` handle given to the constructor. The adapters compile
 * their SQL once per DAO instance and rebind values on each call, so the instance is meant to be
 * created once and reused.
 */
public class FolderNoteDaoImpl implements FolderNoteDao {
    private final android.arch.persistence.room.RoomDatabase db;
    private final android.arch.persistence.room.EntityInsertionAdapter insertIgnoreAdapter;
    /**
     * Used by `insert()`. With OR ABORT, a constraint conflict such as a duplicate key stops the
     * statement and comes back as an exception instead of skipping the row.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertAbortAdapter;
    /**
     * Matches rows by uuid alone, so the name and sequence fields of the object passed in play no
     * part in choosing what gets deleted.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter deleteAdapter;
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

    public FolderNoteDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        db = database;

        insertIgnoreAdapter = new android.arch.persistence.room.EntityInsertionAdapter<FolderNote>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, FolderNote value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getSequenceOrder());
                stmt.bindLong(4, value.getNoteSequenceOrder());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `folders_notes`(`folder_note_uuid`,`folder_note_name`,`folder_note_sequence_order`,`folder_note_note_sequence_order`) VALUES (?,?,?,?)";
            }
        };

        insertAbortAdapter = new android.arch.persistence.room.EntityInsertionAdapter<FolderNote>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, FolderNote value) {
                // Text columns are bound as SQL NULL when the getter returns null, because
                // `bindString` rejects a null value. The two int fields have no null case and
                // always go through `bindLong`.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Positions 1 to 4 must follow the column list in `createQuery()`. Reordering only
                // one side would write values into the wrong columns without any error.
                stmt.bindLong(3, value.getSequenceOrder());
                stmt.bindLong(4, value.getNoteSequenceOrder());
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `folders_notes`(`folder_note_uuid`,`folder_note_name`,`folder_note_sequence_order`,`folder_note_note_sequence_order`) VALUES (?,?,?,?)";
            }
        };

        deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<FolderNote>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, FolderNote value) {
                // With a null uuid the WHERE clause compares against NULL, which is never true in
                // SQL, so the delete removes nothing.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `folders_notes` WHERE `folder_note_uuid` = ?";
            }
        };

        updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<FolderNote>(database) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, FolderNote value) {
                // Positions 1 to 4 fill the SET list in the same order as the insert adapter's
                // columns.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getSequenceOrder());
                stmt.bindLong(4, value.getNoteSequenceOrder());

                // The uuid is bound again for the WHERE placeholder, so the row is found by the
                // uuid it already has and SET writes that same value back. A null uuid matches no
                // row, so nothing is updated.
                if (value.getUuid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUuid());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `folders_notes` SET `folder_note_uuid` = ?,`folder_note_name` = ?,`folder_note_sequence_order` = ?,`folder_note_note_sequence_order` = ? WHERE `folder_note_uuid` = ?";
            }
        };
    }

    @Override
    public long insert(FolderNote folderNote) {
        // setTransactionSuccessful() is reached only when the adapter call returns normally, while endTransaction() in the finally
        // block runs on every path, including exceptions.
        db.beginTransaction();
        try {
            // Returns the new row's id. If OR ABORT raises on a conflict, the exception skips
            // `setTransactionSuccessful()` and the transaction is rolled back.
            long _result = insertAbortAdapter.insertAndReturnId(folderNote);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(FolderNote folderNote) {
        db.beginTransaction();
        try {
            // The adapter's count of deleted rows is dropped, so a caller cannot tell whether any
            // row with that uuid existed.
            deleteAdapter.handle(folderNote);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(FolderNote folderNote) {
        db.beginTransaction();
        try {
            // Starts at zero and adds the rows the adapter changed. For example, an object whose
            // uuid is not in the table yields 0, and a single matching row yields 1.
            int _total = 0;
            _total += updateAdapter.handle(folderNote);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            // As in `insert()`, a failing update ends the transaction without marking it
            // successful, so its changes are rolled back.
            db.endTransaction();
        }
    }

    @Override
    public FolderNote findFolderNoteById(String key) {
        final String _sql = "SELECT * FROM folders_notes WHERE folder_note_uuid = ?";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
        // A null key is bound as NULL, and `= NULL` matches no row, so the method then returns
        // null, the same as for an unknown uuid.
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        final Cursor _cursor = db.query(_statement);
        try {
            // Columns are looked up by name rather than position, so the column order of `SELECT
            // *` does not matter. A missing column makes `getColumnIndexOrThrow` throw before any
            // row is read.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("folder_note_uuid");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("folder_note_name");
            final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_sequence_order");
            final int _cursorIndexOfNoteSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_note_sequence_order");
            final FolderNote _result;
            // `moveToFirst()` is false on an empty result, which gives null. Only the first row is
            // mapped even if several share the uuid.
            if (_cursor.moveToFirst()) {
                _result = new FolderNote();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpSequenceOrder;
                _tmpSequenceOrder = _cursor.getInt(_cursorIndexOfSequenceOrder);
                _result.setSequenceOrder(_tmpSequenceOrder);
                final int _tmpNoteSequenceOrder;
                _tmpNoteSequenceOrder = _cursor.getInt(_cursorIndexOfNoteSequenceOrder);
                _result.setNoteSequenceOrder(_tmpNoteSequenceOrder);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes to release(), and both happen even if
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FolderNote findFolderNote() {
        // Picks the row with the highest `folder_note_sequence_order`, or null when the table is
        // empty. For example, orders 1, 3 and 7 select the row holding 7. When rows tie on the top
        // value, the query does not fix which one is returned.
        final String _sql = "SELECT * FROM folders_notes ORDER BY folder_note_sequence_order DESC LIMIT 1";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("folder_note_uuid");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("folder_note_name");
            final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_sequence_order");
            final int _cursorIndexOfNoteSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_note_sequence_order");
            final FolderNote _result;
            if (_cursor.moveToFirst()) {
                _result = new FolderNote();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpSequenceOrder;
                _tmpSequenceOrder = _cursor.getInt(_cursorIndexOfSequenceOrder);
                _result.setSequenceOrder(_tmpSequenceOrder);
                final int _tmpNoteSequenceOrder;
                _tmpNoteSequenceOrder = _cursor.getInt(_cursorIndexOfNoteSequenceOrder);
                _result.setNoteSequenceOrder(_tmpNoteSequenceOrder);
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
    public LiveData<FolderNote> findFolderNoteLiveData(String key) {
        final String _sql = "SELECT * FROM folders_notes WHERE folder_note_uuid = ?";
        // The key is bound here only once, so the returned `LiveData` always tracks the uuid given
        // at this call.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        // The statement is built once, outside compute(), and not passed to release() after each query,
        // because every recomputation reruns the same statement.
        return new android.arch.lifecycle.ComputableLiveData() {
            // The invalidation tracker holds the observer only weakly, so this field keeps it
            // reachable as long as the `LiveData` wrapper lives. Without it, the observer could be
            // collected and updates would silently stop.
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected FolderNote compute() {
                // The observer is registered lazily on the first `compute()` and only once per
                // `LiveData`, since later calls find the field already set.
                if (_observer == null) {
                    // Recompute whenever the folders_notes table changes
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("folders_notes") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Invalidation fires for any change to `folders_notes`, including rows
                            // with other uuids. The value is then recomputed and emitted again
                            // even when this row did not change.
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each recomputation reruns the same bound statement and opens a fresh cursor,
                // which this block closes even if mapping throws.
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("folder_note_uuid");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("folder_note_name");
                    final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_sequence_order");
                    final int _cursorIndexOfNoteSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_note_sequence_order");
                    final FolderNote _result;
                    // When the row is deleted, the next recomputation finds no row and emits null.
                    if (_cursor.moveToFirst()) {
                        _result = new FolderNote();
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        _result.setUuid(_tmpUuid);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final int _tmpSequenceOrder;
                        _tmpSequenceOrder = _cursor.getInt(_cursorIndexOfSequenceOrder);
                        _result.setSequenceOrder(_tmpSequenceOrder);
                        final int _tmpNoteSequenceOrder;
                        _tmpNoteSequenceOrder = _cursor.getInt(_cursorIndexOfNoteSequenceOrder);
                        _result.setNoteSequenceOrder(_tmpNoteSequenceOrder);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Only here does the shared statement reach release(), once this LiveData object is
            // finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<FolderNote>> findFolderNotesLiveData() {
        // Rows come back in ascending `folder_note_sequence_order`. An empty table produces an
        // empty list, never null.
        final String _sql = "SELECT * FROM folders_notes ORDER BY folder_note_sequence_order";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        return new android.arch.lifecycle.ComputableLiveData() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected List<FolderNote> compute() {
                if (_observer == null) {
                    // Recompute whenever the folders_notes table changes
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("folders_notes") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Registered the same way as in `findFolderNoteLiveData`, so any write to the
                    // table causes the whole list to be queried and rebuilt.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("folder_note_uuid");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("folder_note_name");
                    final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_sequence_order");
                    final int _cursorIndexOfNoteSequenceOrder = _cursor.getColumnIndexOrThrow("folder_note_note_sequence_order");
                    // The list is pre-sized to the cursor's row count. `moveToNext()` starts
                    // before the first row, so the loop visits every row once, in query order.
                    final List<FolderNote> _result = new ArrayList<FolderNote>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FolderNote _item;
                        _item = new FolderNote();
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        _item.setUuid(_tmpUuid);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpSequenceOrder;
                        _tmpSequenceOrder = _cursor.getInt(_cursorIndexOfSequenceOrder);
                        _item.setSequenceOrder(_tmpSequenceOrder);
                        final int _tmpNoteSequenceOrder;
                        _tmpNoteSequenceOrder = _cursor.getInt(_cursorIndexOfNoteSequenceOrder);
                        _item.setNoteSequenceOrder(_tmpNoteSequenceOrder);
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
    public Integer countFolderNotes() {
        // The value returned is the highest `folder_note_sequence_order`, not a row count. For
        // example, rows with orders 2, 4 and 9 give 9, even though there are three rows.
        final String _sql = "SELECT folder_note_sequence_order FROM folders_notes ORDER BY folder_note_sequence_order DESC LIMIT 1";
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
        try {
            final Integer _result;
            // An empty table leaves `moveToFirst()` false and returns null, so callers must handle
            // null as well as numbers.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // The explicit NULL check keeps a NULL column value as null instead of letting
                // `getInt` turn it into a number. The `Integer` return type carries that
                // difference to the caller.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor is closed, on every path, because this
            // one-shot query has no further use for it.
            _statement.release();
        }
    }
}
