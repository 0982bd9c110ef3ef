package site.com.br.rpg

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.preference.PreferenceManager
import android.support.design.widget.TabLayout
import android.support.v4.app.DialogFragment
import android.support.v4.widget.NestedScrollView
import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.fragments.CharacterCharacteristicsFragment
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.ThemeColors
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.CharacterViewModel
import java.io.File
import java.time.Duration

/** Runs the main looper (LiveData, stand-in callbacks) until the condition holds; work on other threads goes on meanwhile. */
fun idleUntil(timeoutMs: Long = 30000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** As idleUntil, with the clock moved on 100 ms a turn, for delayed posts and animations. */
fun waitFor(timeoutMs: Long = 30000, condition: () -> Boolean) = idleUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

/** Runs the main looper for a while, for work that shows nothing to wait on. */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun <T> Deferred<T>.get(): T = runBlocking { await() }

/** Runs a synchronous database call off the main thread, as the app's own code does. */
fun <T> bg(block: () -> T): T = runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

/** Picks a drawer item of MainActivity as the user does and returns the screen it asked for. */
fun openFromDrawer(main: Activity, itemId: Int): Intent? {
    main.findViewById<NavigationView>(R.id.navigationDrawer).menu.performIdentifierAction(itemId, 0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    return shadowOf(main).nextStartedActivity
}

fun View.descendants(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

/** The colours an editor paints its page and its spinners' popups with: the theme's background, as text on them is drawn for it. */
fun View.editorBackgrounds() = (descendants().filterIsInstance<NestedScrollView>().map { it.background } +
        descendants().filterIsInstance<Spinner>().map { it.popupBackground }).map { (it as ColorDrawable).color }.toSet()
val themeBackground get() = setOf(object : ThemeColors {}.backgroundColor)

/** The card (or row) of a screen that holds the text of [titleRes]. */
fun Activity.card(titleRes: Int): ViewGroup {
    val title = window.decorView.descendants().first { it is TextView && it.text == getString(titleRes) && it !is Button }
    var v: View = title
    while (v.parent !is android.support.v7.widget.CardView && v.parent is View) v = v.parent as View
    return v.parent as ViewGroup
}

/** The texts a view shows, trimmed, blanks left out. */
fun View.texts() = descendants().filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }.toList()

fun View.shows(text: String) = descendants().any { it is TextView && it.text == text }

/** The view, shown, whose text or description is [text]. */
fun View.withText(text: String): View? {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return found.firstOrNull { it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription == text) }
}

fun RecyclerView.rowWith(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.withText(text) != null }

/** The rows the list now shows (without those still animating out). */
fun RecyclerView.rows() = layoutManager!!.let { lm -> (0 until lm.childCount).map { lm.getChildAt(it)!! } }
fun string(res: Int): String = RuntimeEnvironment.getApplication().getString(res)
fun ViewGroup.edits() = descendants().filterIsInstance<EditText>()
fun ViewGroup.buttons() = descendants().filterIsInstance<Button>()

/** Signs up (or, when the account exists, signs in) through the app's auth and waits for the user id getUserData gives. */
fun signIn(email: String, create: Boolean = true): Int {
    if (UtilFirebase.isLoggedIn()) UtilFirebase.logout()
    if (create) UtilFirebase.auth.createUserWithEmailAndPassword(email, "secret1")
    else UtilFirebase.auth.signInWithEmailAndPassword(email, "secret1")
    idleUntil { UtilFirebase.getUserId() != null }
    return UtilFirebase.getUserId()!!
}

/** A stored character with this name, to be the one MainActivity opens on its start. */
fun makeCharacter(name: String): String {
    val uuid = CharacterDataSource.newCharacter().get()
    CharacterDataSource.save(bg { CharacterDataSource.getCharacter(uuid)!! }.apply { this.name = name }).get()
    AppUtils.saveLastCharacterUuid(uuid)
    return uuid
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/**
 * Closes MainActivity. The Characteristics tab stores the shown character 2 s after the binding last set one of its
 * fields; a save that comes after the test deletes the character stores it again without its abilities, so this waits
 * until that save has run.
 */
fun close(main: ActivityController<MainActivity>) {
    val characteristics = main.get().supportFragmentManager.fragments.filterIsInstance<CharacterCharacteristicsFragment>().firstOrNull()?.viewModel
    main.pause().stop().destroy()
    Thread.sleep(2000)
    idleUntil { characteristics == null || characteristics.getJob().children.none() }
}

/**
 * Waits for that same save at start, and for the character read back after it: that character rewrites the text of an
 * open dialog, so a figure typed before it could be lost.
 */
fun awaitStartSave(main: MainActivity) {
    val characteristics = main.supportFragmentManager.fragments.filterIsInstance<CharacterCharacteristicsFragment>().first().viewModel
    val parent = ViewModelProviders.of(main).get(CharacterViewModel::class.java)
    idleUntil { parent.character.uuid.isNotEmpty() }
    val shown = parent.character
    idleUntil { characteristics.getJob().children.none() && parent.character !== shown }
}

/** Starts MainActivity, waits for the seeded class spells and selects the tab at [tab]. */
fun startSeeded(tab: Int): MainActivity {
    val activity = startMain()
    val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
    idleUntil(60000) { prefs.getInt("site.com.br.rpg.datasources.ClassSpellDataSource.VERSION_CODE_CLASS_SPELL", -1) > 0 }
    activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
    return activity
}

/** Exports the shown character from the drawer item [itemId]: the export dialog, once it lists the file, and the file. */
fun exportFromDrawer(activity: MainActivity, itemId: Int, name: String, extension: String): Pair<View, File> {
    openFromDrawer(activity, itemId)
    val dialog = (activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dialog!!.window!!.decorView
    dialog.descendants().first { it is TextView && it.text.toString() == activity.getString(R.string.export) }.performClick()
    idleUntil { dialog.descendants().any { it is TextView && it.text.toString() == name } }
    return dialog to File(File(Util.createUniqueFileName(name, extension, true)).parent, "$name.$extension")
}
fun MainActivity.shownUuid(): String? = ViewModelProviders.of(this).get(CharacterViewModel::class.java).uuidLiveData.value
