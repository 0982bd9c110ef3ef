/*
 * Reads and writes ArmorProficiency rows in the armors_proficiencies table through a RoomDatabase.
 * The constructor builds four statement adapters that the write methods share: two inserts that
 * differ only in how they handle conflicts, a delete and an update, and all of them bind columns
 * in one fixed order. Each write runs between beginTransaction and endTransaction, and
 * setTransactionSuccessful is reached only if no exception is thrown, so a failure is rolled back.
 * The LiveData finders bind their arguments once into a pooled RoomSQLiteQuery. They rerun it
 * after every change the invalidation tracker reports for armors_proficiencies, and they release
 * it only when the wrapper object is finalized.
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

import site.com.br.rpg.models.ArmorProficiency;

/**
 * This is needed because the adapter fields are raw types and the lists are cast to raw Iterable,
 * which makes the adapter calls unchecked.
 */
@SuppressWarnings("unchecked")
public class ArmorProficiencyDaoImpl implements ArmorProficiencyDao {
    /**
     * Every method uses this database: the writes open transactions on it, the reads query it, and
     * the LiveData finders register their observers with its invalidation tracker.
     */
    private final RoomDatabase database;
    /**
     * Only insertAll uses this adapter. OR IGNORE makes SQLite skip a row that violates a table
     * constraint instead of failing, so one clashing row does not stop the rest of the batch.
     */
    private final EntityInsertionAdapter insertIgnoreAdapter;
    /**
     * Only insert uses this adapter. OR ABORT makes a constraint violation throw, which leaves
     * insert before setTransactionSuccessful, so the transaction rolls back.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Both update and updateAll use this adapter, so its statement decides how every update
     * matches and rewrites a row.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public ArmorProficiencyDaoImpl(RoomDatabase database) {
        this.database = database;

        // The order of the INSERT column list fixes the index each bind call uses: 1 is uuid, 2 is
        // language, 3 is customized, 4 is name and 5 is ready.
        this.insertIgnoreAdapter = new EntityInsertionAdapter<ArmorProficiency>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `armors_proficiencies`(`armor_proficiency_uuid`,`armor_proficiency_language`,`armor_proficiency_customized`,`armor_proficiency_name`,`armor_proficiency_ready`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArmorProficiency value) {
                // Each string column is bound with either bindNull or bindString, so a null field
                // is stored as SQL NULL rather than being passed as a Java null.
                if (value.getUuid() == null)
                    stmt.bindNull(1);
                else
                    stmt.bindString(1, value.getUuid());

                if (value.getLanguage() == null)
                    stmt.bindNull(2);
                else
                    stmt.bindString(2, value.getLanguage());

                // Booleans are stored as integers, with true as 1 and false as 0. The readers
                // below turn any nonzero value back into true.
                stmt.bindLong(3, value.getCustomized() ? 1L : 0L);

                if (value.getName() == null)
                    stmt.bindNull(4);
                else
                    stmt.bindString(4, value.getName());

                stmt.bindLong(5, value.getReady() ? 1L : 0L);
            }
        };

        // The bindings are identical to insertIgnoreAdapter and only the conflict clause differs,
        // so any change to the columns must be made in both adapters.
        this.insertAdapter = new EntityInsertionAdapter<ArmorProficiency>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `armors_proficiencies`(`armor_proficiency_uuid`,`armor_proficiency_language`,`armor_proficiency_customized`,`armor_proficiency_name`,`armor_proficiency_ready`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArmorProficiency value) {
                if (value.getUuid() == null)
                    stmt.bindNull(1);
                else
                    stmt.bindString(1, value.getUuid());

                if (value.getLanguage() == null)
                    stmt.bindNull(2);
                else
                    stmt.bindString(2, value.getLanguage());

                stmt.bindLong(3, value.getCustomized() ? 1L : 0L);

                if (value.getName() == null)
                    stmt.bindNull(4);
                else
                    stmt.bindString(4, value.getName());

                stmt.bindLong(5, value.getReady() ? 1L : 0L);
            }
        };

        // Only the uuid is bound, so the other fields of the object passed in play no part in
        // which row is deleted.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ArmorProficiency>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `armors_proficiencies` WHERE `armor_proficiency_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArmorProficiency value) {
                if (value.getUuid() == null)
                    stmt.bindNull(1);
                else
                    stmt.bindString(1, value.getUuid());
            }
        };

        // The statement takes six arguments: the five SET columns, then the uuid again for the
        // WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ArmorProficiency>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `armors_proficiencies` SET `armor_proficiency_uuid` = ?,`armor_proficiency_language` = ?,`armor_proficiency_customized` = ?,`armor_proficiency_name` = ?,`armor_proficiency_ready` = ? WHERE `armor_proficiency_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArmorProficiency value) {
                if (value.getUuid() == null)
                    stmt.bindNull(1);
                else
                    stmt.bindString(1, value.getUuid());

                if (value.getLanguage() == null)
                    stmt.bindNull(2);
                else
                    stmt.bindString(2, value.getLanguage());

                stmt.bindLong(3, value.getCustomized() ? 1L : 0L);

                if (value.getName() == null)
                    stmt.bindNull(4);
                else
                    stmt.bindString(4, value.getName());

                stmt.bindLong(5, value.getReady() ? 1L : 0L);

                // The uuid is bound a second time for the WHERE clause. Both bindings come from
                // getUuid(), so the row is found by the object's current uuid and that column is
                // rewritten with the same value. For uuid "a1" the statement reads SET
                // armor_proficiency_uuid = 'a1', … WHERE armor_proficiency_uuid = 'a1'.
                if (value.getUuid() == null)
                    stmt.bindNull(6);
                else
                    stmt.bindString(6, value.getUuid());
            }
        };
    }

    @Override
    public void insertAll(List<ArmorProficiency> armorProficiencies) {
        // The whole list shares one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written by this call.
        this.database.beginTransaction();

        try {
            // The raw cast sends the list to the adapter's Iterable overload. An empty list
            // inserts nothing, and the empty transaction still commits.
            this.insertIgnoreAdapter.insert((Iterable) armorProficiencies);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(ArmorProficiency armorProficiency) {
        this.database.beginTransaction();

        try {
            // insertAndReturnId gives the SQLite row id of the new row. A constraint violation
            // throws here instead, so r is returned only after a successful insert.
            long r = this.insertAdapter.insertAndReturnId(armorProficiency);

            this.database.setTransactionSuccessful();
            // The finally block still runs after this return, so endTransaction commits once r is
            // known.
            return r;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(ArmorProficiency armorProficiency) {
        this.database.beginTransaction();

        try {
            // The count of deleted rows is dropped, so deleting a uuid that is not in the table
            // finishes without any sign of it.
            this.deleteAdapter.handle(armorProficiency);

            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(ArmorProficiency armorProficiency) {
        this.database.beginTransaction();

        try {
            int r = 0;

            // handle returns how many rows the UPDATE changed, so r is 0 when no row has the
            // object's uuid.
            r += this.updateAdapter.handle(armorProficiency);

            this.database.setTransactionSuccessful();
            return r;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateAll(List<ArmorProficiency> armorProficiencies) {
        this.database.beginTransaction();

        try {
            int r = 0;

            // handleMultiple adds up the count for each object. For example, three objects of
            // which only two uuids exist in the table give 2.
            r += this.updateAdapter.handleMultiple((Iterable) armorProficiencies);

            this.database.setTransactionSuccessful();
            return r;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArmorProficiency findArmorProficiency(String uuid) {
        // acquire takes a pooled query object sized for one argument, and the finally block below
        // must hand it back through release.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM armors_proficiencies WHERE armor_proficiency_uuid = ?", 1);

        // A null uuid binds NULL. Because = NULL is never true in SQL, the lookup then returns
        // null.
        if (uuid == null)
            sql.bindNull(1);
        else
            sql.bindString(1, uuid);

        ArmorProficiency r = null;

        Cursor cursor = this.database.query(sql);

        try {
            // Each getColumnIndexOrThrow throws IllegalArgumentException if the SELECT * result
            // lacks that column, so a schema mismatch fails loudly instead of reading a wrong
            // index.
            int columnUuid = cursor.getColumnIndexOrThrow("armor_proficiency_uuid");
            int columnLanguage = cursor.getColumnIndexOrThrow("armor_proficiency_language");
            int columnCustomized = cursor.getColumnIndexOrThrow("armor_proficiency_customized");
            int columnName = cursor.getColumnIndexOrThrow("armor_proficiency_name");
            int columnReady = cursor.getColumnIndexOrThrow("armor_proficiency_ready");

            // Only the first matching row is mapped. With no match, r stays null.
            if (cursor.moveToFirst()) {
                r = new ArmorProficiency();

                r.setUuid(cursor.getString(columnUuid));
                r.setLanguage(cursor.getString(columnLanguage));
                r.setCustomized(cursor.getInt(columnCustomized) != 0);
                r.setName(cursor.getString(columnName));
                r.setReady(cursor.getInt(columnReady) != 0);
            }
        } finally {
            // Both calls run even if mapping throws, so the cursor is closed and the query object
            // goes back to the pool.
            cursor.close();
            sql.release();
        }

        return r;
    }

    @Override
    public LiveData<ArmorProficiency> findArmorProficiencyLiveData(String uuid) {
        // This query is bound once here and reused for every recompute, unlike in
        // findArmorProficiency, so it cannot be released after the first read.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM armors_proficiencies WHERE armor_proficiency_uuid = ?", 1);

        if (uuid == null)
            sql.bindNull(1);
        else
            sql.bindString(1, uuid);

        // ComputableLiveData runs compute() on a background executor when the LiveData becomes
        // active and again after each invalidate(). This object keeps the observer and the bound
        // query for as long as it lives.
        return (LiveData<ArmorProficiency>) new ComputableLiveData<ArmorProficiency>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected ArmorProficiency compute() {
                // The observer is built and registered only on the first compute. Later runs reuse
                // it, so it is never added to the tracker twice.
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("armors_proficiencies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change the tracker reports for armors_proficiencies schedules a
                            // new compute(), which reloads the row.
                            invalidate();
                        }
                    };

                    // The tracker holds the observer only weakly, so the field above is what keeps
                    // it reachable while this object exists.
                    ArmorProficiencyDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }

                return loadArmorProficiency();
            }

            protected ArmorProficiency loadArmorProficiency() {
                ArmorProficiency r = null;

                // Each reload runs the same bound statement, and only the cursor is closed
                // afterwards.
                Cursor cursor = ArmorProficiencyDaoImpl.this.database.query(sql);

                try {
                    int columnUuid = cursor.getColumnIndexOrThrow("armor_proficiency_uuid");
                    int columnLanguage = cursor.getColumnIndexOrThrow("armor_proficiency_language");
                    int columnCustomized = cursor.getColumnIndexOrThrow("armor_proficiency_customized");
                    int columnName = cursor.getColumnIndexOrThrow("armor_proficiency_name");
                    int columnReady = cursor.getColumnIndexOrThrow("armor_proficiency_ready");

                    if (cursor.moveToFirst()) {
                        r = new ArmorProficiency();

                        r.setUuid(cursor.getString(columnUuid));
                        r.setLanguage(cursor.getString(columnLanguage));
                        r.setCustomized(cursor.getInt(columnCustomized) != 0);
                        r.setName(cursor.getString(columnName));
                        r.setReady(cursor.getInt(columnReady) != 0);
                    }
                } finally {
                    cursor.close();
                }

                return r;
            }

            @Override
            protected void finalize() {
                // The query goes back to the pool only when the garbage collector finalizes this
                // object, because compute may run again at any time before then.
                sql.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<List<ArmorProficiency>> findArmorProficienciesLiveData(String name, String language) {
        // The name is matched as a substring. For example, "shield" becomes the pattern '%shield%'. A
        // null name makes the whole pattern NULL, and a null language never equals anything, so
        // either null yields an empty list.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM armors_proficiencies WHERE armor_proficiency_language = ? AND (armor_proficiency_name LIKE '%' || ? || '%')", 2);

        // Indices follow the order of the placeholders in the SQL, not the parameter order:
        // language is 1 and name is 2.
        if (language == null)
            sql.bindNull(1);
        else
            sql.bindString(1, language);

        if (name == null)
            sql.bindNull(2);
        else
            sql.bindString(2, name);

        return (LiveData<List<ArmorProficiency>>) new ComputableLiveData<List<ArmorProficiency>>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected List<ArmorProficiency> compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("armors_proficiencies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };

                    ArmorProficiencyDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }

                return loadArmorProficiencies();
            }

            protected List<ArmorProficiency> loadArmorProficiencies() {
                List<ArmorProficiency> r = null;

                Cursor cursor = ArmorProficiencyDaoImpl.this.database.query(sql);

                try {
                    int columnUuid = cursor.getColumnIndexOrThrow("armor_proficiency_uuid");
                    int columnLanguage = cursor.getColumnIndexOrThrow("armor_proficiency_language");
                    int columnCustomized = cursor.getColumnIndexOrThrow("armor_proficiency_customized");
                    int columnName = cursor.getColumnIndexOrThrow("armor_proficiency_name");
                    int columnReady = cursor.getColumnIndexOrThrow("armor_proficiency_ready");

                    // The cursor's row count sizes the list. With no match the result is an empty
                    // list, never null.
                    r = new ArrayList<ArmorProficiency>(cursor.getCount());

                    ArmorProficiency armorProficiency;

                    // moveToNext starts before the first row, so the loop visits each matching row
                    // once.
                    while (cursor.moveToNext()) {
                        armorProficiency = new ArmorProficiency();

                        armorProficiency.setUuid(cursor.getString(columnUuid));
                        armorProficiency.setLanguage(cursor.getString(columnLanguage));
                        armorProficiency.setCustomized(cursor.getInt(columnCustomized) != 0);
                        armorProficiency.setName(cursor.getString(columnName));
                        armorProficiency.setReady(cursor.getInt(columnReady) != 0);

                        r.add(armorProficiency);
                    }
                } finally {
                    cursor.close();
                }

                return r;
            }

            @Override
            protected void finalize() {
                sql.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<ArmorProficiency> findArmorProficiencyByNameLiveData(String name) {
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM armors_proficiencies WHERE armor_proficiency_uuid = ?", 1);

        if (name == null)
            sql.bindNull(1);
        else
            sql.bindString(1, name);

        return (LiveData<ArmorProficiency>) new ComputableLiveData<ArmorProficiency>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected ArmorProficiency compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("armors_proficiencies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };

                    ArmorProficiencyDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }

                return loadArmorProficiency();
            }

            protected ArmorProficiency loadArmorProficiency() {
                ArmorProficiency r = null;

                Cursor cursor = ArmorProficiencyDaoImpl.this.database.query(sql);

                try {
                    int columnUuid = cursor.getColumnIndexOrThrow("armor_proficiency_uuid");
                    int columnLanguage = cursor.getColumnIndexOrThrow("armor_proficiency_language");
                    int columnCustomized = cursor.getColumnIndexOrThrow("armor_proficiency_customized");
                    int columnName = cursor.getColumnIndexOrThrow("armor_proficiency_name");
                    int columnReady = cursor.getColumnIndexOrThrow("armor_proficiency_ready");

                    if (cursor.moveToFirst()) {
                        r = new ArmorProficiency();

                        r.setUuid(cursor.getString(columnUuid));
                        r.setLanguage(cursor.getString(columnLanguage));
                        r.setCustomized(cursor.getInt(columnCustomized) != 0);
                        r.setName(cursor.getString(columnName));
                        r.setReady(cursor.getInt(columnReady) != 0);
                    }
                } finally {
                    cursor.close();
                }

                return r;
            }

            @Override
            protected void finalize() {
                sql.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<String> findArmorProficiencyNameLiveData(String uuid) {
        // Only the name column is selected, so no column lookup is needed and index 0 is that
        // column.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT armor_proficiency_name FROM armors_proficiencies WHERE armor_proficiency_uuid = ?", 1);

        if (uuid == null)
            sql.bindNull(1);
        else
            sql.bindString(1, uuid);

        return (LiveData<String>) new ComputableLiveData<String>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected String compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("armors_proficiencies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };

                    ArmorProficiencyDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }

                return loadArmorProficiencyName();
            }

            protected String loadArmorProficiencyName() {
                String name = null;

                Cursor cursor = ArmorProficiencyDaoImpl.this.database.query(sql);

                try {
                    if (cursor.moveToFirst()) {
                        // The value is null when no row has the uuid, and also when the stored
                        // name is NULL.
                        name = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }

                return name;
            }

            @Override
            protected void finalize() {
                sql.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<String> findAllArmorProficiencyNamesLiveData() {
        // There are no placeholders, so the query is acquired with a count of 0 and nothing is
        // bound.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT armor_proficiency_uuid FROM armors_proficiencies WHERE armor_proficiency_ready = 0", 0);

        return (LiveData<String>) new ComputableLiveData<String>() {
            private InvalidationTracker.Observer observer;

            @Override
            protected String compute() {
                if (this.observer == null) {
                    this.observer = new InvalidationTracker.Observer("armors_proficiencies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };

                    ArmorProficiencyDaoImpl.this.database.getInvalidationTracker().addWeakObserver(this.observer);
                }

                return loadArmorProficiencyNames();
            }

            protected String loadArmorProficiencyNames() {
                String name = null;

                Cursor cursor = ArmorProficiencyDaoImpl.this.database.query(sql);

                try {
                    // Only the first row's value is read, and the result is null when no row has
                    // armor_proficiency_ready = 0.
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }

                return name;
            }

            @Override
            protected void finalize() {
                sql.release();
            }
        }.getLiveData();
    }
}
