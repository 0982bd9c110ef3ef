/*
 * Shows one feat as a list row and toggles whether the current character has it. bind stores the
 * feat and observes its stored record by uuid, so later edits replace the shown feat. Each
 * assignment to feat2 notifies the binding, then looks up the character's matching feat link in a
 * background coroutine. addFeat saves a new link or deletes the existing one, and openEditActivity
 * opens the feat editor for this feat.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.activities.AddEditFeatsActivity
import site.com.br.rpg.binding.FeatBaseBinding
import site.com.br.rpg.datasources.CharacterFeatDataSource
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.models.CharacterFeat
import site.com.br.rpg.models.Feat
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.FeatViewModel

class AddFeatViewHolder(
    val viewModel: FeatViewModel,
    private val binding: FeatBaseBinding
) : BindingViewHolder(binding) {

    private var feat: Feat? = null
    var characterFeat: CharacterFeat? = null
    private var featLiveData: LiveData<Feat>? = null


    var feat2: Feat?
        get() = feat
        set(value) {
            this.feat = value
            // data binding id of the feat property
            this.notifyPropertyChanged(145)

            // The lookup runs off the calling thread, so characterFeat keeps its old value until
            // it finishes; it is null when the parent list has no feat with this uuid.
            GlobalScope.launch {
                characterFeat = viewModel.parentViewModel?.feats?.firstOrNull {
                    it.feat?.uuid == feat2?.uuid
                }?.characterFeat

                // data binding id refreshed once the character link is known
                notifyPropertyChanged(198)
            }
        }

    fun hasCharacterFeat(): Boolean {
        return characterFeat != null
    }

    /**
     * Makes overlapping addFeat calls run one after another, so each toggle sees the result of the
     * previous one.
     */
    private val toggleMutex = Mutex()

    fun addFeat() = GlobalScope.launch { toggleMutex.withLock {
        if (characterFeat == null) {
            val characterClassFeature = CharacterFeat().apply {
                this.feat = feat2?.uuid
                this.character = viewModel.parentViewModel?.character?.uuid
            }

            // characterFeat is set only after the save completes, so the row reports a link only
            // once it is stored.
            CharacterFeatDataSource.save(characterClassFeature).await()
            characterFeat = characterClassFeature
            notifyPropertyChanged(198)

        } else {
            characterFeat?.let {
                CharacterFeatDataSource.delete(it).await()
                characterFeat = null
                notifyPropertyChanged(198)
            }
        }
    } }

    fun bind(itemFeat: Feat) {
        binding.item = this
        feat2 = itemFeat

        // Removes the observer from an earlier bind before observing the new feat, so updates for
        // an old feat no longer reach this holder.
        featLiveData?.removeObservers(context as AppCompatActivity)
        featLiveData = FeatDataSource.findByUuid(itemFeat.uuid)
        featLiveData?.observe(context as AppCompatActivity, Observer {
            // Null emissions are skipped and the current feat stays shown.
            if (it != null) {
                feat2 = it
            }
        })
    }

    fun openEditActivity() {
        AppUtils.startActivityWithOptions(context, AddEditFeatsActivity::class.java, { intent ->
            intent.putExtra("site.com.br.rpg.activities.AddEditFeatsActivity.UUID", feat2!!.uuid)
        })
    }
}
