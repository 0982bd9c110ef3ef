/*
 * Turns an ability uuid into LiveData of that stored ability: AbilityDataSource.observeAbility
 * hands it to switchMap, so each new uuid starts a fresh DAO query whose result passes unchanged
 * through AbilityIdentity.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import site.com.br.rpg.models.Ability

internal object AbilityByUuidMapper : Function<String, LiveData<Ability?>> {
    override fun apply(uuid: String?): LiveData<Ability?> = loadAbility(uuid)

    private fun loadAbility(t: String?): LiveData<Ability?> {
        return Transformations.map(
            AbilityDataSource.dao.findAbilityLiveData(
                t
            ),
            AbilityIdentity
        )
    }
}
