/*
 * Holds one character feat row in a list. bind takes a feat and the character's copy of it, makes
 * this holder the binding's feat, then watches both records by uuid so the fields follow later
 * store changes. Both fields are lateinit, so bind must run before save or any read of them. save
 * writes back the character record that the observers last delivered.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.BaseFeatBinding
import site.com.br.rpg.datasources.CharacterFeatDataSource
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.models.CharacterFeat
import site.com.br.rpg.models.Feat
import site.com.br.rpg.models.virtualobjects.CharacterFeatVO
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class FeatSpecializationItem(private val viewModel: CharacterSpecializationsViewModel, private val binding: BaseFeatBinding)
    : BindingViewHolder(binding) {

    lateinit var feat: Feat
    lateinit var characterFeat: CharacterFeat

    /**
     * Kept so the next bind can detach these observers before this reused holder watches another
     * item.
     */
    private var featData: LiveData<Feat>? = null
    private var characterFeatData: LiveData<CharacterFeat?>? = null

    fun bind(characterFeatVO: CharacterFeatVO) {
        binding.feat = this
        // Throws if the VO carries no feat; its uuid keys the feat lookup below.
        this.feat = characterFeatVO.feat!!
        this.characterFeat = characterFeatVO.characterFeat

        // stop observing the item this holder showed before
        featData?.removeObservers(context as AppCompatActivity)
        characterFeatData?.removeObservers(context as AppCompatActivity)

        featData = FeatDataSource.findByUuid(feat.uuid)
        characterFeatData = CharacterFeatDataSource.watchByUuid(characterFeat.uuid)

        // Null emissions are dropped, so the field keeps its last non-null value.
        featData?.observe(context as AppCompatActivity, { feat: Feat? ->
            if(feat != null) {
                this.feat = feat
            }
        })

        characterFeatData?.observe(context as AppCompatActivity, { feat: CharacterFeat? ->
            if(feat != null) {
                this.characterFeat = feat
            }
        })
    }

    fun save() {
        CharacterFeatDataSource.save(characterFeat)
    }
}
