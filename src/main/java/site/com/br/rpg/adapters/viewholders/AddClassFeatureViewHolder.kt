/*
 * Shows one class feature as a list row and lets the user link it to, or unlink it from, the
 * current character. bind sets the feature and then observes the stored copy by uuid, so later
 * edits replace it. Every assignment to classFeature2 notifies the binding and, in a background
 * coroutine, finds the matching character link in the parent view model's list. addClassFeature
 * toggles that link in storage, and openEditActivity opens the edit screen for the shown feature.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.activities.AddEditClassFeatureActivity
import site.com.br.rpg.binding.AbstractFeatureBinding
import site.com.br.rpg.datasources.CharacterClassFeatureDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.models.CharacterClassFeature
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.ClassFeatureViewModel

class AddClassFeatureViewHolder(
    val viewModel: ClassFeatureViewModel,
    private val binding: AbstractFeatureBinding
) : BindingViewHolder(binding) {

    private var classFeature: ClassFeature? = null
    var characterClassFeature: CharacterClassFeature? = null
    private var classFeatureLiveData: LiveData<ClassFeature?>? = null
    /**
     * Serialises addClassFeature calls, so a second tap waits for the pending save or delete
     * before it reads characterClassFeature.
     */
    private val toggleMutex = Mutex()


    var classFeature2: ClassFeature?
        get() = classFeature
        set(value) {
            this.classFeature = value
            // data binding id of the class feature property
            this.notifyPropertyChanged(200)

            // Until this lookup finishes, characterClassFeature keeps its earlier value; it
            // becomes null when no parent entry has the same uuid.
            GlobalScope.launch {
                this@AddClassFeatureViewHolder.characterClassFeature = viewModel.parentViewModel?.classFeatures?.firstOrNull {
                    it.classFeature?.uuid == this@AddClassFeatureViewHolder.classFeature2?.uuid
                }?.characterClassFeature

                // data binding id refreshed once the character link is known
                this@AddClassFeatureViewHolder.notifyPropertyChanged(198)
            }
        }

    fun hasCharacterClassFeature(): Boolean {
        return characterClassFeature != null
    }

    fun addClassFeature() = GlobalScope.launch { toggleMutex.withLock {
        if (this@AddClassFeatureViewHolder.characterClassFeature == null) {
            val characterClassFeature = CharacterClassFeature().apply {
                this.classFeature = classFeature2?.uuid
                this.character = viewModel.parentViewModel?.character?.uuid
            }

            // The link is recorded only after the save completes, so hasCharacterClassFeature
            // turns true only for a stored record.
            CharacterClassFeatureDataSource.save(characterClassFeature).await()
            this@AddClassFeatureViewHolder.characterClassFeature = characterClassFeature
            this@AddClassFeatureViewHolder.notifyPropertyChanged(198)

        } else {
            this@AddClassFeatureViewHolder.characterClassFeature?.let {
                CharacterClassFeatureDataSource.delete(it).await()
                this@AddClassFeatureViewHolder.characterClassFeature = null
                this@AddClassFeatureViewHolder.notifyPropertyChanged(198)
            }
        }
    } }

    fun bind(itemClassFeature: ClassFeature) {
        this.binding.item = this
        this.classFeature2 = itemClassFeature

        // Drops the observer from a previous bind, so a recycled holder stops receiving updates
        // for an earlier feature.
        classFeatureLiveData?.removeObservers(context as AppCompatActivity)
        classFeatureLiveData = ClassFeatureDataSource.findByUuid(itemClassFeature.uuid)
        classFeatureLiveData?.observe(context as AppCompatActivity, Observer {
            // Null emissions are ignored and the last known feature stays shown.
            if (it != null) {
                this.classFeature2 = it
            }
        })
    }

    fun openEditActivity() {
        AppUtils.startActivityWithOptions(context, AddEditClassFeatureActivity::class.java, { intent ->
            intent.putExtra("site.com.br.rpg.activities.AddEditClassFeatureActivity.UUID", classFeature2!!.uuid)
            // The class uuid extra is added only when the grandparent view model has at least one
            // class, and the first class is used.
            if (viewModel.parentViewModel!!.parentViewModel!!.classes.isNotEmpty()) {
                intent.putExtra("site.com.br.rpg.activities.AddEditClassFeatureActivity.CLASS_UUID", viewModel.parentViewModel!!.parentViewModel!!.classes.first().classe?.uuid)
            }
        })
    }
}
