/*
 * Backs an add/edit screen for one class feature, linked to a class by name. A uuid posted to
 * parentViewModel drives the lookups behind nameResult and featureResult, and featureObserver
 * installs each non-null result through replaceFeature. Name and description edits save at once
 * while the feature is not ready. finish marks it ready, detaches nameObserver from suggestions
 * and saves once more. Every save goes through saveIfAbsent.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.models.ClassFeature
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.AppSettings

open class AddEditClassFeatureViewModel : BaseViewModel<ViewModel>() {
    private val nameInput = MutableLiveData<String>()

    override fun getBoundModel(): ViewModel? = owner
    private var owner: ViewModel? = null

    val parentViewModel: MutableLiveData<String> get() = nameInput

    val nameResult: LiveData<String?> = ClassFeatureDataSource.findUuidLive(nameInput)

    val featureResult: LiveData<ClassFeature?> = ClassFeatureDataSource.findByUuidLive(nameInput)

    val suggestions: LiveData<String?> = ClassFeatureDataSource.findAllUuids()

    /**
     * The variable where all classes are observed
     */
    lateinit var classesLiveData: LiveData<List<Classe>>

    /**
     * the class that the feature belongs to
     */
    var classeName: String = ""

    /**
     * the list of classes
     */
    var classeList: List<Classe> = emptyList()

    val tags: MutableList<String> = ArrayList()

    val filterLiveData: MutableLiveData<TextFilterVO> = MutableLiveData()
    val filter: TextFilterVO

    /**
     * A uuid is fed back into the input. Null means the lookup found nothing, so the current
     * feature is stored as not ready with saveIfAbsent, on the calling thread.
     */
    val nameObserver = object : Observer<String?> {
        override fun onChanged(s: String?) {
            if (s != null) {
                parentViewModel.postValue(s)
            } else {
                feature.ready = false
                ClassFeatureDataSource.saveIfAbsent(feature)
            }
        }
    }

    val featureObserver = object : Observer<ClassFeature?> {
        override fun onChanged(feature: ClassFeature?) {
            if (feature != null) {
                replaceFeature(feature)
            }
        }
    }


    /**
     * The incoming feature is stamped with classeName before it replaces the current one.
     * classeName must therefore already hold the chosen class when featureObserver fires, or the
     * loaded value is overwritten with whatever classeName holds.
     */
    fun replaceFeature(value: ClassFeature) {
        val previous = feature
        value.classe = classeName
        feature = value

        // Only a feature with a different uuid triggers these three notifications. The one after
        // the block runs on every replacement.
        if (previous.uuid != value.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(105)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    init {
        filter = TextFilterVO().apply {
            text = ""
            language = AppSettings.language
        }
    }

    val isComplete: Boolean get() = feature.ready && feature.customized

    var feature: ClassFeature = ClassFeature().apply {
        customized = true
        ready = false
    }
        private set

    var featureName
        get() = feature.name
        set(value) {
            feature.name = value
            saveIfNotReady()
        }
    var featureDescription
        get() = feature.description
        set(value) {
            feature.description = value
            saveIfNotReady()
        }

    fun saveIfNotReady() {
        if (!feature.ready) {
            saveFeature()
        }
    }

    fun finish() {
        feature.ready = true
        suggestions.removeObserver(nameObserver)
        saveFeature()
    }

    /**
     * The feature is captured at launch time, so a later replaceFeature does not change which
     * object the background save writes.
     */
    fun saveFeature(): Job {
        val feature = this.feature
        return GlobalScope.launch {
            ClassFeatureDataSource.saveIfAbsent(feature)
        }
    }
}
