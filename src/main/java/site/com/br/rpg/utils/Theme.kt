/*
 * Two UI themes; AppSettings.theme holds the current one, DARK by default.
 */
package site.com.br.rpg.utils

enum class Theme {
    LIGHT,
    DARK
}
