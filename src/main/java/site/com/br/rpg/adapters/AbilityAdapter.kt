/*
 * Feeds a list of Ability items into a RecyclerView: each row inflates layout_item_ability through
 * data binding and goes to an AbilityViewHolder, and all of those holders share one
 * CharacterStatusViewModel. AbilityDiffCallback compares the old and new lists.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.support.v7.util.DiffUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.AbilityDiffCallback
import site.com.br.rpg.adapters.viewholders.AbilityViewHolder
import site.com.br.rpg.binding.BaseCheckItemBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class AbilityAdapter(
        private val inflater: LayoutInflater,
        fragment: Fragment)
    :
        BaseAdapter<Ability, AbilityViewHolder>() {

    /**
     * Scoped to the fragment, so any other adapter built on the same fragment receives this same
     * instance.
     */
    private val viewModel: CharacterStatusViewModel =
            ViewModelProviders.of(fragment).get(CharacterStatusViewModel::class.java)

    /**
     * Only builds the callback; the caller still has to run DiffUtil on it and apply the result.
     */
    fun calculateDiff(
            oldList: MutableList<Ability>,
            newList: MutableList<Ability>): DiffUtil.Callback
            = createDiffCallback(oldList, newList)

    override fun onBindViewHolder(holder: AbilityViewHolder, position: Int)
            = bindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbilityViewHolder
            = createItemViewHolder(parent, viewType)

    /**
     * Ids are the row index, so the item at position 3 gets id 3 whatever its content.
     */
    override fun getItemId(position: Int) = position.toLong()

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): AbilityViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<BaseCheckItemBinding>(inflater,
                R.layout.layout_item_ability, parent, false)
        return AbilityViewHolder(viewModel, binding)
    }

    fun bindItem(viewHolder: AbilityViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun createDiffCallback(oldList: List<Ability>, newList: List<Ability>)
            = AbilityDiffCallback(oldList, newList)
}
