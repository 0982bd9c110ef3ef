/*
 * Lists the characters other users have shared with the signed-in user, read from the Firebase
 * Realtime Database node /charactersSharedWithMe/<userId>. A value listener and a child listener
 * both push lists straight into the same adapter, so whichever event fires last decides what is
 * shown. The child listener keeps entries in the view model's parentViewModel map, keyed by
 * database key. Because the ViewModel outlives activity recreation, that map outlives it too.
 * Listeners are attached in onCreate and detached in onDestroy through a stored closure.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import timber.log.Timber
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import site.com.br.rpg.adapters.SharedWithMeAdapter
import site.com.br.rpg.binding.SharedWithMeBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.models.cloudvirtualobjects.ShareCharacterCloudVO
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.SharedWithMeViewModel

class SharedWithMeActivity : BaseActivity() {

    private lateinit var binding: SharedWithMeBinding
    private var viewModel: SharedWithMeViewModel? = null
    private var removeCloudListeners: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shared_with_me)
        setToolbarTitle("", R.string.shared_with_me, true)
        viewModel = ViewModelProviders.of(this).get(SharedWithMeViewModel::class.java)
        binding.viewModel = viewModel
        val adapter = SharedWithMeAdapter(layoutInflater, this@SharedWithMeActivity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        viewModel?.let {vm ->
            val sharedWithMeValueListener = SharedWithMeValueListener(adapter)
            // The child listener gets the view model so its map of entries survives recreation.
            // The value listener needs only the adapter because it rebuilds the list from each
            // snapshot.
            val sharedWithMeChildListener = SharedWithMeChildListener(vm, adapter)
            Timber.tag("firebase").d("caminho para character sharing = /charactersSharedWithMe/${UtilFirebase.getUserId()}")
            val myRef = UtilFirebase.getDatabaseReference().child("/charactersSharedWithMe/${UtilFirebase.getUserId()}")
            myRef.addChildEventListener(sharedWithMeChildListener)
            myRef.addValueEventListener(sharedWithMeValueListener)
            // Keeps the same reference and listener instances so onDestroy can detach exactly what
            // was attached.
            removeCloudListeners = {
                myRef.removeEventListener(sharedWithMeChildListener)
                myRef.removeEventListener(sharedWithMeValueListener)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }

    override fun onDestroy() {
        // Clearing the closure after calling it makes a repeated onDestroy call do nothing.
        removeCloudListeners?.invoke()
        removeCloudListeners = null
        super.onDestroy()
    }

    // Shows the full list of shared characters whenever the node changes
    private class SharedWithMeValueListener(private val adapter: SharedWithMeAdapter) : ValueEventListener {
        override fun onCancelled(p0: DatabaseError) {
        }

        /**
         * Rebuilds the whole list from the snapshot and replaces the adapter's contents. An empty
         * node clears the list.
         */
        override fun onDataChange(snapshot: DataSnapshot) {
            Timber.tag("firebase").d("snapshot.childrenCount = ${snapshot.childrenCount}")
            val sharedWithMeList: MutableList<ShareCharacter> = mutableListOf()
            snapshot.children.toList().forEach {
                // Each child must deserialize, or !! throws inside the callback.
                val temp = it.getValue(ShareCharacterCloudVO::class.java)!!
                sharedWithMeList.add(ShareCharacter(temp))
            }
            adapter.updateList(sharedWithMeList)
        }

    }

    // Keeps the view model's map of characters by key in sync and refreshes the list
    private class SharedWithMeChildListener(private val viewModel: SharedWithMeViewModel, private val adapter: SharedWithMeAdapter): ChildEventListener {

        override fun onCancelled(p0: DatabaseError) {
        }

        override fun onChildMoved(p0: DataSnapshot, p1: String?) {
        }

        override fun onChildChanged(snapshot: DataSnapshot, p1: String?) {
            val tempValue = snapshot.getValue(ShareCharacterCloudVO::class.java)
            // Writing by key makes change events replace an entry instead of adding a copy. For
            // example, adding key "a" and then changing it leaves one entry for "a".
            viewModel.parentViewModel[snapshot.key!!] = ShareCharacter(tempValue!!)
            adapter.updateList(viewModel.parentViewModel.values.toList())
        }

        override fun onChildAdded(snapshot: DataSnapshot, p1: String?)  {
            val tempValue = snapshot.getValue(ShareCharacterCloudVO::class.java)
            // After a recreation the new listener is called again for children already in the map.
            // Each one overwrites its own key, so no duplicates appear.
            viewModel.parentViewModel[snapshot.key!!] = ShareCharacter(tempValue!!)
            adapter.updateList(viewModel.parentViewModel.values.toList())
        }

        override fun onChildRemoved(snapshot: DataSnapshot)  {
            // Removing a key that is not in the map leaves it unchanged, but the list is still
            // pushed to the adapter.
            viewModel.parentViewModel.remove(snapshot.key)
            adapter.updateList(viewModel.parentViewModel.values.toList())
        }

    }
}
