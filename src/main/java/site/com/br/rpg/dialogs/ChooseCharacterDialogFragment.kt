/*
 * Shows a searchable list of characters in a dialog and lets the user start a new character. The
 * dialog's ChooseCharacterViewModel is linked to the activity-scoped CharacterViewModel. Its text
 * filter LiveData feeds CharacterDataSource.filterCharacters, and an observer hands each list to
 * the adapter. The positive button creates a character in the background and loads it into the
 * parent view model.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.adapters.ChooseCharacterAdapter
import site.com.br.rpg.binding.ChooseCharacterBinding
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Character
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel
import site.com.br.rpg.viewmodels.ChooseCharacterViewModel

class ChooseCharacterDialogFragment : BaseDialogFragment<ChooseCharacterBinding>() {
  override val layoutId: Int = R.layout.dialog_fragment_choose_character

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    // These locals shadow the base class fields, so the dialog is assembled on a second
    // ThemedAlertDialog rather than the inherited builder.
    val inflater = activity!!.layoutInflater
    val builder = ThemedAlertDialog(activity!!)
    val model = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
    val viewModel = ViewModelProviders.of(this).get(ChooseCharacterViewModel::class.java)
    viewModel.parentViewModel = model
    // The search text starts out as the current character's uuid.
    viewModel.searchText = model.character.uuid
    binding.viewModel = viewModel
    val adapter = ChooseCharacterAdapter(inflater, this)

    viewModel.textFilterLiveData.value = viewModel.filter

    viewModel.charactersLiveData =
        CharacterDataSource.filterCharacters(viewModel.textFilterLiveData)

    val characterListObserver = CharacterListObserver(adapter)
    viewModel.charactersLiveData.observe(this, characterListObserver)

    binding.itemList.layoutManager = layoutManager
    binding.itemList.adapter = adapter
    binding.itemList.addItemDecoration(
        DividerItemDecoration(
            context,
            layoutManager.orientation
        )
    )

    builder.setView(binding.root)
    builder.setNegativeButton(R.string.cancel, null)
    builder.setPositiveButton(R.string.new_character, NewCharacterListener(viewModel))

    val dialog = builder.create()

    // The close icon needs the created AlertDialog, so its listener is attached only after
    // builder.create().
    binding.iconButton.setOnClickListener(DismissListener(dialog))

    return dialog
  }

  private class CharacterListObserver internal constructor(
      private val adapter: ChooseCharacterAdapter
  ) : Observer<List<Character>> {

    fun updateItems(list: List<Character>?) {
      list?.let { adapter.updateList(it) }
    }

    override fun onChanged(t: List<Character>?) = updateItems(t)
  }

  private class NewCharacterListener internal constructor(
      private val viewModel: ChooseCharacterViewModel
  ) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
      // Runs in GlobalScope, so the work is not cancelled when the dialog closes; if
      // parentViewModel is null, no character is created at all.
      GlobalScope.launch {
        viewModel.parentViewModel?.let {
          // loadCharacter runs only after the deferred uuid arrives.
          val uuid = CharacterDataSource.newCharacter().await()
          it.loadCharacter(uuid)
        }
      }
    }
  }

  private class DismissListener internal constructor(private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
      dialog.dismiss()
    }
  }
}
