package site.com.br.rpg.models.virtualobjects

/**
 * Mutable wrapper around a single sequence order integer that defaults to zero.
 */
class OtherFeatureSequenceOrderVO {
    var sequenceOrder = 0
}
