/*
 * Wraps the spell-level DAO with lookups, live queries and coroutine saves. Live queries follow a
 * character-id LiveData, and each save runs on GlobalScope and returns a Deferred. saveWithCheck
 * calls exist and then the single-item save for each item in turn.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.SpellLevelDao
import site.com.br.rpg.models.SpellLevel
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO

object SpellLevelDataSource {

    //DAO
    private val dao: SpellLevelDao
        get() = AppDatabase.getDatabase().getSpellLevelDao()

    fun getSpellLevels(character: String): List<SpellLevel> {
        return dao.findSpellLevels(character)
    }

    fun getCharacterSpellsLive(characterLiveData: LiveData<String>): LiveData<List<CharacterSpellVO>> {
        // switchMap drops the previous character's query when the id changes and observes the new
        // one; the inner map passes the list through unchanged.
        return Transformations.switchMap(characterLiveData) { characterId ->
            Transformations.map(dao.findCharacterSpellVOsLiveData(characterId)) { list -> list }
        }
    }

    fun getSpellLevelsLive(characterLiveData: LiveData<String>): LiveData<List<SpellLevel>> {
        return Transformations.switchMap(characterLiveData) { characterId ->
            Transformations.map(dao.findSpellLevelsLiveData(characterId)) { list -> list }
        }
    }

    fun exist(uuid: String?): Deferred<String> = GlobalScope.async {
        // Gives the uuid back only when a stored row has that same uuid; null or blank input gives
        // "" without querying.
        return@async when {
            uuid.isNullOrBlank() -> ""
            dao.findSpellLevel(uuid)?.uuid == uuid -> uuid
            else -> ""
        }
    }

    // Rows that could not be updated are inserted, leaving out those marked to skip saving
    fun save(list: List<SpellLevel>?): Deferred<Unit?> = GlobalScope.async {
        return@async list?.run {
            // updateAll's count is compared with the list size. For example, 3 items with 2
            // updated leads to insertAll of every item not marked skipSave, not just the missing
            // one. A null list yields null.
            val size = dao.updateAll(this)
            if (size < this.size) dao.insertAll(this.filter { !it.skipSave })
        }
    }

    fun saveWithCheck(itens: List<SpellLevel>): Deferred<Unit> = GlobalScope.async {
        itens.forEach { spellLevel ->
            val uuid = exist(spellLevel.uuid).await()
            // Only items with no existing row are saved.
            if (uuid.isBlank()) save(spellLevel).await()
        }
    }

    fun save(item: SpellLevel): Deferred<Unit> = GlobalScope.async {
        // Zero updated rows means no matching row, so the item is inserted instead.
        if (dao.update(item) == 0) dao.insert(item)
    }
}
