/*
 * An AppCompat button that each constructor gives an accent-colored background tint and
 * textColorSecondary text. Both are set after the superclass has read the XML attributes, so they
 * take precedence over values given in a layout.
 */
package site.com.br.rpg.utils.customs

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors
import site.com.br.rpg.utils.Util.getAppColorStateList

class BaseButtonAccent : AppCompatButton, ThemeColors {
    /**
     * supportBackgroundTintList is a restricted library API, so each constructor suppresses that
     * lint check in order to set the tint.
     */
    @SuppressLint("RestrictedApi")
    constructor(context: Context) : super(context) {
        this.supportBackgroundTintList = getAppColorStateList(accentColorRes)
        this.setTextColor(textColorSecondary)
    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.supportBackgroundTintList = getAppColorStateList(accentColorRes)
        this.setTextColor(textColorSecondary)
    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.supportBackgroundTintList = getAppColorStateList(accentColorRes)
        this.setTextColor(textColorSecondary)
    }
}
