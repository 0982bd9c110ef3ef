/*
 * Maps a uuid to a live Spell: the DAO's spell query is mapped through SpellIdentity unchanged,
 * and a null uuid throws in apply.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import site.com.br.rpg.models.Spell

object SpellByUuidMapper : Function<String, LiveData<Spell>> {
    override fun apply(input: String?): LiveData<Spell> {
        return getSpellLiveData(input!!)
    }

    fun getSpellLiveData(input: String): LiveData<Spell> {
        return Transformations.map(SpellDataSource.buildDao().findSpellLiveData(input), SpellIdentity)
    }
}
