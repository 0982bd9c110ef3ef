/*
 * Gives the app read and write access to stored race features through RaceFeatureDao. Reads come
 * back as LiveData, either mapped straight from a DAO query or switched to a new query each time
 * an input LiveData (a uuid or a filter) emits. Writes and existence checks run in GlobalScope
 * coroutines and return Deferred results, and saves try an update before falling back to an
 * insert. atualizacaoInicial loads the table from a bundled JSON asset once per app version, and
 * it tracks that version in SharedPreferences.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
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
import site.com.br.rpg.datasources.dao.RaceFeatureDao
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.models.virtualobjects.AddRaceFeatureFilterVO
import site.com.br.rpg.utils.ResourceHelper

object RaceFeatureDataSource {

    /**
     * The getter runs on every access, so each use calls AppDatabase.getDatabase() again rather
     * than keeping a DAO reference.
     */
    private val Dao: RaceFeatureDao
        get() = AppDatabase.getDatabase().getRaceFeatureDao()


    fun findByUuid(uuid: String): LiveData<RaceFeature> {
        return Transformations.map(Dao.findRaceFeatureLiveData(uuid), IdentityRaceFeatureMapper)
    }

    fun getFilteredFeatures(liveData: LiveData<AddRaceFeatureFilterVO>):
            LiveData<List<RaceFeature>> {
        // switchMap drops the previous query when the filter LiveData emits, so observers only see
        // results for the latest filter.
        return Transformations.switchMap(liveData, FilterToFeaturesMapper)
    }

    fun findByUuidLiveData(uuidLiveData: LiveData<String>): LiveData<RaceFeature> {
        return Transformations.switchMap(uuidLiveData, UuidToFeatureMapper)
    }

    fun findUuidLiveData(uuidLiveData: LiveData<String>): LiveData<String> {
        return Transformations.switchMap(uuidLiveData, UuidToUuidMapper)
    }

    fun getUuids(): LiveData<String> {
        // The source query is findAllRaceFeatureNamesLiveData, so the emitted strings are whatever
        // that query returns, passed through unchanged.
        return Transformations.map(Dao.findAllRaceFeatureNamesLiveData(), StringIdentityMapper)
    }

    /**
     * Resolves to the given uuid only when a stored row has that exact uuid, and to an empty
     * string otherwise. A null or blank uuid yields an empty string without querying the DAO.
     */
    fun exist(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            var nome = ""
            if (uuid != null && uuid.isNotBlank()) {
                val item = this@RaceFeatureDataSource.Dao.findRaceFeature(uuid)
                nome = if (item?.uuid == uuid) uuid else ""
            }
            nome
        }
    }

    fun isCutomized(uuid: String?): Deferred<String> {
        return GlobalScope.async {
            var nome = ""
            if (uuid != null && uuid.isNotBlank()) {
                val item = this@RaceFeatureDataSource.Dao.findRaceFeature(uuid)
                // A row that exists but is not customized resolves to an empty string, the same
                // result as a missing row.
                nome = if (item?.uuid == uuid && item.customized) uuid else ""
            }
            nome
        }
    }

    /**
     * Items are checked and saved one at a time in list order, and existing rows are never
     * overwritten. For example, if two of five items already exist, only the other three are
     * saved.
     */
    fun saveWithCheck(itens: List<RaceFeature>): Deferred<Unit> {
        return GlobalScope.async {
            for (item in itens) {
                val uuid = this@RaceFeatureDataSource.exist(item.uuid).await()
                if (uuid.isBlank())
                    this@RaceFeatureDataSource.save(item).await()
            }
        }
    }

    /**
     * This differs from saveWithCheck because existing rows are overwritten unless they are marked
     * customized. A null list skips all work, and the Deferred then resolves to null.
     */
    fun saveWithCustomizationCheck(itens: List<RaceFeature>?): Deferred<Unit?> {
        return GlobalScope.async {
            if (itens != null) {
                for (item in itens) {
                    val uuid = this@RaceFeatureDataSource.isCutomized(item.uuid).await()
                    if (uuid.isBlank())
                        save(item).await()
                }
            } else null
        }
    }

    fun save(itens: List<RaceFeature>): Deferred<Unit> {
        return GlobalScope.async {
            // updateAll reports how many rows it changed. For example, if 7 of 10 items are
            // updated, the count is below 10, so insertAll receives all 10 items, including the
            // ones already updated.
            if (Dao.updateAll(itens) < itens.size) {
                Dao.insertAll(itens)
            }
        }
    }

    fun save(item: RaceFeature): Deferred<Unit> {
        return GlobalScope.async {
            val qtd = this@RaceFeatureDataSource.Dao.update(item)

            // A count of zero means no row matched the item, so the item is inserted instead.
            if (qtd == 0)
                this@RaceFeatureDataSource.Dao.insert(item)
        }
    }

    fun delete(item: RaceFeature): Deferred<Unit> {
        return GlobalScope.async {
            this@RaceFeatureDataSource.Dao.delete(item)
        }
    }


    // Reloads the bundled race features when the stored version is older than the given one
    fun atualizacaoInicial(context: Context, version: Int, preferences: SharedPreferences): Deferred<Unit> {
        return GlobalScope.async {
            // The default of -1 makes the first run load the asset for any version of 0 or higher.
            val versionSave = preferences.getInt(PREFERENCE_VERSION_CODE, -1)
            if (version > versionSave)
                try {
                    val text = ResourceHelper.readAssetText(context, FILE_NAME)
                    // The anonymous TypeToken subclass keeps the generic element type, which Gson
                    // needs to build RaceFeature objects instead of untyped maps.
                    val itemsType = object : TypeToken<ArrayList<RaceFeature>>() {

                    }.type
                    val itensDoArquivo = Gson().fromJson<List<RaceFeature>>(text, itemsType)

                    save(itensDoArquivo).await()
                    Timber.tag("INICIO").d("Atualização Inicial: Características Raças OK")
                } catch (ex: RuntimeException) {
                    Timber.tag("INICIO").d("Atualização Inicial: Características Raças NOK\n")
                    ex.printStackTrace()
                } finally {
                    // This runs even when loading fails, so the stored version moves forward and
                    // this version's asset is not read again on a later start.
                    val edit = preferences.edit()
                    edit.putInt(PREFERENCE_VERSION_CODE, version)
                    edit.apply()
                }
        }
    }

    /**
     * This identity Function is what findByUuid needs to pass to Transformations.map. It returns
     * each row unchanged.
     */
    private object IdentityRaceFeatureMapper : Function<RaceFeature, RaceFeature> {
        override fun apply(`object`: RaceFeature): RaceFeature {
            return `object`
        }
    }

    private object UuidToFeatureMapper : Function<String, LiveData<RaceFeature>> {
        override fun apply(iLive: String): LiveData<RaceFeature> {
            // This runs once per emitted string, and the string is used as the argument to a
            // name-based lookup.
            return Transformations.map(Dao.findRaceFeatureByNameLiveData(iLive), FeatureIdentityMapper)
        }

        private object FeatureIdentityMapper : Function<RaceFeature, RaceFeature> {
            override fun apply(`object`: RaceFeature): RaceFeature {
                return `object`
            }
        }
    }

    private object UuidToUuidMapper : Function<String, LiveData<String>> {
        override fun apply(iLive: String): LiveData<String> {
            return Transformations.map(Dao.findRaceFeatureNameLiveData(iLive), UuidIdentityMapper)
        }

        private object UuidIdentityMapper : Function<String, String> {
            override fun apply(`object`: String): String {
                return `object`
            }
        }
    }

    private object FilterToFeaturesMapper : Function<AddRaceFeatureFilterVO, LiveData<List<RaceFeature>>> {
        override fun apply(iLive: AddRaceFeatureFilterVO): LiveData<List<RaceFeature>> {
            // The language is lowercased before the query, so the filter's language casing does
            // not change the result.
            return Transformations.map(
                    Dao.findRaceFeaturesLiveData(iLive.text, iLive.language.toLowerCase(), iLive.race),
                    FeatureListIdentityMapper
            )
        }

        private object FeatureListIdentityMapper : Function<List<RaceFeature>, List<RaceFeature>> {
            override fun apply(`object`: List<RaceFeature>): List<RaceFeature> {
                return `object`
            }
        }
    }

    private const val FILE_NAME = "RaceFeature.json"
    private const val PREFERENCE_VERSION_CODE = "site.com.br.rpg.datasources.RaceFeatureDataSource.VERSION_CODE_RACE_FEATURE"

    private object StringIdentityMapper : Function<String, String> {
        // Null when no unfinished feature is stored, which the editor's queryObserver expects.
        override fun apply(`object`: String?): String? {
            return `object`
        }
    }
}
