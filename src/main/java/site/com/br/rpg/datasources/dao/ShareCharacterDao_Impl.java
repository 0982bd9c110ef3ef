/*
 * Stores and reads ShareCharacter rows in one SQLite table through Room. The constructor builds
 * four statement adapters that copy an entity's getters into numbered placeholders, and insertAll,
 * insert, delete, update and updateAll each hand their argument to one of them inside a database
 * transaction. The finders bind their arguments into a RoomSQLiteQuery and walk the resulting
 * Cursor, building a new ShareCharacter per row through its setters. Three finders return LiveData
 * whose query runs again whenever the table is reported changed, while findShareCharacters runs
 * once on the calling thread and returns a plain list.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.ShareCharacter;

/**
 * Implements ShareCharacterDao against the share_characteres table. Four statement adapters are
 * built once in the constructor, and each finder runs its own SELECT. Every write runs its adapter
 * after database.beginTransaction(), calls database.setTransactionSuccessful() only if the adapter returns normally, and always ends
 * with database.endTransaction().
 */
@SuppressWarnings("unchecked")
public class ShareCharacterDao_Impl implements ShareCharacterDao {
    /**
     * Shared by every adapter and finder: transactions, queries and the invalidation tracker used
     * by the LiveData finders all come from this one instance.
     */
    private final android.arch.persistence.room.RoomDatabase database;

