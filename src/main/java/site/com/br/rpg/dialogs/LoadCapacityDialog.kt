/*
 * Builds a themed alert dialog for editing load-capacity settings, bound to the
 * CharacterEquipmentsViewModel of the fragment that opened it. The save button passes the model
 * and binding to LoadCapacitySaveListener; cancel only closes the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import site.com.br.rpg.binding.CharacterEquipmentsBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterEquipmentsViewModel

class LoadCapacityDialog: DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)
        val binding = DataBindingUtil.inflate<CharacterEquipmentsBinding>(inflater, R.layout.dialog_fragment_load_capacity, null, false)
        // The model comes from the target fragment, not the activity, so the caller must set a
        // target fragment before showing the dialog or this !! throws; the dialog then shares that
        // fragment's model instance.
        val model = ViewModelProviders.of(targetFragment!!).get(CharacterEquipmentsViewModel::class.java)

        binding.viewModel = model
        builder.setView(binding.root)
        builder.setPositiveButton(R.string.save, LoadCapacitySaveListener(model, binding))
        builder.setNegativeButton(R.string.cancel, null)

        return builder.create()
    }

}
