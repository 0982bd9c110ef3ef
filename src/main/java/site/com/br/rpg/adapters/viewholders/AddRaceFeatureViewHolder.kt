/*
 * Backs one race-feature row. bind stores the feature, looks up the character's existing link to
 * it among the parent view model's race features, and keeps observing the stored feature so later
 * edits refresh the row. addRaceFeature toggles that link by saving a new CharacterRaceFeature or
 * deleting the current one, and the mutex lets only one toggle run at a time. openEditActivity
 * needs raceFeature and the parent's character to be set, because it force-unwraps them.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.activities.AddEditRaceFeatureActivity
import site.com.br.rpg.binding.RaceBaseBinding
import site.com.br.rpg.datasources.CharacterRaceFeatureDataSource
import site.com.br.rpg.datasources.RaceFeatureDataSource
import site.com.br.rpg.models.CharacterRaceFeature
import site.com.br.rpg.models.RaceFeature
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.RaceFeatureViewModel

class AddRaceFeatureViewHolder(
        val viewModel: RaceFeatureViewModel,
        private val binding: RaceBaseBinding
) : BindingViewHolder(binding) {

    var raceFeature: RaceFeature? = null
        set(value) {
            field = value
            notifyPropertyChanged(28)

            // The link lookup runs on a background coroutine, so characterRaceFeature lags the new
            // feature for a moment. It ends up null when no parent entry has a matching uuid.
            GlobalScope.launch {
                characterRaceFeature = viewModel.parentViewModel
                        ?.raceFeatures
                        ?.firstOrNull { it.raceFeature?.uuid == raceFeature?.uuid }
                        ?.characterRaceFeature
                notifyPropertyChanged(198)
            }
        }

    var characterRaceFeature: CharacterRaceFeature? = null

    fun getHasCharacterRaceFeature(): Boolean = characterRaceFeature != null

    private var raceFeatureLiveData: LiveData<RaceFeature>? = null

    private val toggleMutex = Mutex()

    /**
     * The lock is held across the awaited save or delete. A second tap therefore sees the updated
     * link and undoes the first toggle instead of saving a duplicate.
     */
    fun addRaceFeature() = GlobalScope.launch { toggleMutex.withLock {
        if (characterRaceFeature == null) {
            val newCharacterRaceFeature = CharacterRaceFeature().apply {
                raceFeature = this@AddRaceFeatureViewHolder.raceFeature?.uuid
                character = viewModel.parentViewModel?.character?.uuid
            }
            CharacterRaceFeatureDataSource.save(newCharacterRaceFeature).await()
            characterRaceFeature = newCharacterRaceFeature
            notifyPropertyChanged(198)
        } else {
            characterRaceFeature?.let {
                CharacterRaceFeatureDataSource.delete(it).await()
                characterRaceFeature = null
                notifyPropertyChanged(198)
            }
        }
    } }

    fun bind(itemRaceFeature: RaceFeature) {
        binding.item = this

        raceFeature = itemRaceFeature

        // Removes the observer from an earlier bind first, since the same holder can be bound
        // again to another feature.
        raceFeatureLiveData?.removeObservers(context as AppCompatActivity)
        raceFeatureLiveData = RaceFeatureDataSource.findByUuid(itemRaceFeature.uuid)
        raceFeatureLiveData?.observe(context as AppCompatActivity, Observer { race -> race?.let { raceFeature = it } })
    }

    fun openEditActivity() {
        AppUtils.startActivityWithOptions(context, AddEditRaceFeatureActivity::class.java, {
            it.putExtra("site.com.br.rpg.activities.AddEditRaceFeatureActivity.UUID", raceFeature!!.uuid)
            it.putExtra("site.com.br.rpg.activities.AddEditRaceFeatureActivity.RACE_UUID", viewModel.parentViewModel!!.character!!.race)
        })
    }
}
