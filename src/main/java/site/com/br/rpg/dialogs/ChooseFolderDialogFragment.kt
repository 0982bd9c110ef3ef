/*
 * Shows the folder list in a themed alert dialog and lets the user add a new folder. It hands the
 * folder LiveData from FolderNoteDataSource to the NotesViewModel shared with the target fragment,
 * and each non-null emission replaces the adapter's list. The new-folder button saves a folder in
 * a background coroutine, while Cancel and the icon button only close the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.adapters.NotesAdapter
import site.com.br.rpg.binding.NotesBinding
import site.com.br.rpg.datasources.FolderNoteDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.FolderNote
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.NotesViewModel

class ChooseFolderDialogFragment : BaseDialogFragment<NotesBinding>() {

    override val layoutId = R.layout.dialog_fragment_choose_folder

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val inflater = activity!!.layoutInflater
        val builder = ThemedAlertDialog(activity!!)

        // Scoped to the target fragment, so this dialog and that fragment share one
        // NotesViewModel; targetFragment must be set before the dialog is shown, or the !! throws.
        val viewModel = ViewModelProviders.of(targetFragment!!).get(NotesViewModel::class.java)
        binding.viewModel = viewModel

        val adapter = NotesAdapter(inflater, this)

        viewModel.setFolderListLiveData(FolderNoteDataSource.observeFolders())
        viewModel.getFolderListLiveData()?.observe(this, Observer { folders -> if (folders != null) adapter.updateList(folders) })

        binding.itemList.layoutManager = layoutManager
        binding.itemList.adapter = adapter
        binding.itemList.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

        builder.setView(binding.root)

        builder.setPositiveButton(R.string.new_folder, NewFolderClickListener)
        builder.setNegativeButton(R.string.cancel, null)

        val dialog = builder.create()

        binding.iconButton.setOnClickListener { dialog.dismiss() }

        return dialog
    }

    /**
     * A stateless singleton, so it holds no reference to the dialog or its fragment.
     */
    private object NewFolderClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // GlobalScope ties the lookup and save to no lifecycle, so they run off the main
            // thread and finish even after the dialog is gone; a null last sequence gives order 0
            // + 1 = 1, and a last order of 4 gives 5.
            GlobalScope.launch {
                val folder = FolderNote()
                // Places the new folder after the last existing one
                folder.sequenceOrder = (FolderNoteDataSource.lastSequence().await()?:0) + 1
                FolderNoteDataSource.save(folder)
            }
        }
    }
}
