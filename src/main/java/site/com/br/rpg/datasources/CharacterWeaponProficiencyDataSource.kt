/*
 * Reads and writes character weapon proficiencies through a DAO that is fetched from the database
 * singleton each time it is used. Reads return lists or LiveData, and every write runs in
 * GlobalScope.async and returns a Deferred. saveWithCheck awaits exist and then save for each item
 * in turn, so the items are handled one after another. saveWithExclusion syncs whole characters:
 * it updates or inserts the given rows, then deletes their other stored rows.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterWeaponProficiencyDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterWeaponProficiency
import site.com.br.rpg.models.virtualobjects.CharacterWeaponProficiencyVO

object CharacterWeaponProficiencyDataSource {
    private val dao: CharacterWeaponProficiencyDao get() = AppDatabase.getDatabase().getCharacterWeaponProficiencyDao()

    fun listByCharacter(character: String) = dao.findCharacterWeaponProficiencyVOs(character)

    fun listVOsByCharacter(character: String) = dao.findCharacterWeaponProficiencyVOsForCharacter(character)

    fun observeByUuid(uuid: String) =
            Transformations.map(dao.findCharacterWeaponProficiencyLiveData(uuid), IdentityMapper)

    /**
     * switchMap runs a new DAO query each time the id LiveData emits and drops the query for the
     * previous id.
     */
    fun observeByCharacterId(characterIdLivedata: LiveData<String>) =
            Transformations.switchMap(characterIdLivedata, CharacterIdMapper)

    fun saveWithCheck(itens: List<CharacterWeaponProficiency>) = GlobalScope.async {
        itens.forEach { item ->
            val exist = exist(item.uuid).await()

            // exist resolves to an empty string for unstored ids, so only new items are saved and
            // stored ones are left unchanged.
            if (exist.isBlank()) {
                save(item).await()
            }
        }
    }

    // Resolves to the id when a stored proficiency has it, otherwise to an empty string
    fun exist(id: String?) = GlobalScope.async {
        when {
            id == null || id.isBlank() -> ""
            dao.findCharacterWeaponProficiency(id)?.uuid == id -> id
            else -> ""
        }
    }

    fun save(item: CharacterWeaponProficiency) = GlobalScope.async {
        // update returns the number of changed rows, and 0 means no row matched, so the item is
        // inserted.
        if (dao.update(item) == 0) {
            dao.insert(item)
        }
    }

    // Saves the given proficiencies and deletes the other proficiencies of the given characters
    fun saveWithExclusion(list: List<Character>?, list1: List<CharacterWeaponProficiency>?) = GlobalScope.async {
        val toDelete = ArrayList<String>()

        list?.forEach {
            toDelete.addAll(dao.findWeaponProficiencyIds(it.uuid))
        }

        // Grouping and then flattening only orders the items by character; a null list gives an
        // empty one.
        val toUpdate = list1?.groupBy { it.character }?.values?.flatten() ?: listOf()

        // Fewer updated rows than items means at least one item was not stored yet.
        if (dao.updateAll(toUpdate) < toUpdate.size) {
            dao.insertAll(toUpdate.filter { !it.skipSave })
        }

        // Example: the characters hold ids a, b and c, and the given list holds a, so b and c are
        // deleted.
        dao.deleteByIds(toDelete.minus(toUpdate.map { it.uuid }).distinct())
    }

    fun delete(item: CharacterWeaponProficiency) = GlobalScope.async {
        dao.delete(item)
    }

    private object CharacterIdMapper : Function<String, LiveData<List<CharacterWeaponProficiencyVO>>> {
        override fun apply(input: String) :LiveData<List<CharacterWeaponProficiencyVO>> {
            return dao.findCharacterWeaponProficiencyVOsLiveData(input)
        }
    }

    private object IdentityMapper : Function<CharacterWeaponProficiency?, CharacterWeaponProficiency?> {
        override fun apply(input: CharacterWeaponProficiency?): CharacterWeaponProficiency? = input
    }
}
