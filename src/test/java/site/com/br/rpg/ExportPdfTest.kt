/*
 * Checks the character sheet exported to PDF. A character with a homebrew class, a raised strength
 * and a prepared spell is stored and exported from the drawer. The file's form fields are then
 * read back with PdfBox, and the row's open action must start a viewer intent. A second test
 * switches the template language through the export view model and checks which asset and which
 * setting follow.
 */
package site.com.br.rpg

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.interactive.form.PDCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.CharacterClassDataSource
import site.com.br.rpg.datasources.CharacterSpellDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.CharacterClass
import site.com.br.rpg.models.CharacterSpell
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.Spell
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterExportPdfViewModel

/** The character sheet exported to PDF from the drawer, filling the template's form. */
@RunWith(RobolectricTestRunner::class)
class ExportPdfTest {

    @Test
    fun exportedSheetHoldsTheCharactersValues() {
        // A random suffix keeps the name unique, so the exported file and its list row can be
        // found by the name alone.
        val name = "Pdf Export ${Util.randomToken().take(6)}"
        val uuid = makeCharacter(name)
        val classe = Classe().apply { this.name = "Sheet Wizard"; customized = true }
        ClassDataSource.save(classe).get()
        // The class name and level 3 must come out joined by " - " in the ClassLevel field.
        CharacterClassDataSource.save(CharacterClass().apply { this.classe = classe.uuid; character = uuid; level = 3 }).get()
        // Strength is raised to 16, which must appear on the sheet with the modifier 3.
        AbilityDataSource.save(bg { AbilityDataSource.getAbilities(uuid) }.first { it.type == AbilityType.STRENGTH }.apply { value = 16 }).get()
        val spell = Spell().apply { this.name = "Sheet Missile"; level = 1; customized = true }
        SpellDataSource.saveIfAbsent(spell).get()
        // A prepared level-1 spell fills the first level-1 spell field and ticks its prepared box.
        CharacterSpellDataSource.save(CharacterSpell().apply { character = uuid; this.spell = spell.uuid; level = 1; prepared = true }).get()
        // Write permission is granted first, so the export can write its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val activity = startMain()
        // The title showing the name means this character is the one loaded before the export
        // starts.
        idleUntil { activity.supportActionBar?.title == name }
        val (dialog, file) = exportFromDrawer(activity, R.id.item_export_pdf, name, "pdf")

        // use closes the document even when an assertion fails.
        PDDocument.load(file).use { document ->
            val form = document.documentCatalog.acroForm
            assertEquals(name, form.getField("CharacterName_1").valueAsString)
            assertEquals("Sheet Wizard - 3", form.getField("ClassLevel").valueAsString)
            assertEquals("16", form.getField("STR").valueAsString)
            assertEquals("3", form.getField("STRmod").valueAsString)
            assertEquals("Sheet Missile", form.getField("Spells_1_0").valueAsString)
            assertTrue((form.getField("Chk_Prepared_1_0") as PDCheckBox).isChecked)
        }
        // the row's open hands the file to a viewer through the FileProvider
        dialog.descendants().first { it is TextView && it.text.toString() == name }.performClick()
        // The open action is reached after the click above has expanded the row.
        dialog.descendants().first { it.contentDescription == activity.getString(R.string.open) }.performClick()
        // Robolectric records the started intent instead of launching a viewer, so it is taken
        // from the shadow.
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("site.com.br.rpg.provider.", view.data!!.authority)
        assertEquals("application/pdf", view.type)
    }

    @Test
    fun portugueseSettingPicksThePortugueseTemplate() {
        val app = RuntimeEnvironment.getApplication()
        // PdfBox's resource loader is set up with the application before any document is loaded.
        PDFBoxResourceLoader.init(app)
        // Layout 1 selects the Portuguese template, which is recognised by its document title.
        Util.setPdfLayout(1)
        val model = CharacterExportPdfViewModel()
        PDDocument.load(app.assets.open(model.pdfTemplatePath)).use { assertEquals("Ficha de personagem", it.documentInformation.title) }
        // the dialog's spinner back to English: template and setting follow
        model.setTemplateLanguage(0)
        assertEquals("pdf/characterSheet_en.pdf", model.pdfTemplatePath)
        assertEquals("en_layout", AppSettings.layoutLanguage)
    }
}
