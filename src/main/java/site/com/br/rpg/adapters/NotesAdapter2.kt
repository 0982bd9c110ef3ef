/*
 * Shows Note items as text rows. Each row inflates the text-note layout into a NoteItem that
 * shares the fragment's NotesViewModel. The flow matches the other list adapters: RecyclerView
 * creates rows, binds items[position] into them, and compares lists with NoteDiffCallback2, which
 * is separate from the callback CharacterAdapter uses.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.NoteDiffCallback2
import site.com.br.rpg.adapters.viewholders.NoteItem
import site.com.br.rpg.binding.ItemBindingBase2
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Note
import site.com.br.rpg.viewmodels.NotesViewModel

class NotesAdapter2 constructor(private val inflater: LayoutInflater,
                                private val fragment: Fragment) : BaseAdapter<Note, NoteItem>() {

    /**
     * Obtained from the fragment's provider, so holders act on the same NotesViewModel the
     * fragment itself gets.
     */
    private val viewModel: NotesViewModel = ViewModelProviders.of(fragment).get(NotesViewModel::class.java)

    override fun createDiffCallback(oldList: List<Note>, newList: List<Note>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: NoteItem, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteItem {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): NoteItem {
        // Only one row layout exists, so viewType is unused. Passing false lets RecyclerView
        // attach the view.
        val binding = DataBindingUtil.inflate<ItemBindingBase2>(inflater, R.layout.layout_text_note_item, parent, false)
        return NoteItem(viewModel, binding)
    }

    fun bindItem(holder: NoteItem, position: Int) {
        // An out-of-range position throws.
        holder.bind(items[position])
    }

    fun buildDiffCallback(oldList: List<Note>, newList: List<Note>): NoteDiffCallback2 {
        return NoteDiffCallback2(oldList, newList)
    }

}
