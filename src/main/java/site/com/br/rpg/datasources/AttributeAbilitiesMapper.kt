/*
 * Builds LiveData of one character's abilities of the INTELLIGENCE, WISDOM and CHARISMA types;
 * AbilityDataSource.observeAttributeAbilities calls it through switchMap, so each new character
 * uuid starts a new typed DAO query, passed through AttributeAbilitiesIdentity.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType

internal object AttributeAbilitiesMapper : Function<String, LiveData<List<Ability>>> {
    override fun apply(t: String?): LiveData<List<Ability>> = loadAttributeAbilities(t)

    fun loadAttributeAbilities(t: String?): LiveData<List<Ability>> = Transformations.map(
        AbilityDataSource.dao.findAbilitiesByTypesLiveData(
            t,
            AbilityType.INTELLIGENCE,
            AbilityType.WISDOM,
            AbilityType.CHARISMA
        ),
        AttributeAbilitiesIdentity
    )
}
