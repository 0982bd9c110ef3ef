/*
 * Edits the Status tab's combat figures as a user would, then checks what the tab, the roll log
 * and the death-save table hold. start opens the sheet, waits for its character uuid and keeps the
 * fragment's binding, whose views are reached by their binding names. Helpers open the editors and
 * the hit-dice dialog, set hit points, find a hit-die row by its number of sides and read the
 * first row of the roll log. The tests cover the figures, hit point bounds, the speed unit and
 * hit-die use.
 */
package site.com.br.rpg

import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.com.br.rpg.StatusUi.dialog
import site.com.br.rpg.StatusUi.row
import site.com.br.rpg.StatusUi.save
import site.com.br.rpg.StatusUi.type
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.adapters.CharacterAdapter
import site.com.br.rpg.binding.CharacterStatusBinding4
import site.com.br.rpg.datasources.DeathSaveDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterStatusFragment

/** The combat figures kept on the Status tab. */
@RunWith(RobolectricTestRunner::class)
class StatusCombatTest {

    /**
     * Set by start(), which every test calls first.
     */
    private lateinit var activity: MainActivity
    private lateinit var b: CharacterStatusBinding4
    private lateinit var uuid: String

    private fun start() {
        activity = startMain()
        val status = activity.supportFragmentManager.fragments.filterIsInstance<CharacterStatusFragment>().first()
        idleUntil { status.viewModel.characterUuidLiveData?.value != null }
        uuid = status.viewModel.characterUuidLiveData!!.value!!
        b = status.binding
        awaitStartSave(activity)
    }

    private fun open(view: View) { view.performClick(); settle() }
    /**
     * A short settle after each click lets every repeated tap take effect before the next one.
     */
    private fun tap(view: View, times: Int = 1) = repeat(times) { view.performClick(); settle(200) }
    /** Sets total, temporary and current hit points in the fields opened by tapping the hit points. */
    private fun hitPoints(total: Int, temporary: Int, current: Int) {
        // Clicks the hit point area only while layoutSix is hidden, so a second call does not
        // click it again.
        if (b.layoutSix.visibility != View.VISIBLE) open(b.labelThree.parent.parent as View)
        b.inputThree.setText("$total"); b.inputTwo.setText("$temporary"); b.inputOne.setText("$current"); settle()
    }
    private fun dieRow(sides: Int) = row { it.endsWith(" d$sides") }
    /**
     * Picks the first button in that die row whose text ends with text, such as "+", "Use" or the
     * count " d8".
     */
    private fun dieButton(sides: Int, text: String) = dieRow(sides).descendants().filterIsInstance<Button>().first { it.text.endsWith(text) }
    /**
     * The roll log is the RecyclerView that uses CharacterAdapter; only the texts of its first row
     * are read.
     */
    private fun rollLog() = activity.window.decorView.descendants().filterIsInstance<RecyclerView>().first { it.adapter is CharacterAdapter }
        .let { log -> log.getChildAt(0).descendants().filterIsInstance<TextView>().map { it.text.toString() } }

    @Test
    fun combatFiguresAreKeptOnTheStatusTab() {
        start()
        val initiative = b.layoutThree.descendants().filterIsInstance<TextView>()[1]
        // each figure is shown before the next is typed, as a user does
        open(b.layoutFour); type("3"); save(); idleUntil { b.labelFive.text == "3" }
        open(b.layoutOne); type("2"); save(); idleUntil { b.labelOne.text == "12" }
        open(b.layoutThree); type("4"); save(); idleUntil { initiative.text == "4" }
        open(b.layoutFive); type("12"); save()
        idleUntil { b.labelFive.text == "3" && b.labelOne.text == "12" && b.labelTwo.text == "12.0" && initiative.text == "4" }
        // The roll uses the initiative of 4 typed above, so the log shows "1d20 + 4".
        tap(b.imageButton)
        idleUntil { rollLog().containsAll(listOf("Initiative", "1d20 + 4")) }

        hitPoints(12, 3, 12)
        // labelFour shows 15, the total of 12 plus the temporary 3.
        idleUntil { b.labelThree.text == "12" && b.labelFour.text == "15" }
        // Two fifthButton taps and one fourthButton tap: 12 − 1 − 1 + 1 = 11.
        tap(b.fifthButton, 2); tap(b.fourthButton)
        idleUntil { b.labelThree.text == "11" }

        // These are the first six check boxes with no text. Tapping boxes 1 and 3 must store saves
        // of types 1 and 3 with test set.
        val saves = b.root.descendants().filterIsInstance<CheckBox>().filter { it.text.isEmpty() }.take(6)
        tap(saves[1]); tap(saves[3])
        idleUntil { bg { DeathSaveDataSource.loadSaves(uuid) }.filter { it.test }.map { it.type } == listOf(1, 3) }

        open(b.seventhButton)
        // "+" raises the d8 count to 1, and Use spends it back to 0.
        tap(dieButton(8, "+"))
        idleUntil { dieButton(8, " d8").text == "1 d8" }
        tap(dieButton(8, "Use"))
        idleUntil { dieButton(8, " d8").text == "0 d8" }
        dialog().dismiss()
        assertEquals("", ((b.seventhButton.parent as View).descendants()[2] as TextView).text.toString())
    }

    @Test
    fun hitPointsStayBetweenZeroAndTotalPlusTemporary() {
        start()
        hitPoints(5, 2, 1)
        // Starting from a current value of 1, two decreases stop at 0.
        tap(b.fifthButton, 2)
        idleUntil { b.labelThree.text == "0" }
        // Nine increases from 0 stop at 7, the total of 5 plus the temporary 2.
        tap(b.fourthButton, 9)
        idleUntil { b.labelThree.text == "7" }
        // Settles again to check that 7 holds and is not just a passing value.
        settle(); assertEquals("7", b.labelThree.text)
    }

    @Test
    fun speedUnitFollowsTheMeasureSystem() {
        start()
        for ((choice, unit) in listOf(0 to "m", 1 to "ft")) {
            // Choice 0 must show "m" beside the speed, and choice 1 must show "ft".
            shadowOf(activity).clickMenuItem(R.id.itemMetricSystem); settle()
            (dialog() as AlertDialog).listView.performItemClick(null, choice, choice.toLong())
            idleUntil { (b.labelTwo.parent as View).descendants()[2].let { (it as TextView).text == unit } }
        }
    }

    @Test
    fun hitDiceRules() {
        start()
        hitPoints(20, 0, 1)
        open(b.seventhButton)
        tap(dieButton(12, "Use"))
        // Use with 0 d12 leaves the count at 0.
        assertEquals("0 d12", dieButton(12, " d12").text)
        // With auto restore on, a roll spends a die and heals by what it rolled.
        tap(dialog().window!!.decorView.descendants().first { it is CheckBox })
        tap(dieButton(12, "+"))
        idleUntil { dieButton(12, " d12").text == "1 d12" }
        // Tapping the count button rolls the die: the dialog closes, a Hit die entry is logged and
        // hit points rise above 1.
        tap(dieButton(12, " d12"))
        idleUntil { !dialog().isShowing && rollLog().contains("Hit die") }
        idleUntil { b.labelThree.text.toString().toInt() > 1 }
        open(b.seventhButton)
        idleUntil { dieButton(12, " d12").text == "0 d12" }
        // With no unused die left, a roll does not heal.
        val healed = b.labelThree.text.toString()
        tap(dieButton(12, " d12"))
        idleUntil { !dialog().isShowing }
        // Waits two seconds before checking that the hit points did not change.
        settle(2000); assertEquals(healed, b.labelThree.text.toString())
    }
}
