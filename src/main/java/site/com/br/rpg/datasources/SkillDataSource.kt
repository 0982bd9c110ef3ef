/*
 * Wraps the skill DAO from the app database and returns skill data in three forms: plain lists,
 * LiveData streams keyed by a character uuid, and write jobs started on GlobalScope that return a
 * Deferred. The streams use switchMap, so each new uuid swaps in a fresh DAO query. Writes try an
 * update first and fall back to an insert. saveWithCheck awaits each existence check and save
 * before it moves to the next item.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.SkillDao
import site.com.br.rpg.models.Skill
import site.com.br.rpg.models.SkillType
import site.com.br.rpg.models.virtualobjects.SkillVO
import site.com.br.rpg.utils.Util

object SkillDataSource {
    /**
     * The database's DAO is looked up again on every call.
     */
    private fun getDao(): SkillDao = AppDatabase.getDatabase().getSkillDao()

    // vos --------------------------------
    fun getSkills(character: String): List<SkillVO> {
        return getDao().findSkillVOs(character)
    }

    fun observeSkills(characterUuidLiveData: LiveData<String>): LiveData<List<SkillVO>> {
        // When the uuid LiveData emits a new value, the query for the previous character stops
        // feeding the result.
        return Transformations.switchMap(characterUuidLiveData, SkillsByCharacterMapper)
    }

    fun observePerception(characterUuidLiveData: LiveData<String>): LiveData<Int?> {
        return Transformations.switchMap(characterUuidLiveData, PerceptionMapper)
    }

    // METHODS ------------------------------
    // Resolves to the uuid when a skill with it is stored, otherwise to an empty string
    fun exist(uuid: String?): Deferred<String> = GlobalScope.async {
        when {
            uuid == null || uuid.isBlank() -> ""
            // A null result from findSkill makes this comparison false, so the branch resolves to
            // "".
            getDao().findSkill(uuid)?.uuid == uuid -> uuid
            else -> ""
        }
    }

    fun saveWithCheck(itens: List<Skill>) = GlobalScope.async {
        itens.forEach {
            // A null or blank uuid also makes exist resolve to "", so that item is saved.
            if (exist(it.uuid).await().isBlank())
                save(it).await()
        }
    }

    fun save(list: List<Skill>?) = GlobalScope.async {
        list?.let {
            // If updateAll changes fewer rows than there are items, for example 2 of 3, every item
            // without skipSave is passed to insertAll.
            if (getDao().updateAll(it) < it.size) {
                getDao().insertAll(it.filter { !it.skipSave })
            }
        }
    }

    fun save(item: Skill) = GlobalScope.async {
        // Zero rows updated means no stored row matched, so the item is inserted.
        if (getDao().update(item) == 0) {
            getDao().insert(item)
        }
    }

    // transformations -------------------------
    private object PerceptionMapper : Function<String, LiveData<Int?>> {
        override fun apply(characterUuid: String): LiveData<Int?> {
            return Transformations.map(getDao().findSkillVOLiveData(characterUuid, SkillType.PERCEPTION)) { pcpVO ->
                pcpVO?.let {
                    // With a skill bonus of 3 the value is 13, and a missing perception skill
                    // gives null.
                    10 + Util.calculateSkillBonus(it, it.proficiency)
                }
            }
        }
    }

    private object SkillsByCharacterMapper : Function<String, LiveData<List<SkillVO>>> {
        override fun apply(characterUuid: String): LiveData<List<SkillVO>> {
            // The query's lists pass through unchanged.
            return Transformations.map(getDao().findSkillVOsLiveData(characterUuid)) { it }
        }
    }
}
