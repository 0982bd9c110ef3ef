/*
 * Gives an AppCompat spinner a plain background color from the theme, set at the end of each of
 * its six constructors. These mirror AppCompatSpinner's constructors, so the spinner can be made
 * from code, from XML, in a chosen popup mode or with its own popup theme. The color comes from
 * the backgroundColor getter, one of many that ask ThemeColors.ThemeColorResolver with this view
 * on every read and keep nothing. Later theme changes are therefore not applied on their own.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.content.res.Resources
import android.support.v7.widget.AppCompatSpinner
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors

class BaseSpinner : AppCompatSpinner, ThemeColors {

    /**
     * setBackgroundColor swaps in a plain color drawable unless the background already is one. Any
     * background drawable the style or XML supplied is dropped, along with whatever it drew.
     */
    constructor(context: Context) : super(context) {
        setBackgroundColor(backgroundColor)
    }
    /**
     * mode selects a dialog or dropdown popup, as in AppCompatSpinner. The background step is the
     * same in every constructor.
     */
    constructor(context: Context, mode: Int) : super(context, mode) {
        setBackgroundColor(backgroundColor)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundColor(backgroundColor)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(backgroundColor)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, mode: Int) : super(context, attrs, defStyleAttr, mode) {
        setBackgroundColor(backgroundColor)
    }
    /**
     * popupTheme is handed to super to inflate the dropdown; only the spinner's own background is
     * colored here.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, mode: Int, popupTheme: Resources.Theme) : super(context, attrs, defStyleAttr, mode, popupTheme) {
        setBackgroundColor(backgroundColor)
    }

    override val accentColor: Int get() = ThemeColors.ThemeColorResolver.resolveAccentColor(this)
    override val accentColorRes: Int  get() = ThemeColors.ThemeColorResolver.accentColorRes(this)
    override val secondaryAccentColor: Int  get() = ThemeColors.ThemeColorResolver.resolveSecondaryAccentColor(this)
    override val secondaryAccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.secondaryAccentColorRes(this)
    override val textAccentColor: Int  get() = ThemeColors.ThemeColorResolver.resolveTextAccentColor(this)
    override val textAccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.textAccentColorRes(this)
    /**
     * backgroundColor is the resolved color int, unlike backgroundColorRes, which is a resource
     * id. setBackgroundColor in the constructors takes the int.
     */
    override val backgroundColor: Int  get() = ThemeColors.ThemeColorResolver.resolveBackgroundColor(this)
    override val backgroundColorRes: Int  get() = ThemeColors.ThemeColorResolver.backgroundColorRes(this)
    override val backgroundBlackColor: Int  get() = ThemeColors.ThemeColorResolver.resolveBackgroundBlackColor(this)
    override val backgroundBlackColorRes: Int  get() = ThemeColors.ThemeColorResolver.backgroundBlackColorRes(this)
    override val textColor: Int  get() = ThemeColors.ThemeColorResolver.resolveTextColor(this)
    override val textColorRes: Int  get() = ThemeColors.ThemeColorResolver.textColorRes(this)
    override val textColorSecondary: Int  get() = ThemeColors.ThemeColorResolver.resolveTextSecondaryColor(this)
    override val textColorSecondaryRes: Int  get() = ThemeColors.ThemeColorResolver.textSecondaryColorRes(this)
    override val textHintColorRes: Int  get() = ThemeColors.ThemeColorResolver.textHintColorRes(this)
    override val tabToolbarColor: Int  get() = ThemeColors.ThemeColorResolver.resolveAlternateAccentColor(this)
    override val alternateAccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.alternateAccentColorRes(this)
    override val alternate2AccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.inverseAccentColorRes(this)

}
