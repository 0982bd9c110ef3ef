/*
 * Backs one speech row. bind stores the speech, finds the character's existing CharacterSpeech for
 * it in the parent view model's list, and observes the stored speech so later edits refresh the
 * row. addSpeech toggles that link by saving or deleting it, one toggle at a time under the mutex.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.activities.AddEditSpeechActivity
import site.com.br.rpg.binding.ItemBaseBinding
import site.com.br.rpg.datasources.CharacterSpeechDataSource
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.models.CharacterSpeech
import site.com.br.rpg.models.Speech
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.SpeechViewModel

class AddSpeechViewHolder(
        val viewModel: SpeechViewModel,
        private val binding: ItemBaseBinding
) : BindingViewHolder(binding) {

    var speech: Speech? = null
        set(value) {
            field = value
            notifyPropertyChanged(59)
            // This runs off the caller's thread. Until it finishes, characterSpeech still holds
            // the value from before the speech changed.
            GlobalScope.launch {
                characterSpeech = viewModel.parentViewModel
                        ?.speechs
                        ?.firstOrNull { it.speech?.uuid == speech?.uuid }
                        ?.characterSpeech
                notifyPropertyChanged(198)
            }
        }

    var characterSpeech: CharacterSpeech? = null

    fun getHasCharacterSpeech(): Boolean = characterSpeech != null

    private var speechLiveData: LiveData<Speech>? = null

    private val toggleMutex = Mutex()

    /**
     * Save and delete are awaited inside the lock, so a toggle starts only after the previous one
     * has stored its result.
     */
    fun addSpeech() = GlobalScope.launch { toggleMutex.withLock {
        if(characterSpeech == null) {
            val newCharacterSpeech = CharacterSpeech().apply {
                speech = this@AddSpeechViewHolder.speech?.uuid
                character = viewModel.parentViewModel?.character?.uuid
            }
            CharacterSpeechDataSource.save(newCharacterSpeech).await()
            characterSpeech = newCharacterSpeech
            notifyPropertyChanged(198)
        } else {
            characterSpeech?.let {
                CharacterSpeechDataSource.delete(it).await()
                characterSpeech = null
                notifyPropertyChanged(198)
            }
        }
    } }

    fun bind(itemSpeech: Speech) {
        binding.item = this

        speech = itemSpeech

        speechLiveData?.removeObservers(context as AppCompatActivity)
        speechLiveData = SpeechDataSource.findByUuid(itemSpeech.uuid)
        // The qualified name is needed because the lambda parameter shadows the speech property.
        speechLiveData?.observe(context as AppCompatActivity, Observer { speech -> speech?.let { this@AddSpeechViewHolder.speech = it } })
    }

    /**
     * Assumes speech is set; calling this before bind throws.
     */
    fun openEditActivity() {
        AppUtils.startActivityWithOptions(context, AddEditSpeechActivity::class.java, {
            it.putExtra("site.com.br.rpg.activities.AddEditSpeechActivity.UUID", speech!!.uuid)
        })
    }
}
