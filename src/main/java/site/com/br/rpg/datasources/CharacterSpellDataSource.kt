/*
 * Wraps the character spell DAO from AppDatabase, offering plain queries, a LiveData observer, and
 * writes launched as GlobalScope async Deferreds that callers can await. Writes update first and
 * insert when nothing changed. saveWithExclusion makes the stored spells of the given characters
 * match an incoming list by deleting the stored uuids that list lacks.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO

object CharacterSpellDataSource {

    /**
     * Fetched on every call rather than kept in a field.
     */
    private fun obtainDao() = AppDatabase.getDatabase().getCharacterSpellDao()

    fun getSpellsVO(character: String): List<CharacterSpellVO> {

        return obtainDao().findVOsByCharacter(character)
    }

    fun getSpellsVOByName(character: String): List<CharacterSpellVO> {

        return obtainDao().findVOsByName(character)
    }

    fun observeSpell(character: String, magia: String): LiveData<CharacterSpell> {

        return obtainDao().observeSpell(character, magia)
    }

    /**
     * Yields the uuid only when a stored spell has exactly that uuid, else an empty string; null
     * or blank input skips the query.
     */
    fun exist(uuid: String?) = GlobalScope.async {

        if (uuid.isNullOrBlank())
            ""
        else {
            val magia = obtainDao().findByUuid(uuid)

            if ((magia != null) && (magia.uuid == uuid))
                uuid
            else
                ""
        }
    }

    fun saveWithCheck(itens: List<CharacterSpell>) = GlobalScope.async {

        for (spell in itens) {
            // Each check and save is awaited before the next spell, so spells are handled one at a
            // time in list order.
            val uuid = exist(spell.uuid).await()
            if (uuid.isBlank())
                save(spell).await()
        }
    }

    fun save(item: CharacterSpell) = GlobalScope.async {
        // A zero update count means no stored row matched, so the spell is inserted.
        if (obtainDao().update(item) == 0)
            obtainDao().insert(item)
    }

    fun saveWithExclusion(characters: List<Character>?, spells: List<CharacterSpell>?) = GlobalScope.async {
        val uuidSpellsCharacter: MutableList<String> = mutableListOf()
        val spellsCharacter: MutableList<CharacterSpell> = mutableListOf()

        characters?.let {
            for (character in characters) {
                uuidSpellsCharacter.addAll(obtainDao().findUuidsByCharacter(character.uuid))
            }
        }

        // Grouping then flattening clusters spells by character in first-seen order, e.g. [A1, B1,
        // A2] becomes [A1, A2, B1].
        spells?.groupBy{
            it.character
        }?.let {
            for ((_, listSpellsCharacter) in it) {
                spellsCharacter.addAll(listSpellsCharacter)
            }
        }

        // When fewer rows are updated than spells were sent, the incoming spells not flagged
        // skipSave are inserted.
        if (obtainDao().updateAll(spellsCharacter) < spellsCharacter.size) {
            obtainDao().insertAll(spellsCharacter.filter { spell: CharacterSpell -> !spell.skipSave })

        }

        // With null characters the uuid list is empty, so nothing is deleted.
        obtainDao().deleteByUuids(uuidSpellsCharacter.minus(spellsCharacter.map { spell -> spell.uuid }).toList())
    }

    fun delete(item: CharacterSpell) = GlobalScope.async {
        obtainDao().delete(item)
    }
}
