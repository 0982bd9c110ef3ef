/*
 * Maps a character uuid to LiveData of all that character's abilities for the switchMap in
 * AbilityDataSource.observeAbilities; the DAO results pass through CharacterAbilitiesIdentity
 * unchanged.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import site.com.br.rpg.models.Ability

internal object CharacterAbilitiesMapper : Function<String, LiveData<List<Ability>>> {
    override fun apply(t: String?): LiveData<List<Ability>> = loadAbilities(t)

    private fun loadAbilities(t: String?) = Transformations.map(
        AbilityDataSource.dao.findAbilitiesLiveData(
            t
        ),
        CharacterAbilitiesIdentity
    )
}
