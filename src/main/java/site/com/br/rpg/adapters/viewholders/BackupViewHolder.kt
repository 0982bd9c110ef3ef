/*
 * Presents one shared character in a list row and exposes its fields as bindable properties for
 * CharacterItemBaseBinding. bindItem attaches the holder to the binding, stores the character and
 * announces the derived properties. It then follows a LiveData that reports whether that character
 * exists locally, and copies each value into exists. The remaining actions act on the stored
 * character: sharing it, uploading its local copy, or returning its uuid as the activity result.
 * context must be an AppCompatActivity for observing and finishing.
 */
package site.com.br.rpg.adapters.viewholders

import android.app.Activity
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.databinding.Bindable
import android.os.Handler
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.widget.Toast
import timber.log.Timber
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.binding.CharacterItemBaseBinding
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UtilSharingCenter
import site.com.br.rpg.viewmodels.BackupViewModel

class BackupViewHolder(private val viewModel: BackupViewModel,
                       private val binding: CharacterItemBaseBinding) : BindingViewHolder(binding) {

    private var selectedCharacter: ShareCharacter? = null

    val characterUuid: String
        get() = selectedCharacter?.characterUuid ?: ""

    val displayName: String
        get() = if (selectedCharacter?.characterName.isNullOrBlank()) AppUtils.getString(R.string.no_name)
        else selectedCharacter!!.characterName

    val raceAndLevel: String
        get() {
            val race = selectedCharacter?.characterRace
            val characterClass = selectedCharacter?.characterClassLevel

            // With race "Elf" and a blank class this yields "Elf"; with class "Wizard 3" as well
            // it yields "Elf / Wizard 3"; with both blank it yields "".
            return when {
                race.isNullOrBlank() && characterClass.isNullOrBlank() -> ""
                characterClass.isNullOrBlank() -> race.toString()
                race.isNullOrBlank() -> characterClass.toString()
                else -> "$race / $characterClass"
            }
        }

    val photoUrl: String
        get() = selectedCharacter?.characterPhoto ?: ""

    @get:Bindable
    var exists: Boolean = false
        set(exists) {
            field = exists
            // generated data binding property id
            notifyPropertyChanged(74)
        }

    private var existsData: LiveData<Boolean>? = null

    private val existsObserver = object : Observer<Boolean> {
        override fun onChanged(exists: Boolean?) {
            // Null emissions are ignored, so exists keeps its last value.
            exists?.let { this@BackupViewHolder.exists = it }
        }
    }

    fun setCharacter(characterBasicInfo: ShareCharacter?) {
        selectedCharacter = characterBasicInfo
        // generated data binding property ids
        notifyPropertyChanged(242)
        notifyPropertyChanged(220)
        notifyPropertyChanged(132)
        notifyPropertyChanged(160)
        notifyPropertyChanged(41)
    }

    fun bindItem(item: ShareCharacter) {
        binding.character = this
        setCharacter(item)

        // Detaching from the previous character's LiveData first stops a recycled holder from
        // receiving exists updates for the row it showed before.
        existsData?.removeObserver(existsObserver)
        existsData = CharacterDataSource.observeExists(characterUuid)
        existsData?.observe(context as AppCompatActivity, existsObserver)
    }

    fun shareCharacter() {
        // Requires a bound character; the !! throws if neither bindItem nor setCharacter has
        // supplied one.
        UtilSharingCenter.firebaseDownloadCharacter(selectedCharacter!!.userId, characterUuid)
    }

    /**
     * Runs on the GlobalScope default dispatcher and returns the Deferred; the character is
     * reloaded from CharacterDataSource by uuid rather than taken from the shared copy.
     */
    fun upload() = GlobalScope.async {
        val character = CharacterDataSource.getCharacter(characterUuid)
        if (character != null) {
            UtilSharingCenter.firebaseUploadCharacter(character.userId, null, character)
        } else {
            Timber.tag("firebase").d("There are no character to upload")
            // toasts have to be shown from the main thread
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, R.string.there_are_no_character_to_upload, Toast.LENGTH_SHORT).show()
            }
            // Gives the else branch Unit as its value, since this if expression ends the async
            // block.
            Unit
        }
    }

    fun finishWithSelection() {
        // The lambda gets the result intent, sets it as the RESULT_OK result on the activity and
        // adds the selected uuid under the MainActivity key.
        AppUtils.finishWithOptions(context as AppCompatActivity) { intent ->
            (context as AppCompatActivity)
                    .setResult(Activity.RESULT_OK, intent)
            intent.putExtra("site.com.br.rpg.activities.MainActivity.MAIN_CHARACTER_UUID", characterUuid)
        }
    }
}
