/*
 * Shows a character's notes for one folder in a bottom-anchored list, with a button that opens a
 * folder picker. The layout binds to a fragment-scoped NotesViewModel linked to a
 * CharacterViewModel shared through the host activity. Both the folder LiveData and the notes
 * LiveData are built from folderNamesLiveData, which is seeded in the background with the last
 * selected folder. Observers push the folder into the view model's filter and current folder, and
 * push the notes into the adapter.
 */
package site.com.br.rpg.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.adapters.NotesAdapter2
import site.com.br.rpg.binding.NotesBinding2
import site.com.br.rpg.datasources.FolderNoteDataSource
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.dialogs.ChooseFolderDialogFragment
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.customs.BaseLinearLayoutManager
import site.com.br.rpg.viewmodels.CharacterViewModel
import site.com.br.rpg.viewmodels.NotesViewModel

class NotesFragment : Fragment() {
    lateinit var parentViewModel: CharacterViewModel
    lateinit var viewModel: NotesViewModel
    lateinit var binding: NotesBinding2
    lateinit var adapter: NotesAdapter2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notes, container, false)

        // Scoping to the activity makes every fragment of that activity get the same instance; the
        // !! throws if the fragment is detached.
        parentViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)

        viewModel = ViewModelProviders.of(this).get(NotesViewModel::class.java).apply {
            setCharacterViewModel(parentViewModel)
        }
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // stackFromEnd anchors content at the bottom, so the last notes stay in view.
        val layoutManager = BaseLinearLayoutManager(context!!).apply {
            configure()
            stackFromEnd = true
        }

        adapter = NotesAdapter2(layoutInflater, this)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = adapter

        binding.imageButton.setOnClickListener {
            ChooseFolderDialogFragment().apply {
                // The target fragment lets the dialog reach this fragment through
                // getTargetFragment.
                setTargetFragment(this@NotesFragment, 0)
            }
                    .show(fragmentManager, "dialog")
        }

        // Restores the last selected folder in the background
        GlobalScope.launch {
            // postValue is required because this coroutine runs off the main thread, where
            // setValue throws.
            viewModel.folderNamesLiveData.postValue(FolderNoteDataSource.lastSelected().await())
        }

        viewModel.setFolderLiveData(FolderNoteDataSource.observeFolder(viewModel.folderNamesLiveData))
        // Observing with viewLifecycleOwner drops the observers when the view is destroyed; null
        // emissions are skipped.
        viewModel.getFolderLiveData()?.observe(viewLifecycleOwner, Observer { folderNote ->
            folderNote?.let {
                viewModel.setFilterText(it.uuid)
                viewModel.setCurrentFolder(it)
            }
        })

        viewModel.setNotesLiveData(NoteDataSource.notesInFolder(viewModel.folderNamesLiveData))
        viewModel.getNotesLiveData()?.observe(viewLifecycleOwner, Observer { notes ->
            notes?.let {
                adapter.updateList(it)
            }
        })

        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                // Any insertion scrolls to the end, not only appends: with 10 items afterwards, it
                // scrolls to position 9.
                layoutManager.scrollToPosition(adapter.itemCount - 1)
            }
        })
    }
}
