/*
 * Wraps the character class feature DAO, fetched from AppDatabase on every call, and offers plain
 * list queries and LiveData streams. Writes run in GlobalScope.async and return Deferred, so
 * callers must await them to know the work is done. saveWithCheck runs exists and then save for
 * each item, one at a time. saveWithExclusion brings the stored features of the given characters
 * in line with a new list by updating, inserting and then deleting.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterClassFeatureDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterClassFeature
import site.com.br.rpg.models.virtualobjects.CharacterClassFeatureVO

object CharacterClassFeatureDataSource {

    private fun getDao(): CharacterClassFeatureDao {
        return AppDatabase.getDatabase().getCharacterClassFeatureDao()
    }

    fun getFeaturesByCharacter(character: String): List<CharacterClassFeatureVO> {
        return getDao().findCharacterClassFeatureVOs(character)
    }

    fun getFeaturesByCharacterVO(character: String): List<CharacterClassFeatureVO> {
        return getDao().findCharacterClassFeatureVOsForCharacter(character)
    }

    fun getLiveFeature(uuid: String): LiveData<CharacterClassFeature> {
        // The identity mapping means the result just mirrors the DAO's LiveData.
        return Transformations.map( getDao().findCharacterClassFeatureLiveData(uuid), { it })
    }

    fun getLiveFeaturesByCharacterId(characterIdLivedata: LiveData<String>): LiveData<List<CharacterClassFeatureVO>> {
        // switchMap drops the previous query and starts a new one each time the character id
        // emits.
        return Transformations.switchMap(characterIdLivedata, { it -> getDao().findCharacterClassFeatureVOsLiveData(it) })
    }

    /**
     * Resolves to the id only when a stored feature with that exact uuid is found; null, blank or
     * unknown ids give an empty string.
     */
    fun exists(id: String?): Deferred<String> = GlobalScope.async {
        if (id.isNullOrBlank()) {
            ""
        } else {
            val feature = getDao().findCharacterClassFeature(id)
            if (feature?.uuid == id) {
                id
            } else {
                ""
            }
        }
    }

    fun saveWithCheck(itens: List<CharacterClassFeature>): Deferred<Unit> = GlobalScope.async {
        itens.forEach {
            var featureId = exists(it.uuid).await()
            // A blank result means the item is not stored, so rows that already exist are left
            // unchanged.
            if (featureId.isBlank()) {
                save(it).await()
            }
        }
    }

    /**
     * With null characters no stored ids are collected and nothing is deleted; with null itens
     * every stored feature of the listed characters is deleted. Stored [a, b, c] and new [a, d]
     * remove b and c.
     */
    fun saveWithExclusion(characters: List<Character>?, itens: List<CharacterClassFeature>?): Deferred<Unit> = GlobalScope.async {
        val ids = ArrayList<String>()
        val featuresFinal = ArrayList<CharacterClassFeature>()
        characters?.forEach {
            val idList = getDao().findCharacterClassFeatureIds(it.uuid)
            ids.addAll(idList)
        }
        val featuresMap = itens?.groupBy { it.character }
        featuresMap?.forEach {
            featuresFinal.addAll(it.value)
        }
        // updateAll returns how many rows changed, so a count below the list size means some items
        // are new.
        if (getDao().updateAll(featuresFinal) < featuresFinal.size) {
            getDao().insertAll(featuresFinal.filter { it.skipSave == false })
        }
        // stored features of the characters that are not in the new list get deleted
        getDao().deleteByIds((ids - featuresFinal.map { it.uuid }).toList())
    }

    fun save(item: CharacterClassFeature): Deferred<Unit> = GlobalScope.async {
        // Zero updated rows means no row for this item exists yet.
        if (getDao().update(item) == 0) {
            getDao().insert(item)
        }
    }

    fun delete(item: CharacterClassFeature): Deferred<Unit> = GlobalScope.async {
        getDao().delete(item)
    }
}
