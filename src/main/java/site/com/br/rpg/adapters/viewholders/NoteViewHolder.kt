/*
 * Shows one Note as an expandable card. Setting note fires four property notifications so the
 * bound fields redraw together, and a long press toggles expansion.
 */
package site.com.br.rpg.adapters.viewholders

import site.com.br.rpg.binding.CardBinding
import site.com.br.rpg.models.Note
import site.com.br.rpg.viewmodels.CharacterViewModel

class NoteViewHolder(
        private val viewModel: CharacterViewModel,
        private val binding: CardBinding)
    : BindingViewHolder(binding) {
    var note: Note? = null
        set(value) {
            field = value

            notifyPropertyChanged(107)
            notifyPropertyChanged(144)
            notifyPropertyChanged(69)
            notifyPropertyChanged(229)
        }

    val noteTitle: String
        get() = note?.title ?: ""

    val noteTextContent: String
        get() = note?.textContent ?: ""

    val noteSecondTextContent: String
        get() = note?.secondTextContent ?: ""

    /**
     * Unlike the other getters, a null note or null valueContent yields the text "null" here, not
     * an empty string.
     */
    val noteValue: String
        get() = note?.valueContent.toString()

    fun bind(item: Note) {
        binding.card = this
        this.note = item
        setExpanded(false)
        binding.cardView.setOnLongClickListener {
            setExpanded(!isExpanded)
            false
        }
    }
}