    /**
     * Uses INSERT OR IGNORE and is used only by insertAll, so a row that breaks a uniqueness or
     * other constraint is skipped without an exception and the remaining rows are still written.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertAdapter;

    /**
     * Uses INSERT OR ABORT and is used only by insert, so a constraint clash aborts the statement
     * and surfaces as an exception instead of being skipped.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter insertOrAbortAdapter;

    /**
     * Binds only the share_character_uuid value, so delete matches rows by that column alone,
     * whatever the other fields of the passed object hold.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Binds fourteen placeholders: thirteen column values followed by the share_character_uuid
     * used in the WHERE clause.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Only stores the database and builds the adapter objects; no SQL is run here, so constructing
     * the DAO touches no table data.
     */
    public ShareCharacterDao_Impl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<ShareCharacter>(database) {
            // The column list order fixes placeholder positions 1 to 13; bind() below must use the
            // same positions, so a column added or moved here has to be mirrored there and in the
            // other adapters.
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `share_characteres`(`share_character_uuid`,`share_character_character_uuid`,`share_character_character_name`,`share_character_character_race`,`share_character_character_class_level`,`share_character_character_photo`,`share_character_shared_id`,`share_character_shared_name`,`share_character_shared_photo`,`share_character_user_id`,`share_character_user_name`,`share_character_user_photo`,`share_character_request_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies each field to its placeholder: a null String becomes SQL NULL and any other
            // String is bound as text, so a ShareCharacter with a null photo and name "Ana" binds
            // NULL at 6 and "Ana" at 3.
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ShareCharacter value) {
                if (value.getShareCharacterUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShareCharacterUuid());
                }
                if (value.getCharacterUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCharacterUuid());
                }
                if (value.getCharacterName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCharacterName());
                }
                if (value.getCharacterRace() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCharacterRace());
                }
                if (value.getCharacterClassLevel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCharacterClassLevel());
                }
                if (value.getCharacterPhoto() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCharacterPhoto());
                }
                // Shared id has no null branch and is bound as a whole number with bindLong, so
                // this adapter always writes a number into position 7.
                stmt.bindLong(7, value.getSharedId());
                if (value.getSharedName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSharedName());
                }
                if (value.getSharedPhoto() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSharedPhoto());
                }
                // User id, like shared id and request status, is bound as a number with no null
                // branch; position 10 matches the tenth column in the INSERT list.
                stmt.bindLong(10, value.getUserId());
                if (value.getUserName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUserName());
                }
                if (value.getUserPhoto() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserPhoto());
                }
                // Request status is the last placeholder; the finders compare this column with 6,
                // so the value written here decides which LiveData finder lists the row.
                stmt.bindLong(13, value.getRequestStatus());
            }
        };
        this.insertOrAbortAdapter = new android.arch.persistence.room.EntityInsertionAdapter<ShareCharacter>(database) {
            // Same column list and placeholder order as the IGNORE adapter; only the conflict
            // clause differs, which is what makes insert fail loudly where insertAll would skip.
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `share_characteres`(`share_character_uuid`,`share_character_character_uuid`,`share_character_character_name`,`share_character_character_race`,`share_character_character_class_level`,`share_character_character_photo`,`share_character_shared_id`,`share_character_shared_name`,`share_character_shared_photo`,`share_character_user_id`,`share_character_user_name`,`share_character_user_photo`,`share_character_request_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the same thirteen positions in the same way as the IGNORE adapter, so both
            // insert paths store identical column values for the same object.
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ShareCharacter value) {
                if (value.getShareCharacterUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShareCharacterUuid());
                }
                if (value.getCharacterUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCharacterUuid());
                }
                if (value.getCharacterName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCharacterName());
                }
                if (value.getCharacterRace() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCharacterRace());
                }
                if (value.getCharacterClassLevel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCharacterClassLevel());
                }
                if (value.getCharacterPhoto() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCharacterPhoto());
                }
                stmt.bindLong(7, value.getSharedId());
                if (value.getSharedName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSharedName());
                }
                if (value.getSharedPhoto() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSharedPhoto());
                }
                stmt.bindLong(10, value.getUserId());
                if (value.getUserName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUserName());
                }
                if (value.getUserPhoto() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserPhoto());
                }
                stmt.bindLong(13, value.getRequestStatus());
            }
        };
        this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ShareCharacter>(database) {
            // The delete key is the only placeholder, so this statement never looks at any other
            // column.
            @Override
            public String createQuery() {
                return "DELETE FROM `share_characteres` WHERE `share_character_uuid` = ?";
            }

            // A null share_character_uuid binds NULL, and in SQL the test `= NULL` is never true,
            // so such an object deletes no row.
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ShareCharacter value) {
                if (value.getShareCharacterUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShareCharacterUuid());
                }
            }
        };
        this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<ShareCharacter>(database) {
            // The SET list starts with share_character_uuid itself, so the key column is rewritten
            // too, with the same value that the WHERE clause matches.
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `share_characteres` SET `share_character_uuid` = ?,`share_character_character_uuid` = ?,`share_character_character_name` = ?,`share_character_character_race` = ?,`share_character_character_class_level` = ?,`share_character_character_photo` = ?,`share_character_shared_id` = ?,`share_character_shared_name` = ?,`share_character_shared_photo` = ?,`share_character_user_id` = ?,`share_character_user_name` = ?,`share_character_user_photo` = ?,`share_character_request_status` = ? WHERE `share_character_uuid` = ?";
            }

            // Positions 1 to 13 follow the SET order and position 14 feeds the WHERE clause; the
            // first thirteen must stay in step with the SET list in createQuery.
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, ShareCharacter value) {
                if (value.getShareCharacterUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getShareCharacterUuid());
                }
                if (value.getCharacterUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCharacterUuid());
                }
                if (value.getCharacterName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCharacterName());
                }
                if (value.getCharacterRace() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCharacterRace());
                }
                if (value.getCharacterClassLevel() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCharacterClassLevel());
                }
                if (value.getCharacterPhoto() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCharacterPhoto());
                }
                stmt.bindLong(7, value.getSharedId());
                if (value.getSharedName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSharedName());
                }
                if (value.getSharedPhoto() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSharedPhoto());
                }
                stmt.bindLong(10, value.getUserId());
                if (value.getUserName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUserName());
                }
                if (value.getUserPhoto() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserPhoto());
                }
                stmt.bindLong(13, value.getRequestStatus());
                // Placeholder 14 repeats the value bound at 1; a null uuid here matches no row, so
                // update and updateAll count nothing for that object.
                if (value.getShareCharacterUuid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getShareCharacterUuid());
                }
            }
        };
    }

    /**
     * Each list element goes through the OR IGNORE statement inside one transaction, so rows that
     * clash are skipped while the others are kept; an empty list writes nothing and the empty
     * transaction still commits.
     */
    @Override
    public void insertAll(List<ShareCharacter> shareCharacters) {
        this.database.beginTransaction();
        // endTransaction() sits in finally so it runs even when the adapter throws. setTransactionSuccessful() is reached only when
        // the adapter call returns normally.
        try {
            // The raw Iterable cast hands the typed list to the untyped adapter field; the adapter
            // walks it in list order, binding and running one INSERT per element.
            this.insertAdapter.insert((Iterable) shareCharacters);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one row. A clash fails the call, and endTransaction() still runs.
     */
    @Override
    public long insert(ShareCharacter shareCharacter) {
        // The transaction wraps a single statement, so an abort from a clash leaves no partial row
        // behind and the exception reaches the caller.
        this.database.beginTransaction();
        try {
            // The adapter's result is held before setTransactionSuccessful() and endTransaction() run, and it is returned unchanged.
            long _result = this.insertOrAbortAdapter.insertAndReturnId((Object) shareCharacter);
            // Marked successful only after the insert returned a row id, so a thrown clash skips
            // this line and endTransaction() rolls back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the delete-by-uuid statement once in its own transaction; the count of deleted rows is
     * not returned, so deleting an object with no stored row ends quietly.
     */
    @Override
    public void delete(ShareCharacter shareCharacter) {
        this.database.beginTransaction();
        try {
            // handle() binds the uuid and runs the DELETE; the cast to Object matches the raw
            // adapter type.
            this.deleteAdapter.handle((Object) shareCharacter);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the number of rows the UPDATE changed: 1 when a row with that share_character_uuid
     * exists, 0 when none does, since the WHERE clause compares against that column.
     */
    @Override
    public int update(ShareCharacter shareCharacter) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            // _total starts at 0 and receives the adapter's count once, so the return value is
            // exactly the changed-row count of this single statement.
            _total += this.updateAdapter.handle(shareCharacter);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the sum of rows changed across the list; for three objects where only two have
     * stored rows, the total is 2 and the third adds 0.
     */
    @Override
    public int updateAll(List<ShareCharacter> shareCharacter) {
        int _total = 0;
        this.database.beginTransaction();
        try {
            // This is the same adapter as in update. The whole list goes in one call, inside a
            // single beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
            _total += this.updateAdapter.handleMultiple(shareCharacter);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Filters on both character uuid and user id; the arguments are bound once here, so every
     * later recomputation re-runs the query with these same values.
     */
    @Override
    public LiveData<List<ShareCharacter>> findShareCharactersByUserLiveData(final String character_uuid, final int user_id) {
        // The trailing 2 is the placeholder count for the SELECT text and must match the number of
        // bind calls below.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM share_characteres WHERE share_character_character_uuid = ? AND share_character_user_id = ?", 2);
        int _argIndex = 1;
        // A null character_uuid is bound as SQL NULL, and `= NULL` never holds, so the list for a
        // null uuid is always empty.
        if (character_uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character_uuid);
        }
        _argIndex = 2;
        // The int user id is widened to long for bindLong; placeholder 2 is the
        // share_character_user_id comparison.
        _statement.bindLong(_argIndex, user_id);
        // The returned LiveData gets its value from compute(), which runs when the data is first
        // needed and again after invalidate(); the statement captured here is reused by every run.
        return new android.arch.lifecycle.ComputableLiveData<List<ShareCharacter>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            // The statement is captured by compute(), which can run many times for this one object, so
            // it is released only here and not after each read.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            protected List<ShareCharacter> compute() {
                // The null check means the observer is built and passed to database.getInvalidationTracker().addWeakObserver(...)
                // only once per returned object, however many times compute() runs.
                if (_observer == null) {
                    // The observer watches only the share_characteres table, so changes to any
                    // other table do not trigger a recomputation of this list.
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("share_characteres") {
                        @Override
                        public void onInvalidated(Set<String> set) {
                            // Any change to the table triggers a full re-query; the whole list is
                            // rebuilt even when the changed row does not match the filter.
                            invalidate();
                        }
                    };
                    // The tracker holds the observer only weakly, so the _observer field is what
                    // keeps it reachable for as long as this LiveData object lives.
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The bound statement is reused, so each run sees the current table contents for
                // the same character uuid and user id.
                final Cursor _cursor = database.query(_statement);
                try {
                    // Indexes are looked up by name rather than assumed from SELECT * order, so a
                    // table column rename or removal throws here instead of mixing up fields.
                    final int _cursorIndexOfShareCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_uuid");
                    final int _cursorIndexOfCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_character_uuid");
                    final int _cursorIndexOfCharacterName = _cursor.getColumnIndexOrThrow("share_character_character_name");
                    final int _cursorIndexOfCharacterRace = _cursor.getColumnIndexOrThrow("share_character_character_race");
                    final int _cursorIndexOfCharacterClassLevel = _cursor.getColumnIndexOrThrow("share_character_character_class_level");
                    final int _cursorIndexOfCharacterPhoto = _cursor.getColumnIndexOrThrow("share_character_character_photo");
                    final int _cursorIndexOfSharedId = _cursor.getColumnIndexOrThrow("share_character_shared_id");
                    final int _cursorIndexOfSharedName = _cursor.getColumnIndexOrThrow("share_character_shared_name");
                    final int _cursorIndexOfSharedPhoto = _cursor.getColumnIndexOrThrow("share_character_shared_photo");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("share_character_user_id");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("share_character_user_name");
                    final int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("share_character_user_photo");
                    final int _cursorIndexOfRequestStatus = _cursor.getColumnIndexOrThrow("share_character_request_status");
                    // The list is sized to the row count up front; with no matching rows the loop
                    // is skipped and an empty list, not null, is emitted.
                    final List<ShareCharacter> _result = new ArrayList<ShareCharacter>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ShareCharacter _item;
                        // A fresh object per row means each emission holds new ShareCharacter
                        // instances and never changes objects handed out by an earlier run.
                        _item = new ShareCharacter();
                        final String _tmpShareCharacterUuid;
                        // getString returns null for a NULL column, so text fields stored as NULL
                        // come back as null on the item.
                        _tmpShareCharacterUuid = _cursor.getString(_cursorIndexOfShareCharacterUuid);
                        _item.setShareCharacterUuid(_tmpShareCharacterUuid);
                        final String _tmpCharacterUuid;
                        _tmpCharacterUuid = _cursor.getString(_cursorIndexOfCharacterUuid);
                        _item.setCharacterUuid(_tmpCharacterUuid);
                        final String _tmpCharacterName;
                        _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
                        _item.setCharacterName(_tmpCharacterName);
                        final String _tmpCharacterRace;
                        _tmpCharacterRace = _cursor.getString(_cursorIndexOfCharacterRace);
                        _item.setCharacterRace(_tmpCharacterRace);
                        final String _tmpCharacterClassLevel;
                        _tmpCharacterClassLevel = _cursor.getString(_cursorIndexOfCharacterClassLevel);
                        _item.setCharacterClassLevel(_tmpCharacterClassLevel);
                        final String _tmpCharacterPhoto;
                        _tmpCharacterPhoto = _cursor.getString(_cursorIndexOfCharacterPhoto);
                        _item.setCharacterPhoto(_tmpCharacterPhoto);
                        final int _tmpSharedId;
                        // Numeric columns are read with getInt and passed to int setters, so
                        // values must fit an int on the way back even though they were written
                        // with bindLong.
                        _tmpSharedId = _cursor.getInt(_cursorIndexOfSharedId);
                        _item.setSharedId(_tmpSharedId);
                        final String _tmpSharedName;
                        _tmpSharedName = _cursor.getString(_cursorIndexOfSharedName);
                        _item.setSharedName(_tmpSharedName);
                        final String _tmpSharedPhoto;
                        _tmpSharedPhoto = _cursor.getString(_cursorIndexOfSharedPhoto);
                        _item.setSharedPhoto(_tmpSharedPhoto);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _item.setUserName(_tmpUserName);
                        final String _tmpUserPhoto;
                        _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
                        _item.setUserPhoto(_tmpUserPhoto);
                        final int _tmpRequestStatus;
                        _tmpRequestStatus = _cursor.getInt(_cursorIndexOfRequestStatus);
                        _item.setRequestStatus(_tmpRequestStatus);
                        // Rows are appended in cursor order; the SELECT has no ORDER BY, so the
                        // list order is whatever order SQLite returns.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement stays open because
                    // compute() may run again for this object.
                    _cursor.close();
                }
            }
        }.getLiveData();
    }

    /**
     * Runs immediately on the calling thread with no observer, so the result is a one-time
     * snapshot and later table changes are not reflected.
     */
    @Override
    public List<ShareCharacter> findShareCharacters(String character_uuid) {
        // Filters on character uuid only, so it returns rows for every user id attached to that
        // character; the 1 is the placeholder count.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM share_characteres WHERE share_character_character_uuid = ?", 1);
        int _argIndex = 1;
        // As in the LiveData finder, a null character_uuid binds NULL and no row matches, giving
        // an empty list.
        if (character_uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character_uuid);
        }
        // The query runs before the try, so if it throws the finally block is not reached and
        // neither the cursor close nor the statement release below runs.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfShareCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_uuid");
            final int _cursorIndexOfCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_character_uuid");
            final int _cursorIndexOfCharacterName = _cursor.getColumnIndexOrThrow("share_character_character_name");
            final int _cursorIndexOfCharacterRace = _cursor.getColumnIndexOrThrow("share_character_character_race");
            final int _cursorIndexOfCharacterClassLevel = _cursor.getColumnIndexOrThrow("share_character_character_class_level");
            final int _cursorIndexOfCharacterPhoto = _cursor.getColumnIndexOrThrow("share_character_character_photo");
            final int _cursorIndexOfSharedId = _cursor.getColumnIndexOrThrow("share_character_shared_id");
            final int _cursorIndexOfSharedName = _cursor.getColumnIndexOrThrow("share_character_shared_name");
            final int _cursorIndexOfSharedPhoto = _cursor.getColumnIndexOrThrow("share_character_shared_photo");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("share_character_user_id");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("share_character_user_name");
            final int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("share_character_user_photo");
            final int _cursorIndexOfRequestStatus = _cursor.getColumnIndexOrThrow("share_character_request_status");
            // An empty result gives an empty list; each row is mapped to a new ShareCharacter
            // exactly as in the LiveData finders.
            final List<ShareCharacter> _result = new ArrayList<ShareCharacter>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShareCharacter _item;
                _item = new ShareCharacter();
                final String _tmpShareCharacterUuid;
                _tmpShareCharacterUuid = _cursor.getString(_cursorIndexOfShareCharacterUuid);
                _item.setShareCharacterUuid(_tmpShareCharacterUuid);
                final String _tmpCharacterUuid;
                _tmpCharacterUuid = _cursor.getString(_cursorIndexOfCharacterUuid);
                _item.setCharacterUuid(_tmpCharacterUuid);
                final String _tmpCharacterName;
                _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
                _item.setCharacterName(_tmpCharacterName);
                final String _tmpCharacterRace;
                _tmpCharacterRace = _cursor.getString(_cursorIndexOfCharacterRace);
                _item.setCharacterRace(_tmpCharacterRace);
                final String _tmpCharacterClassLevel;
                _tmpCharacterClassLevel = _cursor.getString(_cursorIndexOfCharacterClassLevel);
                _item.setCharacterClassLevel(_tmpCharacterClassLevel);
                final String _tmpCharacterPhoto;
                _tmpCharacterPhoto = _cursor.getString(_cursorIndexOfCharacterPhoto);
                _item.setCharacterPhoto(_tmpCharacterPhoto);
                final int _tmpSharedId;
                _tmpSharedId = _cursor.getInt(_cursorIndexOfSharedId);
                _item.setSharedId(_tmpSharedId);
                final String _tmpSharedName;
                _tmpSharedName = _cursor.getString(_cursorIndexOfSharedName);
                _item.setSharedName(_tmpSharedName);
                final String _tmpSharedPhoto;
                _tmpSharedPhoto = _cursor.getString(_cursorIndexOfSharedPhoto);
                _item.setSharedPhoto(_tmpSharedPhoto);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final String _tmpUserPhoto;
                _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
                _item.setUserPhoto(_tmpUserPhoto);
                final int _tmpRequestStatus;
                _tmpRequestStatus = _cursor.getInt(_cursorIndexOfRequestStatus);
                _item.setRequestStatus(_tmpRequestStatus);
                _result.add(_item);
            }
            // The list is returned after being fully built, so callers never see a half-filled
            // result.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, since the cursor was read
            // from that statement.
            _cursor.close();
            // Released here because this statement runs only once, unlike the LiveData finders
            // that hold theirs until finalize().
            _statement.release();
        }
    }

    /**
     * Lists rows tied to this user id through share_character_user_id only, leaving out every row
     * whose request status equals 6.
     */
    @Override
    public LiveData<List<ShareCharacter>> findShareCharactersLiveData(int user_id) {
        // The `!= 6` filter is fixed in the SQL text and is not bound, so changing it means
        // editing this string; the placeholder count is 1.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM share_characteres WHERE share_character_user_id = ? AND share_character_request_status != 6", 1);
        int _argIndex = 1;
        // The int user id is the only bound argument and is widened to long for bindLong.
        _statement.bindLong(_argIndex, user_id);
        return new android.arch.lifecycle.ComputableLiveData<List<ShareCharacter>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            // Releases the captured statement only when this object is finalized, as compute()
            // reuses it on every run.
            @Override
            protected void finalize() {
                _statement.release();
            }

            // Builds the observer and query the same way as findShareCharactersByUserLiveData,
            // differing only in the statement it reads.
            @Override
            protected List<ShareCharacter> compute() {
                // The null check registers the observer only on the first run, so later runs do
                // not add further observers to the tracker.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("share_characteres") {
                        @Override
                        public void onInvalidated(Set<String> set) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each run queries the same bound statement, so the list always reflects the
                // current table for this one user id.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfShareCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_uuid");
                    final int _cursorIndexOfCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_character_uuid");
                    final int _cursorIndexOfCharacterName = _cursor.getColumnIndexOrThrow("share_character_character_name");
                    final int _cursorIndexOfCharacterRace = _cursor.getColumnIndexOrThrow("share_character_character_race");
                    final int _cursorIndexOfCharacterClassLevel = _cursor.getColumnIndexOrThrow("share_character_character_class_level");
                    final int _cursorIndexOfCharacterPhoto = _cursor.getColumnIndexOrThrow("share_character_character_photo");
                    final int _cursorIndexOfSharedId = _cursor.getColumnIndexOrThrow("share_character_shared_id");
                    final int _cursorIndexOfSharedName = _cursor.getColumnIndexOrThrow("share_character_shared_name");
                    final int _cursorIndexOfSharedPhoto = _cursor.getColumnIndexOrThrow("share_character_shared_photo");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("share_character_user_id");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("share_character_user_name");
                    final int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("share_character_user_photo");
                    final int _cursorIndexOfRequestStatus = _cursor.getColumnIndexOrThrow("share_character_request_status");
                    // With no matching rows the loop is skipped and an empty list is emitted.
                    final List<ShareCharacter> _result = new ArrayList<ShareCharacter>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ShareCharacter _item;
                        _item = new ShareCharacter();
                        final String _tmpShareCharacterUuid;
                        _tmpShareCharacterUuid = _cursor.getString(_cursorIndexOfShareCharacterUuid);
                        _item.setShareCharacterUuid(_tmpShareCharacterUuid);
                        final String _tmpCharacterUuid;
                        _tmpCharacterUuid = _cursor.getString(_cursorIndexOfCharacterUuid);
                        _item.setCharacterUuid(_tmpCharacterUuid);
                        final String _tmpCharacterName;
                        _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
                        _item.setCharacterName(_tmpCharacterName);
                        final String _tmpCharacterRace;
                        _tmpCharacterRace = _cursor.getString(_cursorIndexOfCharacterRace);
                        _item.setCharacterRace(_tmpCharacterRace);
                        final String _tmpCharacterClassLevel;
                        _tmpCharacterClassLevel = _cursor.getString(_cursorIndexOfCharacterClassLevel);
                        _item.setCharacterClassLevel(_tmpCharacterClassLevel);
                        final String _tmpCharacterPhoto;
                        _tmpCharacterPhoto = _cursor.getString(_cursorIndexOfCharacterPhoto);
                        _item.setCharacterPhoto(_tmpCharacterPhoto);
                        final int _tmpSharedId;
                        _tmpSharedId = _cursor.getInt(_cursorIndexOfSharedId);
                        _item.setSharedId(_tmpSharedId);
                        final String _tmpSharedName;
                        _tmpSharedName = _cursor.getString(_cursorIndexOfSharedName);
                        _item.setSharedName(_tmpSharedName);
                        final String _tmpSharedPhoto;
                        _tmpSharedPhoto = _cursor.getString(_cursorIndexOfSharedPhoto);
                        _item.setSharedPhoto(_tmpSharedPhoto);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _item.setUserName(_tmpUserName);
                        final String _tmpUserPhoto;
                        _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
                        _item.setUserPhoto(_tmpUserPhoto);
                        final int _tmpRequestStatus;
                        _tmpRequestStatus = _cursor.getInt(_cursorIndexOfRequestStatus);
                        _item.setRequestStatus(_tmpRequestStatus);
                        _result.add(_item);
                    }
                    // A new list with new items is returned on every run, so earlier emissions
                    // keep their own objects.
                    return _result;
                } finally {
                    // The cursor is closed after each run while the statement stays bound for the
                    // next run.
                    _cursor.close();
                }
            }
        }.getLiveData();
    }

    /**
     * Lists rows with request status 6 where the given id appears as either user id or shared id,
     * which is the complement of the status filter in findShareCharactersLiveData but over both id
     * columns.
     */
    @Override
    public LiveData<List<ShareCharacter>> findShareCharactersByStatusLiveData(int user_id) {
        // The parentheses make the status test apply to both sides of the OR: for user_id 5, a row
        // with user id 7, shared id 5 and status 6 matches, while a row with user id 5 and status
        // 3 does not.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM share_characteres WHERE (share_character_user_id = ? OR share_character_shared_id = ?) AND share_character_request_status = 6", 2);
        int _argIndex = 1;
        // The same user_id is bound twice because the SQL has two placeholders, one for each
        // column in the OR.
        _statement.bindLong(_argIndex, user_id);
        _argIndex = 2;
        // Placeholder 2 feeds the share_character_shared_id comparison; dropping this bind would
        // leave it NULL, and `= NULL` never holds, so shared-side rows would no longer match.
        _statement.bindLong(_argIndex, user_id);
        return new android.arch.lifecycle.ComputableLiveData<List<ShareCharacter>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            // Same release rule as the other LiveData finders: the statement is kept for repeated
            // compute() runs and released only on finalization.
            @Override
            protected void finalize() {
                _statement.release();
            }

            // Identical observer and mapping steps to the other LiveData finders; only the
            // statement differs, so a column change must be made in all four finder mappings.
            @Override
            protected List<ShareCharacter> compute() {
                // Registered once per returned object; a new call to this finder creates a new
                // LiveData with its own observer and statement.
                if (_observer == null) {
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("share_characteres") {
                        @Override
                        public void onInvalidated(Set<String> set) {
                            invalidate();
                        }
                    };
                    // Added weakly, so once this LiveData object is no longer referenced the
                    // tracker stops delivering table changes to it.
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Re-executing the same statement after each invalidation yields the current set
                // of status-6 rows for either id column.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfShareCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_uuid");
                    final int _cursorIndexOfCharacterUuid = _cursor.getColumnIndexOrThrow("share_character_character_uuid");
                    final int _cursorIndexOfCharacterName = _cursor.getColumnIndexOrThrow("share_character_character_name");
                    final int _cursorIndexOfCharacterRace = _cursor.getColumnIndexOrThrow("share_character_character_race");
                    final int _cursorIndexOfCharacterClassLevel = _cursor.getColumnIndexOrThrow("share_character_character_class_level");
                    final int _cursorIndexOfCharacterPhoto = _cursor.getColumnIndexOrThrow("share_character_character_photo");
                    final int _cursorIndexOfSharedId = _cursor.getColumnIndexOrThrow("share_character_shared_id");
                    final int _cursorIndexOfSharedName = _cursor.getColumnIndexOrThrow("share_character_shared_name");
                    final int _cursorIndexOfSharedPhoto = _cursor.getColumnIndexOrThrow("share_character_shared_photo");
                    final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("share_character_user_id");
                    final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("share_character_user_name");
                    final int _cursorIndexOfUserPhoto = _cursor.getColumnIndexOrThrow("share_character_user_photo");
                    final int _cursorIndexOfRequestStatus = _cursor.getColumnIndexOrThrow("share_character_request_status");
                    // The list is sized to the cursor row count and stays empty when no row
                    // matches.
                    final List<ShareCharacter> _result = new ArrayList<ShareCharacter>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ShareCharacter _item;
                        _item = new ShareCharacter();
                        final String _tmpShareCharacterUuid;
                        _tmpShareCharacterUuid = _cursor.getString(_cursorIndexOfShareCharacterUuid);
                        _item.setShareCharacterUuid(_tmpShareCharacterUuid);
                        final String _tmpCharacterUuid;
                        _tmpCharacterUuid = _cursor.getString(_cursorIndexOfCharacterUuid);
                        _item.setCharacterUuid(_tmpCharacterUuid);
                        final String _tmpCharacterName;
                        _tmpCharacterName = _cursor.getString(_cursorIndexOfCharacterName);
                        _item.setCharacterName(_tmpCharacterName);
                        final String _tmpCharacterRace;
                        _tmpCharacterRace = _cursor.getString(_cursorIndexOfCharacterRace);
                        _item.setCharacterRace(_tmpCharacterRace);
                        final String _tmpCharacterClassLevel;
                        _tmpCharacterClassLevel = _cursor.getString(_cursorIndexOfCharacterClassLevel);
                        _item.setCharacterClassLevel(_tmpCharacterClassLevel);
                        final String _tmpCharacterPhoto;
                        _tmpCharacterPhoto = _cursor.getString(_cursorIndexOfCharacterPhoto);
                        _item.setCharacterPhoto(_tmpCharacterPhoto);
                        final int _tmpSharedId;
                        _tmpSharedId = _cursor.getInt(_cursorIndexOfSharedId);
                        _item.setSharedId(_tmpSharedId);
                        final String _tmpSharedName;
                        _tmpSharedName = _cursor.getString(_cursorIndexOfSharedName);
                        _item.setSharedName(_tmpSharedName);
                        final String _tmpSharedPhoto;
                        _tmpSharedPhoto = _cursor.getString(_cursorIndexOfSharedPhoto);
                        _item.setSharedPhoto(_tmpSharedPhoto);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpUserName;
                        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                        _item.setUserName(_tmpUserName);
                        final String _tmpUserPhoto;
                        _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
                        _item.setUserPhoto(_tmpUserPhoto);
                        final int _tmpRequestStatus;
                        _tmpRequestStatus = _cursor.getInt(_cursorIndexOfRequestStatus);
                        _item.setRequestStatus(_tmpRequestStatus);
                        _result.add(_item);
                    }
                    // Each recomputation returns a freshly built list, which the LiveData then
                    // emits to its observers.
                    return _result;
                } finally {
                    // Closing the cursor here on every run keeps only the bound statement open
                    // between recomputations.
                    _cursor.close();
                }
            }
        }.getLiveData();
    }
}
