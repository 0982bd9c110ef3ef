/*
 * Exercises the data sources against the app's Room database under Robolectric. Characters are
 * created, saved with and without a presence check, and deleted; a note is saved, updated and
 * removed. Each write returns a future that is finished with get() before anything is read, so
 * every assertion sees committed rows. Rows are read back either through a data source or straight
 * from a DAO.
 */
package site.com.br.rpg

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.datasources.SkillDataSource
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.Note

/** The Room database opened through the app's own accessor, answering through the data sources. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Test
    fun newCharacterIsStoredWithItsAbilitiesAndSkills() {
        // newCharacter stores the character together with its ability and skill rows, all keyed by
        // the returned uuid.
        val uuid = CharacterDataSource.newCharacter().get()
        assertNotNull(bg { AppDatabase.getDatabase().getCharacterDao().findCharacter(uuid) })
        assertEquals(6, bg { AbilityDataSource.getAbilities(uuid) }.size)
        assertEquals(18, bg { SkillDataSource.getSkills(uuid) }.size)
    }

    @Test
    fun noteIsSavedListedAndDeleted() {
        val note = Note().apply { title = "Found a key"; textContent = "under the mat" }
        NoteDataSource.save(note).get()
        // exist answers with the note's uuid while its row is stored, and with an empty answer
        // once the row is deleted.
        assertEquals(note.uuid, NoteDataSource.exist(note.uuid).get())
        note.textContent = "behind the door"
        // Saving the same note a second time updates its row in place, as the DAO read below
        // confirms.
        NoteDataSource.save(note).get()
        assertEquals("behind the door", bg { AppDatabase.getDatabase().getNoteDao().findNote(note.uuid)!!.textContent })
        NoteDataSource.delete(note).get()
        assertEquals("", NoteDataSource.exist(note.uuid).get())
    }

    @Test
    fun saveWithCheckInsertsOnlyWhatIsAbsent() {
        val stored = Character().apply { name = "Stored" }
        CharacterDataSource.save(stored).get()
        val again = Character().apply { uuid = stored.uuid; name = "Changed" }
        val fresh = Character().apply { name = "Fresh" }
        // again carries stored's uuid under another name, so saveWithCheck must leave the stored
        // row unchanged and insert only fresh, whose uuid is new.
        CharacterDataSource.saveWithCheck(listOf(again, fresh)).get()
        assertEquals("Stored", bg { CharacterDataSource.getCharacter(stored.uuid)!!.name })
        assertEquals("Fresh", bg { CharacterDataSource.getCharacter(fresh.uuid)!!.name })
    }

    @Test
    fun deletingACharacterRemovesItsRows() {
        val uuid = CharacterDataSource.newCharacter().get()
        // Deleting by uuid must also drop the character's ability and skill rows, not only the
        // character row.
        CharacterDataSource.delete(uuid).get()
        assertNull(bg { CharacterDataSource.getCharacter(uuid) })
        assertTrue(bg { AbilityDataSource.getAbilities(uuid) }.isEmpty())
        assertTrue(bg { SkillDataSource.getSkills(uuid) }.isEmpty())
    }
}
