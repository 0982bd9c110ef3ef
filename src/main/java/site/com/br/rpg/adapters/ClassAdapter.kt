/*
 * Lists Classe entries in a dialog's RecyclerView. onCreateViewHolder inflates
 * layout_dialog_classe_item and pairs the binding with the dialog's ClassViewModel, and
 * onBindViewHolder binds the Classe at the given position from the current list. Updates from the
 * base updateList are diffed with ClasseDiffCallback.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.support.v4.app.DialogFragment
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ClasseDiffCallback
import site.com.br.rpg.adapters.viewholders.ClasseViewHolder
import site.com.br.rpg.binding.ClassePanelBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Classe
import site.com.br.rpg.viewmodels.ClassViewModel

class ClassAdapter(private val inflater: LayoutInflater, dialogFragment: DialogFragment) : BaseAdapter2<ClasseViewHolder, Classe>() {
    private val viewModel = ViewModelProviders.of(dialogFragment).get(ClassViewModel::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ClasseViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ClasseViewHolder {
        val binding = DataBindingUtil.inflate<ClassePanelBinding>(inflater, R.layout.layout_dialog_classe_item, parent, false)
        return ClasseViewHolder(viewModel, binding)
    }

    fun bindItem(vh: ClasseViewHolder, position: Int) {
        // position indexes the list the base class last set, which is the list RecyclerView was
        // last notified about.
        vh.bind(getItems()[position])
    }

    /**
     * Ids equal positions, so after an insert at 0 every item below it gets a new id.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    fun createDiffCallback(oldList: List<Classe>, newList: List<Classe>) = ClasseDiffCallback(oldList, newList)

    override fun calculateDiff(oldItems: List<Classe>, newItems: List<Classe>): DiffUtil.Callback = createDiffCallback(oldItems, newItems)
}
