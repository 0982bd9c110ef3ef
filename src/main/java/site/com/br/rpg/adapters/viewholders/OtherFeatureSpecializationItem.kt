/*
 * Binds one free-form character feature row. bind stores the record, points the binding at this
 * holder, and watches the same record by uuid; each delivered value goes through the setter. The
 * setter notifies both the title and the record properties, so the shown title falls back to the
 * feature string resource whenever the record is null or its name is blank. save and the delete
 * dialog act on whatever record is current when they run.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.LiveData
import android.content.DialogInterface
import android.databinding.Bindable
import android.support.v7.app.AppCompatActivity
import site.com.br.rpg.binding.OtherFeatureBindingBase
import site.com.br.rpg.datasources.CharacterOtherFeatureDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.CharacterOtherFeature
import site.com.br.rpg.models.virtualobjects.CharacterOtherFeatureVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterSpecializationsViewModel

class OtherFeatureSpecializationItem(private val viewModel: CharacterSpecializationsViewModel, private val binding: OtherFeatureBindingBase)
    : BindingViewHolder(binding) {

    @get:Bindable
    val title: String
        get() {
            // Example: a name of "  " is blank, so the resource string is returned instead of the
            // spaces.
            val other = characterOtherFeature
            if (other != null) {
                if(!other.name.isBlank()) {
                    return other.name
                }
            }

            return AppUtils.getString(R.string.feature)
        }

    var characterOtherFeature: CharacterOtherFeature? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
            notifyPropertyChanged(BR.characterOtherFeature)
        }

    private var characterOtherFeatureData: LiveData<CharacterOtherFeature>? = null

    fun bind(characterOtherFeatureVO: CharacterOtherFeatureVO) {
        binding.item = this
        this.characterOtherFeature = characterOtherFeatureVO.characterOtherFeature

        // stop observing the item this holder showed before
        characterOtherFeatureData?.removeObservers(context as AppCompatActivity)

        // The uuid passed here may be null when the VO carried no record.
        characterOtherFeatureData = CharacterOtherFeatureDataSource.observeByUuid(characterOtherFeature?.uuid)

        characterOtherFeatureData?.observe(context as AppCompatActivity, { feat: CharacterOtherFeature? ->
            if(feat != null) {
                this.characterOtherFeature = feat
            }
        })
    }

    fun save() {
        CharacterOtherFeatureDataSource.save(characterOtherFeature)
    }

    fun showDeleteDialog() {
        val dialog = ThemedAlertDialog(context)
        // Copied so the smart cast holds. The listener captures this instance, so a later update
        // to the field does not change which record gets deleted.
        val feature = characterOtherFeature

        if(feature != null) {
            dialog.setMessage(R.string.delete_confirmation)
            dialog.setNegativeButton(R.string.cancel, null)
            dialog.setPositiveButton(R.string.delete, DeleteClickListener(feature))
            dialog.create().show()
        }
    }

    private class DeleteClickListener(private val feature: CharacterOtherFeature) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            CharacterOtherFeatureDataSource.delete(feature)
        }
    }
}
