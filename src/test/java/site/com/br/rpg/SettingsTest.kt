/*
 * Drives the toolbar menu to change theme, unit system and data language, then checks the visible
 * effects right away and again on a later start. choose fires a menu item, then clicks a position
 * in the list dialog that opens. shown gathers four results: the Armor class label's text colour,
 * whether an "m" unit appears on the Status tab, how many "kg" labels the Equipment tab shows, and
 * which race names the race picker offers. AppSettings and the default Locale are shared by all
 * tests, so restore puts them back after each one.
 */
package site.com.br.rpg

import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterEquipmentsFragment
import site.com.br.rpg.fragments.CharacterStatusFragment
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.Theme
import site.com.br.rpg.utils.UnitSystem
import java.util.Locale

/** Theme, unit system and data language chosen from the toolbar menu and kept for the next start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Captured when the test instance is made, before any test changes the default locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        AppSettings.theme = Theme.DARK; AppSettings.unitSystem = UnitSystem.METRIC; AppSettings.language = "en"
    }

    private fun texts(v: View) = v.descendants().mapNotNull { (it as? TextView)?.text?.toString() }

    private fun choose(c: ActivityController<MainActivity>, item: Int, position: Int) {
        // performIdentifierAction runs the item's handler as a tap would, which opens the choice
        // dialog that is read just below.
        c.get().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(item, 0)
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, 0L)
        settle()
    }

    private fun status(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<CharacterStatusFragment>().first()

    /** The theme's text colour on the Status tab, the speed and load units, and the races the picker offers. */
    private fun shown(a: MainActivity): List<Any> {
        val status = status(a)
        // Waits for the character to be loaded before looking for labels on the Status tab.
        idleUntil { status.viewModel.characterUuidLiveData?.value != null }
        settle()
        val label = status.binding.root.descendants().first { (it as? TextView)?.text == "Armor class" } as TextView
        val equipment = a.supportFragmentManager.fragments.filterIsInstance<CharacterEquipmentsFragment>().first()
        status.binding.eighthButton.performClick()
        // Matching texts that start with "Hu" waits for either "Human" or "Humano", so the same
        // wait works in both data languages.
        idleUntil { texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("Hu") } }
        val races = texts(ShadowDialog.getLatestDialog().window!!.decorView).filter { it == "Human" || it == "Humano" }
        ShadowDialog.getLatestDialog().dismiss()
        return listOf(label.currentTextColor, texts(status.binding.root).contains("m"), texts(equipment.view!!).count { it == "kg" }, races)
    }

    @Test
    fun choicesApplyAndAreKeptForTheNextStart() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        // an English device starts dark, imperial and English
        assertEquals(listOf(Theme.DARK, UnitSystem.IMPERIAL, "en"), listOf(AppSettings.theme, AppSettings.unitSystem, AppSettings.language))
        choose(c, R.id.itemMetricSystem, 0)
        choose(c, R.id.itemLanguage, 1)
        choose(c, R.id.item_layout, 0)
        val light = ContextCompat.getColor(c.get(), R.color.colorTextLight)
        // As this list shows, language position 1 gives Portuguese data, and layout position 0
        // gives the light text colour. Metric units give an "m" on Status and two "kg" labels on
        // Equipment.
        val expected = listOf(light, true, 2, listOf("Humano"))
        assertEquals(expected, shown(c.get()))
        c.pause().stop().destroy()

        // a new process reads the choices back from the preferences
        AppSettings.theme = Theme.DARK; AppSettings.unitSystem = UnitSystem.IMPERIAL; AppSettings.language = "en"
        // startMain makes a fresh activity, since the earlier one was destroyed above.
        assertEquals(expected, shown(startMain()))
    }

    @Test
    fun portugueseDeviceStartsMetricWithPortugueseData() {
        Locale.setDefault(Locale("pt", "BR"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Besides metric units and Portuguese data, the language index is 0 for this locale.
        assertEquals(listOf(Theme.DARK, UnitSystem.METRIC, "pt", 0),
                listOf(AppSettings.theme, AppSettings.unitSystem, AppSettings.language, AppSettings.languageIndex))
    }
}
