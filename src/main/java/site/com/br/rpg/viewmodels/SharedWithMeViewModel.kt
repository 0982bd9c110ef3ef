/*
 * Holds a private map of shared characters keyed by string and hands that same mutable map out
 * through parentViewModel, so callers edit it directly.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.ViewModel
import site.com.br.rpg.models.ShareCharacter

class SharedWithMeViewModel: BaseViewModel<ViewModel>() {

    private var owner : ViewModel? = null
    private val sharedCharacters = mutableMapOf<String, ShareCharacter>()

    override fun getBoundModel(): ViewModel? {
        return this.owner
    }

    val parentViewModel: MutableMap<String, ShareCharacter> get() {
        return this.sharedCharacters
    }
}
