/*
 * Builds a legacy sugar_rpg.db by hand and checks three things: the main screen offers to recover
 * it, RecoverDataActivity copies its rows into the app database, and the recovered character
 * reaches the chooser. The legacy file is written before startMain, since the prompt and drawer
 * item depend on its existence. The checks then read the new tables through count and the data
 * sources, each through bg. The last two tests cover a missing file and declining the prompt.
 */
package site.com.br.rpg

import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.support.design.widget.NavigationView
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.activities.RecoverDataActivity
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.SkillDataSource
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Classe
import site.com.br.rpg.viewmodels.ChooseCharacterViewModel
import site.com.br.rpg.viewmodels.RecoverDataViewModel

/** Recovering a character from the legacy sugar_rpg.db. */
@RunWith(RobolectricTestRunner::class)
class RecoverDataTest {

    /**
     * Runs the query through bg and returns the first column of the first row, which is a COUNT(*)
     * in every use.
     */
    private fun count(sql: String, vararg args: Any) = bg { AppDatabase.getDatabase().openHelper.readableDatabase.query(sql, args).use { it.moveToFirst(); it.getInt(0) } }
    /**
     * Returns the drawer's menu so tests can look for the recover item.
     */
    private fun drawer(activity: MainActivity) = activity.findViewById<NavigationView>(R.id.navigationDrawer).menu

