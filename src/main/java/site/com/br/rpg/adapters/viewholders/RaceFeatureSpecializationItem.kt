/*
 * Binds one race feature row of a character. bind records the race feature and the character's
 * copy, makes this holder the binding's item, and watches both by uuid, so each field takes the
 * newest non-null value from the store. Both properties are lateinit, so bind has to run before
 * save or any read of them. save persists the character copy, not the race feature.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.RaceFeatureBindingBase
import site.com.br.rpg.datasources.CharacterRaceFeatureDataSource
import site.com.br.rpg.datasources.RaceFeatureDataSource
import site.com.br.rpg.models.CharacterRaceFeature
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.models.virtualobjects.CharacterRaceFeatureVO
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class RaceFeatureSpecializationItem(private val viewModel: CharacterSpecializationsViewModel, private val binding: RaceFeatureBindingBase)
    : BindingViewHolder(binding) {

    lateinit var raceFeature: RaceFeature
    lateinit var characterRaceFeature: CharacterRaceFeature

    /**
     * Kept so the next bind on this reused holder can detach the old observers before it watches a
     * new pair.
     */
    private var raceFeatureData: LiveData<RaceFeature>? = null
    private var characterRaceFeatureData: LiveData<CharacterRaceFeature>? = null

    fun bind(characterRaceFeatureVO: CharacterRaceFeatureVO) {
        binding.item = this
        // Throws if the VO has no race feature; its uuid keys the race feature query.
        this.raceFeature = characterRaceFeatureVO.raceFeature!!
        this.characterRaceFeature = characterRaceFeatureVO.characterRaceFeature

        // stop observing the item this holder showed before
        raceFeatureData?.removeObservers(context as AppCompatActivity)
        characterRaceFeatureData?.removeObservers(context as AppCompatActivity)

        raceFeatureData = RaceFeatureDataSource.findByUuid(raceFeature.uuid)
        characterRaceFeatureData = CharacterRaceFeatureDataSource.findLiveByUuid(characterRaceFeature.uuid)

        raceFeatureData?.observe(context as AppCompatActivity, { feature: RaceFeature? ->
            if(feature != null) {
                this.raceFeature = feature
            }
        })

        // A null emission is ignored, leaving the field at its previous value.
        characterRaceFeatureData?.observe(context as AppCompatActivity, { feature: CharacterRaceFeature? ->
            if(feature != null) {
                this.characterRaceFeature = feature
            }
        })
    }

    fun save() {
        CharacterRaceFeatureDataSource.save(characterRaceFeature)
    }
}
