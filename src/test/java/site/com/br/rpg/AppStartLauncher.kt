/*
 * Starts the app the way the launcher would and records its first screen. The manifest's launch
 * intent names the activity class, and Robolectric takes that activity through setup. The decor
 * view is then measured and laid out at 1080×1920 and drawn into a bitmap of the same size. A PNG
 * of it and a text dump of the view tree go to target/start/. Native graphics mode lets drawing
 * produce real pixels.
 */
package site.com.br.rpg

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app as Android does (the manifest's application, then its launcher
 * activity through create, start and resume) and writes what the first screen shows to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartLauncher {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val out = File("target/start").apply { mkdirs() }
        // The class comes from the manifest's launcher entry, so this follows whichever activity
        // the manifest declares.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Pending main-looper work runs before drawing, so posted UI updates show up in the
        // picture.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // The decor view is given exactly the bitmap's 1080×1920 size, so the layout fills the
        // whole picture.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The first line names the application class and the activity class, and the indented tree
        // follows.
        File(out, "views.txt").writeText("${app.javaClass.name} / ${activityClass.name}\n" + tree(root, ""))
    }

    private fun tree(view: View, indent: String): String {
        // A view with no id (id ≤ 0), or whose id has no resource name, gets an empty name instead
        // of making the dump fail.
        val id = if (view.id > 0) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" } else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val shown = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        val line = "$indent${view.javaClass.simpleName} $id$text$shown\n"
        // Recursion adds two spaces per level, so a TextView inside a LinearLayout inside the
        // decor view gets four spaces.
        return if (view is ViewGroup) line + (0 until view.childCount).joinToString("") { tree(view.getChildAt(it), "$indent  ") } else line
    }
}
