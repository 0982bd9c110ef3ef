/*
 * Wraps the armor proficiency DAO from AppDatabase with direct queries, LiveData views and
 * coroutine writes. Each write runs in GlobalScope.async and returns a Deferred that callers
 * await; saveWithCheck awaits exist and then save for each item in turn.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterArmorProficiencyDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterArmorProficiency
import site.com.br.rpg.models.virtualobjects.CharacterArmorProficiencyVO

object CharacterArmorProficiencyDataSource {
    /**
     * The DAO is fetched again from AppDatabase on every call rather than kept in a field.
     */
    private fun getDao(): CharacterArmorProficiencyDao =
        AppDatabase.getDatabase().getCharacterArmorProficiencyDao()

    fun findByCharacter(character: String) =
        getDao().findCharacterArmorProficiencyVOs(character)

    fun findAllByCharacter(character: String) =
        getDao().findCharacterArmorProficiencyVOsForCharacter(character)

    fun observeByUuid(uuid: String): LiveData<CharacterArmorProficiency> =
        Transformations.map(getDao().findCharacterArmorProficiencyLiveData(uuid)) { it }

    fun observeByCharacterId(characterIdLivedata: LiveData<String>): LiveData<List<CharacterArmorProficiencyVO>> =
        Transformations.switchMap(characterIdLivedata) {
            getDao().findCharacterArmorProficiencyVOsLiveData(it)
        }

    // Resolves to the uuid when a stored proficiency has it, otherwise to an empty string
    fun exist(uuid: String?) = GlobalScope.async {
        if (uuid.isNullOrBlank()) "" else if (getDao().findCharacterArmorProficiency(uuid)?.uuid == uuid) uuid else ""
    }

    fun saveWithCheck(itens: List<CharacterArmorProficiency>) = GlobalScope.async {
        items@ itens.forEach {
            // A blank or null uuid makes exist resolve to an empty string, so such items are
            // always saved.
            if (exist(it.uuid).await().isBlank()) {
                save(it).await()
            }
        }
    }

    fun save(item: CharacterArmorProficiency) = GlobalScope.async {
        // Zero updated rows means the item is not stored yet, so it is inserted.
        if (getDao().update(item) == 0) {
            getDao().insert(item)
        }
    }

    // Saves the given items and deletes the characters' stored proficiencies that are not among them
    fun saveWithExclusion(characters: List<Character>?, items: List<CharacterArmorProficiency>?) = GlobalScope.async {
        val characterIds = ArrayList<String>()
        val weapons = ArrayList<CharacterArmorProficiency>()
        characters?.forEach {
            it.uuid.also {
                characterIds.addAll(getDao().findArmorProficiencyIds(it))
            }
        }
        // Grouping and flattening reorders items so that each character's items sit together.
        items?.groupBy { it.character }?.values?.forEach {
            weapons.addAll(it)
        }
        // If any item failed to update, every item without skipSave goes to insertAll.
        if (getDao().updateAll(weapons) < weapons.size) {
            getDao().insertAll(weapons.filter { !it.skipSave })
        }
        // Example: stored ids [a, b, c] and saved items [a] delete b and c; null characters delete
        // nothing.
        getDao().deleteByIds(characterIds.minus( weapons.map { it.uuid }).toList())
    }

    fun delete(item: CharacterArmorProficiency) = GlobalScope.async {
        getDao().delete(item)
    }
}
