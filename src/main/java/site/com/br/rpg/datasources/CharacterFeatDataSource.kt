/*
 * Wraps the character-feat DAO with synchronous lookups, LiveData watchers, and writes that run as
 * GlobalScope async jobs and return Deferred. The DAO is looked up through AppDatabase on every
 * access. Writes try an update first and insert when no row matched. saveWithExclusion also
 * deletes stored feats of the given characters that the new list no longer contains.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterFeatDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterFeat
import site.com.br.rpg.models.virtualobjects.CharacterFeatVO

object CharacterFeatDataSource {
    private val dao: CharacterFeatDao get() = AppDatabase.getDatabase().getCharacterFeatDao()

    fun findFeatsByCharacter(character: String): List<CharacterFeatVO> {
        return dao.findCharacterFeatVOs(character)
    }

    fun findFeatVOsByCharacter(character: String): List<CharacterFeatVO> {
        return dao.findCharacterFeatVOsForCharacter(character)
    }

    fun watchByUuid(uuid: String): LiveData<CharacterFeat?> {
        return Transformations.map(dao.findCharacterFeatLiveData(uuid), {it})
    }

    fun watchFeatsByCharacter(characterIdLivedata: LiveData<String>): LiveData<List<CharacterFeatVO>> {
        // Each new character id replaces the observed query, so observers only see feats of the
        // latest id.
        return Transformations.switchMap(characterIdLivedata, {
            dao.findCharacterFeatVOsLiveData(it)
        })
    }

    // Returns the uuid when a feat with it is stored, otherwise an empty string.
    fun exist(uuid: String?): Deferred<String> = GlobalScope.async {
        if (uuid.isNullOrBlank())
            ""
        else {
            if (dao.findCharacterFeat(uuid)?.uuid == uuid)
                uuid
            else
                ""
        }
    }

    fun saveWithCheck(itens: List<CharacterFeat>) = GlobalScope.async {
        itens.forEach {
            // Feats whose uuid is already stored are skipped, not updated, and each feat is
            // checked and saved one after another.
            val id = exist(it.uuid).await()
            if (id.isBlank())
                save(it).await()
        }
    }

    fun save(item: CharacterFeat) : Deferred<Unit> = GlobalScope.async {
        // update returns the number of affected rows, so 0 means no row matched.
        if(dao.update(item) == 0)
            dao.insert(item)
    }

    fun saveWithExclusion(
            characters: List<Character>?,
            feats: List<CharacterFeat>?): Deferred<Unit> = GlobalScope.async {
        val storedFeatIds = ArrayList<String>()

        characters?.forEach {
            storedFeatIds.addAll(dao.findCharacterFeatIds(it.uuid))
        }

        val allFeats = ArrayList<CharacterFeat>()

        // Grouping and flattening keeps every feat and only orders them by character.
        feats?.groupBy { it.character }?.values?.forEach {
            allFeats.addAll(it)
        }

        // When any feat matched no row, every feat without skipSave goes to insertAll, not only
        // the unmatched ones.
        if (dao.updateAll(allFeats) < allFeats.size) {
            dao.insertAll(allFeats.filterNot { it.skipSave })
        }

        // With stored ids [a,b,c] and new feats [a,c], only b is deleted; feats of characters
        // outside the list are never deleted.
        storedFeatIds.minus(allFeats.map { it.uuid }).toList().apply {
            dao.deleteByIds(this)
        }
    }

    fun delete(item: CharacterFeat): Deferred<Unit> = GlobalScope.async {
        dao.delete(item)
    }
}
