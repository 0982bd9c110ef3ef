/*
 * Drives a reusable row for attaching a weapon proficiency to the parent view model's character,
 * or detaching it. bindWeaponProficiency stores the proficiency and starts watching its database
 * record. Every new value re-runs the search for a matching CharacterWeaponProficiency in the
 * parent's list. addWeaponProficiency flips that link by persisting or removing it, one request at
 * a time, before telling the layout to redraw.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.databinding.Bindable
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.activities.AddEditWeaponProficiencyActivity
import site.com.br.rpg.binding.ItemBaseBinding2
import site.com.br.rpg.datasources.CharacterWeaponProficiencyDataSource
import site.com.br.rpg.datasources.WeaponProficiencyDataSource
import site.com.br.rpg.models.CharacterWeaponProficiency
import site.com.br.rpg.models.WeaponProficiency
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.WeaponProficiencyViewModel

class AddWeaponProficiencyViewHolder(val viewModel: WeaponProficiencyViewModel, private val binding: ItemBaseBinding2) : BindingViewHolder(binding) {
    /**
     * The setter always notifies the layout first. The link lookup runs in a coroutine, so
     * hasCharacterWeaponProficiency can briefly reflect the previous item until that lookup
     * finishes.
     */
    var weaponProficiency: WeaponProficiency? = null
        @Bindable get
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(2)

            // looks up the character's entry for this proficiency
            GlobalScope.launch {
                characterWeaponProficiency = viewModel.parentViewModel?.weaponProficiencies?.firstOrNull() { it.weaponProficiency?.uuid == this@AddWeaponProficiencyViewHolder.weaponProficiency?.uuid }?.characterWeaponProficiency
                notifyPropertyChanged(198)
            }
        }

    /**
     * Holds the saved link for this row's weapon, or null when the character lacks it.
     */
    var characterWeaponProficiency: CharacterWeaponProficiency? = null
        @Bindable get

    /**
     * Bound by the layout to show whether the link exists, true exactly when
     * characterWeaponProficiency is non-null.
     */
    @Bindable
    fun hasCharacterWeaponProficiency() = characterWeaponProficiency != null

    private var weaponProficiencyLiveData: LiveData<WeaponProficiency?>? = null


    private val toggleMutex = Mutex()

    /**
     * The link field is only cleared or set after the data source call completes, while the lock
     * is still held. That lets a queued toggle act on the real state.
     */
    fun addWeaponProficiency() = GlobalScope.launch { toggleMutex.withLock {
        if (characterWeaponProficiency == null) {
            // The new link records two uuids, the weapon proficiency's and the parent character's.
            // Either can be null if the row or parent has none.
            CharacterWeaponProficiency().apply {
                this.weaponProficiency = this@AddWeaponProficiencyViewHolder.weaponProficiency?.uuid
                this.character = this@AddWeaponProficiencyViewHolder.viewModel.parentViewModel?.character?.uuid
            }.also {
                CharacterWeaponProficiencyDataSource.save(it).await()
                this@AddWeaponProficiencyViewHolder.characterWeaponProficiency = it
                notifyPropertyChanged(198)
            }
        } else {
            characterWeaponProficiency?.run {
                CharacterWeaponProficiencyDataSource.delete(this).await()
                this@AddWeaponProficiencyViewHolder.characterWeaponProficiency = null
                this@AddWeaponProficiencyViewHolder.notifyPropertyChanged(198)
            }
        }
    } }

    fun bindWeaponProficiency(itemWeaponProficiency: WeaponProficiency) {
        binding.setViewModel(this)
        this.weaponProficiency = itemWeaponProficiency

        // This drops observers attached during an earlier bind of this reused holder, before
        // switching to the new item's query.
        weaponProficiencyLiveData?.removeObservers(context as AppCompatActivity)

        weaponProficiencyLiveData = WeaponProficiencyDataSource.findLiveByUuid(itemWeaponProficiency.uuid)

        weaponProficiencyLiveData?.observe(context as AppCompatActivity, Observer {
            it?.run {
                this@AddWeaponProficiencyViewHolder.weaponProficiency = it
            }
        })
    }

    /**
     * The edit screen receives the proficiency uuid as an extra, and the !! fails when nothing has
     * been bound yet.
     */
    fun openEditActivity() {
        AppUtils.startActivityWithOptions(context, AddEditWeaponProficiencyActivity::class.java, { intent ->
            intent.putExtra("site.com.br.rpg.activities.AddEditWeaponProficiencyActivity.UUID", weaponProficiency!!.uuid)
        })
    }
}
