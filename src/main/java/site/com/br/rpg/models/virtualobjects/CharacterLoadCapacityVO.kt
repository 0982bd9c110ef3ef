/*
 * Holds an ability with an additional load capacity and a multiplier, both defaulting to 0.
 */
package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.Ability

class CharacterLoadCapacityVO(var additionalLoadCapacity : Float = 0f,
                              var loadCapacityMultiplier : Float = 0f,
                              var ability: Ability)
