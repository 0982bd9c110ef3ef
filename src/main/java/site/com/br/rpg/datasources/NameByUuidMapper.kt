/*
 * Maps a spell uuid to a live name: the DAO's name query is passed through NameIdentity unchanged,
 * and a null uuid throws before any query runs.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations

object NameByUuidMapper : Function<String, LiveData<String>> {
    override fun apply(input: String?): LiveData<String> {
        return getNameLiveData(input!!)
    }

    fun getNameLiveData(input: String): LiveData<String> {
        return Transformations.map(SpellDataSource.buildDao().findSpellNameLiveData(input), NameIdentity)
    }
}
