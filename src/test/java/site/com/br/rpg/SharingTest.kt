/*
 * Runs a character share end to end against LocalBackend, switching the signed-in user between two
 * accounts in one process. The owner shares from the drawer's share dialog by typing the
 * recipient's number, which signIn returns. The recipient then accepts and opens the character
 * from Shared with me, and the owner blocks it from Sharing with others. open builds each list
 * screen from the Intent that the drawer item returns and hands back a lookup that finds the
 * character's row again on every call. The second test checks the signed-out path and a recipient
 * that matches no account.
 */
package site.com.br.rpg

import android.app.Activity
import android.support.v4.app.DialogFragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.local.LocalBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.activities.SharedWithMeActivity
import site.com.br.rpg.activities.SharingWithOthersActivity
import site.com.br.rpg.activities.UserActivity
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R

/** A character shared by its owner and taken up by another user, both sides. */
@RunWith(RobolectricTestRunner::class)
class SharingTest {

    private fun shareFromDialog(main: MainActivity, recipient: Int): View {
        openFromDrawer(main, R.id.itemShare)
        // The share dialog belongs to the fragment tagged "dialog"; its root view is reached
        // through the btn_backup view inside it.
        val dialog = (main.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!
        val content = dialog.findViewById<View>(R.id.btn_backup).rootView
        // single() needs exactly one text field, the one for the recipient number.
        content.descendants().filterIsInstance<EditText>().single().setText("$recipient")
        content.descendants().first { it is TextView && it.text == string(R.string.share) }.performClick()
        return content
    }

    /** Opens a list screen from the drawer; the returned function finds the named character's row as it is now shown. */
    private fun <T : Activity> open(main: MainActivity, item: Int, screen: Class<T>, name: String): Pair<T, () -> View> {
        val activity = Robolectric.buildActivity(screen, openFromDrawer(main, item)!!).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView reuses row views as the list changes, so the rows are searched again on
        // each call instead of one being kept.
        val row = { list.rows().first { it.shows(name) } }
        idleUntil { list.rows().any { it.shows(name) } }
        return activity to row
    }

    private fun click(row: View, text: Int) = row.descendants().first { it is TextView && it.text == string(text) }.performClick()

    @Test
    fun ownerSharesRecipientAcceptsOpensAndOwnerBlocks() {
        val friend = signIn("fin@example.com")
        signIn("ola@example.com")
        val uuid = makeCharacter("Arya")
        val owner = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { owner.get().supportActionBar?.title == "Arya" }
        shareFromDialog(owner.get(), friend)
        // An uploaded copy shows up as a storage key ending in the character's uuid plus ".json".
        idleUntil { LocalBackend.get().storage.keys.any { it.endsWith("$uuid.json") } }
        close(owner)
        CharacterDataSource.delete(uuid).get()   // the second user's device has no copy

        // create = false signs back into the account made above.
        signIn("fin@example.com", create = false)
        val main = startMain()
        idleUntil { main.shownUuid() != null }
        val (withMe, row) = open(main, R.id.itemSharedWithMe, SharedWithMeActivity::class.java, "Arya")
        idleUntil { row().shows(string(R.string.request_send)) }
        row().descendants()[2].performClick()   // the row's header shows deny / accept
        click(row(), R.string.accept)
        idleUntil { row().shows(string(R.string.request_accepted)) && bg { AbilityDataSource.getAbilities(uuid) }.size == 6 }   // abilities come after the character
        row().descendants().first { it.contentDescription == string(R.string.open) }.performClick()
        // Robolectric does not pass the child's result back on its own. This passes
        // SharedWithMeActivity's result code and Intent to main, which should then show Arya.
        shadowOf(main).receiveResult(withMe.intent, shadowOf(withMe).resultCode, shadowOf(withMe).resultIntent)
        idleUntil { main.shownUuid() == uuid && main.supportActionBar?.title == "Arya" }

        // The same main activity is reused while the signed-in user switches back to the owner.
        signIn("ola@example.com", create = false)
        val (_, sharing) = open(main, R.id.itemSharedWithOthers, SharingWithOthersActivity::class.java, "Arya")
        idleUntil { sharing().shows(string(R.string.request_accepted)) }
        sharing().descendants()[2].performClick()
        click(sharing(), R.string.block)
        idleUntil { sharing().shows(string(R.string.request_blocked)) }

        signIn("fin@example.com", create = false)
        val (_, blocked) = open(main, R.id.itemSharedWithMe, SharedWithMeActivity::class.java, "Arya")
        idleUntil { blocked().shows(string(R.string.request_blocked)) }
    }

    @Test
    fun sharingNeedsASignedInUserAndAKnownRecipient() {
        val main = startMain()
        assertEquals(UserActivity::class.java.name, openFromDrawer(main, R.id.itemShare)!!.component!!.className)
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog"))

        val me = signIn("una@example.com")
        makeCharacter("Unsent")
        val again = startMain()
        idleUntil { again.supportActionBar?.title == "Unsent" }
        // me + 41 differs from the only account this test creates, so no recipient matches it.
        val dialog = shareFromDialog(again, me + 41)
        settle()
        // Nothing is written under charactersSharingWithOthers, and the dialog's list stays empty.
        assertNull(LocalBackend.get().tree.get("charactersSharingWithOthers"))
        assertEquals(0, dialog.findViewById<RecyclerView>(R.id.recyclerView).childCount)
    }
}
