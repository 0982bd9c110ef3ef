package site.com.br.rpg.viewmodels

import android.arch.lifecycle.u
import site.com.br.rpg.models.ShareCharacter

class SharedWithMeViewModel: BaseViewModel<u>() {

    private var owner : u? = null
    private val sharedCharacters = mutableMapOf<String, ShareCharacter>()

    override fun getBoundModel(): u? {
        return this.owner
    }

    /**
     * Returns the map itself, not a copy, so callers' changes show up here.
     */
    fun getParentViewModel(): MutableMap<String, ShareCharacter> {
        return this.sharedCharacters
    }
}
