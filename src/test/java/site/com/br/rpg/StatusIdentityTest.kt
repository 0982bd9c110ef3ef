/*
 * Robolectric tests that set a new character's identity through the Status tab's dialogs and check
 * what its buttons and hit dice then show. StatusUi acts on whichever dialog ShadowDialog recorded
 * last: it types into that dialog, presses its positive button, and finds list rows by their text.
 * Each test calls start first, then opens a dialog with one of the binding's buttons, edits it,
 * and waits with idleUntil until the binding shows the result.
 */
package site.com.br.rpg

import android.app.Dialog
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.StatusUi.dialog
import site.com.br.rpg.StatusUi.row
import site.com.br.rpg.StatusUi.save
import site.com.br.rpg.StatusUi.type
import site.com.br.rpg.binding.CharacterStatusBinding4
import site.com.br.rpg.fragments.CharacterStatusFragment

/** Finds and drives the views the user sees: the latest dialog, its rows, its fields and its buttons. */
internal object StatusUi {
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Only the first EditText in depth-first order gets the text, so a dialog with several fields
     * has only its top one filled.
     */
    fun type(text: String) = dialog().window!!.decorView.descendants().filterIsInstance<EditText>().first().setText(text)
    /**
     * The cast fails for a dialog that is not an AlertDialog; settle lets the save's main-thread
     * work run before the next step opens another dialog.
     */
    fun save() { (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); settle() }
    fun row(text: String) = row { it == text }
    /**
     * Searches only the dialog's first RecyclerView and only its laid-out children, so a row
     * scrolled out of view is never found and idleUntil fails at its timeout.
     */
    fun row(match: (String) -> Boolean): View = dialog().window!!.decorView.descendants().filterIsInstance<RecyclerView>().first().let { list ->
        val shows = { r: View -> r.descendants().any { it is TextView && match(it.text.toString()) } }
        // Waiting here lets the later first(shows) succeed once the list has bound its rows,
        // instead of throwing on a still-empty list.
        idleUntil { (0 until list.childCount).any { shows(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first(shows)
    }
}

/** Who the character is, set through the Status tab's dialogs. */
@RunWith(RobolectricTestRunner::class)
class StatusIdentityTest {

    /**
     * Assigned in start, so each test must call start before it reads b.
     */
    private lateinit var b: CharacterStatusBinding4

    /** Starts the app on the Status tab with a new character and opens the identity buttons. */
    private fun start() {
        val activity = startMain()
        val status = activity.supportFragmentManager.fragments.filterIsInstance<CharacterStatusFragment>().first()
        idleUntil { status.viewModel.characterUuidLiveData?.value != null }
        b = status.binding
        // Without this wait, the character read back after the first save could overwrite text
        // typed into an open dialog.
        awaitStartSave(activity)
        b.root.descendants().first { it is Button && it.text == "Character name" }.performClick()
    }

    private fun open(button: View) { button.performClick(); settle() }
    /**
     * Clicks the row's first CompoundButton, which is the check box or radio button that selects
     * the entry.
     */
    private fun pick(row: View) { row.descendants().first { it is CompoundButton }.performClick(); settle() }
    private fun click(row: View, description: String) { row.descendants().first { it.contentDescription == description }.performClick(); settle() }
    /**
     * descendants() lists the parent itself at index 0, so index 2 is its second descendant in
     * depth-first order.
     */
    private fun hitDice() = ((b.seventhButton.parent as View).descendants()[2] as TextView).text.toString()

    @Test
    fun identityIsSetThroughTheDialogs() {
        start()
        open(b.secondButton); type("Ayla"); save()
        open(b.sixthButton); type("300"); save()
        open(b.firstButton); type("Sailor"); save()
        open(b.eighthButton); pick(row("Human")); dialog().dismiss()
        // The idleUntil below checks that picking Good clears Evil, so only one alignment stays
        // selected.
        open(b.ninthButton); pick(row("Evil")); pick(row("Good"))
        idleUntil { !(row("Evil").descendants().first { it is CompoundButton } as CompoundButton).isChecked }
        dialog().dismiss()
        open(b.thirdButton); pick(row("Warrior")); pick(row("Mender"))
        // Waiting for Mender's level to show 1 means the list has settled before Warrior's
        // level-up click.
        idleUntil { row("Mender").let { r -> r.descendants().any { it is TextView && it.text == "1" } } }
        click(row("Warrior"), "Level up"); dialog().dismiss()

        // The classes are compared as a set because their order is not fixed; for example,
        // "Warrior - 2/ Mender - 1" splits into those two entries.
        idleUntil { b.thirdButton.text.split("/ ").toSet() == setOf("Warrior - 2", "Mender - 1") }
        assertEquals("Ayla", b.secondButton.text)
        assertEquals("XP: 300", b.sixthButton.text)
        assertEquals("Sailor", b.firstButton.text)
        idleUntil { b.eighthButton.text == "Human" && b.ninthButton.text == "Good" }
        // Mender adds d8 (see the 3d8 in the next test), so one d8 plus Warrior's two d10 gives
        // "1d8, 2d10".
        idleUntil { hitDice() == "1d8, 2d10" }
    }

    @Test
    fun levelsAndHitDiceFollowTheClassDialog() {
        start()
        open(b.thirdButton); pick(row("Scout"))
        idleUntil { row("Scout").descendants().any { it is TextView && it.text == "1" } && hitDice() == "1d8" }
        // At level 1, level down changes nothing: the class stays and keeps its die.
        click(row("Scout"), "Level down")
        click(row("Scout"), "Level up")
        idleUntil { b.thirdButton.text == "Scout - 2" && hitDice() == "2d8" }
        click(row("Scout"), "Level up")
        idleUntil { b.thirdButton.text == "Scout - 3" && hitDice() == "3d8" }
        // Level down takes one die; removing a class takes as many as its level, and another class's dice stay.
        click(row("Scout"), "Level down")
        idleUntil { b.thirdButton.text == "Scout - 2" && hitDice() == "2d8" }
        pick(row("Mender"))
        // Mender at level 1 adds one d8 to Scout's two, and dice of the same size are merged into
        // 3d8.
        idleUntil { hitDice() == "3d8" }
        pick(row("Mender"))
        idleUntil { b.thirdButton.text == "Scout - 2" && hitDice() == "2d8" }
        pick(row("Scout"))
        // With no class left, the button shows its placeholder text and the hit dice text is
        // empty.
        idleUntil { b.thirdButton.text == "Class and level" && hitDice() == "" }
    }

    @Test
    fun racesAreFilteredByTextAndLanguage() {
        start()
        open(b.eighthButton)
        val shown = { dialog().window!!.decorView.descendants().filterIsInstance<Button>().map { it.text.toString() } }
        type("hill")
        // "hill" matches regardless of case and anywhere in the name, so both "Hill Folk" and
        // "Valley Hill Folk" are listed.
        idleUntil { "Valley Hill Folk" in shown() && "Hill Folk" in shown() && "Human" !in shown() }
        // After the spinner's first entry is selected, "Povo" matches races that were not listed
        // before, and Hill Folk drops out.
        dialog().window!!.decorView.descendants().filterIsInstance<Spinner>().first().setSelection(0)
        type("Povo")
        idleUntil { "Povo das Colinas" in shown() && "Povo dos Vales" in shown() && "Hill Folk" !in shown() }
    }
}
