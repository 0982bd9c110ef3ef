/*
 * Stores and reads equipment through the DAO from AppDatabase, and seeds it from a bundled JSON
 * asset. Reads return LiveData built with Transformations, so each new filter or uuid value reruns
 * the matching DAO query. Writes run in GlobalScope.async and return a Deferred, and callers await
 * it to know when the write is done. Saves try an update first and insert only when too few rows
 * were updated. initialUpdate imports the asset once per app version code, which it records in
 * SharedPreferences.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.virtualobjects.AddEquipmentFilterVO
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.utils.ResourceHelper

object EquipmentDataSource {
    /**
     * This getter asks AppDatabase for the DAO on every access instead of keeping one instance.
     */
    private val dao
        get() = AppDatabase.getDatabase().getEquipmentDao()

    fun filterEquipment(
        filtroEquipmentLiveData: MutableLiveData<AddEquipmentFilterVO>,
        list: Map<String, AddEquipmentVO>
    ): LiveData<List<AddEquipmentVO>> {
        // switchMap drops the previous query's LiveData whenever a new filter arrives. Only the
        // latest filter's results reach observers.
        return Transformations.switchMap(filtroEquipmentLiveData) {
            val filtro = it.text
            val tipo = it.type
            // The language is lowercased before querying, so matching depends on the stored values
            // also being lowercase.
            val idioma = it.language.toLowerCase()
            return@switchMap Transformations.map(
                dao.findEquipmentVOsLiveData(
                    filtro,
                    tipo,
                    idioma
                )
            ) { listEquipmentVo ->
                listEquipmentVo.map { equipmentVo ->
                    if (list[equipmentVo.equipment.uuid] == null) {
                        // The safe calls leave the entry unchanged when it has no
                        // characterEquipment. Otherwise the entry is linked to the equipment uuid
                        // and takes its stored quantity as a default.
                        equipmentVo.characterEquipment?.equipment = equipmentVo.equipment.uuid
                        equipmentVo.characterEquipment?.quantity = equipmentVo.equipment.quantity
                        equipmentVo
                    } else {
                        // An already selected entry is reused, refreshed with the stored equipment
                        val addEquipment = list[equipmentVo.equipment.uuid]
                        addEquipment!!.equipment = equipmentVo.equipment
                        return@map addEquipment
                    }
                }
            }
        }
    }


    fun findEquipmentByUuid(uuidLiveData: LiveData<String>): LiveData<Equipment> {
        // Each uuid emitted reruns the lookup. The inner map passes the result through unchanged.
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(dao.findEquipmentLiveData(it)) { equipment ->
                equipment
            }
        }
    }

    fun getExistingUuid(uuidLiveData: LiveData<String>): LiveData<String> {
        return Transformations.switchMap(uuidLiveData) {
            Transformations.map(dao.findEquipmentNameLiveData(it)) { uuid ->
                uuid
            }
        }
    }

    fun getUuidLiveData(): LiveData<String> {
        return Transformations.map(dao.findAllEquipmentNamesLiveData()) { it }
    }

    /**
     * The delete runs outside the caller's coroutine. Await the Deferred before relying on the row
     * being gone.
     */
    fun delete(item: Equipment): Deferred<Unit> = GlobalScope.async {
        dao.delete(item)
    }

    // Returns the uuid when the equipment is stored, otherwise an empty string
    fun exists(uuid: String?): Deferred<String> = GlobalScope.async {
        // A null or whitespace-only uuid returns "" without touching the database.
        return@async if (uuid.isNullOrBlank()) "" else {
            val equipment = dao.findEquipment(uuid!!)
            return@async if (equipment == null || equipment.uuid != uuid) "" else equipment.uuid
        }
    }

    // Returns the uuid when the stored equipment is customized, otherwise an empty string
    fun isCustomized(uuid: String?): Deferred<String> = GlobalScope.async {
        return@async if (uuid.isNullOrBlank()) "" else {
            val equipment = dao.findEquipment(uuid!!)
            // A stored row whose customized flag is false counts the same as a missing row.
            return@async if (equipment == null || equipment.uuid != uuid || !equipment.customized) "" else equipment.uuid
        }
    }

    /**
     * A null list resolves to null. Items are checked and saved one at a time, and only those not
     * already stored are written, so existing rows keep their current values.
     */
    fun saveWithCheck(equipments: List<Equipment>?): Deferred<Unit?> = GlobalScope.async {
        if (equipments == null) return@async null
        equipments.forEach {
            val uuid = exists(it.uuid).await()
            if (uuid.isBlank()) save(
                it
            ).await()
        }
    }

    /**
     * Stored rows that are not customized are overwritten by the incoming item. Customized rows
     * are left as they are.
     */
    fun saveWithCustomizationCheck(equipments: List<Equipment>?): Deferred<Unit?> =
        GlobalScope.async {
            if (equipments == null) return@async null
            equipments.forEach {
                val uuid = isCustomized(it.uuid).await()
                if (uuid.isBlank()) save(
                    it
                ).await()
            }
        }

    fun save(itens: List<Equipment>): Deferred<Unit> = GlobalScope.async {
        val updateResult = dao.updateAll(itens)
        // If any item failed to update, the whole list is passed to insert, not only the missing
        // ones. For example, with 10 items and 7 updated, all 10 go to insertAllGetIds.
        if (updateResult < itens.size) dao.insertAllGetIds(itens)
    }

    fun save(item: Equipment): Deferred<Unit> = GlobalScope.async {
        val updateResult = dao.update(item)
        // An update count of 0 means no existing row matched, so the item is inserted.
        if (updateResult == 0) dao.insert(item)
    }

    private const val VERSION_CODE_EQUIPMENT = "site.com.br.rpg.datasources.EquipmentDataSource.VERSION_CODE_EQUIPMENT"

    fun initialUpdate(
        context: Context,
        versionCode: Int,
        preferences: SharedPreferences
    ): Deferred<Unit> = GlobalScope.async {
        // The default of -1 means a never-stored version triggers the import for any non-negative
        // versionCode. With 5 stored, versionCode 6 imports and 5 skips.
        val versaoEquipamentos = preferences.getInt(VERSION_CODE_EQUIPMENT, -1)
        if (versionCode > versaoEquipamentos) {
            try {
                val equipmentListJson =
                    ResourceHelper.readAssetText(context, "Equipment.json")
                // The TypeToken keeps the generic element type so Gson builds Equipment objects
                // rather than untyped maps.
                val listType = object : TypeToken<ArrayList<Equipment>>() {}.type
                val equipmentList = Gson().fromJson<List<Equipment>>(equipmentListJson, listType)
                save(equipmentList).await()
                timber.log.Timber.tag("INICIO").d("Atualização Inicial: Equipamentos OK")
            } catch (ignored: RuntimeException) {
                timber.log.Timber.tag("INICIO").d(
                    "Atualização Inicial: Equipamentos NOK\n"
                )
                ignored.printStackTrace()
            } finally {
                // The version is stored even when the import fails
                val editor = preferences.edit()
                editor.putInt(VERSION_CODE_EQUIPMENT, versionCode)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply()
            }
        }
    }
}
