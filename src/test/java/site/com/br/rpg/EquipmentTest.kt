/*
 * Tests the Equipment tab as a user sees it. EquipmentUi finds views by their visible text, hint
 * or content description, lays them out at a fixed width so RecyclerView rows exist, and drives
 * the add-items dialog. The tests add seeded items through that dialog, equip armour with its
 * radio button, roll an attack, and type coins. They then check the status value, the stored rows,
 * and carried weight and capacity in both unit systems through the data sources' LiveData. The
 * last test restores the unit system it changes before it ends.
 */
package site.com.br.rpg

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Looper
import android.support.design.widget.TextInputLayout
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.datasources.EquipmentDataSource
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterEquipmentsFragment
import site.com.br.rpg.fragments.CharacterStatusFragment
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util
import java.time.Duration

/** Views as the user finds them (binding tags are cleared once bound), shared with HomebrewEquipmentTest. */
internal object EquipmentUi {
    /**
     * Runs pending main-looper work for 50 ms, then measures at 1080 px wide and lays out, so that
     * a RecyclerView binds its rows. A root view gets exactly 8000 px of height, and any other
     * view gets at most 8000 so it keeps its wrapped height.
     */
    fun lay(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, if (v.rootView === v) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, v.measuredHeight)
    }
    /**
     * Lays the list out first, then returns the first attached row that holds a TextView reading
     * exactly name, or null when no bound row matches.
     */
    fun row(rv: RecyclerView, name: String): View? { lay(rv); return (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> hasText(r, name) } }
    /**
     * Matches on the whole text only, so a longer text that merely contains text does not count.
     */
    fun hasText(v: View, text: String) = v.descendants().any { (it as? TextView)?.text?.toString() == text }
    /**
     * Picks the TextInputLayout whose hint equals the string resource and returns its EditText; it
     * throws when none matches.
     */
    fun input(root: View, hint: Int) = root.descendants().filterIsInstance<TextInputLayout>().first { it.hint == root.context.getString(hint) }.editText!!
    /**
     * ImageButtons are told apart only by their content description, which is looked up from a
     * string resource.
     */
    fun button(root: View, description: Int) = root.descendants().filterIsInstance<ImageButton>().first { it.contentDescription == root.context.getString(description) }
    /**
     * The last DialogFragment in the manager is taken as the one just opened, and its window's
     * decor view is laid out before it is returned.
     */
    fun dialog(frag: CharacterEquipmentsFragment) = frag.fragmentManager!!.fragments.filterIsInstance<DialogFragment>().last().dialog.window.decorView.also { lay(it) }
    /**
     * Opens the main screen and waits for the equipment fragment. It then moves the pager to page
     * 2 and waits for the parent view model's character uuid, so the list is tied to a character
     * before the test acts. The status fragment is returned too, because its labelOne follows the
     * equipped armour.
     */
    fun equipmentTab(): Triple<MainActivity, CharacterEquipmentsFragment, CharacterStatusFragment> {
        val activity = startMain()
        idleUntil { activity.supportFragmentManager.fragments.any { it is CharacterEquipmentsFragment } }
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        val fragments = activity.supportFragmentManager.fragments
        val frag = fragments.first { it is CharacterEquipmentsFragment } as CharacterEquipmentsFragment
        idleUntil { frag.parentViewModel.uuidLiveData.value != null }
        return Triple(activity, frag, fragments.first { it is CharacterStatusFragment } as CharacterStatusFragment)
    }
    /** Picks the named rows of the seeded (or homebrew) list, one type spinner position each, and adds them. */
    fun addItems(frag: CharacterEquipmentsFragment, vararg picks: Pair<Int, String>) {
        // The primary button opens the add dialog; its spinner and item list are looked up only
        // after the dialog has been laid out.
        frag.binding.primaryButton.performClick()
        settle()
        val decor = dialog(frag)
        val picker = decor.descendants().first { it is RecyclerView } as RecyclerView
        for ((type, name) in picks) {
            (decor.descendants().first { it is Spinner } as Spinner).setSelection(type)
            idleUntil { row(picker, name) != null }
            // Ticking the row's checkbox selects the item, and settle lets that selection land
            // before the next spinner change.
            row(picker, name)!!.descendants().first { it is CheckBox }.performClick()
            settle()
        }
        // android.R.id.button2 is the dialog's negative-position button; after it is clicked, each
        // picked name must appear in the tab's own list.
        decor.findViewById<View>(android.R.id.button2).performClick()
        picks.forEach { (_, name) -> idleUntil { row(frag.binding.recyclerView, name) != null } }
    }
}

