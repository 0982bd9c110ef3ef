/*
 * Binds one character armor proficiency row. bind stores the two models from the VO and subscribes
 * to live copies of each by uuid, so changes saved elsewhere refresh the fields the layout reads
 * through this holder. updateCharacterArmorProficiency persists whatever characterArmorProficiency
 * holds at that moment.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.ArmorItemBaseBinding
import site.com.br.rpg.datasources.ArmorProficiencyDataSource
import site.com.br.rpg.datasources.CharacterArmorProficiencyDataSource
import site.com.br.rpg.models.ArmorProficiency
import site.com.br.rpg.models.CharacterArmorProficiency
import site.com.br.rpg.models.virtualobjects.CharacterArmorProficiencyVO
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class ArmorProficiencyViewHolder2(private val viewModel:
	CharacterSpecializationsViewModel, private val binding:
	ArmorItemBaseBinding): BindingViewHolder(binding)
{
	private var armorProficiencyData: LiveData<ArmorProficiency>? = null
	private var characterArmorProficiencyData: LiveData<CharacterArmorProficiency>? = null

	lateinit var armorProficiency: ArmorProficiency

	lateinit var characterArmorProficiency: CharacterArmorProficiency

	fun bind(characterArmorProficiencyVO: CharacterArmorProficiencyVO)
	{
		binding.character = this
		// Throws if the VO carries no armor proficiency.
		this.armorProficiency = characterArmorProficiencyVO.armorProficiency!!
		this.characterArmorProficiency = characterArmorProficiencyVO.characterArmorProficiency
		// A recycled holder still observes the previous row's data, and dropping those observers
		// first keeps old rows' updates from overwriting the new fields. The view's context is
		// used as the lifecycle owner and must be an AppCompatActivity.
		this.armorProficiencyData?.removeObservers(context as AppCompatActivity)
		this.characterArmorProficiencyData?.removeObservers(context as AppCompatActivity)
		this.armorProficiencyData = ArmorProficiencyDataSource.observeByUuid(this.armorProficiency.uuid)
		this.characterArmorProficiencyData = CharacterArmorProficiencyDataSource.observeByUuid(this.characterArmorProficiency.uuid)
		// Null emissions are ignored, keeping the last known value.
		this.armorProficiencyData?.observe(context as AppCompatActivity, { armorProficiency ->
			if(armorProficiency != null) { this.armorProficiency = armorProficiency } })
		this.characterArmorProficiencyData?.observe(context as AppCompatActivity, { value ->
			if(value != null) { this.characterArmorProficiency = value } })
	}

	fun updateCharacterArmorProficiency()
	{
		CharacterArmorProficiencyDataSource.save(characterArmorProficiency)
	}
}
