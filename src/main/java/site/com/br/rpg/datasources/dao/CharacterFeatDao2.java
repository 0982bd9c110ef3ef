/*
 * Maps rows of the characteres_feats table, alone or joined with feats, to CharacterFeat, Feat and
 * CharacterFeatVO objects for the CharacterFeatDao interface over a RoomDatabase. The constructor
 * builds four reusable statement adapters that bind an entity's string fields by position, and
 * each write method runs one adapter inside its own database transaction. Query methods bind one
 * string argument into a pooled RoomSQLiteQuery, read the cursor by column name and release the
 * query afterwards. The two LiveData variants instead keep their query for the life of the
 * returned LiveData and re-run it whenever an observed table changes.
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

import site.com.br.rpg.models.CharacterFeat;
import site.com.br.rpg.models.Feat;
import site.com.br.rpg.models.virtualobjects.CharacterFeatVO;

/**
 * Holds one adapter per write statement, all tied to the same database passed in at construction.
 */
public class CharacterFeatDao2 implements CharacterFeatDao {
    /**
     * Used by every adapter and query; each write method opens and ends its own transaction on it,
     * and the LiveData queries register their observers with its invalidation tracker.
     */
    private final RoomDatabase database;

    /**
     * Adapter for bulk inserts; its conflict clause is IGNORE, so a row that breaks a constraint
     * such as a duplicate key is skipped and the rest still go in.
     */
    private final EntityInsertionAdapter<CharacterFeat> insertOrIgnoreStatement;

    /**
     * Adapter for single inserts; its conflict clause is ABORT, so a constraint conflict raises an
     * exception instead of silently dropping the row.
     */
    private final EntityInsertionAdapter<CharacterFeat> insertStatement;

    /**
     * Adapter whose statement deletes by uuid alone; the other fields of the entity are not bound.
     */
    private final EntityDeletionOrUpdateAdapter<CharacterFeat> deleteStatement;

    /**
     * Adapter that rewrites all four columns of the row matched by the entity's uuid, using five
     * placeholders.
     */
    private final EntityDeletionOrUpdateAdapter<CharacterFeat> updateStatement;

    public CharacterFeatDao2(RoomDatabase database) {
        this.database = database;
        this.insertOrIgnoreStatement = new EntityInsertionAdapter<CharacterFeat>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterFeat entity) {
                // Positions 1 to 4 follow the column list in createQuery: uuid, character, feat,
                // information; a null field is bound as SQL NULL rather than skipped, so every
                // placeholder receives a value.
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }

