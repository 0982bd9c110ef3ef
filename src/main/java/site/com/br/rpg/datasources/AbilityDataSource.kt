/*
 * Gathers the ability reads and writes over the AppDatabase DAO. The observe methods use switchMap
 * to rebuild their query whenever the watched uuid changes. The write methods run on GlobalScope
 * and return Deferred values, which callers must await to know that the write has finished.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.AbilityDao
import site.com.br.rpg.models.Ability

@Suppress("unused")
object AbilityDataSource {

    /**
     * Looked up on every access, so each use goes back through AppDatabase.getDatabase().
     */
    internal val dao: AbilityDao get() = AppDatabase.getDatabase().getAbilityDao()

    fun observeAbilities(characterUuidLiveData: LiveData<String>): LiveData<List<Ability>> =
        Transformations.switchMap(characterUuidLiveData, CharacterAbilitiesMapper)

    fun getAbilities(character: String): List<Ability> = dao.findAbilities(character)

    fun observeAttributeAbilities(characterUuidLiveData: LiveData<String>): LiveData<List<Ability>> =
        Transformations.switchMap(characterUuidLiveData, AttributeAbilitiesMapper)

    fun observeAbility(characterUuidLiveData: LiveData<String>): LiveData<Ability?> =
        Transformations.switchMap(characterUuidLiveData, AbilityByUuidMapper)

    fun observeCount(ability: String): LiveData<Int?> =
        Transformations.map(dao.countAbilitiesLiveData(ability), IntegerIdentityMapper)

    // Resolves to the uuid when a stored ability has it, otherwise to an empty string
    fun exist(uuid: String?): Deferred<String> = GlobalScope.async {
        when {
            uuid.isNullOrBlank() -> ""
            dao.findAbility(uuid)?.uuid == uuid -> uuid
            else -> ""
        }

    }

    /**
     * Saves only items whose uuid is not already stored, one at a time in list order; a null or
     * blank uuid makes exist resolve to an empty string, so such items always reach save.
     */
    fun saveWithCheck(itens: List<Ability>) = GlobalScope.async {
        itens.forEach {
            val uuid = exist(it.uuid).await()
            if (uuid.isBlank()) {
                save(it).await()
            }
        }
    }

    fun saveAll(list: List<Ability>?) = GlobalScope.async {
        if (list != null) {
            // When fewer rows are updated than items given, some items are new, and then every
            // item without skipSave is inserted, including the ones the update matched. A null
            // list resolves to null; otherwise the result is Unit.
            val updateResult = dao.updateAbilities(list)
            if (updateResult < list.size) {
                val itens = list.filterNot { it.skipSave }
                dao.insertAbilities(itens)
            }
            Unit
        } else {
            null
        }
    }

    /**
     * Tries an update first and inserts only when no row matched; for example, a new uuid updates
     * 0 rows and leads to one insert.
     */
    fun save(item: Ability) = GlobalScope.async {
        if (dao.updateAbility(item) == 0) {
            dao.insertAbility(item)
            Unit
        }
    }

}