/** The Equipment tab. */
@RunWith(RobolectricTestRunner::class)
class EquipmentTest {
    private val ui = EquipmentUi

    @Test
    fun addWeaponAndArmourEquipRollAndSetCoins() {
        val (activity, frag, status) = ui.equipmentTab()
        // Spinner position 0 lists the seeded weapons and position 1 the armour.
        ui.addItems(frag, 0 to "Short sword", 1 to "Leather coat")
        val list = frag.binding.recyclerView
        val (capacity, carried) = frag.binding.headerLayout to frag.binding.equipmentLayout
        idleUntil { ui.hasText(carried, "12.0") && ui.hasText(capacity, "75.0") }  // 2 + 10 lb; 7.5 x strength 10
        // With no armour equipped the status shows 10; equipping the coat must raise it to 11.
        assertEquals("10", status.binding.labelOne.text.toString())
        ui.row(list, "Leather coat")!!.descendants().first { it is RadioButton }.performClick()
        idleUntil { status.binding.labelOne.text.toString() == "11" }
        // The weapon row's attack button puts a note on screen that reads the attack label, a dash
        // and the item name. The whole window is laid out again on every poll and searched for it.
        ui.button(ui.row(list, "Short sword")!!, R.string.attack).performClick()
        val note = "${activity.getString(R.string.attack)} - Short sword"
        idleUntil { ui.lay(activity.window.decorView); ui.hasText(activity.window.decorView, note) }
        ui.input(frag.view!!, R.string.gp).setText("10")
        idleUntil { ui.hasText(carried, "12.2") }  // ten coins weigh 0.2 lb
        // The typed coins must reach the stored character, not only the view.
        assertEquals(10, bg { CharacterDataSource.getCharacter(frag.parentViewModel.uuidLiveData.value!!)!!.goldPieces })
        Util.setMeasureSystem(UnitSystem.METRIC.name)  // as the toolbar's unit dialog does
        // Rows must redraw with kg after the unit changes, without reopening the tab.
        idleUntil { ui.hasText(ui.row(list, "Short sword")!!, "kg") }
    }

