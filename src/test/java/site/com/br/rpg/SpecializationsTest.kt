/*
 * Exercises the Specializations tab on seeded character 3. It attaches and detaches entries
 * through each section's picker, adds a free-text other feature, and filters a picker by text and
 * language. The h3000dp qualifier gives a very tall screen, so every section row is laid out in
 * the RecyclerView at once and can be found among its children. toggle opens a section's picker
 * from its header, clicks the entry's checkbox, waits until the tab list reflects the change, then
 * closes the picker.
 */
package site.com.br.rpg

import android.support.v7.widget.RecyclerView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.CharacterOtherFeatureDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterSpecializationsFragment

/** The Specializations tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class SpecializationsTest {

    @Test
    fun attachAndDetachThroughThePickers() {
        val activity = openTab()
        val list = activity.tab()
        fun header(title: Int) = list.rowWith(activity.getString(title))!!.withText(activity.getString(title))!!
        // Returns whether the entry was attached before the click, as read from the checkbox
        // state.
        fun toggle(title: Int, name: String): Boolean {
            header(title).performClick()
            settle()
            val picker = ShadowDialog.getLatestDialog()
            val entries = picker.window!!.decorView.descendants().filterIsInstance<RecyclerView>().first()
            idleUntil { entries.rowWith(name) != null }
            settle()
            val check = entries.rowWith(name)!!.descendants().filterIsInstance<CheckBox>().first()
            val wasAttached = check.isChecked
            check.performClick()
            // If it was attached, this waits for the row to leave the tab; if not, it waits for
            // the row to appear.
            idleUntil { (list.rowWith(name) == null) == wasAttached }
            picker.window!!.decorView.withText(activity.getString(R.string.close))!!.performClick()
            return wasAttached
        }
        // Character 3 starts with none of these seven entries, so each first toggle attaches one.
        assertFalse(toggle(R.string.race_feature, "Versatile"))
        assertFalse(toggle(R.string.class_feature, "Hard Blows"))
        assertFalse(toggle(R.string.feats, "Sturdy"))
        assertFalse(toggle(R.string.speechs, "Common"))
        assertFalse(toggle(R.string.weapons_proficiencies, "Blades"))
        assertFalse(toggle(R.string.armors_proficiencies, "Shields"))
        assertFalse(toggle(R.string.tools_proficiencies, "Lute"))

        // The Other features header opens no picker here; a row showing the feature string appears
        // in the tab list instead.
        header(R.string.others_features).performClick()
        val feature = activity.getString(R.string.feature)
        idleUntil { list.rowWith(feature) != null }
        settle()
        list.rowWith(feature)!!.withText(feature)!!.performClick()
        settle()
        // The first field takes the name and the second the description. The row is then found
        // under its new name to press Save.
        list.rowWith(feature)!!.descendants().filterIsInstance<EditText>().toList().let { it[0].setText("Lucky charm"); it[1].setText("Once a day, roll again.") }
        list.rowWith("Lucky charm")!!.withText(activity.getString(R.string.save))!!.performClick()
        val uuid = activity.shownUuid()!!
        // The database must hold exactly one other feature, read as its name and description
        // joined.
        idleUntil { bg { CharacterOtherFeatureDataSource.findByCharacter(uuid) }.map { it.characterOtherFeature!!.name + ": " + it.characterOtherFeature!!.description } == listOf("Lucky charm: Once a day, roll again.") }

        // Attached already: the picker shows it checked, and a second click detaches instead of attaching a copy.
        assertTrue(toggle(R.string.feats, "Sturdy"))
        // This is the first text of each row. Sturdy is gone, so Feats is followed straight by
        // Languages, while the other sections keep the entries attached above.
        assertEquals(listOf("Race features", "Versatile", "Class features", "Hard Blows", "Other features", "Lucky charm", "Feats", "Languages",
                "Common", "Weapon proficiencies", "Blades", "Armor proficiencies", "Shields", "Tool proficiencies", "Lute"),
                (0 until list.childCount).map { list.getChildAt(it).texts().first() })
    }

    @Test
    fun pickerFiltersByTextAndLanguage() {
        val activity = openTab()
        activity.tab().rowWith(activity.getString(R.string.feats))!!.withText(activity.getString(R.string.feats))!!.performClick()
        settle()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val entries = picker.descendants().filterIsInstance<RecyclerView>().first()
        // Sorted first texts of the picker rows, so the comparisons ignore list order.
        fun shown() = (0 until entries.childCount).mapNotNull { entries.getChildAt(it).texts().firstOrNull() }.sorted()
        val english = listOf("Keen Eye", "Quick Reflexes", "Sturdy")
        idleUntil { shown().containsAll(english) }
        // The Filter button brings up the text field and the language spinner used below.
        picker.withText(activity.getString(R.string.filter))!!.performClick()
        settle()
        picker.descendants().filterIsInstance<EditText>().first().setText("keen")
        // Lower-case "keen" still finds "Keen Eye", so the text match ignores case.
        idleUntil { shown() == listOf("Keen Eye") }
        // Clearing the text first leaves only the language as a filter.
        picker.descendants().filterIsInstance<EditText>().first().setText("")
        picker.descendants().filterIsInstance<Spinner>().first().setSelection(0)   // PT
        idleUntil { shown().containsAll(listOf("Olho Atento", "Reflexos Rápidos", "Robusto")) && shown().none { it in english } }
    }

    private fun openTab(): MainActivity {
        val activity = startSeeded(3)
        // Tool proficiencies is the last section in the tab's order, so its row shows that the
        // list has filled.
        idleUntil { activity.tab().rowWith(activity.getString(R.string.tools_proficiencies)) != null }
        return activity
    }

    private fun MainActivity.tab() = supportFragmentManager.fragments.filterIsInstance<CharacterSpecializationsFragment>().single().binding.recyclerView
}
