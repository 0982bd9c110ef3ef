/*
 * Binds one shared-character request row to its layout, deriving display strings from the
 * ShareCharacter and holding two row flags, canRespond and inProgress. bind attaches the holder,
 * then swaps its existence subscription to the data source stream for the new character uuid, and
 * each non-null emission is written to inProgress. canRespond is filtered by the request status
 * whenever it is set or toggled. Only status 4 lets returnCharacterResult finish the activity with
 * the character uuid.
 */
package site.com.br.rpg.adapters.viewholders

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.SkillItemBaseBinding
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.CharacteresViewModel

class ShareCharacterItemBinder(private val viewModel: CharacteresViewModel, private val binding: SkillItemBaseBinding) : BindingViewHolder(binding) {
    private var shareCharacter: ShareCharacter? = null
    private var canRespond = false
    private var inProgress = false
    private var existenceData : LiveData<Boolean>? = null
    fun setShareCharacter(shareCharacter : ShareCharacter?) {
        this.shareCharacter = shareCharacter
        notifyPropertyChanged(BR.shareCharacter)
        notifyPropertyChanged(BR.raceAndClass)
        notifyPropertyChanged(BR.characterName)
        notifyPropertyChanged(BR.characterPhoto)
        notifyPropertyChanged(BR.userLabel)
        notifyPropertyChanged(BR.canRespond)
    }

    val characterUuid: String
        get() = shareCharacter?.characterUuid ?: ""
    val raceAndClass: String
        get() {
            val race = shareCharacter?.characterRace
            val classLevel = shareCharacter?.characterClassLevel

            // Either part may be missing: race "Elf" with class "Wizard 3" gives "Elf / Wizard 3",
            // race alone gives "Elf", and neither gives an empty string.
            return if (race.isNullOrBlank() && classLevel.isNullOrBlank())
                ""
            else
                when {
                    classLevel.isNullOrBlank() -> race.toString()
                    race.isNullOrBlank() -> classLevel.toString()
                    else -> "$race / $classLevel"
                }
        }
    val characterName: String
        get() {
            val name = shareCharacter?.characterName
            return if (name.isNullOrBlank())
                AppUtils.getString(R.string.no_name)
            else
                name.toString()
        }

    val characterPhoto: String
        get() = shareCharacter?.characterPhoto ?: ""

    val requestStatus: Int?
        get() = shareCharacter?.requestStatus

    val userId: Int
        get() = shareCharacter?.userId ?: 0

    val userName: String
        get() = shareCharacter?.userName ?: ""

    /**
     * With no ShareCharacter bound this renders "#0 / " from the fallbacks above.
     */
    val userLabel: String
        get() = "#$userId / $userName"

    // Only request status 4 keeps the given value; status 5 never allows a response, any other status always does.
    fun setCanRespond(canRespond: Boolean) {
        this.canRespond = when (requestStatus) {
            4 -> canRespond
            5 -> false
            else -> true
        }
        notifyPropertyChanged(BR.canRespond)
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        notifyPropertyChanged(BR.inProgress)
    }

    fun bind(shareCharacter: ShareCharacter) {
        binding.character = this
        setShareCharacter(shareCharacter)

        // The old stream is unsubscribed before it is replaced, so updates for the previously
        // bound character no longer reach this recycled holder.
        this.existenceData?.removeObserver(existenceObserver)
        this.existenceData = CharacterDataSource.observeExists(characterUuid)
        this.existenceData?.observe(context as AppCompatActivity, existenceObserver)
    }

    private val existenceObserver = Observer<Boolean>{
        // Null emissions are ignored, leaving inProgress unchanged.
        it?.let { setInProgress(it) }
    }

    fun returnCharacterResult() {
        // Nothing happens when no ShareCharacter is bound, since requestStatus is then null.
        if (requestStatus != null && requestStatus == 4) {
            AppUtils.finishWithOptions(context as AppCompatActivity) { intent ->
                (context as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
                intent.putExtra("site.com.br.rpg.activities.MainActivity.MAIN_CHARACTER_UUID", characterUuid)
            }
        }
    }

    fun toggleCanRespond() {
        // For status 4 this flips the flag. For status 5 it stays false, and for any other status
        // it stays true.
        setCanRespond(!canRespond)
    }
}
