/*
 * Lists the ability kinds. Each one is stored as its ordinal, so only appending new constants
 * keeps rows already saved correct.
 */
package site.com.br.rpg.models

enum class AbilityType {
    STRENGTH,
    DEXTERITY,
    CONSTITUTION,
    INTELLIGENCE,
    WISDOM,
    CHARISMA,
    DEXORSTR,
    DEXANDCON
}
