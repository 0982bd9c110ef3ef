/*
 * Checks what a first launch shows: the manifest's application class, the sheet title, seven tabs
 * with Status selected, the drawer items, and the toolbar items for a signed-out user.
 */
package site.com.br.rpg

import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v7.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.com.br.rpg.activities.UserActivity
import site.com.br.rpg.demo.R

/** The app starts through the manifest's application and shows the sheet. */
@RunWith(RobolectricTestRunner::class)
class StartTest {


    @Test
    fun launcherShowsTheSheetWithTabsAndDrawer() {
        // The application instance comes from the manifest, so it must be RpgApplication.
        assertTrue(RuntimeEnvironment.getApplication() is RpgApplication)
        val activity = startMain()
        idleUntil { activity.supportActionBar!!.title == "Character sheet" }
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Spells", "Status", "Equipment", "Specializations", "Characteristics", "Notes", "Dice"),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Index 1 is Status, the second of the tab titles above.
        assertEquals(1, tabs.selectedTabPosition)
        val drawer = activity.findViewById<NavigationView>(R.id.navigationDrawer).menu
        // Nine drawer titles in menu order; the recover item is already absent from this list.
        assertEquals(listOf("Characters", "Export to .rpg file", "Export to PDF", "Account", "Backup", "Share character",
                "Shared with me", "Sharing with others", "Information"),
                (0 until drawer.size()).map { drawer.getItem(it).title.toString() })
        // no legacy database on this machine: the recover item is taken out
        assertNull(drawer.findItem(R.id.itemRecoverOldData))
    }

    @Test
    fun loggedOutUserSeesSignInItemsAndBackupLeadsToAccount() {
        val activity = startMain()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // Signed out, both not-logged items are visible and both logged items are hidden.
        assertTrue(menu.findItem(R.id.itemShareNotLogged).isVisible && menu.findItem(R.id.itemAccountNotLogged).isVisible)
        assertFalse(menu.findItem(R.id.itemShareLogged).isVisible || menu.findItem(R.id.itemAccountLogged).isVisible)
        // Backup while signed out returns an Intent whose target is UserActivity.
        assertEquals(UserActivity::class.java.name, openFromDrawer(activity, R.id.itemBackup)!!.component!!.className)
    }
}
