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

    private val dao: CharacterOtherFeatureDao
        get() = AppDatabase.getInstance().characterOtherFeatureDao

    fun findByCharacter(character: String) = dao.findVOsByCharacter(character)

    fun getLastSequencyOrderByCharacter(character: String?) = GlobalScope.async {
        // 0 when the character has no rows.
        dao.findLastSequenceOrderByCharacter(character)?.sequenceOrder ?: 0
    }

    fun observeByUuid(uuid: String?) =
            Transformations.map(dao.observeByUuid(uuid)) { it }

    fun observeByCharacterId(characterIdLivedata: LiveData<String>) =
            Transformations.switchMap(characterIdLivedata) { dao.observeVOsByCharacter(it) }

    /**
     * Yields the uuid only when a stored row has exactly that uuid; null, blank or unknown uuids
     * yield "", so callers test for blank.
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

            // Awaited one item at a time.
            val uuid = exist(item.uuid).await()

            if (uuid.isBlank()){
                save(item).await()
            }

        }
    }

    fun save(item: CharacterOtherFeature?) = GlobalScope.async {

        item?.let {
            if (dao.countByFeature(it) == 0) {
                dao.insert(it)
            }
        }
    }

    fun saveWithExclusion(characters: List<Character>?, itens: List<CharacterOtherFeature>?) = GlobalScope.async {

        val updateItens = mutableListOf<String>()
        val insertItens = mutableListOf<CharacterOtherFeature>()

        characters?.forEach {
            updateItens.addAll(dao.findByCharacterUuid(it.uuid))
        }

        itens?.groupBy { it.character }?.forEach { (_, u) -> insertItens.addAll(u) }

        // If fewer incoming items are counted as stored than were given, the incoming ones without
        // skipSave are deleted first.
        if (dao.countByFeatures(insertItens) < insertItens.size) {
            val updateNotSkipFeatures = insertItens.filter { !it.skipSave }
            dao.deleteAll(updateNotSkipFeatures)
        }

        // Keeps the listed characters' stored ids plus every incoming id, without duplicates;
        // deleteAllExcept removes every other row.
        val exclusionIds = (updateItens + insertItens.map { it.uuid }).distinct()
        dao.deleteAllExcept(exclusionIds)
    }

    fun delete(item: CharacterOtherFeature) = GlobalScope.async {
           dao.delete(item)
    }

}
