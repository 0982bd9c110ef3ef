/*
 * Represents one tool proficiency of a character in a list. bind stores the proficiency and the
 * character's record of it, makes this holder the binding's entry, then observes both by uuid so
 * each field tracks the latest non-null value from its data source. Because the holder can be
 * rebound, the previous LiveData pair is detached first, with the hosting activity as lifecycle
 * owner. save persists only the character record.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.EntryBindingBase
import site.com.br.rpg.datasources.CharacterToolProficiencyDataSource
import site.com.br.rpg.datasources.ToolProficiencyDataSource
import site.com.br.rpg.models.CharacterToolProficiency
import site.com.br.rpg.models.ToolProficiency
import site.com.br.rpg.models.virtualobjects.CharacterToolProficiencyVO
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class ToolProficiencySpecializationItem(private val viewModel: CharacterSpecializationsViewModel, private val binding: EntryBindingBase)
    : BindingViewHolder(binding) {

    /**
     * Both are lateinit: reading either one, or calling save, before the first bind throws.
     */
    lateinit var toolProficiency: ToolProficiency
    lateinit var characterToolProficiency: CharacterToolProficiency

    /**
     * Held between binds so the old subscriptions can be removed when the holder is reused.
     */
    private var toolProficiencyData: LiveData<ToolProficiency>? = null
    private var characterToolProficiencyData: LiveData<CharacterToolProficiency>? = null

    fun bind(characterToolProficiencyVO: CharacterToolProficiencyVO) {
        binding.entry = this
        // Throws if the VO has no tool proficiency; the first source below is looked up by its uuid.
        this.toolProficiency = characterToolProficiencyVO.toolProficiency!!
        this.characterToolProficiency = characterToolProficiencyVO.characterToolProficiency

        // stop observing the item this holder showed before
        toolProficiencyData?.removeObservers(context as AppCompatActivity)
        characterToolProficiencyData?.removeObservers(context as AppCompatActivity)

        toolProficiencyData = ToolProficiencyDataSource.findLiveByUuid(toolProficiency.uuid)
        characterToolProficiencyData = CharacterToolProficiencyDataSource.observeByUuid(characterToolProficiency.uuid)

        toolProficiencyData?.observe(context as AppCompatActivity, { proficiency: ToolProficiency? ->
            if(proficiency != null) {
                this.toolProficiency = proficiency
            }
        })

        // Nulls are skipped; a non-null value replaces the field that save later writes.
        characterToolProficiencyData?.observe(context as AppCompatActivity, { proficiency: CharacterToolProficiency? ->
            if(proficiency != null) {
                this.characterToolProficiency = proficiency
            }
        })
    }

    fun save() {
        CharacterToolProficiencyDataSource.save(characterToolProficiency)
    }
}
