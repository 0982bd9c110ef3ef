/*
 * Round-trips a character through the .rpg export. A character with a homebrew class, equipment
 * and a class feature is exported from the drawer, deleted, and imported again by handing the file
 * to MainActivity as a view intent. The export's row is then deleted from the dialog. A second
 * test checks unique file names, and that importZip skips a non-zip file and any entry whose path
 * leaves the temporary folder.
 */
package site.com.br.rpg

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.CharacterClassDataSource
import site.com.br.rpg.datasources.CharacterClassFeatureDataSource
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.datasources.EquipmentDataSource
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.CharacterClass
import site.com.br.rpg.models.CharacterClassFeature
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterViewModel
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A character exported to a .rpg file from the drawer and brought back through MainActivity's intent. */
@RunWith(RobolectricTestRunner::class)
class ExportRpgTest {

    @Test
    fun exportedCharacterComesBackThroughTheViewIntent() {
        val name = "Rpg Export ${Util.randomToken().take(6)}"
        val uuid = makeCharacter(name)
        val classe = Classe().apply { this.name = "Exported Class"; customized = true }
        val item = Equipment().apply { this.name = "Exported Rope" }
        ClassDataSource.save(classe).get()
        EquipmentDataSource.save(item).get()
        CharacterClassDataSource.save(CharacterClass().apply { this.classe = classe.uuid; character = uuid; level = 2 }).get()
        CharacterEquipmentDataSource.save(CharacterEquipment().apply { character = uuid; equipment = item.uuid; quantity = 1 }).get()
        // The feature is homebrew and tied to the homebrew class, and it is removed below, so it
        // can only come back from the exported file.
        val feature = ClassFeature().apply { this.name = "Exported Feature"; this.classe = classe.uuid; customized = true }
        ClassFeatureDataSource.saveIfAbsent(feature).get()
        CharacterClassFeatureDataSource.save(CharacterClassFeature().apply { classFeature = feature.uuid; character = uuid }).get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // The controller is kept, not only the activity, so a new intent can be delivered to the
        // same activity later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        idleUntil { activity.supportActionBar?.title == name }
        val (dialog, file) = exportFromDrawer(activity, R.id.item_export_rpg, name, "rpg")

        // as in the character chooser: another character is chosen, then this one deleted
        ViewModelProviders.of(activity).get(CharacterViewModel::class.java).loadCharacter(CharacterDataSource.newCharacter().get())
        // Waiting for the title to change ensures the sheet has left this character before its
        // rows are deleted.
        idleUntil { activity.supportActionBar?.title != name }
        CharacterDataSource.delete(uuid).get()
        ClassFeatureDataSource.delete(feature).get() // as on a device that never had it
        // The file's uri arrives as ACTION_VIEW on the running activity, which starts the import.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.fromFile(file)))
        // Equipment rows for the uuid appearing again is taken as the sign that the import
        // finished; the checks below then read the character, class and feature.
        idleUntil { bg { CharacterEquipmentDataSource.loadByCharacter(uuid) }.isNotEmpty() }
        assertEquals(name, bg { CharacterDataSource.getCharacter(uuid)!!.name })
        assertEquals("Exported Class", bg { CharacterClassDataSource.getByCharacter(uuid) }.single().classe!!.name)
        assertEquals("Exported Rope", bg { CharacterEquipmentDataSource.loadByCharacter(uuid) }.single().equipment!!.name)
        // The feature comes back under its old uuid, even though it had been removed from the
        // feature table.
        assertEquals("Exported Feature", bg { AppDatabase.getDatabase().getClassFeatureDao().findClassFeature(feature.uuid) }.name)

        // the row's delete: expand it, the delete icon, then the confirming "Delete"; the list drops it
        dialog.descendants().first { it is TextView && it.text.toString() == name }.performClick()
        dialog.descendants().first { it.contentDescription == activity.getString(R.string.delete) }.performClick()
        settle()
        // Only the confirming Delete that is shown is clicked, because the delete icon's
        // description uses the same text.
        dialog.descendants().first { it is TextView && it.text.toString() == activity.getString(R.string.delete) && it.isShown }.performClick()
        idleUntil { dialog.descendants().none { it is TextView && it.text.toString() == name } }
        // Deleting the row also removes the exported file.
        assertFalse(file.exists())
    }

    @Test
    fun fileNamesAndImportGuards() {
        // a second export of the same name gets a unique name; characters a path can't hold are replaced
        val first = Util.createUniqueFileName("Twice: a.b", "rpg", true)
        File(first).writeText("x")
        // With the first file present, the same title gets _1 before the extension.
        assertEquals(first.replace("Twice_ a_b.rpg", "Twice_ a_b_1.rpg"), Util.createUniqueFileName("Twice: a.b", "rpg", true))

        val files = RuntimeEnvironment.getApplication().filesDir
        val notZip = File(files, "plain.rpg").apply { writeText("not a zip") }
        Util.importZip(Uri.fromFile(notZip)) // refused quietly: nothing escapes to the caller

        // an entry that would land outside the temporary folder is skipped, the next one is taken
        val zip = File(files, "slip.rpg")
        // Each entry holds a single byte, because only its path matters.
        ZipOutputStream(zip.outputStream()).use { out ->
            for (entry in listOf("../escaped.png", "kept.png")) {
                out.putNextEntry(ZipEntry(entry)); out.write(1); out.closeEntry()
            }
        }
        Util.importZip(Uri.fromFile(zip))
        assertFalse(File(files, "RPG/escaped.png").exists())
        // The entry after the skipped one is still unpacked, into the RPG folder under filesDir.
        assertTrue(File(files, "RPG/kept.png").exists())
    }
}
