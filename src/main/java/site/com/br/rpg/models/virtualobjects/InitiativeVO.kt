package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.Ability

/**
 * Pairs a dexterity Ability with an integer initiative value; both can be reassigned.
 */
class InitiativeVO(var dexterity: Ability, var initiative: Int)
