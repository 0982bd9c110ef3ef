/*
 * Binds one character row of a chooser list to its layout, exposing a display name, whether the
 * row holds the active character, and whether it can still be picked. bind must run before the
 * actions, because it attaches the holder, resets expanded and selected state, and subscribes to
 * the view model's search text. The active check compares that search text with the character
 * uuid, and each change to it re-notifies the dependent flags.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.SpellBindingBase
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Character
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.ChooseCharacterViewModel

class CharacterItemBinder(private val viewModel: ChooseCharacterViewModel, private val binding: SpellBindingBase) : BindingViewHolder(binding) {
    private var character: Character? = null
    var isSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.checked)
            notifyPropertyChanged(BR.selectable)
            notifyPropertyChanged(BR.selected)
        }

    val characterName: String
        get() {
            val name = character?.name
            // Null, empty or whitespace-only names such as "  " fall back to the no_name resource
            // string.
            return if (name?.isNotBlank() == true)
                name
            else
                AppUtils.getString(R.string.no_name)
        }

    val activeCharacter: Boolean
        get() = viewModel.searchText == character?.uuid

    val selectable: Boolean
        get() = !activeCharacter && !isSelected

    fun setCharacter(character: Character?) {
        this.character = character

        notifyPropertyChanged(BR.character)
        notifyPropertyChanged(BR.selectable)
        notifyPropertyChanged(BR.selected)
    }

    fun bind(character: Character) {
        binding.viewModel = this
        setCharacter(character)
        setExpanded(false)
        isSelected = false

        // Removing the same observer instance first keeps a recycled holder registered once. The
        // cast fails unless the context is an AppCompatActivity.
        viewModel.searchTextLiveData.removeObserver(selectionObserver)
        viewModel.searchTextLiveData.observe(context as AppCompatActivity, selectionObserver)
    }

    /**
     * A search text change can move the active character, so the radio and both flags are re-evaluated.
     */
    private val selectionObserver = Observer<String> {
        notifyPropertyChanged(BR.activeCharacter)
        notifyPropertyChanged(BR.selectable)
        notifyPropertyChanged(BR.selected)
    }

    fun updateSelected(selected : Boolean) {
        isSelected = selected
    }

    fun selectCharacter() {
        // Requires an earlier bind or setCharacter with a non-null character, otherwise the !!
        // throws.
        viewModel.parentViewModel?.loadCharacter(character!!.uuid)

        viewModel.searchText = character!!.uuid
        viewModel.searchTextLiveData.value = viewModel.character?.uuid
    }

    fun deleteCharacter() {
        CharacterDataSource.delete(character!!.uuid)
    }
}
