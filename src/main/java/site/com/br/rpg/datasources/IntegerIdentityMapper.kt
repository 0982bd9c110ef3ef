/*
 * Passes a count, or null, unchanged for AbilityDataSource.observeCount.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function

internal object IntegerIdentityMapper : Function<Int?, Int?> {
    override fun apply(t: Int?) = identity(t)

    private fun identity(t: Int?) = t
}
