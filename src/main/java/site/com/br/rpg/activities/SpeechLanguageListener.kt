/*
 * Keeps the speech's language in line with the spinner. A change is saved, and the text filter is
 * updated so the filtered data follows the new language.
 */
package site.com.br.rpg.activities

import android.view.View
import android.widget.AdapterView
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.AddEditSpeechViewModel

class SpeechLanguageListener(
        private val model: AddEditSpeechViewModel,
        private val activity: AddEditSpeechActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Array entries are lowercased before comparing, so "EN" becomes "en", matching how the
        // language is stored.
        val language = activity.resources.getStringArray(R.array.languages)[position].toLowerCase()
        // Only a real change saves and refilters, so picking the current language again, or the
        // initial setSelection, does nothing.
        if (model.speech.language != language) {
            model.speech.language = language
            model.autoSave()

            model.textFilter.language = language
            // The same filter object is mutated and set again so that observers of filterLiveData
            // are notified; setValue suits the main-thread callback.
            model.filterLiveData.value = model.textFilter
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
