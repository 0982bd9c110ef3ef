/*
 * Keeps ClassSpell rows in step with the Room-style DAO through a singleton that reads, observes
 * and writes them. Writes run as GlobalScope coroutines returned as Deferred. initialUpdate seeds
 * the table from a bundled JSON asset through save, gated by a version number kept in
 * SharedPreferences. saveWithCheck chains findUuid and saveIfNew so that only items whose uuid
 * lookup comes back blank are written.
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
import timber.log.Timber
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.ClassSpellDao
import site.com.br.rpg.models.ClassSpell
import site.com.br.rpg.models.virtualobjects.SpellClassVO
import site.com.br.rpg.utils.ResourceHelper

object ClassSpellDataSource {

    /**
     * The getter asks AppDatabase again on every access instead of caching one DAO.
     */
    private val dao: ClassSpellDao
        get() = AppDatabase.getDatabase().getClassSpellDao()

    /**
     * Runs one query per uuid and joins the results in input order, so repeated uuids give
     * repeated rows and an empty list gives an empty result.
     */
    fun findByUuids(spellList: List<String>): List<ClassSpell> {
        val list = arrayListOf<ClassSpell>()
        spellList.forEach {
            list.addAll(dao.findClassSpells(it))
        }
        return list.toList()
    }

    /**
     * switchMap drops the previous query's LiveData whenever the observed uuid changes, so only
     * the latest uuid's rows are emitted.
     */
    fun observeSpells(uuidLiveData: LiveData<String>): LiveData<List<SpellClassVO>> =
            Transformations.switchMap(uuidLiveData, SpellsByUuidMapper)

    private object SpellsByUuidMapper : Function<String, LiveData<List<SpellClassVO>>> {
        override fun apply(input: String): LiveData<List<SpellClassVO>> =
                Transformations.map(dao.findSpellClassVOsLiveData(input), ListIdentityMapper)
    }

    private object ListIdentityMapper : Function<List<SpellClassVO>, List<SpellClassVO>> {
        override fun apply(input: List<SpellClassVO>): List<SpellClassVO> {
            return input
        }
    }

    fun findUuid(uuid: String?): Deferred<String> = GlobalScope.async {
        // Callers read an empty string as "not found", so null or blank input gets that answer
        // without a query.
        if (uuid == null || uuid.isBlank()) {
            return@async ""
        }

        val item = dao.findClassSpell(uuid)
        // A missing row makes item null, and the comparison then falls through to "".
        if (item?.uuid == uuid) {
            uuid
        } else {
            ""
        }
    }

    fun saveWithCheck(itens: List<ClassSpell>): Deferred<Unit> = GlobalScope.async {
        itens.forEach {
            val uuid = findUuid(it.uuid).await()
            if (uuid.isBlank()) {
                saveIfNew(it).await()
            }
        }
    }

    // Inserts the saveable items when the update did not reach every row
    fun save(list: List<ClassSpell>?): Deferred<Unit?> = GlobalScope.async {
        if (list != null) {
            val rowameChanged = dao.updateAll(list)
            // With 5 items of which 3 were updated, insertAll gets every item without skipSave,
            // including the 3 just updated.
            if (rowameChanged < list.size) {
                dao.insertAll(list.filter { !it.skipSave })
            }
            Unit
        } else {
            null
        }
    }

    fun saveIfNew(item: ClassSpell): Deferred<Unit> = GlobalScope.async {
        val updated = dao.update(item)
        // An update count of 0 means no row matched the item's key.
        if (updated == 0) {
            dao.insert(item)
        }
    }

    fun delete(list: List<ClassSpell>): Deferred<Unit> = GlobalScope.async {
        dao.deleteAll(list)
    }

    private const val VERSION_CODE_CLASS_SPELL = "site.com.br.rpg.datasources.ClassSpellDataSource.VERSION_CODE_CLASS_SPELL"

    // Loads ClassSpell.json into the database when the stored version is older
    fun initialUpdate(context: Context, version: Int, preferences: SharedPreferences): Deferred<Unit> = GlobalScope.async {
        // A default of -1 means a first run with any version of 0 or more loads the asset.
        val versionCode = preferences.getInt(VERSION_CODE_CLASS_SPELL, -1)
        if (version > versionCode) {
            try {
                val json = ResourceHelper.readAssetText(context, "ClassSpell.json")

                // The anonymous TypeToken subclass keeps the generic element type, which Gson
                // needs to build ClassSpell objects.
                val type = object : TypeToken<ArrayList<ClassSpell>>() {}.type

                val list = Gson().fromJson<List<ClassSpell>>(json, type)

                save(list).await()

                Timber.tag("INICIO").d("Atualização Inicial: ClassesMagias OK")
            } catch (e: RuntimeException) {
                Timber.tag("INICIO").d("Atualização Inicial: ClassesMagias NOK\n")
                e.printStackTrace()
            } finally {
                // The version is stored even after a caught failure, so the load is not retried
                // until a higher version arrives.
                preferences.edit().putInt(VERSION_CODE_CLASS_SPELL, version).apply()
            }
        }
    }
}
