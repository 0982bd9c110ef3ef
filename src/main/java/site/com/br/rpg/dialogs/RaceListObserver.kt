/*
 * Forwards each emitted race list from LiveData to the RaceAdapter so the dialog's list shows the
 * latest query result.
 */
package site.com.br.rpg.dialogs

import android.arch.lifecycle.Observer
import site.com.br.rpg.adapters.RaceAdapter
import site.com.br.rpg.models.Race

internal class RaceListObserver(private val adapter: RaceAdapter): Observer<List<Race>> {

    override fun onChanged(value: List<Race>?) {
        onRacesChanged(value)
    }

    fun onRacesChanged(items: List<Race>?) {
        // A null emission is ignored and the adapter keeps its previous list.
        items?.let { adapter.updateList(it) }
    }

}
