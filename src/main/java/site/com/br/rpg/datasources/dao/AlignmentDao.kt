/*
 * Reads and writes Alignment rows through Room, either once or as LiveData that re-emits when the
 * table changes, and inserts throw on a key conflict rather than replacing the row.
 */
package site.com.br.rpg.datasources.dao

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import site.com.br.rpg.models.Alignment

@Dao
interface AlignmentDao {

    /**
     * The subquery yields the alignmentId of the character with that id. If no such character
     * exists, it yields NULL and the list is empty. name is a LIKE pattern, so the caller supplies
     * any % wildcards.
     */
    @Query("SELECT * FROM Alignment WHERE id = (SELECT alignmentId FROM Character WHERE id = :id) AND name LIKE :name")
    fun findAlignmentsLiveData(
            id: String,
            name: String
    ): LiveData<List<Alignment>>

    @Query("SELECT * FROM Alignment WHERE id = :id")
    fun findAlignmentLiveData(
            id: String
    ): LiveData<Alignment>

    @Query("SELECT * FROM Alignment WHERE id = :id")
    fun findAlignment(
            id: String
    ): Alignment

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insertAll(
            alignments: List<Alignment>
    )

    @Update
    fun updateAll(
            alignments: List<Alignment>
    ): Int

    @Insert(onConflict = OnConflictStrategy.FAIL)
    fun insert(
            alignment: Alignment
    ): Long

    @Update
    fun update(
            alignment: Alignment
    ): Int

}
