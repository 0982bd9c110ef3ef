/*
 * Top-level view model with no bound parent; it keeps shared characters keyed by string in
 * insertion order.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.ViewModel

import site.com.br.rpg.models.ShareCharacter

open class CharacteresViewModel: BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = null

    private val sharedCharacters: MutableMap<String, ShareCharacter> = linkedMapOf()
}
