/*
 * Reads and writes the links between characters and their classes through a DAO that is fetched
 * from AppDatabase on every use. Reads come back either as plain lists or as LiveData. Writes run
 * as GlobalScope async jobs that return a Deferred, so callers must await them to know a write has
 * finished. Each save first tries an update and inserts only when no row changed. The dice-aware
 * variants pair each class change with adding or removing life dice in DiceDataSource for the same
 * character and die type.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.CharacterClassDao
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterClass
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.CharacterClassVO

object CharacterClassDataSource {

    /**
     * Reads AppDatabase.getDatabase() on every access instead of keeping a reference.
     */
    private val dao: CharacterClassDao
        get() = AppDatabase.getDatabase().getCharacterClassDao()

    fun getByCharacter(character: String): List<CharacterClassVO> {
        return dao.findCharacterClassVOs(character)
    }

    fun observeByCharacter(characterUuidLiveData: LiveData<String>): LiveData<List<CharacterClassVO>> {
        // switchMap starts a new query each time the character uuid changes and stops following
        // the previous one; the inner map passes the values through unchanged.
        return Transformations.switchMap(characterUuidLiveData) { uuid ->
            Transformations.map(dao.findCharacterClassVOsLiveData(uuid)) { it }
        }
    }

    // Yields the uuid when a stored entry has it, otherwise an empty string
    fun existingUuid(characterUuid: String?): Deferred<String> = GlobalScope.async {
        // A null or blank uuid returns without querying the DAO.
        if (characterUuid.isNullOrBlank()) ""
        else if (dao.findCharacterClass(characterUuid)?.uuid == characterUuid) characterUuid
        else ""
    }

    fun saveWithCheck(itens: List<CharacterClass>): Deferred<Unit> = GlobalScope.async {
        for (item in itens) {
            // An item whose uuid already has a stored row is skipped, so this never overwrites
            // existing rows.
            val uuid = existingUuid(item.uuid).await()
            if (uuid.isBlank()) {
                save(item).await()
            }
        }
    }

    fun save(item: CharacterClass): Deferred<Unit> = GlobalScope.async {
        // update returns the number of changed rows; zero means no row matched, so the item is
        // inserted instead.
        if (dao.update(item) == 0) {
            dao.insert(item)
        }
    }

    fun saveWithDice(item: CharacterClass, classe: Classe): Deferred<Unit> = GlobalScope.async {
        if (dao.update(item) == 0) {
            dao.insert(item)
            // A life die is added only after a fresh insert, never after an update; a null
            // character throws here.
            DiceDataSource.createLifeDice(item.character!!, classe.diceType).await()
        }
    }

    fun saveWithExclusion(characters: List<Character>?, classes: List<CharacterClass>?): Deferred<Unit> = GlobalScope.async {
        val toDelete = arrayListOf<String>()
        val toUpdate = arrayListOf<CharacterClass>()

        characters?.forEach {
            toDelete.addAll(dao.findCharacterClassIds(it.uuid))
        }

        classes?.groupBy { it.character }?.forEach {
            toUpdate.addAll(it.value)
        }

        // Rows that could not be updated are inserted, unless flagged to be skipped
        if (dao.updateAll(toUpdate) < toUpdate.size) {
            dao.insertAll(toUpdate.filter { !it.skipSave })
        }

        // Ids that appear in classes are kept, and every other class id of the listed characters
        // is deleted; for example, stored ids a, b and c with classes [a] delete b and c.
        dao.deleteByIds(toDelete.minus(toUpdate.map { it.uuid }).distinct())
    }

    fun delete(item: CharacterClass, classe: Classe): Deferred<Unit> = GlobalScope.async {
        // Removes as many life dice as the class's current level before the row itself is deleted.
        DiceDataSource.deleteLifeDice(item.character!!, classe.diceType, item.level).await()
        dao.delete(item)
    }

    fun levelUp(characterClass: CharacterClass, classe: Classe): Deferred<Long> = GlobalScope.async {
        // This changes the caller's object in place; the Long result comes from createLifeDice.
        characterClass.level += 1
        save(characterClass).await()
        DiceDataSource.createLifeDice(characterClass.character!!, classe.diceType).await()
    }

    fun levelDown(characterClass: CharacterClass, classe: Classe): Deferred<Unit> = GlobalScope.async {
        // The level never drops below 1, so at level 1 the call changes nothing.
        if (characterClass.level > 1) {
            characterClass.level -= 1
            save(characterClass).await()
            DiceDataSource.deleteLifeDice(characterClass.character!!, classe.diceType, 1).await()
        }
    }
}
