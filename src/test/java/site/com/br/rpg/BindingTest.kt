/*
 * Checks that a NoteViewHolder bound to a layout inflated with DataBindingUtil shows its note's
 * title, value and text. Assigning holder.note must change the views after the next
 * executePendingBindings pass. texts reads TextView texts depth first, so each expected list
 * follows layout order.
 */
package site.com.br.rpg

import android.databinding.DataBindingUtil
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.com.br.rpg.adapters.viewholders.NoteViewHolder
import site.com.br.rpg.binding.CardBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Note
import site.com.br.rpg.viewmodels.CharacterViewModel

/** A real layout inflated through DataBindingUtil follows the value bound to it. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    /**
     * Walks children in index order, depth first, and drops empty texts so that blank labels do
     * not shift the expected list.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    @Test
    fun boundNoteChangeRefreshesTheRow() {
        // Themed with AppTheme so the layout's theme attributes resolve when it is inflated
        // outside an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<CardBinding>(LayoutInflater.from(context), R.layout.layout_dice_item, null, false)
        val holder = NoteViewHolder(CharacterViewModel(), binding)
        holder.bind(Note().apply { title = "Stealth"; textContent = "1d20 + 3"; valueContent = 7 })
        // Binding updates are applied later, so executing them first makes the views hold the note
        // before they are read.
        binding.executePendingBindings()
        // In layout order the value "7" sits between the title and the text.
        assertEquals(listOf("Stealth", "7", "1d20 + 3"), texts(binding.root))

        // the holder notifies the property ids the binding listens to; the next pass shows the new note
        holder.note = Note().apply { title = "Arcana"; textContent = "1d20"; valueContent = 12 }
        binding.executePendingBindings()
        assertEquals(listOf("Arcana", "12", "1d20"), texts(binding.root))
    }
}
