/*
 * Exposes the class DAO as LiveData queries and Deferred writes. Read methods use switchMap, so
 * each new id or filter value replaces the previous query's stream. Write methods run on
 * GlobalScope and return Deferred values that callers await. The saves try an update first and
 * insert when rows are missing, and the check variants skip items already stored or customized.
 * updateInitialClasses imports the bundled JSON when the version code rises.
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
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.AddClassFeatureFilterVO
import site.com.br.rpg.models.virtualobjects.AddSpellFilterVO
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ResourceHelper

object ClassDataSource {

    /**
     * A getter, so the DAO is fetched from the database on every access rather than kept in a
     * field.
     */
    private val classDao get() = AppDatabase.getDatabase().getClasseDao()

    /**
     * The identity map passes the DAO's value through unchanged.
     */
    fun getFirstUuid(): LiveData<String> = Transformations.map(classDao.findAllClassNamesLiveData()) { it }

    fun getClassByUuid(uuidLiveData: LiveData<String>): LiveData<Classe> {
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(classDao.findClasseLiveData(it)) { it }
        }
    }

    fun getUuidLiveData(uuidLiveData: LiveData<String>): LiveData<String> {
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(classDao.findClasseNameLiveData(it)) { it }
        }
    }

    fun searchClassesByText(liveData: LiveData<TextFilterVO>): LiveData<List<Classe>> {
        return Transformations.switchMap(liveData) {
            // Lowercasing the language means filters such as "EN" and "en" run the same query.
            Transformations.map(classDao.findClassesLiveData(it.text, it.language.toLowerCase())) { it }
        }
    }

    fun getClassesByFeature(liveData: LiveData<AddClassFeatureFilterVO>): LiveData<List<Classe>> {
        return Transformations.switchMap(liveData) {
            // Only the filter's language reaches the query.
            Transformations.map(classDao.findClassesByCharacterLiveData(it.language.toLowerCase())) { it }
        }
    }

    fun getClassesBySpell(liveData: LiveData<AddSpellFilterVO>): LiveData<List<Classe>> {
        return Transformations.switchMap(liveData) {
            Transformations.map(classDao.findClassesByCharacterLiveData(it.language.toLowerCase())) { it }
        }
    }

    fun getClassByCharacterUuid(characterUuidLiveData: LiveData<String>) : LiveData<Classe> {
        return Transformations.switchMap(characterUuidLiveData) {
            classDao.findClasseByCharacterLiveData(it)
        }
    }

    fun getClassNamesForSpell(spell: String): LiveData<List<String>> {
        return Transformations.map(classDao.findClasseNamesLiveData(spell)) { it }
    }

    /**
     * Resolves to the uuid only when a stored row has exactly that uuid. Null, blank or unknown
     * ids resolve to "".
     */
    fun exist(uuid: String?): Deferred<String> = GlobalScope.async {
        if (uuid.isNullOrBlank()) return@async ""
        classDao.findClasse(uuid)?.takeIf { it.uuid == uuid }?.uuid ?: ""
    }

    /**
     * Resolves to the uuid only if the stored row's customized flag is true. Unknown or
     * non-customized ids give "".
     */
    fun isCutomized(uuid: String?): Deferred<String> = GlobalScope.async {
        if (uuid.isNullOrBlank()) return@async ""
        val found = classDao.findClasse(uuid)?.takeIf { it.uuid == uuid }
        if (found?.customized == true) uuid else ""
    }

    fun save(itens: List<Classe>): Deferred<Unit> = GlobalScope.async {
        // A result below the list size means some rows were missing, and then the whole list goes
        // to insertAll. For example, with 5 items and 3 updated, insertAll receives all 5.
        if (classDao.updateAll(itens) < itens.size)
            classDao.insertAll(itens)
    }

    fun save(item: Classe): Deferred<Unit> = GlobalScope.async {
        // An update count of 0 means no row matched, so the item is inserted.
        if (classDao.update(item) == 0)
            classDao.insert(item)
    }

    fun delete(item: Classe): Deferred<Unit> = GlobalScope.async {
        classDao.delete(item)
    }

    fun saveWithCheck(list: List<Classe>?): Deferred<Unit?> = GlobalScope.async {
        list?.forEach {
            // Items are checked and saved one at a time in list order. Existing rows are never
            // overwritten here.
            val uuid = exist(it.uuid).await()
            if (uuid.isBlank()) save(it).await()
        }
    }

    fun saveWithCustomizationCheck(list: List<Classe>?): Deferred<Unit?> = GlobalScope.async {
        list?.forEach {
            // Unlike saveWithCheck, stored rows that are not customized are overwritten, while
            // customized ones are kept.
            val uuid = isCutomized(it.uuid).await()
            if (uuid.isBlank()) save(it).await()
        }
    }

    // Loads the bundled classes when the app version is newer than the stored one
    fun updateInitialClasses(context: Context, versionCode: Int, preferences: SharedPreferences): Deferred<Unit> = GlobalScope.async {
        // The default of -1 means any version code of 0 or more triggers the import on a first
        // run.
        val currentVersion = preferences.getInt(VERSION_CODE_KEY, -1)
        if (versionCode > currentVersion) {
            try {
                val json = ResourceHelper.readAssetText(context, "Classe.json")
                val type = object : TypeToken<ArrayList<Classe>>() {}.type
                // The TypeToken keeps the generic element type so Gson builds Classe objects.
                val itens = Gson().fromJson<List<Classe>>(json, type)

                save(itens).await()

                Timber.tag("INICIO").d("Atualização Inicial: Classes OK")
            } catch (e : RuntimeException) {
                Timber.tag("INICIO").d("Atualização Inicial: Classes NOK\n")
                e.printStackTrace()
            } finally {
                // Runs even after a caught failure, so a failed import is not retried until the
                // version code rises again.
                preferences.edit().apply {
                    putInt(VERSION_CODE_KEY, versionCode)
                }.apply()
            }
        }
    }

    private const val VERSION_CODE_KEY = "site.com.br.rpg.datasources.ClassDataSource.VERSION_CODE_CLASS"
}
