/*
 * Shows one DiceRoll as a card and lets the user roll it. bind() stores the roll and moves the
 * dice observer onto that roll's LiveData. Each non-null emission replaces dices and invalidates
 * the binding, which recomputes the icon name. rollDice() turns the modifier, dice and title into
 * a note, saves it, then expands the view model's sheet.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.ModelCardBinding
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.DiceRoll
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.DicesViewModel

class DiceRollViewHolder(
        val viewModel: DicesViewModel,
        private val binding: ModelCardBinding)
    : BindingViewHolder(binding) {
    var diceRoll: DiceRoll? = null
        set(value) {
            field = value
            notifyPropertyChanged(107)
        }
    private var diceLiveData: LiveData<List<Dice>>? = null
    var dices: List<Dice> = listOf()
    private val diceObserver = Observer<List<Dice>> {
        if (it != null) {
            dices = it
            binding.invalidateAll()
        }
    }

    val diceIconName: String
        get() {
            // Only the first die's type picks the icon. With no dice yet, or a type other than 4,
            // 6, 8, 10 or 12, the d20 icon is used.
            var response = "ic_d20_accent"

            if (dices.isNotEmpty()) {
                response = when (dices[0].type) {
                    4 -> "ic_d4_accent"
                    6 -> "ic_d6_accent"
                    8 -> "ic_d8_accent"
                    10 -> "ic_d10_accent"
                    12 -> "ic_d12_accent"
                    else -> "ic_d20_accent"
                }
            }

            return response
        }

    val diceRollTitle: String
        get() = diceRoll?.title ?: ""

    fun bind(item: DiceRoll) {
        binding.model = this
        this.diceRoll = item

        // The observer is removed from the previous roll's LiveData first, so a recycled holder
        // stops receiving dice of an earlier roll.
        diceLiveData?.removeObserver(diceObserver)
        diceLiveData = DiceDataSource.observeByDiceRoll(diceRoll!!.uuid)?.apply {
            observe(context as AppCompatActivity, diceObserver)
        }
    }

    fun rollDice() : Job {
        return GlobalScope.launch {
            // Both awaits run in order, so the sheet expands only after the note is saved.
            val note = Util.rollDicesAsync(diceRoll!!.modifier, dices, diceRoll!!.title).await()
            NoteDataSource.save(note).await()
            viewModel.setSheetExpanded(true)
        }
    }
}
