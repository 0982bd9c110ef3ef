/*
 * Binding adapters that write an integer, or the sum of two nullable integers, as text into a
 * TextView. Views of any other type are left unchanged.
 */
package site.com.br.rpg.utils.binding

import android.view.View
import android.widget.TextView
import android.databinding.BindingAdapter

object TextBindingAdapters {

    @JvmStatic
    @BindingAdapter("bind:text")
    fun setText(view: View, data: Int) {
        if (view is TextView) {
            view.text = data.toString()
        }
    }

    @JvmStatic
    @BindingAdapter("bind:textSum")
    fun setTextSum(view: View, current: Int?, addition: Int?) {
        if (view is TextView) {
            // A null value counts as zero, so current 3 with a null addition shows "3". The Int
            // sum wraps on overflow.
            val cur = if (current == null) 0 else current
            val add = if (addition == null) 0 else addition
            val total: Int = cur + add
            view.text = total.toString()
        }
    }
}
