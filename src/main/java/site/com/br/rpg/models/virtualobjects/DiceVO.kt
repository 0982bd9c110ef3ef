package site.com.br.rpg.models.virtualobjects

/**
 * Holds a list of integer dice values alongside one integer modification.
 */
class DiceVO(var diceModification: Int, var dices: List<Int>)
