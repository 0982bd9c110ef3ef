/*
 * Opens the data-recovery screen, binds its view model to the layout and starts recovery at once
 * by calling recoverData with the activity.
 */
package site.com.br.rpg.activities

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import site.com.br.rpg.binding.RecoverDataBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.viewmodels.RecoverDataViewModel

class RecoverDataActivity : BaseActivity() {

    private lateinit var binding: RecoverDataBinding
    private var viewModel: RecoverDataViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_data)
        setSupportActionBar(toolbar)
        setToolbarTitle(getString(R.string.recover_data), homeEnabled = true)
        viewModel = ViewModelProviders.of(this).get(RecoverDataViewModel::class.java)
        binding.viewModel = viewModel
        // onCreate runs again after a configuration change while the ViewModel instance is kept,
        // so recoverData is called again on the same view model after each rotation.
        viewModel?.recoverData(this)
    }


}
