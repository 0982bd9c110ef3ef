/*
 * Lets the user pick a PDF template and see the generated PDF files. The activity-scoped
 * CharacterViewModel is given to CharacterExportPdfViewModel as its parent. A spinner over
 * R.array.pdf_documents sends the chosen index to setTemplateLanguage. After refresh, every
 * statusLiveData change makes the adapter reload viewModel.fileList. The PDF button only dismisses
 * the dialog.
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
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import site.com.br.rpg.adapters.CharacterExportPdfAdapter
import site.com.br.rpg.binding.CharacterExportPdfBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterExportPdfViewModel
import site.com.br.rpg.viewmodels.CharacterViewModel

class ExportPdfDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)

        val binding = DataBindingUtil.inflate<CharacterExportPdfBinding>(inflater, R.layout.dialog_fragment_export_pdf, null, false)
        val characterViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
        val viewModel = ViewModelProviders.of(activity!!).get(CharacterExportPdfViewModel::class.java)
        // Set before refresh below, so the export model has its parent when it refreshes.
        viewModel.parentViewModel = characterViewModel
        binding.viewModel = viewModel

        // The entries come from R.array.pdf_documents. Since only the position is passed on, the
        // order of that array must match what setTemplateLanguage expects by index.
        val adapterL = ArrayAdapter.createFromResource(context, R.array.pdf_documents, R.layout.spinner_item)
        binding.spinner.adapter = adapterL
        // Preselects the stored AppSettings.layoutIndex. This call runs before the listener below
        // is attached.
        binding.spinner.setSelection(AppSettings.layoutIndex)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Passes the index, not the entry text. For example, choosing the second entry
                // sends 1.
                viewModel.setTemplateLanguage(position)
            }

            // Left empty, so a cleared selection keeps the last template.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        val adapter = CharacterExportPdfAdapter(inflater, this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        viewModel.refresh()

        // The status value itself is not read and only triggers a reload from viewModel.fileList.
        // A status set during refresh is still delivered once this observer becomes active.
        viewModel.statusLiveData.observe(this, Observer {
            adapter.updateList(viewModel.fileList)
        })

        builder.setView(binding.root)
        val dialog = builder.create()

        binding.buttonPdf.setOnClickListener {
            dialog.dismiss()
        }

        return dialog
    }

}
