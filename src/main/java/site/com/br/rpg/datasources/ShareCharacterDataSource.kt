/*
 * Wraps the share-character DAO in save, delete and query helpers. Writes and the lookup by
 * character run in GlobalScope.async and return a Deferred, while the observe methods hand back
 * LiveData built from DAO queries. The DAO is fetched from AppDatabase on every access.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.ShareCharacterDao
import site.com.br.rpg.models.ShareCharacter

object ShareCharacterDataSource {

    /**
     * The dao to [ShareCharacter] table.
     */
    private val characterDao: ShareCharacterDao
        get() = AppDatabase.getDatabase().getShareCharacterDao()

    /**
     * Updates every item first, and if fewer rows changed than items were given, passes the whole
     * list to insertAll; for example, 3 items with 2 updated rows sends all 3.
     */
    fun save(items: List<ShareCharacter>) = GlobalScope.async {
        val rows = this@ShareCharacterDataSource.characterDao.updateAll(items)

        if (rows < items.size) {
            this@ShareCharacterDataSource.characterDao.insertAll(items)
        }
    }

    fun save(item: ShareCharacter) = GlobalScope.async {
        val rows = this@ShareCharacterDataSource.characterDao.update(item)

        // An update count of zero means no row matched, so the item is inserted instead.
        if (rows == 0) this@ShareCharacterDataSource.characterDao.insert(item)
    }

    fun delete(item: ShareCharacter) = GlobalScope.async {
        this@ShareCharacterDataSource.characterDao.delete(item)
    }

    /**
     * The identity mapping passes each emitted list through unchanged.
     */
    fun observeByCharacterAndId(character: String, id: Int): LiveData<List<ShareCharacter>> =
        Transformations.map(this.characterDao.findShareCharactersByUserLiveData(character, id)) { it }

    fun observeById(id: Int): LiveData<List<ShareCharacter>> =
        Transformations.map(this.characterDao.findShareCharactersLiveData(id)) { it }

    fun observeByPlayerId(playerId: Int): LiveData<List<ShareCharacter>> =
        Transformations.map(this.characterDao.findShareCharactersByStatusLiveData(playerId)) { it }

    /**
     * Callers must await the Deferred to get the DAO's result.
     */
    fun findByCharacter(character: String) = GlobalScope.async {
        this@ShareCharacterDataSource.characterDao.findShareCharacters(character)
    }
}
