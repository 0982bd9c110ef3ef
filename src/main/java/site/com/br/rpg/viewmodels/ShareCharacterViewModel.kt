/*
 * Exposes the character of a bound CharacterViewModel, set through setCharacterViewModel, and
 * hands it to UtilSharingCenter to share, back up, upload or download on background coroutines.
 * Each of those calls needs the bound model to hold a character first. Login state and the upload
 * and download limits feed the screen's text.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.UtilSharingCenter

class ShareCharacterViewModel: BaseViewModel<CharacterViewModel>() {

    private var characterViewModel : CharacterViewModel? = null
    var sharedCharacters: LiveData<List<ShareCharacter>>? = null
    var shareId : Int = 0
        private set
    /**
     * Any emitted Int triggers a change notification with a fixed id; the emitted value itself is
     * ignored.
     */
    val refreshObserver = Observer<Int> {
        notifyPropertyChanged(71)
    }
    private val sharedCharactersByKey = mutableMapOf<String, ShareCharacter>()
    var searchText = ""
        private set

    fun setCharacterViewModel(viewModel: CharacterViewModel?) {
        this.characterViewModel = viewModel
    }

    override fun getBoundModel(): CharacterViewModel? {
        return this.characterViewModel
    }

    /**
     * Rebuilt on each read, so limits of 3 and 5 give "<uploads label> 3 / <downloads label> 5".
     */
    val remainingText get() = "${AppUtils.getString(R.string.uploads_remaining_)} ${UtilSharingCenter.getUploadLimit()} / " +
            "${AppUtils.getString(R.string.downloads_remaining_)} ${UtilSharingCenter.getDownloadLimit()}"

    fun isNotLoggedIn() = !UtilFirebase.isLoggedIn()

    /**
     * A userId of 0 also counts as the user's own character.
     */
    fun isOwnCharacter(): Boolean {
        return this.character?.userId == UtilFirebase.getUserId() ||
                this.character?.userId == 0
    }

    val character: Character? get() = getBoundModel()?.character

    /**
     * shareId has a private setter, so from outside it can only change through this parser.
     */
    fun setShareId(value: String) {
        shareId = AppUtils.parseIntOrZero(value)
    }

    val characterName get() = this.character?.name.orEmpty()

    /**
     * Runs on GlobalScope, outside this view model's lifetime; a null character fails inside the
     * Deferred and rethrows on await.
     */
    fun shareCharacter() = GlobalScope.async {
        UtilSharingCenter.firebaseShareCharacter(shareId, character!!)
    }

    fun backupCharacter() = GlobalScope.async {
        UtilSharingCenter.firebaseBackupCharacter(character!!.userId, null, character)
    }

    fun uploadCharacter() = GlobalScope.async {
        UtilSharingCenter.firebaseUploadCharacter(character!!.userId, null, character)
    }

    /**
     * Both uses of character re-read the bound model when the coroutine runs, not when this method
     * is called.
     */
    fun downloadCharacter() = GlobalScope.async {
        UtilSharingCenter.firebaseDownloadCharacter(character!!.userId, character!!.uuid)
    }
}
