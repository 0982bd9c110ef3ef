package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.Observable
import android.databinding.PropertyChangeRegistry
import android.support.design.widget.BottomSheetBehavior
import android.text.Editable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import site.com.br.rpg.models.Note
import site.com.br.rpg.models.virtualobjects.TextFilterVO
import site.com.br.rpg.utils.ThemeColors

/**
 * When getBoundModel returns a model, notes, bottom sheet behavior and expansion are read and
 * written there. If that model is not a BaseViewModel, the getters return null or false and the
 * setters do nothing. sheetVisible is always kept per instance.
 */
abstract class BaseViewModel<T : ViewModel> : ViewModel(), Observable, ThemeColors {

    private var sheetVisible = false

    private var notesLiveData: LiveData<List<Note>>? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private var filterJob = Job()

    /**
     * The view model that holds the shared notes and bottom sheet state, or null when this one holds it itself.
     */
    abstract fun getBoundModel(): T?

    private val parentViewModel: BaseViewModel<*>?
        get() = getBoundModel() as? BaseViewModel<*>

    val isDetached: Boolean
        get() = getBoundModel() == null

    /**
     * Waits one second before applying the text, cancelling any pending update; texts of two
     * characters or fewer clear the filter.
     */
    fun <F : TextFilterVO, L : MutableLiveData<F>> applyTextFilter(text: Editable, filter: F, liveData: L) {
        // A cancelled Job cancels any child launched into it, so a fresh one is needed. Only the
        // last text typed within the one-second window reaches the filter.
        filterJob.cancel()
        filterJob = Job()
        GlobalScope.launch(filterJob) {
            delay(1000)
            withContext(Dispatchers.Main) {
            when {
                // "abc" (3 characters) becomes the filter text; "ab" clears it. The same filter
                // instance is changed in place and passed on.
                text.toString().length > 2 -> filter.text = text.toString()
                else -> filter.text = ""
            }
            liveData.postValue(filter)
            }
        }
    }

    fun isSheetVisible(): Boolean {
        return sheetVisible
    }

    fun setSheetVisible(value: Boolean) {
        this.sheetVisible = value
        notifyPropertyChanged(149)
    }

    fun toggleSheet() {
        setSheetVisible(!sheetVisible)
    }

    fun getNotes(): LiveData<List<Note>>? {
        return when {
            isDetached -> notesLiveData
            else -> parentViewModel?.getNotes()
        }
    }

    fun setNotes(value: LiveData<List<Note>>?) {
        when {
            isDetached -> notesLiveData = value
            else -> parentViewModel?.setNotes(value)
        }
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        return when {
            isDetached -> bottomSheetBehavior
            else -> parentViewModel?.getBottomSheetBehavior()
        }
    }

    fun setBottomSheetBehavior(value: BottomSheetBehavior<*>?) {
        when {
            isDetached -> bottomSheetBehavior = value
            else -> parentViewModel?.setBottomSheetBehavior(value)
        }
    }

    fun isSheetExpanded(): Boolean {
        return when {
            isDetached -> getBottomSheetBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED
            else -> parentViewModel?.isSheetExpanded() ?: false
        }
    }

    fun setSheetExpanded(expanded: Boolean) {
        when {
            isDetached -> {
                when {
                    expanded -> {
                        when {
                            // Nothing is requested when the state already equals STATE_EXPANDED.
                            getBottomSheetBehavior()?.state != BottomSheetBehavior.STATE_EXPANDED -> {
                                getBottomSheetBehavior()?.setState(BottomSheetBehavior.STATE_EXPANDED)
                            }
                        }
                    }
                    else -> {
                        when {
                            // Collapsing is requested only from STATE_EXPANDED; any other state is
                            // left unchanged.
                            getBottomSheetBehavior()?.state == BottomSheetBehavior.STATE_EXPANDED -> {
                                getBottomSheetBehavior()?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                            }
                        }
                    }
                }
            }
            else -> parentViewModel?.setSheetExpanded(expanded)
        }
    }

    /**
     * Keeps the registry out of serialization.
     */
    @Transient
    private var propertyRegistry: PropertyChangeRegistry? = null

    /**
     * Notifies registered listeners, if any, that all properties of this instance have changed.
     */
    fun notifyAllPropertiesChanged() {
        // The lock covers only the null check; the registry is used outside it. Before the first
        // callback is added, notifications are dropped.
        synchronized(this) {
            if (propertyRegistry == null) {
                return
            }
        }
        // Field id 0 tells data binding that every property changed.
        propertyRegistry!!.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies listeners that a specific property has changed.
     *
     * @param fieldId The BR identifier for the property.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        synchronized(this) {
            if (propertyRegistry == null) {
                return
            }
        }
        propertyRegistry!!.notifyCallbacks(this, fieldId, null)
    }

    /**
     * Adds a callback to listen for changes to the ViewModel.
     *
     * @param callback The callback to start listening.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (propertyRegistry == null) {
                // Created on the first registration and never released afterwards.
                propertyRegistry = PropertyChangeRegistry()
            }
        }
        propertyRegistry!!.add(callback)
    }

    /**
     * Removes a callback that was added to listen for changes.
     *
     * @param callback The callback to remove from the listener list
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (propertyRegistry == null) {
                return
            }
        }
        propertyRegistry!!.remove(callback)
    }
}
