/*
 * Pairs a title binding with a layout inflater and hands the binding to BindingViewHolder.
 */
package site.com.br.rpg.adapters.viewholders

import android.view.LayoutInflater
import site.com.br.rpg.binding.BaseTitleBinding

class LayoutViewHolder(private val inflater: LayoutInflater, val binding: BaseTitleBinding) : BindingViewHolder(binding)
