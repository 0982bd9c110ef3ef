/*
 * Base RecyclerView holder that also acts as a data-binding Observable, so layouts can bind to
 * holder properties and be told when they change. It keeps an expanded flag toggled from an expand
 * button. toggleExpandButton swaps the arrow icon for the current theme, flips the flag and
 * notifies binding field 31. releaseExpandButton collapses the row and forgets the button.
 */
package site.com.br.rpg.adapters.viewholders

import android.content.Context
import android.databinding.Observable
import android.databinding.PropertyChangeRegistry
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import kotlinx.coroutines.sync.Mutex
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.ThemeColors

abstract class BindingViewHolder(val baseBinding: ViewDataBinding): RecyclerView.ViewHolder(baseBinding.root), Observable,
	ThemeColors
{
	private val mutex = Mutex()
	// Created lazily on the first callback registration; until then notifications are dropped.
	@Transient
	private var propertyRegistry: PropertyChangeRegistry? = null
	private var expanded: Boolean = false
	// Remembered so releaseExpandButton can reset its icon.
	private var expandButton: Button? = null

	val context: Context
		get() = this.baseBinding.root.context

	val isExpanded: Boolean
		get() = this.expanded

	open fun releaseExpandButton()
	{
		// Collapsing goes through toggleExpandButton so the icon and the bound expanded state are
		// reset together.
		if(this.expandButton != null)
		{
			if(this.expanded)
			{
				toggleExpandButton(expandButton!!)
			}
			expandButton = null
		}
	}

	fun setExpanded(expanded: Boolean)
	{
		this.expanded = expanded
		// data binding field id
		notifyPropertyChanged(31)
	}

	fun toggleExpandButton(view: View)
	{
		val button = view as? Button
		if(button != null)
		{
			this.expandButton = button
			// The icon shows the state being entered: an expanded row gets the down arrow as it
			// collapses, and a collapsed row gets the up arrow.
			if(this.expanded)
			{
				when(AppSettings.theme)
				{
					site.com.br.rpg.utils.Theme.LIGHT ->
						button.setCompoundDrawablesWithIntrinsicBounds(0,
							0, R.drawable.ic_keyboard_arrow_down_accent_light, 0)
					site.com.br.rpg.utils.Theme.DARK ->
						button.setCompoundDrawablesWithIntrinsicBounds(0,
							0, R.drawable.ic_keyboard_arrow_down_accent_dark, 0)
				}
			}
			else
			{
				when(AppSettings.theme)
				{
					site.com.br.rpg.utils.Theme.LIGHT ->
						button.setCompoundDrawablesWithIntrinsicBounds(0,
							0, R.drawable.ic_keyboard_arrow_up_accent_light, 0)
					site.com.br.rpg.utils.Theme.DARK ->
						button.setCompoundDrawablesWithIntrinsicBounds(0,
							0, R.drawable.ic_keyboard_arrow_up_accent_dark, 0)
				}
			}
		}
		// Flips even when the view is not a Button; in that case no icon changes and expandButton
		// keeps its old value.
		setExpanded(!expanded)
	}

	override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
	{
		synchronized(this)
		{
			// Only the null check and the creation are under the lock; the add itself runs after
			// it.
			if(this.propertyRegistry == null)
			{
				this.propertyRegistry = PropertyChangeRegistry()
			}
		}
		this.propertyRegistry!!.add(callback)
	}

	override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback)
	{
		synchronized(this)
		{
			if(this.propertyRegistry == null)
			{
				return
			}
		}
		this.propertyRegistry!!.remove(callback)
	}

	fun notifyPropertyChanged(fieldId: Int)
	{
		synchronized(this)
		{
			// Before any callback is registered, setExpanded only updates the field.
			if(this.propertyRegistry == null)
			{
				return
			}
		}
		this.propertyRegistry!!.notifyCallbacks(this, fieldId, null)
	}

	fun notifyChange(fieldId: Int) = notifyPropertyChanged(fieldId)
}
