/*
 * Shows a character's dice roll history in a list. onCreateView inflates the data-bound layout,
 * gets the activity-scoped CharacterViewModel and a fragment-scoped DicesViewModel, links them and
 * binds the child model. onActivityCreated then sets up the RecyclerView with a configured
 * BaseLinearLayoutManager and a DiceRollAdapter. It stores the DiceRollDataSource stream on the
 * view model, then observes that stream for the view's lifetime. The stream has to be set before
 * getDiceRollsLiveData is observed.
 */
package site.com.br.rpg.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import site.com.br.rpg.adapters.DiceRollAdapter
import site.com.br.rpg.binding.DicesBinding
import site.com.br.rpg.datasources.DiceRollDataSource
import site.com.br.rpg.utils.customs.BaseLinearLayoutManager
import site.com.br.rpg.viewmodels.CharacterViewModel
import site.com.br.rpg.viewmodels.DicesViewModel
import site.com.br.rpg.demo.R

class DicesFragment : Fragment() {

    lateinit var parentViewModel: CharacterViewModel
    lateinit var viewModel: DicesViewModel
    lateinit var binding: DicesBinding
    lateinit var adapter: DiceRollAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        //region LifeCycle
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dices, container, false)

        // Scoped to the activity, so sibling fragments share this instance. activity!! throws if
        // the fragment is not attached.
        parentViewModel = ViewModelProviders.of(activity!!).get(CharacterViewModel::class.java)

        val model = ViewModelProviders.of(this).get(DicesViewModel::class.java)
        model.setCharacterViewModel(parentViewModel)
        viewModel = model

        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // context!! throws when detached. configure is called before the manager is attached to
        // the RecyclerView.
        val oldManager = BaseLinearLayoutManager(context!!)
        oldManager.configure()

        adapter = DiceRollAdapter(layoutInflater, this)
        binding.recyclerView.layoutManager = oldManager
        binding.recyclerView.adapter = adapter
        //endregion

        viewModel.setDiceRollsLiveData(DiceRollDataSource.observeDiceRolls())
        // Observed for this fragment's view lifecycle. A null list is ignored, so the adapter keeps its
        // previous rolls.
        viewModel.getDiceRollsLiveData().observe(viewLifecycleOwner, Observer {
            it?.let { adapter.updateList(it) }
        })
    }
}
