/*
 * Reads and writes Skill rows through Room, presenting them for display through the SkillVO view.
 * A character's skills come back sorted by skillName, once or as LiveData, and a single skill is
 * read by id and skill type. Writes go to the Skill table, and inserts throw on an existing key.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Skill
import site.com.br.rpg.models.SkillType
import site.com.br.rpg.models.virtualobjects.SkillVO

@Dao
interface SkillDao {

    @Query(
            "SELECT * FROM SkillVO" +
                    " WHERE SkillVO.characterId=:id" +
                    " ORDER BY SkillVO.skillName"
    )
    fun findSkillVOsLiveData(
            id: String
    ): LiveData<List<SkillVO>>

    @Query(
            "SELECT * FROM SkillVO" +
                    " WHERE SkillVO.characterId=:id" +
                    " ORDER BY SkillVO.skillName"
    )
    fun findSkillVOs(
            id: String
    ): List<SkillVO>

    /**
     * Filters on SkillVO.id, not characterId, together with the skill type. If several rows match,
     * only the first is emitted.
     */
    @Query(
            "SELECT * FROM SkillVO" +
                    " WHERE SkillVO.id=:id AND skillName = :type"
    )
    fun findSkillVOLiveData(
            id: String,
            type: SkillType
    ): LiveData<SkillVO>

    @Query("SELECT * FROM Skill WHERE id = :id")
    fun findSkill(
            id: String
    ): Skill

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            skills: List<Skill>
    )

    @Update
    fun updateAll(
            skills: List<Skill>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            skill: Skill
    ): Long

    @Update
    fun update(
            skill: Skill
    ): Int

}
