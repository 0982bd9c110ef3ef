/*
 * Shows one speech of a character. bind keeps the speech and the character's link to it, sets this
 * holder as the binding's character sheet, and subscribes to both records by uuid so later store
 * values replace them. Observers are scoped to the hosting activity, so context must be an
 * AppCompatActivity. save writes the current character speech; both fields are lateinit and must
 * be set by bind first.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.AbstractCharacterSheetBinding
import site.com.br.rpg.datasources.CharacterSpeechDataSource
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.models.CharacterSpeech
import site.com.br.rpg.models.Speech
import site.com.br.rpg.models.virtualobjects.CharacterSpeechVO
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class SpeechSpecializationItem(private val viewModel: CharacterSpecializationsViewModel, private val binding: AbstractCharacterSheetBinding)
    : BindingViewHolder(binding) {

    lateinit var speech: Speech
    lateinit var characterSpeech: CharacterSpeech

    /**
     * Remembered only so the next bind can remove observers from the previous item's sources.
     */
    private var speechData: LiveData<Speech>? = null
    private var characterSpeechData: LiveData<CharacterSpeech>? = null

    fun bind(characterSpeechVO: CharacterSpeechVO) {
        binding.characterSheet = this
        // Throws if the VO holds no speech; its uuid keys the speech lookup below.
        this.speech = characterSpeechVO.speech!!
        this.characterSpeech = characterSpeechVO.characterSpeech

        // stop observing the item this holder showed before
        speechData?.removeObservers(context as AppCompatActivity)
        characterSpeechData?.removeObservers(context as AppCompatActivity)

        speechData = SpeechDataSource.findByUuid(speech.uuid)
        characterSpeechData = CharacterSpeechDataSource.observeByUuid(characterSpeech.uuid)

        // Non-null values replace the field; null ones leave it as it is.
        speechData?.observe(context as AppCompatActivity, { speech: Speech? ->
            if(speech != null) {
                this.speech = speech
            }
        })

        characterSpeechData?.observe(context as AppCompatActivity, { speech: CharacterSpeech? ->
            if(speech != null) {
                this.characterSpeech = speech
            }
        })
    }

    fun save() {
        CharacterSpeechDataSource.save(characterSpeech)
    }
}
