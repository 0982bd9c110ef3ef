/*
 * Passes an Ability, or null, through unchanged as the map step in AbilityByUuidMapper.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import site.com.br.rpg.models.Ability

internal object AbilityIdentity : Function<Ability?, Ability?> {
    override fun apply(t: Ability?) = identity(t)

    fun identity(t: Ability?) = t
}
