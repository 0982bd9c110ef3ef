/*
 * Lists hit-dice sizes as plain Int items inside a dialog. Each row inflates the hit-dice layout
 * into a HitDiceViewHolder that receives both the shared view model and the dialog. Binding sends
 * the Int at each position to setDiceSides. List changes are diffed by IntegerDiffCallback, and
 * item ids are simply positions.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.IntegerDiffCallback
import site.com.br.rpg.adapters.viewholders.HitDiceViewHolder
import site.com.br.rpg.binding.AbilityBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

/**
 * The dialogFragment is kept as a property because each holder is given it, as well as being used
 * to reach the target fragment for the view model.
 */
class HitDiceAdapter constructor(private val inflater: LayoutInflater,
                                 private val dialogFragment: DialogFragment) : BaseAdapter<Int, HitDiceViewHolder>() {

    /**
     * Scoped to the dialog's target fragment so the dialog shares that fragment's view model. The
     * !! throws when the dialog has no target fragment.
     */
    private val viewModel: CharacterStatusViewModel = ViewModelProviders.of(dialogFragment.targetFragment!!).get(CharacterStatusViewModel::class.java)

    override fun createDiffCallback(oldList: List<Int>, newList: List<Int>): DiffUtil.Callback {
        return buildDiffCallback(oldList, newList)
    }

    fun bindItem(holder: HitDiceViewHolder, position: Int) {
        // The value at this position is treated as a number of dice sides. An index past the
        // list's end throws.
        holder.setDiceSides(items[position])
    }

    override fun onBindViewHolder(holder: HitDiceViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HitDiceViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun inflateViewHolder(parent: ViewGroup, viewType: Int): HitDiceViewHolder {
        val binding = DataBindingUtil.inflate<AbilityBinding>(inflater, R.layout.layout_dialog_hit_dices_item, parent, false)
        // Every holder gets the same dialog instance as well as the shared view model.
        return HitDiceViewHolder(viewModel, binding, dialogFragment)
    }

    fun buildDiffCallback(oldList: List<Int>, newList: List<Int>): IntegerDiffCallback {
        // Integers carry no identity of their own, so the callback compares plain values.
        return IntegerDiffCallback(oldList, newList)
    }

    override fun getItemId(position: Int): Long {
        // The id is the position, so two equal values in the list still get different ids, and a
        // value's id changes if it moves.
        return position.toLong()
    }

}
