/*
 * Binds one weapon proficiency row, pairing the proficiency definition with the character's own
 * proficiency record taken from a CharacterWeaponProficiencyVO. bind fills both fields from the
 * VO, then replaces its two live subscriptions with streams looked up by their uuids. Later
 * non-null emissions overwrite the fields, and saveCharacterWeaponProficiency stores whichever
 * record is current.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.AbstractWeaponProficiencyBinding
import site.com.br.rpg.datasources.CharacterWeaponProficiencyDataSource
import site.com.br.rpg.datasources.WeaponProficiencyDataSource
import site.com.br.rpg.models.CharacterWeaponProficiency
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.models.virtualobjects.CharacterWeaponProficiencyVO
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class WeaponProficiencyItemBinder(private val viewModel: CharacterSpecializationsViewModel, private val binding: AbstractWeaponProficiencyBinding) : BindingViewHolder(binding) {
    /**
     * Both fields are set only in bind, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var weaponProficiency: WeaponProficiency
    lateinit var characterWeaponProficiency: CharacterWeaponProficiency

    private var weaponProficiencyData: LiveData<WeaponProficiency?>? = null
    private var characterWeaponProficiencyData: LiveData<CharacterWeaponProficiency?>? = null

    fun bind(characterWeaponProficiencyVO: CharacterWeaponProficiencyVO) {
        binding.item = this

        // The VO must carry a non-null weaponProficiency, otherwise the !! throws.
        weaponProficiency = characterWeaponProficiencyVO.weaponProficiency!!
        characterWeaponProficiency = characterWeaponProficiencyVO.characterWeaponProficiency

        // The observers below are fresh lambdas on every bind, so they cannot be removed by
        // reference. removeObservers clears everything this activity registered on the previous
        // streams.
        weaponProficiencyData?.removeObservers(context as AppCompatActivity)
        characterWeaponProficiencyData?.removeObservers(context as AppCompatActivity)

        // Both sources are keyed by the uuids assigned above, so this has to follow that
        // assignment.
        this.weaponProficiencyData = WeaponProficiencyDataSource.findLiveByUuid(weaponProficiency.uuid)
        this.characterWeaponProficiencyData = CharacterWeaponProficiencyDataSource.observeByUuid(characterWeaponProficiency.uuid)

        this.weaponProficiencyData?.observe(context as AppCompatActivity, Observer<WeaponProficiency?>{
            it?.let { weaponProficiency = it }
        })

        this.characterWeaponProficiencyData?.observe(context as AppCompatActivity, Observer<CharacterWeaponProficiency?>{
            it?.let { characterWeaponProficiency = it }
        })
    }

    fun saveCharacterWeaponProficiency() {
        CharacterWeaponProficiencyDataSource.save(characterWeaponProficiency)
    }
}
