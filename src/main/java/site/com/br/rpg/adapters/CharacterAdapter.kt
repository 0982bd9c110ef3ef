/*
 * Shows Note items in a RecyclerView. Each row is a NoteViewHolder built from one card layout and
 * given the same CharacterViewModel. RecyclerView creates rows through onCreateViewHolder and
 * fills them through onBindViewHolder, and list changes are compared by NoteDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.FragmentActivity
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.NoteDiffCallback
import site.com.br.rpg.adapters.viewholders.NoteViewHolder
import site.com.br.rpg.binding.CardBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Note
import site.com.br.rpg.viewmodels.CharacterViewModel

class CharacterAdapter constructor(private val inflater: LayoutInflater, private val activity: FragmentActivity) : BaseAdapter<Note, NoteViewHolder>() {

    /**
     * Fetched once, when the adapter is built, from the activity's ViewModelProvider. Every
     * holder, and any other fragment of the same activity, gets this one instance.
     */
    private val viewModel: CharacterViewModel = ViewModelProviders.of(activity).get(CharacterViewModel::class.java)

    override fun createDiffCallback(oldList: List<Note>, newList: List<Note>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        // The last argument is false because RecyclerView attaches the row view itself. viewType
        // is ignored, since every row uses the same layout.
        val binding = DataBindingUtil.inflate<CardBinding>(inflater, R.layout.layout_dice_item, parent, false)
        return NoteViewHolder(viewModel, binding)
    }

    fun bindItem(holder: NoteViewHolder, position: Int) {
        // items belongs to BaseAdapter; a position outside its range throws.
        holder.bind(items[position])
    }

    fun buildDiffCallback(oldList: List<Note>, newList: List<Note>): NoteDiffCallback {
        return NoteDiffCallback(oldList, newList)
    }

}
