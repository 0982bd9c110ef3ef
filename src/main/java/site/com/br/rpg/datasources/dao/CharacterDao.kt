/*
 * Reads and writes Character rows through Room, with most reads limited to rows whose status is 4.
 * The LiveData reads cover one character, the count per user, the user's initiative row and the
 * list of characters the user owns or shares, and each re-emits when the tables it reads change.
 * findCharacterNameLiveData, findCharacter and deleteCharacter ignore status.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.InitiativeVO

@Dao
interface CharacterDao {

    @Query("SELECT * FROM Character WHERE status = 4 AND id = :id")
    fun findCharacterLiveData(
            id: String
    ): LiveData<Character>

    @Query("SELECT COUNT(*) FROM Character WHERE status = 4 AND userId = :id")
    fun findCharacterCountLiveData(
            id: String
    ): LiveData<Int>

    @Query("SELECT name FROM Character WHERE id = :id")
    fun findCharacterNameLiveData(
            id: String?
    ): LiveData<String>

    /**
     * From Kotlin, type can be left out and then defaults to DEXTERITY. If several rows match,
     * Room emits only the first.
     */
    @Query("SELECT * FROM InitiativeVO WHERE status = 4 AND userId = :id AND abilityType = :type")
    fun findInitiativeLiveData(
            id: String,
            type: AbilityType = AbilityType.DEXTERITY
    ): LiveData<InitiativeVO>

    /**
     * AND binds tighter than OR. A row therefore passes either as the user's own status-4
     * character or as a character in a ShareCharacter row of status 1 to 2 that names the user on
     * either side, whatever the character's own status. The newest updatedAt comes first.
     */
    @Query("SELECT * FROM CharacterVO WHERE status = 4 AND userId = :id OR (id IN (SELECT characterId FROM ShareCharacter WHERE (status BETWEEN '1' AND '2') AND (userId1 = :id OR userId2 = :id))) ORDER BY updatedAt DESC")
    fun findCharactersLiveData(
            id: String
    ): LiveData<List<Character>>

    @Query("SELECT * FROM Character WHERE id = :id")
    fun findCharacter(
            id: String
    ): Character

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            characters: List<Character>
    )

    @Update
    fun updateAll(
            characters: List<Character>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            character: Character
    ): Long

    @Update
    fun update(
            character: Character
    ): Int

    @Query("DELETE FROM Character WHERE id=:id")
    fun deleteCharacter(
            id: String
    )

}
