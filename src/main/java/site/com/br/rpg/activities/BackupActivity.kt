/*
 * Shows the signed-in user's character backups in a list and keeps a local copy in step with the
 * Firebase Realtime Database node /charactersBackup/<userId>. Two listeners on that node write
 * into ShareCharacterDataSource. The value listener saves the whole set on every change. The child
 * listener saves or deletes single entries. The screen itself draws from the view model: each
 * non-null list from parentViewModel goes to the adapter. Both listeners are attached in onCreate
 * and detached in onDestroy through a stored closure.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import timber.log.Timber
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import site.com.br.rpg.adapters.BackupAdapter
import site.com.br.rpg.binding.ActivityBackupBinding
import site.com.br.rpg.datasources.ShareCharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.models.cloudvirtualobjects.ShareCharacterCloudVO
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.BackupViewModel

class BackupActivity : BaseActivity() {

    private lateinit var binding: ActivityBackupBinding
    private var viewModel: BackupViewModel? = null
    private var removeCloudListeners: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup)
        setToolbarTitle("", R.string.backup, true)
        viewModel = ViewModelProviders.of(this).get(BackupViewModel::class.java)
        binding.viewModel = viewModel
        val adapter = BackupAdapter(layoutInflater, this@BackupActivity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        // The block runs only with a view model in hand. UtilFirebase.getUserId() must return
        // non-null here, or the !! on the next line throws before any listener is attached.
        viewModel?.let { vm ->
            vm.sharedCharactersLiveData = ShareCharacterDataSource.observeByPlayerId(UtilFirebase.getUserId()!!)
            vm.parentViewModel?.observe(this, Observer {
                it?.let {
                    adapter.updateList(it)
                }
            })
            // Both listeners go on the same reference. After each change the value listener gets
            // the full node, while the child listener gets one callback per added, changed or
            // removed entry, so the data source receives both kinds of writes.
            val characterValueListener = BackupValueListener()
            val characterChildListener = BackupChildListener()
            Timber.tag("Firebase").d("caminho para character backup = /charactersBackup/${UtilFirebase.getUserId()}")
            val myRef = UtilFirebase.getDatabaseReference().child("/charactersBackup/${UtilFirebase.getUserId()}")
            myRef.addChildEventListener(characterChildListener)
            myRef.addValueEventListener(characterValueListener)
            // The closure keeps the exact reference and listener instances. removeEventListener
            // can only detach the same objects that were added.
            removeCloudListeners = {
                myRef.removeEventListener(characterChildListener)
                myRef.removeEventListener(characterValueListener)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }

    override fun onDestroy() {
        // Clearing the closure after calling it makes a second onDestroy call do nothing instead
        // of removing the listeners twice.
        removeCloudListeners?.invoke()
        removeCloudListeners = null
        super.onDestroy()
    }

    // Replaces the locally stored backups with the full list from the cloud
    private class BackupValueListener: ValueEventListener {

        override fun onCancelled(p0: DatabaseError) {
        }

        /**
         * Each child is converted from ShareCharacterCloudVO to ShareCharacter, and the list is
         * handed to save in one call. An empty node produces an empty list, which is still saved.
         */
        override fun onDataChange(snapshot: DataSnapshot) {
            Timber.tag("Firebase").d("snapshot.childrenCount = ${snapshot.childrenCount}")
            val sharedWithMeList: MutableList<ShareCharacter> = mutableListOf()
            snapshot.children.toList().forEach {
                // Every child must deserialize into ShareCharacterCloudVO, since a null here makes
                // !! throw inside the callback.
                val temp = it.getValue(ShareCharacterCloudVO::class.java)!!
                sharedWithMeList.add(ShareCharacter(temp))
            }
            ShareCharacterDataSource.save(sharedWithMeList)
        }
    }

    // Mirrors single backup changes into the local data source
    private class BackupChildListener: ChildEventListener {

        override fun onCancelled(p0: DatabaseError) {
        }

        override fun onChildMoved(p0: DataSnapshot, p1: String?) {
        }

        /**
         * A changed entry is saved again as a whole object. A snapshot that does not deserialize
         * is skipped.
         */
        override fun onChildChanged(snapshot: DataSnapshot, p1: String?) {
            val tempValue = snapshot.getValue(ShareCharacterCloudVO::class.java)
            tempValue?.let {
                ShareCharacterDataSource.save(ShareCharacter(tempValue))
            }
        }

        /**
         * Uses the same path as onChildChanged: the new entry is saved through the data source,
         * and null values are ignored.
         */
        override fun onChildAdded(snapshot: DataSnapshot, p1: String?) {
            val tempValue = snapshot.getValue(ShareCharacterCloudVO::class.java)
            tempValue?.let {
                ShareCharacterDataSource.save(ShareCharacter(tempValue))
            }
        }

        /**
         * The ShareCharacter passed to delete is rebuilt from the removed snapshot's last value,
         * not looked up by key.
         */
        override fun onChildRemoved(snapshot: DataSnapshot) {
            snapshot.getValue(ShareCharacterCloudVO::class.java)?.let {
                ShareCharacterDataSource.delete(ShareCharacter(it))
            }
        }
    }
}
