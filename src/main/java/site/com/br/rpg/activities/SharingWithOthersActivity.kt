/*
 * Lists the characters the signed-in user shares with others and keeps a local store in step with
 * the Firebase node /charactersSharingWithOthers/<userId>. Firebase listeners turn each
 * ShareCharacterCloudVO into a ShareCharacter and save or delete it through
 * ShareCharacterDataSource. The view model observes that data source by the same user id and
 * pushes each new list to the adapter. A one-shot value listener loads the whole node at start. A
 * child listener keeps applying per-child changes until onDestroy detaches it through
 * removeCloudListeners.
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
import site.com.br.rpg.adapters.SharingWithOthersAdapter
import site.com.br.rpg.binding.SharingWithOthersBinding
import site.com.br.rpg.datasources.ShareCharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.models.cloudvirtualobjects.ShareCharacterCloudVO
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.SharingWithOthersViewModel

class SharingWithOthersActivity: BaseActivity() {

    private var viewModel: SharingWithOthersViewModel? = null
    private lateinit var binding: SharingWithOthersBinding
    /**
     * The closure captures both the reference and the child listener, so onDestroy detaches the
     * exact listener that was added; it is null when nothing is attached.
     */
    private var removeCloudListeners: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil.setContentView goes through the overridden setContentView(Int), so
        // BaseActivity wires the toolbar here too.
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_sharing_with_others)
        // The empty title makes the toolbar fall back to R.string.sharing_with_others; true shows
        // the up arrow.
        setToolbarTitle("", R.string.sharing_with_others, true)

        viewModel = ViewModelProviders.of(this)
            .get(SharingWithOthersViewModel::class.java)

        binding.viewModel = viewModel
        val adapter = SharingWithOthersAdapter(layoutInflater, this)

        // Reuses BaseActivity's layoutManager, which exists only after super.onCreate has run.
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.adapter = adapter

        // The divider takes its orientation from the layout manager, so the dividers run across
        // the list's direction.
        val dividerItemDecoration = DividerItemDecoration(this,
            layoutManager.orientation)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        viewModel?.run {
            // The !! makes onCreate throw if getUserId returns null, so this screen needs a user
            // id.
            setSharedWithOthers(ShareCharacterDataSource
                .observeById(UtilFirebase.getUserId()!!))

            // Null emissions are skipped, so the adapter keeps its previous list.
            parentViewModel?.observe(this@SharingWithOthersActivity, Observer<List<ShareCharacter>> {
                if(it != null) {
                    adapter.updateList(it)
                }
            })

            val valueEventListener =
                ValueEventHandler()

            val childEventListener =
                ChildEventHandler()

            Timber.tag("firebase").d("caminho para character sharing = /charactersSharingWithOthers/${UtilFirebase.getUserId()}")

            val reference = UtilFirebase.getDatabaseReference().child("/charactersSharingWithOthers/${UtilFirebase.getUserId()}")

            // Firebase reports every existing child through onChildAdded as well, so at start the
            // existing children reach the data source through both listeners.
            reference.addChildEventListener(childEventListener)
            removeCloudListeners = { reference.removeEventListener(childEventListener) }

            // A single-value listener fires once and then detaches itself, so it needs no entry in
            // removeCloudListeners.
            reference.addListenerForSingleValueEvent(valueEventListener)
        }
    }

    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }

    override fun onDestroy() {
        // Set to null after it runs, so a later call cannot remove the listener a second time.
        removeCloudListeners?.invoke()
        removeCloudListeners = null
        super.onDestroy()
    }

    /**
     * Snapshots that getValue cannot map to ShareCharacterCloudVO are ignored, and moves and
     * cancellation change nothing locally.
     */
    class ChildEventHandler: ChildEventListener {
        override fun onCancelled(snapshot: DatabaseError) {

        }

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            val virtualObject = snapshot.getValue(ShareCharacterCloudVO::class.java)
            if(null != virtualObject) {
                ShareCharacterDataSource.save(
                    ShareCharacter(virtualObject)
                )
            }
        }

        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            val virtualObject = snapshot.getValue(ShareCharacterCloudVO::class.java)
            if(null != virtualObject) {
                ShareCharacterDataSource.save(
                    ShareCharacter(virtualObject)
                )
            }
        }

        /**
         * The removed snapshot still holds the child's last data, which is rebuilt into a
         * ShareCharacter so the matching local copy can be deleted.
         */
        override fun onChildRemoved(snapshot: DataSnapshot) {
            val virtualObject = snapshot.getValue(ShareCharacterCloudVO::class.java)
            if(null != virtualObject) {
                ShareCharacterDataSource.delete(
                    ShareCharacter(virtualObject)
                )
            }
        }
    }

    /**
     * Maps every child of the node and saves the whole list in one call; an empty node saves an
     * empty list.
     */
    class ValueEventHandler: ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            Timber.tag("firebase").d("snapshot.childrenCount = ${snapshot.childrenCount}")

            val virtualObjectList: List<ShareCharacterCloudVO> = snapshot.children.toList()
                .map {
                    it.getValue(ShareCharacterCloudVO::class.java)!!
                }

            val models = virtualObjectList.map {
                ShareCharacter(it)
            }

            ShareCharacterDataSource.save(models)
        }

        override fun onCancelled(error: DatabaseError) {

        }
    }
}
