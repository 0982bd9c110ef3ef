/*
 * Lets a user search equipment and collect picks to add to a character. While equipmentsViewModel
 * is set, notes and bottom sheet state are delegated to it by the base class. Typed text goes
 * through the base class's delayed filter into filterLiveData. addSelectedEquipments saves the
 * collected picks in a single call.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.MutableLiveData
import android.text.Editable

import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.models.CharacterEquipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.virtualobjects.AddEquipmentFilterVO
import site.com.br.rpg.models.virtualobjects.AddEquipmentVO
import site.com.br.rpg.utils.AppSettings

open class AddEquipmentsViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? {
        return equipmentsViewModel
    }

    /**
     * While this is null, the view model is detached and keeps its own notes and sheet behaviour.
     */
    open var equipmentsViewModel: CharacterEquipmentsViewModel? = null
    val parentViewModel get() = equipmentsViewModel

    val filterLiveData = MutableLiveData<AddEquipmentFilterVO>()

    /**
     * applyTextFilter changes this object in place and posts it, so observers always receive the
     * same instance.
     */
    var filter = AddEquipmentFilterVO().apply {
        text = ""
        type = EquipmentType.NORMAL
        language = AppSettings.language
    }
        private set

    /**
     * The keys keep each entry unique, so a pick appears at most once in the saved list.
     */
    val selectedEquipments = mutableMapOf<String, CharacterEquipment>()

    private var equipments = listOf<AddEquipmentVO>()

    var equipmentsLiveData: LiveData<List<AddEquipmentVO>>? = null

    var equipmentMap = mutableMapOf<String, AddEquipmentVO>()
        private set

    fun setEquipments(value: List<AddEquipmentVO>) {
        this.equipments = value
        notifyPropertyChanged(120)
    }



    fun onSearchTextChanged(text: Editable) {
        applyTextFilter(text, filter, filterLiveData)
    }

    /**
     * With nothing selected, no save call is made. The map is not cleared afterwards, so calling
     * this again saves the same entries again.
     */
    fun addSelectedEquipments() {
        if (selectedEquipments.isNotEmpty()) {
            CharacterEquipmentDataSource.save(selectedEquipments.values.toList())
        }
    }

}
