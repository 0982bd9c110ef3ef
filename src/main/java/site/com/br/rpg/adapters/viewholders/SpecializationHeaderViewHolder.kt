/*
 * Binds the header row of one section of a character's specializations list. The button label
 * comes from viewType. Clicking the button starts the add flow for that section. Most sections
 * open a dialog whose target is the given fragment, so the dialog's result can reach it. The
 * other-features section opens no dialog and instead saves a new empty feature at the end of the
 * character's ordering. Every click reads the viewType and fragment captured at bind time.
 */
package site.com.br.rpg.adapters.viewholders

import android.support.v4.app.Fragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.adapters.SpecializationsAdapter
import site.com.br.rpg.binding.AbstractPlaylistBinding
import site.com.br.rpg.datasources.CharacterOtherFeatureDataSource
import site.com.br.rpg.dialogs.ArmorProficiencyDialogFragment
import site.com.br.rpg.dialogs.ClassFeatureDialogFragment
import site.com.br.rpg.dialogs.FeatDialogFragment
import site.com.br.rpg.dialogs.RaceFeatureDialog
import site.com.br.rpg.dialogs.SpeechDialog
import site.com.br.rpg.dialogs.ToolProficiencyDialog
import site.com.br.rpg.dialogs.WeaponProficiencyDialog
import site.com.br.rpg.models.CharacterOtherFeature
import site.com.br.rpg.utils.AppUtils.getString
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

/**
 * Header holder shared by all sections; viewType decides which add action it performs.
 */
class Playlist internal constructor(val viewModel: CharacterSpecializationsViewModel, private val binding: AbstractPlaylistBinding) : BindingViewHolder(binding) {

    fun bind(viewType: Int, fragment: Fragment) {
        binding.playlist = this
        // The same viewType value selects both the label passed to getString and the branch taken
        // on click.
        binding.addButton.text = getString(viewType)


        // The listener is replaced on every bind, so a recycled header acts only for the section
        // it was last bound to.
        binding.addButton.setOnClickListener {

            when (viewType) {
                SpecializationsAdapter.raceFeatureViewType -> {
                    val raceFeatureDialog = RaceFeatureDialog()
                    // Request code 0 together with the target fragment lets the dialog send its
                    // result back to the fragment.
                    raceFeatureDialog.setTargetFragment(fragment, 0)
                    raceFeatureDialog.show(fragment.fragmentManager, "Add Race Feature")
                }
                SpecializationsAdapter.classFeatureViewType -> {
                    val classFeatureDialog = ClassFeatureDialogFragment()
                    classFeatureDialog.setTargetFragment(fragment, 0)
                    classFeatureDialog.show(fragment.fragmentManager, "Add Class Feature")
                }
                // Saves on a background coroutine with no dialog. The new feature appears through
                // whatever observes this data source.
                SpecializationsAdapter.otherFeaturesViewType -> GlobalScope.launch {
                    val otherFeature = CharacterOtherFeature()
                    otherFeature.character = viewModel.parentViewModel?.character?.uuid
                    // The new feature goes right after the current last one. For example, a last
                    // order of 4 gives 5. If the parent view model or character is null, a null
                    // uuid is passed to both the lookup and the new feature.
                    val lastOrder = CharacterOtherFeatureDataSource.getLastSequencyOrderByCharacter(viewModel.parentViewModel?.character?.uuid).await()
                    otherFeature.sequenceOrder = lastOrder + 1
                    CharacterOtherFeatureDataSource.save(otherFeature).await()
                }
                SpecializationsAdapter.featsViewType -> {
                    val featDialog = FeatDialogFragment()
                    featDialog.setTargetFragment(fragment, 0)
                    featDialog.show(fragment.fragmentManager, "Add Feat")
                }
                SpecializationsAdapter.speechsViewType -> {
                    val speechDialog = SpeechDialog()
                    speechDialog.setTargetFragment(fragment, 0)
                    speechDialog.show(fragment.fragmentManager, "Add Speech")
                }
                SpecializationsAdapter.weaponsProficienciesViewType -> {
                    val weaponDialog = WeaponProficiencyDialog()
                    weaponDialog.setTargetFragment(fragment, 0)
                    weaponDialog.show(fragment.fragmentManager, "Add Weapon Proficiency")
                }
                SpecializationsAdapter.armorsProficienciesViewType -> {
                    val armorDialog = ArmorProficiencyDialogFragment()
                    armorDialog.setTargetFragment(fragment, 0)
                    // This tag and the one on the tools dialog repeat the weapon tag; only the
                    // dialog class differs.
                    armorDialog.show(fragment.fragmentManager, "Add Weapon Proficiency")
                }
                SpecializationsAdapter.toolsProficienciesViewType -> {
                    val toolDialog = ToolProficiencyDialog()
                    toolDialog.setTargetFragment(fragment, 0)
                    toolDialog.show(fragment.fragmentManager, "Add Weapon Proficiency")
                }
                else -> {}
            }
        }

    }


}
