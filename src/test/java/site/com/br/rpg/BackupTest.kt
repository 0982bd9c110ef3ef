/*
 * Tests cloud backup of characters through the share dialog and UtilSharingCenter, and checks the
 * results in LocalBackend's tree and storage. The first test backs up a character, deletes it
 * locally, restores it from the Backup screen and opens it. It passes BackupActivity's result back
 * to MainActivity by hand. The other two tests check that the eleventh upload in a day is refused
 * with a toast, and that a backup with nobody signed in writes nothing.
 */
package site.com.br.rpg

import android.support.v4.app.DialogFragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.google.firebase.local.LocalBackend
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import site.com.br.rpg.activities.BackupActivity
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.UtilSharingCenter

/** Cloud backup from the share dialog, restore and open from the Backup screen. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {

    @Test
    fun backUpDeleteRestoreAndOpen() {
        signIn("bea@example.com")
        // The character is made before MainActivity starts, and the title check below waits until
        // it is the one shown.
        val uuid = makeCharacter("Brienne")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil { main.supportActionBar?.title == "Brienne" }
        openFromDrawer(main, R.id.itemShare)
        // The share dialog is looked up by its fragment tag, "dialog".
        val dialog = (main.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!
        dialog.findViewById<View>(R.id.btn_backup).performClick()
        // A backup is stored at charactersBackup/<user id>/<character uuid>.
        idleUntil { LocalBackend.get().tree.get("charactersBackup/${UtilFirebase.getUserId()}/$uuid") != null }
        close(controller)   // the app is closed, the character deleted
        // get() makes the delete finish before the next start, so the restore has something to
        // recreate.
        CharacterDataSource.delete(uuid).get()

        val again = startMain()
        idleUntil { again.shownUuid() != null }
        // BackupActivity is built from the drawer's intent, so its result can be handed back to
        // MainActivity below.
        val request = openFromDrawer(again, R.id.itemBackup)!!
        val backup = Robolectric.buildActivity(BackupActivity::class.java, request).setup().get()
        // the cloud listeners fill the list more than once; without change animations a refreshed row is rebound in
        // place and stays expanded, rather than swapped for a fresh holder while it is being used
        val list = backup.findViewById<RecyclerView>(R.id.recyclerView).apply { itemAnimator = null }
        lateinit var row: View
        idleUntil { list.rows().firstOrNull { it.shows("Brienne") }?.also { row = it } != null }
        // The destructuring takes the row's first four clickable views in layout order: expand,
        // open, upload, restore.
        val (expand, open, upload, restore) = row.descendants().filter { it.hasOnClickListeners() }
        expand.performClick()
        idleUntil { restore.isShown }
        restore.performClick()
        idleUntil { upload.isShown }   // shown once the character exists here again
        idleUntil { bg { AbilityDataSource.getAbilities(uuid) }.size == 6 }   // its abilities come after it
        open.performClick()
        // Opening finishes BackupActivity. Its result code and intent are then given to
        // MainActivity, which must switch to the restored character.
        assertTrue(backup.isFinishing)
        shadowOf(again).receiveResult(request, shadowOf(backup).resultCode, shadowOf(backup).resultIntent)
        idleUntil { again.shownUuid() == uuid && again.supportActionBar?.title == "Brienne" }
    }

    @Test
    fun eleventhUploadOfTheDayIsRefused() {
        val id = signIn("cai@example.com")
        // userId is set on each loaded character so that its backup is filed under the signed-in
        // user.
        val first = bg { CharacterDataSource.getCharacter(makeCharacter("First"))!! }.apply { userId = id }
        val eleventh = bg { CharacterDataSource.getCharacter(makeCharacter("Eleventh"))!! }.apply { userId = id }
        // Ten uploads of the same character count the daily limit down by one each, from 9 to 0.
        // For example, the limit reads 9 after the first upload.
        for (left in 9 downTo 0) {
            UtilSharingCenter.firebaseBackupCharacter(id, null, first).get()
            idleUntil { UtilSharingCenter.getUploadLimit() == left }
        }
        // With the limit at 0, this upload must only show the toast, and its path must stay empty.
        UtilSharingCenter.firebaseBackupCharacter(id, null, eleventh).get()
        idleUntil { ShadowToast.getTextOfLatestToast() == string(R.string.upload_limit_reached) }
        settle()
        assertNull(LocalBackend.get().tree.get("charactersBackup/$id/${eleventh.uuid}"))
    }

    @Test
    fun backupWhileLoggedOutDoesNothing() {
        // Nobody is signed in here, so the backup must leave both storage and the charactersBackup
        // branch empty.
        val character = bg { CharacterDataSource.getCharacter(makeCharacter("Nobody's"))!! }.apply { userId = 1 }
        UtilSharingCenter.firebaseBackupCharacter(1, null, character).get()
        settle()
        assertTrue(LocalBackend.get().storage.isEmpty())
        assertNull(LocalBackend.get().tree.get("charactersBackup"))
    }
}
