/*
 * Returns the ability list, or null, unchanged; CharacterAbilitiesMapper uses it as the map step
 * over each character's query.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import site.com.br.rpg.models.Ability

internal object CharacterAbilitiesIdentity : Function<List<Ability>, List<Ability>> {
    override fun apply(t: List<Ability>?): List<Ability>? = identity(t)

    private fun identity(list: List<Ability>?): List<Ability>? = list
}
