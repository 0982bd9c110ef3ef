/*
 * Drives the Status tab of MainActivity under Robolectric and reads results back from the rendered
 * views. These are the ability scores, modifiers and saves in recyclerOne, the skill bonuses in
 * recyclerTwo, the skill dialog's target and the roll log. openStatus waits until both lists have
 * rows before a test touches them. The small View helpers find widgets by type and find rows by
 * their visible text. Two checks call Util.abilityModifier and Util.calculateSkillBonus directly.
 */
package site.com.br.rpg

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterStatusFragment
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.Skill
import site.com.br.rpg.models.virtualobjects.SkillVO
import site.com.br.rpg.utils.Util

/** Abilities, saving throws and skills on the Status tab. */
@RunWith(RobolectricTestRunner::class)
class AbilitiesTest {

    private inline fun <reified T : View> View.all(): List<T> = descendants().filterIsInstance<T>()

    /**
     * Only children that are attached now are returned, so a row scrolled out of the list cannot
     * be found.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    /**
     * first throws when no visible row shows the name, which fails the test.
     */
    private fun RecyclerView.row(name: String) = rows().first { name in texts(it) }
    private fun texts(v: View) = v.all<TextView>().map { it.text.toString() }

    private fun openStatus(): Pair<MainActivity, CharacterStatusFragment> {
        val activity = startMain()
        lateinit var status: CharacterStatusFragment
        // Returns false until the fragment is attached, recyclerOne has six ability rows and
        // recyclerTwo has more than two skill rows.
        idleUntil {
            status = activity.supportFragmentManager.fragments.filterIsInstance<CharacterStatusFragment>().firstOrNull() ?: return@idleUntil false
            status.binding.recyclerOne.childCount == 6 && status.binding.recyclerTwo.childCount > 2
        }
        return activity to status
    }

    @Test
    fun abilitiesSavesAndSkillRollShowInTheSheetAndTheLog() {
        val (activity, status) = openStatus()
        // Destructuring takes the first two rows, which the assertions treat as STR and DEX.
        val (str, dex) = status.binding.recyclerOne.rows()
        val skills = status.binding.recyclerTwo
        str.all<EditText>().single().setText("15")
        str.all<CheckBox>().single().performClick()
        dex.all<EditText>().single().setText("8")   // before the STR edit is stored
        // STR 15 gives +2 and the proficient save adds the proficiency bonus 2; the skills follow the stored scores
        idleUntil { texts(str).containsAll(listOf("15", "2", "4")) && texts(dex).containsAll(listOf("8", "-1")) }
        idleUntil { "2" in texts(skills.row("Athletics")) && "-1" in texts(skills.row("Acrobatics")) }

        skills.row("Athletics").all<CheckBox>().single().performClick()
        idleUntil { "4" in texts(skills.row("Athletics")) }   // +2 STR, +2 proficiency

        skills.row("Athletics").all<ImageButton>().single().performClick()
        val log = activity.findViewById<RecyclerView>(R.id.recycler_view_roll_dices)
        idleUntil { log.childCount > 0 && "Skill - Athletics" in texts(log.getChildAt(0)) }
        // Index 1 of the first log row's texts is read as the total. The range 5..24 is 1..20 plus
        // the Athletics bonus of 4.
        val total = texts(log.getChildAt(0))[1].toInt()
        assertTrue("roll $total", total in 5..24)
    }

    @Test
    fun modifierRoundsDownForLowEvenAndOddScores() {
        // The expected values are (score - 10) / 2 rounded down. For example, 9 gives -1, where
        // truncating division would give 0. A null score counts as 0.
        assertEquals(listOf(-5, -4, -1, 0, 0, 2, 5), listOf(1, 3, 9, 10, 11, 15, 20).map { Util.abilityModifier(it) })
        assertEquals(0, Util.abilityModifier(null))
    }

    @Test
    fun doubleAndHalfProficiencyChangeTheSkillBonus() {
        val (_, status) = openStatus()
        val skills = status.binding.recyclerTwo
        skills.row("Arcana").all<TextView>().first { it.text == "Arcana" }.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val boxes = dialog.window!!.decorView.all<CheckBox>()   // proficient, x2, half, advantage
        val target = { dialog.window!!.decorView.all<TextView>().map { it.text.toString() } }
        idleUntil { target().containsAll(listOf("Arcana", "10")) }
        boxes[1].performClick()
        idleUntil { target().contains("12") }   // x2 adds the bonus once more, without proficient
        boxes[2].performClick()
        idleUntil { target().contains("13") }   // half adds 2 / 2
        boxes[3].performClick()
        idleUntil { target().contains("18") }   // advantage adds 5 to the target
        idleUntil { "3" in texts(skills.row("Arcana")) }   // the row keeps the bonus, 2 + 1

        // Score 12 gives modifier 1 and the proficiency passed is 3, so the expected total adds
        // one more for proficientD2. With a null proficiency the result is 0.
        val vo = SkillVO(Skill().apply { proficient = true; proficientD2 = true }, Ability().apply { value = 12 }, 3)
        assertEquals(1 + 3 + 1, Util.calculateSkillBonus(vo, vo.proficiency))
        assertEquals(0, Util.calculateSkillBonus(vo, null))
    }
}
