/*
 * Reads and writes the characteres_equipments table, whose rows link a character uuid to an
 * equipment uuid along with a quantity, two flags and free text. It also joins that table to the
 * equipments, characteres and abilities tables to build the views callers read. Entity writes go
 * through four statement adapters built once in the constructor, and every write, including the
 * bulk delete built by hand, runs inside its own database transaction. One-shot reads bind a
 * pooled query, walk the cursor into model objects and release the query in a finally block.
 * LiveData reads bind their query once, register a weak invalidation observer on first compute,
 * and rerun the same bound query whenever a watched table changes.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.Ability;
import site.com.br.rpg.models.AbilityType;
import site.com.br.rpg.models.AbilityTypeConverters;
import site.com.br.rpg.models.CharacterEquipment;
import site.com.br.rpg.models.Equipment;
import site.com.br.rpg.models.EquipmentType;
import site.com.br.rpg.models.EquipmentTypeConverters;
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO;
import site.com.br.rpg.models.virtualobjects.CharacterLoadCapacityVO;
import site.com.br.rpg.models.virtualobjects.CharacterWeightVO;

/**
 * Each public method is a single interface operation, and none needs another to have been called
 * first. The only state kept between calls is the database reference, the four adapters and the
 * two converter instances, all final. Model objects are rebuilt from the cursor on every read, so
 * changing a returned object has no effect on the table until it is passed back to update or
 * insert.
 */
public class CharacterEquipmentDao2 implements CharacterEquipmentDao {

    /**
     * Every adapter, query and invalidation observer in this class works against this one
     * database. Transactions begun here and table-change notifications therefore come from the
     * instance the caller passed to the constructor.
     */
    private final RoomDatabase __db;
    // Used for bulk inserts; rows that already exist are skipped.
    private final EntityInsertionAdapter __insertionAdapterOfCharacterEquipment;

    // Used for single inserts; a conflicting row aborts the insert.
    private final EntityInsertionAdapter __insertOrAbortAdapterOfCharacterEquipment;

    /**
     * Deletes by uuid only. The other fields of the passed entity are not bound, so a stale copy
     * with the right uuid still removes the current row.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCharacterEquipment;

    /**
     * Rewrites all seven columns of the row whose uuid matches the entity. It uses UPDATE OR
     * ABORT, so a constraint violation throws instead of being skipped.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCharacterEquipment;

    /**
     * Maps the equipment enums to and from the integer columns. Equipment type is converted both
     * when binding and when reading; cost type and quantity type only when reading. Every query
     * uses this same instance, so the integer that toEquipmentType binds has to be the one
     * fromEquipmentType turns back into the same enum, or type filters and type reads disagree.
     */
    private final EquipmentTypeConverters equipmentTypeConverters = new EquipmentTypeConverters();

    /**
     * Maps AbilityType to the integer bound in findLoadCapacityLiveData. It also converts back
     * when reading the armor, shield and weapon bonus types and the ability_type column of the
     * abilities table.
     */
    private final AbilityTypeConverters abilityTypeConverters = new AbilityTypeConverters();

