package site.com.br.rpg.viewmodels

import android.arch.lifecycle.u

import site.com.br.rpg.models.ShareCharacter

open class CharacteresViewModel: BaseViewModel<u>() {

    override val parentViewModel: u? = null

    /**
     * Linked map, so iteration keeps insertion order.
     */
    private val sharedCharacters: MutableMap<String, ShareCharacter> = linkedMapOf()
}
