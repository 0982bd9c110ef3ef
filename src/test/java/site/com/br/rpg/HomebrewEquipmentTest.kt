/*
 * Drives the equipment tab and its editors end to end under Robolectric, then checks coin
 * conversion and armour class without any UI. The two UI tests follow one pattern. A click in the
 * main activity records an editor intent, and the test builds the editor from that intent, fills
 * it, saves it, then polls the list until the result shows. Because nextStartedActivity consumes
 * the intent, each editor must be built before the next click that starts one. The last two tests
 * call the conversion helpers and the status view model directly.
 */
package site.com.br.rpg

import android.content.DialogInterface
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.AddEditEquipmentActivity
import site.com.br.rpg.activities.AddEditToolProficiencyActivity
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterSpecializationsFragment
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.CostType
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterStatusViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

/** Homebrew equipment and proficiencies, made in their editors and put on the character. */
@RunWith(RobolectricTestRunner::class)
class HomebrewEquipmentTest {
    private val ui = EquipmentUi

    /**
     * Matches the first Button whose text equals the resource string; first throws if none
     * matches, so a renamed label fails the test here.
     */
    private fun click(root: View, text: Int) = root.descendants().filterIsInstance<Button>().first { it.text == root.context.getString(text) }.performClick()

    @Test
    fun customWeaponWithD8IsAddedRolledEditedAndDeleted() {
        val (main, frag, _) = ui.equipmentTab()
        frag.binding.primaryButton.performClick()
        settle()
        // button1 is the dialog's positive button, which here creates a new item.
        ui.dialog(frag).findViewById<View>(android.R.id.button1).performClick()  // Create
        settle()
        // The tab only records the editor's intent; building the activity from nextStartedActivity
        // is what opens the editor.
        var editor = Robolectric.buildActivity(AddEditEquipmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(1000)
        var root = editor.window.decorView.also { ui.lay(it) }
        ui.input(root, R.string.name_label).setText("Moon blade")
        (root.descendants().first { it is Spinner } as Spinner).setSelection(0)  // weapon
        settle()
        ui.input(root, R.string.cost_hint).setText("25")
        settle()
        ui.input(root, R.string.quantity_hint).setText("1")
        settle()
        ui.button(root, R.string.add_d8).performClick()
        click(root, R.string.save)
        settle()
        click(root, R.string.close)
        ui.addItems(frag, 0 to "Moon blade")
        // A lambda, not a view, so each call searches the current list again and sees rebound or
        // removed rows.
        val row = { ui.row(frag.binding.recyclerView, "Moon blade") }
        // The d8 added in the editor must reach the row as "1d8".
        idleUntil { ui.hasText(row()!!, "1d8") }
        ui.button(row()!!, R.string.damage).performClick()
        val decor = main.window.decorView
        // The damage dialog's text joins the damage label and the item name with " - ", and shows
        // the same die.
        idleUntil { ui.lay(decor); ui.hasText(decor, "${main.getString(R.string.damage)} - Moon blade") && ui.hasText(decor, "1d8") }
        // edit shows what was stored; delete asks first
        click(row()!!, R.string.edit)
        editor = Robolectric.buildActivity(AddEditEquipmentActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        root = editor.window.decorView
        // Reopening the editor must load the saved cost of 25.
        idleUntil { ui.lay(root); ui.input(root, R.string.cost_hint).text.toString() == "25" }
        // Delete asks first; the positive button of the latest dialog confirms it, and the row
        // must then disappear.
        click(root, R.string.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { row() == null }
    }

    @Test
    fun customToolProficiencyIsCreatedAndAttached() {
        val main = startMain()
        idleUntil { main.supportFragmentManager.fragments.any { it is CharacterSpecializationsFragment } }
        // Page 3 holds the specializations fragment; selecting it lets its view lay out.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 3
        val frag = main.supportFragmentManager.fragments.first { it is CharacterSpecializationsFragment }
        val header = { ui.lay(frag.view!!); frag.view!!.descendants().firstOrNull { it is Button && it.text == main.getString(R.string.tools_proficiencies) } }
        idleUntil { header() != null }
        // Each call clicks the header again and takes the newest DialogFragment, so a second call
        // opens a fresh picker that lists entries saved since the first.
        val picker = { header()!!.performClick(); settle(); frag.fragmentManager!!.fragments.filterIsInstance<DialogFragment>().last() }
        picker().dialog.findViewById<View>(android.R.id.button1).performClick()  // Create
        settle()
        val editor = Robolectric.buildActivity(AddEditToolProficiencyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(1000)
        val root = editor.window.decorView.also { ui.lay(it) }
        // The editor's backgrounds must equal the theme background.
        assertEquals(themeBackground, root.editorBackgrounds())
        ui.input(root, R.string.name_label).setText("Lute tuning kit")
        settle()
        click(root, R.string.save)
        settle()
        click(root, R.string.close)
        // Reopened after the editor closed, so the new kit is listed.
        val dialog = picker()
        val list = (dialog.dialog.window.decorView.also { ui.lay(it) }).descendants().first { it is RecyclerView } as RecyclerView
        idleUntil { ui.row(list, "Lute tuning kit") != null }
        // Ticking the row's check box attaches the kit; the fragment must then show it.
        ui.row(list, "Lute tuning kit")!!.descendants().first { it is CheckBox }.performClick()
        settle()
        dialog.dismiss()
        idleUntil { ui.lay(frag.view!!); ui.hasText(frag.view!!, "Lute tuning kit") }
    }

    @Test
    fun costIsConvertedBetweenCoinTypes() {
        // quantity owned, quantity the price is for, price, coin of the price
        fun cost(owned: Int, per: Int, price: Int, type: CostType) = "${Util.convertCoins(owned, per, price, type)} ${Util.formatCoins(owned, per, price, type)}"
        // cost joins value and coin name, so each assert checks the conversion and its unit
        // together: 10 silver is shown as 1 gold, while the next line's 5 silver stays silver.
        assertEquals("1 ${AppUtils.getString(R.string.gp)}", cost(1, 1, 10, CostType.SP))
        assertEquals("5 ${AppUtils.getString(R.string.sp)}", cost(1, 1, 5, CostType.SP))
        assertEquals("1 ${AppUtils.getString(R.string.ep)}", cost(1, 1, 1, CostType.EP))
        // 3 owned at 10 gold each gives 30 gold.
        assertEquals("30 ${AppUtils.getString(R.string.gp)}", cost(3, 1, 10, CostType.GP))
        // 40 owned at 1 platinum per 20 gives 2 platinum.
        assertEquals("2 ${AppUtils.getString(R.string.pp)}", cost(40, 20, 1, CostType.PP))
        assertEquals("7 ${AppUtils.getString(R.string.cp)}", cost(1, 1, 7, CostType.CP))
    }

    @Test
    fun armourCapsTheDexterityBonusOfArmourClass() {
        // Dexterity 16 gives the +3 bonus the expected values rely on.
        val status = CharacterStatusViewModel().apply {
            parentViewModel = CharacterViewModel().apply { abilities = listOf(Ability().apply { type = AbilityType.DEXTERITY; value = 16 }) }
        }
        // Replaces armour and shields on every call, so no case carries state into the next; a
        // null base leaves the character unarmoured.
        fun ac(base: Int?, cap: Int = 0, shield: Int = 0): String {
            status.armor = base?.let { Equipment().apply { armorClassBase = it; armorBonusType = AbilityType.DEXTERITY; armorBonusMax = cap } }
            status.shields = listOf(Equipment().apply { shieldBonus = shield })
            return status.armorClassText
        }
        // 14 base plus dexterity 3 capped at 2 gives 16; the default cap of 0 on the next line
        // applies no cap.
        assertEquals("16", ac(14, cap = 2))           // +3 capped at 2
        assertEquals("17", ac(14))                    // no cap
        assertEquals("17", ac(14, cap = 5))           // a cap above the bonus leaves it
        assertEquals("15", ac(null, shield = 2))      // unarmoured: 10 + 3, and the shield
    }
}
