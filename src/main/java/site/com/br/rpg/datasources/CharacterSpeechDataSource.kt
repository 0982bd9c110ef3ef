/*
 * Wraps the character speech DAO from AppDatabase: reads pass straight through, LiveData views go
 * through Transformations, and writes run as GlobalScope async jobs returning Deferred.
 * saveWithCheck chains existsAsync and save so only speeches with no stored uuid match get saved.
 * Callers must await the Deferred to see completion or a thrown error.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.CharacterSpeech

object CharacterSpeechDataSource {
    private fun dao() = AppDatabase.getDatabase().getCharacterSpeechDao()
    fun listByCharacter(character:String) = dao().listByCharacter(character)
    fun listByCharacterAll(character:String) = dao().listByCharacterAll(character)
    fun observeByUuid(uuid:String) = Transformations.map(dao().observeByUuid(uuid)){ it }
    /**
     * switchMap re-runs observeByCharacter each time the id LiveData emits and drops the previous
     * query's source.
     */
    fun observeSpeeches(characterIdLivedata: LiveData<String>) = Transformations.switchMap(characterIdLivedata){ dao().observeByCharacter(it) }

    // Yields the uuid when a stored speech has it, otherwise an empty string
    fun existsAsync(uuid: String?) = GlobalScope.async {
        when {
            // A null or blank uuid skips the DAO lookup, so saveWithCheck treats it as new.
            uuid.isNullOrBlank() -> ""
            else -> if(dao().findByUuid(uuid)?.uuid == uuid) uuid else ""
        }
    }

    fun delete(item: CharacterSpeech) = GlobalScope.async { dao().delete(item) }

    // Inserts the speech only when the update touched no row
    fun save(item: CharacterSpeech) = GlobalScope.async { if(dao().update(item) == 0) dao().insert(item) }

    fun saveWithCheck(itens: List<CharacterSpeech>) = GlobalScope.async {
        // Speeches are checked and saved one at a time, each awaited before the next.
        itens.forEach {
            val s = existsAsync(it.uuid).await()
            if(s.isBlank()) save(it).await()
        }
    }

    // Stores the given speeches and removes the other speeches of the given characters
    fun saveWithExclusion(characters: List<Character>?, items:List<CharacterSpeech>?) = GlobalScope.async {
        val uuids = arrayListOf<String>()
        val speeches = arrayListOf<CharacterSpeech>()
        characters?.forEach { uuids.addAll(dao().listUuidsByCharacter(it.uuid)) }
        items?.groupBy { it.character }?.values?.forEach { speeches.addAll(it) }
        // If fewer rows were updated than given, every speech without skipSave goes to insertAll,
        // the updated ones included; e.g. 3 speeches, 2 updated.
        if(dao().updateAll(speeches) < speeches.size) dao().insertAll(speeches.filter { !it.skipSave })
        // Stored uuids [a,b,c] minus kept [a,c] deletes only b.
        dao().deleteByUuids((uuids-speeches.map { it.uuid }).distinct())
    }
}
