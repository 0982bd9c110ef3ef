/*
 * Base RecyclerView holder that acts as a data binding Observable and keeps its own lazily created
 * PropertyChangeRegistry of callbacks. notifyChange sends a property id to every registered
 * callback and does nothing before the first registration. bindView toggles expanded; when it is
 * given a Button, it also sets that button's trailing arrow to match the theme.
 */
package site.com.br.rpg.adapters.viewholders

import android.content.Context
import android.databinding.Observable
import android.databinding.PropertyChangeRegistry
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.Theme

abstract class ObservableViewHolder(private val baseBinding: ViewDataBinding) : RecyclerView.ViewHolder(baseBinding.root), Observable {
    private var button: Button? = null

    /**
     * Created on the first addOnPropertyChangedCallback; null means no callback has been added
     * yet.
     */
    @Transient
    private var callbackRegistry: PropertyChangeRegistry? = null

    val context: Context
        get() = baseBinding.root.context

    var expanded: Boolean = false
        set(expanded) {
            field = expanded
            // generated data binding property id
            notifyChange(31)
        }

    fun bindView(view: View) {
        if (view is Button) {
            button = view

            // The arrow is picked from the state before the flip below: an expanded row gets the
            // down arrow as it collapses, and a collapsed row gets the up arrow as it expands.
            if (expanded) {
                when (AppSettings.theme) {
                    // Only the end drawable is set; the zeros clear the start, top and bottom
                    // drawables.
                    Theme.LIGHT -> button!!.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_keyboard_arrow_down_accent_light, 0)
                    Theme.DARK -> button!!.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_keyboard_arrow_down_accent_dark, 0)
                }
            } else {
                when (AppSettings.theme) {
                    Theme.LIGHT -> button!!.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_keyboard_arrow_up_accent_light, 0)
                    Theme.DARK -> button!!.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.ic_keyboard_arrow_up_accent_dark, 0)
                }
            }
        }

        // Toggled for any view, not just buttons, and the setter notifies listeners.
        expanded = !expanded
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        // The lock guards creating the registry, so two first callers cannot each build their own
        // and lose a callback.
        synchronized(this) {
            if (callbackRegistry == null) {
                callbackRegistry = PropertyChangeRegistry()
            }
        }
        callbackRegistry!!.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        synchronized(this) {
            if (callbackRegistry == null) {
                return
            }
        }
        callbackRegistry!!.remove(callback)
    }

    fun notifyChange(propertyId: Int) {
        synchronized(this) {
            if (callbackRegistry == null) {
                return
            }
        }
        callbackRegistry!!.notifyCallbacks(this, propertyId, null)
    }
}
