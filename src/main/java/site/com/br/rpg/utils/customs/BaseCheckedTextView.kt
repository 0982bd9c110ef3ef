/*
 * An AppCompat checked text view that sets its text to the ThemeColors textColor in each of its
 * three constructors. This runs after the superclass has read the XML attributes, so any textColor
 * given in a layout is overridden.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.v7.widget.AppCompatCheckedTextView
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors

class BaseCheckedTextView : AppCompatCheckedTextView, ThemeColors {

    constructor(context: Context) : super(context) {
        this.setTextColor(textColor)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setTextColor(textColor)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setTextColor(textColor)
    }
}
