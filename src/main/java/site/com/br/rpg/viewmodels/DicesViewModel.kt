/*
 * Rolls a custom die built from a typed expression, stores the result as a note and expands the
 * sheet, under a CharacterViewModel parent. The roll-history LiveData must be injected before it
 * is read. rollCustomDice runs in GlobalScope, so it is not cancelled when this view model is
 * cleared.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.models.DiceRoll
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.AppUtils.parseIntOrZero

class DicesViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = parentViewModel

    private var characterViewModel: CharacterViewModel? = null

    fun setCharacterViewModel(b : CharacterViewModel?) {
        characterViewModel = b
    }

    val parentViewModel: CharacterViewModel?
        get() = characterViewModel

    private lateinit var dicesRollLiveData: LiveData<List<DiceRoll>>

    fun setDiceRollsLiveData(a : LiveData<List<DiceRoll>>) {
        dicesRollLiveData = a
    }

    fun getDiceRollsLiveData(): LiveData<List<DiceRoll>> = dicesRollLiveData

    private var rollExpression: String = ""

    fun setRollExpression(c: String) {
        rollExpression = c
    }

    fun getRollExpression() : String = rollExpression

    /**
     * Re-parsed on every read; for the expression "20" this is 20, and the note label becomes
     * "D20".
     */
    val rollValue
        get() = parseIntOrZero(rollExpression)

    fun rollCustomDice() = GlobalScope.launch {
        // A value of 0 or below skips the roll, so nothing is saved and the sheet is left as it
        // is.
        if (rollValue > 0) {
            val noteRolled = Util.rollDiceNoteAsync(0, rollValue, "D$rollExpression").await()


            NoteDataSource.save(noteRolled).await()

            // Runs only after the save has completed.
            setSheetExpanded(true)
        }
    }

}
