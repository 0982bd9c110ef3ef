/*
 * Presents one ShareCharacter in a sharing list and runs the share actions for it. bindCharacter
 * makes the holder the binding's viewModel and stores the character, whose setter notifies the
 * derived display texts. It then moves its observer to the LiveData from
 * CharacterDataSource.observeExists for that uuid, so exists follows the stored data. The request
 * actions pass sharedId, userId, the uuid and a status code to UtilSharingCenter. upload looks the
 * character up in the background and either uploads it or shows a toast. returnSelectedCharacter
 * sends the uuid back to the calling activity.
 */
package site.com.br.rpg.adapters.viewholders

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import timber.log.Timber
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.binding.AddEditEquipmentBinding2
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UtilSharingCenter
import site.com.br.rpg.viewmodels.SharingWithOthersViewModel

class SharingWithOthersViewHolder(viewModel: SharingWithOthersViewModel, private val binding: AddEditEquipmentBinding2) : BindingViewHolder(binding) {
    private val viewModel: SharingWithOthersViewModel = viewModel

    var character: ShareCharacter? = null
        set(character) {
            field = character
            notifyPropertyChanged(BR.characterUuid)
            notifyPropertyChanged(BR.characterDisplayName)
            notifyPropertyChanged(BR.requestStatusText)
            notifyPropertyChanged(BR.characterPhotoUrl)
            notifyPropertyChanged(BR.characterSubtitle)
        }

    val characterUuid: String
        get() = character?.characterUuid ?: ""
    val characterDisplayName: String?
        get() = if (character?.characterName.isNullOrBlank()) {
            AppUtils.getString(R.string.no_name)
        }else {
            character!!.characterName
        }
    val characterSubtitle: String
        get() {
            val race = character?.characterRace
            val classLevel = character?.characterClassLevel
            // With race "Elf" and class level "Wizard 3" the result is "Elf / Wizard 3"; with only
            // race it is "Elf"; with neither it is empty.
            if (race.isNullOrBlank() && classLevel.isNullOrBlank()) {
                return ""
            }
            return if (classLevel.isNullOrBlank()) {
                "$race"
            }else if (race.isNullOrBlank()) {
                "$classLevel"
            }else {
                "$race / $classLevel"
            }
        }
    val characterPhotoUrl: String
        get() = character?.characterPhoto ?: ""
    val sharedName: String
        get() = character?.sharedName ?: ""
    val sharedId: Int
        get() = character?.sharedId ?: 0
    val sharedLabel: String
        get() = "#" + sharedId + " / " + sharedName
    val requestStatusText: String?
        get() = when (requestStatus) {
            0 -> AppUtils.getString(R.string.request_send)
            1, 2 -> AppUtils.getString(R.string.request_wainting)
            3 -> AppUtils.getString(R.string.request_denied)
            4 -> AppUtils.getString(R.string.request_accepted)
            5 -> AppUtils.getString(R.string.request_blocked)
            else -> ""
        }
    val requestStatus: Int?
        get() = character?.requestStatus
    val userId: Int
        get() = character?.userId ?: 0

    var exists: Boolean = false
        get() = field
        set(exists) {
            field = exists
            notifyPropertyChanged(BR.exists)
        }

    private var existsLiveData: LiveData<Boolean>? = null
    private val existsObserver = Observer<Boolean> { exist ->
        if (exist != null) {
            exists = exist
        }
    }

    fun bindCharacter(item: ShareCharacter) {
        binding.viewModel = this
        this.character = item
        // Drops the observer from the previous character's LiveData so a recycled row only tracks
        // its current uuid.
        if (existsLiveData != null) {
            existsLiveData!!.removeObserver(existsObserver)
        }
        existsLiveData = CharacterDataSource.observeExists(characterUuid)
        existsLiveData?.observe(context as AppCompatActivity, existsObserver)
    }

    fun blockRequest() {
        // Status 5 is the code requestStatusText shows as blocked, just as 0, sent by sendRequest,
        // shows as request sent.
        UtilSharingCenter.firebaseChangeRequestShareCharacter(sharedId, userId, characterUuid, 5)
    }

    fun sendRequest() {
        UtilSharingCenter.firebaseChangeRequestShareCharacter(sharedId, userId, characterUuid, 0)
    }

    fun upload(): Deferred<Any> {
        // Runs in GlobalScope, so the lookup is not tied to the row's lifetime; the returned
        // Deferred lets a caller await it.
        return GlobalScope.async {
            val character = CharacterDataSource.getCharacter(characterUuid)
            if (character != null) {
                UtilSharingCenter.firebaseUploadCharacter(character.userId, null, character)
            } else {
                Timber.tag("Firebase").d("There are no character to upload")
                // The toast is posted to the main looper because this block runs on a coroutine
                // worker thread.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, R.string.there_are_no_character_to_upload, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun sendToUser() {
        // Needs a bound character; calling this before bindCharacter throws on the !!.
        UtilSharingCenter.firebaseDownloadCharacter(character!!.userId.toInt(), characterUuid)
    }

    fun returnSelectedCharacter() {
        AppUtils.finishWithOptions(context as AppCompatActivity) { intent ->
            (context as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
            // The caller reads the chosen uuid from this extra key, returned together with
            // RESULT_OK.
            intent.putExtra("site.com.br.rpg.activities.MainActivity.MAIN_CHARACTER_UUID", characterUuid)
        }
    }
}
