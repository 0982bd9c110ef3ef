/*
 * Shows a character's equipment list and carrying-load figures, and opens dialogs for adding
 * equipment and viewing load capacity. onCreateView builds the binding and links the fragment's
 * CharacterEquipmentsViewModel to the activity-scoped CharacterViewModel, so onActivityCreated can
 * rely on both being set. onActivityCreated then wires up a RecyclerView adapter and loads the
 * character's equipment as LiveData built from the shared uuid LiveData. On every change it
 * re-sorts the whole list and pushes it into the adapter. Load, capacity and unit system LiveData
 * feed observers supplied by the view model, all bound to the view lifecycle.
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
import site.com.br.rpg.adapters.EquipmentAdapter
import site.com.br.rpg.binding.CharacterEquipmentsBinding3
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.dialogs.AddEquipmentDialog
import site.com.br.rpg.dialogs.AdditionalLoadCarryingDialogFragment
import site.com.br.rpg.dialogs.LoadCapacityDialog
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

class CharacterEquipmentsFragment : Fragment() {

    lateinit var binding: CharacterEquipmentsBinding3
    lateinit var parentViewModel: CharacterViewModel
    lateinit var viewModel: CharacterEquipmentsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_character_equipments, container, false)
        parentViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
        viewModel = ViewModelProviders.of(this@CharacterEquipmentsFragment).get(CharacterEquipmentsViewModel::class.java).apply {
            characterViewModel = this@CharacterEquipmentsFragment.parentViewModel
        }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter gets this fragment as well as the inflater, and the equipment observer below
        // refills it with the whole list each time.
        val adapter = EquipmentAdapter(layoutInflater, this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CharacterEquipmentsFragment.context)
            this.adapter = adapter
        }
        // Null characters are skipped, so the view model keeps its last value.
        parentViewModel.characterLiveData.observe(viewLifecycleOwner, Observer { character ->
            viewModel.equipment = character ?: return@Observer
        })

        // The equipment LiveData is built from the shared uuidLiveData rather than from a fixed
        // id.
        viewModel.setEquipments(CharacterEquipmentDataSource.findCharacterEquipmentsLive(parentViewModel.uuidLiveData))
        // Each emission is sorted by equipment type before it is stored and handed to the adapter,
        // and a null list is ignored.
        viewModel.getEquipments()?.observe(viewLifecycleOwner, Observer { it ->
            viewModel.setEquipmentList(it?.sortedWith(EquipmentTypeComparator()) ?: return@Observer)
            adapter.updateList(viewModel.getEquipmentList())
        })

        viewModel.parentViewModel?.loadLiveData?.observe(viewLifecycleOwner, viewModel.getLightLoadObserver())
        viewModel.parentViewModel?.capacityLiveData?.observe(viewLifecycleOwner, viewModel.getHeavyLoadObserver())
        AppSettings.unitSystemLiveData.observe(viewLifecycleOwner, viewModel.getUnitChangedObserver())

        // Setting this fragment as the target lets the dialog deliver its result back here.
        binding.primaryButton.setOnClickListener {
            AddEquipmentDialog().apply {
                setTargetFragment(this@CharacterEquipmentsFragment, 0)
                show(this@CharacterEquipmentsFragment.fragmentManager, "Add Equipment")
            }
        }
        binding.equipmentLayout.setOnClickListener {
            AdditionalLoadCarryingDialogFragment().apply {
                show(this@CharacterEquipmentsFragment.fragmentManager, "dialogAdditionalLoadCarrying")
            }
        }
        binding.headerLayout.setOnClickListener {
            LoadCapacityDialog().apply {
                setTargetFragment(this@CharacterEquipmentsFragment, 0)
                show(this@CharacterEquipmentsFragment.fragmentManager, "dialogAdditionalLoadCarrying")
            }
        }
    }

    /**
     * Orders items by the ordinal of their equipment type. compareValues puts null (missing
     * equipment or type) before any ordinal, and because sortedWith is stable, items of the same
     * type keep their source order. For example, ordinals 2, null, 0 sort as null, 0, 2.
     */
    private class EquipmentTypeComparator : Comparator<CharacterEquipmentVO> {
        override fun compare(o1: CharacterEquipmentVO?, o2: CharacterEquipmentVO?): Int {
            return compareValues(o1?.equipment?.equipmentType?.ordinal, o2?.equipment?.equipmentType?.ordinal)
        }
    }

}
