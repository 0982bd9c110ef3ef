/*
 * Measurement systems; AppSettings.unitSystem holds the choice, METRIC by default.
 */
package site.com.br.rpg.utils

enum class UnitSystem {
    METRIC,
    IMPERIAL
}
