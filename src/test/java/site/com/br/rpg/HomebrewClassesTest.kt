/*
 * Walks homebrew classes, class features and races through their pickers and editors under
 * Robolectric, on a screen 2000dp tall. The helpers open a picker and return it only once a new
 * dialog is showing. They also follow the next started activity by building it from the captured
 * intent, and find buttons, fields and list rows by their visible text or hint. The tests create a
 * class and a feature and see both offered, copy a seeded race, rename and delete the copy, and
 * check that an unnamed new class stays a draft that the next create reuses.
 */
package site.com.br.rpg

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.AddEditClassActivity
import site.com.br.rpg.activities.AddEditClassFeatureActivity
import site.com.br.rpg.activities.AddEditRaceActivity
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterSpecializationsFragment
import site.com.br.rpg.models.Classe
import site.com.br.rpg.fragments.CharacterStatusFragment
import site.com.br.rpg.viewmodels.AddEditClassFeatureViewModel
import site.com.br.rpg.viewmodels.AddEditClassViewModel
import site.com.br.rpg.viewmodels.AddEditRaceViewModel

/** Homebrew classes, class features and races, from their pickers through their editors. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomebrewClassesTest {

    /**
     * Matches a Button whose text equals the string resource; the first in descendant order wins.
     */
    private fun View.button(text: Int) = descendants().filterIsInstance<Button>().first { it.text.toString() == context.getString(text) }
    /**
     * Fields are told apart by their hint text, and a field without a hint never matches.
     */
    private fun View.field(hint: Int) = descendants().filterIsInstance<EditText>().first { it.hint?.toString() == context.getString(hint) }
    /**
     * The dialog's first RecyclerView holds the rows. A row matches when any TextView in it reads
     * exactly name, and the result is null when no bound row does.
     */
    private fun Dialog.row(name: String) = (window!!.decorView.descendants().first { it is RecyclerView } as ViewGroup).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.descendants().any { v -> v is TextView && v.text.toString() == name } } }

    /**
     * Waits for the seeded Human race and the status fragment, so the pickers opened from the
     * sheet have both their data and their buttons.
     */
    private fun sheet(): MainActivity {
        val activity = startMain()
        waitFor { bg { RaceDataSource.getRace("race-human-en") } != null && activity.supportFragmentManager.fragments.any { it is CharacterStatusFragment } }
        return activity
    }

    private fun status(activity: MainActivity) = activity.supportFragmentManager.fragments.filterIsInstance<CharacterStatusFragment>().single()

    /**
     * The latest dialog is noted before opening, so a dialog left from an earlier step is not
     * taken for the new one; the new one must also be showing.
     */
    private fun picker(open: () -> Unit): AlertDialog {
        val before = ShadowDialog.getLatestDialog()
        open()
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Robolectric only records started activities, so the intent is taken, its target class
     * checked, and the activity built and set up from that same intent.
     */
    private fun <A : AppCompatActivity> next(from: Activity, cls: Class<A>): A {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun aHomebrewClassAndItsFeatureReachThePickers() {
        val activity = sheet()
        // The class picker's neutral button starts a new class and opens it in the editor.
        picker { status(activity).binding.thirdButton.performClick() }.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val editor = next(activity, AddEditClassActivity::class.java)
        val model = ViewModelProviders.of(editor).get(AddEditClassViewModel::class.java)
        waitFor { model.classeResult.value != null } // the new class is stored as a draft and edited from there
        assertEquals(themeBackground, editor.window.decorView.editorBackgrounds())
        editor.window.decorView.field(R.string.name_label).setText("Tester")
        editor.window.decorView.field(R.string.hit_die_sides).setText("10")
        // Save must mark the stored class ready and customized, keep hit die 10, and put the name
        // in the editor's title.
        editor.window.decorView.button(R.string.save).performClick()
        waitFor { editor.supportActionBar!!.title == "Tester" }
        waitFor { bg { AppDatabase.getDatabase().getClasseDao().findClasse(model.classe.uuid) as Classe? }?.let { it.ready && it.customized && it.diceType == 10 } == true }
        editor.window.decorView.button(R.string.close).performClick()

        val classes = picker { status(activity).binding.thirdButton.performClick() }
        classes.window!!.decorView.field(R.string.filter_by_name).setText("Tester")
        waitFor { classes.row("Tester") != null }
        // Copy and edit opens the editor on a copy; closing it at once still leaves the copy
        // listed under the name plus the copy suffix.
        classes.row("Tester")!!.button(R.string.copy_and_edit).performClick()
        next(activity, AddEditClassActivity::class.java).window.decorView.button(R.string.close).performClick()
        waitFor { classes.row("Tester_" + activity.getString(R.string.copy)) != null } // the copy gets a row beside the original
        // The row's first button picks the class for the character, which then shows up in the
        // status view model's classes.
        classes.row("Tester")!!.descendants().filterIsInstance<Button>().first().performClick()
        waitFor { status(activity).viewModel.classes.any { it.classe?.name == "Tester" } }
        classes.dismiss()

        // Tab 3 holds the specializations fragment, whose class feature button opens the feature
        // picker.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        val specializations = activity.supportFragmentManager.fragments.filterIsInstance<CharacterSpecializationsFragment>().single()
        waitFor { specializations.view!!.descendants().any { it is Button && it.text == activity.getString(R.string.class_feature) } }
        // The opening action is kept as a lambda, so the feature picker can be opened twice the
        // same way.
        val openFeatures = { specializations.view!!.button(R.string.class_feature).performClick(); Unit }
        picker(openFeatures).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val featureEditor = next(activity, AddEditClassFeatureActivity::class.java)
        val featureModel = ViewModelProviders.of(featureEditor).get(AddEditClassFeatureViewModel::class.java)
        waitFor { featureModel.feature.classe == model.classe.uuid }   // the class is preselected before the name is typed
        assertEquals(themeBackground, featureEditor.window.decorView.editorBackgrounds())
        featureEditor.window.decorView.field(R.string.name_label).setText("Tester strike")
        // the name is stored and read back into the editor before Save marks the feature ready
        waitFor { featureModel.featureResult.value?.name == "Tester strike" && featureModel.feature === featureModel.featureResult.value }
        // Save, then finish: the picker opened next must list the feature under its stored name.
        featureEditor.window.decorView.button(R.string.save).performClick()
        featureEditor.finish()
        val features = picker(openFeatures)
        waitFor { features.row("Tester strike") != null }
    }

    @Test
    fun aSeededRaceIsCopiedRenamedAndDeleted() {
        val activity = sheet()
        val races = picker { status(activity).binding.eighthButton.performClick() }
        races.window!!.decorView.field(R.string.filter_by_name).setText("Human")
        waitFor { races.row("Human") != null }
        races.row("Human")!!.button(R.string.edit).performClick()
        waitFor { true }
        assertNull(shadowOf(activity).nextStartedActivity) // a seeded race is not edited in place
        // Copy and edit stores a copy named Human plus the copy suffix and opens it in the editor.
        races.row("Human")!!.button(R.string.copy_and_edit).performClick()
        val editor = next(activity, AddEditRaceActivity::class.java)
        val model = ViewModelProviders.of(editor).get(AddEditRaceViewModel::class.java)
        waitFor { model.race.name == "Human_" + activity.getString(R.string.copy) }
        // The copy's uuid is kept to check that renaming and deleting touch only the copy.
        val copy = model.race.uuid
        editor.window.decorView.field(R.string.name_label).setText("Halfling")
        editor.window.decorView.button(R.string.save).performClick()
        waitFor { bg { RaceDataSource.getRace(copy) }?.name == "Halfling" }
        // The seeded race keeps its name, so the rename reached the copy alone.
        assertEquals("Human", bg { RaceDataSource.getRace("race-human-en") }!!.name)

        // Delete asks first; the positive button of the latest dialog confirms, after which the
        // editor finishes and the copy is gone.
        editor.window.decorView.button(R.string.delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { editor.isFinishing && bg { RaceDataSource.getRace(copy) } == null }
    }

    @Test
    fun anUnnamedNewClassStaysADraftThatTheNextCreateReopens() {
        val activity = sheet()
        // Each call opens a new class from the picker and waits until the editor shows the default
        // title, which means no name was given. It then closes the editor untouched.
        fun create(): AddEditClassViewModel {
            picker { status(activity).binding.thirdButton.performClick() }.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
            val editor = next(activity, AddEditClassActivity::class.java)
            val model = ViewModelProviders.of(editor).get(AddEditClassViewModel::class.java)
            waitFor { model.classeResult.value != null && editor.supportActionBar!!.title == activity.getString(R.string.create_or_edit_class) }
            editor.window.decorView.button(R.string.close).performClick()
            return model
        }
        val draft = create().classe
        // An unnamed draft is customized but not ready.
        assertFalse(draft.ready || !draft.customized)
        // The second create must reopen the same draft instead of making another class.
        assertEquals(draft.uuid, create().classe.uuid)
    }
}
