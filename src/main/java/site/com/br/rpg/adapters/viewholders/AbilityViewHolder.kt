package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import timber.log.Timber
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.BaseCheckItemBinding
import site.com.br.rpg.datasources.AbilityDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util.abilityModifier
import site.com.br.rpg.utils.Util.getAbilityName
import site.com.br.rpg.utils.Util.rollDiceNoteAsync
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

/**
 * Viewholder para exibição de uma [Ability] como [CheckItem]
 * */
class AbilityViewHolder(val statusViewModel: CharacterStatusViewModel, private val binding: BaseCheckItemBinding) : BindingViewHolder(binding) {

    var ability: Ability? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.valueText)
            refreshViews()
        }
    private var savingThrowBonus: Int = 0

    private var valueLiveData: LiveData<Int?>? = null

    var job: Job = Job()

    private val valueObserver = Observer<Int?> {
        if(it != null && job.children.none()){
            // The stored value replaces the local one unless a local edit still waits to be saved
            // (any save of the abilities table reports every row); null emissions are ignored.
            ability?.value = it
            refreshViews()
        }
    }

    private val bonusObserver = Observer<Int> {
        if(it != null){
            setSavingThrowBonus(it)
            refreshViews()
        }
    }

    fun getModifierText(): String {
        return abilityModifier(ability?.value).toString()
    }

    /**
     * Total<br></br>
     * Modificador + Bônus do Teste de Resistência
     */
    fun getTotalText(): String {
        val modifier = abilityModifier(ability?.value)
        // The bonus counts only when savingThrow is true. For example, modifier 3 plus bonus 2
        // gives 5, or just 3 without it.
        val savingThrowModifier = if(ability?.savingThrow == true){savingThrowBonus}else{0}

        return (modifier + savingThrowModifier).toString()
    }

    fun getTypeName(): String {
        // With no ability bound, the name falls back to strength.
        return getAbilityName(ability?.type ?: AbilityType.STRENGTH)
    }

    fun getValueText(): String {
        return ability?.value.toString()
    }

    fun setValueText(text: String) {
        ability?.value = AppUtils.parseIntOrZero(text)
        saveAbility()
    }

    fun getSavingThrow(): Boolean? {
        return ability?.savingThrow
    }

    fun setSavingThrow(value: Boolean?) {
        ability?.savingThrow = value!!
        saveAbility()
    }

    private fun saveAbility(): Deferred<Unit> {
        val edited = ability
        return GlobalScope.async {

            notifyPropertyChanged(BR.total_text)
            notifyPropertyChanged(BR.modifier_text)
            // Cancela o salvamento pendente; só a última alteração é gravada após o atraso
            // A cancelled Job cannot start new children, so each save needs a fresh parent Job.
            // Otherwise async(job) would be cancelled before it runs. The old one is replaced in
            // one step, so two quick edits cannot both cancel the same one.
            val newJob = Job()
            val oldJob = synchronized(this@AbilityViewHolder) { job.also { job = newJob } }
            oldJob.cancelAndJoin()
            async(newJob) {
                try {
                    // Each edit within 2 seconds cancels the pending wait, so a burst of edits
                    // ends in one save of the latest value.
                    delay(2000)
                    AbilityDataSource.save(edited!!).await()
                } finally {
                    Timber.tag("cancelation").d("Coroutines function closed")
                }
            }.await()
        }
    }

    fun setSavingThrowBonus(value: Int) {
        savingThrowBonus = value
    }

    fun bind(item: Ability){
        binding.checkItem = this
        ability = item

        // The holder is reused for other items. The old observer is removed so the previous
        // ability's stored value cannot overwrite this one.
        valueLiveData?.removeObserver(valueObserver)
        valueLiveData = AbilityDataSource.observeCount(item.uuid)
        valueLiveData?.observe(context as AppCompatActivity, valueObserver)


        // This unhooks the earlier registration so the same observer is not attached twice when
        // the holder is rebound.
        statusViewModel.parentViewModel?.levelLiveData?.removeObserver(bonusObserver)
        statusViewModel.parentViewModel?.levelLiveData?.observe(context as AppCompatActivity, bonusObserver)
    }

    fun savingThrowRoll(): Job {
        return GlobalScope.launch {
            val note = rollDiceNoteAsync(
                getRollTotal(),
                20,
                AppUtils.getString(R.string.saving_throws) + " - " + getTypeName()).await()

            NoteDataSource.save(note).await()
            statusViewModel.setSheetExpanded(true)
        }
    }

    private fun getRollTotal(): Int {
        val modifier = abilityModifier(ability?.value)
        // This is the same sum as getTotalText, so the rolled note matches the total shown.
        val savingThrowModifier = if(ability?.savingThrow == true){savingThrowBonus}else{0}

        return modifier + savingThrowModifier
    }

    private fun refreshViews() {
        notifyPropertyChanged(BR.total_text)
        notifyPropertyChanged(BR.modifier_text)
        notifyPropertyChanged(BR.savingThrow)
    }
}
