/*
 * Shows one armor entry of a character with its armor class, strength minimum, stealth effect and
 * prepared state. An ability observer derives the bonus fed into the armor class text. A second
 * observer, on the data source keyed by the character equipment uuid, copies the stored prepared
 * flag into the row. togglePrepared writes through the data source, and that observer then brings
 * the result back into the view.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.RadioOptionBinding
import site.com.br.rpg.datasources.CharacterEquipmentDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

class CharacterEquipmentViewHolder3(viewModel: CharacterEquipmentsViewModel, private val binding: RadioOptionBinding)
    : CharacterEquipmentViewHolder4(viewModel, binding) {
    private var preparedSource: LiveData<Boolean>? = null
    private var bonus: Int = 0

    private val abilityObserver = object: Observer<List<Ability>> {
        override fun onChanged(abilities: List<Ability>?) {
            if(abilities == null) return
            val bonusType = equipment?.armorBonusType
            // DEXANDCON adds both modifiers: for example, DEX +2 and CON +1 give 3. Both abilities
            // must be present, or the !! throws.
            if(bonusType == AbilityType.DEXANDCON){
                val dexAbility = abilities.firstOrNull { x -> x.type == AbilityType.DEXTERITY }
                val conAbility = abilities.firstOrNull { x -> x.type == AbilityType.CONSTITUTION }
                setBonus(dexAbility!!.modifier + conAbility!!.modifier)
            }else {

                // Other bonus types use the matching ability's modifier, or 0 if none matches.
                val ability = abilities.firstOrNull { x -> x.type == equipment!!.armorBonusType }
                setBonus(ability?.modifier ?: 0)
            }
        }
    }

    private val preparedObserver = object: Observer<Boolean> {
        override fun onChanged(prepared: Boolean?) {
            // The view is notified even when the value is null.
            if(prepared != null)
                characterEquipment!!.prepared = prepared
            notifyPropertyChanged(BR.prepared)
        }
    }

    fun getPrepared()  = this.characterEquipment!!.prepared

    fun getArmorClassText(): String {
        // Passes the base, the ability bonus and armorBonusMax to Util.sumWithCap. The text is
        // recomputed whenever setBonus notifies armorClassText.
        return Util.sumWithCap(equipment!!.armorClassBase, bonus, equipment!!.armorBonusMax).toString()
    }
    fun setBonus(bonus: Int) {
        this.bonus = bonus
        notifyPropertyChanged(BR.armorClassText)
    }

    fun getStrengthText(): String {
        // Gives "0" when the minimum is zero or negative.
        return if(hasStrengthMin()) equipment!!.armorStrengthMin.toString() else "0"
    }

    fun hasStrengthMin() = equipment!!.armorStrengthMin > 0
    fun hasStealthDisadvantage() = equipment!!.armorStealthDisadvantage
    fun getStealthText(): String {
        return AppUtils.getString(if(hasStealthDisadvantage()) R.string.disadvantage else R.string.normal)
    }

    /**
     * The observers below read characterEquipment, which must be non-null after setItem.
     */
    override fun bindItem(item: CharacterEquipmentVO) {
        super.bindItem(item)
        this.binding.model = this
        setItem(item)
        viewModel.parentViewModel?.abilitiesLiveData?.removeObserver(abilityObserver)
        viewModel.parentViewModel?.abilitiesLiveData?.observe(context as AppCompatActivity, abilityObserver)

        // The previous row's source is detached before the source for this uuid replaces it.
        preparedSource?.removeObserver(preparedObserver)
        preparedSource = CharacterEquipmentDataSource.observeExists(characterEquipment!!.uuid)
        preparedSource!!.observe(context as AppCompatActivity, preparedObserver)
        // Applies the binding now instead of on the next frame, so a reused row does not briefly
        // show the previous item.
        this.binding.executePendingBindings()
    }

    /**
     * Clearing the flag sets it locally and persists the entry. Setting it goes through
     * CharacterEquipmentDataSource.setAsArmor. The prepared observer then reports the stored value
     * back.
     */
    fun togglePrepared(){
        if(characterEquipment!!.prepared){
            characterEquipment!!.prepared = false
            persistCharacterEquipment(characterEquipment!!)
        }
        else
            CharacterEquipmentDataSource.setAsArmor(characterEquipment!!)
    }

}
