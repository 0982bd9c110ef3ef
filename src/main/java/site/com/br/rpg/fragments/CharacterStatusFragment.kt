/*
 * Shows a character's status sheet. onCreateView inflates the data-bound layout and connects each
 * button or layout to the dialog that edits that field. onActivityCreated then gets the
 * activity-scoped CharacterViewModel and a fragment-scoped CharacterStatusViewModel, links them,
 * and subscribes the child model and the two list adapters to the character, race, alignment,
 * death save, ability, skill, class, equipment, dice and unit-setting streams. Every observer is
 * tied to viewLifecycleOwner, so it stops when the view is destroyed. The per-character streams
 * are built from viewModel.characterUuidLiveData, which must be non-null once the parent link is
 * set.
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
import site.com.br.rpg.adapters.AbilityAdapter
import site.com.br.rpg.adapters.ListItem
import site.com.br.rpg.adapters.SkillAdapter
import site.com.br.rpg.binding.CharacterStatusBinding4
import site.com.br.rpg.datasources.AlignmentDataSource
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.DeathSaveDataSource
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.SkillDataSource
import site.com.br.rpg.dialogs.AlignmentDialogFragment
import site.com.br.rpg.dialogs.ArmorClassDialogFragment
import site.com.br.rpg.dialogs.BackgroundDialogFragment
import site.com.br.rpg.dialogs.ClassDialogFragment
import site.com.br.rpg.dialogs.ExperienceDialogFragment
import site.com.br.rpg.dialogs.HitDiceDialogFragment
import site.com.br.rpg.dialogs.InitiativeDialog
import site.com.br.rpg.dialogs.NameDialogFragment
import site.com.br.rpg.dialogs.ProficiencyDialog
import site.com.br.rpg.dialogs.RaceDialog
import site.com.br.rpg.dialogs.SpeedDialog
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.models.DeathSave
import site.com.br.rpg.models.virtualobjects.CharacterClassVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.viewmodels.CharacterStatusViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel
import site.com.br.rpg.demo.R

class CharacterStatusFragment : Fragment() {

    /**
     * These three are lateinit: binding is set in onCreateView, and both view models in
     * onActivityCreated. Reading them before then throws.
     */
    lateinit var viewModel: CharacterStatusViewModel
    lateinit var parentViewModel: CharacterViewModel
    lateinit var binding: CharacterStatusBinding4

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        //region LiftCycle
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_character_status, container, false)

        // These dialogs get this fragment as their target, with request code 0, so they can report
        // back to it. The four layout listeners further down show their dialogs without a target.
        binding.secondButton.setOnClickListener {
            val dialog = NameDialogFragment()
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "name")
        }

        binding.eighthButton.setOnClickListener {
            val dialog = RaceDialog()
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "Race")
        }

        binding.thirdButton.setOnClickListener {
            val dialog = ClassDialogFragment()
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "Classe")
        }

        binding.sixthButton.setOnClickListener {
            val dialog = ExperienceDialogFragment()
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "Experience")
        }

        binding.ninthButton.setOnClickListener {
            val dialog = AlignmentDialogFragment()
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "Alignment")
        }

        binding.firstButton.setOnClickListener {
            val dialog = BackgroundDialogFragment()
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "Background")
        }

        binding.layoutFour.setOnClickListener {
            ProficiencyDialog().show(fragmentManager, "Proeficiencia")
        }

        binding.layoutOne.setOnClickListener {
            ArmorClassDialogFragment().show(fragmentManager, "ClasseArmadura")
        }

        binding.layoutThree.setOnClickListener {
            InitiativeDialog().show(fragmentManager, "dialogInitiative")
        }

        binding.layoutFive.setOnClickListener {
            SpeedDialog().show(fragmentManager, "dialogSpeed")
        }

        binding.seventhButton.setOnClickListener {
            val dialog = HitDiceDialogFragment()
            dialog.setTargetFragment(this, 0)
            dialog.show(fragmentManager, "dialogLifeDices")
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so sibling fragments of the same activity share this instance.
        // activity!! throws if the fragment is detached.
        parentViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
        val model = ViewModelProviders.of(this).get(CharacterStatusViewModel::class.java)
        // The link must be set before the subscriptions below, because they read
        // viewModel.parentViewModel and characterUuidLiveData through it.
        model.parentViewModel = parentViewModel
        this.viewModel = model

        // The binding gets its view model only here, after onCreateView has returned, so bound
        // expressions reflect the model from this point on.
        binding.setViewModel(viewModel)

        // Null character emissions are ignored, so the child model keeps the last non-null
        // character.
        parentViewModel.characterLiveData.observe(viewLifecycleOwner, Observer {
            it?.let { viewModel.character = it }
        })

        val abilityAdapter = AbilityAdapter(activity!!.layoutInflater, this)
        binding.recyclerOne.layoutManager = LinearLayoutManager(context)
        binding.recyclerOne.adapter = abilityAdapter
        binding.recyclerOne.isNestedScrollingEnabled = false

        val skillAdapter = SkillAdapter(activity!!.layoutInflater, this)
        binding.recyclerTwo.layoutManager = LinearLayoutManager(context)
        binding.recyclerTwo.adapter = skillAdapter
        binding.recyclerTwo.isNestedScrollingEnabled = false
        //endregion

        viewModel.parentViewModel?.raceLiveData?.observe(viewLifecycleOwner, viewModel.raceObserver)
        // Each data source call below uses characterUuidLiveData!!, so a null uuid stream throws
        // here. Each stream is stored on the view model before it is observed.
        viewModel.alignmentLiveData = AlignmentDataSource.getLiveByLanguage(viewModel.characterUuidLiveData!!)
        viewModel.alignmentLiveData.observe(viewLifecycleOwner, AlignmentObserver(viewModel))
        viewModel.deathSavesLiveData = DeathSaveDataSource.observeSaves(viewModel.characterUuidLiveData!!)
        viewModel.deathSavesLiveData.observe(viewLifecycleOwner, DeathSaveObserver(viewModel))
        viewModel.parentViewModel?.abilitiesLiveData?.observe(viewLifecycleOwner, Observer {
            it?.let { abilityAdapter.updateList(it) }
        })

        viewModel.skillLiveData = SkillDataSource.observeSkills(viewModel.characterUuidLiveData!!)
        viewModel.skillLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                val newList = mutableListOf<ListItem>()
                // Groups the skills by ability type, keeping the order in which the types first appear
                val indexedSkills = it.groupBy { it.ability?.type }

                // The result is one header per ability type followed by that type's skills. For
                // example, skills A(STR), B(DEX), C(STR) give Header(STR), A, C, Header(DEX), B.
                indexedSkills.forEach { indexedSkill ->
                    newList.add(ListItem.HeaderItem(indexedSkill.component1()!!))
                    newList.addAll(indexedSkill.component2().map { ListItem.SkillItem(it) })
                }

                // toList hands the adapter a new read-only list rather than the mutable builder.
                skillAdapter.updateList(newList.toList())
            }
        })

        viewModel.initiativeLiveData = CharacterDataSource.observeInitiative(viewModel.characterUuidLiveData!!)
        // Initiative data is delivered to viewModel.levelObserver.
        viewModel.initiativeLiveData.observe(viewLifecycleOwner, viewModel.levelObserver)

        viewModel.parentViewModel?.classesLiveData?.observe(viewLifecycleOwner, ClassObserver(viewModel))
        viewModel.parentViewModel?.equipmentLiveData?.observe(viewLifecycleOwner, viewModel.equipmentObserver)
        viewModel.parentViewModel?.equipmentListLiveData?.observe(viewLifecycleOwner, viewModel.equipmentListObserver)
        viewModel.passivePerceptionLiveData = SkillDataSource.observePerception(viewModel.characterUuidLiveData!!)
        viewModel.passivePerceptionLiveData.observe(viewLifecycleOwner, viewModel.extraModifierObserver)
        viewModel.lifeDicesLiveData = DiceDataSource.observeByCharacterUuid(viewModel.characterUuidLiveData!!)
        viewModel.lifeDicesLiveData.observe(viewLifecycleOwner, viewModel.lifeDicesObserver)
        // The unit setting comes from a global AppSettings stream. It is still bound to this
        // view's lifecycle, so the observer is removed with the view.
        AppSettings.unitSystemLiveData.observe(viewLifecycleOwner, viewModel.unitsObserver)
    }

    /**
     * This observer and the two below hold only the view model, and each skips null values. The
     * view model therefore keeps its last non-null classes, alignment or death saves.
     */
    private class ClassObserver(private val viewModel: CharacterStatusViewModel) : Observer<List<CharacterClassVO>> {
        override fun onChanged(it: List<CharacterClassVO>?) {
            it?.let { viewModel.classes = it }
        }
    }

    private class AlignmentObserver(private val viewModel: CharacterStatusViewModel) : Observer<Alignment> {
        override fun onChanged(it: Alignment?) {
            it?.let { viewModel.alignment = it }
        }
    }

    /**
     * Death saves arrive keyed by an Int and are passed to the view model as the whole map.
     */
    private class DeathSaveObserver(private val viewModel: CharacterStatusViewModel) : Observer<Map<Int, DeathSave>> {
        override fun onChanged(it: Map<Int, DeathSave>?) {
            it?.let { viewModel.deathSaves = it }
        }
    }
}
