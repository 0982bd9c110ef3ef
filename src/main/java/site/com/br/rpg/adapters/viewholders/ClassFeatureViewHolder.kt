/*
 * Shows one character's class feature through a data-binding layout and keeps it current: bind
 * stores both rows from the view object, then observes one live source per row, keyed by that
 * row's uuid. Each emission swaps the stored row and rebinds, and saveCharacterClassFeature writes
 * back the character row. bind must run before saving, since both rows are lateinit.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.ClassFeatureBindingBase
import site.com.br.rpg.datasources.CharacterClassFeatureDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.models.CharacterClassFeature
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.virtualobjects.CharacterClassFeatureVO
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class ClassFeatureViewHolder(
    private val viewModel: CharacterSpecializationsViewModel,
    private val binding: ClassFeatureBindingBase) : BindingViewHolder(binding) {

    lateinit var classFeature: ClassFeature
    lateinit var characterClassFeature: CharacterClassFeature

    private var classFeatureLiveData: LiveData<ClassFeature?>? = null
    private var characterClassFeatureLiveData: LiveData<CharacterClassFeature>? = null

    fun bind(characterClassFeatureVO : CharacterClassFeatureVO){
        binding.viewModel = this

        // Throws if the view object carries no classFeature.
        classFeature = characterClassFeatureVO.classFeature!!
        characterClassFeature = characterClassFeatureVO.characterClassFeature



        // Drops the previous sources' observers before rebinding, so a recycled holder stops
        // following rows it no longer shows.
        classFeatureLiveData?.removeObservers(context as AppCompatActivity)
        characterClassFeatureLiveData?.removeObservers(context as AppCompatActivity)

        classFeatureLiveData = ClassFeatureDataSource.findByUuid(classFeature.uuid)
        // Each live source is keyed by its own row's uuid.
        characterClassFeatureLiveData = CharacterClassFeatureDataSource.getLiveFeature(characterClassFeature.uuid)

        classFeatureLiveData?.observe(context as AppCompatActivity, Observer<ClassFeature?> {
            if (it != null) {
                classFeature = it
                // Reassigning the same holder makes the layout reread the new row; null emissions
                // are skipped.
                binding.viewModel = this
            }
        })
        characterClassFeatureLiveData?.observe(context as AppCompatActivity, Observer<CharacterClassFeature> {
            if (it != null) {
                characterClassFeature = it
                binding.viewModel = this
            }
        })
    }

    fun saveCharacterClassFeature(){
        CharacterClassFeatureDataSource.save(characterClassFeature)
    }
}
