/*
 * Reads and writes the rows linking a character's languages section to a speech entry, kept in
 * characterSpeech and keyed by uuid. The write methods take entity objects. The view queries join
 * characterLanguages, characterSpeech and speech to add the entry's title and description along
 * with a checked column. Links whose languages row or speech row is missing never show up in these
 * views, because every join is an inner join.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update

import site.com.br.rpg.models.CharacterSpeech
import site.com.br.rpg.models.virtualobjects.CharacterSpeechVO

@Dao
interface CharacterSpeechDao {
    /**
     * Returns the rowid. A duplicate uuid aborts the insert with a constraint error.
     */
    @Insert
    fun insert(characterSpeech: CharacterSpeech): Long

    @Insert
    fun insertAll(characterSpeeches: List<CharacterSpeech>)

    @Delete
    fun delete(characterSpeech: CharacterSpeech)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM characterSpeech WHERE uuid IN (:ids)")
    fun deleteByUuids(ids: List<String>)

    /**
     * Returns 0 when no row has this uuid.
     */
    @Update
    fun update(characterSpeech: CharacterSpeech):Int

    @Update
    fun updateAll(characterSpeeches: List<CharacterSpeech>):Int

    /**
     * Returns null when the uuid is unknown.
     */
    @Query("SELECT * FROM characterSpeech WHERE uuid = :id LIMIT 1")
    fun findByUuid(id: String): CharacterSpeech?

    @Query("SELECT characterSpeech.uuid FROM characterLanguages Inner JOIN characterSpeech on characterLanguages.uuid = characterSpeech.characterLanguages WHERE speech = :id")
    fun listUuidsByCharacter(id: String): List<String>

    /**
     * Filters on the link's own uuid with LIMIT 1, so the list holds at most one element. checked
     * is COALESCE of the link uuid; the inner joins never leave that uuid null, so checked carries
     * the uuid itself.
     */
    @Query("SELECT characterSpeech.uuid, characterSpeech.characterLanguages, characterSpeech.speech, speech.title, speech.description, COALESCE(characterSpeech.uuid, -1) as checked FROM characterLanguages Inner JOIN characterSpeech on characterLanguages.uuid = characterSpeech.characterLanguages Inner JOIN speech on speech.uuid = characterSpeech.speech WHERE characterSpeech.uuid = :id LIMIT 1")
    fun listByCharacter(id: String): List<CharacterSpeechVO>
    /**
     * Same row as listByCharacter, but checked is 1 here. It queries again when any joined
     * table changes.
     */
    @Query("SELECT characterSpeech.uuid, characterSpeech.characterLanguages, characterSpeech.speech, speech.title, speech.description, characterSpeech.uuid IS NOT NULL as checked FROM characterLanguages Inner JOIN characterSpeech on characterLanguages.uuid = characterSpeech.characterLanguages Inner JOIN speech on speech.uuid = characterSpeech.speech WHERE characterSpeech.uuid = :id LIMIT 1")
    fun observeByCharacter(id: String): LiveData<List<CharacterSpeechVO>>

    /**
     * Returns every language link for one character, matched through
     * characterLanguages.characterComponent. There is no ORDER BY, so rows come back in no set
     * order.
     */
    @Query("SELECT characterSpeech.uuid, characterSpeech.characterLanguages, characterSpeech.speech, speech.title, speech.description, COALESCE(characterSpeech.uuid, -1) as checked FROM characterLanguages Inner JOIN characterSpeech on characterLanguages.uuid = characterSpeech.characterLanguages Inner JOIN speech on speech.uuid = characterSpeech.speech  WHERE  characterLanguages.characterComponent = :characterId")
    fun listByCharacterAll(characterId : String):List<CharacterSpeechVO>
    /**
     * Emits null while no row has this uuid, and emits again on every change to characterSpeech.
     */
    @Query("SELECT * FROM characterSpeech WHERE uuid = :id LIMIT 1")
    fun observeByUuid(id: String): LiveData<CharacterSpeech>

}
