/*
 * Wraps the character-equipment DAO in a singleton that serves the character screens. Observers
 * get LiveData built with switchMap on a character-id LiveData, so the query is re-run whenever
 * that id changes. The load methods query on the caller's thread and attach the dice of each
 * equipment. Writes run in GlobalScope coroutines and return a Deferred or a Job. Each save tries
 * an update first and inserts when fewer rows were updated than items given.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterEquipmentDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util

object CharacterEquipmentDataSource {
    /**
     * The getter runs on each access, so the DAO is fetched again from AppDatabase every time.
     */
    private val dao: CharacterEquipmentDao
        get() = AppDatabase.getDatabase().getCharacterEquipmentDao()

    fun findCharacterArmors(characterUuid: String): Deferred<List<CharacterEquipment>> {
        return GlobalScope.async<List<CharacterEquipment>> {
            dao
                    .findEquipmentsByType(characterUuid, EquipmentType.ARMOR)
        }
    }

    fun findCharacterEquipmentsLive(characterIdLivedata: LiveData<String>): LiveData<List<CharacterEquipmentVO>> {
        return Transformations.switchMap(characterIdLivedata) { dao.findEquipmentVOsLiveData(it) }
    }

    /**
     * Runs one DiceDataSource.findByEquipmentSync query per entry with a non-null equipment.
     * Entries with a null equipment keep whatever dices the DAO returned.
     */
    fun loadByCharacter(character: String): List<CharacterEquipmentVO> {
        return dao.findEquipmentVOs(character).onEach { voEquipament ->
            voEquipament.equipment?.apply { voEquipament.dices = DiceDataSource.findByEquipmentSync(uuid) }
        }

    }

    /**
     * Attaches dice the same way as loadByCharacter, but over the list from findAllEquipmentVOs.
     */
    fun loadByCharacterWithDices(character: String): List<CharacterEquipmentVO> {
        return dao.findAllEquipmentVOs(character).onEach { voEquipament ->
            voEquipament.equipment?.apply { voEquipament.dices = DiceDataSource.findByEquipmentSync(uuid) }
        }

    }

    /**
     * Loads every armor of the character and sets prepared only on the one whose uuid matches, so
     * any other prepared armor is cleared. All of them are then saved in one batch. The character
     * must be non-null, or the !! throws inside the coroutine.
     */
    fun setAsArmor(characterEquipment: CharacterEquipment) = GlobalScope.launch {
        val equipments = CharacterEquipmentDataSource.findCharacterArmors(characterEquipment.character!!).await().onEach {
            it.prepared = it.uuid == characterEquipment.uuid
        }
        CharacterEquipmentDataSource.save(equipments)
    }

    /**
     * Unlike setAsArmor, this leaves the prepared flag of the character's other equipment as it
     * is.
     */
    fun setAsShield(characterEquipment: CharacterEquipment) = GlobalScope.launch {
        characterEquipment.prepared = true
        save(characterEquipment)

    }

    fun observeEquipmentVO(characterUuidLiveData: LiveData<String>): LiveData<CharacterEquipmentVO> {
        return Transformations.switchMap(characterUuidLiveData) { dao.findEquipmentVOLiveData(it) }
    }

    fun observeCharacterEquipments(characterUuidLiveData: LiveData<String>): LiveData<List<CharacterEquipmentVO>> {
        return Transformations.switchMap(characterUuidLiveData) { dao.findEquipmentVOsByTypeLiveData(it) }
    }

    fun observeExists(uuid: String): LiveData<Boolean> {
        // A null count maps to false.
        return Transformations.map(dao.countEquipmentLiveData(uuid)) { it != null && it > 0 }
    }

    fun observeWeight(characterUuidLiveData: LiveData<String>): LiveData<Float> {
        return Transformations.switchMap(characterUuidLiveData) {
            Transformations.map(dao.findWeightVOsLiveData(it)) {
                // The coin and extra-load fields are read from the first row. Every row then adds
                // its own item weight.
                val character = it.first()
                val coins = character.copperPieces + character.silverPieces + character.electroPieces + character.goldPieces + character.platinumPieces
                // weight of a single coin depends on the unit system
                val regra = if (AppSettings.getUnitSystem() == UnitSystem.METRIC) 0.01f else 0.02f

                // For example, 50 coins under METRIC with additionalLoadCarrying 10 gives 10 + 50
                // × 0.01 = 10.5 before any item weight is added.
                var weight = character.additionalLoadCarrying + coins * regra
                for (item in it) {
                    weight += Util.calculateWeight(item.quantity, item.quantityDefault, item.weightMetricDefault, item.weightImperial)
                }
                weight
            }
        }
    }

    fun observeLoadCapacity(characterUuidLiveData: LiveData<String>): LiveData<Float> {
        return Transformations.switchMap(characterUuidLiveData) {
            // For example, additional 5, multiplier 15 and ability value 12 give 5 + 15 × 12 =
            // 185.
            Transformations.map(dao.findLoadCapacityLiveData(it)) { it.additionalLoadCapacity + (it.loadCapacityMultiplier * it.ability.value) }
        }
    }

    /**
     * Resolves to the uuid when a stored row has that uuid, and to an empty string otherwise. A
     * null or blank uuid skips the query.
     */
    fun exist(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            if (uuid.isNullOrBlank()) {
                ""
            } else {
                if (dao.findEquipment(uuid)?.uuid == uuid) {
                    uuid
                } else {
                    ""
                }
            }
        }
    }

    fun delete(item: CharacterEquipment) = GlobalScope.async {
        dao.delete(item)
    }

    /**
     * Items are checked and saved one at a time, each awaited in turn, so an item that already
     * exists is never rewritten here.
     */
    fun saveWithCheck(itens: List<CharacterEquipment>) = GlobalScope.async {
        for(characterEquipment in itens) {
            val existingUuid = exist(characterEquipment.uuid).await()
            if(existingUuid.isBlank()) {
                save(characterEquipment).await()
            }
        }
    }

    /**
     * Stored equipment ids of the given characters are collected before saving. Ids absent from
     * the incoming list are deleted afterwards. With null characters nothing is deleted. With null
     * equipments every stored id of those characters is deleted.
     */
    fun saveWithExclusion(characters: List<Character>?, equipments: List<CharacterEquipment>?) = GlobalScope.async {
        val idsFromCharacter = ArrayList<String>()
        if (characters != null) {
            for (character in characters) {
                idsFromCharacter.addAll(dao.findEquipmentIds(character.uuid))
            }
        }

        val characterEquipments = ArrayList<CharacterEquipment>()
        // Grouping by character only reorders the items; none are dropped.
        equipments?.groupBy { it.character }?.values?.iterator()?.forEach {
            characterEquipments.addAll(it)
        }
        CharacterEquipmentDataSource.save(characterEquipments).await()
        val listExclusion = ArrayList(idsFromCharacter)
        listExclusion.removeAll(characterEquipments.map { it.uuid } )
        dao.deleteByIds(listExclusion.distinct())
    }

    fun save(items: List<CharacterEquipment>?) = GlobalScope.async {
        items?.let {
            // For example, with 3 items of which 2 updated, insertAll receives every item whose
            // skipSave is false, including the 2 already updated. A null list does nothing.
            if (dao.updateAll(items) < items.size) {
                dao.insertAll(items.filter { !it.skipSave })
            }
        }
    }

    fun save(item: CharacterEquipment) = GlobalScope.async {
        // A count of 0 means no row matched the item, so it is inserted.
        if (dao.update(item) == 0) {
            dao.insert(item)
        }
    }
}
