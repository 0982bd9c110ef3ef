/*
 * Lists speeches in a dialog, with one AddSpeechViewHolder per Speech. Every holder is bound to a
 * SpeechViewModel scoped to the hosting DialogFragment, so the dialog and its rows share it. List
 * updates are diffed with SpeechDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.SpeechDiffCallback
import site.com.br.rpg.adapters.viewholders.AddSpeechViewHolder
import site.com.br.rpg.binding.ItemBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Speech
import site.com.br.rpg.viewmodels.SpeechViewModel

class SpeechAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) : BaseAdapter<Speech, AddSpeechViewHolder>() {

    private val viewModel: SpeechViewModel = ViewModelProviders.of(dialogFragment).get(SpeechViewModel::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddSpeechViewHolder {
        val binding = DataBindingUtil.inflate<ItemBaseBinding>(this.inflater, R.layout.layout_add_speech_item, parent, false)
        return AddSpeechViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(vh: AddSpeechViewHolder, position: Int) {
        // The cast expects each item to be a Speech, and position must lie inside items.
        vh.bind(items[position] as Speech)
    }

    /**
     * IDs are positions, so an item's ID changes when earlier items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun createDiffCallback(oldList: List<Speech>, newList: List<Speech>): SpeechDiffCallback {
        return SpeechDiffCallback(oldList, newList)
    }
}
