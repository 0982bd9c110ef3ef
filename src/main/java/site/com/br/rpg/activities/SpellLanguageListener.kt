/*
 * Keeps the current spell's language matched to the spinner, and calls autoSave only when the
 * selection actually changes the stored value.
 */
package site.com.br.rpg.activities

import android.view.View
import android.widget.AdapterView
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.AddEditSpellViewModel

class SpellLanguageListener(
        private val model: AddEditSpellViewModel,
        private val activity: AddEditSpellActivity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The selected entry is lowercased, so "EN" becomes "en" before it is compared with the
        // spell's stored language.
        val language = activity.resources.getStringArray(R.array.languages)[position].toLowerCase()
        // The comparison skips repeat selections, such as the initial setSelection to the saved
        // index.
        if (model.getCurrentSpell().language != language) {
            model.getCurrentSpell().language = language
            model.autoSave()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
