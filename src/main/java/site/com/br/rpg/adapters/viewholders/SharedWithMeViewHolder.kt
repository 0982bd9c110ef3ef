/*
 * Shows one character shared with this user and lets the user accept, deny, open, download or
 * upload it. Besides the ShareCharacter, the holder keeps two local flags, actionsEnabled and
 * exists, and pushes each to the layout through notifyPropertyChanged. bind swaps the exists
 * subscription to the new item's uuid, so exists follows CharacterDataSource for that character.
 * The request status drives most actions. Status 4 unlocks opening, downloading and the actions
 * toggle. Status 5 stops accept and deny and forces actions off.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import site.com.br.rpg.binding.ItemBindingBase
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UtilSharingCenter
import site.com.br.rpg.viewmodels.SharedWithMeViewModel

class SharedWithMeViewHolder(private val viewModel: SharedWithMeViewModel,
                             private val binding: ItemBindingBase) : BindingViewHolder(binding) {
    private var shareCharacter: ShareCharacter? = null
    private var actionsEnabled = false
    private var exists = false

//<editor-fold desc="Get and Setters">
    fun setShareCharacter(shareCharacter: ShareCharacter?) {
        this.shareCharacter = shareCharacter
        notifyPropertyChanged(BR.characterUuid)
        notifyPropertyChanged(BR.characterClassLevel)
        notifyPropertyChanged(BR.characterRace)
        notifyPropertyChanged(BR.requestStatusText)
        notifyPropertyChanged(BR.characterPhoto)
        notifyPropertyChanged(BR.actionsEnabled)
    }

    fun getCharacterUuid() = shareCharacter?.characterUuid ?: ""
    /**
     * Race "Elf" with class "Wizard 3" gives "Elf / Wizard 3". With only the race set it gives
     * "Elf", and with both blank it gives "". A false isNullOrBlank implies non-null, so the !!
     * asserts hold.
     */
    fun getCharacterSubtitle(): String {
        val race = shareCharacter?.characterRace
        val classLevel = shareCharacter?.characterClassLevel
        return when {
            race.isNullOrBlank() && classLevel.isNullOrBlank() -> ""
            classLevel.isNullOrBlank() -> race!!
            race.isNullOrBlank() -> classLevel!!
            else -> "$race / $classLevel"
        }
    }
    fun getCharacterName() = if (shareCharacter?.characterName.isNullOrBlank())
        AppUtils.getString(
            R.string.no_name) else shareCharacter!!.characterName
    fun getCharacterPhoto() = shareCharacter?.characterPhoto ?: ""
    /**
     * Missing ids become 0 and a missing uuid becomes "", so calls further down get values instead
     * of nulls.
     */
    fun getSharedId() = shareCharacter?.sharedId ?: 0
    fun getRequestStatusText(): String = when (getRequestStatus()) {
        0 -> AppUtils.getString(
                R.string.request_send)
        3 -> AppUtils.getString(R.string.request_denied)
        1, 2 -> AppUtils.getString(
                R.string.request_wainting)
        4 -> AppUtils.getString(R.string.request_accepted)
        5 -> AppUtils.getString(R.string.request_blocked)
        else -> ""
    }

    /**
     * Only statuses 4 and 5 are not requestable, so a null status counts as requestable.
     */
    fun isRequestable(): Boolean = when (getRequestStatus()) {
        4, 5 -> false
        else -> true
    }

    fun getRequestStatus() = shareCharacter?.requestStatus
    fun getUserId() = shareCharacter?.userId ?: 0
    fun getUserName() = shareCharacter?.userName ?: ""
    fun getUserLabel() = "#${getUserId()} / ${getUserName()}"
    fun isActionsEnabled() = actionsEnabled
    /**
     * The argument counts only for status 4. Status 5 always gives false, and any other status,
     * null included, gives true. So toggleActionsEnabled flips the flag only when the status is 4.
     */
    fun updateActionsEnabled(actionsEnabled: Boolean) {
        this.actionsEnabled = when (getRequestStatus()) {
            4 -> actionsEnabled
            5 -> false
            else -> true
        }
        notifyPropertyChanged(BR.actionsEnabled)
    }

    fun isExists() = exists
    fun setExists(exists: Boolean) {
        this.exists = exists
        notifyPropertyChanged(BR.exists)
    }
//</editor-fold>

    fun acceptShare() {
        // A blocked entry keeps its status. Any other status, null included, sends the change to 4
        // using the 0 and "" defaults where fields are missing.
        if (shareCharacter?.requestStatus != 5) UtilSharingCenter.firebaseChangeRequestShareCharacter(
            getSharedId(), getUserId(), getCharacterUuid(), 4)
    }

    fun denyShare() {
        if (shareCharacter?.requestStatus != 5) UtilSharingCenter.firebaseChangeRequestShareCharacter(
            getSharedId(), getUserId(), getCharacterUuid(), 3)
    }

    /**
     * Only an accepted share finishes the activity. The caller gets RESULT_OK and the character
     * uuid as an extra.
     */
    fun openSharedCharacter() {
        if (getRequestStatus() == 4) {
            AppUtils.finishWithOptions(context as AppCompatActivity) {
                (context as AppCompatActivity).setResult(AppCompatActivity.RESULT_OK, it)
                it.putExtra("site.com.br.rpg.activities.MainActivity.MAIN_CHARACTER_UUID", getCharacterUuid())
            }
        }
    }

    fun openUserProfile() {

        if (getRequestStatus() == 4) {
            // Status 4 implies shareCharacter is non-null, so the !! holds. The owner's userId
            // selects whose copy is downloaded.
            UtilSharingCenter.firebaseDownloadCharacter(shareCharacter!!.userId, getCharacterUuid())
        }
    }

    /**
     * Returns a Deferred. The local character is uploaded under its own userId, not the share's.
     */
    fun uploadCharacter() = GlobalScope.async {
        val character = CharacterDataSource.getCharacter(getCharacterUuid())
        if (character != null) {
            UtilSharingCenter.firebaseUploadCharacter(character.userId, null, character)
        } else {
            Timber.tag("firebase").d("There are no character to upload")
            // Toasts must be shown from the main thread
            withContext(Dispatchers.Main) {
                Toast.makeText(context, R.string.there_are_no_character_to_upload,
                               Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun toggleActionsEnabled() {
        updateActionsEnabled(!actionsEnabled)
    }

    /**
     * Kept so the next bind can detach the observer from the previous uuid's LiveData before
     * observing the new one.
     */
    private var existsLiveData: LiveData<Boolean>? = null
    private val existsObserver = Observer<Boolean> {
        // Null emissions are ignored, so exists keeps its last value.
        it?.let {setExists(it)}
    }
    fun bind(item: ShareCharacter) {
        binding.item = this@SharedWithMeViewHolder
        setShareCharacter(item)
        existsLiveData?.removeObserver(existsObserver)
        existsLiveData = CharacterDataSource.observeExists(getCharacterUuid())
        existsLiveData?.observe((context as AppCompatActivity), existsObserver)
    }
}
