/*
 * Shows ShareCharacter entries in rows inflated from layout_backup_item. Each row is bound by a
 * BackupViewHolder, and all of them share one BackupViewModel scoped to the hosting activity
 * rather than to a fragment.
 */
package site.com.br.rpg.adapters

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.ViewGroup
import site.com.br.rpg.diff.ShareCharacterDiffCallback
import site.com.br.rpg.adapters.viewholders.BackupViewHolder
import site.com.br.rpg.binding.CharacterItemBaseBinding
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.viewmodels.BackupViewModel

class BackupAdapter(private val inflater: LayoutInflater, context: Context) :
        BaseAdapter<ShareCharacter, BackupViewHolder>() {
    /**
     * The context must be an AppCompatActivity; any other Context makes this cast throw
     * ClassCastException when the adapter is constructed.
     */
    private val viewModel: BackupViewModel = ViewModelProviders.of(context as AppCompatActivity)
            .get(BackupViewModel::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupViewHolder {
        val binding = DataBindingUtil.inflate<CharacterItemBaseBinding>(inflater, R.layout.layout_backup_item, parent, false)
        return BackupViewHolder(viewModel, binding)
    }

    override fun onBindViewHolder(holder: BackupViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun createDiffCallback(oldItem: List<ShareCharacter>, newItem: List<ShareCharacter>) = ShareCharacterDiffCallback(oldItem, newItem)

    /**
     * Ids equal positions, so after items move, the same id refers to a different ShareCharacter.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
