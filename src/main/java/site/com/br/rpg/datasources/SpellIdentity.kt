/*
 * Returns its Spell input unchanged, null included, as the LiveData map function for
 * SpellByUuidMapper.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import site.com.br.rpg.models.Spell

object SpellIdentity : Function<Spell, Spell> {
    override fun apply(input: Spell?): Spell? {
        return identity(input)
    }

    fun identity(input: Spell?): Spell? = input
}
