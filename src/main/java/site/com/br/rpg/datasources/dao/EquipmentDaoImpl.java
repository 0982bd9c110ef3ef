/*
 * Stores and loads Equipment records in the equipments table of a Room database. The constructor
 * builds four statement adapters once: insert-ignore, insert-abort, delete and update. Each
 * adapter copies an Equipment's fields into numbered placeholders in one fixed column order.
 * Enum-like fields become numbers through the two converter objects, and booleans become 1 or 0.
 * Every write method runs its adapter inside a transaction on the shared database. The one-off
 * read turns a cursor row back into a new Equipment using the reverse conversions. The LiveData
 * reads bind their query once and re-run it whenever the invalidation tracker reports a change to
 * the equipments table. The column lists in the SQL, the bind indexes and the cursor reads must
 * change together, or values land in the wrong columns.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.AbilityTypeConverters;
import site.com.br.rpg.models.Equipment;
import site.com.br.rpg.models.EquipmentType;
import site.com.br.rpg.models.EquipmentTypeConverters;
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO;

/**
 * Implements EquipmentDao against the one RoomDatabase passed to the constructor. Every adapter,
 * query and observer it creates works on that same database object, so one instance is tied to one
 * database for its whole life.
 */
public class EquipmentDaoImpl implements EquipmentDao {
  /**
   * Shared by all methods: writes use its transaction calls, reads use its query method, and the
   * LiveData reads register observers on its invalidation tracker.
   */
  private final android.arch.persistence.room.RoomDatabase __db;

  /**
   * Used only by insertAllGetIds. Its SQL skips rows that hit a constraint conflict instead of
   * failing the batch.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Equipment> __insertIgnoreAdapterOfEquipment;

  /**
   * Used only by insert. Its SQL aborts on a constraint conflict, so the call throws instead of
   * silently skipping the row.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<Equipment> __insertAdapterOfEquipment;

  /**
   * Used only by delete. It binds just the uuid, so the other fields of the Equipment passed in
   * play no part in which row is removed.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Equipment> __deletionAdapterOfEquipment;

  /**
   * Used by update and updateAll. Rows are matched on equipment_uuid, and every other column is
   * overwritten with the object's current values.
   */
  private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Equipment> __updateAdapterOfEquipment;

  /**
   * One instance serves both directions: the to* calls when binding and the from* calls when
   * reading. A stored number therefore comes back through the same converter that produced it.
   */
  private final EquipmentTypeConverters __equipmentTypeConverters = new EquipmentTypeConverters();

  /**
   * Converts the armor, shield and weapon bonus types to and from the numbers kept in their three
   * integer columns. Like the other converter, it serves both writes and reads.
   */
  private final AbilityTypeConverters __abilityTypeConverters = new AbilityTypeConverters();