                if (entity.getCharacter() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getCharacter());
                }

                if (entity.getFeat() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFeat());
                }

                if (entity.getInformation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getInformation());
                }
            }

            @Override
            public String createQuery() {
                // The order of this column list fixes the placeholder positions used by bind
                // above; adding a column means changing both together.
                return "INSERT OR IGNORE INTO `characteres_feats`(`character_feat_uuid`,`character_feat_character`,`character_feat_feat`,`character_feat_information`) VALUES (?,?,?,?)";
            }
        };
        // Binds exactly as the ignore adapter above; only the conflict clause in its SQL differs.
        this.insertStatement = new EntityInsertionAdapter<CharacterFeat>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterFeat entity) {
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }

                if (entity.getCharacter() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getCharacter());
                }

                if (entity.getFeat() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFeat());
                }

                if (entity.getInformation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getInformation());
                }
            }

            @Override
            public String createQuery() {
                // On conflict OR ABORT undoes the current statement and throws, which also leaves
                // the caller's transaction unmarked as successful.
                return "INSERT OR ABORT INTO `characteres_feats`(`character_feat_uuid`,`character_feat_character`,`character_feat_feat`,`character_feat_information`) VALUES (?,?,?,?)";
            }
        };
        this.deleteStatement = new EntityDeletionOrUpdateAdapter<CharacterFeat>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterFeat entity) {
                // Only the key is bound; a null uuid becomes `= NULL`, which SQL never treats as
                // true, so such an entity deletes no row.
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `characteres_feats` WHERE `character_feat_uuid` = ?";
            }
        };
        this.updateStatement = new EntityDeletionOrUpdateAdapter<CharacterFeat>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, CharacterFeat entity) {
                // Positions 1 to 4 carry the new column values in the same order as the insert
                // adapters.
                if (entity.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getUuid());
                }

                if (entity.getCharacter() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getCharacter());
                }

                if (entity.getFeat() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getFeat());
                }

                if (entity.getInformation() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getInformation());
                }

                // WHERE clause key
                if (entity.getUuid() == null) {
                    // As with delete, a null uuid here matches no row, so the update reports 0.
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getUuid());
                }
            }

            @Override
            public String createQuery() {
                // The uuid appears in both SET and WHERE; setting it to the same value it is found
                // by keeps the key unchanged while the other three columns are overwritten.
                return "UPDATE OR ABORT `characteres_feats` SET `character_feat_uuid` = ?,`character_feat_character` = ?,`character_feat_feat` = ?,`character_feat_information` = ? WHERE `character_feat_uuid` = ?";
            }
        };
    }

    @Override
    public void insertAll(List<CharacterFeat> entities) {
        // All rows are inserted in one transaction; if any insert throws, endTransaction runs
        // without setTransactionSuccessful and the whole batch is rolled back, while ignored
        // conflicts do not count as failures.
        this.database.beginTransaction();
        try {
            this.insertOrIgnoreStatement.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(CharacterFeat entity) {
        this.database.beginTransaction();
        try {
            // Returns the SQLite rowid of the new row, not its uuid; with ABORT a conflict throws
            // before any value is returned.
            long rowid = this.insertStatement.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return rowid;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(CharacterFeat entity) {
        this.database.beginTransaction();
        try {
            // The number of deleted rows is discarded, so deleting an entity whose uuid is absent
            // passes without any signal.
            this.deleteStatement.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(CharacterFeat entity) {
        int total = 0;
        this.database.beginTransaction();
        try {
            // handle returns the count of rows changed, so total is 0 when no row has the entity's
            // uuid.
            total += this.updateStatement.handle(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return total;
    }

    @Override
    public int updateAll(List<CharacterFeat> entities) {
        int total = 0;
        this.database.beginTransaction();
        try {
            // handleMultiple sums the changed-row counts over the list; for example three entities
            // of which two have uuids present in the table, each matching one row, yield 2.
            total += this.updateStatement.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return total;
    }

    @Override
    public CharacterFeat findCharacterFeat(String uuid) {
        final String _sql = "SELECT * FROM characteres_feats WHERE character_feat_uuid = ?";
        // acquire takes a query object from a shared pool sized for one argument; it must be
        // released once the cursor is closed, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null uuid is bound as NULL; `= NULL` never matches, so the method then returns null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Columns are looked up by name because the query uses SELECT *; a missing column
            // throws IllegalArgumentException rather than reading a wrong index.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_feat_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_feat_character");
            final int _cursorIndexOfFeat = _cursor.getColumnIndexOrThrow("character_feat_feat");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_feat_information");
            final CharacterFeat _result;
            // Only the first row is read; further matches are ignored, and an empty result gives
            // null.
            if (_cursor.moveToFirst()) {
                _result = new CharacterFeat();
                _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                _result.setFeat(_cursor.getString(_cursorIndexOfFeat));
                _result.setInformation(_cursor.getString(_cursorIndexOfInformation));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and then the query goes back to the pool; both steps run
            // even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<CharacterFeat> findCharacterFeatLiveData(
            String uuid) {
        final String _sql = "SELECT * FROM characteres_feats WHERE character_feat_uuid = ?";
        // The query is acquired once and reused by every compute run, so unlike the blocking
        // lookup it is not released after reading; finalize releases it when the wrapper is
        // collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return new ComputableLiveData<CharacterFeat>() {
            // Created lazily on the first compute; the field holds a strong reference because the
            // tracker holds the observer only weakly, so it stays registered as long as this
            // wrapper lives.
            private InvalidationTracker.Observer observer;

            @Override
            protected CharacterFeat compute() {
                // re-run the query whenever the table changes
                if (this.observer == null) {
                    // Watches only characteres_feats; any write to it calls invalidate, which
                    // makes this wrapper run compute again and publish the fresh result.
                    this.observer = new InvalidationTracker.Observer("characteres_feats") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                // Runs on each compute, so every emission reflects the table at that moment; a
                // missing row emits null.
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_feat_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_feat_character");
                    final int _cursorIndexOfFeat = _cursor.getColumnIndexOrThrow("character_feat_feat");
                    final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_feat_information");
                    final CharacterFeat _result;
                    if (_cursor.moveToFirst()) {
                        _result = new CharacterFeat();
                        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
                        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                        _result.setFeat(_cursor.getString(_cursorIndexOfFeat));
                        _result.setInformation(_cursor.getString(_cursorIndexOfInformation));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must survive for the next
                    // recompute.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Ties the pooled query's lifetime to garbage collection of this wrapper rather
                // than to an explicit call.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<CharacterFeatVO>> findCharacterFeatVOsLiveData(String character) {
        // INNER JOIN keeps only links whose feat uuid exists in feats, so a character feat
        // pointing to a missing feat is left out of the list.
        final String _sql = "SELECT cf.*, f.* FROM characteres_feats AS cf INNER JOIN feats AS f ON f.feat_uuid = cf.character_feat_feat WHERE cf.character_feat_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        return new ComputableLiveData<List<CharacterFeatVO>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<CharacterFeatVO> compute() {
                // re-run the query whenever either table changes
                if (this.observer == null) {
                    // Both tables are observed because the result depends on each; editing a
                    // feat's name, for example, also re-runs this query.
                    this.observer = new InvalidationTracker.Observer("characteres_feats", "feats") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    database.getInvalidationTracker().addWeakObserver(this.observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    // The columns of both tables carry distinct prefixes, so names stay unique in
                    // the cf.*, f.* result and each index is unambiguous.
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_feat_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_feat_character");
                    final int _cursorIndexOfFeat = _cursor.getColumnIndexOrThrow("character_feat_feat");
                    final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_feat_information");
                    final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("feat_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("feat_language");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("feat_customized");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("feat_description");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("feat_name");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("feat_ready");
                    // getCount sizes the list up front; the cursor starts before the first row, so
                    // moveToNext visits every row once.
                    final List<CharacterFeatVO> _result = new ArrayList<CharacterFeatVO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CharacterFeatVO _item;
                        final CharacterFeat _tmpFeat;
                        // A CharacterFeat is left null only when all four of its columns are NULL;
                        // a row with just information set still yields an object with null uuid,
                        // character and feat.
                        if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfFeat) && _cursor.isNull(_cursorIndexOfInformation)) {
                            _tmpFeat = null;
                        } else {
                            _tmpFeat = new CharacterFeat();
                            _tmpFeat.setUuid(_cursor.getString(_cursorIndexOfUuid));
                            _tmpFeat.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                            _tmpFeat.setFeat(_cursor.getString(_cursorIndexOfFeat));
                            _tmpFeat.setInformation(_cursor.getString(_cursorIndexOfInformation));
                        }
                        final Feat _tmpFeat_1;
                        // Under the INNER JOIN feat_uuid equals a non-null link value, so this
                        // all-NULL case cannot occur here and a Feat is built for each row.
                        if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady)) {
                            _tmpFeat_1 = null;
                        } else {
                            _tmpFeat_1 = new Feat();
                            _tmpFeat_1.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
                            _tmpFeat_1.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                            final int _tmp;
                            // SQLite has no boolean type; the flag is read as an integer and any
                            // non-zero value counts as true.
                            _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                            _tmpFeat_1.setCustomized(_tmp != 0);
                            _tmpFeat_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
                            _tmpFeat_1.setName(_cursor.getString(_cursorIndexOfName));
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
                            _tmpFeat_1.setReady(_tmp_1 != 0);
                        }
                        // Each row becomes one pair; the list keeps the cursor's row order, which
                        // the SQL leaves unspecified since it has no ORDER BY.
                        _item = new CharacterFeatVO(_tmpFeat,_tmpFeat_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Same lifetime rule as the single-row LiveData: the query returns to the pool
                // only when this wrapper is finalized.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<CharacterFeatVO> findCharacterFeatVOs(String character) {
        // Same join and mapping as the LiveData variant, but run once on the calling thread, so
        // the result does not follow later table changes.
        final String _sql = "SELECT cf.*, f.* FROM characteres_feats AS cf INNER JOIN feats AS f ON f.feat_uuid = cf.character_feat_feat WHERE cf.character_feat_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_feat_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_feat_character");
            final int _cursorIndexOfFeat = _cursor.getColumnIndexOrThrow("character_feat_feat");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_feat_information");
            final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("feat_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("feat_language");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("feat_customized");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("feat_description");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("feat_name");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("feat_ready");
            final List<CharacterFeatVO> _result = new ArrayList<CharacterFeatVO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CharacterFeatVO _item;
                final CharacterFeat _tmpFeat;
                if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfFeat) && _cursor.isNull(_cursorIndexOfInformation)) {
                    _tmpFeat = null;
                } else {
                    _tmpFeat = new CharacterFeat();
                    _tmpFeat.setUuid(_cursor.getString(_cursorIndexOfUuid));
                    _tmpFeat.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                    _tmpFeat.setFeat(_cursor.getString(_cursorIndexOfFeat));
                    _tmpFeat.setInformation(_cursor.getString(_cursorIndexOfInformation));
                }
                final Feat _tmpFeat_1;
                if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady)) {
                    _tmpFeat_1 = null;
                } else {
                    _tmpFeat_1 = new Feat();
                    _tmpFeat_1.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
                    _tmpFeat_1.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                    _tmpFeat_1.setCustomized(_tmp != 0);
                    _tmpFeat_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
                    _tmpFeat_1.setName(_cursor.getString(_cursorIndexOfName));
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpFeat_1.setReady(_tmp_1 != 0);
                }
                _item = new CharacterFeatVO(_tmpFeat,_tmpFeat_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right after reading, since no recompute will need this query again.
            _statement.release();
        }
    }

    @Override
    public List<CharacterFeatVO> findCharacterFeatVOsForCharacter(String character) {
        // LEFT JOIN keeps every link of the character; the customized test sits in the ON clause,
        // so it limits which feats attach but does not drop link rows.
        final String _sql = "SELECT cf.*, f.* FROM characteres_feats AS cf LEFT JOIN feats AS f ON f.feat_uuid = cf.character_feat_feat AND f.feat_customized = 1 WHERE cf.character_feat_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_feat_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_feat_character");
            final int _cursorIndexOfFeat = _cursor.getColumnIndexOrThrow("character_feat_feat");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_feat_information");
            final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("feat_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("feat_language");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("feat_customized");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("feat_description");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("feat_name");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("feat_ready");
            final List<CharacterFeatVO> _result = new ArrayList<CharacterFeatVO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CharacterFeatVO _item;
                final CharacterFeat _tmpFeat;
                if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfFeat) && _cursor.isNull(_cursorIndexOfInformation)) {
                    _tmpFeat = null;
                } else {
                    _tmpFeat = new CharacterFeat();
                    _tmpFeat.setUuid(_cursor.getString(_cursorIndexOfUuid));
                    _tmpFeat.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
                    _tmpFeat.setFeat(_cursor.getString(_cursorIndexOfFeat));
                    _tmpFeat.setInformation(_cursor.getString(_cursorIndexOfInformation));
                }
                final Feat _tmpFeat_1;
                // Reached when the link has no matching feat or the matching feat is not
                // customized: for a link to a feat whose feat_customized is 0, all feat columns
                // come back NULL and the pair gets a null Feat.
                if (_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfReady)) {
                    _tmpFeat_1 = null;
                } else {
                    _tmpFeat_1 = new Feat();
                    _tmpFeat_1.setUuid(_cursor.getString(_cursorIndexOfUuid_1));
                    _tmpFeat_1.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfCustomized);
                    _tmpFeat_1.setCustomized(_tmp != 0);
                    _tmpFeat_1.setDescription(_cursor.getString(_cursorIndexOfDescription));
                    _tmpFeat_1.setName(_cursor.getString(_cursorIndexOfName));
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpFeat_1.setReady(_tmp_1 != 0);
                }
                _item = new CharacterFeatVO(_tmpFeat,_tmpFeat_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> findCharacterFeatIds(String character) {
        // Only the uuid column is selected, so the loop reads it at index 0 without a name lookup.
        final String _sql = "SELECT character_feat_uuid FROM characteres_feats WHERE character_feat_character = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = this.database.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL uuid is added as a null element, not skipped.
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
    public void deleteByIds(List<String> uuids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list is built at call time with one placeholder per element, so the SQL text
        // changes with the list size; three uuids yield IN (?,?,?).
        _stringBuilder.append("DELETE FROM characteres_feats WHERE character_feat_uuid IN (");
        // A null list throws NullPointerException here, before any SQL is compiled.
        final int _inputSize = uuids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in list order, so the i-th uuid binds to position i; a
        // null element binds NULL and matches no row.
        for (String _item : uuids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only execution runs inside the transaction; compiling and binding happen before it
        // begins.
        this.database.beginTransaction();
        try {
            // The count of deleted rows is discarded; uuids not present in the table are passed
            // over without effect.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
