/*
 * Declares the storage operations for CharacterOtherFeature rows, which
 * CharacterOtherFeatureDaoImpl carries out over a Room database. They cover inserts, updates and
 * deletes of entities, lookups by a feature's own uuid or by its owning character's uuid, and
 * LiveData lookups that emit again whenever the table changes.
 */
package site.com.br.rpg.datasources.dao;

import android.arch.lifecycle.LiveData;

import java.util.List;

import site.com.br.rpg.models.CharacterOtherFeature;
import site.com.br.rpg.models.virtualobjects.CharacterOtherFeatureVO;
import site.com.br.rpg.models.virtualobjects.OtherFeatureSequenceOrderVO;

public interface CharacterOtherFeatureDao {

    /**
     * In the implementation, insertAll skips a row that breaks a constraint, while insert throws
     * on such a row and returns the new rowid.
     */
    void insertAll(List<CharacterOtherFeature> characteresOthersFeatures);

    long insert(CharacterOtherFeature characteresOthersFeatures);

    void delete(CharacterOtherFeature characteresOthersFeatures);

    int update(CharacterOtherFeature characteresOthersFeatures);

    int updateAll(List<CharacterOtherFeature> characteresOthersFeatures);

    CharacterOtherFeature findByUuid(String characterOtherFeatureUuid);

    OtherFeatureSequenceOrderVO findLastSequenceOrder(String characterUuid);

    LiveData<CharacterOtherFeature> observeByUuid(String characterOtherFeatureUuid);

    LiveData<List<CharacterOtherFeatureVO>> observeByCharacter(String characterUuid);

    List<CharacterOtherFeatureVO> findByCharacter(String characterUuid);

    List<String> findUuidsByCharacter(String characterUuid);

    void deleteByUuids(List<String> otherFeaturesUuid);
}
