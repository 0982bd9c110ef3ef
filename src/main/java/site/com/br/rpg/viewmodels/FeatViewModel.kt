/*
 * Holds the feat list screen's state under a CharacterSpecializationsViewModel parent. The caller
 * injects the feats LiveData, and each edit of the filter text is handed, with the filter object
 * and its LiveData, to the base class's applyTextFilter.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.text.Editable
import site.com.br.rpg.models.Feat
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class FeatViewModel : BaseViewModel<ViewModel>() {

    override fun getBoundModel(): ViewModel? = parentViewModel

    private var specializationsViewModel: CharacterSpecializationsViewModel? = null

    fun setSpecializationsViewModel(b: CharacterSpecializationsViewModel?) {
        specializationsViewModel = b
    }

    val parentViewModel: CharacterSpecializationsViewModel?
        get() = specializationsViewModel

    /**
     * lateinit: getFeatsLiveData throws if it is called before setFeatsLiveData.
     */
    private lateinit var featsLiveData: LiveData<List<Feat>>

    fun setFeatsLiveData(a: LiveData<List<Feat>>) {
        featsLiveData = a
    }

    fun getFeatsLiveData(): LiveData<List<Feat>> = featsLiveData

    private val textFilterLiveData = MutableLiveData<TextFilterVO>()

    fun getTextFilterLiveData(): MutableLiveData<TextFilterVO> = textFilterLiveData

    /**
     * Built once with empty text and the language that AppSettings reports at construction; the
     * same instance is reused for every text change.
     */
    private val textFilter: TextFilterVO = TextFilterVO().apply {
        text = ""
        language = AppSettings.getLanguage()
    }

    fun getTextFilter(): TextFilterVO = textFilter

    fun onFilterTextChanged(text: Editable) {
        applyTextFilter(text, textFilter, textFilterLiveData)
    }

}
