/*
 * Binds an equipment slot row to its data-binding layout and keeps the row's prepared flag in step
 * with stored data. On each bind, bindItem moves its observer from the previous item's LiveData to
 * CharacterEquipmentDataSource.observeExists for the current item's uuid, scoped to the hosting
 * activity. Each emission copies into characterEquipment.prepared and notifies BR.prepared.
 * togglePrepared either clears the flag and persists it, or passes the item to setAsShield.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.AbstractEquipmentSlotBinding
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

class CharacterEquipmentViewHolder2(viewModel: CharacterEquipmentsViewModel, private val binding: AbstractEquipmentSlotBinding) : CharacterEquipmentViewHolder4(viewModel, binding) {

    val shieldBonusText: String
        get() {
            val equipment = equipment
            // A shieldBonus of 3 shows as "+3"; zero or negative values get no sign, so 0 shows as
            // "0".
            val prefix = if (equipment != null && equipment!!.shieldBonus > 0) "+" else ""
            return prefix + (equipment?.shieldBonus).toString()
        }

    private var preparedLiveData: LiveData<Boolean>? = null
    private val preparedObserver = Observer<Boolean> { aBoolean ->
        if (aBoolean != null) {
            characterEquipment!!.prepared = aBoolean
        }
        notifyPropertyChanged(BR.prepared)
    }

    val isPrepared: Boolean
        get() = characterEquipment!!.prepared

    override fun bindItem(item: CharacterEquipmentVO) {
        super.bindItem(item)
        binding.item = this
        setItem(item)
        // Recycled holders must stop listening to the old item's LiveData, or its updates would
        // overwrite the new item's flag.
        if (preparedLiveData != null) {
            preparedLiveData!!.removeObserver(preparedObserver)
        }
        val characterEquipment = characterEquipment
        preparedLiveData = CharacterEquipmentDataSource.observeExists(characterEquipment!!.uuid)
        // Requires the holder's context to be an AppCompatActivity; any other context throws
        // ClassCastException here.
        preparedLiveData!!.observe(context as AppCompatActivity, preparedObserver)
        binding.executePendingBindings()
    }

    fun togglePrepared() {
        val characterEquipment = characterEquipment

        if (characterEquipment!!.prepared) {
            characterEquipment.prepared = false
            persistCharacterEquipment(characterEquipment)
        } else {
            CharacterEquipmentDataSource.setAsShield(characterEquipment)
        }
    }
}
