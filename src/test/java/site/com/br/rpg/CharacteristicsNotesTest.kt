/*
 * Tests MainActivity's Characteristics and Notes tabs under a tall h2000dp screen. tab waits for a
 * fragment of the wanted type, moves the ViewPager to its index (4 for characteristics, 5 for
 * notes) and returns that fragment. The other helpers find fields by hint or text and read the
 * note rows. The characteristics tests save a backstory, a weight and a portrait and read them
 * back after a new start, and also follow the unit labels. The notes tests write, delete and move
 * notes between folders, and delete a folder together with its notes.
 */
package site.com.br.rpg

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.design.widget.TextInputLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterCharacteristicsFragment
import site.com.br.rpg.fragments.NotesFragment
import java.io.File

/** The Characteristics tab (with its portrait) and the Notes tab with its folders. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CharacteristicsNotesTest {

    private inline fun <reified F : Fragment> tab(activity: MainActivity, index: Int): F {
        // The fragment must exist before the pager is moved and the fragment is looked up; first
        // throws if none of that type is present.
        waitFor { activity.supportFragmentManager.fragments.any { it is F } }
        (activity.window.decorView.descendants().first { it is ViewPager } as ViewPager).currentItem = index
        return activity.supportFragmentManager.fragments.first { it is F } as F
    }

    /** The Notes tab, once it shows the current folder. */
    private fun notesTab(): NotesFragment {
        val notes = tab<NotesFragment>(startMain(), 5)
        // The tab counts as ready once the current folder's uuid equals the value held in
        // folderNamesLiveData.
        waitFor { notes.viewModel.getCurrentFolder().uuid == notes.viewModel.folderNamesLiveData.value }
        return notes
    }

    /**
     * Finds a field through the hint of its TextInputLayout, and gives null when no layout has
     * that hint.
     */
    private fun input(root: View, hint: String): EditText? =
            root.descendants().filterIsInstance<TextInputLayout>().firstOrNull { it.hint.toString() == hint }?.editText

    private fun rows(notes: NotesFragment): List<String> {
        val rv = notes.binding.recyclerView
        // Each row is read as the text of its first TextView. Only rows the RecyclerView currently
        // holds as children are counted.
        return (0 until rv.childCount).map { (rv.getChildAt(it).descendants().first { v -> v is TextView } as TextView).text.toString() }
    }

    private fun write(notes: NotesFragment, text: String) {
        val root = notes.view!!
        // "New note" is clicked only when the view model says the editor is not expanded, so
        // repeated writes reuse an editor that is already open.
        if (!notes.viewModel.isExpanded()) root.descendants().filterIsInstance<Button>().first { it.text == root.context.getString(R.string.new_note) }.performClick()
        root.descendants().filterIsInstance<EditText>().first { it.hint == root.context.getString(R.string.note_text) }.setText(text)
        // Depends on the tab's button order: the second ImageButton saves the note.
        root.descendants().filterIsInstance<ImageButton>()[1].performClick()
        // Saving clears the note text, and that marks the write as finished before the next one
        // starts.
        waitFor { notes.viewModel.getNoteText().isEmpty() }
    }

    @Test
    fun characteristicsAndPortraitAreKeptWithTheCharacter() {
        Robolectric.setupContentProvider(PicassoProvider::class.java) // the AAR's provider, which Picasso.get() needs
        val activity = startMain()
        waitFor { !activity.shownUuid().isNullOrBlank() }
        val uuid = activity.shownUuid()!!
        val tab = tab<CharacterCharacteristicsFragment>(activity, 4)
        waitFor { tab.viewModel.character.uuid == uuid }
        val backstory = activity.getString(R.string.backstory)
        input(tab.view!!, backstory)!!.setText("Raised by wolves")
        // The weight label depends on the chosen unit system, so it is taken from the view model
        // rather than a fixed string.
        input(tab.view!!, tab.viewModel.weightLabel)!!.setText("70.5")

        val picture = File(activity.cacheDir, "portrait.png")
        // A 4×4 PNG written to the cache directory is the picture the pick returns.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // secondButton must start an ACTION_PICK request; the result then comes back with the
        // file's Uri.
        tab.binding.secondButton.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The portrait is copied to filesDir/RPG/ under the name kept in imgCharacter. Waiting for
        // a non-empty file confirms the copy finished.
        val saved = File(activity.filesDir, "RPG/" + tab.viewModel.character.imgCharacter)
        waitFor { saved.exists() && saved.length() > 0 }
        // The backstory is checked in the data source, not in the field, so this passes only once
        // it has been saved.
        waitFor { bg { CharacterDataSource.getCharacter(uuid)!!.backstory } == "Raised by wolves" }

        // A fresh MainActivity must read both values back from storage, not from the first
        // screen's fields.
        val again = tab<CharacterCharacteristicsFragment>(startMain(), 4)
        waitFor { input(again.view!!, backstory)?.text.toString() == "Raised by wolves" }
        assertEquals("70.5", input(again.view!!, again.viewModel.weightLabel)!!.text.toString())
    }

    @Test
    fun heightAndWeightAreLabelledInTheChosenUnitSystem() {
        val activity = startMain()
        val tab = tab<CharacterCharacteristicsFragment>(activity, 4)
        // Choice 0 gives metric labels (m, kg) and choice 1 gives imperial ones (ft, lb). Each
        // pass picks from the menu's dialog and waits for the relabelled fields.
        for ((choice, height, weight) in listOf(Triple(0, "Height - m", "Weight - kg"), Triple(1, "Height - ft", "Weight - lb"))) {
            shadowOf(activity).clickMenuItem(R.id.itemMetricSystem)
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, choice.toLong())
            waitFor { input(tab.view!!, height) != null && input(tab.view!!, weight) != null }
        }
    }

    @Test
    fun notesFollowTheChosenFolder() {
        val notes = notesTab()
        val first = notes.viewModel.getCurrentFolder().uuid
        write(notes, "Buy rope")
        write(notes, "Find the map")
        // Only the last two rows are compared, in the order written, because the folder can hold
        // other notes too.
        waitFor { rows(notes).takeLast(2) == listOf("Buy rope", "Find the map") }

        val rope = notes.binding.recyclerView.rowWith("Buy rope")!!
        // After a long click, the row's second ImageButton removes that note and leaves the other
        // one.
        rope.performLongClick()
        rope.descendants().filterIsInstance<ImageButton>()[1].performClick()
        waitFor { "Buy rope" !in rows(notes) && "Find the map" in rows(notes) }

        // a new folder from the chooser, then picked there
        notes.binding.imageButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { bg { AppDatabase.getDatabase().getFolderNoteDao().findFolderNote() }!!.uuid != first }
        val second = bg { AppDatabase.getDatabase().getFolderNoteDao().findFolderNote() }!!.uuid
        // The creation dialog is kept so the next wait can tell the chooser apart from it.
        val created = ShadowDialog.getLatestDialog()
        notes.binding.imageButton.performClick()
        waitFor { ShadowDialog.getLatestDialog() !== created }
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        val list = chooser.window!!.decorView.descendants().first { it is RecyclerView } as RecyclerView
        waitFor { list.adapter!!.itemCount >= 2 }
        // The new folder is taken as the last entry. It is scrolled into view so its holder exists
        // before its last Button is clicked.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.descendants().filterIsInstance<Button>().last().performClick()
        chooser.dismiss()
        // The folder just picked has no notes yet, so the list must be empty once it is current.
        waitFor { notes.viewModel.getCurrentFolder().uuid == second && rows(notes).isEmpty() }
        write(notes, "Second folder note")
        waitFor { rows(notes) == listOf("Second folder note") }
    }

    @Test
    fun deletingAFolderDeletesItsNotesAndOpensAnother() {
        val notes = notesTab()
        val folder = notes.viewModel.getCurrentFolder().uuid
        write(notes, "Doomed note")
        waitFor { "Doomed note" in rows(notes) }
        val doomed = notes.viewModel.getNotesLiveData()!!.value!!.first { it.textContent == "Doomed note" }.uuid
        // The fourth ImageButton deletes the current folder. Another folder then becomes current,
        // and its rows must not include the doomed note.
        notes.view!!.descendants().filterIsInstance<ImageButton>()[3].performClick()
        waitFor { notes.viewModel.getCurrentFolder().uuid != folder && "Doomed note" !in rows(notes) }
        // exist yields an empty string for a uuid that is no longer stored, so the note went with
        // its folder.
        assertEquals("", NoteDataSource.exist(doomed).get())
    }
}
