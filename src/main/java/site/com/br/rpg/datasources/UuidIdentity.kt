/*
 * Returns its string input unchanged; getSpellUuids maps the DAO's live result through it.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function

object UuidIdentity : Function<String, String> {
    override fun apply(input: String?): String? {
        return identity(input)
    }

    fun identity(input: String?): String? {
        return input
    }
}
