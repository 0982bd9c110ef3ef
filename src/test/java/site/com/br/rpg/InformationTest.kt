/*
 * Opens the Information screen from the drawer and checks what each of its buttons shows or
 * starts, then checks that the characters screen opens with an empty but visible list. Buttons
 * that show a dialog are checked through the latest dialog's texts. Buttons that open something
 * are checked through the next intent the activity started.
 */
package site.com.br.rpg

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.CharacteresActivity
import site.com.br.rpg.activities.InformationsActivity
import site.com.br.rpg.demo.R

/** The Information screen's buttons, and the characters list screen. */
@RunWith(RobolectricTestRunner::class)
class InformationTest {

    /**
     * Collects every TextView text under the view, in tree order.
     */
    private fun texts(v: View) = v.descendants().mapNotNull { (it as? TextView)?.text?.toString() }

    @Test
    fun informationButtonsOpenTheirDialogsAndLinks() {
        val main = startMain()
        // The drawer item yields an intent; the test builds the activity from it.
        val opened = openFromDrawer(main, R.id.itemInformations)!!
        assertEquals(InformationsActivity::class.java.name, opened.component!!.className)
        val info = Robolectric.buildActivity(InformationsActivity::class.java, opened).setup().get()
        assertEquals("Information", info.supportActionBar!!.title)
        fun press(label: String) = info.window.decorView.descendants().first { it is Button && it.text == label }.performClick()
        // Reads the latest dialog's texts and dismisses it, so the next press's dialog is the one
        // examined.
        fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)
                .also { ShadowDialog.getLatestDialog().dismiss() }
        // Consumes the intent, so each press is matched with its own start.
        fun started(): Intent = shadowOf(info).nextStartedActivity

        press("About")
        assertTrue(dialogTexts().contains(info.getString(R.string.about_text)))
        press("Game rules licence")
        assertTrue(dialogTexts().containsAll(listOf("Game rules licence", info.getString(R.string.dungeons_n_dragons_license_message))))
        press("Rate the app")
        // Rate opens the store page for the app's own package.
        assertEquals("market://details?id=site.com.br.rpg.demo", started().dataString)
        press("Share the app")
        started().let {
            // Share sends the app link as plain text.
            assertEquals(listOf(Intent.ACTION_SEND, "text/plain", info.getString(R.string.link)),
                    listOf(it.action, it.type, it.getStringExtra(Intent.EXTRA_TEXT)))
        }
        press("Community page")
        // The community and privacy buttons each start a view intent on a fixed address.
        assertEquals(Intent.ACTION_VIEW to "https://www.facebook.example/SamplePage/", started().let { it.action to it.dataString })
        press("Privacy policy")
        assertEquals(Intent.ACTION_VIEW to "http://short.example/sample", started().let { it.action to it.dataString })
    }

    @Test
    fun charactersScreenOpensWithItsList() {
        val screen = Robolectric.buildActivity(CharacteresActivity::class.java).setup().get()
        assertEquals("Shared with me", screen.supportActionBar!!.title)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // A fresh setup has no shared characters, but the list must still be laid out and shown.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(list.layoutManager != null && list.isShown)
    }
}
