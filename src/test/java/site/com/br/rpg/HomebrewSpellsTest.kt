/*
 * Covers homebrew entries that the character's pickers create, attach, find and delete, and how a
 * spell's class links follow edits in the spell editor. Every picker here is an AlertDialog whose
 * neutral button starts an editor. The test builds that editor from the recorded intent with open,
 * types into its text fields in tree order, saves and closes it, then reopens the picker. press
 * and toggleClasses drive an editor by its visible labels. The second test writes a spell and the
 * class list directly, then checks the stored links after each save.
 */
package site.com.br.rpg

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.preference.PreferenceManager
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.AddEditSpellActivity
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.ClassSpellDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterSpecializationsFragment
import site.com.br.rpg.fragments.CharacterSpellsFragment
import site.com.br.rpg.models.Spell

/** Homebrew languages, feats and spells, made in their editors and used from the pickers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class HomebrewSpellsTest {

    @Test
    fun madeEntriesAreAttachedFoundAndDeleted() {
        val main = startSeeded(3)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // single() fails unless exactly one specializations fragment exists.
        val specs = main.supportFragmentManager.fragments.filterIsInstance<CharacterSpecializationsFragment>().single().binding.recyclerView
        // Waits until the tools header row appears, which shows the list has been bound.
        idleUntil { specs.rowWith(main.getString(R.string.tools_proficiencies)) != null }
        fun picker(list: RecyclerView, header: String): AlertDialog {
            // Clicks the header's text inside its row; the picker that opens is taken as the
            // latest dialog.
            list.rowWith(header)!!.withText(header)!!.performClick()
            settle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        fun RecyclerView.entry(name: String): View { idleUntil { rowWith(name) != null }; settle(); return rowWith(name)!! }
        // The first RecyclerView inside the dialog holds the picker's entries.
        fun AlertDialog.entries() = window!!.decorView.descendants().filterIsInstance<RecyclerView>().first()
        /** Opens the editor the picker's "create" button starts, fills its text fields in order and saves. */
        fun create(picker: AlertDialog, vararg fields: String) {
            // In these pickers the neutral button starts the editor for a new entry.
            picker.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            settle()
            val editor = open(shadowOf(main).nextStartedActivity)
            assertEquals(themeBackground, editor.window.decorView.editorBackgrounds())
            // zip pairs EditTexts in tree order with the given strings and stops at the shorter
            // list, so extra fields stay empty and extra strings are dropped.
            editor.window.decorView.descendants().filterIsInstance<EditText>().zip(fields).forEach { (edit, text) -> edit.setText(text) }
            // The spell editor also needs a class, so each made spell is linked to Mender.
            if (editor is AddEditSpellActivity) toggleClasses(editor, "Mender")
            settle()
            editor.press(R.string.save)
            editor.press(R.string.close)
        }
        fun attach(header: String, name: String) {
            val picker = picker(specs, header)
            // Ticks the entry's first check box, which attaches it, then waits for the entry to
            // show in the character's list.
            picker.entries().entry(name).descendants().filterIsInstance<CheckBox>().first().performClick()
            idleUntil { specs.rowWith(name) != null }
            picker.dismiss()
        }

        // Four strings for a language, two for a feat; their order must match the editor's
        // EditText order.
        create(picker(specs, main.getString(R.string.speechs)), "Giant Speech", "Giants", "Runes", "Slow and loud.")
        attach(main.getString(R.string.speechs), "Giant Speech")
        create(picker(specs, main.getString(R.string.feats)), "Iron Will", "Fear cannot move you.")
        attach(main.getString(R.string.feats), "Iron Will")

        tabs.getTabAt(0)!!.select()
        val spells = main.supportFragmentManager.fragments.filterIsInstance<CharacterSpellsFragment>().single().binding.recyclerView
        val level1 = main.getString(R.string.level_, 1)
        idleUntil { spells.rowWith(level1) != null }
        // Nine strings fill the spell editor in tree order, the second being level 1, so the spell
        // is listed under the level 1 header.
        create(picker(spells, level1), "Frost Touch", "1", "Cold", "1 action", "1.5 m", "5 ft", "V, S", "Instant", "1d8 cold damage.")
        val spellPicker = picker(spells, level1)
        val classFilter = spellPicker.window!!.decorView.descendants().filterIsInstance<Spinner>().first()
        // Waits for the filter to hold more than one entry before choosing a class.
        idleUntil { classFilter.adapter.count > 1 }
        // first throws if Mender is not in the filter.
        classFilter.setSelection((0 until classFilter.adapter.count).first { classFilter.adapter.getItem(it) == "Mender" })
        // Finding the spell under the Mender filter shows that toggleClasses linked it to that
        // class.
        idleUntil { spellPicker.entries().rowWith("Frost Touch") != null }
        spellPicker.dismiss()

        tabs.getTabAt(3)!!.select()
        val featPicker = picker(specs, main.getString(R.string.feats))
        // Clicks the entry's name, then the edit button in the same row.
        featPicker.entries().entry("Iron Will").withText("Iron Will")!!.performClick()
        settle()
        featPicker.entries().entry("Iron Will").withText(main.getString(R.string.edit))!!.performClick()
        val editor = open(shadowOf(main).nextStartedActivity)
        editor.press(R.string.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting must remove the feat from both the character's list and the open picker.
        idleUntil { specs.rowWith("Iron Will") == null && featPicker.entries().rowWith("Iron Will") == null }
    }

    @Test
    fun spellLinkedToTwoClassesThenUnlinkedFromOne() {
        // A customized spell at level 2; that level must carry over into each class link.
        val spell = Spell().apply { name = "Twin Bolt"; level = 2; language = "en"; customized = true; ready = true }
        SpellDataSource.saveIfAbsent(spell).get()
        // Writes the class list before the spell editor runs, so its class dialog offers Mender
        // and Scout.
        ClassDataSource.updateInitialClasses(RuntimeEnvironment.getApplication(), 51,
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).get()
        // Pairs each link's class with its spell level and sorts by class, so the asserts do not
        // depend on row order.
        fun linked() = bg { ClassSpellDataSource.findByUuids(listOf(spell.uuid)) }.map { it.classe to it.spellLevel }.sortedBy { it.first }
        fun edit(vararg classes: String) {
            val editor = open(Intent(RuntimeEnvironment.getApplication(), AddEditSpellActivity::class.java)
                    .putExtra("site.com.br.rpg.activities.AddEditSpellActivity.UUID", spell.uuid))
            toggleClasses(editor, *classes)
            editor.press(R.string.save)
        }
        // Toggling both classes on links the spell to each at its level 2.
        edit("Mender", "Scout")
        idleUntil { linked() == listOf("class-mender-en" to 2, "class-scout-en" to 2) }
        // Toggling Scout again removes only that link.
        edit("Scout")
        idleUntil { linked() == listOf("class-mender-en" to 2) }
    }

    /**
     * The intent names the editor class; it is loaded by that name, set up, and given time to
     * settle.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val editor = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        settle(1000)
        return editor
    }

    /**
     * Clicks the first view with the label's text; !! fails here if no such view exists.
     */
    private fun Activity.press(label: Int) {
        window.decorView.withText(getString(label))!!.performClick()
        settle(500)
    }

    /** Flips the named classes in the editor's multi-choice class dialog. */
    private fun toggleClasses(editor: Activity, vararg names: String) {
        // Opens the class dialog through the editor's add/remove class label.
        editor.press(R.string.add_remove_class)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Each name is looked up in the adapter by value; clicking a checked name unchecks it.
        names.forEach { name ->
            val at = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == name }
            dialog.listView.performItemClick(dialog.listView.getChildAt(at), at, at.toLong())
        }
        // The positive button applies the choice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }
}
