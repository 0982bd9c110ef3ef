/*
 * Shows a character's specializations (race, class and other features, feats, speeches, and
 * weapon, armor and tool proficiencies) as one sectioned RecyclerView list. The activity-scoped
 * CharacterViewModel supplies the character uuid LiveData, and the fragment-scoped
 * CharacterSpecializationsViewModel holds each category's list. onCreateView creates the binding
 * and view models, and onActivityCreated relies on them. onActivityCreated subscribes to eight
 * data sources. Each one stores its mapped items in specializationsMap under a view-type key and
 * republishes that map, and a final observer flattens the map into headers followed by their items
 * for the adapter.
 */
package site.com.br.rpg.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import site.com.br.rpg.adapters.CharacterItem
import site.com.br.rpg.adapters.SpecializationsAdapter
import site.com.br.rpg.binding.CharacterSpecializationsBinding
import site.com.br.rpg.datasources.CharacterArmorProficiencyDataSource
import site.com.br.rpg.datasources.CharacterClassFeatureDataSource
import site.com.br.rpg.datasources.CharacterFeatDataSource
import site.com.br.rpg.datasources.CharacterOtherFeatureDataSource
import site.com.br.rpg.datasources.CharacterRaceFeatureDataSource
import site.com.br.rpg.datasources.CharacterSpeechDataSource
import site.com.br.rpg.datasources.CharacterToolProficiencyDataSource
import site.com.br.rpg.datasources.CharacterWeaponProficiencyDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.BaseLinearLayoutManager
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

class CharacterSpecializationsFragment : Fragment() {

