/*
 * Backs one list row where the user links or unlinks a tool proficiency for the character held by
 * the parent view model. Binding a row sets the proficiency, which looks up the character's
 * existing link in the parent's list. It also subscribes to live database updates, so edits made
 * elsewhere refresh the row. Toggling saves or deletes the link under a mutex and then notifies
 * the binding.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.databinding.Bindable
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.activities.AddEditToolProficiencyActivity
import site.com.br.rpg.binding.ProficiencyBaseBinding
import site.com.br.rpg.datasources.CharacterToolProficiencyDataSource
import site.com.br.rpg.datasources.ToolProficiencyDataSource
import site.com.br.rpg.models.CharacterToolProficiency
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.ToolProficiencyViewModel

class AddToolProficiencyViewHolder(val viewModel: ToolProficiencyViewModel, private val binding: ProficiencyBaseBinding) : BindingViewHolder(binding) {
    /**
     * Each assignment, whether from binding or from the live query, repeats the link lookup, so
     * characterToolProficiency follows the current proficiency's uuid.
     */
    var toolProficiency: ToolProficiency? = null
        @Bindable get
        set(value) {
            field = value
            // data binding property id
            notifyPropertyChanged(67)

            // looks up the character's entry for this proficiency
            GlobalScope.launch {
                characterToolProficiency = viewModel.parentViewModel?.toolProficiencies?.firstOrNull() { it.toolProficiency?.uuid == this@AddToolProficiencyViewHolder.toolProficiency?.uuid }?.characterToolProficiency
                notifyPropertyChanged(198)
            }
        }

    /**
     * Null means the character has no link; the toggle reads this to choose between save and
     * delete.
     */
    var characterToolProficiency: CharacterToolProficiency? = null
        @Bindable get

    @Bindable
    fun hasCharacterToolProficiency() = characterToolProficiency != null

    private var toolProficiencyLiveData: LiveData<ToolProficiency>? = null

    private val toggleMutex = Mutex()


    /**
     * The mutex makes a second tap wait for the first save or delete to finish, so it sees the
     * updated link instead of creating a duplicate.
     */
    fun addToolProficiency() = GlobalScope.launch {
        toggleMutex.withLock {
        if (characterToolProficiency == null) {
            CharacterToolProficiency().apply {
                this.toolProficiency = this@AddToolProficiencyViewHolder.toolProficiency?.uuid
                this.character = this@AddToolProficiencyViewHolder.viewModel.parentViewModel?.character?.uuid
            }.also {
                CharacterToolProficiencyDataSource.save(it).await()
                this@AddToolProficiencyViewHolder.characterToolProficiency = it
                notifyPropertyChanged(198)
            }
        } else {
            characterToolProficiency?.run {
                CharacterToolProficiencyDataSource.delete(this).await()
                this@AddToolProficiencyViewHolder.characterToolProficiency = null
                this@AddToolProficiencyViewHolder.notifyPropertyChanged(198)
            }
        }
        }
    }

    fun bindToolProficiency(itemToolProficiency: ToolProficiency) {
        binding.setViewModel(this)
        this.toolProficiency = itemToolProficiency

        // Rows are reused, so the previous item's observers are removed first; otherwise that item
        // could overwrite this row.
        toolProficiencyLiveData?.removeObservers(context as AppCompatActivity)

        toolProficiencyLiveData = ToolProficiencyDataSource.findLiveByUuid(itemToolProficiency.uuid)

        // Null emissions are skipped, so the row keeps its last value. The cast needs the hosting
        // context to be an AppCompatActivity.
        toolProficiencyLiveData?.observe(context as AppCompatActivity, Observer {
            it?.run {
                this@AddToolProficiencyViewHolder.toolProficiency = it
            }
        })
    }

    fun openEditActivity() {
        // The !! throws if the row was never bound.
        AppUtils.startActivityWithOptions(context, AddEditToolProficiencyActivity::class.java, { intent ->
            intent.putExtra("site.com.br.rpg.activities.AddEditToolProficiencyActivity.UUID", toolProficiency!!.uuid)
        })
    }
}
