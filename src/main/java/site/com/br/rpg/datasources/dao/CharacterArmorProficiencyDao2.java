/*
 * Stores and reads the links between characters and armor proficiencies in a Room database,
 * turning rows of characteres_armors_proficiencies into CharacterArmorProficiency objects. Joined
 * reads with armors_proficiencies give CharacterArmorProficiencyVO pairs. The constructor builds
 * four statement adapters once, and the write methods reuse them, wrapping each call in a
 * transaction on the shared database handle. Reads take a pooled RoomSQLiteQuery, bind the id,
 * copy cursor columns into new model objects and release the query. The LiveData reads instead
 * keep their bound query for their whole life and rerun it whenever the tables they watch change.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.ArmorProficiency;
import site.com.br.rpg.models.CharacterArmorProficiency;
import site.com.br.rpg.models.virtualobjects.CharacterArmorProficiencyVO;

public class CharacterArmorProficiencyDao2 implements CharacterArmorProficiencyDao{
    /**
     * The four adapters are built once per instance and tied to __db; each pairs the SQL from
     * createQuery() with a bind() that fills the statement's placeholders from one
     * CharacterArmorProficiency.
     */
    public CharacterArmorProficiencyDao2(android.arch.persistence.room.RoomDatabase __db) {
        this.__db = __db;
        // Used only by insertAll. With OR IGNORE, SQLite skips a row that would break a table
        // constraint instead of failing, so a batch carrying an already stored row still inserts
        // the others.
        insertIgnoreAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CharacterArmorProficiency>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `characteres_armors_proficiencies`(`character_armor_proficiency_uuid`,`character_armor_proficiency_character`,`character_armor_proficiency_armor_proficiency`,`character_armor_proficiency_information`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterArmorProficiency value) {
                // Each getter is checked because bindString is not given null; a null field is
                // written as SQL NULL. Placeholders 1 to 4 follow the column order in the INSERT
                // column list, so changing that list means changing these indexes too.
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
                if (value.getArmorProficiency() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArmorProficiency());
                }
                if (value.getInformation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInformation());
                }
            }
        };
        // Used only by insert. OR ABORT makes a constraint conflict fail the statement with an
        // exception, which leaves the surrounding transaction unmarked so it rolls back.
        insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<CharacterArmorProficiency>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `characteres_armors_proficiencies`(`character_armor_proficiency_uuid`,`character_armor_proficiency_character`,`character_armor_proficiency_armor_proficiency`,`character_armor_proficiency_information`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterArmorProficiency value) {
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
                if (value.getArmorProficiency() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArmorProficiency());
                }
                if (value.getInformation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInformation());
                }
            }
        };
        // Only the uuid is bound, so deletion matches on that column alone; the other fields of
        // the object passed in play no part.
        deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterArmorProficiency>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `characteres_armors_proficiencies` WHERE `character_armor_proficiency_uuid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterArmorProficiency value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
            }
        };
        // Four SET values come first and the WHERE key is bound last. Because placeholders 1 and 5
        // both take getUuid(), an update rewrites the row carrying the object's own uuid and
        // cannot move it to a new uuid.
        updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterArmorProficiency>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `characteres_armors_proficiencies` SET `character_armor_proficiency_uuid` = ?,`character_armor_proficiency_character` = ?,`character_armor_proficiency_armor_proficiency` = ?,`character_armor_proficiency_information` = ? WHERE `character_armor_proficiency_uuid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CharacterArmorProficiency value) {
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
                if (value.getArmorProficiency() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArmorProficiency());
                }
                if (value.getInformation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInformation());
                }
                // Fifth argument is the WHERE key.
                if (value.getUuid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUuid());
                }
            }
        };
    }

    /**
     * Shared database handle: the adapters, the queries and the transaction calls all go through
     * it.
     */
    private final android.arch.persistence.room.RoomDatabase __db;

    /**
     * Batch insert that skips conflicting rows (OR IGNORE).
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<CharacterArmorProficiency> insertIgnoreAdapter;

    /**
     * Single insert that aborts on conflict (OR ABORT) and reports the new row id.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<CharacterArmorProficiency> insertAdapter;

    /**
     * Deletes by uuid; handle() reports how many rows matched.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterArmorProficiency> deleteAdapter;

    /**
     * Rewrites all four columns of the row whose uuid matches.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<CharacterArmorProficiency> updateAdapter;

    /**
     * Inserts every element of the list in one transaction, so the batch is committed together.
     * Rows skipped by OR IGNORE raise no error and are not reported.
     */
    @Override
    public void insertAll(List<CharacterArmorProficiency> armorsProficiencies) {
        // setTransactionSuccessful is reached only when insert returns normally; endTransaction in
        // finally then commits, or rolls back if an exception skipped that call.
        __db.beginTransaction();
        try {
            insertIgnoreAdapter.insert(armorsProficiencies);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the id that insertAndReturnId gives for the new row. On a constraint conflict the
     * exception leaves before setTransactionSuccessful, so endTransaction rolls the insert back
     * and no value is returned.
     */
    @Override
    public long insert(CharacterArmorProficiency armorProficiency) {
        __db.beginTransaction();
        try {
            long ret = insertAdapter.insertAndReturnId(armorProficiency);
            __db.setTransactionSuccessful();
            return ret;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the row whose uuid matches the argument. The count from handle() is dropped, so
     * callers cannot tell whether any row was removed.
     */
    @Override
    public void delete(CharacterArmorProficiency armorProficiency) {
        __db.beginTransaction();
        try {
            deleteAdapter.handle(armorProficiency);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed: 1 when a row with this uuid exists, 0 when none does,
     * since the WHERE clause matches only on the uuid.
     */
    @Override
    public int update(CharacterArmorProficiency armorProficiency) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // _total starts at 0 and takes one count here, so the value returned is just
            // handle()'s result.
            _total += updateAdapter.handle(armorProficiency);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs the update once per list element in a single transaction and returns the sum of changed
     * rows. For example, three objects where only two uuids exist in the table give 2.
     */
    @Override
    public int updateAll(List<CharacterArmorProficiency> armorsProficiencies) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += updateAdapter.handleMultiple(armorsProficiencies);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the row with this uuid, or null when none matches. A null id is bound as SQL NULL,
     * and "= NULL" never matches in SQL, so a null id also returns null.
     */
    @Override
    public CharacterArmorProficiency findCharacterArmorProficiency(String id) {
        // acquire takes a query object from Room's pool, sized for one argument; it goes back to
        // the pool through release() in the finally block.
        final android.arch.persistence.room.RoomSQLiteQuery _sql = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM characteres_armors_proficiencies WHERE character_armor_proficiency_uuid = ?", 1);
        if (id == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, id);
        }
        // The query runs synchronously on the calling thread.
        final Cursor _cursor = __db.query(_sql);
        try {
            // Column indexes are looked up by name, so they do not depend on the column order that
            // SELECT * gives. A missing column throws instead of reading the wrong field.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_armor_proficiency_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_armor_proficiency_character");
            final int _cursorIndexOfArmorProficiency = _cursor.getColumnIndexOrThrow("character_armor_proficiency_armor_proficiency");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_armor_proficiency_information");
            final CharacterArmorProficiency _result;
            // Only the first row is read; if more than one row shared a uuid, the rest would be
            // ignored.
            if(_cursor.moveToFirst()) {
                _result = new CharacterArmorProficiency();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final String _tmpCharacter;
                _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                _result.setCharacter(_tmpCharacter);
                final String _tmpArmorProficiency;
                _tmpArmorProficiency = _cursor.getString(_cursorIndexOfArmorProficiency);
                _result.setArmorProficiency(_tmpArmorProficiency);
                final String _tmpInformation;
                _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                _result.setInformation(_tmpInformation);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both run even when
            // mapping throws.
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Gives a LiveData that holds the row with this uuid, or null, and refreshes it after changes
     * to characteres_armors_proficiencies. The id is bound once here, so each rerun queries the
     * same uuid.
     */
    @Override
    public LiveData<CharacterArmorProficiency> findCharacterArmorProficiencyLiveData(String id) {
        final android.arch.persistence.room.RoomSQLiteQuery _sql = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM characteres_armors_proficiencies WHERE character_armor_proficiency_uuid = ?", 1);
        if (id == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, id);
        }
        // ComputableLiveData calls compute() when the LiveData becomes active and again after each
        // invalidate(), and publishes the returned value to observers.
        return new android.arch.lifecycle.ComputableLiveData<CharacterArmorProficiency>() {
            // Strong reference to the observer. The tracker holds it only weakly, so this field
            // keeps it alive for as long as this ComputableLiveData exists.
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected CharacterArmorProficiency compute() {
                // Registered once; re-runs the query when the table changes.
                if(observer == null) {
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_armors_proficiencies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate() schedules another compute(), which reruns the query and
                            // posts the new result.
                            invalidate();
                        }
                    };
                    // The weak registration means the tracker does not keep this LiveData alive
                    // once nothing else refers to it.
                    __db.getInvalidationTracker().addWeakObserver(observer);
                }
                // Reuses the same bound _sql on every run, which is why only the cursor is closed
                // in the finally block below.
                final Cursor _cursor = __db.query(_sql);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_armor_proficiency_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_armor_proficiency_character");
                    final int _cursorIndexOfArmorProficiency = _cursor.getColumnIndexOrThrow("character_armor_proficiency_armor_proficiency");
                    final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_armor_proficiency_information");
                    final CharacterArmorProficiency _result;
                    // Same mapping as findCharacterArmorProficiency: a new object from the first
                    // row, or null when no row matches.
                    if(_cursor.moveToFirst()) {
                        _result = new CharacterArmorProficiency();
                        final String _tmpUuid;
                        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        _result.setUuid(_tmpUuid);
                        final String _tmpCharacter;
                        _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                        _result.setCharacter(_tmpCharacter);
                        final String _tmpArmorProficiency;
                        _tmpArmorProficiency = _cursor.getString(_cursorIndexOfArmorProficiency);
                        _result.setArmorProficiency(_tmpArmorProficiency);
                        final String _tmpInformation;
                        _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                        _result.setInformation(_tmpInformation);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query is reused by every run of compute(), so it cannot be released in compute()'s
            // finally block. It is handled here instead, when this object is finalized.
            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Gives a LiveData list of link/proficiency pairs for one character, rebuilt whenever either
     * joined table changes. The list is empty when the character has no matching rows.
     */
    @Override
    public LiveData<List<CharacterArmorProficiencyVO>> findCharacterArmorProficiencyVOsLiveData(String characterId) {
        // INNER JOIN drops any link whose character_armor_proficiency_armor_proficiency value has
        // no matching armor_proficiency_uuid. The two tables use different column prefixes, so
        // "cap.*, ap.*" yields no duplicate column names for the lookups below.
        final android.arch.persistence.room.RoomSQLiteQuery _sql = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT cap.*, ap.* FROM characteres_armors_proficiencies AS cap INNER JOIN armors_proficiencies AS ap ON ap.armor_proficiency_uuid = cap.character_armor_proficiency_armor_proficiency WHERE cap.character_armor_proficiency_character = ?", 1);
        if (characterId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, characterId);
        }
        return new android.arch.lifecycle.ComputableLiveData<List<CharacterArmorProficiencyVO>>() {
            private android.arch.persistence.room.InvalidationTracker.Observer observer;

            @Override
            protected List<CharacterArmorProficiencyVO> compute() {
                if(observer == null) {
                    // Both table names are watched, because a change to either one can change what
                    // the join returns.
                    observer = new android.arch.persistence.room.InvalidationTracker.Observer("characteres_armors_proficiencies", "armors_proficiencies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(observer);
                }
                final Cursor _cursor = __db.query(_sql);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_armor_proficiency_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_armor_proficiency_character");
                    final int _cursorIndexOfArmorProficiency = _cursor.getColumnIndexOrThrow("character_armor_proficiency_armor_proficiency");
                    final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_armor_proficiency_information");
                    final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("armor_proficiency_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("armor_proficiency_language");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("armor_proficiency_customized");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("armor_proficiency_name");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("armor_proficiency_ready");
                    // getCount() only sets the starting capacity; each row read adds exactly one
                    // element.
                    final List<CharacterArmorProficiencyVO> _result = new ArrayList<CharacterArmorProficiencyVO>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CharacterArmorProficiency _item;
                        // A side becomes null only when every one of its columns is NULL. A row
                        // with some NULL fields still gives an object whose missing strings are
                        // null.
                        if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfArmorProficiency) && _cursor.isNull(_cursorIndexOfInformation))) {
                            _item = new CharacterArmorProficiency();
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            _item.setUuid(_tmpUuid);
                            final String _tmpCharacter;
                            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                            _item.setCharacter(_tmpCharacter);
                            final String _tmpArmorProficiency;
                            _tmpArmorProficiency = _cursor.getString(_cursorIndexOfArmorProficiency);
                            _item.setArmorProficiency(_tmpArmorProficiency);
                            final String _tmpInformation;
                            _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                            _item.setInformation(_tmpInformation);
                        }  else  {
                            _item = null;
                        }
                        final ArmorProficiency _item_1;
                        // Under this INNER JOIN, armor_proficiency_uuid equals a non-null join
                        // key, so this side is not expected to be all NULL here. The check matters
                        // in the LEFT JOIN variant.
                        if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady))) {
                            _item_1 = new ArmorProficiency();
                            final String _tmpUuid_1;
                            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                            _item_1.setUuid(_tmpUuid_1);
                            final String _tmpLanguage;
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                            _item_1.setLanguage(_tmpLanguage);
                            final boolean _tmp;
                            // Booleans are stored as integers, and any non-zero value reads as
                            // true. A NULL column reads as 0 through getInt, so it maps to false.
                            _tmp = _cursor.getInt(_cursorIndexOfCustomized) != 0;
                            _item_1.setCustomized(_tmp);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item_1.setName(_tmpName);
                            final boolean _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfReady) != 0;
                            _item_1.setReady(_tmp_1);
                        }  else  {
                            _item_1 = null;
                        }
                        // Each pair may hold a null half under the all-NULL rule above, so users
                        // of CharacterArmorProficiencyVO should allow for null parts.
                        final CharacterArmorProficiencyVO _item_2 = new CharacterArmorProficiencyVO(_item,_item_1);
                        _result.add(_item_2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same reason as the single-row variant: _sql is shared by every re-run of compute().
            @Override
            protected void finalize() {
                _sql.release();
            }
        }.getLiveData();
    }

    /**
     * Synchronous twin of findCharacterArmorProficiencyVOsLiveData: same INNER JOIN and mapping,
     * run once on the calling thread, with the query released afterwards.
     */
    @Override
    public List<CharacterArmorProficiencyVO> findCharacterArmorProficiencyVOs(String characterId) {
        final android.arch.persistence.room.RoomSQLiteQuery _sql = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT cap.*, ap.* FROM characteres_armors_proficiencies AS cap INNER JOIN armors_proficiencies AS ap ON ap.armor_proficiency_uuid = cap.character_armor_proficiency_armor_proficiency WHERE cap.character_armor_proficiency_character = ?", 1);
        if (characterId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, characterId);
        }
        final Cursor _cursor = __db.query(_sql);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_armor_proficiency_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_armor_proficiency_character");
            final int _cursorIndexOfArmorProficiency = _cursor.getColumnIndexOrThrow("character_armor_proficiency_armor_proficiency");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_armor_proficiency_information");
            final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("armor_proficiency_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("armor_proficiency_language");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("armor_proficiency_customized");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("armor_proficiency_name");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("armor_proficiency_ready");
            // For example, three links for the character, one of which points at an id missing
            // from armors_proficiencies, give a list of two pairs.
            final List<CharacterArmorProficiencyVO> _result = new ArrayList<CharacterArmorProficiencyVO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CharacterArmorProficiency _item;
                if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfArmorProficiency) && _cursor.isNull(_cursorIndexOfInformation))) {
                    _item = new CharacterArmorProficiency();
                    final String _tmpUuid;
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    _item.setUuid(_tmpUuid);
                    final String _tmpCharacter;
                    _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                    _item.setCharacter(_tmpCharacter);
                    final String _tmpArmorProficiency;
                    _tmpArmorProficiency = _cursor.getString(_cursorIndexOfArmorProficiency);
                    _item.setArmorProficiency(_tmpArmorProficiency);
                    final String _tmpInformation;
                    _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                    _item.setInformation(_tmpInformation);
                }  else  {
                    _item = null;
                }
                final ArmorProficiency _item_1;
                // NULL test for the joined proficiency columns; with the inner join, a row here
                // always has a matched armors_proficiencies record.
                if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady))) {
                    _item_1 = new ArmorProficiency();
                    final String _tmpUuid_1;
                    _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                    _item_1.setUuid(_tmpUuid_1);
                    final String _tmpLanguage;
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                    _item_1.setLanguage(_tmpLanguage);
                    final boolean _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfCustomized) != 0;
                    _item_1.setCustomized(_tmp);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _item_1.setName(_tmpName);
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReady) != 0;
                    _item_1.setReady(_tmp_1);
                }  else  {
                    _item_1 = null;
                }
                final CharacterArmorProficiencyVO _item_2 = new CharacterArmorProficiencyVO(_item,_item_1);
                _result.add(_item_2);
            }
            // An unknown or null characterId gives an empty list, not null.
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Unlike findCharacterArmorProficiencyVOs, this keeps every link for the character. For
     * example, three links where two point at customized proficiencies give three pairs, and in
     * one of them the ArmorProficiency half is null.
     */
    @Override
    public List<CharacterArmorProficiencyVO> findCharacterArmorProficiencyVOsForCharacter(
            String characterId) {
        // Left join: only customized armor proficiencies are attached, others come back as null.
        final android.arch.persistence.room.RoomSQLiteQuery _sql = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT cap.*, ap.* FROM characteres_armors_proficiencies AS cap LEFT JOIN armors_proficiencies AS ap ON ap.armor_proficiency_uuid = cap.character_armor_proficiency_armor_proficiency AND ap.armor_proficiency_customized = 1 WHERE cap.character_armor_proficiency_character = ?", 1);
        if (characterId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, characterId);
        }
        final Cursor _cursor = __db.query(_sql);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_armor_proficiency_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_armor_proficiency_character");
            final int _cursorIndexOfArmorProficiency = _cursor.getColumnIndexOrThrow("character_armor_proficiency_armor_proficiency");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_armor_proficiency_information");
            // For a link without a customized match, all five armor_proficiency columns are NULL;
            // the test below maps that row's second half to null.
            final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("armor_proficiency_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("armor_proficiency_language");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("armor_proficiency_customized");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("armor_proficiency_name");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("armor_proficiency_ready");
            final List<CharacterArmorProficiencyVO> _result = new ArrayList<CharacterArmorProficiencyVO>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CharacterArmorProficiency _item;
                if (! (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfArmorProficiency) && _cursor.isNull(_cursorIndexOfInformation))) {
                    _item = new CharacterArmorProficiency();
                    final String _tmpUuid;
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    _item.setUuid(_tmpUuid);
                    final String _tmpCharacter;
                    _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                    _item.setCharacter(_tmpCharacter);
                    final String _tmpArmorProficiency;
                    _tmpArmorProficiency = _cursor.getString(_cursorIndexOfArmorProficiency);
                    _item.setArmorProficiency(_tmpArmorProficiency);
                    final String _tmpInformation;
                    _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                    _item.setInformation(_tmpInformation);
                }  else  {
                    _item = null;
                }
                final ArmorProficiency _item_1;
                // This all-NULL test is what turns an unmatched LEFT JOIN row into a null
                // ArmorProficiency instead of an object with empty fields.
                if (! (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady))) {
                    _item_1 = new ArmorProficiency();
                    final String _tmpUuid_1;
                    _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                    _item_1.setUuid(_tmpUuid_1);
                    final String _tmpLanguage;
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                    _item_1.setLanguage(_tmpLanguage);
                    final boolean _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfCustomized) != 0;
                    _item_1.setCustomized(_tmp);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _item_1.setName(_tmpName);
                    final boolean _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReady) != 0;
                    _item_1.setReady(_tmp_1);
                }  else  {
                    _item_1 = null;
                }
                // The link half is still built for unmatched rows, because its columns come from
                // characteres_armors_proficiencies and are filled.
                final CharacterArmorProficiencyVO _item_2 = new CharacterArmorProficiencyVO(_item,_item_1);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Returns the character_armor_proficiency_uuid values of the character's link rows, in the
     * order SQLite returns them. These are the link rows' own uuids, the same column that
     * deleteByIds matches on.
     */
    @Override
    public List<String> findArmorProficiencyIds(String characterId) {
        final android.arch.persistence.room.RoomSQLiteQuery _sql = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT character_armor_proficiency_uuid FROM characteres_armors_proficiencies WHERE character_armor_proficiency_character = ? ", 1);
        if (characterId == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, characterId);
        }
        final Cursor _cursor = __db.query(_sql);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Index 0 is the single selected column.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _sql.release();
        }
    }

    /**
     * Deletes every link row whose uuid is in the list, in one statement. ids must not be null,
     * since size() is read before anything else; a null element is bound as NULL and matches no
     * row.
     */
    @Override
    public void deleteByIds(List<String> ids) {
        // Builds one "?" placeholder per id for the IN clause.
        final StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM characteres_armors_proficiencies WHERE character_armor_proficiency_uuid IN (");
        final int _inputSize = ids.size();
        // appendPlaceholders writes _inputSize comma-separated "?" marks. For example, three ids
        // give "IN (?,?,?)", bound below at indexes 1 to 3.
        android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Statement arguments are numbered from 1, so the index starts at 1 and moves up by one
        // for each id, in list order.
        int _argIndex = 1;
        for (String _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Only the execution runs in the transaction; the statement was compiled and bound above,
        // outside it.
        __db.beginTransaction();
        try {
            // The number of rows deleted is not returned, so ids that match nothing pass silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

}
