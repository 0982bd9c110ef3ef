package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import site.com.br.rpg.models.CharacterOtherFeature;
import site.com.br.rpg.models.virtualobjects.CharacterOtherFeatureVO;
import site.com.br.rpg.models.virtualobjects.OtherFeatureSequenceOrderVO;

/**
 * Each adapter binds fields by placeholder position, so uuid, name, description, sequence order
 * and character must stay in the same order as the column list in its SQL string.
 */
public class CharacterOtherFeatureDaoImpl implements CharacterOtherFeatureDao {
  private final android.arch.b.b.f database;
  private final android.arch.b.b.c_2<CharacterOtherFeature> insertIgnoreAdapter;
  private final android.arch.b.b.c_2<CharacterOtherFeature> insertAbortAdapter;
  private final android.arch.b.b.b_2<CharacterOtherFeature> deleteAdapter;
  private final android.arch.b.b.b_2<CharacterOtherFeature> updateAdapter;

  public CharacterOtherFeatureDaoImpl(android.arch.b.b.f database) {
    this.database = database;
    // OR IGNORE lets insertAll skip a row that violates a constraint instead of stopping the rest
    // of the list.
    this.insertIgnoreAdapter = new android.arch.b.b.c_2<CharacterOtherFeature>(database) {
      @Override
      public void a(android.arch.b.a.f stmt, CharacterOtherFeature value) {
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getDescription());
        }
        stmt.a(4, value.getSequenceOrder());
        if (value.getCharacter() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getCharacter());
        }
      }

      @Override
      public String a() {
        return "INSERT OR IGNORE INTO `characteres_others_features`(`character_other_feature_uuid`,`character_other_feature_name`,`character_other_feature_description`,`character_other_feature_sequence_order`,`character_other_feature_character`) VALUES (?,?,?,?,?)";
      }
    };
    // OR ABORT makes a conflicting single insert fail with an exception instead of being skipped
    // silently.
    this.insertAbortAdapter = new android.arch.b.b.c_2<CharacterOtherFeature>(database) {
      @Override
      public void a(android.arch.b.a.f stmt, CharacterOtherFeature value) {
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getDescription());
        }
        stmt.a(4, value.getSequenceOrder());
        if (value.getCharacter() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getCharacter());
        }
      }

      @Override
      public String a() {
        return "INSERT OR ABORT INTO `characteres_others_features`(`character_other_feature_uuid`,`character_other_feature_name`,`character_other_feature_description`,`character_other_feature_sequence_order`,`character_other_feature_character`) VALUES (?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new android.arch.b.b.b_2<CharacterOtherFeature>(database) {
      @Override
      public void a(android.arch.b.a.f stmt, CharacterOtherFeature value) {
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
      }

      @Override
      public String a() {
        return "DELETE FROM `characteres_others_features` WHERE `character_other_feature_uuid` = ?";
      }
    };
    // Placeholders 1 to 5 rewrite every column and 6 selects the row. Both take getUuid(), so the
    // row is matched by its current uuid, and update cannot change a uuid.
    this.updateAdapter = new android.arch.b.b.b_2<CharacterOtherFeature>(database) {
      @Override
      public void a(android.arch.b.a.f stmt, CharacterOtherFeature value) {
        if (value.getUuid() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getDescription());
        }
        stmt.a(4, value.getSequenceOrder());
        if (value.getCharacter() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getCharacter());
        }
        // This sixth binding feeds the WHERE clause, not SET.
        if (value.getUuid() == null) {
          stmt.a(6);
        } else {
          stmt.a(6, value.getUuid());
        }
      }

      @Override
      public String a() {
        return "UPDATE OR ABORT `characteres_others_features` SET `character_other_feature_uuid` = ?,`character_other_feature_name` = ?,`character_other_feature_description` = ?,`character_other_feature_sequence_order` = ?,`character_other_feature_character` = ? WHERE `character_other_feature_uuid` = ?";
      }
    };
  }

  @Override
  public void insertAll(List<CharacterOtherFeature> characteresOthersFeatures) {
    database.f();
    try {
      insertIgnoreAdapter.a((Iterable<CharacterOtherFeature>) characteresOthersFeatures);
      database.h();
    } finally {
      database.g();
    }
  }

  @Override
  public long insert(CharacterOtherFeature characteresOthersFeatures) {
    this.database.f();
    try {
      long _result = insertAbortAdapter.a(characteresOthersFeatures);
      this.database.h();
      return _result;
    } finally {
      this.database.g();
    }
  }

  @Override
  public void delete(CharacterOtherFeature characteresOthersFeatures) {
    this.database.f();
    try {
      deleteAdapter.a(characteresOthersFeatures);
      this.database.h();
    } finally {
      this.database.g();
    }
  }

  @Override
  public int update(CharacterOtherFeature characteresOthersFeatures) {
    database.f();
    try {
      int result = 0;
      result += updateAdapter.a(characteresOthersFeatures);
      database.h();
      return result;
    } finally {
      database.g();
    }
  }

  @Override
  public int updateAll(List<CharacterOtherFeature> characteresOthersFeatures) {
    database.f();
    try {
      int result = 0;
      result += updateAdapter.a(characteresOthersFeatures);
      database.h();
      return result;
    } finally {
      database.g();
    }
  }

  @Override
  public CharacterOtherFeature findByUuid(String characterOtherFeatureUuid) {
    final String _sql = "SELECT * FROM characteres_others_features WHERE character_other_feature_uuid = ?";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    if (characterOtherFeatureUuid == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, characterOtherFeatureUuid);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
      final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
      final CharacterOtherFeature _result;
      // Only the first row is read. An unknown or null uuid gives null, not an exception.
      if(_cursor.moveToFirst()) {
        _result = new CharacterOtherFeature();
        _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
        _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public OtherFeatureSequenceOrderVO findLastSequenceOrder(String characterUuid) {
    // Highest order first with LIMIT 1, so for stored orders 0, 1 and 4 the result holds 4. A
    // caller working out the next order has to treat null as the no-features case.
    final String _sql = "SELECT character_other_feature_sequence_order FROM characteres_others_features WHERE character_other_feature_character = ? ORDER BY character_other_feature_sequence_order DESC LIMIT 1";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, characterUuid);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
      final OtherFeatureSequenceOrderVO _result;
      if(_cursor.moveToFirst()) {
        _result = new OtherFeatureSequenceOrderVO();
        _result.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public LiveData<CharacterOtherFeature> observeByUuid(String characterOtherFeatureUuid) {
    final String _sql = "SELECT * FROM characteres_others_features WHERE character_other_feature_uuid = ?";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    if (characterOtherFeatureUuid == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, characterOtherFeatureUuid);
    }
    // The query runs on every c() call, not here. The bound _statement is kept and reused for each
    // run.
    return new android.arch.lifecycle.b_2<CharacterOtherFeature>() {
      private android.arch.b.b.d.b_2 _observer;

      @Override
      protected CharacterOtherFeature c() {
        // The null check makes sure the observer is created and passed to database.i().b() only on
        // the first run, so later runs add no duplicates.
        if (_observer == null) {
          _observer = new android.arch.b.b.d.b_2("characteres_others_features") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          database.i().b(_observer);
        }
        final Cursor _cursor = database.a(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
          final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
          final CharacterOtherFeature _result;
          if(_cursor.moveToFirst()) {
            _result = new CharacterOtherFeature();
            _result.setUuid(_cursor.getString(_cursorIndexOfUuid));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
            _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement.b() is kept out of c()'s finally block because c() can run again with the same
      // statement. It waits for finalize instead.
      @Override
      protected void finalize() {
        _statement.b();
      }
    }.a();
  }

  @Override
  public LiveData<List<CharacterOtherFeatureVO>> observeByCharacter(String characterUuid) {
    // There is no ORDER BY, so list order is whatever SQLite returns, not sequence order.
    final String _sql = "SELECT cof.* FROM characteres_others_features AS cof WHERE cof.character_other_feature_character = ?";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, characterUuid);
    }
    return new android.arch.lifecycle.b_2<List<CharacterOtherFeatureVO>>() {
      private android.arch.b.b.d.b_2 _observer;

      @Override
      protected List<CharacterOtherFeatureVO> c() {
        if (_observer == null) {
          _observer = new android.arch.b.b.d.b_2("characteres_others_features") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          database.i().b(_observer);
        }
        final Cursor _cursor = database.a(_statement);
        try {
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
          final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
          final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
          final List<CharacterOtherFeatureVO> _result = new ArrayList<CharacterOtherFeatureVO>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CharacterOtherFeatureVO _item;
            final CharacterOtherFeature _tmpCharacterOtherFeature;
            // The wrapped feature is null only when all five columns are NULL. Even then a VO is
            // still built and added, so the list has exactly one entry per row.
            final boolean _isNull = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSequenceOrder) && _cursor.isNull(_cursorIndexOfCharacter);
            if (_isNull) {
              _tmpCharacterOtherFeature = null;
            }
            else {
              _tmpCharacterOtherFeature = new CharacterOtherFeature();
              _tmpCharacterOtherFeature.setUuid(_cursor.getString(_cursorIndexOfUuid));
              _tmpCharacterOtherFeature.setName(_cursor.getString(_cursorIndexOfName));
              _tmpCharacterOtherFeature.setDescription(_cursor.getString(_cursorIndexOfDescription));
              _tmpCharacterOtherFeature.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
              _tmpCharacterOtherFeature.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
            }
            _item = new CharacterOtherFeatureVO(_tmpCharacterOtherFeature);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Deferred to finalize for the same reason as in observeByUuid: c() may run again with this
      // statement.
      @Override
      protected void finalize() {
        _statement.b();
      }
    }.a();
  }

  @Override
  public List<CharacterOtherFeatureVO> findByCharacter(String characterUuid) {
    // Same query and row mapping as observeByCharacter, but it runs once and returns a plain list.
    final String _sql = "SELECT cof.* FROM characteres_others_features AS cof WHERE cof.character_other_feature_character = ?";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, characterUuid);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("character_other_feature_uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("character_other_feature_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("character_other_feature_description");
      final int _cursorIndexOfSequenceOrder = _cursor.getColumnIndexOrThrow("character_other_feature_sequence_order");
      final int _cursorIndexOfCharacter = _cursor.getColumnIndexOrThrow("character_other_feature_character");
      final List<CharacterOtherFeatureVO> _result = new ArrayList<CharacterOtherFeatureVO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CharacterOtherFeatureVO _item;
        final CharacterOtherFeature _tmpCharacterOtherFeature;
        final boolean _isNull = _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfSequenceOrder) && _cursor.isNull(_cursorIndexOfCharacter);
        if (_isNull) {
          _tmpCharacterOtherFeature = null;
        }
        else {
          _tmpCharacterOtherFeature = new CharacterOtherFeature();
          _tmpCharacterOtherFeature.setUuid(_cursor.getString(_cursorIndexOfUuid));
          _tmpCharacterOtherFeature.setName(_cursor.getString(_cursorIndexOfName));
          _tmpCharacterOtherFeature.setDescription(_cursor.getString(_cursorIndexOfDescription));
          _tmpCharacterOtherFeature.setSequenceOrder(_cursor.getInt(_cursorIndexOfSequenceOrder));
          _tmpCharacterOtherFeature.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
        }
        _item = new CharacterOtherFeatureVO(_tmpCharacterOtherFeature);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public List<String> findUuidsByCharacter(String characterUuid) {
    // An unknown character gives an empty list, never null.
    final String _sql = "SELECT character_other_feature_uuid FROM characteres_others_features WHERE " +
            "character_other_feature_character = ? ";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    if (characterUuid == null) {
      _statement.a(_argIndex);
    } else {
      _statement.a(_argIndex, characterUuid);
    }
    final Cursor _cursor = database.a(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, the feature uuid.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public void deleteByUuids(List<String> otherFeaturesUuid) {
    // The IN list gets one placeholder per element of otherFeaturesUuid.
    StringBuilder _stringBuilder = android.arch.b.b.b.a_2.a();
    _stringBuilder.append("DELETE FROM characteres_others_features WHERE character_other_feature_uuid IN (");
    // A null list throws NullPointerException here, before any statement is built.
    final int _inputSize = otherFeaturesUuid.size();
    android.arch.b.b.b.a_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // The statement is built and bound before f(), so only _stmt.a() sits between f() and h().
    final android.arch.b.a.f _stmt = database.a(_sql);
    int _argIndex = 1;
    // Every element, null or not, advances _argIndex, so element k stays paired with placeholder
    // k.
    for (String _item : otherFeaturesUuid) {
      if (_item == null) {
        _stmt.a(_argIndex);
      } else {
        _stmt.a(_argIndex, _item);
      }
      _argIndex++;
    }
    database.f();
    try {
      _stmt.a();
      database.h();
    } finally {
      database.g();
    }
  }
}
