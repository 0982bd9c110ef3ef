/*
 * Serves the spell view model's abilities list to an Android list widget, one row per ability.
 * Count, items and rows are all read live from viewModel.abilities. Each row is inflated with data
 * binding and wrapped in an AbilityViewHolder2 that receives the view model and the ability, and
 * that holder is set as the row's classOption binding variable.
 */
package site.com.br.rpg.adapters

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import site.com.br.rpg.adapters.viewholders.AbilityViewHolder2
import site.com.br.rpg.binding.ClassRadioBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel

internal class AbilityAdapter2(private val viewModel: CharacterSpellsViewModel, private val inflater: LayoutInflater) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        return getAbility(position)
    }

    /**
     * convertView is not reused, so every call inflates and binds a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ClassRadioBinding>(inflater, R.layout.layout_dialog_spell_caster_ability_item, parent, false)

        val abilityViewHolder = AbilityViewHolder2(viewModel, binding)
        abilityViewHolder.bind(viewModel.abilities[position] as Ability)
        binding.setClassOption(abilityViewHolder)
        return binding.root
    }

    fun getAbility(position: Int): Ability {
        return viewModel.abilities[position] as Ability
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return viewModel.abilities.size
    }
}
