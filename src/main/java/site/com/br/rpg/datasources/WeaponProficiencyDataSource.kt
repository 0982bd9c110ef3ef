/*
 * Exposes weapon proficiency records from the app database as LiveData streams and as background
 * jobs for lookups, saves and deletes. Queries that depend on an input LiveData use switchMap, so
 * each new input value replaces the database query being observed. Write methods run in
 * GlobalScope and return a Deferred, and the save helpers try an update first, inserting only when
 * nothing was updated. initialUpdate seeds the table from a bundled JSON asset when the app
 * version code is newer than the one stored in SharedPreferences.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.WeaponProficiencyDao
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper
import timber.log.Timber

object WeaponProficiencyDataSource {

    /**
     * The getter runs on every access, so the DAO is fetched from AppDatabase each time rather
     * than being cached.
     */
    private val dao: WeaponProficiencyDao
        get() = AppDatabase.getDatabase().getWeaponProficiencyDao()

    fun findLiveByUuid(uuid: String): LiveData<WeaponProficiency?> {
        // The identity map passes the DAO's rows through unchanged.
        return Transformations.map(dao.findWeaponProficiencyLiveData(uuid), Function { it })
    }

    fun filterLive(liveData: LiveData<TextFilterVO>): LiveData<List<WeaponProficiency>> {
        // The language is lowercased before querying, so the filter's language matches regardless
        // of case.
        return Transformations.switchMap(liveData, Function { vo ->
            Transformations.map(dao.findWeaponProficienciesLiveData(vo.text, vo.language.toLowerCase()), Function {
                it
            })
        })
    }

    fun getByUuidLive(uuidLiveData: LiveData<String>): LiveData<WeaponProficiency?> {
        // The incoming value is passed to the DAO's by-name query as it stands.
        return Transformations.switchMap(uuidLiveData, Function { uuid ->
            Transformations.map(dao.findWeaponProficiencyByNameLiveData(uuid), Function {
                it
            })
        })
    }

    fun findUuidLive(uuidLiveData: LiveData<String>): LiveData<String> =
        Transformations.switchMap(uuidLiveData, Function { name ->
            Transformations.map(dao.findWeaponProficiencyNameLiveData(name), Function {
                it
            })
        })

    fun getAllUuidsLive(): LiveData<String?> {
        return Transformations.map(dao.findAllWeaponProficiencyNamesLiveData(), Function { it })
    }

    fun checkExists(uuid: String?): Deferred<String> =
        GlobalScope.async {
            // A null or blank uuid yields "", as does a missing row or a stored uuid that differs.
            // Callers treat a blank result as "not present".
            if (uuid == null || uuid.isBlank()) ""
            else dao.findWeaponProficiency(uuid)?.let { if (it.uuid == uuid) uuid else "" }.orEmpty()
        }

    fun saveWithCheck(list: List<WeaponProficiency>?): Deferred<Unit?> =
        GlobalScope.async {
            list?.forEach {
                // Items are checked and saved one at a time, each awaited before the next item
                // starts.
                if (checkExists(it.uuid).await().isBlank()) {
                    saveIfMissing(it).await()
                }
            }
        }

    fun saveWithCustomizationCheck(list: List<WeaponProficiency>?): Deferred<Unit?> =
        GlobalScope.async {
            list?.forEach {
                // Items whose stored row is missing or not customized are written, and rows marked
                // customized are left untouched.
                if (isCustomized(it.uuid).await().isBlank()) {
                    saveIfMissing(it).await()
                }
            }
        }

    fun isCustomized(uuid: String?): Deferred<String> =
        GlobalScope.async {
            if (uuid == null || uuid.isBlank()) ""
            else dao.findWeaponProficiency(uuid)?.let { if (it.uuid == uuid && it.customized) uuid else ""
            }.orEmpty()
        }

    fun saveAll(itens: List<WeaponProficiency>): Deferred<Unit> =
        GlobalScope.async {
            // If fewer rows are updated than items are given, the whole list is inserted. For
            // example, 10 items with 7 updated sends all 10 items to insertAll, not only the 3
            // that are missing.
            if (dao.updateAll(itens) < itens.size) {
                dao.insertAll(itens)
            }
        }

    fun saveIfMissing(item: WeaponProficiency): Deferred<Unit> =
        GlobalScope.async {
            // An update count of 0 means no matching row exists, so the item is inserted instead.
            if (dao.update(item) == 0) {
                dao.insert(item)
            }
        }

    fun delete(item: WeaponProficiency): Deferred<Unit> =
        GlobalScope.async { dao.delete(item) }

    /**
     * Loads the bundled proficiencies when the app version is newer than the stored one.
     * The stored version is updated even if loading fails.
     */
    fun initialUpdate(context: Context, versionCode: Int, sharedPreferences: SharedPreferences): Deferred<Unit> =
        GlobalScope.async {
            val versionCodeWeaponProficiency =
                sharedPreferences.getInt(VERSION_CODE_WEAPON_PROFICIENCY, -1)
            if (versionCode > versionCodeWeaponProficiency) {
                try {
                    val jsonString = ResourceHelper.readAssetText(context, "WeaponProficiency.json")
                    val type = object : TypeToken<ArrayList<WeaponProficiency>>() {}.type
                    // Parsing and saving only happen inside the try block, so a RuntimeException
                    // from either step is logged rather than propagated.
                    val listSpells = Gson().fromJson<MutableList<WeaponProficiency>>(jsonString, type)
                    saveAll(listSpells).await()
                    Timber.tag("INICIO").d("Atualização Inicial: Proficiencias Armas OK")
                } catch (e: RuntimeException) {
                    Timber.tag("INICIO").d("Atualização Inicial: Proficiencias Armas NOK\n")
                    e.printStackTrace()
                } finally {
                    sharedPreferences.edit().putInt(VERSION_CODE_WEAPON_PROFICIENCY, versionCode).apply()
                }
            }
        }

    /**
     * This is the SharedPreferences key for the last version code handled by initialUpdate.
     */
    private const val VERSION_CODE_WEAPON_PROFICIENCY = "site.com.br.rpg.datasources.WeaponProficiencyDataSource.VERSION_CODE_WEAPON_PROFICIENCY"
}
