/*
 * Stores and reads Note rows in the notes table of a RoomDatabase, implementing NoteDao. The
 * constructor builds statement adapters that share one NoteTypeConverters instance, which turns a
 * note's type into the integer stored in note_type and turns it back when rows are read. Each
 * insert, update and delete runs in its own transaction on the database given to the constructor.
 * Reads bind their arguments to a pooled RoomSQLiteQuery and copy each cursor row into a new Note,
 * column by column. The folder and type lookups return LiveData that re-runs its query whenever
 * the InvalidationTracker reports a change to the notes table.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Note;
import site.com.br.rpg.models.NoteType;
import site.com.br.rpg.models.NoteTypeConverters;

/**
 * Implements NoteDao with hand-written SQL, so every column name used here must match the notes
 * table: the read paths call getColumnIndexOrThrow and fail on any missing column.
 */
public class NoteDao2 implements NoteDao {
    /**
     * Database that owns the connections and transactions; every adapter and query below is tied
     * to it.
     */
    private final RoomDatabase __db;
    /**
     * Insertion adapter with an OR IGNORE conflict clause, so a row whose constraints clash is
     * skipped rather than raising an error.
     */
    private final EntityInsertionAdapter __insertionAdapterOfNote;
    /**
     * Insertion adapter with an OR ABORT conflict clause, the one insert uses; a constraint
     * conflict raises an exception instead of being skipped.
     */
    private final EntityInsertionAdapter __insertionAdapterOfNote_1;
    /**
     * Deletion adapter that matches rows by note_uuid alone.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNote;
    /**
     * Update adapter that rewrites every column of the row found by note_uuid.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfNote;
    /**
     * Shared converter, used both when binding note_type for writes and queries and when
     * rebuilding the type from a row, so both directions go through the same mapping.
     */
    private final NoteTypeConverters typeConverters;

