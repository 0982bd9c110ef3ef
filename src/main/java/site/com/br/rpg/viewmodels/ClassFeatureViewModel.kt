/*
 * Holds state for adding class features: the lists of classes and features, and a filter combining
 * text, app language and a class name. The filter is published through filterLiveData. The
 * parentViewModel chain leads to the character's classes, and applyTextFilter delegates to the
 * base class with this filter and its LiveData.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.text.Editable

import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.AddClassFeatureFilterVO
import site.com.br.rpg.utils.AppSettings

open class ClassFeatureViewModel: BaseViewModel<CharacterSpecializationsViewModel>() {

    /**
     * Both lists are lateinit and must be assigned before they are read.
     */
    lateinit var classesLiveData: LiveData<List<Classe>>

    lateinit var classFeaturesLiveData: LiveData<List<ClassFeature>?>

    var filterLiveData = MutableLiveData<AddClassFeatureFilterVO>()

    private var filterValue: AddClassFeatureFilterVO = AddClassFeatureFilterVO().apply {
        text = ""
        language = AppSettings.language
        // A class name is used only when the character's class list exists and is not empty;
        // otherwise classe is the empty string.
        classe = if (parentViewModel?.parentViewModel?.classesValue?.isNotEmpty() == true) {
            parentViewModel?.parentViewModel?.classesValue?.first()?.classe?.name!!
        } else {
            ""
        }
    }

    var parentViewModel: CharacterSpecializationsViewModel? = null
    override fun getBoundModel() = parentViewModel
    /**
     * Alias for parentViewModel; reading or writing it uses the same field.
     */
    var specializationsViewModel: CharacterSpecializationsViewModel? get() = parentViewModel
        set(value) { parentViewModel = value }

    fun getFilterLiveDataValue(): MutableLiveData<AddClassFeatureFilterVO> = filterLiveData

    fun getFilterValue() = filterValue
    val filter get() = filterValue

    var classes: List<Classe> = listOf()

    val classNames: MutableList<String> = arrayListOf()

    /**
     * Hands the edited text to the base implementation together with this view model's filter
     * object and LiveData.
     */
    fun applyTextFilter(text: Editable) = super.applyTextFilter(text, filterValue, filterLiveData)
}
