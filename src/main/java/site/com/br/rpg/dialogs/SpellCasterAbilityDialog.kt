/*
 * Shows the abilities from the target fragment's CharacterSpellsViewModel in a list, using the
 * layout and builder supplied by BaseDialogFragment. The back button dismisses it.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import site.com.br.rpg.adapters.AbilityAdapter2
import site.com.br.rpg.binding.SpellsBinding2
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.CharacterSpellsViewModel

class SpellCasterAbilityDialog : BaseDialogFragment<SpellsBinding2>() {

    override val layoutId: Int
        get() = R.layout.dialog_fragment_spell_caster_hability

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog returned by the base call is discarded; the one built from builder below is
        // returned.
        super.onCreateDialog(savedInstanceState)
        // Uses the target fragment's view model so the abilities shown belong to that character;
        // without a target fragment the !! throws.
        val model = ViewModelProviders.of(targetFragment!!).get(CharacterSpellsViewModel::class.java)
        binding.setSpellsViewModel(model)

        val listView = binding.spellList
        // The adapter reads from the same model that is bound to the layout.
        listView.adapter = AbilityAdapter2(model, inflater)

        builder.setView(binding.root)
        binding.backButton.setOnClickListener { dismiss() }
        return builder.create()
    }
}
