/*
 * Pairs RaceFeature entries by uuid, then compares the whole objects for content.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.RaceFeature

class RaceFeatureDiffCallback(private val oldRaceFeatures: List<RaceFeature>, private val newRaceFeatures: List<RaceFeature>) : BaseDiffCallback<RaceFeature>(oldRaceFeatures, newRaceFeatures) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = newRaceFeatures[newItemPosition].uuid == oldRaceFeatures[oldItemPosition].uuid
    /**
     * The == calls RaceFeature equals, so a feature that keeps its uuid but differs under equals
     * is reported as changed rather than as a new item.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = newRaceFeatures[newItemPosition] == oldRaceFeatures[oldItemPosition]
}
