/*
 * Passes a string through unchanged, nulls included, as a LiveData map function.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function

object NameIdentity : Function<String, String> {
    override fun apply(input: String?): String? {
        return identity(input)
    }

    fun identity(input: String?): String? = input
}
