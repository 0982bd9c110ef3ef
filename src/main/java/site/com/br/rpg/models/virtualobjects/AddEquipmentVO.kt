/*
 * Pairs an equipment with an optional character equipment, null until assigned.
 */
package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.Equipment

class AddEquipmentVO(var equipment: Equipment) {
    var characterEquipment: CharacterEquipment? = null
}
