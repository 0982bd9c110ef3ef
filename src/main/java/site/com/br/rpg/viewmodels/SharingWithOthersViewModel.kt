/*
 * Stores a LiveData list of characters shared with others, set through setSharedWithOthers and
 * returned unchanged by parentViewModel, which stays null until the setter is called.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import site.com.br.rpg.models.ShareCharacter

class SharingWithOthersViewModel: BaseViewModel<ViewModel>() {

    private var owner : ViewModel? = null
    private var sharedWithOthers: LiveData<List<ShareCharacter>>? = null

    fun setSharedWithOthers(sharedWithOthers: LiveData<List<ShareCharacter>>?) {
        this.sharedWithOthers = sharedWithOthers
    }

    override fun getBoundModel(): ViewModel? {
        return this.owner
    }

    val parentViewModel: LiveData<List<ShareCharacter>>? get() {
        return this.sharedWithOthers
    }
}
