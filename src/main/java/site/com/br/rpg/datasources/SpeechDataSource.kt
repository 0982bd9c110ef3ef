/*
 * Exposes speech records from the app database as LiveData queries and as background writes. Read
 * methods wrap DAO LiveData in identity Transformations.map, or in switchMap so each new uuid or
 * filter value re-runs the query. Writes run in GlobalScope.async and return a Deferred that
 * callers await to order steps. Save paths try an update first and insert when too few rows
 * changed.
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
import site.com.br.rpg.models.Speech
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper

object SpeechDataSource {

    private val dao
        get() = AppDatabase
            .getDatabase()
            .getSpeechDao()

    fun getLanguages() = Transformations.map(dao
        .findAllSpeechNamesLiveData()) { it }

    fun findByUuid(uuid:String) = Transformations.map(dao
        .findSpeechLiveData(uuid)) { it }

    /**
     * Each new filter replaces the previous query source; the language is lowercased before it
     * reaches the DAO.
     */
    fun filterSpeeches(liveData: LiveData<TextFilterVO>) = Transformations.switchMap(liveData) {
        Transformations.map(dao
            .findSpeechesLiveData(it.text, it.language.toLowerCase())) { it }
    }

    fun findByUuidLiveData(uuidLiveData:LiveData<String>) = Transformations.switchMap(uuidLiveData) {
        Transformations.map(dao
            .findSpeechByNameLiveData(it)) { it }
    }

    fun existsByUuidLiveData(uuidLiveData:LiveData<String>) = Transformations.switchMap(uuidLiveData) {
        Transformations.map(dao
            .findSpeechNameLiveData(it)) { it }
    }



    /**
     * Resolves to the uuid only when a stored speech has exactly that uuid, otherwise to an empty
     * string; null or blank input returns empty without querying.
     */
    fun uuidIfExists(uuid: String?) = GlobalScope.async {
        if (uuid.isNullOrBlank()) return@async ""
        val item = dao.findSpeech(uuid)
        if (item?.uuid == uuid) return@async uuid
        return@async ""
    }

    fun uuidIfCustomized(uuid: String?) = GlobalScope.async {
        if (uuid.isNullOrBlank()) return@async ""
        val item = dao.findSpeech(uuid)
        // Only customized records count here, so non-customized matches resolve to empty and get
        // overwritten by callers.
        if (item?.uuid == uuid && item.customized) return@async uuid
        return@async ""
    }

    /**
     * With 3 items of which 2 were updated, qtd is 2 < 3, so insertAll receives all three items,
     * not just the missing one.
     */
    fun save(itens: List<Speech>) = GlobalScope.async {
        val qtd = dao.updateAll(itens)
        if (qtd < itens.size)
            dao.insertAll(itens)
    }

    /**
     * Items are handled one at a time, each awaited; a null list does nothing, and items whose
     * uuid already exists are skipped.
     */
    fun saveWithCheck(list: List<Speech>?) = GlobalScope.async {
        list?.forEach { item ->
            val uuid = uuidIfExists(item.uuid).await()
            if (uuid.isBlank())
                saveOne(item).await()
        }
    }

    fun saveWithCustomizationCheck(list: List<Speech>?) = GlobalScope.async {
        list?.forEach { item ->
            val uuid = uuidIfCustomized(item.uuid).await()
            if (uuid.isBlank())
                saveOne(item).await()
        }
    }

    fun saveOne(item: Speech) = GlobalScope.async {
        // An update touching 0 rows means the record is not stored yet.
        if (dao.update(item) == 0)
            dao.insert(item)
    }

    fun delete(item: Speech) = GlobalScope.async {
        dao.delete(item)
    }

    // Loads Speech.json into the database when the stored version is older; the version is stored even if loading fails.
    fun initialUpdate(context: Context, version: Int, preferences: SharedPreferences) = GlobalScope.async {
        // The default of -1 makes any version of 0 or more load on first run.
        val oldVersion = preferences.getInt(VERSION_CODE_SPEECH, -1)
        if (version > oldVersion) {
            try {
                val s = ResourceHelper.readAssetText(context, "Speech.json")
                val lt = object : TypeToken<ArrayList<Speech>>() {}.type
                val languages = Gson().fromJson<List<Speech>>(s, lt)
                save(languages).await()
                Timber.tag("INICIO").d("Atualização Inicial: Idiomas OK")
            } catch (e: RuntimeException) {
                Timber.tag("INICIO").d("Atualização Inicial: Idiomas NOK\n")
                e.printStackTrace()
            } finally {
                preferences.edit().putInt(VERSION_CODE_SPEECH, version).apply()
            }
        }
    }

    //region VERSION_CODE
    private const val VERSION_CODE_SPEECH = "site.com.br.rpg.datasources.SpeechDataSource.VERSION_CODE_SPEECH"
    //endregion

}
