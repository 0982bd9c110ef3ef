/*
 * Wraps the character race feature DAO, fetching it from AppDatabase on each use. Plain lookups
 * run synchronously on the caller's thread, while the live lookups return LiveData derived from
 * the DAO's LiveData. Each write runs in a GlobalScope coroutine and returns a Deferred that
 * callers await to know it has finished. saveWithCheck builds on checkExistsAsync and save, and
 * saveWithExclusion makes the stored features of the given characters match the passed list.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterRaceFeatureDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterRaceFeature
import site.com.br.rpg.models.virtualobjects.CharacterRaceFeatureVO

object CharacterRaceFeatureDataSource {

    /**
     * Read from AppDatabase.getDatabase() on every access.
     */
    private val dao : CharacterRaceFeatureDao
        get() = AppDatabase.getDatabase().getCharacterRaceFeatureDao()

    fun findByCharacter(character : String) : List<CharacterRaceFeatureVO> {
        return dao.findVOsByCharacter(character)
    }

    fun findSummariesByCharacter(character : String) : List<CharacterRaceFeatureVO> {
        return dao.findSummaryVOsByCharacter(character)
    }

    fun findLiveByUuid(uuid : String) : LiveData<CharacterRaceFeature> {
        // Identity map: the returned LiveData relays each value of the DAO's LiveData unchanged.
        return Transformations.map(dao.findLiveByUuid(uuid)) { item -> item }
    }

    fun observeByCharacterId(characterIdLivedata: LiveData<String>) : LiveData<List<CharacterRaceFeatureVO>> {
        // Each new character id swaps the source for a fresh DAO query on that id, so the result
        // follows the latest id.
        return Transformations.switchMap(characterIdLivedata) { id ->
            dao.findLiveVOsByCharacter(id)
        }
    }

    // Resolves to the uuid when a feature with it is stored, otherwise to an empty string.
    fun checkExistsAsync(uuid : String?) : Deferred<String> {
        return GlobalScope.async {
            // Null or blank uuids resolve to the not-found result without querying the DAO.
            if(uuid.isNullOrBlank()) return@async ""
            if(dao.findByUuid(uuid)?.uuid == uuid) return@async uuid
            return@async ""
        }
    }

    fun saveWithCheck(itens : List<CharacterRaceFeature>) : Deferred<Unit> {
        return GlobalScope.async {
            itens.forEach { entity ->
                val uuid = checkExistsAsync(entity.uuid).await()
                if(uuid.isBlank()) {
                    save(entity).await()
                }
            }
        }
    }

    fun saveWithExclusion(characters: List<Character>?, features: List<CharacterRaceFeature>?) : Deferred<Unit> {
        return GlobalScope.async {
            val persistedFeatures = mutableListOf<String>()
            val savingFeatures = mutableListOf<CharacterRaceFeature>()

            // A null characters list gathers no stored uuids, so nothing is deleted below.
            characters?.forEach { ch ->
                persistedFeatures.addAll(dao.findAllByCharacter(ch.uuid))
            }

            // Grouping by character and flattening keeps every feature, only reordered by group.
            features?.groupBy {it.character}?.forEach {
                CH ->
                savingFeatures.addAll(CH.value)
            }

            // Insertion runs only when fewer rows are updated than features were passed in;
            // features flagged skipSave are left out of the insert.
            if(dao.updateAll(savingFeatures) < savingFeatures.size) {
                dao.insertAll(savingFeatures.filter{!it.skipSave})
            }

            val persistedIds = savingFeatures.map {it.uuid}

            // Deletes the given characters' stored uuids that are absent from the passed features;
            // e.g. stored a, b, c with passed a, c deletes b.
            dao.deleteByUuids(persistedFeatures.minus(persistedIds).toList())
        }
    }

    fun save(item : CharacterRaceFeature) : Deferred<Unit> {
        return GlobalScope.async {
            // Inserts only when update matches no row, so saving the same item again adds no
            // row.
            if(dao.update(item) == 0)
            dao.insert(item)
        }
    }

    fun delete(item : CharacterRaceFeature) : Deferred<Unit> {
        return GlobalScope.async {
            // Returns at once; the deletion happens when the coroutine runs.
            dao.delete(item)
        }
    }
}