    /**
     * These lateinit fields are set in onCreateView or onActivityCreated, and reading one before
     * its assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CharacterSpecializationsBinding
    lateinit var viewModel: CharacterSpecializationsViewModel
    lateinit var parentViewModel: CharacterViewModel
    lateinit var adapter: SpecializationsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_character_specializations,
            container,
            false
        )

        // Scoping to the activity gives every component that asks the activity's provider the same
        // CharacterViewModel instance; activity!! throws if the fragment is detached.
        parentViewModel = ViewModelProviders.of(this.activity!!).get(CharacterViewModel::class.java)
        // Scoping to the fragment keeps this view model, and the map it holds, across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(CharacterSpecializationsViewModel::class.java)
        // Hands the shared view model to the fragment's own one.
        viewModel.characterViewModel = parentViewModel
        // Layout binding expressions read the view model through this variable.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // context!! throws if the fragment is not attached.
        val layoutManager = BaseLinearLayoutManager(context!!)
        layoutManager.configure()

        // The final observer below calls adapter.updateList, so the adapter must exist before any
        // emission arrives.
        adapter = SpecializationsAdapter(layoutInflater, this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The divider's orientation follows the layout manager's.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context,
                layoutManager.orientation
            )
        )

        // The data source receives the uuid LiveData itself, not its current value.
        viewModel.raceFeaturesLiveData = CharacterRaceFeatureDataSource.observeByCharacterId(
            parentViewModel.characterUuidLiveData
        )
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.raceFeaturesLiveData.observe(viewLifecycleOwner, Observer {
            // A null emission is ignored and leaves the previous entry in the map, while an empty
            // list replaces the entry with an empty list.
            if (it != null) {
                val specializations = it.map { feature -> CharacterItem.RaceFeatureItem(feature) }
                viewModel.specializationsMap[SpecializationsAdapter.raceFeatureViewType] =
                    specializations
                viewModel.raceFeatures = it
                // The same map instance is set again each time, but setValue notifies observers on
                // every call, so the list is rebuilt.
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        // Same pattern as race features: map each item, store it under its view type, keep the raw
        // list, and republish the map.
        viewModel.classFeaturesLiveData = CharacterClassFeatureDataSource.getLiveFeaturesByCharacterId(
            parentViewModel.characterUuidLiveData
        )
        viewModel.classFeaturesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val specializations = it.map { feature -> CharacterItem.ClassFeatureItem(feature) }
                viewModel.specializationsMap[SpecializationsAdapter.classFeatureViewType] =
                    specializations
                viewModel.classFeatures = it
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        viewModel.othersFeaturesLiveData = CharacterOtherFeatureDataSource.observeByCharacterId(
            parentViewModel.characterUuidLiveData
        )
        viewModel.othersFeaturesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val othersFeatures = it.map { feature -> CharacterItem.OtherFeatureItem(feature) }
                viewModel.specializationsMap[SpecializationsAdapter.otherFeaturesViewType] =
                    othersFeatures
                viewModel.othersFeatures = it
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        viewModel.featsLiveData =
                CharacterFeatDataSource.watchFeatsByCharacter(parentViewModel.characterUuidLiveData)
        // Feats follow the same store-and-republish pattern under featsViewType.
        viewModel.featsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val feats = it.map { feat -> CharacterItem.FeatItem(feat) }
                viewModel.specializationsMap[SpecializationsAdapter.featsViewType] = feats
                viewModel.feats = it
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        viewModel.speechsLiveData =
                CharacterSpeechDataSource.observeSpeeches(parentViewModel.characterUuidLiveData)
        viewModel.speechsLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val speechs = it.map { speech -> CharacterItem.SpeechItem(speech) }
                viewModel.specializationsMap[SpecializationsAdapter.speechsViewType] = speechs
                viewModel.speechs = it
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        viewModel.weaponProficienciesLiveData =
                CharacterWeaponProficiencyDataSource.observeByCharacterId(parentViewModel.characterUuidLiveData)
        // Weapon proficiencies are wrapped as WeaponProficiencyItem and stored under
        // weaponsProficienciesViewType.
        viewModel.weaponProficienciesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val speechs = it.map { speech -> CharacterItem.WeaponProficiencyItem(speech) }
                viewModel.specializationsMap[SpecializationsAdapter.weaponsProficienciesViewType] =
                    speechs
                viewModel.weaponProficiencies = it
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        viewModel.armorProficienciesLiveData =
                CharacterArmorProficiencyDataSource.observeByCharacterId(parentViewModel.characterUuidLiveData)
        viewModel.armorProficienciesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val speechs = it.map { speech -> CharacterItem.ArmorProficiencyItem(speech) }
                viewModel.specializationsMap[SpecializationsAdapter.armorsProficienciesViewType] =
                    speechs
                viewModel.armorProficiencies = it
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        viewModel.toolProficienciesLiveData =
                CharacterToolProficiencyDataSource.observeByCharacterId(parentViewModel.characterUuidLiveData)
        // Last category source; after this, any of the eight emissions triggers a rebuild of the
        // whole list.
        viewModel.toolProficienciesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val speechs = it.map { speech -> CharacterItem.ToolProficiencyItem(speech) }
                viewModel.specializationsMap[SpecializationsAdapter.toolsProficienciesViewType] =
                    speechs
                viewModel.toolProficiencies = it
                viewModel.specializationsLiveData.value = viewModel.specializationsMap
            }
        })

        viewModel.specializationsLiveData.observe(viewLifecycleOwner, Observer { map ->
            if (map != null) {
                // Each header is followed by the items of the section it points to
                val sections: MutableList<CharacterItem> = mutableListOf()
                // Only categories reached through a header appear. For example, a LevelItem whose
                // level equals raceFeatureViewType is followed by the race items, and keys no
                // header points to are left out. With no headerViewType entry, sections stays
                // empty.
                map[SpecializationsAdapter.headerViewType]?.forEach {
                    sections.add(it)
                    // Every header entry must be a LevelItem, or this cast throws
                    // ClassCastException. A header whose level has no entry is still added, with
                    // nothing after it.
                    map[(it as CharacterItem.LevelItem).level]?.let { item ->
                        sections.addAll(item)
                    }
                }
                // The adapter receives the fully rebuilt list on every emission, not a
                // per-category change.
                adapter.updateList(sections)
            }
        })
    }
}
