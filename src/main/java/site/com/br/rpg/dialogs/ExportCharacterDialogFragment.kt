/*
 * Lists exportable character files in a dialog. The activity-scoped CharacterViewModel is handed
 * to the activity-scoped CharacterExportRpgViewModel, and then a refresh is requested. Each change
 * of the message LiveData makes the adapter reload model.files. The Export button only dismisses
 * the dialog, and the adapter receives this fragment for its rows.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import site.com.br.rpg.adapters.CharacterExportRpgAdapter
import site.com.br.rpg.binding.CharacterExportRpgBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterExportRpgViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

class ExportCharacterDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)

        val binding = DataBindingUtil.inflate<CharacterExportRpgBinding>(inflater, R.layout.dialog_fragment_export_character_rpg, null, false)
        val characterViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
        val model = ViewModelProviders.of(activity!!).get(CharacterExportRpgViewModel::class.java)
        // Assigned before refresh is called, so the export model already holds the character view
        // model when it refreshes.
        model.characterViewModel = characterViewModel
        binding.viewModel = model

        val adapter = CharacterExportRpgAdapter(inflater, this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        model.refresh()

        // The emitted message is ignored and only signals that files may have changed. With this
        // fragment as owner, updates stop when its lifecycle ends. LiveData hands its latest value
        // to an observer once it becomes active, so a message set during the earlier refresh still
        // reaches the adapter.
        model.message.observe(this, Observer {
            adapter.updateList(model.files)
        })

        builder.setView(binding.root)
        // The dialog is created before the click handler so that the handler can capture it and
        // dismiss it.
        val dialog = builder.create()

        binding.buttonExport.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

}
