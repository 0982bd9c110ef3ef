/*
 * Covers the Spells tab on seeded character 0 and the figures behind it. The first test sets and
 * spends spell slots on the level 1 row, adds Small Heal through the add-spell picker and marks it
 * prepared. It then picks Wisdom as the spellcasting ability and rolls a spell attack. The second
 * test seeds spells and class links directly and checks the class filter of searchAddSpells. The
 * third checks CharacterSpellsViewModel's derived strings without any view.
 */
package site.com.br.rpg

import android.arch.lifecycle.MutableLiveData
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.datasources.ClassSpellDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterSpellsFragment
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.virtualobjects.AddSpellFilterVO
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

/** The Spells tab (slots, spells of a level, prepared, spellcasting ability, save DC and spell attack). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class SpellsTest {

    @Test
    fun slotsSpellPreparedAndAbilityShowOnTheTab() {
        val activity = startSeeded(0)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CharacterSpellsFragment>().single()
        val list = fragment.binding.recyclerView
        val level1 = activity.getString(R.string.level_, 1)
        idleUntil { list.rowWith(level1) != null }
        // Slot texts are the digit strings of the level row: the first is what is left, and the
        // one with a slash is the total. For example, "1" and "/2" after one of two slots is
        // spent.
        fun slots() = list.rowWith(level1)!!.texts().filter { it.matches(Regex("/?\\d+")) }
        fun click(description: Int) { list.rowWith(level1)!!.withText(activity.getString(description))!!.performClick(); settle() }

        click(R.string.set_slots)
        val slotsDialog = ShadowDialog.getLatestDialog() as AlertDialog
        slotsDialog.window!!.decorView.descendants().filterIsInstance<EditText>().first().setText("2")
        slotsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A new total of 2 starts with 0 slots left.
        idleUntil { slots() == listOf("0", "/2") }
        click(R.string.spend_slot)                  // no slot left: nothing spent
        repeat(3) { click(R.string.regain_slot) }   // never above the total
        assertEquals(listOf("2", "/2"), slots())
        click(R.string.spend_slot)
        idleUntil { slots() == listOf("1", "/2") }

        // Tapping the level title opens the add-spell picker, a dialog fragment found by its tag.
        list.rowWith(level1)!!.withText(level1)!!.performClick()
        settle()
        val picker = (activity.supportFragmentManager.findFragmentByTag("Adicionar Spell") as DialogFragment).dialog as AlertDialog
        val pickerList = picker.window!!.decorView.descendants().filterIsInstance<RecyclerView>().first()
        idleUntil { pickerList.rowWith("Small Heal") != null }
        pickerList.rowWith("Small Heal")!!.descendants().filterIsInstance<CheckBox>().first().performClick()
        // The spell appears on the tab as soon as its box is ticked, before the picker's positive
        // button is pressed.
        idleUntil { list.rowWith("Small Heal") != null }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The row's radio button marks the spell prepared.
        list.rowWith("Small Heal")!!.descendants().filterIsInstance<RadioButton>().first().performClick()
        idleUntil { list.rowWith("Small Heal")!!.descendants().filterIsInstance<RadioButton>().first().isChecked }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // A spell is listed directly under the heading of its level.
        assertEquals(rows.indexOf(list.rowWith(level1)) + 1, rows.indexOf(list.rowWith("Small Heal")))

        // The action button opens a list of abilities and afterwards shows the chosen ability's
        // name.
        fragment.binding.actionButton.performClick()
        settle()
        val abilities = ShadowDialog.getLatestDialog().window!!.decorView.descendants().filterIsInstance<ListView>().first()
        settle()
        val wisdom = activity.getString(R.string.wisdom)
        (0 until abilities.childCount).map { abilities.getChildAt(it) }.first { it.withText(wisdom) != null }
                .descendants().filterIsInstance<RadioButton>().first().performClick()
        idleUntil { fragment.binding.actionButton.text == wisdom }
        // Wisdom 10 (modifier 0) and proficiency 2: save DC 10, spell attack +2.
        assertEquals(listOf(activity.getString(R.string.spellcasting_ability), wisdom, activity.getString(R.string.spell_save_dc), "10",
                activity.getString(R.string.spell_attack), "2"), (fragment.binding.root as ViewGroup).getChildAt(0).texts())
        // imageButton rolls a spell attack, which is logged as the attack label, a dash and the
        // ability name.
        fragment.binding.imageButton.performClick()
        idleUntil { activity.window.decorView.withText(activity.getString(R.string.spell_attack) + " - " + wisdom) != null }
    }

    @Test
    fun classFilterListsOnlyThatClassSpells() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Seeds spells and class-spell links at version 51 without starting an activity; get()
        // waits for each load.
        SpellDataSource.initialUpdate(app, 51, prefs).get()
        ClassSpellDataSource.initialUpdate(app, 51, prefs).get()
        fun names(classe: String): List<String> {
            val filter = MutableLiveData<AddSpellFilterVO>()
            filter.value = AddSpellFilterVO().apply { text = ""; level = 1; language = "en"; this.classe = classe }
            // The empty observer keeps the LiveData active so the query runs, and the wait ends on
            // its first value.
            val found = SpellDataSource.searchAddSpells(filter).apply { observeForever { } }
            idleUntil { found.value != null }
            return found.value!!.map { it.spell.name }.sorted()
        }
        val mender = listOf("Calm Mind", "Small Heal")
        assertTrue(names("class-mender-en").containsAll(mender))
        // None of the level 1 spells found for the warrior class is one of the mender spells.
        assertTrue(names("class-warrior-en").none { it in mender })
        // With an empty class, both mender spells are still listed.
        assertTrue(names("").containsAll(mender))
    }

    @Test
    fun saveDcAndAttackBonusFollowAbilityAndProficiency() {
        // With no parent model and no ability, both strings read "0".
        val model = CharacterSpellsViewModel()
        assertEquals("0", model.attackBonus)
        assertEquals("0", model.attackBonusText)
        model.parentViewModel = CharacterViewModel().apply { character.proficiency = 3 }
        // A value of 16 enters both sums as 3, the same amount that the proficiency adds.
        model.abilityValue = Ability().apply { value = 16 }
        assertEquals("14", model.attackBonus)       // 8 + 3 + 3
        assertEquals("6", model.attackBonusText)    // 3 + 3
    }
}
