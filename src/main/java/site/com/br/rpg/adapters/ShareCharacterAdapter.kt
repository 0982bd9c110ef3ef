/*
 * Shows ShareCharacter entries in a dialog. Rows are bound through the CharacterBinding3 layout
 * into view holders that all share one ShareCharacterViewModel, and ShareCharacterDiff compares
 * the old and new lists.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ShareCharacterDiff
import site.com.br.rpg.adapters.viewholders.ShareCharacterViewHolder
import site.com.br.rpg.binding.CharacterBinding3
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.viewmodels.ShareCharacterViewModel

class ShareCharacterAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) :
    BaseAdapter<ShareCharacter, ShareCharacterViewHolder>() {
    /**
     * Obtained from the dialog fragment's ViewModel store, so it lives with that fragment and is
     * the one instance passed to each created holder.
     */
    private val viewModel = ViewModelProviders.of(dialogFragment).get(ShareCharacterViewModel::class.java)
    override fun onBindViewHolder(vh: ShareCharacterViewHolder, position: Int) {
        vh.bind(items[position])
    }

    override fun createDiffCallback(oldList: List<ShareCharacter>, newList: List<ShareCharacter>): ShareCharacterDiff {
        return ShareCharacterDiff(oldList, newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareCharacterViewHolder {
        val binding = DataBindingUtil.inflate<CharacterBinding3>(inflater, R.layout.layout_dialog_share_character_item, parent, false)
        return ShareCharacterViewHolder(viewModel, binding)
    }

    /**
     * Ids equal positions, so the fifth row returns 4 and an id names a slot rather than a
     * character.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
