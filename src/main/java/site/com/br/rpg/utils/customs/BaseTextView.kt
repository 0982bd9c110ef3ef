/*
 * A text view that applies the textColor it gets from ThemeColors right after construction,
 * whichever of the four constructors is used.
 */
package site.com.br.rpg.utils.customs

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import site.com.br.rpg.utils.ThemeColors

class BaseTextView : TextView, ThemeColors {

    constructor(context: Context) : super(context) {
        setTextColor(textColor)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setTextColor(textColor)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTextColor(textColor)
    }

    /**
     * The four-argument TextView constructor exists only from API 21, so this constructor must not
     * be called on older devices.
     */
    @TargetApi(21)
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setTextColor(textColor)
    }
}
