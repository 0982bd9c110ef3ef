/*
 * Exposes tool proficiency records from the app database as LiveData queries and as background
 * writes started with GlobalScope.async, each returning a Deferred that callers must await to see
 * the work finish. LiveData inputs such as a text filter or a uuid are chained with switchMap, so
 * each new input replaces the query being observed. The write paths build on one another:
 * saveWithCheck and saveWithCustomizationCheck first ask checkExists or isCustomized, then call
 * saveIfAbsent. initialUpdate loads a bundled JSON asset through save at most once per newer
 * version code, which it remembers in SharedPreferences.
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
import site.com.br.rpg.datasources.dao.ToolProficiencyDao
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper

object ToolProficiencyDataSource {

    /**
     * SharedPreferences key that holds the last version code initialUpdate handled; a missing key
     * reads as -1.
     */
    private const val VERSION_CODE_TOOL_PROFICIENCY = "site.com.br.rpg.datasources.ToolProficiencyDataSource.VERSION_CODE_TOOL_PROFICIENCY"

    /**
     * The DAO is looked up from the database on every access rather than stored, so this object
     * holds no state of its own.
     */
    private val dao: ToolProficiencyDao
        get() = AppDatabase.getDatabase().getToolProficiencyDao()

    fun findLiveByUuid(uuid: String): LiveData<ToolProficiency> {
        return Transformations.map(dao.findToolProficiencyLiveData(uuid)) { it }
    }

    fun searchByFilter(liveData: LiveData<TextFilterVO>): LiveData<List<ToolProficiency>> {
        // Each new filter value drops the previous query and starts a new one; the language is
        // lower-cased before it is passed to the DAO.
        return Transformations.switchMap(liveData) { filter ->
            val texto = filter.text
            val character = filter.language
            Transformations.map(
                    dao.findToolProficienciesLiveData(texto,
                            character.toLowerCase()))
            { it }
        }
    }


    fun observeByUuid(uuidLiveData: LiveData<String>): LiveData<ToolProficiency> {
        return Transformations.switchMap(uuidLiveData) {
            // Each emitted string is passed to the name-based query
            // findToolProficiencyByNameLiveData.
            Transformations.map(dao.findToolProficiencyByNameLiveData(it)) { it }
        }
    }

    fun observeNameByUuid(uuidLiveData: LiveData<String>): LiveData<String> {
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(dao.findToolProficiencyNameLiveData(it)) { it }
        }
    }

    fun getAllUuids(): LiveData<String> {
        return Transformations.map(dao.findAllToolProficiencyNamesLiveData()) { it }
    }

    /**
     * Resolves to the uuid only when a stored row has that same uuid; null, empty, blank or
     * unmatched input resolves to "", which callers test with isBlank.
     */
    fun checkExists(uuid: String?): Deferred<String> = GlobalScope.async {
        var toolProf: ToolProficiency? = null
        when {
            uuid.isNullOrBlank() -> ""
            else -> {
                toolProf = dao.findToolProficiency(uuid!!)
                if (toolProf?.uuid == uuid) {
                    uuid
                } else {
                    ""
                }
            }
        }
    }

    fun isCustomized(uuid: String?): Deferred<String> = GlobalScope.async {
        // If tool not found (null) or exists but is not customized, return ""
        // return uuid otherwise
        var toolProf: ToolProficiency? = null
        when {
            // Blank input short-circuits to "" without querying the DAO.
            uuid.isNullOrBlank() -> ""
            else -> {
                toolProf = dao.findToolProficiency(uuid!!)
                if(toolProf != null && toolProf.uuid == uuid && toolProf.customized) {
                    uuid
                } else {
                    ""
                }
            }
        }
    }

    fun save(itens: List<ToolProficiency>): Deferred<Unit> = GlobalScope.async {
        // updateAll reports how many rows it changed, and a lower count means some items are new.
        // For example, 5 items with 3 updated gives 3 < 5, so insertAll receives all 5, including
        // the rows that were just updated.
        if (dao.updateAll(itens) < itens.size) {
            dao.insertAll(itens)
        }
    }

    fun saveIfAbsent(item: ToolProficiency): Deferred<Unit> = GlobalScope.async {
        // A count of 0 means no row matched this item, so it is inserted instead.
        if (dao.update(item) == 0) {
            dao.insert(item)
        }
    }

    fun delete(item: ToolProficiency): Deferred<Unit> = GlobalScope.async {
        dao.delete(item)
    }

    fun saveWithCheck(itens: List<ToolProficiency>): Deferred<Unit> = GlobalScope.async {
        itens.forEach{
            // Items are checked and saved one at a time; any item whose uuid is already stored is
            // skipped.
            val hasUuid: String = ToolProficiencyDataSource.checkExists(it.uuid).await()
            if (hasUuid.isBlank()) {
                saveIfAbsent(it).await()
            }
        }
    }

    fun saveWithCustomizationCheck(itens: List<ToolProficiency>?): Deferred<Unit?> = GlobalScope.async {
        if(itens == null) {
            // A null list completes with null and never touches the database.
            return@async null
        }
        itens.forEach {
            // Rows marked customized are left as they are; absent or non-customized rows are
            // written through saveIfAbsent, which overwrites stored non-customized data.
            val isCustomized: String = ToolProficiencyDataSource.isCustomized(it.uuid).await()
            if(isCustomized.isBlank()) {
                saveIfAbsent(it).await()
            }
        }
    }

    fun initialUpdate(context: Context, versionCode: Int, preferences: SharedPreferences): Deferred<Unit> = GlobalScope.async {
        val versionSaved = preferences.getInt(VERSION_CODE_TOOL_PROFICIENCY, -1)
        // On the first run the saved value is -1, so any version code of 0 or more loads the
        // asset; if 12 is saved and 12 is passed, nothing happens.
        if(versionCode > versionSaved) {
            try {
                val jsonFileString = ResourceHelper.readAssetText(context, "ToolProficiency.json") ;
                val listType = object : TypeToken<ArrayList<ToolProficiency>>(){}.type

                val itensDoArquivo: List<ToolProficiency> = Gson().fromJson(jsonFileString, listType)
                ToolProficiencyDataSource.save(itensDoArquivo).await()
                Timber.tag("INICIO").d("Atualização Inicial: Proficiencias Ferramentas OK")
            }catch (e: RuntimeException) {
                Timber.tag("INICIO").d("Atualização Inicial: Proficiencias Ferramentas NOK\n")
                e.printStackTrace()
            } finally {
                // The version is recorded even when loading failed, so the asset is not read again
                // until the version code increases.
                val editor = preferences.edit()
                editor.putInt(VERSION_CODE_TOOL_PROFICIENCY, versionCode);
                editor.apply();
            }
        }
    }
}
