/*
 * Serves armor proficiency records from the app database as LiveData and writes them in
 * GlobalScope coroutines that return Deferred results. The read methods wrap DAO queries, and the
 * switchMap variants re-query whenever their input LiveData emits. Each write tries an update
 * first and inserts only when nothing was updated. The save-with-check variants await a lookup
 * before each save. updateInitial seeds the table from a bundled JSON asset once per app version
 * code and records that version in SharedPreferences.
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
import site.com.br.rpg.datasources.dao.ArmorProficiencyDao
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper

object ArmorProficiencyDataSource {
    /**
     * The getter asks AppDatabase for the DAO on every access instead of keeping a reference.
     */
    private val dao: ArmorProficiencyDao
        get() = AppDatabase.getDatabase().getArmorProficiencyDao()

    private const val VERSION_CODE_ARMOR_PROFICIENCY = "site.com.br.rpg.datasources.ArmorProficiencyDataSource.VERSION_CODE_ARMOR_PROFICIENCY"

    fun observeByUuid(uuid: String): LiveData<ArmorProficiency> {
        // The identity lambda passes each value through unchanged.
        return Transformations
                .map(dao.findArmorProficiencyLiveData(uuid)) { it }
    }

    fun observeByFilter(liveData: LiveData<TextFilterVO>): LiveData<List<ArmorProficiency>> {
        // switchMap drops the previous query's LiveData on each new filter, so results follow only
        // the latest text and the lowercased language.
        return Transformations.switchMap(liveData) {
            val name = it.text
            val lang = it.language.toLowerCase()
            Transformations.map(
                    dao.findArmorProficienciesLiveData(name, lang)
            ) { it }
        }
    }

    fun observeByUuidLive(uuidLiveData: LiveData<String>): LiveData<ArmorProficiency> {
        return Transformations
                .switchMap(uuidLiveData) {
                    // Each emitted string goes to findArmorProficiencyByNameLiveData, replacing
                    // the earlier source.
                    Transformations.map(
                            dao.findArmorProficiencyByNameLiveData(it)
                    ) { it }
                }
    }

    fun observeStringByUuid(uuidLiveData: LiveData<String>): LiveData<String> {
        return Transformations
                .switchMap(uuidLiveData) {
                    Transformations.map(
                            dao.findArmorProficiencyNameLiveData(it)
                    ) { it }
                }
    }

    fun observeAllUuids(): LiveData<String> {
        return Transformations
                .map(dao.findAllArmorProficiencyNamesLiveData()) { it }
    }

    /**
     * The Deferred yields the uuid itself when a row with that uuid is found, and "" otherwise. A
     * null or blank uuid yields "" without a query.
     */
    fun exist(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            if (uuid.isNullOrBlank()) {
                ""
            } else {
                val uuidEncontrado = dao.findArmorProficiency(uuid)
                if (uuidEncontrado?.uuid == uuid) {
                    uuid
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Items are checked and saved one at a time, awaiting each step. An item with a blank uuid
     * gets "" from exist and is therefore saved.
     */
    fun saveWithCheck(itens: List<ArmorProficiency>) = GlobalScope.async {
        for (it in itens) {
            val proficiency = exist(it.uuid).await()
            if (proficiency.isBlank()) {
                save(it).await()
            }
        }
    }

    /**
     * Unlike saveWithCheck, this overwrites existing rows unless they are marked customized, so
     * customized entries keep their values. A null list makes the Deferred return null.
     */
    fun saveWithCustomizationCheck(list: List<ArmorProficiency>?) = GlobalScope.async {
        list ?: return@async null

        for (it in list) {
            val uuid = isCutomized(it.uuid).await()
            if (uuid.isBlank()) {
                save(it).await()
            }
        }
    }

    /**
     * Returns the uuid only when the row exists, matches and has customized set, and "" in every
     * other case.
     */
    fun isCutomized(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            if (uuid.isNullOrBlank()) {
                ""
            } else {
                val armor = dao.findArmorProficiency(uuid)
                if (armor != null && armor.uuid == uuid && armor.customized) {
                    uuid
                } else {
                    ""
                }
            }
        }
    }

    /**
     * updateAll returns the updated count. For example, if 7 of 10 items are updated, all 10 are
     * still passed to insertAll.
     */
    fun save(itens: List<ArmorProficiency>) = GlobalScope.async {
        val qtd = dao.updateAll(itens)
        if (qtd < itens.size) {
            dao.insertAll(itens)
        }
    }

    fun save(item: ArmorProficiency) = GlobalScope.async {
        val qtd = dao.update(item)
        // A zero count means no row matched, so the item is inserted.
        if (qtd == 0) {
            dao.insert(item)
        }
    }

    fun delete(item: ArmorProficiency) = GlobalScope.async { dao.delete(item) }

    // Loads the bundled list only when the app version is newer than the last loaded one
    fun updateInitial(context: Context, versionCode: Int, preferences: SharedPreferences) = GlobalScope.async {
        val erroHeader = "Atualização Inicial: Proficiencias Armaduras NOK\n"
        val okHeader = "Atualização Inicial: Proficiencias Armaduras OK"

        // A missing key reads as -1, so any version code of 0 or more triggers a first load.
        val versionCodeMisc = preferences.getInt(VERSION_CODE_ARMOR_PROFICIENCY, -1)
        if (versionCode > versionCodeMisc) {
            try {
                try {
                    val json = ResourceHelper.readAssetText(context, "ArmorProficiency.json")
                    val sType = object : TypeToken<ArrayList<ArmorProficiency>>() {}.type
                    val itensDoArquivo = Gson().fromJson<List<ArmorProficiency>>(json, sType)

                    // Awaiting here makes the OK log follow the completed save.
                    ArmorProficiencyDataSource.save(itensDoArquivo).await()
                    Timber.tag("INICIO").d(okHeader)
                } catch (e: RuntimeException) {
                    Timber.tag("INICIO").d(erroHeader)
                    e.printStackTrace()
                }
            } finally {
                // Runs even when loading fails, so a failed load is not retried until the version
                // code rises.
                val editor = preferences.edit()
                editor.putInt(VERSION_CODE_ARMOR_PROFICIENCY, versionCode)
                editor.apply()
            }
        }
    }
}
