/*
 * Holds a list of shared characters. Because boundModel starts null, the base class treats this
 * view model as detached, holding its own notes and sheet state.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel

import site.com.br.rpg.models.ShareCharacter

open class BackupViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? {
        return boundModel
    }

    private var boundModel: ViewModel? = null

    var sharedCharactersLiveData: LiveData<List<ShareCharacter>>? = null
    /**
     * Returns the shared characters LiveData, which is null until it is assigned.
     */
    val parentViewModel get() = sharedCharactersLiveData

}
