/*
 * Mutable holder for item quantities, imperial and metric weights, an extra carrying allowance and
 * coin counts for five denominations, all starting at zero.
 */
package site.com.br.rpg.models.virtualobjects

class CharacterWeightVO {
    var quantity = 0
    var quantityDefault = 0
    var weightImperial = 0F
    var weightMetricDefault = 0F
    var additionalLoadCarrying = 0F
    var copperPieces = 0
    var silverPieces = 0
    var electroPieces = 0
    var goldPieces = 0
    var platinumPieces = 0
}
