/*
 * Binds one hit-dice row of a character sheet to an AbilityBinding. setDiceSides stores the die
 * size and subscribes to the stored dice of that size. Each delivered list goes into dice, whose
 * setter notifies the bound properties. Add, delete, use and recover write through DiceDataSource
 * and do not change dice themselves. setDiceSides must run first, because the other methods
 * force-unwrap diceSides.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AbilityBinding
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Note
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.Util.getColorCompat
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class HitDiceViewHolder(val viewModel: CharacterStatusViewModel,
                         private val binding: AbilityBinding,
                         val dialogFragment: DialogFragment): BindingViewHolder(binding) {

    private val diceObserver: Observer<List<Dice>> = object : Observer<List<Dice>> {
        override fun onChanged(t: List<Dice>?) {
            // Only non-null lists are stored, so a null emission keeps the previous dice.
            t?.let {
                dice = it
            }
        }

    }
    var diceSides : Int? = null
        private set
    var dice : List<Dice>? = null
        set(value) {
            field = value
            // The icon, count text and list refresh together; unusedHitDicesColor is not notified
            // here.
            notifyPropertyChanged(BR.hitDicesRot)
            notifyPropertyChanged(BR.unusedHitDices)
            notifyPropertyChanged(BR.dice)
        }
    private var liveDice: LiveData<List<Dice>>? = null
    val hitDicesRot : Int
        get() {
            return Util.getDiceIconRes(diceSides)

        }
    val unusedHitDices: String get(){
        // Example: three dice with one used and diceSides 8 gives "2 d8"; a null dice list gives a
        // count of 0.
        return "${dice?.count { !it.used }?.toString() ?: 0} d${diceSides.toString()}"
    }

    // Red once any hit dice has been spent
    val unusedHitDicesColor: Int get(){
        // When dice is null both sides are null, so the accent color is used.
        return if(dice?.size == dice?.count { !it.used })
                    accentColor
                else context.getColorCompat(R.color.red)
    }

    fun setDiceSides(newValue : Int) {
        // The binding only gets this holder as its model once a die size is set.
        binding.model = this
        diceSides = newValue
        // Dropping the old observer first stops a query for the previous die size from still
        // overwriting dice.
        liveDice?.removeObserver(diceObserver);
        // Throws if characterUuidLiveData is null.
        liveDice = DiceDataSource.observeByCharacterAndType(viewModel.characterUuidLiveData!!, diceSides!!);
        // Observation follows the activity lifecycle, so context must be an AppCompatActivity or
        // the cast throws.
        liveDice?.observe(context as AppCompatActivity, diceObserver);

    }

    fun addDice(){
        val mdice = Dice()
        mdice.type = diceSides!!
        mdice.character = viewModel.character.uuid
        mdice.used = false
        // The new die is not added to dice here; it only shows up through the observer.
        DiceDataSource.save(mdice)
    }

    fun deleteLastDice(){
        if (dice?.size ?: 0 > 0){
            DiceDataSource.delete(dice?.last()!!)
        }
    }

    fun useDice() = GlobalScope.async {
        if (dice?.size ?: 0 > 0){
            // Spends the first unused die in list order; recoverDice mirrors this with the first
            // used one. The flag is changed on the list's own object before saving.
            val unusedDice : Dice? = dice?.firstOrNull { !it.used }
            unusedDice?.let {
                it.used = true
                DiceDataSource.save(it).await()
            }
        }
    }

    fun recoverDice() = GlobalScope.async {
        if (dice?.size ?: 0 > 0){
            val usedDice : Dice? = dice?.firstOrNull { it.used }
            usedDice?.let {
                it.used = false
                DiceDataSource.save(it).await()
            }
        }
    }

    // Rolls a hit dice with the constitution modifier and saves it as a note;
    // with auto restore on, one unused dice is also spent
    fun rollHitDice() = GlobalScope.launch {
        // Both branches need a constitution ability, otherwise the force-unwrap throws.
        if (viewModel.autoRestoreHitDices) {
            // With auto restore on and no unused dice, nothing is rolled; the dialog call still
            // runs.
            if (dice!!.none { !it.used }) {
                dialogFragment.dismiss()
                return@launch;
            }
            val hitDiceNote: Note = viewModel.abilities.firstOrNull { it.type == AbilityType.CONSTITUTION }!!
                    .let {
                        Util.rollDiceNoteAsync(it.modifier, diceSides!!, AppUtils.getString(R.string.hit_dice)).await()
                    }
            // The note is saved and the die is spent before healing by the rolled valueContent.
            hitDiceNote.let {
                NoteDataSource.save(it).await()
                viewModel.setSheetExpanded(true)
                useDice().await()
                viewModel.heal(it.valueContent)
                dialogFragment.dismiss()
            }
        }
        else {
            viewModel.abilities.firstOrNull{ it.type == AbilityType.CONSTITUTION }!!.let {
                val hitDiceNote: Note = Util.rollDiceNoteAsync(it.modifier, diceSides!!, AppUtils.getString(R.string.hit_dice)).await()
                NoteDataSource.save(hitDiceNote).await()
                viewModel.setSheetExpanded(true)
                dialogFragment.dismiss()
            }
        }
    }
}
