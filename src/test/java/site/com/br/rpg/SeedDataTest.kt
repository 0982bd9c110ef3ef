/*
 * Checks that starting MainActivity seeds the race, class, class feature and spell tables from the
 * assets. It also checks that a list is rewritten only when initialUpdate gets a higher version
 * than the one stored. The first test removes seeded rows through SQL, launches the activity, then
 * gives each data source query a filter LiveData and waits until the expected English name
 * appears. The second test calls RaceDataSource.initialUpdate with 51, 51 and 52 against one
 * preferences file, renaming the stored race in between.
 */
package site.com.br.rpg

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.models.virtualobjects.AddClassFeatureFilterVO
import site.com.br.rpg.models.virtualobjects.AddSpellFilterVO
import site.com.br.rpg.models.virtualobjects.TextFilterVO

/** The reference lists are loaded from the assets into Room when the app starts. */
@RunWith(RobolectricTestRunner::class)
class SeedDataTest {

    /**
     * Wraps the filter object in a MutableLiveData with empty text and English data, and runs more
     * on it before the value is set. A caller's class or level is therefore already in place when
     * the query first reads the filter.
     */
    private fun <F : TextFilterVO> filter(vo: F, more: F.() -> Unit = {}) =
        MutableLiveData<F>().apply { value = vo.apply { text = ""; language = "en"; more() } }

    /** Waits until the query, observed as a picker observes it, offers the named entry. */
    private fun <T> LiveData<T>.offers(name: String, names: (T) -> List<String>) {
        var offered = listOf<String>()
        // A LiveData delivers values only while observed, so this observer keeps the query
        // running; a null result counts as an empty list.
        observeForever(Observer<T> { list -> offered = list?.let(names).orEmpty() })
        idleUntil { name in offered }
    }

    @Test
    fun startLoadsTheListsThePickersOffer() {
        // Entries that only this start can bring back (the database outlives each test).
        bg {
            // Deletes go through the raw writable database inside bg, keyed by each table's uuid
            // column.
            AppDatabase.getDatabase().openHelper.writableDatabase.run {
                delete("races", "race_uuid = ?", arrayOf("race-human-en"))
                delete("classes", "class_uuid = ?", arrayOf("class-mender-en"))
                delete("spells", "spell_uuid = ?", arrayOf("spell-small-heal-en"))
            }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()

        RaceDataSource.observeByText(filter(TextFilterVO())).offers("Human") { it.map { r -> r.name } }
        ClassDataSource.searchClassesByText(filter(TextFilterVO())).offers("Mender") { it.map { c -> c.name } }
        // Class features are asked for one class by its uuid, and this query's result may be null,
        // hence orEmpty.
        ClassFeatureDataSource.findByFilter(filter(AddClassFeatureFilterVO()) { classe = "class-mender-en" })
            .offers("Soothing Hands") { it.orEmpty().map { f -> f.name } }
        SpellDataSource.searchAddSpells(filter(AddSpellFilterVO()) { classe = "class-mender-en"; level = 1 })
            .offers("Small Heal") { it.map { s -> s.spell.name } }
    }

    @Test
    fun aListIsLoadedAgainOnlyAtAHigherVersion() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = app.getSharedPreferences("seed-versions", 0)
        // Rereads the race from the database on each call, so each assertion sees what the last
        // initialUpdate left.
        val name = { bg { RaceDataSource.getRace("race-human-en")!!.name } }
        RaceDataSource.initialUpdate(app, 51, preferences).get()
        RaceDataSource.save(bg { RaceDataSource.getRace("race-human-en")!! }.apply { this.name = "Renamed" }).get()

        // Passing 51 a second time must keep the saved rename, since 51 is not higher than the
        // version stored just before.
        RaceDataSource.initialUpdate(app, 51, preferences).get()
        assertEquals("Renamed", name())
        // 52 is higher than the stored 51, so the race list is loaded again and the asset name
        // replaces the rename.
        RaceDataSource.initialUpdate(app, 52, preferences).get()
        assertEquals("Human", name())
    }
}