    /**
     * Builds the four adapters from the given database. Each adapter pairs SQL text with a bind
     * method whose parameter positions must follow the column list in that SQL. Adding or
     * reordering a table column means editing both insert lists, the update SET list and every
     * bind method together; otherwise values land in the wrong columns without any error.
     */
    public CharacterEquipmentDao2(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCharacterEquipment = new EntityInsertionAdapter<CharacterEquipment>(database) {
            public String createQuery() {
                // OR IGNORE means a row that would break a constraint, such as a duplicate key, is
                // dropped silently and the rest of the batch continues. As a result, insertAll
                // cannot tell its caller which entities were actually stored.
                return "INSERT OR IGNORE INTO `characteres_equipments`(`character_equipment_uuid`,`character_equipment_character`,`character_equipment_equipment`,`character_equipment_quantity`,`character_equipment_proficient`,`character_equipment_prepared`,`character_equipment_information`) VALUES (?,?,?,?,?,?,?)";
            }

            // Positions 1 to 7 follow the column list in createQuery. Strings are tested for null
            // first because the Android statement rejects a null passed to bindString. This way a
            // null uuid, character, equipment or information is stored as SQL NULL instead of
            // throwing.
            public void bind(SupportSQLiteStatement stmt, CharacterEquipment value) {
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

                if (value.getEquipment() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEquipment());
                }

                // Quantity is a primitive int, so there is no null case. It is widened to long for
                // binding, and any int value, negatives included, is stored as given.
                stmt.bindLong(4, value.getQuantity());

                final int _tmp;
                // Booleans are stored as 1 or 0. Every read in this class turns the column back
                // into a boolean with != 0, so a stored 1 reads as true and 0 reads as false.
                _tmp = value.getProficient() ? 1 : 0;
                stmt.bindLong(5, (long) _tmp);

                final int _tmp_1;
                _tmp_1 = value.getPrepared() ? 1 : 0;
                stmt.bindLong(6, (long) _tmp_1);

                if (value.getInformation() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getInformation());
                }

            }
        };
        this.__insertOrAbortAdapterOfCharacterEquipment = new EntityInsertionAdapter<CharacterEquipment>(database) {
            public String createQuery() {
                // OR ABORT means a constraint violation stops this statement and throws, leaving
                // the table as it was. insert relies on that exception reaching its finally block
                // so the surrounding transaction is rolled back.
                return "INSERT OR ABORT INTO `characteres_equipments`(`character_equipment_uuid`,`character_equipment_character`,`character_equipment_equipment`,`character_equipment_quantity`,`character_equipment_proficient`,`character_equipment_prepared`,`character_equipment_information`) VALUES (?,?,?,?,?,?,?)";
            }

            // Binding is identical to the ignore adapter; only the conflict clause in the SQL
            // differs. The two bind methods therefore have to stay in the same column order as
            // their shared column list.
            public void bind(SupportSQLiteStatement stmt, CharacterEquipment value) {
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

                if (value.getEquipment() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEquipment());
                }

                stmt.bindLong(4, value.getQuantity());

                final int _tmp;
                _tmp = value.getProficient() ? 1 : 0;
                stmt.bindLong(5, (long) _tmp);

                final int _tmp_1;
                _tmp_1 = value.getPrepared() ? 1 : 0;
                stmt.bindLong(6, (long) _tmp_1);

                if (value.getInformation() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getInformation());
                }

            }
        };
        this.__deletionAdapterOfCharacterEquipment = new EntityDeletionOrUpdateAdapter<CharacterEquipment>(database) {
            public String createQuery() {
                // Matches by uuid alone. A null uuid is bound as NULL, and comparing with =
                // against NULL is never true in SQL, so deleting an entity without a uuid removes
                // nothing and raises no error.
                return "DELETE FROM `characteres_equipments` WHERE `character_equipment_uuid` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, CharacterEquipment value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }

            }
        };
        this.__updateAdapterOfCharacterEquipment = new EntityDeletionOrUpdateAdapter<CharacterEquipment>(database) {
            public String createQuery() {
                // The SET list includes the uuid column itself, and the WHERE clause finds the row
                // by that same uuid. The key is therefore rewritten to its own value, while the
                // other six columns take the entity's current values.
                return "UPDATE OR ABORT `characteres_equipments` SET `character_equipment_uuid` = ?,`character_equipment_character` = ?,`character_equipment_equipment` = ?,`character_equipment_quantity` = ?,`character_equipment_proficient` = ?,`character_equipment_prepared` = ?,`character_equipment_information` = ? WHERE `character_equipment_uuid` = ?";
            }

            // Positions 1 to 7 fill the SET list in the same order as the insert adapters.
            // Position 8, bound last, feeds the WHERE clause.
            public void bind(SupportSQLiteStatement stmt, CharacterEquipment value) {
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

                if (value.getEquipment() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEquipment());
                }

                stmt.bindLong(4, value.getQuantity());

                final int _tmp;
                _tmp = value.getProficient() ? 1 : 0;
                stmt.bindLong(5, (long) _tmp);

                final int _tmp_1;
                _tmp_1 = value.getPrepared() ? 1 : 0;
                stmt.bindLong(6, (long) _tmp_1);

                if (value.getInformation() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getInformation());
                }

                // Position 8 reads the same getter as position 1, so an entity cannot be moved to
                // a new uuid through this adapter. Changing the uuid on the object first makes the
                // WHERE lookup miss, and the update counts 0 rows.
                if (value.getUuid() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUuid());
                }

            }
        };
    }

    /**
     * Inserts the whole list in one transaction using the ignore adapter. Conflicting rows are
     * skipped without an exception, but any other failure rolls back every row of the list,
     * including rows already written by this call. An empty list begins and commits a transaction
     * that changes nothing.
     */
    @Override
    public void insertAll(List<CharacterEquipment> characterEquipment) {
        __db.beginTransaction();
        try {
            // The adapter binds and executes one statement per element, in list order. If two
            // elements conflict with each other, the later one is the one ignored, because the
            // earlier one is already in the table when it runs.
            __insertionAdapterOfCharacterEquipment.insert(characterEquipment);
            // Marking success has to come after the insert. If the insert throws, this line is
            // skipped and endTransaction below rolls the work back instead of committing part of
            // it.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both paths: it commits when the transaction was marked successful and rolls
            // back otherwise. Without it the transaction would stay open on the shared database.
            __db.endTransaction();
        }
    }

    /**
     * Inserts one entity with the abort adapter and returns the row id SQLite reports for the new
     * row. On a conflict, the exception leaves before the return and before
     * setTransactionSuccessful. The finally block then rolls back, and the caller gets the
     * exception instead of an id.
     */
    @Override
    public long insert(CharacterEquipment characterEquipment) {
        __db.beginTransaction();
        try {
            long _result = __insertOrAbortAdapterOfCharacterEquipment.insertAndReturnId(characterEquipment);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row carrying the entity's uuid inside a transaction. The deleted-row count
     * returned by the adapter is dropped, so deleting an entity that is not in the table is
     * silent.
     */
    @Override
    public void delete(CharacterEquipment characterEquipment) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfCharacterEquipment.handle(characterEquipment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows the update changed: for example 1 when one row has the entity's uuid,
     * and 0 when none does. This lets a caller detect a missing row without a separate lookup.
     */
    @Override
    public int update(CharacterEquipment characterEquipment) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // _total starts at 0 and takes the single result of handle. If handle throws, the
            // return is skipped and the transaction rolls back.
            _total += __updateAdapterOfCharacterEquipment.handle(characterEquipment);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Applies the update to each element in one transaction and returns the summed count. Example:
     * three entities of which two match rows give 2. The same entity listed twice is counted each
     * time it matches, giving 2 for one row. Any exception rolls back every update in the list.
     */
    @Override
    public int updateAll(List<CharacterEquipment> characterEquipment) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfCharacterEquipment.handleMultiple(characterEquipment);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the plain link rows of one character whose linked equipment has the given type. The
     * equipment row is joined only to filter on equipment_type; none of its columns are read. A
     * link whose equipment row is absent is dropped by the INNER JOIN.
     */
    @Override
    public List<CharacterEquipment> findEquipmentsByType(String character, EquipmentType type) {
        // character_equipment_character is left unqualified and resolves to ce, since in this
        // query only that table carries the name. A column of the same name added to equipments
        // would make it ambiguous to SQLite.
        final String _sql = "SELECT ce.* FROM characteres_equipments AS ce " +
                "INNER JOIN equipments AS e " +
                "ON e.equipment_uuid = ce.character_equipment_equipment " +
                "WHERE character_equipment_character = ? AND e.equipment_type = ?";
        // acquire takes a query object from a shared pool, sized for two arguments. The count must
        // match the number of ? placeholders, and the object must be released in the finally block
        // so it returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null character is bound as NULL, which no row equals. The method then returns an empty
        // list instead of failing.
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        _argIndex++;
        // The shared converter turns the enum into the integer stored in equipment_type. What a
        // null type becomes is decided by the converter, not here.
        _statement.bindLong(_argIndex, equipmentTypeConverters.toEquipmentType(type));
        // The query runs on the calling thread, and the cursor is read fully before returning. The
        // returned list therefore does not change when the table changes later.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indices are looked up once by column name before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is missing, which is how a renamed table
            // column would show up at this point.
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_equipment_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_equipment_character");
            final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("character_equipment_equipment");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
            final int _cursorIndexOfProficient = _cursor.getColumnIndexOrThrow("character_equipment_proficient");
            final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_equipment_prepared");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_equipment_information");
            // getCount sizes the list to the number of rows, so the list does not grow while
            // filling. Zero rows give an empty list, not null.
            final List<CharacterEquipment> _result = new ArrayList<CharacterEquipment>(_cursor.getCount());
            // moveToNext starts from before the first row. The loop visits each row once and ends
            // at once on an empty cursor.
            while (_cursor.moveToNext()) {
                final CharacterEquipment _item;
                _item = new CharacterEquipment();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _item.setUuid(_tmpUuid);
                final String _tmpCharacter;
                _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                _item.setCharacter(_tmpCharacter);
                final String _tmpEquipment;
                _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                _item.setEquipment(_tmpEquipment);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _item.setQuantity(_tmpQuantity);
                final boolean _tmpProficient;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProficient);
                // Any nonzero stored value reads as true, for example 1 or 2. Only 0 reads as
                // false.
                _tmpProficient = _tmp != 0;
                _item.setProficient(_tmpProficient);
                final boolean _tmpPrepared;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
                _tmpPrepared = _tmp_1 != 0;
                _item.setPrepared(_tmpPrepared);
                final String _tmpInformation;
                _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                _item.setInformation(_tmpInformation);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. The finally
            // block runs both on return and on an exception, so neither leaks when a column lookup
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one CharacterEquipmentVO per link of the character, pairing the link with its
     * equipment; both parts are built from the same cursor row. The order of ce.* and e.* in the
     * select list does not matter to the reads below, which find each column by name.
     */
    @Override
    public List<CharacterEquipmentVO> findEquipmentVOs(String character) {
        // INNER JOIN, so an entry whose equipment row is absent is left out.
        // findAllEquipmentVOs keeps such entries instead.
        final String _sql = "SELECT ce.*, e.* FROM characteres_equipments AS ce "
                + "INNER JOIN equipments AS e "
                + "ON e.equipment_uuid = ce.character_equipment_equipment "
                + "WHERE ce.character_equipment_character = ?";
        // The pooled query holds the single character argument. It is released in the finally
        // block once the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_equipment_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_equipment_character");
            final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("character_equipment_equipment");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
            final int _cursorIndexOfProficient = _cursor.getColumnIndexOrThrow("character_equipment_proficient");
            final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_equipment_prepared");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_equipment_information");
            // The equipment columns start here. Their names differ from the link columns
            // (equipment_quantity against character_equipment_quantity, equipment_uuid against
            // character_equipment_uuid), so each name maps to one cursor column even though both
            // tables were selected with *.
            final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("equipment_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
            final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
            final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
            final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
            final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
            final int _cursorIndexOfQuantity_1 = _cursor.getColumnIndexOrThrow("equipment_quantity");
            final int _cursorIndexOfQuantityType = _cursor.getColumnIndexOrThrow("equipment_quantity_type");
            final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
            final int _cursorIndexOfArmorClassBase = _cursor.getColumnIndexOrThrow("equipment_armor_class_base");
            final int _cursorIndexOfArmorBonusType = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_type");
            final int _cursorIndexOfArmorBonusMax = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_max");
            final int _cursorIndexOfArmorStealthDisadvantage = _cursor.getColumnIndexOrThrow("equipment_armor_stealth_disadvantage");
            final int _cursorIndexOfArmorStrengthMin = _cursor.getColumnIndexOrThrow("equipment_armor_strength_min");
            final int _cursorIndexOfShieldBonus = _cursor.getColumnIndexOrThrow("equipment_shield_bonus");
            final int _cursorIndexOfShieldBonusType = _cursor.getColumnIndexOrThrow("equipment_shield_bonus_type");
            final int _cursorIndexOfWeaponBonusType = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_type");
            final int _cursorIndexOfWeaponBonus = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus");
            final int _cursorIndexOfWeaponBonusDamage = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_damage");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
            final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
            final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
            final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("equipment_ready");
            // Sized from the row count. With the INNER JOIN this equals the number of links of the
            // character that have an equipment row.
            final List<CharacterEquipmentVO> _result = new ArrayList<CharacterEquipmentVO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CharacterEquipment _item;
                // A link object is built unless all seven of its columns are NULL. In this query
                // the link row exists and its character column equals the bound value, so the null
                // branch is not taken here. It matters only when a join can leave the link side
                // empty.
                if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfEquipment) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfProficient) && _cursor.isNull(_cursorIndexOfPrepared) && _cursor.isNull(_cursorIndexOfInformation))) {
                    _item = new CharacterEquipment();
                    final String _tmpUuid;
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    _item.setUuid(_tmpUuid);
                    final String _tmpCharacter;
                    _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                    _item.setCharacter(_tmpCharacter);
                    final String _tmpEquipment;
                    _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                    _item.setEquipment(_tmpEquipment);
                    final int _tmpQuantity;
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                    _item.setQuantity(_tmpQuantity);
                    final boolean _tmpProficient;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfProficient);
                    _tmpProficient = _tmp != 0;
                    _item.setProficient(_tmpProficient);
                    final boolean _tmpPrepared;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
                    _tmpPrepared = _tmp_1 != 0;
                    _item.setPrepared(_tmpPrepared);
                    final String _tmpInformation;
                    _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                    _item.setInformation(_tmpInformation);
                } else {
                    _item = null;
                }
                final Equipment _item_1;
                // The equipment object is null only when every equipment column is NULL. Here the
                // INNER JOIN matched on equipment_uuid, so that column holds a non-null value and
                // an Equipment is built for each row.
                if (!(_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfCostType) && _cursor.isNull(_cursorIndexOfWeightMetric) && _cursor.isNull(_cursorIndexOfWeightImperial) && _cursor.isNull(_cursorIndexOfQuantity_1) && _cursor.isNull(_cursorIndexOfQuantityType) && _cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfArmorClassBase) && _cursor.isNull(_cursorIndexOfArmorBonusType) && _cursor.isNull(_cursorIndexOfArmorBonusMax) && _cursor.isNull(_cursorIndexOfArmorStealthDisadvantage) && _cursor.isNull(_cursorIndexOfArmorStrengthMin) && _cursor.isNull(_cursorIndexOfShieldBonus) && _cursor.isNull(_cursorIndexOfShieldBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonus) && _cursor.isNull(_cursorIndexOfWeaponBonusDamage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPropertiesMetric) && _cursor.isNull(_cursorIndexOfPropertiesImperial) && _cursor.isNull(_cursorIndexOfWeaponType) && _cursor.isNull(_cursorIndexOfReady))) {
                    _item_1 = new Equipment();
                    final String _tmpUuid_1;
                    _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                    _item_1.setUuid(_tmpUuid_1);
                    final String _tmpLanguage;
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                    _item_1.setLanguage(_tmpLanguage);
                    final String _tmpType;
                    // equipment_description_type is copied as text into setType. The integer
                    // equipment_type is converted into setEquipmentType further down; the two are
                    // separate columns.
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                    _item_1.setType(_tmpType);
                    final int _tmpCost;
                    _tmpCost = _cursor.getInt(_cursorIndexOfCost);
                    _item_1.setCost(_tmpCost);
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfCostType);
                    // Cost type and quantity type are stored as integers and pass through the
                    // equipment converter on the way out. There is no null check, so a NULL column
                    // reaches the converter as whatever getInt returns for it.
                    _item_1.setCostType(equipmentTypeConverters.fromCostType(_tmp_2));
                    final float _tmpWeightMetric;
                    // Weights are read as floats in two units, metric and imperial, each from its
                    // own column. No conversion between the two happens here.
                    _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
                    _item_1.setWeightMetric(_tmpWeightMetric);
                    final float _tmpWeightImperial;
                    _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
                    _item_1.setWeightImperial(_tmpWeightImperial);
                    final int _tmpQuantity_1;
                    _tmpQuantity_1 = _cursor.getInt(_cursorIndexOfQuantity_1);
                    _item_1.setQuantity(_tmpQuantity_1);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfQuantityType);
                    _item_1.setQuantityType(equipmentTypeConverters.fromQuantityType(_tmp_3));
                    final EquipmentType _tmpEquipmentType;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfEquipmentType);
                    _tmpEquipmentType = equipmentTypeConverters.fromEquipmentType(_tmp_4);
                    _item_1.setEquipmentType(_tmpEquipmentType);
                    final int _tmpArmorClassBase;
                    _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
                    _item_1.setArmorClassBase(_tmpArmorClassBase);
                    final AbilityType _tmpArmorBonusType;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfArmorBonusType);
                    // Armor, shield and weapon bonus types are three separate integer columns. The
                    // ability converter turns each into an AbilityType on its own.
                    _tmpArmorBonusType = abilityTypeConverters.fromAbilityType(_tmp_5);
                    _item_1.setArmorBonusType(_tmpArmorBonusType);
                    final int _tmpArmorBonusMax;
                    _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
                    _item_1.setArmorBonusMax(_tmpArmorBonusMax);
                    final boolean _tmpArmorStealthDisadvantage;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
                    _tmpArmorStealthDisadvantage = _tmp_6 != 0;
                    _item_1.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
                    final int _tmpArmorStrengthMin;
                    _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
                    _item_1.setArmorStrengthMin(_tmpArmorStrengthMin);
                    final int _tmpShieldBonus;
                    _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
                    _item_1.setShieldBonus(_tmpShieldBonus);
                    final AbilityType _tmpShieldBonusType;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfShieldBonusType);
                    _tmpShieldBonusType = abilityTypeConverters.fromAbilityType(_tmp_7);
                    _item_1.setShieldBonusType(_tmpShieldBonusType);
                    final AbilityType _tmpWeaponBonusType;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
                    _tmpWeaponBonusType = abilityTypeConverters.fromAbilityType(_tmp_8);
                    _item_1.setWeaponBonusType(_tmpWeaponBonusType);
                    final int _tmpWeaponBonus;
                    _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
                    _item_1.setWeaponBonus(_tmpWeaponBonus);
                    final int _tmpWeaponBonusDamage;
                    _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
                    _item_1.setWeaponBonusDamage(_tmpWeaponBonusDamage);
                    final boolean _tmpCustomized;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfCustomized);
                    _tmpCustomized = _tmp_9 != 0;
                    // equipment_customized is read here as a boolean with the != 0 rule.
                    // findAllEquipmentVOs filters on this same column being exactly 1 in its join
                    // condition.
                    _item_1.setCustomized(_tmpCustomized);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _item_1.setName(_tmpName);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    _item_1.setDescription(_tmpDescription);
                    final String _tmpPropertiesMetric;
                    _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
                    _item_1.setPropertiesMetric(_tmpPropertiesMetric);
                    final String _tmpPropertiesImperial;
                    _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
                    _item_1.setPropertiesImperial(_tmpPropertiesImperial);
                    final String _tmpWeaponType;
                    _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
                    _item_1.setWeaponType(_tmpWeaponType);
                    final boolean _tmpReady;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpReady = _tmp_10 != 0;
                    _item_1.setReady(_tmpReady);
                } else {
                    _item_1 = null;
                }
                final CharacterEquipmentVO _item_2;
                // The VO takes the link first and the equipment second. Either argument is null
                // only when its all-NULL check above fires.
                _item_2 = new CharacterEquipmentVO(_item,_item_1);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every link of the character and attaches the equipment only when its row exists and
     * equipment_customized is 1. The customized test sits in the ON clause, not in WHERE, so a
     * link to non-customized equipment is kept with a null equipment. The same test in WHERE would
     * drop such links.
     */
    @Override
    public List<CharacterEquipmentVO> findAllEquipmentVOs(String character) {
        // Example: a character linked to a customized item, a non-customized item and a uuid with
        // no equipment row gets three VOs. Only the first carries an Equipment; the other two rows
        // have every e.* column NULL.
        final String _sql = "SELECT ce.*, e.* FROM characteres_equipments AS ce "
                + "LEFT JOIN equipments AS e "
                + "ON e.equipment_uuid = ce.character_equipment_equipment "
                + "AND e.equipment_customized = 1 "
                + "WHERE ce.character_equipment_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_equipment_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_equipment_character");
            final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("character_equipment_equipment");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
            final int _cursorIndexOfProficient = _cursor.getColumnIndexOrThrow("character_equipment_proficient");
            final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_equipment_prepared");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_equipment_information");
            final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("equipment_uuid");
            final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
            final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
            final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
            final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
            final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
            final int _cursorIndexOfQuantity_1 = _cursor.getColumnIndexOrThrow("equipment_quantity");
            final int _cursorIndexOfQuantityType = _cursor.getColumnIndexOrThrow("equipment_quantity_type");
            final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
            final int _cursorIndexOfArmorClassBase = _cursor.getColumnIndexOrThrow("equipment_armor_class_base");
            final int _cursorIndexOfArmorBonusType = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_type");
            final int _cursorIndexOfArmorBonusMax = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_max");
            final int _cursorIndexOfArmorStealthDisadvantage = _cursor.getColumnIndexOrThrow("equipment_armor_stealth_disadvantage");
            final int _cursorIndexOfArmorStrengthMin = _cursor.getColumnIndexOrThrow("equipment_armor_strength_min");
            final int _cursorIndexOfShieldBonus = _cursor.getColumnIndexOrThrow("equipment_shield_bonus");
            final int _cursorIndexOfShieldBonusType = _cursor.getColumnIndexOrThrow("equipment_shield_bonus_type");
            final int _cursorIndexOfWeaponBonusType = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_type");
            final int _cursorIndexOfWeaponBonus = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus");
            final int _cursorIndexOfWeaponBonusDamage = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_damage");
            final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
            final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
            final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
            final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
            final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("equipment_ready");
            final List<CharacterEquipmentVO> _result = new ArrayList<CharacterEquipmentVO>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CharacterEquipment _item;
                // The link side comes from the left table of the LEFT JOIN, so it is present on
                // every row. This check therefore builds a link each time.
                if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfEquipment) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfProficient) && _cursor.isNull(_cursorIndexOfPrepared) && _cursor.isNull(_cursorIndexOfInformation))) {
                    _item = new CharacterEquipment();
                    final String _tmpUuid;
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                    _item.setUuid(_tmpUuid);
                    final String _tmpCharacter;
                    _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                    _item.setCharacter(_tmpCharacter);
                    final String _tmpEquipment;
                    _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                    _item.setEquipment(_tmpEquipment);
                    final int _tmpQuantity;
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                    _item.setQuantity(_tmpQuantity);
                    final boolean _tmpProficient;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfProficient);
                    _tmpProficient = _tmp != 0;
                    _item.setProficient(_tmpProficient);
                    final boolean _tmpPrepared;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
                    _tmpPrepared = _tmp_1 != 0;
                    _item.setPrepared(_tmpPrepared);
                    final String _tmpInformation;
                    _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                    _item.setInformation(_tmpInformation);
                } else {
                    _item = null;
                }
                final Equipment _item_1;
                // This is where the all-NULL test matters. An unmatched LEFT JOIN fills every
                // equipment column with NULL, and the item is set to null instead of an Equipment
                // full of default values.
                if (!(_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfCostType) && _cursor.isNull(_cursorIndexOfWeightMetric) && _cursor.isNull(_cursorIndexOfWeightImperial) && _cursor.isNull(_cursorIndexOfQuantity_1) && _cursor.isNull(_cursorIndexOfQuantityType) && _cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfArmorClassBase) && _cursor.isNull(_cursorIndexOfArmorBonusType) && _cursor.isNull(_cursorIndexOfArmorBonusMax) && _cursor.isNull(_cursorIndexOfArmorStealthDisadvantage) && _cursor.isNull(_cursorIndexOfArmorStrengthMin) && _cursor.isNull(_cursorIndexOfShieldBonus) && _cursor.isNull(_cursorIndexOfShieldBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonus) && _cursor.isNull(_cursorIndexOfWeaponBonusDamage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPropertiesMetric) && _cursor.isNull(_cursorIndexOfPropertiesImperial) && _cursor.isNull(_cursorIndexOfWeaponType) && _cursor.isNull(_cursorIndexOfReady))) {
                    _item_1 = new Equipment();
                    final String _tmpUuid_1;
                    _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                    _item_1.setUuid(_tmpUuid_1);
                    final String _tmpLanguage;
                    _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                    _item_1.setLanguage(_tmpLanguage);
                    final String _tmpType;
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                    _item_1.setType(_tmpType);
                    final int _tmpCost;
                    _tmpCost = _cursor.getInt(_cursorIndexOfCost);
                    _item_1.setCost(_tmpCost);
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfCostType);
                    _item_1.setCostType(equipmentTypeConverters.fromCostType(_tmp_2));
                    final float _tmpWeightMetric;
                    _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
                    _item_1.setWeightMetric(_tmpWeightMetric);
                    final float _tmpWeightImperial;
                    _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
                    _item_1.setWeightImperial(_tmpWeightImperial);
                    final int _tmpQuantity_1;
                    _tmpQuantity_1 = _cursor.getInt(_cursorIndexOfQuantity_1);
                    _item_1.setQuantity(_tmpQuantity_1);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfQuantityType);
                    _item_1.setQuantityType(equipmentTypeConverters.fromQuantityType(_tmp_3));
                    final EquipmentType _tmpEquipmentType;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfEquipmentType);
                    _tmpEquipmentType = equipmentTypeConverters.fromEquipmentType(_tmp_4);
                    _item_1.setEquipmentType(_tmpEquipmentType);
                    final int _tmpArmorClassBase;
                    _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
                    _item_1.setArmorClassBase(_tmpArmorClassBase);
                    final AbilityType _tmpArmorBonusType;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfArmorBonusType);
                    _tmpArmorBonusType = abilityTypeConverters.fromAbilityType(_tmp_5);
                    _item_1.setArmorBonusType(_tmpArmorBonusType);
                    final int _tmpArmorBonusMax;
                    _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
                    _item_1.setArmorBonusMax(_tmpArmorBonusMax);
                    final boolean _tmpArmorStealthDisadvantage;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
                    _tmpArmorStealthDisadvantage = _tmp_6 != 0;
                    _item_1.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
                    final int _tmpArmorStrengthMin;
                    _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
                    _item_1.setArmorStrengthMin(_tmpArmorStrengthMin);
                    final int _tmpShieldBonus;
                    _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
                    _item_1.setShieldBonus(_tmpShieldBonus);
                    final AbilityType _tmpShieldBonusType;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfShieldBonusType);
                    _tmpShieldBonusType = abilityTypeConverters.fromAbilityType(_tmp_7);
                    _item_1.setShieldBonusType(_tmpShieldBonusType);
                    final AbilityType _tmpWeaponBonusType;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
                    _tmpWeaponBonusType = abilityTypeConverters.fromAbilityType(_tmp_8);
                    _item_1.setWeaponBonusType(_tmpWeaponBonusType);
                    final int _tmpWeaponBonus;
                    _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
                    _item_1.setWeaponBonus(_tmpWeaponBonus);
                    final int _tmpWeaponBonusDamage;
                    _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
                    _item_1.setWeaponBonusDamage(_tmpWeaponBonusDamage);
                    final boolean _tmpCustomized;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfCustomized);
                    _tmpCustomized = _tmp_9 != 0;
                    _item_1.setCustomized(_tmpCustomized);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    _item_1.setName(_tmpName);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    _item_1.setDescription(_tmpDescription);
                    final String _tmpPropertiesMetric;
                    _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
                    _item_1.setPropertiesMetric(_tmpPropertiesMetric);
                    final String _tmpPropertiesImperial;
                    _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
                    _item_1.setPropertiesImperial(_tmpPropertiesImperial);
                    final String _tmpWeaponType;
                    _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
                    _item_1.setWeaponType(_tmpWeaponType);
                    final boolean _tmpReady;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfReady);
                    _tmpReady = _tmp_10 != 0;
                    _item_1.setReady(_tmpReady);
                } else {
                    _item_1 = null;
                }
                final CharacterEquipmentVO _item_2;
                // Each row yields one VO even when its equipment is null, so the list length
                // equals the character's number of links.
                _item_2 = new CharacterEquipmentVO(_item,_item_1);
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one link row by its uuid and returns it, or null when no row has that uuid. A null
     * argument binds NULL and also gives null.
     */
    @Override
    public CharacterEquipment findEquipment(String uuid) {
        final String _sql = "SELECT * FROM characteres_equipments WHERE character_equipment_uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_equipment_uuid");
            final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_equipment_character");
            final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("character_equipment_equipment");
            final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
            final int _cursorIndexOfProficient = _cursor.getColumnIndexOrThrow("character_equipment_proficient");
            final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_equipment_prepared");
            final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_equipment_information");
            final CharacterEquipment _result;
            // moveToFirst reads only the first row. If several rows shared the uuid, the rest
            // would be ignored, and the query has no ORDER BY to fix which row comes first.
            if (_cursor.moveToFirst()) {
                _result = new CharacterEquipment();
                final String _tmpUuid;
                _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                _result.setUuid(_tmpUuid);
                final String _tmpCharacter;
                _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                _result.setCharacter(_tmpCharacter);
                final String _tmpEquipment;
                _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                _result.setEquipment(_tmpEquipment);
                final int _tmpQuantity;
                _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                _result.setQuantity(_tmpQuantity);
                final boolean _tmpProficient;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfProficient);
                _tmpProficient = _tmp != 0;
                _result.setProficient(_tmpProficient);
                final boolean _tmpPrepared;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
                _tmpPrepared = _tmp_1 != 0;
                _result.setPrepared(_tmpPrepared);
                final String _tmpInformation;
                _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                _result.setInformation(_tmpInformation);
            } else {
                // Null here means no row matched. A matched row always produces a non-null object,
                // even when its nullable text columns are NULL.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData form of findEquipmentVOs, with the same INNER JOIN and the same mapping. The
     * character is bound once at this call, so following a different character needs a new
     * LiveData. The list is rebuilt in full on every change to either joined table.
     */
    @Override
    public LiveData<List<CharacterEquipmentVO>> findEquipmentVOsLiveData(String character) {
        final String _sql = "SELECT ce.*, e.* FROM characteres_equipments AS ce "
                + "INNER JOIN equipments AS e "
                + "ON e.equipment_uuid = ce.character_equipment_equipment "
                + "WHERE character_equipment_character = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        // ComputableLiveData runs compute on a background executor when the LiveData becomes
        // active and again after each invalidate, then posts the result. getLiveData returns the
        // LiveData that callers observe.
        return new ComputableLiveData<List<CharacterEquipmentVO>>() {
            // Kept in a field because the invalidation tracker holds only a weak reference. This
            // field keeps the observer alive for as long as this object is reachable.
            private Observer _observer;

            @Override
            protected List<CharacterEquipmentVO> compute() {
                // Registration happens lazily in the first compute and, guarded by the null check,
                // only once. Repeated recomputes therefore do not stack observers on the tracker.
                if (_observer == null) {
                    _observer = new Observer("characteres_equipments","equipments") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // The changed table names are not inspected. Any write to
                            // characteres_equipments or equipments, for any character, marks the
                            // data stale and triggers a full recompute.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same bound statement is queried on every compute, and only the cursor is
                // closed afterwards. Releasing the statement here would return it to the pool
                // while later recomputes still use it.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_equipment_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_equipment_character");
                    final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("character_equipment_equipment");
                    final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
                    final int _cursorIndexOfProficient = _cursor.getColumnIndexOrThrow("character_equipment_proficient");
                    final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_equipment_prepared");
                    final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_equipment_information");
                    final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("equipment_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
                    final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
                    final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
                    final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
                    final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
                    final int _cursorIndexOfQuantity_1 = _cursor.getColumnIndexOrThrow("equipment_quantity");
                    final int _cursorIndexOfQuantityType = _cursor.getColumnIndexOrThrow("equipment_quantity_type");
                    final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
                    final int _cursorIndexOfArmorClassBase = _cursor.getColumnIndexOrThrow("equipment_armor_class_base");
                    final int _cursorIndexOfArmorBonusType = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_type");
                    final int _cursorIndexOfArmorBonusMax = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_max");
                    final int _cursorIndexOfArmorStealthDisadvantage = _cursor.getColumnIndexOrThrow("equipment_armor_stealth_disadvantage");
                    final int _cursorIndexOfArmorStrengthMin = _cursor.getColumnIndexOrThrow("equipment_armor_strength_min");
                    final int _cursorIndexOfShieldBonus = _cursor.getColumnIndexOrThrow("equipment_shield_bonus");
                    final int _cursorIndexOfShieldBonusType = _cursor.getColumnIndexOrThrow("equipment_shield_bonus_type");
                    final int _cursorIndexOfWeaponBonusType = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_type");
                    final int _cursorIndexOfWeaponBonus = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus");
                    final int _cursorIndexOfWeaponBonusDamage = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_damage");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
                    final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
                    final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
                    final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("equipment_ready");
                    final List<CharacterEquipmentVO> _result = new ArrayList<CharacterEquipmentVO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CharacterEquipment _item;
                        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfEquipment) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfProficient) && _cursor.isNull(_cursorIndexOfPrepared) && _cursor.isNull(_cursorIndexOfInformation))) {
                            _item = new CharacterEquipment();
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            _item.setUuid(_tmpUuid);
                            final String _tmpCharacter;
                            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                            _item.setCharacter(_tmpCharacter);
                            final String _tmpEquipment;
                            _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                            _item.setEquipment(_tmpEquipment);
                            final int _tmpQuantity;
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                            _item.setQuantity(_tmpQuantity);
                            final boolean _tmpProficient;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfProficient);
                            _tmpProficient = _tmp != 0;
                            _item.setProficient(_tmpProficient);
                            final boolean _tmpPrepared;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfPrepared);
                            _tmpPrepared = _tmp_1 != 0;
                            _item.setPrepared(_tmpPrepared);
                            final String _tmpInformation;
                            _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                            _item.setInformation(_tmpInformation);
                        } else {
                            _item = null;
                        }
                        final Equipment _item_1;
                        if (!(_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfCostType) && _cursor.isNull(_cursorIndexOfWeightMetric) && _cursor.isNull(_cursorIndexOfWeightImperial) && _cursor.isNull(_cursorIndexOfQuantity_1) && _cursor.isNull(_cursorIndexOfQuantityType) && _cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfArmorClassBase) && _cursor.isNull(_cursorIndexOfArmorBonusType) && _cursor.isNull(_cursorIndexOfArmorBonusMax) && _cursor.isNull(_cursorIndexOfArmorStealthDisadvantage) && _cursor.isNull(_cursorIndexOfArmorStrengthMin) && _cursor.isNull(_cursorIndexOfShieldBonus) && _cursor.isNull(_cursorIndexOfShieldBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonus) && _cursor.isNull(_cursorIndexOfWeaponBonusDamage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPropertiesMetric) && _cursor.isNull(_cursorIndexOfPropertiesImperial) && _cursor.isNull(_cursorIndexOfWeaponType) && _cursor.isNull(_cursorIndexOfReady))) {
                            _item_1 = new Equipment();
                            final String _tmpUuid_1;
                            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                            _item_1.setUuid(_tmpUuid_1);
                            final String _tmpLanguage;
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                            _item_1.setLanguage(_tmpLanguage);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            _item_1.setType(_tmpType);
                            final int _tmpCost;
                            _tmpCost = _cursor.getInt(_cursorIndexOfCost);
                            _item_1.setCost(_tmpCost);
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfCostType);
                            _item_1.setCostType(equipmentTypeConverters.fromCostType(_tmp_2));
                            final float _tmpWeightMetric;
                            _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
                            _item_1.setWeightMetric(_tmpWeightMetric);
                            final float _tmpWeightImperial;
                            _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
                            _item_1.setWeightImperial(_tmpWeightImperial);
                            final int _tmpQuantity_1;
                            _tmpQuantity_1 = _cursor.getInt(_cursorIndexOfQuantity_1);
                            _item_1.setQuantity(_tmpQuantity_1);
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfQuantityType);
                            _item_1.setQuantityType(equipmentTypeConverters.fromQuantityType(_tmp_3));
                            final EquipmentType _tmpEquipmentType;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfEquipmentType);
                            _tmpEquipmentType = equipmentTypeConverters.fromEquipmentType(_tmp_4);
                            _item_1.setEquipmentType(_tmpEquipmentType);
                            final int _tmpArmorClassBase;
                            _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
                            _item_1.setArmorClassBase(_tmpArmorClassBase);
                            final AbilityType _tmpArmorBonusType;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfArmorBonusType);
                            _tmpArmorBonusType = abilityTypeConverters.fromAbilityType(_tmp_5);
                            _item_1.setArmorBonusType(_tmpArmorBonusType);
                            final int _tmpArmorBonusMax;
                            _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
                            _item_1.setArmorBonusMax(_tmpArmorBonusMax);
                            final boolean _tmpArmorStealthDisadvantage;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
                            _tmpArmorStealthDisadvantage = _tmp_6 != 0;
                            _item_1.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
                            final int _tmpArmorStrengthMin;
                            _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
                            _item_1.setArmorStrengthMin(_tmpArmorStrengthMin);
                            final int _tmpShieldBonus;
                            _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
                            _item_1.setShieldBonus(_tmpShieldBonus);
                            final AbilityType _tmpShieldBonusType;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfShieldBonusType);
                            _tmpShieldBonusType = abilityTypeConverters.fromAbilityType(_tmp_7);
                            _item_1.setShieldBonusType(_tmpShieldBonusType);
                            final AbilityType _tmpWeaponBonusType;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
                            _tmpWeaponBonusType = abilityTypeConverters.fromAbilityType(_tmp_8);
                            _item_1.setWeaponBonusType(_tmpWeaponBonusType);
                            final int _tmpWeaponBonus;
                            _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
                            _item_1.setWeaponBonus(_tmpWeaponBonus);
                            final int _tmpWeaponBonusDamage;
                            _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
                            _item_1.setWeaponBonusDamage(_tmpWeaponBonusDamage);
                            final boolean _tmpCustomized;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfCustomized);
                            _tmpCustomized = _tmp_9 != 0;
                            _item_1.setCustomized(_tmpCustomized);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item_1.setName(_tmpName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            _item_1.setDescription(_tmpDescription);
                            final String _tmpPropertiesMetric;
                            _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
                            _item_1.setPropertiesMetric(_tmpPropertiesMetric);
                            final String _tmpPropertiesImperial;
                            _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
                            _item_1.setPropertiesImperial(_tmpPropertiesImperial);
                            final String _tmpWeaponType;
                            _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
                            _item_1.setWeaponType(_tmpWeaponType);
                            final boolean _tmpReady;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfReady);
                            _tmpReady = _tmp_10 != 0;
                            _item_1.setReady(_tmpReady);
                        } else {
                            _item_1 = null;
                        }
                        final CharacterEquipmentVO _item_2;
                        _item_2 = new CharacterEquipmentVO(_item,_item_1);
                        _result.add(_item_2);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is reused on every recompute, so it is only released with the LiveData.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Emits the first link of the character whose equipment has the given type and whose prepared
     * flag matches, paired with that equipment, or null when nothing matches. With several matches
     * only one is emitted, and the query has no ORDER BY to decide which.
     */
    @Override
    public LiveData<CharacterEquipmentVO> findEquipmentVOLiveData(String character, EquipmentType type, boolean prepared) {
        final String _sql = "SELECT ce.*, e.* FROM characteres_equipments AS ce "
                + "INNER JOIN equipments AS e "
                + "ON e.equipment_uuid = ce.character_equipment_equipment "
                + "WHERE character_equipment_character = ? AND e.equipment_type = ? AND ce.character_equipment_prepared = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        _argIndex++;
        // Parameter 2 is the converted equipment type. It is compared with the integer in
        // equipments.equipment_type, the same column the reads convert back with
        // fromEquipmentType.
        _statement.bindLong(_argIndex, equipmentTypeConverters.toEquipmentType(type));
        _argIndex++;
        final int _tmp;
        // prepared is bound as 1 or 0 and compared with =. A stored value other than 0 or 1
        // therefore matches neither true nor false here, although the reads in this class would
        // show such a value as true.
        _tmp = prepared ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // All three arguments are bound before the LiveData exists. Every recompute filters by the
        // same character, type and prepared flag.
        return new ComputableLiveData<CharacterEquipmentVO>() {
            private Observer _observer;

            @Override
            protected CharacterEquipmentVO compute() {
                if (_observer == null) {
                    // Both joined tables are watched, so a change to an equipment's type or to a
                    // link's prepared flag reruns the filter, and the emitted value can switch to
                    // another row or to null.
                    _observer = new Observer("characteres_equipments","equipments") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // addWeakObserver means the tracker does not keep this LiveData alive. Once
                    // nothing references it, notifications stop reaching it and finalize can
                    // release the statement.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_equipment_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_equipment_character");
                    final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("character_equipment_equipment");
                    final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
                    final int _cursorIndexOfProficient = _cursor.getColumnIndexOrThrow("character_equipment_proficient");
                    final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_equipment_prepared");
                    final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_equipment_information");
                    final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("equipment_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
                    final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
                    final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
                    final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
                    final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
                    final int _cursorIndexOfQuantity_1 = _cursor.getColumnIndexOrThrow("equipment_quantity");
                    final int _cursorIndexOfQuantityType = _cursor.getColumnIndexOrThrow("equipment_quantity_type");
                    final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
                    final int _cursorIndexOfArmorClassBase = _cursor.getColumnIndexOrThrow("equipment_armor_class_base");
                    final int _cursorIndexOfArmorBonusType = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_type");
                    final int _cursorIndexOfArmorBonusMax = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_max");
                    final int _cursorIndexOfArmorStealthDisadvantage = _cursor.getColumnIndexOrThrow("equipment_armor_stealth_disadvantage");
                    final int _cursorIndexOfArmorStrengthMin = _cursor.getColumnIndexOrThrow("equipment_armor_strength_min");
                    final int _cursorIndexOfShieldBonus = _cursor.getColumnIndexOrThrow("equipment_shield_bonus");
                    final int _cursorIndexOfShieldBonusType = _cursor.getColumnIndexOrThrow("equipment_shield_bonus_type");
                    final int _cursorIndexOfWeaponBonusType = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_type");
                    final int _cursorIndexOfWeaponBonus = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus");
                    final int _cursorIndexOfWeaponBonusDamage = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_damage");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
                    final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
                    final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
                    final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("equipment_ready");
                    final CharacterEquipmentVO _result;
                    // Only the first row is mapped. Any other matching rows are left unread in the
                    // cursor and are dropped when it closes.
                    if (_cursor.moveToFirst()) {
                        final CharacterEquipment _item;
                        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfEquipment) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfProficient) && _cursor.isNull(_cursorIndexOfPrepared) && _cursor.isNull(_cursorIndexOfInformation))) {
                            _item = new CharacterEquipment();
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            _item.setUuid(_tmpUuid);
                            final String _tmpCharacter;
                            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                            _item.setCharacter(_tmpCharacter);
                            final String _tmpEquipment;
                            _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                            _item.setEquipment(_tmpEquipment);
                            final int _tmpQuantity;
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                            _item.setQuantity(_tmpQuantity);
                            final boolean _tmpProficient;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfProficient);
                            _tmpProficient = _tmp_1 != 0;
                            _item.setProficient(_tmpProficient);
                            final boolean _tmpPrepared;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPrepared);
                            _tmpPrepared = _tmp_2 != 0;
                            _item.setPrepared(_tmpPrepared);
                            final String _tmpInformation;
                            _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                            _item.setInformation(_tmpInformation);
                        } else {
                            _item = null;
                        }
                        final Equipment _item_1;
                        if (!(_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfCostType) && _cursor.isNull(_cursorIndexOfWeightMetric) && _cursor.isNull(_cursorIndexOfWeightImperial) && _cursor.isNull(_cursorIndexOfQuantity_1) && _cursor.isNull(_cursorIndexOfQuantityType) && _cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfArmorClassBase) && _cursor.isNull(_cursorIndexOfArmorBonusType) && _cursor.isNull(_cursorIndexOfArmorBonusMax) && _cursor.isNull(_cursorIndexOfArmorStealthDisadvantage) && _cursor.isNull(_cursorIndexOfArmorStrengthMin) && _cursor.isNull(_cursorIndexOfShieldBonus) && _cursor.isNull(_cursorIndexOfShieldBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonus) && _cursor.isNull(_cursorIndexOfWeaponBonusDamage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPropertiesMetric) && _cursor.isNull(_cursorIndexOfPropertiesImperial) && _cursor.isNull(_cursorIndexOfWeaponType) && _cursor.isNull(_cursorIndexOfReady))) {
                            _item_1 = new Equipment();
                            final String _tmpUuid_1;
                            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                            _item_1.setUuid(_tmpUuid_1);
                            final String _tmpLanguage;
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                            _item_1.setLanguage(_tmpLanguage);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            _item_1.setType(_tmpType);
                            final int _tmpCost;
                            _tmpCost = _cursor.getInt(_cursorIndexOfCost);
                            _item_1.setCost(_tmpCost);
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCostType);
                            _item_1.setCostType(equipmentTypeConverters.fromCostType(_tmp_3));
                            final float _tmpWeightMetric;
                            _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
                            _item_1.setWeightMetric(_tmpWeightMetric);
                            final float _tmpWeightImperial;
                            _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
                            _item_1.setWeightImperial(_tmpWeightImperial);
                            final int _tmpQuantity_1;
                            _tmpQuantity_1 = _cursor.getInt(_cursorIndexOfQuantity_1);
                            _item_1.setQuantity(_tmpQuantity_1);
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfQuantityType);
                            _item_1.setQuantityType(equipmentTypeConverters.fromQuantityType(_tmp_4));
                            final EquipmentType _tmpEquipmentType;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfEquipmentType);
                            _tmpEquipmentType = equipmentTypeConverters.fromEquipmentType(_tmp_5);
                            _item_1.setEquipmentType(_tmpEquipmentType);
                            final int _tmpArmorClassBase;
                            _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
                            _item_1.setArmorClassBase(_tmpArmorClassBase);
                            final AbilityType _tmpArmorBonusType;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfArmorBonusType);
                            _tmpArmorBonusType = abilityTypeConverters.fromAbilityType(_tmp_6);
                            _item_1.setArmorBonusType(_tmpArmorBonusType);
                            final int _tmpArmorBonusMax;
                            _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
                            _item_1.setArmorBonusMax(_tmpArmorBonusMax);
                            final boolean _tmpArmorStealthDisadvantage;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
                            _tmpArmorStealthDisadvantage = _tmp_7 != 0;
                            _item_1.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
                            final int _tmpArmorStrengthMin;
                            _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
                            _item_1.setArmorStrengthMin(_tmpArmorStrengthMin);
                            final int _tmpShieldBonus;
                            _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
                            _item_1.setShieldBonus(_tmpShieldBonus);
                            final AbilityType _tmpShieldBonusType;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfShieldBonusType);
                            _tmpShieldBonusType = abilityTypeConverters.fromAbilityType(_tmp_8);
                            _item_1.setShieldBonusType(_tmpShieldBonusType);
                            final AbilityType _tmpWeaponBonusType;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
                            _tmpWeaponBonusType = abilityTypeConverters.fromAbilityType(_tmp_9);
                            _item_1.setWeaponBonusType(_tmpWeaponBonusType);
                            final int _tmpWeaponBonus;
                            _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
                            _item_1.setWeaponBonus(_tmpWeaponBonus);
                            final int _tmpWeaponBonusDamage;
                            _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
                            _item_1.setWeaponBonusDamage(_tmpWeaponBonusDamage);
                            final boolean _tmpCustomized;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfCustomized);
                            _tmpCustomized = _tmp_10 != 0;
                            _item_1.setCustomized(_tmpCustomized);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item_1.setName(_tmpName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            _item_1.setDescription(_tmpDescription);
                            final String _tmpPropertiesMetric;
                            _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
                            _item_1.setPropertiesMetric(_tmpPropertiesMetric);
                            final String _tmpPropertiesImperial;
                            _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
                            _item_1.setPropertiesImperial(_tmpPropertiesImperial);
                            final String _tmpWeaponType;
                            _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
                            _item_1.setWeaponType(_tmpWeaponType);
                            final boolean _tmpReady;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfReady);
                            _tmpReady = _tmp_11 != 0;
                            _item_1.setReady(_tmpReady);
                        } else {
                            _item_1 = null;
                        }
                        _result = new CharacterEquipmentVO(_item,_item_1);
                    } else {
                        // A result with no matching row posts null to observers. The
                        // list-returning LiveData methods post an empty list instead.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release waits for this object to be finalized. The query stays out of the pool while
            // the LiveData exists and goes back only after garbage collection.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Same filter as findEquipmentVOLiveData, but every matching row is returned. No match posts an
     * empty list, not null.
     */
    @Override
    public LiveData<List<CharacterEquipmentVO>> findEquipmentVOsByTypeLiveData(String character, EquipmentType type, boolean prepared) {
        // The SQL text and the binding order are the same as in findEquipmentVOLiveData. Only the
        // reading differs: this method loops over every row instead of taking the first.
        final String _sql = "SELECT ce.*, e.* FROM characteres_equipments AS ce "
                + "INNER JOIN equipments AS e "
                + "ON e.equipment_uuid = ce.character_equipment_equipment "
                + "WHERE character_equipment_character = ? AND e.equipment_type = ? AND ce.character_equipment_prepared = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        _argIndex++;
        _statement.bindLong(_argIndex, equipmentTypeConverters.toEquipmentType(type));
        _argIndex++;
        final int _tmp;
        _tmp = prepared ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Each call gets its own ComputableLiveData, observer and bound statement. Two calls with
        // the same arguments run their queries independently of each other.
        return new ComputableLiveData<List<CharacterEquipmentVO>>() {
            private Observer _observer;

            @Override
            protected List<CharacterEquipmentVO> compute() {
                if (_observer == null) {
                    _observer = new Observer("characteres_equipments","equipments") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_equipment_uuid");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_equipment_character");
                    final int _cursorIndexOfEquipment = _cursor.getColumnIndexOrThrow("character_equipment_equipment");
                    final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
                    final int _cursorIndexOfProficient = _cursor.getColumnIndexOrThrow("character_equipment_proficient");
                    final int _cursorIndexOfPrepared = _cursor.getColumnIndexOrThrow("character_equipment_prepared");
                    final int _cursorIndexOfInformation = _cursor.getColumnIndexOrThrow("character_equipment_information");
                    final int _cursorIndexOfUuid_1 = _cursor.getColumnIndexOrThrow("equipment_uuid");
                    final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
                    final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
                    final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
                    final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
                    final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
                    final int _cursorIndexOfQuantity_1 = _cursor.getColumnIndexOrThrow("equipment_quantity");
                    final int _cursorIndexOfQuantityType = _cursor.getColumnIndexOrThrow("equipment_quantity_type");
                    final int _cursorIndexOfEquipmentType = _cursor.getColumnIndexOrThrow("equipment_type");
                    final int _cursorIndexOfArmorClassBase = _cursor.getColumnIndexOrThrow("equipment_armor_class_base");
                    final int _cursorIndexOfArmorBonusType = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_type");
                    final int _cursorIndexOfArmorBonusMax = _cursor.getColumnIndexOrThrow("equipment_armor_bonus_max");
                    final int _cursorIndexOfArmorStealthDisadvantage = _cursor.getColumnIndexOrThrow("equipment_armor_stealth_disadvantage");
                    final int _cursorIndexOfArmorStrengthMin = _cursor.getColumnIndexOrThrow("equipment_armor_strength_min");
                    final int _cursorIndexOfShieldBonus = _cursor.getColumnIndexOrThrow("equipment_shield_bonus");
                    final int _cursorIndexOfShieldBonusType = _cursor.getColumnIndexOrThrow("equipment_shield_bonus_type");
                    final int _cursorIndexOfWeaponBonusType = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_type");
                    final int _cursorIndexOfWeaponBonus = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus");
                    final int _cursorIndexOfWeaponBonusDamage = _cursor.getColumnIndexOrThrow("equipment_weapon_bonus_damage");
                    final int _cursorIndexOfCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
                    final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
                    final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
                    final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
                    final int _cursorIndexOfReady = _cursor.getColumnIndexOrThrow("equipment_ready");
                    // With no match, the loop body never runs and this empty list is what
                    // observers receive.
                    final List<CharacterEquipmentVO> _result = new ArrayList<CharacterEquipmentVO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CharacterEquipment _item;
                        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfCharacter) && _cursor.isNull(_cursorIndexOfEquipment) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfProficient) && _cursor.isNull(_cursorIndexOfPrepared) && _cursor.isNull(_cursorIndexOfInformation))) {
                            _item = new CharacterEquipment();
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            _item.setUuid(_tmpUuid);
                            final String _tmpCharacter;
                            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                            _item.setCharacter(_tmpCharacter);
                            final String _tmpEquipment;
                            _tmpEquipment = _cursor.getString(_cursorIndexOfEquipment);
                            _item.setEquipment(_tmpEquipment);
                            final int _tmpQuantity;
                            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                            _item.setQuantity(_tmpQuantity);
                            final boolean _tmpProficient;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfProficient);
                            _tmpProficient = _tmp_1 != 0;
                            _item.setProficient(_tmpProficient);
                            final boolean _tmpPrepared;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfPrepared);
                            _tmpPrepared = _tmp_2 != 0;
                            _item.setPrepared(_tmpPrepared);
                            final String _tmpInformation;
                            _tmpInformation = _cursor.getString(_cursorIndexOfInformation);
                            _item.setInformation(_tmpInformation);
                        } else {
                            _item = null;
                        }
                        final Equipment _item_1;
                        if (!(_cursor.isNull(_cursorIndexOfUuid_1) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfCostType) && _cursor.isNull(_cursorIndexOfWeightMetric) && _cursor.isNull(_cursorIndexOfWeightImperial) && _cursor.isNull(_cursorIndexOfQuantity_1) && _cursor.isNull(_cursorIndexOfQuantityType) && _cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfArmorClassBase) && _cursor.isNull(_cursorIndexOfArmorBonusType) && _cursor.isNull(_cursorIndexOfArmorBonusMax) && _cursor.isNull(_cursorIndexOfArmorStealthDisadvantage) && _cursor.isNull(_cursorIndexOfArmorStrengthMin) && _cursor.isNull(_cursorIndexOfShieldBonus) && _cursor.isNull(_cursorIndexOfShieldBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonus) && _cursor.isNull(_cursorIndexOfWeaponBonusDamage) && _cursor.isNull(_cursorIndexOfCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPropertiesMetric) && _cursor.isNull(_cursorIndexOfPropertiesImperial) && _cursor.isNull(_cursorIndexOfWeaponType) && _cursor.isNull(_cursorIndexOfReady))) {
                            _item_1 = new Equipment();
                            final String _tmpUuid_1;
                            _tmpUuid_1 = _cursor.getString(_cursorIndexOfUuid_1);
                            _item_1.setUuid(_tmpUuid_1);
                            final String _tmpLanguage;
                            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                            _item_1.setLanguage(_tmpLanguage);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            _item_1.setType(_tmpType);
                            final int _tmpCost;
                            _tmpCost = _cursor.getInt(_cursorIndexOfCost);
                            _item_1.setCost(_tmpCost);
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfCostType);
                            _item_1.setCostType(equipmentTypeConverters.fromCostType(_tmp_3));
                            final float _tmpWeightMetric;
                            _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
                            _item_1.setWeightMetric(_tmpWeightMetric);
                            final float _tmpWeightImperial;
                            _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
                            _item_1.setWeightImperial(_tmpWeightImperial);
                            final int _tmpQuantity_1;
                            _tmpQuantity_1 = _cursor.getInt(_cursorIndexOfQuantity_1);
                            _item_1.setQuantity(_tmpQuantity_1);
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfQuantityType);
                            _item_1.setQuantityType(equipmentTypeConverters.fromQuantityType(_tmp_4));
                            final EquipmentType _tmpEquipmentType;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfEquipmentType);
                            _tmpEquipmentType = equipmentTypeConverters.fromEquipmentType(_tmp_5);
                            _item_1.setEquipmentType(_tmpEquipmentType);
                            final int _tmpArmorClassBase;
                            _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
                            _item_1.setArmorClassBase(_tmpArmorClassBase);
                            final AbilityType _tmpArmorBonusType;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfArmorBonusType);
                            _tmpArmorBonusType = abilityTypeConverters.fromAbilityType(_tmp_6);
                            _item_1.setArmorBonusType(_tmpArmorBonusType);
                            final int _tmpArmorBonusMax;
                            _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
                            _item_1.setArmorBonusMax(_tmpArmorBonusMax);
                            final boolean _tmpArmorStealthDisadvantage;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
                            _tmpArmorStealthDisadvantage = _tmp_7 != 0;
                            _item_1.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
                            final int _tmpArmorStrengthMin;
                            _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
                            _item_1.setArmorStrengthMin(_tmpArmorStrengthMin);
                            final int _tmpShieldBonus;
                            _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
                            _item_1.setShieldBonus(_tmpShieldBonus);
                            final AbilityType _tmpShieldBonusType;
                            final int _tmp_8;
                            _tmp_8 = _cursor.getInt(_cursorIndexOfShieldBonusType);
                            _tmpShieldBonusType = abilityTypeConverters.fromAbilityType(_tmp_8);
                            _item_1.setShieldBonusType(_tmpShieldBonusType);
                            final AbilityType _tmpWeaponBonusType;
                            final int _tmp_9;
                            _tmp_9 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
                            _tmpWeaponBonusType = abilityTypeConverters.fromAbilityType(_tmp_9);
                            _item_1.setWeaponBonusType(_tmpWeaponBonusType);
                            final int _tmpWeaponBonus;
                            _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
                            _item_1.setWeaponBonus(_tmpWeaponBonus);
                            final int _tmpWeaponBonusDamage;
                            _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
                            _item_1.setWeaponBonusDamage(_tmpWeaponBonusDamage);
                            final boolean _tmpCustomized;
                            final int _tmp_10;
                            _tmp_10 = _cursor.getInt(_cursorIndexOfCustomized);
                            _tmpCustomized = _tmp_10 != 0;
                            _item_1.setCustomized(_tmpCustomized);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item_1.setName(_tmpName);
                            final String _tmpDescription;
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            _item_1.setDescription(_tmpDescription);
                            final String _tmpPropertiesMetric;
                            _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
                            _item_1.setPropertiesMetric(_tmpPropertiesMetric);
                            final String _tmpPropertiesImperial;
                            _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
                            _item_1.setPropertiesImperial(_tmpPropertiesImperial);
                            final String _tmpWeaponType;
                            _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
                            _item_1.setWeaponType(_tmpWeaponType);
                            final boolean _tmpReady;
                            final int _tmp_11;
                            _tmp_11 = _cursor.getInt(_cursorIndexOfReady);
                            _tmpReady = _tmp_11 != 0;
                            _item_1.setReady(_tmpReady);
                        } else {
                            _item_1 = null;
                        }
                        final CharacterEquipmentVO _item_2;
                        _item_2 = new CharacterEquipmentVO(_item,_item_1);
                        _result.add(_item_2);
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
     * Emits, as an Integer, the character_equipment_prepared value of the link with this uuid (1
     * or 0 as stored). It emits null when no such row exists or the column is NULL. Only
     * characteres_equipments is watched, so every write to that table recomputes it, for any uuid.
     */
    @Override
    public LiveData<Integer> countEquipmentLiveData(String uuid) {
        final String _sql = "SELECT character_equipment_prepared FROM characteres_equipments WHERE character_equipment_uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }
        return new ComputableLiveData<Integer>() {
            private Observer _observer;

            @Override
            protected Integer compute() {
                if (_observer == null) {
                    // One table is watched, matching the only table in the query; changes to
                    // equipments or characteres do not trigger a recompute.
                    _observer = new Observer("characteres_equipments") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    // Index 0 is the only selected column. The isNull test keeps a stored NULL
                    // away from getInt, so null means either no row or a NULL value, and 0 means a
                    // stored zero.
                    if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getInt(0);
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
     * Builds one weight row per link of the character, carrying the link quantity, the equipment
     * weights and default quantity, and the character's extra load and coin counts. The query
     * starts from characteres, so an unknown or null character yields an empty list. A known
     * character without links still yields one row, whose link and equipment columns are NULL.
     */
    @Override
    public LiveData<List<CharacterWeightVO>> findWeightVOsLiveData(String character) {
        // Example: a character with two links produces two rows, and the same five coin counts and
        // additional load appear on both. Code that sums the list has to take these character
        // columns from one row, or it counts them twice.
        final String _sql = "SELECT "
                + "ce.character_equipment_quantity, "
                + "e.equipment_weight_metric, "
                + "e.equipment_weight_imperial, "
                + "e.equipment_quantity, "
                + "c.character_additional_load_carrying, "
                + "c.character_copper_pieces, "
                + "c.character_silver_pieces, "
                + "c.character_electro_pieces, "
                + "c.character_gold_pieces, "
                + "c.character_platinum_pieces "
                + "FROM characteres AS c "
                + "LEFT JOIN characteres_equipments AS ce "
                + "ON ce.character_equipment_character = c.character_uuid "
                + "LEFT JOIN equipments AS e "
                + "ON e.equipment_uuid = ce.character_equipment_equipment "
                + "WHERE c.character_uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        return new ComputableLiveData<List<CharacterWeightVO>>() {
            private Observer _observer;

            @Override
            protected List<CharacterWeightVO> compute() {
                if (_observer == null) {
                    // Three tables are watched because each row mixes character, link and
                    // equipment columns. A change to the coins in characteres alone is enough to
                    // recompute.
                    _observer = new Observer("characteres","characteres_equipments","equipments") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Cursor names map to differently named setters: equipment_weight_metric goes
                    // to setWeightMetricDefault, equipment_quantity to setQuantityDefault, and
                    // character_equipment_quantity to setQuantity.
                    final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("character_equipment_quantity");
                    final int _cursorIndexOfWeightMetricDefault = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
                    final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
                    final int _cursorIndexOfQuantityDefault = _cursor.getColumnIndexOrThrow("equipment_quantity");
                    final int _cursorIndexOfAdditionalLoadCarrying = _cursor.getColumnIndexOrThrow("character_additional_load_carrying");
                    final int _cursorIndexOfCopperPieces = _cursor.getColumnIndexOrThrow("character_copper_pieces");
                    final int _cursorIndexOfSilverPieces = _cursor.getColumnIndexOrThrow("character_silver_pieces");
                    final int _cursorIndexOfElectroPieces = _cursor.getColumnIndexOrThrow("character_electro_pieces");
                    final int _cursorIndexOfGoldPieces = _cursor.getColumnIndexOrThrow("character_gold_pieces");
                    final int _cursorIndexOfPlatinumPieces = _cursor.getColumnIndexOrThrow("character_platinum_pieces");
                    final List<CharacterWeightVO> _result = new ArrayList<CharacterWeightVO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CharacterWeightVO _item;
                        _item = new CharacterWeightVO();
                        // There are no isNull checks here. The NULL link and equipment columns of
                        // a character without links are read through getInt and getFloat as zero
                        // on the Android SQLite cursor. Such a character gets a row with zero
                        // quantity and weight that still carries its coins.
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        _item.setQuantity(_tmpQuantity);
                        final float _tmpWeightMetricDefault;
                        _tmpWeightMetricDefault = _cursor.getFloat(_cursorIndexOfWeightMetricDefault);
                        _item.setWeightMetricDefault(_tmpWeightMetricDefault);
                        final float _tmpWeightImperial;
                        _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
                        _item.setWeightImperial(_tmpWeightImperial);
                        final int _tmpQuantityDefault;
                        _tmpQuantityDefault = _cursor.getInt(_cursorIndexOfQuantityDefault);
                        _item.setQuantityDefault(_tmpQuantityDefault);
                        final float _tmpAdditionalLoadCarrying;
                        // The additional load carrying value comes from characteres as a float and
                        // is copied onto every row, like the coins.
                        _tmpAdditionalLoadCarrying = _cursor.getFloat(_cursorIndexOfAdditionalLoadCarrying);
                        _item.setAdditionalLoadCarrying(_tmpAdditionalLoadCarrying);
                        final int _tmpCopperPieces;
                        _tmpCopperPieces = _cursor.getInt(_cursorIndexOfCopperPieces);
                        _item.setCopperPieces(_tmpCopperPieces);
                        final int _tmpSilverPieces;
                        _tmpSilverPieces = _cursor.getInt(_cursorIndexOfSilverPieces);
                        _item.setSilverPieces(_tmpSilverPieces);
                        final int _tmpElectroPieces;
                        _tmpElectroPieces = _cursor.getInt(_cursorIndexOfElectroPieces);
                        _item.setElectroPieces(_tmpElectroPieces);
                        final int _tmpGoldPieces;
                        _tmpGoldPieces = _cursor.getInt(_cursorIndexOfGoldPieces);
                        _item.setGoldPieces(_tmpGoldPieces);
                        final int _tmpPlatinumPieces;
                        _tmpPlatinumPieces = _cursor.getInt(_cursorIndexOfPlatinumPieces);
                        _item.setPlatinumPieces(_tmpPlatinumPieces);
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

    /**
     * Emits the character's additional load capacity and multiplier together with its ability of
     * the given type. It emits null when the character is unknown or has no ability of that type,
     * because the INNER JOIN removes the character row in both cases.
     */
    @Override
    public LiveData<CharacterLoadCapacityVO> findLoadCapacityLiveData(String character, AbilityType type) {
        final String _sql = "SELECT c.character_additional_load_capacity, "
                + "c.character_load_capacity_multiplier, a.* FROM characteres AS c "
                + "INNER JOIN abilities AS a "
                + "ON a.ability_character = c.character_uuid "
                + "AND a.ability_type = ? "
                + "WHERE c.character_uuid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The ability type is parameter 1 and the character is parameter 2, because the ON clause
        // with ability_type comes before the WHERE clause in the SQL text. Swapping the bindings
        // would compare the uuid with the type column.
        _statement.bindLong(_argIndex, abilityTypeConverters.toAbilityType(type));
        _argIndex = 2;
        // A null character binds NULL. The WHERE clause then matches no character, and the
        // LiveData posts null.
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        return new ComputableLiveData<CharacterLoadCapacityVO>() {
            private Observer _observer;

            @Override
            protected CharacterLoadCapacityVO compute() {
                if (_observer == null) {
                    // Only characteres and abilities are watched, matching the two tables in the
                    // query. Link and equipment changes do not trigger this LiveData.
                    _observer = new Observer("characteres","abilities") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfAdditionalLoadCapacity = _cursor.getColumnIndexOrThrow("character_additional_load_capacity");
                    final int _cursorIndexOfLoadCapacityMultiplier = _cursor.getColumnIndexOrThrow("character_load_capacity_multiplier");
                    final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("ability_uuid");
                    final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("ability_type");
                    final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("ability_value");
                    final int _cursorIndexOfSavingThrow = _cursor.getColumnIndexOrThrow("ability_saving_throw");
                    final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("ability_character");
                    final CharacterLoadCapacityVO _result;
                    // moveToFirst takes the first joined row. If the character had several
                    // abilities of the same type, one is used and the rest are ignored, with no
                    // ORDER BY to fix which.
                    if(_cursor.moveToFirst()) {
                        final float _tmpAdditionalLoadCapacity;
                        // The two character floats are read without isNull checks, so a NULL
                        // capacity or multiplier reaches the VO as the cursor's value for NULL.
                        _tmpAdditionalLoadCapacity = _cursor.getFloat(_cursorIndexOfAdditionalLoadCapacity);
                        final float _tmpLoadCapacityMultiplier;
                        _tmpLoadCapacityMultiplier = _cursor.getFloat(_cursorIndexOfLoadCapacityMultiplier);
                        final Ability _tmpAbility;
                        // Under the INNER JOIN, the ability columns come from a matched row whose
                        // ability_character equals the character uuid. This check therefore builds
                        // an Ability on every row the method reads.
                        if (!(_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfSavingThrow) && _cursor.isNull(_cursorIndexOfCharacter))) {
                            _tmpAbility = new Ability();
                            final String _tmpUuid;
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                            _tmpAbility.setUuid(_tmpUuid);
                            final AbilityType _tmpType;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfType);
                            _tmpType = abilityTypeConverters.fromAbilityType(_tmp);
                            _tmpAbility.setType(_tmpType);
                            final int _tmpValue;
                            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                            _tmpAbility.setValue(_tmpValue);
                            final boolean _tmpSavingThrow;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSavingThrow);
                            _tmpSavingThrow = _tmp_1 != 0;
                            _tmpAbility.setSavingThrow(_tmpSavingThrow);
                            final String _tmpCharacter;
                            _tmpCharacter = _cursor.getString(_cursorIndexOfCharacter);
                            _tmpAbility.setCharacter(_tmpCharacter);
                        } else {
                            _tmpAbility = null;
                        }
                        _result = new CharacterLoadCapacityVO(_tmpAdditionalLoadCapacity,_tmpLoadCapacityMultiplier,_tmpAbility);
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
     * Returns the uuids of every link of the character, in the order the cursor yields them. An
     * unknown or null character gives an empty list.
     */
    @Override
    public List<String> findEquipmentIds(String character) {
        final String _sql = "SELECT character_equipment_uuid FROM characteres_equipments WHERE character_equipment_character = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (character == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, character);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only selected column, so no lookup by name is needed. Each row
                // adds one element, so the list length equals the number of links.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes every link whose uuid is in the list, using one statement. The SQL is rebuilt on
     * each call with one placeholder per element, for example three uuids give IN (?,?,?). The
     * statement is compiled fresh from that text each time instead of coming from the query pool.
     */
    @Override
    public void deleteByIds(List<String> equipmentUuids) {
        final StringBuilder _sqlBuilder = StringUtil.newStringBuilder();
        _sqlBuilder.append("DELETE FROM characteres_equipments WHERE character_equipment_uuid IN (");
        // size() is called on the list directly, so a null list throws NullPointerException before
        // any SQL is built.
        final int _inputSize = equipmentUuids.size();
        // An empty list appends no placeholders and leaves nothing to bind below.
        StringUtil.appendPlaceholders(_sqlBuilder, _inputSize);
        _sqlBuilder.append(") ");
        final String _sql = _sqlBuilder.toString();
        // SQLite caps how many parameters one statement may hold, so a very long list can make
        // compiling this statement fail.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bindings are positional from 1, in list order. A null element binds NULL, which matches
        // no uuid, and a duplicate names the same row twice without deleting anything extra.
        for (String _item : equipmentUuids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution sits inside the transaction. Building and binding happen before it,
        // so a failure there leaves no transaction open.
        __db.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were removed, but the number is dropped,
            // so uuids that match nothing pass silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
