/*
 * Reads and writes the rows that put a spell into a character's class spell list, kept in
 * characterSpell and keyed by uuid. Each link also carries a spell book and a spell level. The
 * view queries join characterClassSpells, characterSpell, spell and spellLevel, so a link appears
 * only when all four rows exist. Results come either as plain lists or as LiveData that runs again
 * when a joined table changes.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO

@Dao
interface CharacterSpellDao {
    /**
     * Returns the rowid. A repeated uuid aborts with a constraint error.
     */
    @Insert
    fun insert(characterSpell: CharacterSpell): Long

    @Insert
    fun insertAll(characterSpells: List<CharacterSpell>)

    @Delete
    fun delete(characterSpell: CharacterSpell)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM characterSpell WHERE uuid IN (:ids)")
    fun deleteByUuids(ids: List<String>)

    /**
     * Returns the number of rows changed, 0 when the uuid is absent.
     */
    @Update
    fun update(characterSpell: CharacterSpell):Int

    @Update
    fun updateAll(characterSpells: List<CharacterSpell>):Int

    /**
     * Returns null when the uuid is unknown.
     */
    @Query("SELECT * FROM characterSpell WHERE uuid = :id LIMIT 1")
    fun findByUuid(id: String): CharacterSpell?

    @Query("SELECT characterSpell.uuid FROM characterClassSpells Inner JOIN characterSpell on characterClassSpells.uuid = characterSpell.characterClassSpells WHERE spell = :id")
    fun findUuidsByCharacter(id: String): List<String>

    /**
     * Filters on the link's own uuid with LIMIT 1, so the list has zero or one element. The
     * unqualified level column must exist in exactly one of the joined tables, or SQLite rejects
     * the query as ambiguous.
     */
    @Query("SELECT characterSpell.uuid, characterSpell.spellBook, spellLevel.sequence, level, characterSpell.spell, spell.title, spell.description, COALESCE(characterSpell.uuid, -1) as checked FROM characterClassSpells Inner JOIN characterSpell on characterClassSpells.uuid = characterSpell.characterClassSpells Inner JOIN spell on spell.uuid = characterSpell.spell Inner JOIN spellLevel on characterSpell.spellLevel = spellLevel.uuid WHERE characterSpell.uuid = :id LIMIT 1")
    fun findVOsByCharacter(id: String): List<CharacterSpellVO>

    /**
     * Needs both the link uuid and its spellBook to match, so a uuid stored under another book
     * emits null. The row is mapped onto CharacterSpell, and only columns whose names match
     * CharacterSpell fields are filled in.
     */
    @Query("SELECT characterSpell.uuid, characterSpell.spellBook, spellLevel.sequence, level, characterSpell.spell, spell.title, spell.description, COALESCE(characterSpell.uuid, -1) as checked FROM characterClassSpells Inner JOIN characterSpell on characterClassSpells.uuid = characterSpell.characterClassSpells Inner JOIN spell on spell.uuid = characterSpell.spell Inner JOIN spellLevel on characterSpell.spellLevel = spellLevel.uuid WHERE characterSpell.uuid = :id AND characterSpell.spellBook = :spellBookId LIMIT 1")
    fun observeSpell(id: String, spellBookId: String): LiveData<CharacterSpell>

    /**
     * Lists every spell in one book, sorted by spellLevel.sequence. For example, levels with
     * sequences 1, 0 and 1 return the 0 row first, then both 1 rows in no set order.
     */
    @Query("SELECT characterSpell.uuid, characterSpell.spellBook, spellLevel.sequence, level, characterSpell.spell, spell.title, spell.description, COALESCE(characterSpell.uuid, -1) as checked FROM characterClassSpells Inner JOIN characterSpell on characterClassSpells.uuid = characterSpell.characterClassSpells Inner JOIN spell on spell.uuid = characterSpell.spell Inner JOIN spellLevel on characterSpell.spellLevel = spellLevel.uuid  WHERE  spellBook = :bookId ORDER BY spellLevel.sequence")
    fun findVOsByName(bookId : String):List<CharacterSpellVO>

}
