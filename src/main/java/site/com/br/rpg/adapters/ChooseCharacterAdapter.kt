/*
 * Lists Character entries in a RecyclerView inside a dialog. Each row inflates
 * layout_dialog_choose_character_item, and its holder gets the ChooseCharacterViewModel scoped to
 * that dialog fragment. New lists pass through the base updateList, which diffs them with
 * CharacterDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.CharacterDiffCallback
import site.com.br.rpg.adapters.viewholders.CharacterItemBinder
import site.com.br.rpg.binding.SpellBindingBase
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Character
import site.com.br.rpg.viewmodels.ChooseCharacterViewModel

class ChooseCharacterAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) : BaseAdapter2<CharacterItemBinder, Character>() {
    /**
     * Scoped to the dialog fragment, so the model lives as long as that fragment and is shared
     * with anything else that reads it from there.
     */
    private val viewModel = ViewModelProviders.of(dialogFragment).get(ChooseCharacterViewModel::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as CharacterItemBinder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    /**
     * viewType is ignored, so every row uses the same layout. Inflating with attachToRoot false
     * leaves adding the view to RecyclerView.
     */
    fun createItemViewHolder(parent: ViewGroup, viewType: Int): CharacterItemBinder {
        val binding = DataBindingUtil.inflate<SpellBindingBase>(inflater, R.layout.layout_dialog_choose_character_item, parent, false)
        return CharacterItemBinder(viewModel, binding)
    }

    fun bindItem(vh: CharacterItemBinder, position: Int) {
        vh.bind(getItems()[position])
    }

    override fun getItemId(position: Int): Long = position.toLong()


    fun createDiffCallback(oldList: List<Character>, newList: List<Character>) = CharacterDiffCallback(oldList, newList)

    override fun calculateDiff(oldItems: List<Character>, newItems: List<Character>): DiffUtil.Callback = createDiffCallback(oldItems, newItems)
}
