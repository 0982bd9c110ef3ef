/*
 * Reads and writes character feature rows through the database's DAO. Queries return LiveData, and
 * every write runs in a GlobalScope async block that returns a Deferred. The batch save helpers
 * await each per-item check or save before moving on to the next item.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterOtherFeatureDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterOtherFeature

object CharacterOtherFeatureDataSource {

    /**
     * The DAO is looked up from the database on every access rather than stored.
     */
    private val dao: CharacterOtherFeatureDao
        get() = AppDatabase.getDatabase().getCharacterOtherFeatureDao()

    fun findByCharacter(character: String) = dao.findByCharacter(character)

    /**
     * Yields 0 when the DAO finds no row for the character.
     */
    fun getLastSequencyOrderByCharacter(character: String?) = GlobalScope.async {
        dao.findLastSequenceOrder(character)?.sequenceOrder ?: 0
    }

    fun observeByUuid(uuid: String?) =
            Transformations.map(dao.observeByUuid(uuid)) { it }

    fun observeByCharacterId(characterIdLivedata: LiveData<String>) =
            Transformations.switchMap(characterIdLivedata) { dao.observeByCharacter(it) }

    /**
     * The Deferred yields the uuid only when a stored row carries that exact uuid, and an empty
     * string otherwise; a null or blank uuid skips the query.
     */
    fun exist(uuid: String?) = GlobalScope.async {

        if (uuid.isNullOrBlank()) {
            ""
        } else {
            val item = dao.findByUuid(uuid)

            if (item != null && item.uuid == uuid) {
                uuid

            } else {
                ""
            }
        }

    }

    fun saveWithCheck(itens: List<CharacterOtherFeature>) = GlobalScope.async {

        for (item in itens) {

            // Awaiting here makes items run strictly in order, and rows that already exist are
            // left unchanged.
            val uuid = exist(item.uuid).await()

            if (uuid.isBlank()){
                save(item).await()
            }

        }
    }

    fun save(item: CharacterOtherFeature?) = GlobalScope.async {

        item?.let {
            // An update that changes 0 rows means no matching row is stored, so the item is
            // inserted.
            if (dao.update(it) == 0) {
                dao.insert(it)
            }
        }
    }

    fun saveWithExclusion(characters: List<Character>?, itens: List<CharacterOtherFeature>?) = GlobalScope.async {

        val updateItens = mutableListOf<String>()
        val insertItens = mutableListOf<CharacterOtherFeature>()

        characters?.forEach {
            updateItens.addAll(dao.findUuidsByCharacter(it.uuid))
        }

        // Grouping and then flattening keeps every item, ordered by the first appearance of each
        // character.
        itens?.groupBy { it.character }?.forEach { (_, u) -> insertItens.addAll(u) }

        // If fewer rows are updated than incoming items were given, the incoming ones without
        // skipSave are inserted.
        if (dao.updateAll(insertItens) < insertItens.size) {
            val updateNotSkipFeatures = insertItens.filter { !it.skipSave }
            dao.insertAll(updateNotSkipFeatures)
        }

        // The listed characters' stored ids that are not among the incoming ones, without
        // duplicates, are deleted.
        val exclusionIds = (updateItens - insertItens.map { it.uuid }).distinct()
        // For example, stored a, b, c with incoming b deletes a and c.
        dao.deleteByUuids(exclusionIds)
    }

    fun delete(item: CharacterOtherFeature) = GlobalScope.async {
           dao.delete(item)
    }

}