  /**
   * Only builds the adapter objects and keeps the database reference. No SQL is run against the
   * database until one of the methods below is called.
   */
  public EquipmentDaoImpl(android.arch.persistence.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertIgnoreAdapterOfEquipment = new android.arch.persistence.room.EntityInsertionAdapter<Equipment>(__db) {
      @Override
      public String createQuery() {
        // Lists 27 columns, and their order defines placeholder positions 1 to 27 in bind below.
        // OR IGNORE means a row that breaks a uniqueness or other constraint is left out, and the
        // rest of the list still goes in.
        return "INSERT OR IGNORE INTO `equipments`(`equipment_uuid`,`equipment_language`,`equipment_description_type`,`equipment_cost`,`equipment_cost_type`,`equipment_weight_metric`,`equipment_weight_imperial`,`equipment_quantity`,`equipment_quantity_type`,`equipment_type`,`equipment_armor_class_base`,`equipment_armor_bonus_type`,`equipment_armor_bonus_max`,`equipment_armor_stealth_disadvantage`,`equipment_armor_strength_min`,`equipment_shield_bonus`,`equipment_shield_bonus_type`,`equipment_weapon_bonus_type`,`equipment_weapon_bonus`,`equipment_weapon_bonus_damage`,`equipment_customized`,`equipment_name`,`equipment_description`,`equipment_properties_metric`,`equipment_properties_imperial`,`weapon_type`,`equipment_ready`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Equipment value) {
        final String _tmp;
        _tmp = value.getUuid();
        // bindString does not accept null, so each nullable string is checked and bound as SQL
        // NULL instead. The same pattern repeats for name, description, both property texts and
        // weapon type.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = value.getLanguage();
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = value.getType();
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // Primitive ints are bound directly with bindLong, so they need no null check; an int
        // value is widened to long without loss.
        stmt.bindLong(4, value.getCost());
        // The cost type, quantity type and equipment type are stored as numbers produced by the
        // converter. Whatever number it returns here is what the reads and the type filter of the
        // search query compare against later.
        stmt.bindLong(5, __equipmentTypeConverters.toCostType(value.getCostType()));
        // The weights are float getters bound with bindDouble. Widening float to double is exact,
        // and the reads narrow back with getFloat, so a weight such as 2.5f comes back unchanged.
        stmt.bindDouble(6, value.getWeightMetric());
        stmt.bindDouble(7, value.getWeightImperial());
        stmt.bindLong(8, value.getQuantity());
        stmt.bindLong(9, __equipmentTypeConverters.toQuantityType(value.getQuantityType()));
        stmt.bindLong(10, __equipmentTypeConverters.toEquipmentType(value.getEquipmentType()));
        stmt.bindLong(11, value.getArmorClassBase());
        stmt.bindLong(12, __abilityTypeConverters.toAbilityType(value.getArmorBonusType()));
        stmt.bindLong(13, value.getArmorBonusMax());
        final int _tmp_3;
        // The boolean is stored as 1 for true and 0 for false. The reads treat any non-zero number
        // as true, so a stored 2 would also load as true.
        _tmp_3 = value.getArmorStealthDisadvantage() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getArmorStrengthMin());
        stmt.bindLong(16, value.getShieldBonus());
        stmt.bindLong(17, __abilityTypeConverters.toAbilityType(value.getShieldBonusType()));
        stmt.bindLong(18, __abilityTypeConverters.toAbilityType(value.getWeaponBonusType()));
        stmt.bindLong(19, value.getWeaponBonus());
        stmt.bindLong(20, value.getWeaponBonusDamage());
        final int _tmp_4;
        _tmp_4 = value.getCustomized() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        final String _tmp_5;
        _tmp_5 = value.getName();
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = value.getDescription();
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = value.getPropertiesMetric();
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = value.getPropertiesImperial();
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = value.getWeaponType();
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.getReady() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
      }
    };
    this.__insertAdapterOfEquipment = new android.arch.persistence.room.EntityInsertionAdapter<Equipment>(__db) {
      @Override
      public String createQuery() {
        // Same 27 columns and positions as the ignore variant, but with OR ABORT. A constraint
        // conflict throws from the insert call, and the transaction in insert is then rolled back.
        return "INSERT OR ABORT INTO `equipments`(`equipment_uuid`,`equipment_language`,`equipment_description_type`,`equipment_cost`,`equipment_cost_type`,`equipment_weight_metric`,`equipment_weight_imperial`,`equipment_quantity`,`equipment_quantity_type`,`equipment_type`,`equipment_armor_class_base`,`equipment_armor_bonus_type`,`equipment_armor_bonus_max`,`equipment_armor_stealth_disadvantage`,`equipment_armor_strength_min`,`equipment_shield_bonus`,`equipment_shield_bonus_type`,`equipment_weapon_bonus_type`,`equipment_weapon_bonus`,`equipment_weapon_bonus_damage`,`equipment_customized`,`equipment_name`,`equipment_description`,`equipment_properties_metric`,`equipment_properties_imperial`,`weapon_type`,`equipment_ready`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Equipment value) {
        final String _tmp;
        _tmp = value.getUuid();
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = value.getLanguage();
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = value.getType();
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        stmt.bindLong(4, value.getCost());
        stmt.bindLong(5, __equipmentTypeConverters.toCostType(value.getCostType()));
        stmt.bindDouble(6, value.getWeightMetric());
        stmt.bindDouble(7, value.getWeightImperial());
        stmt.bindLong(8, value.getQuantity());
        stmt.bindLong(9, __equipmentTypeConverters.toQuantityType(value.getQuantityType()));
        stmt.bindLong(10, __equipmentTypeConverters.toEquipmentType(value.getEquipmentType()));
        stmt.bindLong(11, value.getArmorClassBase());
        stmt.bindLong(12, __abilityTypeConverters.toAbilityType(value.getArmorBonusType()));
        stmt.bindLong(13, value.getArmorBonusMax());
        final int _tmp_3;
        _tmp_3 = value.getArmorStealthDisadvantage() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getArmorStrengthMin());
        stmt.bindLong(16, value.getShieldBonus());
        stmt.bindLong(17, __abilityTypeConverters.toAbilityType(value.getShieldBonusType()));
        stmt.bindLong(18, __abilityTypeConverters.toAbilityType(value.getWeaponBonusType()));
        stmt.bindLong(19, value.getWeaponBonus());
        stmt.bindLong(20, value.getWeaponBonusDamage());
        final int _tmp_4;
        _tmp_4 = value.getCustomized() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        final String _tmp_5;
        _tmp_5 = value.getName();
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = value.getDescription();
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = value.getPropertiesMetric();
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = value.getPropertiesImperial();
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = value.getWeaponType();
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.getReady() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
      }
    };
    this.__deletionAdapterOfEquipment = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Equipment>(__db) {
      @Override
      public String createQuery() {
        // Matches on equipment_uuid alone. If no row has that uuid, the statement changes nothing
        // and raises no error.
        return "DELETE FROM `equipments` WHERE `equipment_uuid` = ?";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Equipment value) {
        final String _tmp;
        _tmp = value.getUuid();
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfEquipment = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<Equipment>(__db) {
      @Override
      public String createQuery() {
        // Has 28 placeholders: the 27 SET values in the insert column order, then the uuid once
        // more for the WHERE clause. equipment_uuid is set to the same value it is matched on, so
        // this statement cannot change an equipment's key. Changing a key takes a delete followed
        // by an insert.
        return "UPDATE OR ABORT `equipments` SET `equipment_uuid` = ?,`equipment_language` = ?,`equipment_description_type` = ?,`equipment_cost` = ?,`equipment_cost_type` = ?,`equipment_weight_metric` = ?,`equipment_weight_imperial` = ?,`equipment_quantity` = ?,`equipment_quantity_type` = ?,`equipment_type` = ?,`equipment_armor_class_base` = ?,`equipment_armor_bonus_type` = ?,`equipment_armor_bonus_max` = ?,`equipment_armor_stealth_disadvantage` = ?,`equipment_armor_strength_min` = ?,`equipment_shield_bonus` = ?,`equipment_shield_bonus_type` = ?,`equipment_weapon_bonus_type` = ?,`equipment_weapon_bonus` = ?,`equipment_weapon_bonus_damage` = ?,`equipment_customized` = ?,`equipment_name` = ?,`equipment_description` = ?,`equipment_properties_metric` = ?,`equipment_properties_imperial` = ?,`weapon_type` = ?,`equipment_ready` = ? WHERE `equipment_uuid` = ?";
      }

      // Positions 1 to 27 are filled exactly as in the insert adapters. Only the trailing WHERE
      // value at position 28 is extra.
      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, Equipment value) {
        final String _tmp;
        _tmp = value.getUuid();
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = value.getLanguage();
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = value.getType();
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        stmt.bindLong(4, value.getCost());
        stmt.bindLong(5, __equipmentTypeConverters.toCostType(value.getCostType()));
        stmt.bindDouble(6, value.getWeightMetric());
        stmt.bindDouble(7, value.getWeightImperial());
        stmt.bindLong(8, value.getQuantity());
        stmt.bindLong(9, __equipmentTypeConverters.toQuantityType(value.getQuantityType()));
        stmt.bindLong(10, __equipmentTypeConverters.toEquipmentType(value.getEquipmentType()));
        stmt.bindLong(11, value.getArmorClassBase());
        stmt.bindLong(12, __abilityTypeConverters.toAbilityType(value.getArmorBonusType()));
        stmt.bindLong(13, value.getArmorBonusMax());
        final int _tmp_3;
        _tmp_3 = value.getArmorStealthDisadvantage() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getArmorStrengthMin());
        stmt.bindLong(16, value.getShieldBonus());
        stmt.bindLong(17, __abilityTypeConverters.toAbilityType(value.getShieldBonusType()));
        stmt.bindLong(18, __abilityTypeConverters.toAbilityType(value.getWeaponBonusType()));
        stmt.bindLong(19, value.getWeaponBonus());
        stmt.bindLong(20, value.getWeaponBonusDamage());
        final int _tmp_4;
        _tmp_4 = value.getCustomized() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        final String _tmp_5;
        _tmp_5 = value.getName();
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = value.getDescription();
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = value.getPropertiesMetric();
        if (_tmp_7 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = value.getPropertiesImperial();
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = value.getWeaponType();
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.getReady() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        // Reads the uuid a second time for the WHERE placeholder, so the row updated is the one
        // whose stored uuid equals the object's current uuid.
        final String _tmp_11;
        _tmp_11 = value.getUuid();
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_11);
        }
      }
    };
  }

  /**
   * Inserts the whole list in one transaction and returns one id per input item, in input order. A
   * row skipped by OR IGNORE inserts nothing, so its id cannot be a real row id, and callers must
   * not treat it as one.
   */
  @Override
  public List<Long> insertAllGetIds(final List<Equipment> equipments) {
    // The begin, mark-successful, end order matters. Work done between begin and end is committed
    // only if setTransactionSuccessful was reached first.
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertIgnoreAdapterOfEquipment.insertAndReturnIdsList(equipments);
      // Reached only when the insert did not throw. If it is skipped because of an exception,
      // endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike, so the transaction is always closed. It commits if
      // the transaction was marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Equipment equipment) {
    __db.beginTransaction();
    try {
      final long _result = __insertAdapterOfEquipment.insertAndReturnId(equipment);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The adapter's affected-row count is discarded here. A caller cannot tell whether a row was
   * actually removed, for example when the uuid matched nothing.
   */
  @Override
  public void delete(final Equipment equipment) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEquipment.handle(equipment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the update changed. That is 0 when no row has the object's uuid,
   * and no insert is made in that case.
   */
  @Override
  public int update(final Equipment equipment) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle reports how many rows its single UPDATE touched. The result is added to a counter
      // that starts at 0, matching the shape used in updateAll.
      _total +=__updateAdapterOfEquipment.handle(equipment);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs one UPDATE per list item inside a single transaction and returns the summed count. For
   * example, with three items of which two uuids exist, the result is 2. If any item throws, every
   * earlier update in the list is rolled back too.
   */
  @Override
  public int updateAll(final List<Equipment> equipments) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfEquipment.handleMultiple(equipments);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the query at once on the calling thread. It returns a freshly built Equipment, or null
   * when no row has this uuid.
   */
  @Override
  public Equipment findEquipment(final String uuid) {
    final String _sql = "SELECT * FROM equipments WHERE equipment_uuid = ?";
    // Takes a reusable statement object sized for one argument. It must be released after use,
    // which the finally block below does.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as NULL, and "equipment_uuid = NULL" matches no row, so this path ends
    // by returning null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name rather than assumed from SELECT *. A renamed or
      // missing column throws here, and the finally block still closes the cursor and releases the
      // statement.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("equipment_uuid");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
      final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
      final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
      final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
      final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("equipment_quantity");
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
      final int _cursorIndexOfIsCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
      final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
      final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
      final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
      final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("equipment_ready");
      final Equipment _result;
      // Only the first row is read. If several rows shared this uuid, the others would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new Equipment();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _result.setUuid(_tmpUuid);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmpType;
        // The equipment_description_type column feeds setType. This mirrors bind position 3, so
        // the pair must change together.
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpCost;
        _tmpCost = _cursor.getInt(_cursorIndexOfCost);
        _result.setCost(_tmpCost);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCostType);
        // The stored number is turned back into the cost type by the converter's from* side, the
        // reverse of the toCostType call used when binding.
        _result.setCostType(__equipmentTypeConverters.fromCostType(_tmp));
        final float _tmpWeightMetric;
        _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
        _result.setWeightMetric(_tmpWeightMetric);
        final float _tmpWeightImperial;
        _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
        _result.setWeightImperial(_tmpWeightImperial);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfQuantityType);
        _result.setQuantityType(__equipmentTypeConverters.fromQuantityType(_tmp_1));
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEquipmentType);
        _result.setEquipmentType(__equipmentTypeConverters.fromEquipmentType(_tmp_2));
        final int _tmpArmorClassBase;
        _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
        _result.setArmorClassBase(_tmpArmorClassBase);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArmorBonusType);
        _result.setArmorBonusType(__abilityTypeConverters.fromAbilityType(_tmp_3));
        final int _tmpArmorBonusMax;
        _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
        _result.setArmorBonusMax(_tmpArmorBonusMax);
        final boolean _tmpArmorStealthDisadvantage;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
        // Any non-zero stored value reads as true, and only 0 reads as false.
        _tmpArmorStealthDisadvantage = _tmp_4 != 0;
        _result.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
        final int _tmpArmorStrengthMin;
        _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
        _result.setArmorStrengthMin(_tmpArmorStrengthMin);
        final int _tmpShieldBonus;
        _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
        _result.setShieldBonus(_tmpShieldBonus);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShieldBonusType);
        _result.setShieldBonusType(__abilityTypeConverters.fromAbilityType(_tmp_5));
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
        _result.setWeaponBonusType(__abilityTypeConverters.fromAbilityType(_tmp_6));
        final int _tmpWeaponBonus;
        _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
        _result.setWeaponBonus(_tmpWeaponBonus);
        final int _tmpWeaponBonusDamage;
        _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
        _result.setWeaponBonusDamage(_tmpWeaponBonusDamage);
        final boolean _tmpIsCustomized;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsCustomized);
        _tmpIsCustomized = _tmp_7 != 0;
        _result.setCustomized(_tmpIsCustomized);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpPropertiesMetric;
        _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
        _result.setPropertiesMetric(_tmpPropertiesMetric);
        final String _tmpPropertiesImperial;
        _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
        _result.setPropertiesImperial(_tmpPropertiesImperial);
        final String _tmpWeaponType;
        _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
        _result.setWeaponType(_tmpWeaponType);
        final boolean _tmpIsReady;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsReady);
        _tmpIsReady = _tmp_8 != 0;
        _result.setReady(_tmpIsReady);
      } else {
        // No matching row gives null rather than an empty Equipment, so callers must check for
        // null before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. This happens on the normal return
      // and when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an observable list of the ready equipments in one language and one equipment type
   * whose text contains the search text. The list is recomputed whenever the equipments table
   * changes.
   */
  @Override
  public LiveData<List<AddEquipmentVO>> findEquipmentVOsLiveData(final String searchText,
      final EquipmentType equipmentType, final String language) {
    // Each '%' || ? || '%' wraps the search text in wildcards, so the text may appear anywhere in
    // a field. With "bow", a name such as "Longbow" matches, and SQLite's default LIKE ignores
    // ASCII letter case. A row qualifies if any one of the five text columns contains the text, a
    // NULL column just fails its own test, and rows with equipment_ready other than 1 are always
    // left out.
    final String _sql = "SELECT e.* FROM equipments AS e WHERE e.equipment_language = ? AND e.equipment_type = ? AND (e.equipment_name like '%' || ? || '%' OR e.equipment_description like '%' || ? || '%' OR e.equipment_properties_metric like '%' || ? || '%' OR e.equipment_properties_imperial like '%' || ? || '%' OR e.weapon_type like '%' || ? || '%') AND equipment_ready = 1";
    // Seven placeholders: language first, then the equipment type, then the same search text five
    // times, once for each LIKE.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // The filter value goes through the same converter used when writing equipment_type, so it
    // compares equal to the stored numbers for that type.
    _statement.bindLong(_argIndex, __equipmentTypeConverters.toEquipmentType(equipmentType));
    _argIndex = 3;
    // A null search text makes every pattern NULL, and "LIKE NULL" is never true. The query then
    // returns no rows at all, not every row.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 4;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 5;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 6;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 7;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // The statement bound above is shared by every run of compute for this LiveData. Each
    // recomputation re-executes the same query with the same arguments.
    return new android.arch.lifecycle.ComputableLiveData<List<AddEquipmentVO>>() {
      // addWeakObserver lets the tracker hold the observer only weakly. This field is the strong
      // reference that keeps it alive, and updates stop once this object is collected.
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<AddEquipmentVO> compute() {
        // The null check makes sure the observer is created and handed to __db.getInvalidationTracker() only once per
        // returned object, on the first run of c; later runs only query. The observer names only
        // the "equipments" table.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("equipments") {
            @Override
            public void onInvalidated(final Set<String> tables) {
              // invalidate makes compute run again. This fires for any change to the equipments
              // table, including rows this search would never return.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes the shared statement anew on each run, so the result reflects the table as it
        // is now.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("equipment_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
          final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
          final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
          final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("equipment_quantity");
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
          final int _cursorIndexOfIsCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
          final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
          final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
          final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
          final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("equipment_ready");
          // The list is sized from the cursor's row count, so filling it needs no regrowth.
          final List<AddEquipmentVO> _result = new ArrayList<AddEquipmentVO>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row. No match
          // yields an empty list, never null.
          while(_cursor.moveToNext()) {
            final AddEquipmentVO _item;
            final Equipment _tmpItem;
            // A row whose columns are all null is wrapped as a null equipment
            final boolean _tmp_9;
            _tmp_9 = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCost) && _cursor.isNull(_cursorIndexOfCostType) && _cursor.isNull(_cursorIndexOfWeightMetric) && _cursor.isNull(_cursorIndexOfWeightImperial) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfQuantityType) && _cursor.isNull(_cursorIndexOfEquipmentType) && _cursor.isNull(_cursorIndexOfArmorClassBase) && _cursor.isNull(_cursorIndexOfArmorBonusType) && _cursor.isNull(_cursorIndexOfArmorBonusMax) && _cursor.isNull(_cursorIndexOfArmorStealthDisadvantage) && _cursor.isNull(_cursorIndexOfArmorStrengthMin) && _cursor.isNull(_cursorIndexOfShieldBonus) && _cursor.isNull(_cursorIndexOfShieldBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonusType) && _cursor.isNull(_cursorIndexOfWeaponBonus) && _cursor.isNull(_cursorIndexOfWeaponBonusDamage) && _cursor.isNull(_cursorIndexOfIsCustomized) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfPropertiesMetric) && _cursor.isNull(_cursorIndexOfPropertiesImperial) && _cursor.isNull(_cursorIndexOfWeaponType) && _cursor.isNull(_cursorIndexOfIsReady);
            if (_tmp_9) {
              _tmpItem = null;
            } else {
              _tmpItem = new Equipment();
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _tmpItem.setUuid(_tmpUuid);
              final String _tmpLanguage;
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
              _tmpItem.setLanguage(_tmpLanguage);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _tmpItem.setType(_tmpType);
              final int _tmpCost;
              _tmpCost = _cursor.getInt(_cursorIndexOfCost);
              _tmpItem.setCost(_tmpCost);
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfCostType);
              _tmpItem.setCostType(__equipmentTypeConverters.fromCostType(_tmp_10));
              final float _tmpWeightMetric;
              _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
              _tmpItem.setWeightMetric(_tmpWeightMetric);
              final float _tmpWeightImperial;
              _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
              _tmpItem.setWeightImperial(_tmpWeightImperial);
              final int _tmpQuantity;
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
              _tmpItem.setQuantity(_tmpQuantity);
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfQuantityType);
              _tmpItem.setQuantityType(__equipmentTypeConverters.fromQuantityType(_tmp_11));
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfEquipmentType);
              _tmpItem.setEquipmentType(__equipmentTypeConverters.fromEquipmentType(_tmp_12));
              final int _tmpArmorClassBase;
              _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
              _tmpItem.setArmorClassBase(_tmpArmorClassBase);
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfArmorBonusType);
              _tmpItem.setArmorBonusType(__abilityTypeConverters.fromAbilityType(_tmp_13));
              final int _tmpArmorBonusMax;
              _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
              _tmpItem.setArmorBonusMax(_tmpArmorBonusMax);
              final boolean _tmpArmorStealthDisadvantage;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
              _tmpArmorStealthDisadvantage = _tmp_14 != 0;
              _tmpItem.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
              final int _tmpArmorStrengthMin;
              _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
              _tmpItem.setArmorStrengthMin(_tmpArmorStrengthMin);
              final int _tmpShieldBonus;
              _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
              _tmpItem.setShieldBonus(_tmpShieldBonus);
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfShieldBonusType);
              _tmpItem.setShieldBonusType(__abilityTypeConverters.fromAbilityType(_tmp_15));
              final int _tmp_16;
              _tmp_16 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
              _tmpItem.setWeaponBonusType(__abilityTypeConverters.fromAbilityType(_tmp_16));
              final int _tmpWeaponBonus;
              _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
              _tmpItem.setWeaponBonus(_tmpWeaponBonus);
              final int _tmpWeaponBonusDamage;
              _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
              _tmpItem.setWeaponBonusDamage(_tmpWeaponBonusDamage);
              final boolean _tmpIsCustomized;
              final int _tmp_17;
              _tmp_17 = _cursor.getInt(_cursorIndexOfIsCustomized);
              _tmpIsCustomized = _tmp_17 != 0;
              _tmpItem.setCustomized(_tmpIsCustomized);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _tmpItem.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpItem.setDescription(_tmpDescription);
              final String _tmpPropertiesMetric;
              _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
              _tmpItem.setPropertiesMetric(_tmpPropertiesMetric);
              final String _tmpPropertiesImperial;
              _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
              _tmpItem.setPropertiesImperial(_tmpPropertiesImperial);
              final String _tmpWeaponType;
              _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
              _tmpItem.setWeaponType(_tmpWeaponType);
              final boolean _tmpIsReady;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsReady);
              _tmpIsReady = _tmp_18 != 0;
              _tmpItem.setReady(_tmpIsReady);
            }
            // Each row becomes one AddEquipmentVO, even when _tmpItem is null because the row was
            // all nulls.
            _item = new AddEquipmentVO(_tmpItem);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay valid for the next
          // recomputation, so it is not released.
          _cursor.close();
        }
      }

      // The statement is released only when this LiveData source is finalized by the garbage
      // collector. Releasing it after each compute would hand it back while later runs still need
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Observable form of findEquipment. It emits null while no row has this uuid, and it emits again
   * after any change to the equipments table, even to other rows.
   */
  @Override
  public LiveData<Equipment> findEquipmentLiveData(final String uuid) {
    final String _sql = "SELECT * FROM equipments WHERE equipment_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null uuid the query never matches, so the LiveData only ever emits null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new android.arch.lifecycle.ComputableLiveData<Equipment>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected Equipment compute() {
        // The observer is created and registered on the first compute only. Later recomputations
        // reuse it and just run the query.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("equipments") {
            @Override
            public void onInvalidated(final Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same shared statement is run on every recomputation, so the uuid stays fixed for the
        // life of this LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("equipment_uuid");
          final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("equipment_language");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("equipment_description_type");
          final int _cursorIndexOfCost = _cursor.getColumnIndexOrThrow("equipment_cost");
          final int _cursorIndexOfCostType = _cursor.getColumnIndexOrThrow("equipment_cost_type");
          final int _cursorIndexOfWeightMetric = _cursor.getColumnIndexOrThrow("equipment_weight_metric");
          final int _cursorIndexOfWeightImperial = _cursor.getColumnIndexOrThrow("equipment_weight_imperial");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("equipment_quantity");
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
          final int _cursorIndexOfIsCustomized = _cursor.getColumnIndexOrThrow("equipment_customized");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("equipment_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("equipment_description");
          final int _cursorIndexOfPropertiesMetric = _cursor.getColumnIndexOrThrow("equipment_properties_metric");
          final int _cursorIndexOfPropertiesImperial = _cursor.getColumnIndexOrThrow("equipment_properties_imperial");
          final int _cursorIndexOfWeaponType = _cursor.getColumnIndexOrThrow("weapon_type");
          final int _cursorIndexOfIsReady = _cursor.getColumnIndexOrThrow("equipment_ready");
          final Equipment _result;
          // Only the first row is turned into an Equipment, exactly as in findEquipment.
          if(_cursor.moveToFirst()) {
            _result = new Equipment();
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _result.setUuid(_tmpUuid);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _result.setLanguage(_tmpLanguage);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final int _tmpCost;
            _tmpCost = _cursor.getInt(_cursorIndexOfCost);
            _result.setCost(_tmpCost);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCostType);
            _result.setCostType(__equipmentTypeConverters.fromCostType(_tmp));
            final float _tmpWeightMetric;
            _tmpWeightMetric = _cursor.getFloat(_cursorIndexOfWeightMetric);
            _result.setWeightMetric(_tmpWeightMetric);
            final float _tmpWeightImperial;
            _tmpWeightImperial = _cursor.getFloat(_cursorIndexOfWeightImperial);
            _result.setWeightImperial(_tmpWeightImperial);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _result.setQuantity(_tmpQuantity);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfQuantityType);
            _result.setQuantityType(__equipmentTypeConverters.fromQuantityType(_tmp_1));
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEquipmentType);
            _result.setEquipmentType(__equipmentTypeConverters.fromEquipmentType(_tmp_2));
            final int _tmpArmorClassBase;
            _tmpArmorClassBase = _cursor.getInt(_cursorIndexOfArmorClassBase);
            _result.setArmorClassBase(_tmpArmorClassBase);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfArmorBonusType);
            _result.setArmorBonusType(__abilityTypeConverters.fromAbilityType(_tmp_3));
            final int _tmpArmorBonusMax;
            _tmpArmorBonusMax = _cursor.getInt(_cursorIndexOfArmorBonusMax);
            _result.setArmorBonusMax(_tmpArmorBonusMax);
            final boolean _tmpArmorStealthDisadvantage;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfArmorStealthDisadvantage);
            _tmpArmorStealthDisadvantage = _tmp_4 != 0;
            _result.setArmorStealthDisadvantage(_tmpArmorStealthDisadvantage);
            final int _tmpArmorStrengthMin;
            _tmpArmorStrengthMin = _cursor.getInt(_cursorIndexOfArmorStrengthMin);
            _result.setArmorStrengthMin(_tmpArmorStrengthMin);
            final int _tmpShieldBonus;
            _tmpShieldBonus = _cursor.getInt(_cursorIndexOfShieldBonus);
            _result.setShieldBonus(_tmpShieldBonus);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShieldBonusType);
            _result.setShieldBonusType(__abilityTypeConverters.fromAbilityType(_tmp_5));
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfWeaponBonusType);
            _result.setWeaponBonusType(__abilityTypeConverters.fromAbilityType(_tmp_6));
            final int _tmpWeaponBonus;
            _tmpWeaponBonus = _cursor.getInt(_cursorIndexOfWeaponBonus);
            _result.setWeaponBonus(_tmpWeaponBonus);
            final int _tmpWeaponBonusDamage;
            _tmpWeaponBonusDamage = _cursor.getInt(_cursorIndexOfWeaponBonusDamage);
            _result.setWeaponBonusDamage(_tmpWeaponBonusDamage);
            final boolean _tmpIsCustomized;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsCustomized);
            _tmpIsCustomized = _tmp_7 != 0;
            _result.setCustomized(_tmpIsCustomized);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpPropertiesMetric;
            _tmpPropertiesMetric = _cursor.getString(_cursorIndexOfPropertiesMetric);
            _result.setPropertiesMetric(_tmpPropertiesMetric);
            final String _tmpPropertiesImperial;
            _tmpPropertiesImperial = _cursor.getString(_cursorIndexOfPropertiesImperial);
            _result.setPropertiesImperial(_tmpPropertiesImperial);
            final String _tmpWeaponType;
            _tmpWeaponType = _cursor.getString(_cursorIndexOfWeaponType);
            _result.setWeaponType(_tmpWeaponType);
            final boolean _tmpIsReady;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsReady);
            _tmpIsReady = _tmp_8 != 0;
            _result.setReady(_tmpIsReady);
          } else {
            // Emitting null rather than leaving the last value lets observers see that the
            // equipment was deleted.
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
   * Emits just the name of the equipment with this uuid. It is recomputed after any change to the
   * equipments table.
   */
  @Override
  public LiveData<String> findEquipmentNameLiveData(final String uuid) {
    final String _sql = "SELECT equipment_name FROM equipments WHERE equipment_uuid = ?";
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new android.arch.lifecycle.ComputableLiveData<String>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected String compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("equipments") {
            @Override
            public void onInvalidated(final Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Column 0 is used because the SELECT names only equipment_name. Null results both
            // when no row matches and when the stored name is NULL, so the two cases look the same
            // to observers.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays bound for the next one
          // and is released only in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Emits the uuid of the first equipment that is not ready yet, or null
  @Override
  public LiveData<String> findAllEquipmentNamesLiveData() {
    // Picks rows whose ready flag is 0. There is no ORDER BY, so which uuid comes first is
    // whatever order SQLite returns.
    final String _sql = "SELECT equipment_uuid FROM equipments WHERE equipment_ready = 0";
    // Acquired with zero arguments, since the query has no placeholders and nothing is bound
    // before it runs.
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData<String>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected String compute() {
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("equipments") {
            @Override
            public void onInvalidated(final Set<String> tables) {
              // Any write to the equipments table, such as an update that sets a row's ready flag,
              // triggers a new query and possibly a different uuid.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Only the first matching uuid is emitted, and any further not-ready rows are ignored
            // until it stops matching.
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
        // Returns the statement to Room's pool once this LiveData source is finalized, as in the
        // other observable queries.
        _statement.release();
      }
    }.getLiveData();
  }
}