    /** The legacy tables the recovery reads (all empty but these rows): one character with a class, an ability, a skill, an item and a note. */
    private fun legacyDatabase() {
        // Each table maps to one row of column and value pairs; the pair order sets both the
        // column list and the bound values.
        val rows = mapOf(
                "Classe" to listOf("ID" to 1, "UUID" to "legacy-class", "CLASSE_NOME" to "Ranger", "DADO_VIDA_TIPO" to 10, "TRADUCAO" to "en", "CUSTOMIZADO" to 1),
                "Personagem" to listOf("ID" to 1, "UUID" to "legacy-hero", "NOME" to "Old Hero", "HISTORIA_PERSONAGEM" to "Came from afar"),
                "Classe_Personagem" to listOf("ID" to 1, "UUID" to "legacy-hero-class", "PERSONAGEM" to 1, "CLASSE" to 1, "NIVEL" to 3),
                "Atributo" to listOf("ID" to 1, "UUID" to "legacy-hero-str", "PERSONAGEM" to 1, "ATRIBUTO_TIPO" to 0, "VALOR" to 15),
                "Pericia" to listOf("ID" to 1, "UUID" to "legacy-hero-athletics", "PERSONAGEM" to 1, "PERICIA_TIPO" to 0, "ATRIBUTO_TIPO" to 0, "PROFICIENTE" to 1),
                "Equipamento" to listOf("ID" to 1, "UUID" to "legacy-rope", "EQUIPAMENTO_NOME" to "Rope", "TRADUCAO" to "en", "EQUIPAMENTO_ARMA_BONUS_TIPO" to 1),
                "Equipamento_Personagem" to listOf("ID" to 1, "UUID" to "legacy-hero-rope", "PERSONAGEM" to 1, "EQUIPAMENTO" to 1, "QUANTIDADE" to 2, "OBSERVACAO" to "Frayed"),
                "Pasta_Nota" to listOf("ID" to 1, "NOME" to "Old notes", "ORDEM" to 1),
                "Nota" to listOf("ID" to 1, "TEXTO" to "Remember the old days", "PASTA_NOTA" to 1, "ORDEM" to 1))
        // These tables exist with only an ID column and no rows.
        val empty = listOf("Idioma", "Magia", "Proficiencia_Arma", "Proficiencia_Armadura", "Proficiencia_Ferramenta", "Raca", "Talento",
                "Tendencia", "Caracteristica_Classe", "Caracteristica_Raca", "Caracteristica_Classe_Personagem", "Caracteristica_Raca_Personagem",
                "Classe_Magia", "Outras_Caracteristicas_Habilidades", "Idioma_Personagem", "Magia_Personagem", "Nivel_Magia",
                "Proficiencia_Arma_Personagem", "Proficiencia_Armadura_Personagem", "Proficiencia_Ferramenta_Personagem", "Talento_Personagem",
                "Teste_Salvamento", "Dado")
        // Creates the databases folder if needed so the file can be opened.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("sugar_rpg.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            empty.forEach { db.execSQL("CREATE TABLE $it (ID INTEGER)") }
            // Each table gets untyped columns named by the pairs, then one row bound through one
            // placeholder per column, in the same order.
            rows.forEach { (table, row) ->
                db.execSQL("CREATE TABLE $table (${row.joinToString { it.first }})")
                db.execSQL("INSERT INTO $table VALUES (${row.joinToString { "?" }})", row.map { it.second }.toTypedArray())
            }
            db.version = 16 // the legacy app's version, so RpgDatabaseHelper opens it as it is
        }
    }

    /**
     * Null unless the latest dialog is an AlertDialog that is showing and holds the recovery
     * explanation, so a dismissed or unrelated dialog counts as no prompt.
     */
    private fun prompt(activity: MainActivity): AlertDialog? =
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.window!!.decorView.descendants().any { v -> v is TextView && v.text == activity.getString(R.string.recover_data_explanation) } }

    @Test
    fun recoveredCharacterReachesTheChooserWithItsRows() {
        legacyDatabase()
        // A stored class with the legacy class's uuid but another name; recovery must leave it
        // unchanged.
        val mine = Classe().apply { uuid = "legacy-class"; name = "Ranger (mine)"; customized = true }
        ClassDataSource.save(mine).get()
        val activity = startMain()
        assertNotNull(drawer(activity).findItem(R.id.itemRecoverOldData))
        // Accepting the prompt must start RecoverDataActivity.
        prompt(activity)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(RecoverDataActivity::class.java.name, intent.component!!.className)
        val recover = Robolectric.buildActivity(RecoverDataActivity::class.java, intent).setup().get()
        val progress = ViewModelProviders.of(recover).get(RecoverDataViewModel::class.java)
        // Waits for the view model to finish before reading its counts.
        waitFor { progress.finished }
        val steps = listOf(R.string.recover_step_reading, R.string.recover_step_saving, R.string.recover_step_done).map { recover.getString(it) }
        // Of the three step labels, only the done label may remain on screen.
        waitFor { recover.window.decorView.texts().filter { it in steps } == listOf(recover.getString(R.string.recover_step_done)) }
        // One character and one note came from the legacy rows.
        assertEquals(1, progress.characterCount)
        assertEquals(1, progress.noteCount)

        openFromDrawer(activity, R.id.item_open_character)
        waitFor { activity.supportFragmentManager.findFragmentByTag("Choose Character") != null }
        val chooser = activity.supportFragmentManager.findFragmentByTag("Choose Character")!!
        val characters = ViewModelProviders.of(chooser).get(ChooseCharacterViewModel::class.java).charactersLiveData
        waitFor { characters.value.orEmpty().any { it.uuid == "legacy-hero" } }
        val list = (chooser as android.support.v4.app.DialogFragment).dialog.window!!.decorView.descendants().first { it is RecyclerView } as RecyclerView
        // Scrolls to the recovered character so its row is bound before its name is searched for.
        list.scrollToPosition(characters.value!!.indexOfFirst { it.uuid == "legacy-hero" })
        waitFor { list.descendants().any { it is TextView && it.text == "Old Hero" } }

        // Each check pairs a legacy value with its new home: backstory, ability value 15, skill
        // proficiency, class level 3, equipment quantity 2 with its note, and note text.
        assertEquals("Came from afar", bg { AppDatabase.getDatabase().getCharacterDao().findCharacter("legacy-hero") }!!.backstory)
        assertEquals(15, bg { AbilityDataSource.getAbilities("legacy-hero") }.single().value)
        assertTrue(bg { SkillDataSource.getSkills("legacy-hero") }.single().skill.proficient)
        assertEquals(1, count("SELECT COUNT(*) FROM characteres_classes WHERE character_class_character = ? AND character_class_classe = ? AND character_class_level = 3", "legacy-hero", "legacy-class"))
        assertEquals(1, count("SELECT COUNT(*) FROM characteres_equipments WHERE character_equipment_character = ? AND character_equipment_equipment = ? AND character_equipment_quantity = 2 AND character_equipment_information = ?", "legacy-hero", "legacy-rope", "Frayed"))
        assertEquals(1, count("SELECT COUNT(*) FROM equipments WHERE equipment_uuid = ? AND equipment_weapon_bonus_type = 1", "legacy-rope")) // dexterity, from the weapon's column
        assertEquals(1, count("SELECT COUNT(*) FROM notes WHERE note_text_content = ?", "Remember the old days"))
        assertEquals(1, count("SELECT COUNT(*) FROM classes WHERE class_uuid = ? AND class_name = ?", "legacy-class", "Ranger (mine)")) // a stored row is kept as it is
    }

    @Test
    fun withoutTheLegacyFileNothingIsOffered() {
        val activity = startMain()
        // Without the file there is neither a prompt nor a drawer item.
        assertNull(prompt(activity))
        assertNull(drawer(activity).findItem(R.id.itemRecoverOldData))
    }

    @Test
    fun dontBotherStopsThePromptButKeepsTheDrawerItem() {
        legacyDatabase()
        val first = startMain()
        // The neutral button declines; the prompt must then close.
        prompt(first)!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor { prompt(first) == null }
        // Finishes the first screen before starting again, so the second start shows whether the
        // choice was kept.
        first.finish()
        val again = startMain()
        assertNull(prompt(again))
        // The drawer item stays, so recovery can still be started from the drawer.
        assertNotNull(drawer(again).findItem(R.id.itemRecoverOldData))
    }
}
