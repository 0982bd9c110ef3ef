/*
 * Tests choosing, creating and deleting characters through the Characters dialog opened from
 * MainActivity's drawer. It also covers the data source's text filter and which character a start
 * shows. row reads the dialog fragment's ChooseCharacterViewModel list, scrolls the RecyclerView
 * to the wanted uuid, and lays it out again until the row shows that character's name.
 * newCharacter adds a character with the dialog's positive button and names it through the status
 * tab. CharacterDataSource.exist returns the uuid for a stored character and an empty string
 * otherwise, and the tests rely on that.
 */
package site.com.br.rpg

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterStatusFragment
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.viewmodels.CharacterViewModel
import site.com.br.rpg.viewmodels.ChooseCharacterViewModel

/** Choose, create and delete characters through the drawer's Characters dialog. */
@RunWith(RobolectricTestRunner::class)
class CharactersTest {

    /**
     * Every helper reads the latest dialog, so it assumes the dialog it wants was the last one
     * shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun openCharacters(activity: MainActivity): RecyclerView {
        openFromDrawer(activity, R.id.item_open_character)
        return dialog().window!!.decorView.descendants().filterIsInstance<RecyclerView>().first()
    }

    /** The row of the character with this uuid, scrolled into view once the list shows the dialog's data. */
    private fun row(activity: MainActivity, list: RecyclerView, uuid: String): View {
        // The dialog fragment is found by the tag "Choose Character"; its view model holds the
        // list the adapter shows.
        val dialogFragment = activity.supportFragmentManager.findFragmentByTag("Choose Character")!!
        val items = ViewModelProviders.of(dialogFragment).get(ChooseCharacterViewModel::class.java).charactersLiveData
        var row: View? = null
        idleUntil {
            val all = items.value.orEmpty()
            val position = all.indexOfFirst { it.uuid == uuid }
            // A blank name is shown as "No name", so the match uses that text.
            val name = all.getOrNull(position)?.name?.ifBlank { "No name" }
            // position is -1 while the uuid is not in the list yet, and maxOf keeps the scroll at
            // 0 in that case.
            list.scrollToPosition(maxOf(position, 0))
            // Measuring and laying out by hand at 1000×4000 places the holders after the scroll,
            // so findViewHolderForAdapterPosition can return the row.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            // The check passes only when the adapter has caught up with the live data and the row
            // shows the expected name. This rules out a holder still bound to another character.
            list.adapter!!.itemCount == all.size && row?.let { it.descendants().any { v -> (v as? TextView)?.text == name } } == true
        }
        return row!!
    }

    private fun newCharacter(activity: MainActivity, vm: CharacterViewModel, name: String): String {
        // The uuid from before the click lets the wait tell the new character from the previous
        // one.
        val before = vm.uuidLiveData.value
        openCharacters(activity)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both the live uuid and the view model's character must change, so the status tab edits
        // the new character.
        idleUntil { vm.uuidLiveData.value != before && vm.character.uuid == vm.uuidLiveData.value }
        val status = activity.supportFragmentManager.fragments.filterIsInstance<CharacterStatusFragment>().first()
        // The status tab's secondButton opens the name dialog, and its first EditText takes the
        // name.
        status.binding.secondButton.performClick()
        settle()
        dialog().window!!.decorView.descendants().filterIsInstance<EditText>().first().setText(name)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The toolbar title follows the saved name, so a matching title shows the name was stored.
        idleUntil { activity.supportActionBar!!.title == name }
        return vm.uuidLiveData.value!!
    }

    private fun closeDialog() = dialog().window!!.decorView.descendants().first { it.contentDescription == "Close" }.performClick()

