/*
 * Feeds a list of character specialization entries, which are a sealed set of CharacterItem kinds
 * from level headers to tool proficiencies, and draws each kind with its own layout and view
 * holder. The item's kind picks a view type, and the view type picks a layout and holder class.
 * Binding then casts the holder back by the item's kind, so these three steps must stay in step.
 * All holders share one CharacterSpecializationsViewModel scoped to the host fragment, and list
 * changes are diffed through KeyedItemDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.KeyedItemDiffCallback
import site.com.br.rpg.adapters.viewholders.ArmorProficiencyViewHolder2
import site.com.br.rpg.adapters.viewholders.BindingViewHolder
import site.com.br.rpg.adapters.viewholders.ClassFeatureViewHolder
import site.com.br.rpg.adapters.viewholders.FeatSpecializationItem
import site.com.br.rpg.adapters.viewholders.OtherFeatureSpecializationItem
import site.com.br.rpg.adapters.viewholders.Playlist
import site.com.br.rpg.adapters.viewholders.RaceFeatureSpecializationItem
import site.com.br.rpg.adapters.viewholders.SpeechSpecializationItem
import site.com.br.rpg.adapters.viewholders.ToolProficiencySpecializationItem
import site.com.br.rpg.adapters.viewholders.WeaponProficiencyItemBinder
import site.com.br.rpg.binding.AbstractCharacterSheetBinding
import site.com.br.rpg.binding.AbstractPlaylistBinding
import site.com.br.rpg.binding.AbstractWeaponProficiencyBinding
import site.com.br.rpg.binding.ArmorItemBaseBinding
import site.com.br.rpg.binding.BaseFeatBinding
import site.com.br.rpg.binding.ClassFeatureBindingBase
import site.com.br.rpg.binding.EntryBindingBase
import site.com.br.rpg.binding.OtherFeatureBindingBase
import site.com.br.rpg.binding.RaceFeatureBindingBase
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class SpecializationsAdapter(private val inflater: LayoutInflater, private val fragment: Fragment) : BaseAdapter<CharacterItem, BindingViewHolder>() {

    /**
     * Scoped to the fragment, so the fragment and every holder built here get the same instance.
     * The fragment must already be attached when the adapter is constructed.
     */
    private val viewModel: CharacterSpecializationsViewModel = ViewModelProviders.of(fragment).get(CharacterSpecializationsViewModel::class.java)

    /**
     * The when is an expression without else, so it must cover every CharacterItem subtype. A new
     * kind will not compile here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CharacterItem.LevelItem -> headerViewType
            is CharacterItem.RaceFeatureItem -> raceFeatureViewType
            is CharacterItem.ClassFeatureItem -> classFeatureViewType
            is CharacterItem.OtherFeatureItem -> otherFeaturesViewType
            is CharacterItem.FeatItem -> featsViewType
            is CharacterItem.SpeechItem -> speechsViewType
            is CharacterItem.WeaponProficiencyItem -> weaponsProficienciesViewType
            is CharacterItem.ArmorProficiencyItem -> armorsProficienciesViewType
            is CharacterItem.ToolProficiencyItem -> toolsProficienciesViewType
        }
    }

    /**
     * Some branches return from the function directly, while the class feature branches yield
     * their holder as the when's value. Both ways end up as the result.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return when (viewType) {
            // Level headers use a Playlist holder over the specialization header layout.
            SpecializationsAdapter.headerViewType -> {
                val binding = DataBindingUtil.inflate<AbstractPlaylistBinding>(this.inflater, R.layout.layout_specialization_header, parent, false)
                return Playlist(viewModel, binding)
            }

            // Like the other branches, this inflates the binding without attaching it to parent
            // (false), so the list attaches the row itself, and passes the shared view model into
            // the holder.
            raceFeatureViewType -> {
                val binding = DataBindingUtil.inflate<RaceFeatureBindingBase>(inflater, R.layout.layout_race_feature_item, parent, false)
                return RaceFeatureSpecializationItem(viewModel, binding)
            }

            classFeatureViewType -> {
                val binding = DataBindingUtil.inflate<ClassFeatureBindingBase>(inflater, R.layout.layout_class_feature_item, parent, false)
                ClassFeatureViewHolder(viewModel, binding)
            }

            SpecializationsAdapter.otherFeaturesViewType -> {
                val binding = DataBindingUtil.inflate<OtherFeatureBindingBase>(inflater, R.layout.layout_other_feature_item, parent, false)
                return OtherFeatureSpecializationItem(viewModel, binding)
            }

            SpecializationsAdapter.featsViewType -> {
                val binding = DataBindingUtil.inflate<BaseFeatBinding>(inflater, R.layout.layout_feat_item, parent, false)
                return FeatSpecializationItem(viewModel, binding)
            }
            SpecializationsAdapter.speechsViewType -> {
                val binding = DataBindingUtil.inflate<AbstractCharacterSheetBinding>(inflater, R.layout.layout_speech_item, parent, false)
                return SpeechSpecializationItem(viewModel, binding)
            }

            SpecializationsAdapter.weaponsProficienciesViewType -> {
                val binding = DataBindingUtil.inflate<AbstractWeaponProficiencyBinding>(inflater, R.layout.layout_weapon_proficiency_item, parent, false)
                return WeaponProficiencyItemBinder(viewModel, binding)
            }

            SpecializationsAdapter.armorsProficienciesViewType -> {
                val binding = DataBindingUtil.inflate<ArmorItemBaseBinding>(inflater, R.layout.layout_armor_proficiency_item, parent, false)
                return ArmorProficiencyViewHolder2(viewModel, binding)
            }

            SpecializationsAdapter.toolsProficienciesViewType -> {
                val binding = DataBindingUtil.inflate<EntryBindingBase>(inflater, R.layout.layout_tool_proficiency_item, parent, false)
                return ToolProficiencySpecializationItem(viewModel, binding)
            }

            else -> {
                // Any unknown view type falls back to a class feature row, exactly like
                // classFeatureViewType.
                val binding = DataBindingUtil.inflate<ClassFeatureBindingBase>(inflater, R.layout.layout_class_feature_item, parent, false)
                ClassFeatureViewHolder(viewModel, binding)
            }
        }
    }

    /**
     * Each branch casts vh to the holder class that onCreateViewHolder built for that item's view
     * type, so a mismatched pairing throws ClassCastException. Only the level header also receives
     * the fragment.
     */
    override fun onBindViewHolder(vh: BindingViewHolder, position: Int) {
        when (items[position]) {
            is CharacterItem.LevelItem -> (vh as Playlist).bind((items[position] as CharacterItem.LevelItem).level, fragment)
            is CharacterItem.RaceFeatureItem -> (vh as RaceFeatureSpecializationItem).bind((items[position] as CharacterItem.RaceFeatureItem).raceFeature)
            is CharacterItem.ClassFeatureItem -> (vh as ClassFeatureViewHolder).bind((items[position] as CharacterItem.ClassFeatureItem).classFeature)
            is CharacterItem.OtherFeatureItem -> (vh as OtherFeatureSpecializationItem).bind((items[position] as CharacterItem.OtherFeatureItem).otherFeature)
            is CharacterItem.FeatItem -> (vh as FeatSpecializationItem).bind((items[position] as CharacterItem.FeatItem).feat)
            is CharacterItem.SpeechItem -> (vh as SpeechSpecializationItem).bind((items[position] as CharacterItem.SpeechItem).speech)
            is CharacterItem.WeaponProficiencyItem -> (vh as WeaponProficiencyItemBinder).bind((items[position] as CharacterItem.WeaponProficiencyItem).weaponProficiency)
            is CharacterItem.ArmorProficiencyItem -> (vh as ArmorProficiencyViewHolder2).bind((items[position] as CharacterItem.ArmorProficiencyItem).armorProficiency)
            is CharacterItem.ToolProficiencyItem -> (vh as ToolProficiencySpecializationItem).bind((items[position] as CharacterItem.ToolProficiencyItem).toolProficiency)
        }
    }

    companion object {
        /**
         * View types are plain ints. 0 marks the header, and the rest reuse string resource IDs,
         * which are nonzero and distinct, so no two types collide. For example, a FeatItem reports
         * R.string.feats, which onCreateViewHolder maps to the feat layout and
         * FeatSpecializationItem.
         */
        val headerViewType = 0
        val raceFeatureViewType = R.string.race_feature
        val classFeatureViewType = R.string.class_feature
        val otherFeaturesViewType = R.string.others_features
        val featsViewType = R.string.feats
        val speechsViewType = R.string.speechs
        val weaponsProficienciesViewType = R.string.weapons_proficiencies
        val armorsProficienciesViewType = R.string.armors_proficiencies
        val toolsProficienciesViewType = R.string.tools_proficiencies
    }

    /**
     * Supplies a KeyedItemDiffCallback over the old and new item lists.
     */
    override fun createDiffCallback(oldList: List<CharacterItem>, newList: List<CharacterItem>): KeyedItemDiffCallback {
        return KeyedItemDiffCallback(oldList, newList)
    }
}
