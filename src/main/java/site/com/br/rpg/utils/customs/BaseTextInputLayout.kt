/*
 * Gives the hint of a design-library text input layout the theme's hint color when it is
 * constructed. Util.getAppColorStateList turns the textHintColorRes getter into a color state
 * list. That getter, like all here, asks ThemeColors.ThemeColorResolver with this view on every
 * read and keeps nothing. The three constructors repeat the one call, so a change to it goes into
 * each.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.design.widget.TextInputLayout
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors
import site.com.br.rpg.utils.Util

class BaseTextInputLayout : TextInputLayout, ThemeColors {

    /**
     * setDefaultHintTextColor sets the hint color used while the field is not focused. The focused
     * hint color is left as the style gives it.
     */
    constructor(context: Context) : super(context) {
        setDefaultHintTextColor(Util.getAppColorStateList(textHintColorRes))
    }

    /**
     * Runs after super has applied attrs, so a hint color set in XML is replaced here.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setDefaultHintTextColor(Util.getAppColorStateList(textHintColorRes))
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setDefaultHintTextColor(Util.getAppColorStateList(textHintColorRes))
    }

    override val accentColor: Int get() = ThemeColors.ThemeColorResolver.resolveAccentColor(this)
    override val accentColorRes: Int  get() = ThemeColors.ThemeColorResolver.accentColorRes(this)
    override val secondaryAccentColor: Int  get() = ThemeColors.ThemeColorResolver.resolveSecondaryAccentColor(this)
    override val secondaryAccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.secondaryAccentColorRes(this)
    override val textAccentColor: Int  get() = ThemeColors.ThemeColorResolver.resolveTextAccentColor(this)
    override val textAccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.textAccentColorRes(this)
    override val backgroundColor: Int  get() = ThemeColors.ThemeColorResolver.resolveBackgroundColor(this)
    override val backgroundColorRes: Int  get() = ThemeColors.ThemeColorResolver.backgroundColorRes(this)
    override val backgroundBlackColor: Int  get() = ThemeColors.ThemeColorResolver.resolveBackgroundBlackColor(this)
    override val backgroundBlackColorRes: Int  get() = ThemeColors.ThemeColorResolver.backgroundBlackColorRes(this)
    override val textColor: Int  get() = ThemeColors.ThemeColorResolver.resolveTextColor(this)
    override val textColorRes: Int  get() = ThemeColors.ThemeColorResolver.textColorRes(this)
    override val textColorSecondary: Int  get() = ThemeColors.ThemeColorResolver.resolveTextSecondaryColor(this)
    override val textColorSecondaryRes: Int  get() = ThemeColors.ThemeColorResolver.textSecondaryColorRes(this)
    /**
     * The hint color is taken as this resource id and turned into a state list by Util, not read
     * as a resolved color int.
     */
    override val textHintColorRes: Int  get() = ThemeColors.ThemeColorResolver.textHintColorRes(this)
    override val tabToolbarColor: Int  get() = ThemeColors.ThemeColorResolver.resolveAlternateAccentColor(this)
    override val alternateAccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.alternateAccentColorRes(this)
    override val alternate2AccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.inverseAccentColorRes(this)

}
