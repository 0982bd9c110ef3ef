/*
 * Wraps the race DAO in a singleton that serves reads as LiveData and writes as coroutines. Each
 * observer uses switchMap, so a new value from the input LiveData (a uuid or a filter object)
 * swaps in a fresh DAO query. Writes run on GlobalScope and return Deferred. The checked save
 * variants await exist or isCustomized before saving each race, one at a time. initialUpdate loads
 * races from a bundled JSON asset whenever the given version is higher than the one stored in
 * SharedPreferences.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.RaceDao
import site.com.br.rpg.models.Race
import site.com.br.rpg.models.virtualobjects.AddRaceFeatureFilterVO
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper

object RaceDataSource {
    /**
     * The getter asks AppDatabase for the DAO on every access rather than keeping one instance.
     */
    private val dao: RaceDao get() = AppDatabase.getDatabase().getRaceDao()

    // === RACES
    fun getRace(uuid: String): Race? {
        return dao.findRace(uuid)
    }

    fun observeRaceByUuid(uuidLiveData: LiveData<String>): LiveData<Race?> {
        // switchMap drops the query for the previous uuid when a new one arrives, so only the
        // latest uuid's race is emitted.
        return Transformations.switchMap(uuidLiveData) { uuid ->
            Transformations.map(dao.findRaceLiveData(uuid)) { it }
        }
    }

    fun observeUuid(uuidLiveData: LiveData<String>): LiveData<String> {
        return Transformations.switchMap(uuidLiveData) { uuid ->
            Transformations.map(dao.findRaceNameLiveData(uuid)) { it }
        }
    }

    fun observeUuids(): LiveData<String> {
        return Transformations.map(dao.findAllRaceNamesLiveData()) { it }
    }

    fun observeCharacterRace(characterUuidLiveData: LiveData<String>): LiveData<Race?> {
        return Transformations.switchMap(characterUuidLiveData) { uuid ->
            Transformations.map(dao.findRaceByIdLiveData(uuid)) { it }
        }
    }

    fun observeByText(liveData: LiveData<TextFilterVO>): LiveData<List<Race>> {
        // Only the language is lowercased before the query, and vo.text is passed as given.
        return Transformations.switchMap(liveData) { vo ->
            Transformations.map(dao.findRacesLiveData(vo.text, vo.language.toLowerCase())) { it }
        }
    }

    fun observeByFeature(liveData: LiveData<AddRaceFeatureFilterVO>): LiveData<List<Race>> {
        // Only vo.language reaches this query.
        return Transformations.switchMap(liveData) { vo ->
            Transformations.map(dao.findRacesByParentLiveData(vo.language.toLowerCase())) { it }
        }
    }

    /**
     * Resolves to the uuid when a row with exactly that uuid exists, and to "" otherwise. Null or
     * blank input gives "" without a query, and callers test the result with isBlank.
     */
    fun exist(uuid: String?): Deferred<String> = GlobalScope.async {
        return@async if (uuid.isNullOrBlank())
            ""
        else {
            val race: Race? = dao.findRace(uuid)
            if (race == null || race.uuid != uuid)
                ""
            else
                uuid
        }
    }

    fun isCustomized(uuid: String?): Deferred<String> = GlobalScope.async {
        return@async if (uuid.isNullOrBlank())
            ""
        else {
            val race: Race? = dao.findRace(uuid)
            // A race that exists but is not customized also yields "", so
            // saveWithCustomizationCheck overwrites it.
            if (race == null || race.uuid != uuid || !race.customized)
                ""
            else
                uuid
        }
    }

    fun saveAll(itens: List<Race>): Deferred<Unit> = GlobalScope.async {
        // If 10 items come in and 7 rows are updated, insertAll gets all 10. What happens to the 7
        // existing rows then depends on RaceDao's insert conflict handling.
        val result = dao.updateAll(itens)
        if (result < itens.size)
            dao.insertAll(itens)
    }

    fun saveWithCheck(itens: List<Race>): Deferred<Unit> = GlobalScope.async {
        itens.forEach { race ->
            val result = exist(race.uuid).await()

            // Only races whose uuid is absent are saved, and existing rows stay untouched.
            if (result.isBlank())
                save(race).await()
        }
    }

    /**
     * A null list does nothing and the Deferred yields null.
     */
    fun saveWithCustomizationCheck(list: List<Race>?): Deferred<Unit?> = GlobalScope.async {
        list?.forEach { race ->
            val result = isCustomized(race.uuid).await()

            if (result.isBlank())
                save(race).await()
        }
    }

    fun save(item: Race): Deferred<Unit> = GlobalScope.async {
        val result = dao.update(item)
        // Zero updated rows means no matching row yet, so the item is inserted instead.
        if (result == 0)
            dao.insert(item)
    }

    fun delete(item: Race): Deferred<Unit> = GlobalScope.async {
        dao.delete(item)
    }

    fun initialUpdate(context: Context, currentVersion: Int, sp: SharedPreferences): Deferred<Unit> = GlobalScope.async {
        val key = "site.com.br.rpg.datasources.RaceDataSource.VERSION_CODE_RACE"
        // The -1 default makes a first run import for any currentVersion of 0 or more.
        val previousVersion = sp.getInt(key, -1)
        if (currentVersion > previousVersion)
            try {
                try {
                    val txt = ResourceHelper.readAssetText(context, "Race.json")
                    val type = object : TypeToken<ArrayList<Race>>() {}.type
                    val itens: List<Race> = Gson().fromJson(txt, type)

                    saveAll(itens).await()
                    Timber.tag("INICIO").d("Atualização Inicial: Raças OK")
                } catch (ex: RuntimeException) {
                    Timber.tag("INICIO").d("Atualização Inicial: Raças NOK\n")
                    ex.printStackTrace()
                }
            } finally {
                sp.edit().run {
                    putInt(key, currentVersion)
                    apply()
                }
            }
    }
}
