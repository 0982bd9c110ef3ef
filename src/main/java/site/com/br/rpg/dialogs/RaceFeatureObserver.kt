/*
 * Forwards each non-null feature list from the live data to the adapter through updateList; a null
 * emission is ignored and leaves the current list shown.
 */
package site.com.br.rpg.dialogs

import android.arch.lifecycle.Observer
import site.com.br.rpg.adapters.RaceFeatureAdapter
import site.com.br.rpg.models.RaceFeature

class RaceFeatureObserver(private val adapter: RaceFeatureAdapter): Observer<List<RaceFeature>> {
    override fun onChanged(list: List<RaceFeature>?) = updateFeatures(list)

    private fun updateFeatures(list: List<RaceFeature>?){
        list?.let{
            adapter.updateList(list)
        }
    }

}
