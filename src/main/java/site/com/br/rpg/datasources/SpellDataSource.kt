/*
 * Gathers the spell reads and writes, each taking a DAO from the shared database on every call.
 * Reactive reads wrap an input LiveData with switchMap, so every new filter or uuid swaps in a
 * fresh DAO query. Checks and writes run in GlobalScope and return Deferred handles to await. The
 * save-with-check methods await the check and then the save for each spell, so spells are
 * processed one at a time. initialUpdate loads bundled JSON once per newer version code.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.SpellDao
import site.com.br.rpg.models.Spell
import site.com.br.rpg.models.virtualobjects.AddSpellFilterVO
import site.com.br.rpg.models.virtualobjects.AddSpellVO
import site.com.br.rpg.utils.ResourceHelper
import timber.log.Timber

object SpellDataSource {
    internal fun buildDao(): SpellDao = AppDatabase.getDatabase().getSpellDao()

    /**
     * switchMap drops the previous filter's query when a new filter is posted, so results follow
     * only the latest filter.
     */
    fun searchAddSpells(filtroMagiaLiveData: MutableLiveData<AddSpellFilterVO>): LiveData<List<AddSpellVO>> {
        return Transformations.switchMap(filtroMagiaLiveData, AddSpellFilter)
    }

    fun getSpellByUuid(uuidLiveData: LiveData<String>): LiveData<Spell> {
        return Transformations.switchMap(uuidLiveData, SpellByUuidMapper)
    }

    fun getSpellNameByUuid(uuidLiveData: LiveData<String>): LiveData<String> {
        return Transformations.switchMap(uuidLiveData, NameByUuidMapper)
    }

    fun getSpellUuids(): LiveData<String> {
        return Transformations.map(buildDao().findAllSpellNamesLiveData(), UuidIdentity)
    }

    /**
     * Resolves to the uuid only when a stored spell has that same uuid, and to an empty string for
     * a null, blank or unknown uuid; callers test the result with isBlank.
     */
    fun checkExist(uuid: String?) : Deferred<String> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            if (uuid.isNullOrBlank()) {
                ""
            } else {
                buildDao().findSpell(uuid).let {
                    if(it?.uuid == uuid)
                        uuid
                    else
                        ""
                }
            }
        }
        return defer
    }

    fun checkCustomized(uuid: String?) : Deferred<String> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            if (uuid.isNullOrBlank()) {
                ""
            } else {
                buildDao().findSpell(uuid).let {
                    // A customized stored spell yields its uuid and is skipped by callers; a
                    // stored spell that is not customized yields empty and is saved over.
                    if(it?.uuid == uuid && it.customized)
                        uuid
                    else
                        ""
                }
            }
        }
        return defer
    }

    fun saveWithCheck(spells: List<Spell>?): Deferred<Unit?> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            // A null list does no work, and the Deferred then resolves to null.
            spells?.forEach {
                val uuid = checkExist(it.uuid).await()
                if(uuid.isBlank()){
                    saveIfAbsent(it).await()
                }
            }
        }
        return defer
    }

    fun saveWithCustomizationCheck(spells: List<Spell>?): Deferred<Unit?> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            spells?.forEach {
                val uuid = checkCustomized(it.uuid).await()
                if(uuid.isBlank()){
                    saveIfAbsent(it).await()
                }
            }
        }
        return defer
    }

    fun saveIfChanged(itens: List<Spell>): Deferred<Unit> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            buildDao().updateAll(itens).let {
                // Fewer updated rows than items means some spells are missing, and insertAll then
                // receives the whole list. For example, with 10 items and 7 updated, all 10 are
                // inserted, and the DAO's insert strategy decides what happens to the 7 existing
                // ones.
                if (it < itens.size){
                    buildDao().insertAll(itens)
                }
            }
        }
        return defer
    }

    fun saveIfAbsent(item: Spell): Deferred<Unit> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            buildDao().update(item).let {
                // Zero updated rows means no stored row matched, so the spell is inserted instead.
                if (it == 0){
                    buildDao().insert(item)
                }
            }
        }
        return defer
    }

    fun delete(item: Spell): Deferred<Unit> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            buildDao().delete(item)
        }
        return defer
    }

    // Loads the bundled spells once for each new version code
    fun initialUpdate(context: Context, code: Int, shared: SharedPreferences): Deferred<Unit> {
        @Suppress("DEFERRED_RESULT_UNUSED")
        val defer = GlobalScope.async {
            val keyCode = "site.com.br.rpg.datasources.SpellDataSource.VERSION_CODE_SPELL"
            // A key that was never written reads as -1, so any non-negative code triggers the
            // first load.
            val levelPersisted = shared.getInt(keyCode, -1)
            // For example, with 5 stored, code 6 reloads the spells, while code 5 or lower skips
            // the load.
            if (code>levelPersisted) {
                try {
                    val jsonString = ResourceHelper.readAssetText(context, "Spell.json")

                    // The TypeToken keeps the generic ArrayList<Spell> type, so Gson builds Spell
                    // objects instead of maps.
                    val typeListStringListEntry = object : TypeToken<ArrayList<Spell>>() {}.type
                    val loaded: List<Spell> = Gson().fromJson(jsonString, typeListStringListEntry)
                    saveIfChanged(loaded).await()
                    Timber.tag("INICIO").d("Atualização Inicial: Magias OK")
                } catch (ex: RuntimeException){
                    Timber.tag("INICIO").d("Atualização Inicial: Magias NOK\n")
                    ex.printStackTrace()
                } finally {
                    val editor = shared.edit()
                    editor.putInt(keyCode, code)
                    editor.apply()
                }
            }
        }
        return defer
    }
}
