/*
 * Sets up the list screen with a CharacteresAdapter, its view model and a divider between rows. It
 * also requests an interstitial ad each time the screen starts. Nothing in this file connects the
 * view model to the adapter, so the list shows only what the adapter already holds.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import site.com.br.rpg.adapters.CharacteresAdapter
import site.com.br.rpg.binding.ActivityCharacteresBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.viewmodels.CharacteresViewModel

class CharacteresActivity : BaseActivity() {

    private lateinit var binding: ActivityCharacteresBinding
    private var viewModel: CharacteresViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_characteres)
        setToolbarTitle("", R.string.shared_with_me, true)
        viewModel = ViewModelProviders.of(this).get(CharacteresViewModel::class.java)
        binding.viewModel = viewModel
        val adapter = CharacteresAdapter(layoutInflater, this@CharacteresActivity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The divider takes the inherited layoutManager's orientation, so its lines run across the
        // scroll direction.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        viewModel?.let {

        }

    }

    /**
     * onStart runs on every return to the foreground, not only on creation, so the ad call repeats
     * each time.
     */
    override fun onStart() {
        super.onStart()
        UtilFirebase.showInterstitialAd(this)
    }
}
