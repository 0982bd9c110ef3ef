/*
 * Exposes stored dice rolls as LiveData and seeds them from a bundled JSON asset. initialUpdate
 * compares the app version against the one kept in SharedPreferences, parses the asset with Gson,
 * and writes it through save. save updates first and inserts when not every row matched. Writes
 * run on GlobalScope and return Deferreds.
 */
package site.com.br.rpg.datasources

import android.arch.core.util.Function
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.datasources.appdatasource.AppDatabase
import site.com.br.rpg.datasources.dao.DiceRollDao
import site.com.br.rpg.models.DiceRoll
import site.com.br.rpg.utils.ResourceHelper

object DiceRollDataSource {
    /**
     * SharedPreferences key holding the last version that was seeded.
     */
    private const val VERSION_CODE_DICE_ROLL = "site.com.br.rpg.datasources.DiceRollDataSource.VERSION_CODE_DICE_ROLL"

    private object PassThroughMapper : Function<List<DiceRoll>, List<DiceRoll>> {
        /**
         * Returns the list unchanged.
         */
        override fun apply(list: List<DiceRoll>): List<DiceRoll> = list
    }

    private val diceRollDao: DiceRollDao
        get() = AppDatabase.getDatabase().getDiceRollDao()

    fun observeDiceRolls(): LiveData<List<DiceRoll>> {
        return Transformations.map(diceRollDao.findDiceRollsLiveData(), PassThroughMapper)
    }

    fun save(itens: List<DiceRoll>) = GlobalScope.async {
        val updated = diceRollDao.updateAll(itens)
        if (updated < itens.size) {
            // If any row was not updated, e.g. 8 of 10, the whole list of 10 is passed to
            // insertAll.
            diceRollDao.insertAll(itens)
        }
    }

    // Loads the bundled dice rolls once per app version; the version is stored even if loading fails
    fun initialUpdate(context: Context, version: Int, preferences: SharedPreferences) = GlobalScope.async {
        // The default of -1 makes the first run seed for any non-negative version.
        val persisted = preferences.getInt(VERSION_CODE_DICE_ROLL, -1)
        // An equal or older version skips reading the asset and leaves the stored version as is.
        if (version > persisted) {
            try {
                val json = ResourceHelper.readAssetText(
                    context,
                    "DiceRoll.json"
                )
                // The TypeToken subclass keeps the generic ArrayList<DiceRoll> type, which is
                // erased at runtime, so Gson can build DiceRoll elements.
                val typeToken = DiceRollListType().type
                val itensDoArquivo = Gson().fromJson<List<DiceRoll>>(json, typeToken)
                save(itensDoArquivo).await()

                timber.log.Timber.tag("INICIO").d("Atualização Inicial: DiceRoll OK")
            } catch (e: RuntimeException) {
                timber.log.Timber.tag("INICIO").d("Atualização Inicial: DiceRoll NOK\n")
                e.printStackTrace()
            } finally {
                val editor = preferences.edit()
                editor.putInt(VERSION_CODE_DICE_ROLL, version)
                // apply() writes the preference asynchronously without waiting for the disk.
                editor.apply()
            }
        }
    }

    class DiceRollListType : TypeToken<ArrayList<DiceRoll>>()
}
