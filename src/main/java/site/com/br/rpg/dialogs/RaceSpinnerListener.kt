/*
 * When a race is picked in the spinner, sets the filter's race to that race's uuid and reposts the
 * filter. The position indexes getRaces(), so it relies on that list matching the spinner's items.
 */
package site.com.br.rpg.dialogs

import android.view.View
import android.widget.AdapterView
import site.com.br.rpg.viewmodels.RaceFeatureViewModel

class RaceSpinnerListener(private val viewModel: RaceFeatureViewModel) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val race = viewModel.getRaces()[position]
        viewModel.raceFeatureFilter.race = race.uuid
        viewModel.addRaceFeatureFilterLiveData.run{postValue(viewModel.raceFeatureFilter)}
    }
}