    public NoteDao2(RoomDatabase __db) {
        // Created once per DAO and captured by all four adapters and by every query method.
        this.typeConverters = new NoteTypeConverters();
        this.__db = __db;
        this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // Thirteen placeholders, bound by position in bind below; the order of this column
                // list fixes which index each field must use.
                return "INSERT OR IGNORE INTO `notes`(`note_uuid`,`note_user_id`,`note_text_content`,`note_second_text_content`,`note_title`,`note_value_content`,`note_imagem_path`,`note_rpg_path`,`note_date_time`,`note_type`,`note_sequence_order`,`note_dice_sequence_order`,`note_folder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                // Android's bindString does not accept null, so each nullable string field is
                // checked first and bound as SQL NULL instead.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                // The user id, value content and the two order fields are bound with bindLong
                // directly, so they are always stored as integers and never as NULL.
                stmt.bindLong(2, value.getUserId());
                if (value.getTextContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTextContent());
                }
                if (value.getSecondTextContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSecondTextContent());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                stmt.bindLong(6, value.getValueContent());
                if (value.getImagemPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImagemPath());
                }
                if (value.getRpgPath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRpgPath());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDateTime());
                }
                // The type is stored as the integer the converter returns; the read paths pass
                // that stored integer to fromNoteType to recover it.
                stmt.bindLong(10, typeConverters.toNoteType(value.getType()));
                stmt.bindLong(11, value.getSequenceOrder());
                stmt.bindLong(12, value.getDiceSequenceOrder());
                if (value.getFolder() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFolder());
                }
            }
        };
        this.__insertionAdapterOfNote_1 = new EntityInsertionAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // Same column list and bindings as the OR IGNORE adapter; only the conflict clause
                // differs.
                return "INSERT OR ABORT INTO `notes`(`note_uuid`,`note_user_id`,`note_text_content`,`note_second_text_content`,`note_title`,`note_value_content`,`note_imagem_path`,`note_rpg_path`,`note_date_time`,`note_type`,`note_sequence_order`,`note_dice_sequence_order`,`note_folder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                stmt.bindLong(2, value.getUserId());
                if (value.getTextContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTextContent());
                }
                if (value.getSecondTextContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSecondTextContent());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                stmt.bindLong(6, value.getValueContent());
                if (value.getImagemPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImagemPath());
                }
                if (value.getRpgPath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRpgPath());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDateTime());
                }
                stmt.bindLong(10, typeConverters.toNoteType(value.getType()));
                stmt.bindLong(11, value.getSequenceOrder());
                stmt.bindLong(12, value.getDiceSequenceOrder());
                if (value.getFolder() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFolder());
                }
            }
        };
        this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // Only the uuid is bound, so the note's other fields play no part in which row is
                // removed. A null uuid binds NULL, and since note_uuid = NULL is never true in
                // SQL, nothing is deleted.
                return "DELETE FROM `notes` WHERE `note_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
        this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
            @Override
            public String createQuery() {
                // Fourteen placeholders: positions 1 to 13 set every column, including note_uuid
                // itself, and position 14 is the uuid the WHERE clause uses to find the row.
                return "UPDATE OR ABORT `notes` SET `note_uuid` = ?,`note_user_id` = ?,`note_text_content` = ?,`note_second_text_content` = ?,`note_title` = ?,`note_value_content` = ?,`note_imagem_path` = ?,`note_rpg_path` = ?,`note_date_time` = ?,`note_type` = ?,`note_sequence_order` = ?,`note_dice_sequence_order` = ?,`note_folder` = ? WHERE `note_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Note value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                stmt.bindLong(2, value.getUserId());
                if (value.getTextContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTextContent());
                }
                if (value.getSecondTextContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSecondTextContent());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                stmt.bindLong(6, value.getValueContent());
                if (value.getImagemPath() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImagemPath());
                }
                if (value.getRpgPath() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRpgPath());
                }
                if (value.getDateTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDateTime());
                }
                stmt.bindLong(10, typeConverters.toNoteType(value.getType()));
                stmt.bindLong(11, value.getSequenceOrder());
                stmt.bindLong(12, value.getDiceSequenceOrder());
                if (value.getFolder() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFolder());
                }
                // The uuid is bound again at position 14 for the WHERE clause; because position 1
                // holds the same value, the key column is rewritten with itself.
                if (value.getUuid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUuid());
                }
            }
        };
    }

    @Override
    public long insert(final Note note) {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
        // finally rolls the work back.
        __db.beginTransaction();
        try {
            // The OR ABORT adapter is used here, and the returned value is the SQLite rowid of the
            // new row, not the note's uuid.
            long _result = __insertionAdapterOfNote_1.insertAndReturnId(note);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Note note) {
        __db.beginTransaction();
        try {
            // handle reports how many rows it removed, but that count is dropped here, so a caller
            // cannot tell whether a row with the note's uuid existed.
            __deletionAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(Note note) {
        // _total receives the number of rows whose note_uuid matched the note's uuid; for example,
        // it stays 0 when no stored note has that uuid.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfNote.handle(note);
            __db.setTransactionSuccessful();
            // Returning from inside try still runs the finally block, so the transaction is
            // committed after setTransactionSuccessful before the count reaches the caller.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Note findNote(String uuid) {
        final String _sql = "SELECT * FROM notes WHERE note_uuid = ?";
        // acquire borrows a statement from Room's shared pool with room for one argument; it must
        // be released in finally so the pool can reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid is bound as NULL; the comparison note_uuid = NULL never matches, so the
        // method then returns null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before any row is read;
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("note_uuid");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("note_user_id");
            final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("note_text_content");
            final int _cursorIndexOfSecondTextContent = _cursor.getColumnIndexOrThrow("note_second_text_content");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("note_title");
            final int _cursorIndexOfValueContent = _cursor.getColumnIndexOrThrow("note_value_content");
            final int _cursorIndexOfImagemPath = _cursor.getColumnIndexOrThrow("note_imagem_path");
            final int _cursorIndexOfRpgPath = _cursor.getColumnIndexOrThrow("note_rpg_path");
            final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("note_date_time");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("note_type");
            final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("note_sequence_order");
            final int _cursorIndexOfDiceSequenceOrder = _cursor.getColumnIndexOrThrow("note_dice_sequence_order");
            final int _cursorIndexOfFolder = _cursor.getColumnIndexOrThrow("note_folder");
            final Note _result;
            // Only the first matching row is read; when there is no row the result is null, so
            // callers must check for it.
            if(_cursor.moveToFirst()) {
                _result = new Note();
                _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _result.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                _result.setTextContent(_cursor.getString(_cursorIndexOfTextContent));
                _result.setSecondTextContent(_cursor.getString(_cursorIndexOfSecondTextContent));
                _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _result.setValueContent(_cursor.getInt(_cursorIndexOfValueContent));
                _result.setImagemPath(_cursor.getString(_cursorIndexOfImagemPath));
                _result.setRpgPath(_cursor.getString(_cursorIndexOfRpgPath));
                _result.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
                final int _tmp;
                // note_type is read back as an int and turned into the type by the same converter
                // used when writing.
                _tmp = _cursor.getInt(_cursorIndexOfType);
                _result.setType(typeConverters.fromNoteType(_tmp));
                _result.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
                _result.setDiceSequenceOrder(_cursor.getInt(_cursorIndexOfDiceSequenceOrder));
                _result.setFolder(_cursor.getString(_cursorIndexOfFolder));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, whether a row was
            // found, not found, or reading threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Note>> findNotesLiveData(final String folder) {
        // Returns the notes of one folder in ascending note_sequence_order; the argument is bound
        // once here and reused by every later recompute.
        final String _sql = "SELECT * FROM notes WHERE note_folder = ? ORDER BY note_sequence_order";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null folder binds NULL, which no row matches, so the LiveData then always holds an
        // empty list.
        if (folder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folder);
        }
        // ComputableLiveData runs compute off the main thread when the LiveData becomes active,
        // and again after each invalidate, posting each fresh list to observers.
        return new ComputableLiveData<List<Note>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Note> compute() {
                // The observer is created on the first compute and kept in this field. The tracker
                // holds it only weakly, so this field keeps it alive as long as the LiveData
                // lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("notes") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to the notes table, even in another folder, marks the
                            // list stale and triggers a full re-query.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound statement is executed on every recompute, which is why it is not
                // released here.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("note_uuid");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("note_user_id");
                    final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("note_text_content");
                    final int _cursorIndexOfSecondTextContent = _cursor.getColumnIndexOrThrow("note_second_text_content");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("note_title");
                    final int _cursorIndexOfValueContent = _cursor.getColumnIndexOrThrow("note_value_content");
                    final int _cursorIndexOfImagemPath = _cursor.getColumnIndexOrThrow("note_imagem_path");
                    final int _cursorIndexOfRpgPath = _cursor.getColumnIndexOrThrow("note_rpg_path");
                    final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("note_date_time");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("note_type");
                    final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("note_sequence_order");
                    final int _cursorIndexOfDiceSequenceOrder = _cursor.getColumnIndexOrThrow("note_dice_sequence_order");
                    final int _cursorIndexOfFolder = _cursor.getColumnIndexOrThrow("note_folder");
                    // The capacity is set to the row count, so the list does not grow while it is
                    // filled; an empty folder gives an empty list, not null.
                    final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once,
                    // including the first.
                    while(_cursor.moveToNext()) {
                        final Note _item;
                        _item = new Note();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                        _item.setTextContent(_cursor.getString(_cursorIndexOfTextContent));
                        _item.setSecondTextContent(_cursor.getString(_cursorIndexOfSecondTextContent));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setValueContent(_cursor.getInt(_cursorIndexOfValueContent));
                        _item.setImagemPath(_cursor.getString(_cursorIndexOfImagemPath));
                        _item.setRpgPath(_cursor.getString(_cursorIndexOfRpgPath));
                        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(typeConverters.fromNoteType(_tmp));
                        _item.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
                        _item.setDiceSequenceOrder(_cursor.getInt(_cursorIndexOfDiceSequenceOrder));
                        _item.setFolder(_cursor.getString(_cursorIndexOfFolder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each compute; the statement stays bound for
                    // later recomputes.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool only when this object is garbage collected,
                // because it must outlive every recompute.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<Note>> findNotesByTypeLiveData(final int limitBy, final NoteType type) {
        // Highest note_dice_sequence_order first, capped at limitBy rows. For example, with stored
        // orders 3, 7 and 5 and limitBy 2, the list holds the notes with 7 and then 5. SQLite
        // treats a negative LIMIT as having no upper bound.
        final String _sql = "SELECT * FROM notes WHERE note_type = ? ORDER BY note_dice_sequence_order DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The type goes through the same converter used when writing, so it compares equal to the
        // stored integer.
        _statement.bindLong(_argIndex, typeConverters.toNoteType(type));
        _argIndex = 2;
        _statement.bindLong(_argIndex, limitBy);
        return new ComputableLiveData<List<Note>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Note> compute() {
                // Same lazy, field-held observer as in findNotesLiveData: any write to notes
                // re-runs this type query.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("notes") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The statement holding the type and the limit is reused on each recompute; only
                // the cursor is opened afresh.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("note_uuid");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("note_user_id");
                    final int _cursorIndexOfTextContent = _cursor.getColumnIndexOrThrow("note_text_content");
                    final int _cursorIndexOfSecondTextContent = _cursor.getColumnIndexOrThrow("note_second_text_content");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("note_title");
                    final int _cursorIndexOfValueContent = _cursor.getColumnIndexOrThrow("note_value_content");
                    final int _cursorIndexOfImagemPath = _cursor.getColumnIndexOrThrow("note_imagem_path");
                    final int _cursorIndexOfRpgPath = _cursor.getColumnIndexOrThrow("note_rpg_path");
                    final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("note_date_time");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("note_type");
                    final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("note_sequence_order");
                    final int _cursorIndexOfDiceSequenceOrder = _cursor.getColumnIndexOrThrow("note_dice_sequence_order");
                    final int _cursorIndexOfFolder = _cursor.getColumnIndexOrThrow("note_folder");
                    // Holds at most limitBy notes (for a non-negative limit), already in
                    // descending dice order from the SQL, so no sorting happens here.
                    final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Note _item;
                        _item = new Note();
                        _item.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                        _item.setTextContent(_cursor.getString(_cursorIndexOfTextContent));
                        _item.setSecondTextContent(_cursor.getString(_cursorIndexOfSecondTextContent));
                        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                        _item.setValueContent(_cursor.getInt(_cursorIndexOfValueContent));
                        _item.setImagemPath(_cursor.getString(_cursorIndexOfImagemPath));
                        _item.setRpgPath(_cursor.getString(_cursorIndexOfRpgPath));
                        _item.setDateTime(_cursor.getString(_cursorIndexOfDateTime));
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(typeConverters.fromNoteType(_tmp));
                        _item.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
                        _item.setDiceSequenceOrder(_cursor.getInt(_cursorIndexOfDiceSequenceOrder));
                        _item.setFolder(_cursor.getString(_cursorIndexOfFolder));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Each compute closes its own cursor, even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when this object is garbage collected, so the two bound arguments
                // stay valid for every recompute.
                _statement.release();
            }
        }.getLiveData();
    }

    // Returns the highest dice sequence order stored for the type, or 0 when there is none.
    @Override
    public int countNotesByType(final NoteType type) {
        // Sorting in descending order with LIMIT 1 leaves the maximum as the only row; for
        // example, stored orders 2, 9 and 4 give 9.
        final String _sql = "SELECT note_dice_sequence_order FROM notes WHERE note_type = ? ORDER BY note_dice_sequence_order DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, typeConverters.toNoteType(type));
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // Only one column is selected, so index 0 is note_dice_sequence_order.
                _result = _cursor.getInt(0);
            } else {
                // Returning 0 when no note of this type exists cannot be told apart from a note
                // whose stored order is itself 0.
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released on every path, including when
            // the query throws while reading.
            _cursor.close();
            _statement.release();
        }
    }
}
