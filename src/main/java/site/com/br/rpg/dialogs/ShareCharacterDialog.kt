/*
 * Shows and keeps in sync the sharing entries of the character held by the activity's
 * CharacterViewModel. The dialog observes ShareCharacterDataSource and pushes each new list into
 * the adapter, while Firebase listeners write cloud data into that same data source. When the
 * signed-in user owns the character, every share under the owner's node is mirrored. Otherwise
 * only this user's entry for this character is followed. The listener is detached in
 * onDestroyView, and each bottom button runs one view model action and then closes the dialog.
 */
package site.com.br.rpg.dialogs

import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.view.View
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import timber.log.Timber
import site.com.br.rpg.adapters.ShareCharacterAdapter
import site.com.br.rpg.binding.ShareCharacterBinding
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.datasources.ShareCharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.models.cloudvirtualobjects.ShareCharacterCloudVO
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.UtilSharingCenter
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel
import site.com.br.rpg.viewmodels.ShareCharacterViewModel

class ShareCharacterDialog: BaseDialogFragment<ShareCharacterBinding>() {

  override val layoutId = R.layout.dialog_fragment_share_character

  private var removeCloudListeners: (() -> Unit)? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    super.onCreateDialog(savedInstanceState)
    val inflater = activity!!.layoutInflater
    val builder = ThemedAlertDialog(activity!!)
    val characterViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)
    val viewModel = ViewModelProviders.of(this).get(ShareCharacterViewModel::class.java)
    viewModel.setCharacterViewModel(characterViewModel)

    binding.viewModel = viewModel

    val adapter = ShareCharacterAdapter(inflater, this)

    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.adapter = adapter
    binding.recyclerView.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))

    // Throws if the shared view model holds no character, so the dialog must only be opened once
    // one is loaded.
    val character = viewModel.character!!
    // The query is keyed by both the character's uuid and its owner id, so the list shows only
    // shares of this character.
    viewModel.sharedCharacters = ShareCharacterDataSource.observeByCharacterAndId(character.uuid, character.userId)

    viewModel.sharedCharacters?.observe(this, Observer { it?.let { adapter.updateList(it) } })
    UtilSharingCenter.limitChanges.observe(this, viewModel.refreshObserver)
    // With no signed-in user, no cloud listener is attached and removeCloudListeners stays null,
    // so the list shows only what is already stored locally.
    UtilFirebase.getUserId()?.let { userId ->

      // A character without an owner is assigned to the current user
      if (viewModel.character!!.userId == 0) {
        viewModel.character!!.userId = userId
        CharacterDataSource.save(viewModel.character!!)
        viewModel.notifyPropertyChanged(116)
      }

      // An unowned character was given the current id just above, so it takes this owner branch
      // too.
      if (viewModel.character!!.userId == userId) {
        var childEventListener = ShareCharacterChildListener()
        var valueEventListener = ShareCharactersListListener()
        Timber.tag("firebase").d("caminho para character sharing = /charactersSharingWithOthers/${viewModel.character!!.userId}")
        UtilFirebase.getDatabaseReference().child("/charactersSharingWithOthers/${viewModel.character!!.userId}").run {
          // Only the child listener needs removing: a single-value listener detaches itself after
          // it fires once.
          removeCloudListeners = { removeEventListener(childEventListener) }
          addChildEventListener(childEventListener)
          // The single read saves the full current list in one batch, while the child listener
          // keeps applying later adds, changes and removals one by one.
          addListenerForSingleValueEvent(valueEventListener)
        }
      } else {
        // For a character the user does not own, it follows the one entry shared with this user.
        var valueEventListener = ShareCharacterValueListener()
        Timber.tag("firebase").d("caminho para character shared = /charactersSharedWithMe/$userId/${viewModel.character!!.uuid}")
        UtilFirebase.getDatabaseReference().child("/charactersSharedWithMe/$userId/${viewModel.character!!.uuid}").run {
          removeCloudListeners = { removeEventListener(valueEventListener) }
          addValueEventListener(valueEventListener)
        }
      }
    }
    builder.setView(binding.root)
    builder.setNegativeButton(R.string.close, null)
    val dialog = builder.create()
    // The image button closes the dialog without running any action.
    binding.imageButton.setOnClickListener(DismissClickListener(dialog))
    binding.backupButton.setOnClickListener(ClearSharingClickListener(viewModel, dialog))
    binding.downloadButton.setOnClickListener(RemoveSharedClickListener(viewModel, dialog))
    binding.uploadButton.setOnClickListener(StopSharingClickListener(viewModel, dialog))
    return dialog
  }

  /**
   * Detaches the Firebase listener so cloud callbacks stop writing to the data source once the
   * view is gone. Nulling it makes a second call do nothing.
   */
  override fun onDestroyView() {
    removeCloudListeners?.invoke()
    removeCloudListeners = null
    super.onDestroyView()
  }

  class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
      dialog.dismiss()
    }
  }

  class ClearSharingClickListener(var model: ShareCharacterViewModel, var dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
      model.backupCharacter()
      dialog.dismiss()
    }
  }

  class StopSharingClickListener(var model: ShareCharacterViewModel, var dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
      model.uploadCharacter()
      dialog.dismiss()
    }
  }

  class RemoveSharedClickListener(var model: ShareCharacterViewModel, var dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
      model.downloadCharacter()
      dialog.dismiss()
    }
  }

  /**
   * Applies per-child events to local storage: added and changed entries are saved, and removed
   * ones are deleted. Moves and cancellations are ignored.
   */
  class ShareCharacterChildListener : ChildEventListener {

    override fun onChildMoved(dataSnapshot: DataSnapshot, p1: String?) {
    }

    override fun onCancelled(databaseError: DatabaseError) {

    }

    override fun onChildChanged(dataSnapshot: DataSnapshot, str: String?) {
      // Children that do not map to ShareCharacterCloudVO give null and are skipped.
      dataSnapshot.getValue(ShareCharacterCloudVO::class.java)?.let {
        ShareCharacterDataSource.save(ShareCharacter(it))
      }
    }

    override fun onChildAdded(dataSnapshot: DataSnapshot, str: String?) {
      dataSnapshot.getValue(ShareCharacterCloudVO::class.java)?.let {
        ShareCharacterDataSource.save(ShareCharacter(it))
      }
    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot) {
      dataSnapshot.getValue(ShareCharacterCloudVO::class.java)?.let {
        ShareCharacterDataSource.delete(ShareCharacter(it))
      }
    }
  }

  class ShareCharactersListListener : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {

    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
      Timber.tag("firebase").d("snapshot.childrenCount = ${dataSnapshot.childrenCount}")
      var list = ArrayList<ShareCharacter>()
      dataSnapshot.children.forEach {
        // Unlike the other listeners, a child that does not map gives null here, and the !! then
        // throws instead of skipping it.
        it.getValue(ShareCharacterCloudVO::class.java)!!.let {vo ->
          list.add(ShareCharacter(vo))
        }
      }
      ShareCharacterDataSource.save(list)
    }
  }

  class ShareCharacterValueListener : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {

    }

    /**
     * Fires on every change to the single entry. If the entry is absent, getValue returns null and
     * nothing is saved, and no delete is done.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
      Timber.tag("firebase").d("snapshot.key = ${dataSnapshot.key}")
      dataSnapshot.getValue(ShareCharacterCloudVO::class.java)?.let {
        ShareCharacterDataSource.save(ShareCharacter(it))
      }
    }
  }
}
