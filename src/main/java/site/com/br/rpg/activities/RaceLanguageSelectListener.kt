/*
 * Copies a spinner pick into the race's language by lowercasing the array entry at that position
 * and auto-saving; unlike the feat listener, it updates no filter.
 */
package site.com.br.rpg.activities

import android.view.View
import android.widget.AdapterView
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.AddEditRaceViewModel

internal class RaceLanguageSelectListener(private val model: AddEditRaceViewModel, private val activity: AddEditRaceActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val languages = activity.resources.getStringArray(R.array.languages)
        val lang = languages[position]
        val language = lang.toLowerCase()
        // Skips the save when the language is unchanged, for example when the user picks the entry
        // already stored.
        if (model.race.language != language) {
            model.race.language = language
            model.autoSave()
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
