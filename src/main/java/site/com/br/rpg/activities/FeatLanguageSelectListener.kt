/*
 * Turns a spinner pick into the feat's language: the array entry at that position is lowercased,
 * stored, auto-saved and copied into the text filter, which is set directly because this callback
 * runs on the main thread.
 */
package site.com.br.rpg.activities

import android.view.View
import android.widget.AdapterView
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.AddEditFeatsViewModel

internal class FeatLanguageSelectListener(private val model: AddEditFeatsViewModel, private val activity: AddEditFeatsActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val languages = activity.resources.getStringArray(R.array.languages)
        val lang = languages[position]
        val language = lang.toLowerCase()
        // Re-selecting the current language saves nothing, for example when the activity sets the
        // spinner from the loaded feat.
        if (model.feat.language != language) {
            model.feat.language = language
            model.autoSave()
            model.getTextFilter().language = language
            model.getLanguageFilterObserver().setValue(model.getTextFilter())
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
}
