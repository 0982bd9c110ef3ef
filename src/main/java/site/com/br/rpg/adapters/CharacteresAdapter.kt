/*
 * Shows ShareCharacter items in a RecyclerView. Each holder is built from an inflated
 * layout_characteres_item binding plus the activity's CharacteresViewModel, and is bound to the
 * item at its position. List changes go through the base updateList, which diffs with
 * ShareCharacterCopyDiff.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.app.AppCompatActivity
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ShareCharacterCopyDiff
import site.com.br.rpg.adapters.viewholders.ShareCharacterItemBinder
import site.com.br.rpg.binding.SkillItemBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.viewmodels.CharacteresViewModel

class CharacteresAdapter(private val inflater: LayoutInflater, context: Context) : BaseAdapter2<ShareCharacterItemBinder, ShareCharacter>() {
    /**
     * Throws ClassCastException unless context is an AppCompatActivity. The model is scoped to
     * that activity, so anything else asking the same activity for CharacteresViewModel gets the
     * same instance.
     */
    private val viewModel = ViewModelProviders.of(context as AppCompatActivity).get(CharacteresViewModel::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        bindItem(holder as ShareCharacterItemBinder, position)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ShareCharacterItemBinder {
        val binding = DataBindingUtil.inflate<SkillItemBaseBinding>(inflater, R.layout.layout_characteres_item, parent, false)
        return ShareCharacterItemBinder(viewModel, binding)
    }

    fun bindItem(vh: ShareCharacterItemBinder, position: Int) {
        vh.bind(getItems()[position])
    }

    /**
     * The id is the position, so it follows the slot rather than the item.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun createDiffCallback(oldList: List<ShareCharacter>, newList: List<ShareCharacter>) = ShareCharacterCopyDiff(oldList, newList)

    override fun calculateDiff(oldItems: List<ShareCharacter>, newItems: List<ShareCharacter>): DiffUtil.Callback = createDiffCallback(oldItems, newItems)

}
