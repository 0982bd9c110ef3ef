/*
 * Wraps one Note for a data-bound card: bind installs the holder, sets the note, starts the card
 * collapsed and lets a long press toggle expansion, while the text accessors and the save and
 * delete calls pass straight through to the note and NoteDataSource.
 */
package site.com.br.rpg.adapters.viewholders

import android.view.View
import site.com.br.rpg.binding.ItemBindingBase2
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.models.Note
import site.com.br.rpg.viewmodels.NotesViewModel

class NoteItem(
        private val viewModel: NotesViewModel,
        private val binding: ItemBindingBase2) : BindingViewHolder(binding) {

    private var note: Note? = null

    fun setNote(note: Note?) {
        this.note = note
        // id of the generated binding property
        notifyPropertyChanged(144)
    }

    fun getTextContent(): String {
        return note?.textContent ?: ""
    }

    fun setTextContent(value: String) {
        note?.textContent = value
    }

    fun bind(item: Note) {
        binding.item = this
        setNote(item)
        setExpanded(false)
        binding.cardView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                setExpanded(!isExpanded)
                // Returning false leaves the long press unconsumed, so other handlers on the card
                // still receive it.
                return false
            }

        })
    }

    fun deleteNote() {
        NoteDataSource.delete(note!!)
    }

    fun saveNote() {
        NoteDataSource.save(note!!)
    }
}
