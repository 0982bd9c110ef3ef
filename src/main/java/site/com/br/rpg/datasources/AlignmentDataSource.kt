/*
 * Wraps the alignment DAO with lookups, LiveData queries and background saves, and seeds
 * alignments from a bundled JSON asset. The reactive queries re-run the DAO query each time the
 * source LiveData emits a new id or filter. The existence and customization checks run as
 * GlobalScope.async jobs. Each check yields the uuid when a matching row is found, or an empty
 * string otherwise. The batch helpers await one check and then one save per item, so items are
 * written one after another.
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
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper

object AlignmentDataSource {

    /**
     * Getter runs on every access, so each call asks AppDatabase for the DAO again instead of
     * keeping one.
     */
    private val AlignmentDao
        get() = AppDatabase.getDatabase().getAlignmentDao()

    /**
     * Preferences key for the last version whose asset was loaded; when it was never stored, -1 is
     * read.
     */
    private const val VERSION_CODE_ALIGNMENT = "site.com.br.rpg.datasources.AlignmentDataSource.VERSION_CODE_ALIGNMENT"

    fun getByUuid(uuid: String): Alignment? {
        return AlignmentDao.findAlignment(uuid)
    }

    fun getLiveByLanguage(characterUuidLiveData: LiveData<String>): LiveData<Alignment> {
        // switchMap drops the previous DAO LiveData when a new id arrives, so only the latest id's
        // alignment is observed.
        return Transformations.switchMap(characterUuidLiveData) { id ->
            Transformations.map(AlignmentDao.findAlignmentLiveData(id)) { it }
        }
    }

    fun getLiveSearch(liveData: LiveData<TextFilterVO>): LiveData<List<Alignment>> {
        // The filter language is lowercased before it reaches the query.
        return Transformations.switchMap(liveData) { filter ->
            Transformations.map(AlignmentDao.findAlignmentsLiveData(filter.text, filter.language.toLowerCase())) { it }
        }
    }

    fun exist(entityUuid: String?) = GlobalScope.async {
        if (entityUuid.isNullOrBlank()) {
            ""
        } else {
            val dao = AlignmentDao.findAlignment(entityUuid)

            // A null row gives a null uuid, which never equals a non-blank uuid, so a missing row
            // yields an empty string.
            if (dao?.uuid == entityUuid) {
                entityUuid
            } else {
                ""
            }
        }
    }

    fun saveWithCheck(itens: List<Alignment>) = GlobalScope.async {
        itens.forEach {
            val existAlignment = exist(it.uuid).await()

            if (existAlignment.isBlank()) {
                save(it).await()
            }
        }
    }

    fun saveWithCustomizationCheck(itens: List<Alignment>?) = GlobalScope.async {
        itens?.forEach {
            val existAlignment = isCutomized(it.uuid).await()

            // Items that are missing or not flagged customized are saved, so customized rows are
            // left untouched.
            if (existAlignment.isBlank()) {
                save(it).await()
            }
        }
    }


    fun isCutomized(entityUuid: String?) = GlobalScope.async {
        if (entityUuid.isNullOrBlank()) {
            ""
        } else {
            val dao = AlignmentDao.findAlignment(entityUuid)

            if (dao?.uuid == entityUuid && dao.customized) {
                entityUuid
            } else {
                ""
            }
        }
    }

    fun save(itens: List<Alignment>): Deferred<Unit> = GlobalScope.async {
        val updated = AlignmentDao.updateAll(itens)

        // If fewer rows are updated than there are items, for example 3 of 5, the whole list is
        // inserted, including the 3 that already matched.
        if (updated < itens.size) {
            AlignmentDao.insertAll(itens)
        }
    }

    fun save(item: Alignment): Deferred<Unit> = GlobalScope.async {
        val updated = AlignmentDao.update(item)

        // Zero updated rows means no stored match, so the item is inserted instead.
        if (updated == 0) {
            AlignmentDao.insert(item)
        }
    }

    // Loads the bundled alignments when the stored version is older than the current one
    fun updateInitial(context: Context, currentVersion: Int, preferences: SharedPreferences) = GlobalScope.async {
        val oldVersion = preferences.getInt(VERSION_CODE_ALIGNMENT, -1)

        // A stored -1 lets any non-negative version load the asset on first run.
        if (currentVersion > oldVersion) {
            try {
                val jsonAlignments = ResourceHelper.readAssetText(context, "Alignment.json")
                val typeList = object : TypeToken<ArrayList<Alignment>>() {}.type

                val itensDoArquivo = Gson().fromJson<List<Alignment>>(jsonAlignments, typeList)

                save(itensDoArquivo).await()

                Timber.tag("INICIO").d("Atualização Inicial: Tendencias OK")
            } catch (e: RuntimeException) {
                Timber.tag("INICIO").d("Atualização Inicial: Tendencias NOK")
                e.printStackTrace()

            } finally {
                // This runs even after a RuntimeException, so a failed load is still recorded and
                // is retried only when currentVersion rises.
                with(preferences.edit()) {
                    putInt(VERSION_CODE_ALIGNMENT, currentVersion)
                    apply()
                }
            }
        }

    }
}
