/*
 * Turns an add-spell filter value into a live spell query: apply requires a non-null filter, and
 * filterSpells chooses between two DAO queries.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import site.com.br.rpg.models.virtualobjects.AddSpellFilterVO
import site.com.br.rpg.models.virtualobjects.AddSpellVO

object AddSpellFilter : Function<AddSpellFilterVO, LiveData<List<AddSpellVO>>> {
    override fun apply(input: AddSpellFilterVO?): LiveData<List<AddSpellVO>> {
        return filterSpells(input!!)
    }

    fun filterSpells(input: AddSpellFilterVO): LiveData<List<AddSpellVO>> {
        // A non-blank class adds a class restriction to the query; in both branches the language
        // is lowercased before it is passed.
        return if(input.classe.isNotBlank()){
            SpellDataSource.buildDao().findSpellVOsFilteredLiveData(
                    input.text,
                    level = input.level,
                    input.language.toLowerCase(),
                    input.classe)
        } else
            SpellDataSource.buildDao().findSpellVOsLiveData(
                    input.text,
                    level = input.level,
                    input.language.toLowerCase())
    }
}
