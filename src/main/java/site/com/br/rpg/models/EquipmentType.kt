/*
 * Lists the four equipment categories; their order fixes the ordinals stored, so WEAPON is 0 and
 * NORMAL is 3.
 */
package site.com.br.rpg.models

enum class EquipmentType {
    WEAPON,
    ARMOR,
    SHIELD,
    NORMAL,
}
