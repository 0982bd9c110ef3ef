/*
 * Shows a character's spells as one list of level headers and spells for a SpellsAdapter, each
 * loaded as LiveData keyed by the activity-scoped character's uuid. onCreateView must run first,
 * because it binds the layout and links the fragment's CharacterSpellsViewModel to the shared
 * CharacterViewModel that onActivityCreated reads. The level and spell observers copy their
 * results into the view model's lists and then set busy. The busy observer rebuilds the sorted
 * adapter list from whatever both lists hold at that moment. Class and ability data are also wired
 * into the view model, and the action button opens SpellCasterAbilityDialog.
 */
package site.com.br.rpg.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import site.com.br.rpg.adapters.SpellAdapterType
import site.com.br.rpg.adapters.SpellsAdapter
import site.com.br.rpg.binding.CharacterSpellsBinding
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.SpellLevelDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.dialogs.SpellCasterAbilityDialog
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

class CharacterSpellsFragment : Fragment() {
    lateinit var binding : CharacterSpellsBinding
    lateinit var parentViewModel : CharacterViewModel
    lateinit var viewModel : CharacterSpellsViewModel

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_character_spells,
                container,
                false)
        // Scoped to the hosting activity, so the activity and its other fragments share this
        // CharacterViewModel; activity!! throws if the fragment is not attached.
        parentViewModel = ViewModelProviders.of(activity!!)
                .get(CharacterViewModel::class.java)

        viewModel = ViewModelProviders.of(this).get(CharacterSpellsViewModel::class.java)
        viewModel.parentViewModel = parentViewModel
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val mInflater = layoutInflater
        val adapter = SpellsAdapter(mInflater, this)
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Receives the parent's uuid LiveData itself, not its current value.
        viewModel.spellLevelsLiveData = SpellLevelDataSource
                .getSpellLevelsLive(parentViewModel.uuidLiveData)

        viewModel.spellsLiveData = SpellLevelDataSource
                .getCharacterSpellsLive(parentViewModel.uuidLiveData)

        viewModel.spellLevelsLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.spellLevels.clear()
                viewModel.spellLevels.addAll(it)
                // busy works as a trigger: setValue notifies observers even when the value is
                // already true, so every load of either list leads to a rebuild.
                viewModel.busy.value = true
            }
        })
        viewModel.spellsLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.spells.clear()
                viewModel.spells.addAll(it)
                viewModel.busy.value = true
            }
        })

        // Runs on any non-null busy value. The list holds only what has loaded so far, so it is
        // built again when the other source arrives.
        viewModel.busy.observe(viewLifecycleOwner, Observer {
            it?.let {
                val list : MutableList<SpellAdapterType> = ArrayList()
                list.addAll(viewModel.spellLevels.map {
                    SpellAdapterType.SpellLevelType(it)
                })
                list.addAll(viewModel.spells.map {
                    SpellAdapterType.SpellType(it)
                })
                // Headers and spells are appended as two separate blocks, and the comparator
                // interleaves them by level, with each header ahead of its spells.
                list.sortWith(SpellItemComparator)
                adapter.updateList(list)
            }
        })

        viewModel.classeLiveData = ClassDataSource
                .getClassByCharacterUuid(parentViewModel.uuidLiveData)
        viewModel.classeLiveData?.observe(
                this,
                viewModel.classeObserver
        )

        viewModel.abilitiesLiveData = AbilityDataSource
                .observeAttributeAbilities(parentViewModel.uuidLiveData)
        viewModel.abilitiesLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Only stored; nothing here refreshes the adapter when abilities change.
                viewModel.abilities = it
            }
        })

        viewModel.abilityLiveData = AbilityDataSource
                .observeAbility(parentViewModel.uuidLiveData)
        viewModel.abilityLiveData?.observe(
                this,
                viewModel.abilityObserver
        )

        binding.actionButton.setOnClickListener {
            val dialog = SpellCasterAbilityDialog()
            // Setting the target fragment with request code 0 lets the dialog reach this fragment
            // through getTargetFragment.
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "dialog")
        }
    }
}
