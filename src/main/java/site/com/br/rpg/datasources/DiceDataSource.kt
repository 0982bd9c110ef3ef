/*
 * Keeps Dice records in the dice DAO of AppDatabase, offering LiveData queries for the UI and
 * background writes for everything else. Each write runs in GlobalScope.async and returns a
 * Deferred, so callers must await it to know when the work has finished. Saving is an upsert: rows
 * are updated first, and an insert follows when the update did not cover them. The exclusion
 * methods collect the stored ids for a set of owners, upsert the new list, then delete the stored
 * ids missing from it. initialUpdate seeds the table from a bundled JSON asset once per version
 * number kept in SharedPreferences.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.utils.ResourceHelper

object DiceDataSource {

    /**
     * Preference key for the last version whose dice asset was processed; a missing entry reads as
     * -1.
     */
    private const val VERSION_CODE_DICE = "site.com.br.rpg.datasources.DiceDataSource.VERSION_CODE_DICE"

    /**
     * Looked up on every call rather than cached, so each method uses whatever
     * AppDatabase.getDatabase() returns at that moment.
     */
    private fun getDao() = AppDatabase.getDatabase().getDiceDao()

    fun findByCharacter(character: String) = getDao().findDices(character)

    fun observeByCharacter(uuidLiveData: LiveData<String>): LiveData<List<Dice>> {
        // switchMap drops the previous DAO query and subscribes to a new one each time the uuid
        // changes; the inner map passes the list through unchanged.
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(getDao().findDicesByCharacterLiveData(it)) {
                it
            }
        }
    }

    fun observeByEquipment(equipment: String): LiveData<List<Dice>> {
        return Transformations.map(getDao().findDicesByCharacterLiveData(equipment)) {
            it
        }
    }

    fun observeByDiceRoll(diceRoll: String): LiveData<List<Dice>> {
        return Transformations.map(getDao().findDicesByTypeLiveData(diceRoll)) {
            it
        }
    }

    fun observeByCharacterAndType(characterUuidLiveData: LiveData<String>, type: Int): LiveData<List<Dice>> {
        return Transformations.switchMap(characterUuidLiveData) { uuid ->
            Transformations.map(getDao().findDicesByLimitLiveData(uuid, type)) {
                it
            }
        }
    }

    fun observeByCharacterUuid(characterUuidLiveData: LiveData<String>): LiveData<List<Dice>> {
        return Transformations.switchMap(characterUuidLiveData) { uuid ->
            Transformations.map(getDao().findDicesLiveData(uuid)) {
                it
            }
        }
    }

    fun findByEquipment(equipment: String) = GlobalScope.async {
        getDao().findDicesByCharacter(equipment)
    }

    fun findByEquipmentSync(equipment: String) = getDao().findDicesByCharacter(equipment)

    fun save(itens: List<Dice>) = GlobalScope.async {

        // updateAll returns how many rows it updated; a count below the list size means some dice
        // were not stored yet, so the whole list goes to insertAll, and what happens to rows
        // already updated depends on the DAO's insert conflict handling.
        val quant = getDao().updateAll(itens)
        if (quant < itens.size) {
            getDao().insertAll(itens)
        }
    }

    fun save(item: Dice) = GlobalScope.async {
        // update returns 0 when no stored row matched, and only then is the dice inserted.
        getDao().update(item).let {
            if (it == 0)
                getDao().insert(item)
        }
    }

    /**
     * Example: the characters hold stored ids a, b and c, and the new list holds b and d; b and d
     * are upserted, then a and c are deleted.
     */
    fun saveHitDicesWithExclusion(characters: List<Character>?, dices: List<Dice>?) = GlobalScope.async {
        val itemsToRemove = arrayListOf<String>()
        val actualDiceMap = ArrayList<Dice>()

        characters?.let { list ->
            list.forEach {
                itemsToRemove.addAll(getDao().findDiceIds(it.uuid))
            }
        }

        // Grouping and then flattening keeps every dice but orders them by the first appearance of
        // each character.
        dices?.let { list ->
            val map = list.groupBy { it.character }
            map.entries.forEach {
                actualDiceMap.addAll(it.value)
            }
        }
        // Awaited so that the upsert completes before the deletion runs.
        save(actualDiceMap).await()
        val deleteIds = actualDiceMap.map{it.uuid}
        // Removes the stored dice that are not part of the new list
        getDao().deleteByIds(itemsToRemove.subtract(deleteIds).toList())
    }


    fun saveEquipmentDiceWithExclusion(equipments: List<Equipment>?, dices: List<Dice>?) = GlobalScope.async {
        val itemsToRemove = arrayListOf<String>()
        val actualDiceMap = ArrayList<Dice>()

        equipments?.let { list ->
            list.forEach {
                itemsToRemove.addAll(getDao().findDiceNames(it.uuid))
            }
        }

        dices?.let { list ->
            val map = list.groupBy { it.equipment }
            map.entries.forEach {
                actualDiceMap.addAll(it.value)
            }
        }
        save(actualDiceMap).await()
        val deleteIds = actualDiceMap.map{it.uuid}
        // Removes the stored dice that are not part of the new list
        getDao().deleteByIds(itemsToRemove.subtract(deleteIds).toList())
    }

    // Saves only the dice of each type that exceed the amount already stored
    fun saveWithCheck(itens: List<Dice>) = GlobalScope.async {

        // For each character and type, only dice beyond the stored count are saved: with 2 stored
        // dice of one type and 3 incoming, the first two are skipped and the third is saved. Null
        // character keys are skipped.
        itens.groupBy { it.character }.let { charDiceMap ->
            charDiceMap.keys.forEach {
                it?.let {
                    val itemQuantMap = getDao().findDices(it).groupBy { it.type }
                    val actualMap = charDiceMap[it]!!.groupBy { it.type }
                    actualMap.keys.forEach {
                        var countSave = itemQuantMap[it]?.size ?: 0
                        actualMap[it]!!.forEach {
                            if (countSave <= 0)
                                save(it).await()
                            else
                                countSave--
                        }
                    }
                }
            }
        }

        // The same check is repeated per equipment key, so a dice carrying both a character and an
        // equipment is examined in both passes.
        itens.groupBy { it.equipment }.let { equipDiceMap ->
            equipDiceMap.keys.forEach {
                it?.let {
                    val itemDiceMap = getDao().findDicesByCharacter(it).groupBy { it.type }
                    val actualMap = equipDiceMap[it]!!.groupBy { it.type }
                    actualMap.keys.forEach {
                        var countSave = itemDiceMap[it]?.size ?: 0
                        actualMap[it]!!.forEach {
                            if (countSave <= 0)
                                save(it).await()
                            else
                                countSave--
                        }
                    }
                }
            }
        }

    }

    fun delete(item: Dice) = GlobalScope.async {
        getDao().delete(item)
    }

    fun delete(list: List<String>) = GlobalScope.async {
        getDao().deleteByIds(list)
    }

    /**
     * A count above the number found deletes all of them, and a negative count makes take throw,
     * which fails the Deferred.
     */
    fun deleteLifeDice(character: String, type: Int, count: Int) = GlobalScope.async {
        // Removes count of the dice findDicesByLimit returns for this character and type.
        val diceList = getDao().findDicesByLimit(character, type).take(count)
        val diceUuids = diceList.map { it.uuid }
        getDao().deleteByIds(diceUuids)
    }

    fun createLifeDice(character: String, type: Int) = GlobalScope.async {
        val dice = Dice()
        dice.character = character
        dice.type = type
        dice.used = false
        getDao().insert(dice)
    }

    // Loads the bundled dice file when the given version is newer than the stored one
    fun initialUpdate(context: Context, version: Int, preferences: SharedPreferences) = GlobalScope.async {
        // The default of -1 makes any version of 0 or above trigger the first load.
        val versionCode = preferences.getInt(VERSION_CODE_DICE, -1)
        if (version > versionCode) {

            try {
                val fileResult = ResourceHelper.readAssetText(context, "Dice.json")
                // The anonymous TypeToken subclass keeps the generic type ArrayList<Dice>
                // available at runtime so Gson can build Dice elements.
                val listType = object : TypeToken<ArrayList<Dice>>() {

                }.type

                val list = Gson().fromJson<List<Dice>>(fileResult, listType)
                save(list).await()
                Timber.tag("INICIO").d("Atualização Inicial: Dices OK")
            } catch (e: RuntimeException) {
                Timber.tag("INICIO").d("Atualização Inicial: Dices NOK\n")
                e.printStackTrace()
            } finally {
                // Runs even when loading failed, so a failed load is not retried until a higher
                // version is passed in.
                val editor = preferences.edit()
                editor.putInt(VERSION_CODE_DICE, version)
                editor.apply()
            }
        }
    }
}