    @Test
    fun createSwitchAndDelete() {
        val activity = startMain()
        val vm = ViewModelProviders.of(activity).get(CharacterViewModel::class.java)
        idleUntil { vm.uuidLiveData.value != null }
        val quill = newCharacter(activity, vm, "Quill")
        val thorne = newCharacter(activity, vm, "Thorne")

        var list = openCharacters(activity)
        // The row is looked up again on each call because holders can be rebound after the list
        // changes.
        val radio = { uuid: String -> row(activity, list, uuid).descendants().first { it is RadioButton } as RadioButton }
        radio(quill).performClick()
        // Picking Quill must switch the title and check only its radio; Thorne's radio is cleared.
        idleUntil { activity.supportActionBar!!.title == "Quill" && radio(quill).isChecked && !radio(thorne).isChecked }
        closeDialog()

        list = openCharacters(activity)
        // Clicking the name, then the Delete icon, brings up a "Delete" text that confirms. Only
        // the visible one of those texts is clicked.
        row(activity, list, thorne).descendants().first { (it as? TextView)?.text == "Thorne" }.performClick()
        row(activity, list, thorne).descendants().first { it.contentDescription == "Delete" }.performClick()
        row(activity, list, thorne).descendants().first { (it as? TextView)?.text == "Delete" && it.isShown }.performClick()
        // exist returns an empty string once the character is gone.
        idleUntil { CharacterDataSource.exist(thorne).get() == "" }
        closeDialog()
        settle()
        assertEquals("Quill", activity.supportActionBar!!.title)
        // the next start opens the last chosen character
        val again = startMain()
        idleUntil { again.supportActionBar!!.title == "Quill" }
    }

    @Test
    fun aStartThatNamesACharacterShowsItRatherThanTheLastOne() {
        // "Last" is made after "Named", so it is the most recent one; the intent extra must win
        // over it.
        val named = makeCharacter("Named")
        makeCharacter("Last")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
                .putExtra("site.com.br.rpg.activities.MainActivity.MAIN_CHARACTER_UUID", named)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idleUntil { main.get().supportActionBar!!.title == "Named" }
        // The long pause lets any later switch to another character happen before checking that
        // Named is still the one shown.
        settle(2000)
        assertEquals(named, main.get().shownUuid())
        close(main)
    }

    @Test
    fun emptyFilterListsAllAndTextListsMatchesOnly() {
        // The nanoTime tag keeps these names apart from any other characters in the database.
        val tag = System.nanoTime().toString()
        val kira = Character().apply { name = "Kira $tag" }
        val lorn = Character().apply { name = "Lorn $tag" }
        CharacterDataSource.save(listOf(kira, lorn)).get()
        val filter = MutableLiveData<TextFilterVO>()
        val found = CharacterDataSource.filterCharacters(filter)
        // An observer is attached so the filtered LiveData produces values without a lifecycle
        // owner.
        found.observeForever { }
        // Empty text matches everything; containsAll allows for other stored characters in the
        // result.
        filter.value = TextFilterVO().apply { text = "" }
        idleUntil { found.value.orEmpty().map { it.uuid }.containsAll(listOf(kira.uuid, lorn.uuid)) }
        filter.value = TextFilterVO().apply { text = "Kira $tag" }
        // The full name matches only Kira, so the result is compared exactly, with a single uuid.
        idleUntil { found.value?.map { it.uuid } == listOf(kira.uuid) }
    }

    @Test
    fun shownCharacterCannotBeDeletedAndAMissingOneIsReplacedAtStart() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val vm = ViewModelProviders.of(first.get()).get(CharacterViewModel::class.java)
        idleUntil { vm.uuidLiveData.value != null }
        val shown = vm.uuidLiveData.value!!
        val list = openCharacters(first.get())
        val r = row(first.get(), list, shown)
        assertTrue((r.descendants().first { it is RadioButton } as RadioButton).isChecked)
        // The first Button that is not the radio expands the row.
        r.descendants().first { it is Button && it !is RadioButton }.performClick()
        settle()
        val expanded = row(first.get(), list, shown).descendants()
        // For the character being shown, the row only shows the "Delete this character" text and
        // keeps the Delete button hidden.
        assertTrue(expanded.first { (it as? TextView)?.text == "Delete this character" }.isShown)
        assertFalse(expanded.first { it.contentDescription == "Delete" }.isShown)
        closeDialog()
        close(first)

        // removed elsewhere (another device's backup, an import): the next start makes a new one
        CharacterDataSource.delete(shown).get()
        val next = startMain()
        val nextVm = ViewModelProviders.of(next).get(CharacterViewModel::class.java)
        idleUntil { nextVm.uuidLiveData.value != null }
        assertNotEquals(shown, nextVm.uuidLiveData.value)
        // The replacement must be stored: exist returns its own uuid.
        assertEquals(nextVm.uuidLiveData.value, CharacterDataSource.exist(nextVm.uuidLiveData.value).get())
    }
}
