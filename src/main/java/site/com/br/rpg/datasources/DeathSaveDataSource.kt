/*
 * Reads and writes DeathSave rows through a DAO that is fetched from AppDatabase on every access.
 * observeSaves turns a live character UUID into a live map of that character's saves keyed by
 * type, re-querying whenever the UUID changes. Writes run on GlobalScope and return Deferreds,
 * trying an update first and inserting when fewer rows than given were updated.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.DeathSaveDao
import site.com.br.rpg.models.DeathSave

object DeathSaveDataSource {
    /**
     * For each UUID, wraps the DAO's live list query and regroups every emitted list through
     * TypeGrouper.
     */
    private val savesByType = object : Function<String, LiveData<Map<Int, DeathSave>>> {
        override fun apply(characterUuid: String): LiveData<Map<Int, DeathSave>> = Transformations.map(
            deathSaveDao.findDeathSaveLiveData(characterUuid),
            TypeGrouper
        )
    }

    // Indexes the saves of a character by their type
    private object TypeGrouper : Function<List<DeathSave>, Map<Int, DeathSave>> {
        /**
         * associateBy keeps the last save when two share a type.
         */
        override fun apply(list: List<DeathSave>): Map<Int, DeathSave> = list.associateBy { it.type }
    }

    /**
     * The getter calls getDatabase() on each read; nothing is cached here.
     */
    private val deathSaveDao: DeathSaveDao
        get() = AppDatabase.getDatabase().getDeathSaveDao()

    fun loadSaves(characterUuid: String?): List<DeathSave> {
        // A null UUID throws NullPointerException.
        return deathSaveDao.findDeathSaves(characterUuid!!)
    }

    fun observeSaves(characterUuidLiveData: LiveData<String>): LiveData<Map<Int, DeathSave>> {
        // switchMap drops the previous query when a new UUID arrives, so only the latest
        // character's saves are emitted.
        return Transformations.switchMap(characterUuidLiveData, savesByType)
    }

    fun exist(uuid: String?) = GlobalScope.async {
        // Yields the UUID only when a stored row with exactly that UUID exists; null or blank
        // input yields an empty string without querying.
        return@async if (uuid.isNullOrBlank()) "" else if (deathSaveDao.findDeathSave(uuid)?.uuid == uuid) uuid else ""
    }

    fun saveWithCheck(itens: List<DeathSave>) = GlobalScope.async {
        for (item in itens) {
            // Items are checked and saved one at a time, and only those not already stored are
            // written.
            val result = exist(item.uuid).await()
            if (result.isBlank()) save(item).await()
        }
    }

    fun saveAll(list: List<DeathSave>?) = GlobalScope.async {
        list?.let {
            val updated = deathSaveDao.updateAll(it)
            // With 5 given and 3 updated, every item not marked skipSave goes to insertAll, not
            // only the 2 unmatched ones.
            if (updated < it.size) {
                val missing = it.filter { save -> !save.skipSave }
                deathSaveDao.insertAll(missing)
            }
        }
    }

    fun save(item: DeathSave) = GlobalScope.async {
        val updated = deathSaveDao.update(item)
        // Zero updated rows means no matching row exists, so the item is inserted.
        if (updated == 0) {
            deathSaveDao.insert(item)
        }
    }
}
