/*
 * Shows DiceRoll entries. Each row inflates the dice-roll layout into a DiceRollViewHolder that is
 * handed a DicesViewModel. Binding passes items[position] to the holder, and list replacements are
 * diffed by DiceRollDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.DiceRollDiffCallback
import site.com.br.rpg.adapters.viewholders.DiceRollViewHolder
import site.com.br.rpg.binding.ModelCardBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.DiceRoll
import site.com.br.rpg.viewmodels.DicesViewModel

class DiceRollAdapter constructor(private val inflater: LayoutInflater,
                                  private val fragment: Fragment) : BaseAdapter<DiceRoll, DiceRollViewHolder>() {

    /**
     * Scoped to the fragment, not the activity. Holders therefore share the fragment's own
     * DicesViewModel, and other fragments get a separate instance.
     */
    private val viewModel: DicesViewModel = ViewModelProviders.of(fragment).get(DicesViewModel::class.java)

    override fun createDiffCallback(oldList: List<DiceRoll>, newList: List<DiceRoll>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    override fun onBindViewHolder(holder: DiceRollViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiceRollViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): DiceRollViewHolder {
        // Every position uses this one layout, so viewType is not consulted. The false argument
        // lets RecyclerView attach the view.
        val binding = DataBindingUtil.inflate<ModelCardBinding>(inflater, R.layout.layout_dice_roll_item, parent, false)
        return DiceRollViewHolder(viewModel, binding)
    }

    fun bindItem(holder: DiceRollViewHolder, position: Int) {
        // Throws if position is outside items.
        holder.bind(items[position])
    }

    fun buildDiffCallback(oldList: List<DiceRoll>, newList: List<DiceRoll>): DiceRollDiffCallback {
        // Creates a new callback for each comparison, holding both lists.
        return DiceRollDiffCallback(oldList, newList)
    }

}
