/*
 * Reads and writes Feat records through a DAO taken from AppDatabase. Queries come back as
 * LiveData, and the switchMap variants run the query again each time their input LiveData emits.
 * Writes run on GlobalScope and return Deferred results; save tries an update first and inserts
 * when no row was updated. The check-based saves skip feats that already exist or are marked
 * customized. updateInitial imports Feat.json from assets whenever the given version code is
 * higher than the one stored in SharedPreferences.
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
import site.com.br.rpg.datasources.dao.FeatDao
import site.com.br.rpg.models.Feat
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper

object FeatDataSource {

    /**
     * Fetched anew on every access through AppDatabase.getDatabase(); nothing is cached here.
     */
    private val dao: FeatDao
        get() = AppDatabase.getDatabase().getFeatDao()

    fun getUuids(): LiveData<String> {
        val liveDataUuids = dao.findAllFeatNamesLiveData()
        return Transformations.map(liveDataUuids) { it }
    }

    fun findByUuid(uuid: String): LiveData<Feat> {
        val featLiveData = dao.findFeatLiveData(uuid)
        return Transformations.map(featLiveData) { it }
    }

    fun findLiveByUuid(uuidLiveData: LiveData<String>): LiveData<Feat> {
        // switchMap drops the previous query's source when a new value arrives, so only the latest
        // input's feat is emitted.
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(dao.findFeatByNameLiveData(it)) { feat -> feat }
        }
    }

    fun uuidToName(uuidLiveData: LiveData<String>): LiveData<String?> {
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(dao.findFeatNameLiveData(it)) { name -> name }
        }
    }

    fun searchFeats(liveData: LiveData<TextFilterVO>): LiveData<List<Feat>> {
        return Transformations.switchMap(liveData) { filter ->
            val text = filter.text
            // The language is lowercased before querying, so "PT" and "pt" give the same query.
            val language = filter.language.toLowerCase()
            Transformations.map(dao.findFeatsLiveData(text, language)) { feats -> feats }
        }
    }

    fun save(itens: List<Feat>): Deferred<Unit> = GlobalScope.async {
        // updateAll reports how many rows it updated; fewer than the list size means some feats
        // are new. For example, with 3 feats and 2 updated, the whole list of 3 goes to insertAll.
        if (dao.updateAll(itens) < itens.size) {
            dao.insertAll(itens)
        }
    }

    fun delete(item: Feat): Deferred<Unit> = GlobalScope.async {
        dao.delete(item)
    }

    fun exist(uuid: String?) = GlobalScope.async {
        // Resolves to the uuid when a stored feat has that uuid, otherwise to an empty string; a
        // null or blank uuid skips the database.
        return@async if (uuid.isNullOrBlank()) {
            ""
        } else {
            val item = dao.findFeat(uuid)
            if (item != null && item.uuid == uuid) uuid else ""
        }
    }

    fun saveWithCheck(itens: List<Feat>) = GlobalScope.async {
        itens.forEach { item ->
            if (exist(item.uuid).await().isBlank()) {
                save(item).await()
            }
        }
    }

    fun isCutomized(uuid: String?) = GlobalScope.async {
        return@async if (uuid.isNullOrBlank()) {
            ""
        } else {
            val it = dao.findFeat(uuid)
            // Resolves to the uuid only when the stored feat exists and has its customized flag
            // set.
            if (it != null && it.uuid == uuid && it.customized) uuid else ""
        }
    }

    fun saveWithCustomizationCheck(list: List<Feat>?) = GlobalScope.async {
        list?.forEach {
            // Customized feats are left untouched, and a null list does nothing.
            if (isCutomized(it.uuid).await().isBlank()) {
                save(it).await()
            }
        }
    }

    fun save(item: Feat) = GlobalScope.async {
        // A count of zero means no matching row, so the feat is inserted instead.
        if (dao.update(item) == 0) {
            dao.insert(item)
        }
    }

    fun updateInitial(context: Context, versionCode: Int, preferences: SharedPreferences) = GlobalScope.async {
        val keyFeat = "site.com.br.rpg.datasources.FeatDataSource.VERSION_CODE_FEAT"
        // The -1 default makes the first run import for any versionCode of 0 or more.
        val lastCode = preferences.getInt(keyFeat, -1)
        if (versionCode > lastCode) {
            try {
                val feats = ResourceHelper.readAssetText(context, "Feat.json")
                val classType = object : TypeToken<ArrayList<Feat>>() {

                }.type
                val itensDoArquivo: List<Feat> = Gson().fromJson(feats, classType)
                save(itensDoArquivo).await()
                Timber.tag("INICIO").d("Atualização Inicial: Talentos OK")
            } catch (e: RuntimeException) {
                Timber.tag("INICIO").d("Atualização Inicial: Talentos NOK\n")
                e.printStackTrace()
            } finally {
                // The finally block stores the version code even when the import failed, so a
                // failed import is not tried again until the version code rises.
                val editor = preferences.edit()
                editor.putInt(keyFeat, versionCode)
                editor.apply()
            }
        }
    }
}
