/*
 * Wraps the folder DAO so that each write or lookup runs in a GlobalScope coroutine and comes back
 * as a Deferred, while UI reads come back as LiveData. The uuid of the last chosen folder is kept
 * in the default shared preferences under one key, which lastSelected and saveLastSelected both
 * write. lastSelected chains exists, findFirstAsync, lastSequence and save so that it always
 * returns a folder uuid.
 */
package site.com.br.rpg.datasources

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.preference.PreferenceManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.FolderNoteDao
import site.com.br.rpg.models.FolderNote
import site.com.br.rpg.utils.AppUtils

object FolderNoteDataSource {

    /**
     * Gets the DAO from AppDatabase on every call instead of holding it.
     */
    private fun dao(): FolderNoteDao = AppDatabase.getDatabase().getFolderNoteDao()

    private fun findFirstAsync(): Deferred<FolderNote?> = GlobalScope.async {
        dao().findFolderNote()
    }

    fun observeFolders(): LiveData<List<FolderNote>> {
        return Transformations.map(dao().findFolderNotesLiveData()) { it }
    }

    // Saves only the folders that are not stored yet
    fun saveAll(itens: List<FolderNote>): Deferred<Unit> = GlobalScope.async {
        itens.forEach {
            // Each check is awaited before the next item, so the items are handled one at a time.
            // A null or blank uuid gives a blank result, so such items are saved as well.
            val folderUuid = exists(it.uuid).await()
            if (folderUuid.isBlank()) {
                save(it).await()
            }
        }
    }

    fun save(item: FolderNote): Deferred<Unit> = GlobalScope.async {
        // A result of zero from update is taken to mean the row is not stored yet, so an insert
        // follows.
        if (dao().update(item) == 0) {
            dao().insert(item)
        }
    }

    fun delete(item: FolderNote): Deferred<Unit> = GlobalScope.async {
        dao().delete(item)
    }

    fun lastSequence(): Deferred<Int?> = GlobalScope.async {
        // lastSelected treats this count as the highest sequence, so with 3 folders a new one gets
        // order 4.
        dao().countFolderNotes()
    }

    // Returns the uuid when a folder with it is stored, else an empty string
    fun exists(uuid: String?): Deferred<String> = GlobalScope.async {
        if (uuid.isNullOrBlank()) return@async ""
        // The takeIf drops a row whose uuid differs from the one asked for, and the result is then
        // the empty string.
        dao().findFolderNoteById(uuid)?.takeIf { it.uuid == uuid }?.uuid ?: ""
    }

    // Falls back to the first folder, or creates a new one when there is none
    fun lastSelected(): Deferred<String> = GlobalScope.async {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.appContext)
        val LAST_FOLDER = "site.com.br.rpg.datasources.FolderNoteDataSource.LAST_FOLDER"
        var folderUuid: String? = sharedPreferences.getString(LAST_FOLDER, "")
        // A uuid from preferences is checked against the database, so the uuid of a deleted folder
        // becomes blank and the fallback runs.
        if (!folderUuid.isNullOrBlank()) {
            folderUuid = exists(folderUuid).await()
        }
        if (folderUuid.isNullOrBlank()) {
            folderUuid = findFirstAsync().await()?.uuid ?: ""
        }
        if (!folderUuid.isNullOrBlank()) {
            return@async folderUuid.also {
                val editor = sharedPreferences.edit()
                editor.putString(LAST_FOLDER, it)
                editor.apply()
            }
        }
        val folderNote = FolderNote()
        folderNote.sequenceOrder = (lastSequence().await() ?: 0) + 1
        save(folderNote).await()
        folderNote.uuid.also {
            val editor = sharedPreferences.edit()
            editor.putString(LAST_FOLDER, it)
            editor.apply()
        }
    }

    fun observeFolder(folderUuidLiveData: MutableLiveData<String>): LiveData<FolderNote> {
        // Each new uuid swaps the observed query for that folder's query.
        return Transformations.switchMap(folderUuidLiveData) { uuid ->
            Transformations.map(dao().findFolderNoteLiveData(uuid)) { it }
        }
    }

    /**
     * Writes the key that lastSelected reads, without checking that the folder exists.
     */
    fun saveLastSelected(uuid: String) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.appContext)
        val LAST_FOLDER = "site.com.br.rpg.datasources.FolderNoteDataSource.LAST_FOLDER"
        val editor = sharedPreferences.edit()
        editor.putString(LAST_FOLDER, uuid)
        editor.apply()
    }
}
