/*
 * Shows a list of fixed values in a dialog bound to the target fragment's
 * CharacterStatusViewModel. The adapter receives this fragment along with the list. No dialog
 * buttons are added, so the close image button is the control this code provides to dismiss it.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import site.com.br.rpg.adapters.HitDiceAdapter
import site.com.br.rpg.binding.CharacterStatusBinding3
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class HitDiceDialogFragment : BaseDialogFragment<CharacterStatusBinding3>() {
    override val layoutId: Int = R.layout.dialog_fragment_hit_dices

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        // Shares the target fragment's view model. A missing target makes the !! throw.
        val model = ViewModelProviders.of(targetFragment!!).get(CharacterStatusViewModel::class.java)

        binding.viewModel = model

        val adapter = HitDiceAdapter(inflater, this)
        // A fixed list of six values, shown in this order. Any change here changes the rows
        // directly.
        adapter.updateList(listOf(4, 6, 8, 10, 12, 20))

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        builder.setView(binding.root)

        binding.imageButton.setOnClickListener {
            dismiss()
        }

        val dialog = builder.create()

        return dialog
    }
}
