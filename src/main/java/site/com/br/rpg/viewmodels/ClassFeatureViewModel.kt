package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.o
import android.text.Editable

import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.AddClassFeatureFilterVO
import site.com.br.rpg.utils.AppSettings

open class ClassFeatureViewModel: BaseViewModel<CharacterSpecializationsViewModel>() {

    /**
     * Both lateinit lists must be assigned before they are read.
     */
    lateinit var classesLiveData: LiveData<List<Classe>>

    lateinit var classesFeaturesLiveData: LiveData<List<ClassFeature>>

    private var filterLiveData = o<AddClassFeatureFilterVO>()

    /**
     * Text starts empty and language comes from AppSettings. Class is the first class of the
     * parent chain only when that chain holds classes, otherwise empty.
     */
    private var filterValue: AddClassFeatureFilterVO = AddClassFeatureFilterVO().apply {
        text = ""
        language = AppSettings.language
        classe = if (parentViewModel?.parentViewModel?.classesValue?.isNotEmpty() == true) {
            parentViewModel?.parentViewModel?.classesValue?.first()?.classe?.name!!
        } else {
            ""
        }
    }

    override var parentViewModel: CharacterSpecializationsViewModel? = null

    fun getFilterLiveDataValue(): o<AddClassFeatureFilterVO> = filterLiveData

    fun getFilterValue() = filterValue

    var classesValue: List<Classe> = listOf()

    val classNames: MutableList<String> = arrayListOf()

    /**
     * Uses this model's own filter value and LiveData.
     */
    fun applyTextFilter(text: Editable) = super.applyTextFilter(text, filterValue, filterLiveData)
}