    @Test
    fun secondArmourReplacesTheFirstAndQuantityStopsAtZero() {
        // The character and two owned armours are stored before the screen opens, and saving the
        // uuid as the last character makes the tab load this character.
        val uuid = CharacterDataSource.newCharacter().get()
        // Base armour classes 14 and 16 let the status value show which armour is worn.
        val armours = listOf(14, 16).map { Equipment().apply { name = "Plate $it"; equipmentType = EquipmentType.ARMOR; armorClassBase = it; quantity = 1 } }
        armours.forEach { EquipmentDataSource.save(it).get() }
        val owned = armours.map { a -> CharacterEquipment().apply { character = uuid; equipment = a.uuid; quantity = 1 } }
        CharacterEquipmentDataSource.save(owned).get()
        AppUtils.saveLastCharacterUuid(uuid)
        val (_, frag, status) = ui.equipmentTab()
        val list = frag.binding.recyclerView
        idleUntil { ui.row(list, "Plate 14") != null && ui.row(list, "Plate 16") != null }
        ui.row(list, "Plate 14")!!.descendants().first { it is RadioButton }.performClick()
        idleUntil { status.binding.labelOne.text.toString() == "14" }
        ui.row(list, "Plate 16")!!.descendants().first { it is RadioButton }.performClick()
        idleUntil { status.binding.labelOne.text.toString() == "16" }
        val prepared = { CharacterEquipmentDataSource.findCharacterArmors(uuid).get().associate { it.uuid to it.prepared } }
        // Equipping Plate 16 must clear prepared on Plate 14, so only one owned armour stays
        // prepared.
        idleUntil { prepared() == mapOf(owned[0].uuid to false, owned[1].uuid to true) }
        // Two decreases from quantity 1: the first reaches 0, and the second must not take it
        // below 0.
        repeat(2) { ui.button(ui.row(list, "Plate 14")!!, R.string.decrease).performClick(); settle() }
        val quantity = { bg { AppDatabase.getDatabase().getCharacterEquipmentDao().findEquipment(owned[0].uuid).quantity } }
        // The row stays listed at 0 and no longer shows 1.
        idleUntil { quantity() == 0 && !ui.hasText(ui.row(list, "Plate 14")!!, "1") }
        // A last settle lets any late write land before the final check that the quantity is still
        // 0.
        settle(); assertEquals(0, quantity())
    }

    @Test
    fun carriedWeightAndCapacityInKgAndLbAreNotCapped() {
        val uuid = CharacterDataSource.newCharacter().get()
        // The 100 gold pieces and the 5 of added load both count toward the carried weight.
        bg { CharacterDataSource.getCharacter(uuid)!! }.apply { goldPieces = 100; additionalLoadCarrying = 5f }.let { CharacterDataSource.save(it).get() }
        // Weights belong to a pack of quantity 2: 10 kg or 20 lb per pack.
        val anvils = Equipment().apply { name = "Anvils"; weightMetric = 10f; weightImperial = 20f; quantity = 2 }
        EquipmentDataSource.save(anvils).get()
        CharacterEquipmentDataSource.save(CharacterEquipment().apply { character = uuid; equipment = anvils.uuid; quantity = 8 }).get()
        // Observing forever makes the LiveData active so it computes a value, which is then polled
        // until it is set.
        fun <T> read(data: LiveData<T>): T { data.observeForever { }; idleUntil { data.value != null }; return data.value!! }
        val before = AppSettings.unitSystem
        try {
            // 8 of a pack of 2 = 4 packs; 100 coins; 5 added as it is
            AppSettings.unitSystem = UnitSystem.METRIC
            // Metric: 4 packs × 10 kg = 40, 100 coins weigh 1 kg, and the added 5 makes 46.
            assertEquals(40f + 1f + 5f, read(CharacterEquipmentDataSource.observeWeight(MutableLiveData<String>().apply { value = uuid })), 0.001f)
            AppSettings.unitSystem = UnitSystem.IMPERIAL
            val weight = read(CharacterEquipmentDataSource.observeWeight(MutableLiveData<String>().apply { value = uuid }))
            // Imperial: 4 packs × 20 lb = 80, 100 coins weigh 2 lb (ten weigh 0.2 above), plus 5
            // gives 87.
            assertEquals(80f + 2f + 5f, weight, 0.001f)
            val capacity = read(CharacterEquipmentDataSource.observeLoadCapacity(MutableLiveData<String>().apply { value = uuid }))
            // Capacity is 7.5 per strength point, 75 at strength 10; the added load of 5 is
            // counted in the weight, not in the capacity.
            assertEquals(7.5f * 10, capacity, 0.001f)
            // A weight of 87 above a capacity of 75 is reported as it is, with neither value
            // clamped.
            assertTrue(weight > capacity)
        } finally {
            AppSettings.unitSystem = before
            shadowOf(Looper.getMainLooper()).idle()  // delivers the posted unit now: a post still pending holds back the next test's
        }
    }
}
