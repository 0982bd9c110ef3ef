/*
 * Drives the Dice tab and its roll log under Robolectric, and also checks the roll helpers without
 * any view. The first test opens the Dice tab and waits for the seeded presets. It expands the
 * roll sheet from the menu, rolls a preset and a custom die, and reads both totals back from the
 * log's rows, newest first. The other tests call DicesViewModel and Util.rollDicesAsync directly
 * and check the notes they produce.
 */
package site.com.br.rpg

import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.DicesFragment
import site.com.br.rpg.models.Dice
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.DicesViewModel

/** The Dice tab and the roll log. */
@RunWith(RobolectricTestRunner::class)
class DiceTest {

    /**
     * Returns every descendant that is a T, subclasses included, in the order descendants() yields
     * them.
     */
    private inline fun <reified T : View> View.all(): List<T> = descendants().filterIsInstance<T>()

    /**
     * Texts of a row's TextViews in layout order; index 1 is read below as the row's total.
     */
    private fun texts(v: View) = v.all<TextView>().map { it.text.toString() }

    @Test
    fun presetAndCustomRollsShowNewestFirstInTheRollLog() {
        val activity = startMain()
        // Tab index 6 is expected to show the DicesFragment that the wait below looks for.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(6)!!.select()
        lateinit var dices: DicesFragment
        idleUntil {   // the three seeded presets
            dices = activity.supportFragmentManager.fragments.filterIsInstance<DicesFragment>().firstOrNull() ?: return@idleUntil false
            dices.binding.recyclerView.childCount >= 3
        }
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.layoutRollDices))
        // The menu item expands the bottom sheet holding the roll log, and the rolls are only made
        // once it is fully expanded.
        shadowOf(activity).clickMenuItem(R.id.itemDado)
        idleUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED }

        dices.binding.recyclerView.all<Button>().first { it.text == "2d6 + 1" }.performClick()
        val log = activity.findViewById<RecyclerView>(R.id.recycler_view_roll_dices)
        // The newest roll sits at child 0, so the preset is found there first; the custom roll
        // later pushes it down to child 1.
        idleUntil { log.childCount > 0 && "2d6 + 1" in texts(log.getChildAt(0)) }
        // The fragment's only input takes the die size; 20 makes the custom roll a D20.
        dices.view!!.all<EditText>().single().setText("20")
        dices.view!!.all<Button>().first { it.text.toString().equals("Roll", true) }.performClick()
        idleUntil { log.childCount > 1 && "D20" in texts(log.getChildAt(0)) }

        // a row shows title, total, dice and the single rolls
        val custom = texts(log.getChildAt(0))[1].toInt()
        val preset = texts(log.getChildAt(1))[1].toInt()
        // Bounds come from the dice: one d20 gives 1 to 20, and 2d6 + 1 gives 1+1+1 = 3 up to
        // 6+6+1 = 13.
        assertTrue("d20 $custom", custom in 1..20)
        assertTrue("2d6+1 $preset", preset in 3..13)
    }

    @Test
    fun customRollOfEmptyZeroOrUnreadableSizeEndsQuietlyWithoutANote() {
        val count = { bg { AppDatabase.getDatabase().getNoteDao().countNotesByType() } }
        val before = count()
        val model = DicesViewModel()
        // Empty, zero, non-numeric and negative sizes each go through a whole roll, and each job
        // must end without being cancelled.
        for (size in listOf("", "0", "x", "-4")) runBlocking {
            model.setRollExpression(size)
            val job = model.rollCustomDice()
            job.join()
            assertFalse("size '$size' failed", job.isCancelled)   // a die of size 0 would throw
        }
        // No bad size may store a note, so the note count stays where it started.
        assertEquals(before, count())
    }

    @Test
    fun severalDiceWithABonusSumAsWritten() {
        // Equal dice are grouped in the text as 2d6, while the single rolls keep the given order
        // d6, d20, d6 and the bonus stays as its own term.
        val note = Util.rollDicesAsync(-1, listOf(Dice(6), Dice(20), Dice(6)), "attack").get()
        assertEquals("2d6 + 1d20 - 1", note.textContent)
        val rolls = note.secondTextContent.removeSuffix(" - 1").split(" + ").map { it.toInt() }
        assertEquals(3, rolls.size)
        assertTrue(rolls[0] in 1..6 && rolls[1] in 1..20 && rolls[2] in 1..6)
        // valueContent is the sum of the single rolls plus the bonus; for example, rolls 4, 17 and
        // 2 give 23 - 1 = 22.
        assertEquals(rolls.sum() - 1, note.valueContent)
    }
}
