/*
 * Wraps a DAO for character tool proficiencies, offering direct lookups, LiveData observation and
 * writes that run as GlobalScope async jobs returning Deferred. Writes try an update first and
 * insert only when too few rows changed. Callers must await a Deferred to know its write has
 * finished.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterToolProficiencyDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterToolProficiency
import site.com.br.rpg.models.virtualobjects.CharacterToolProficiencyVO

object CharacterToolProficiencyDataSource {
    /**
     * The getter looks the DAO up again on each access, so the object keeps no reference of its
     * own.
     */
    private val dao: CharacterToolProficiencyDao
        get() = AppDatabase.getDatabase().getCharacterToolProficiencyDao()

    fun findByCharacter(character : String) : List<CharacterToolProficiencyVO> = dao.findCharacterToolProficiencyVOs(character)

    fun findAllByCharacter(character : String) : List<CharacterToolProficiencyVO> = dao.findCharacterToolProficiencyVOsForCharacter(character)

    fun observeByUuid(uuid: String): LiveData<CharacterToolProficiency> {
        return Transformations.map(dao.findCharacterToolProficiencyLiveData(uuid)) { it }
    }

    fun observeByCharacterId(characterIdLivedata: LiveData<String>): LiveData<List<CharacterToolProficiencyVO>> {
        // Each new character id emitted runs a fresh DAO query and drops the previous source.
        return Transformations.switchMap(characterIdLivedata) { dao.findCharacterToolProficiencyVOsLiveData(it) }
    }

    // Returns the uuid when a stored proficiency has it, otherwise an empty string.
    fun checkExists(s: String?) = GlobalScope.async {
        if (s == null || s.isBlank()) {
            ""
        } else {
            // A missing row gives null through the safe call, which never equals s, so the result
            // is an empty string.
            if (dao.findCharacterToolProficiency(s)?.uuid == s) {
                s
            } else {
                ""
            }
        }
    }

    fun saveWithCheck(itens: List<CharacterToolProficiency>) = GlobalScope.async {
        for (toolProficiency in itens) {
            // Each check is awaited before the next item, so items are handled one after another.
            val sr = checkExists(toolProficiency.uuid).await()
            if (sr.isBlank()) {
                save(toolProficiency).await()
            }
        }
    }

    fun save(item: CharacterToolProficiency) = GlobalScope.async {
        // A result of 0 means no row was changed, so the item is inserted instead.
        val id = dao.update(item)
        if (id == 0) {
            dao.insert(item)
        }
    }

    // Saves the items and deletes the characters' proficiencies that are not among them.
    fun saveWithExclusion(characters: List<Character>?, items: List<CharacterToolProficiency>?) = GlobalScope.async {
        val ids = ArrayList<String>()
        val list = ArrayList<CharacterToolProficiency>()
        characters?.forEach {
            ids.addAll(dao.findToolProficiencyIds(it.uuid))
        }
        items?.groupBy { it.character }?.forEach { (_, u) ->
            list.addAll(u)
        }
        // Fewer updated rows than items means some are new; every item not flagged skipSave is
        // then passed to insertAll.
        if (dao.updateAll(list) < list.size) {
            dao.insertAll(list.filter { it.skipSave == false})
        }
        val uuids = list.map { it.uuid }
        // For example, stored ids [a, b, c] and item uuids [a] delete b and c.
        dao.deleteByIds(ids.minus(uuids).distinct())
    }

    fun delete(item: CharacterToolProficiency) = GlobalScope.async { dao.delete(item) }
}
