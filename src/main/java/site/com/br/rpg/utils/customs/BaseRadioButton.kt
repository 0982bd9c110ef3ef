/*
 * Tints the button drawable of an AppCompat radio button with the theme's accent color as each
 * constructor finishes. Util.getAppColorStateList builds the tint from the accentColorRes getter.
 * Like every getter here, that getter asks ThemeColors.ThemeColorResolver with this view on each
 * read and stores nothing. The three constructors do the same single step, so a change to the tint
 * must be made in each.
 */
package site.com.br.rpg.utils.customs

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatRadioButton
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors
import site.com.br.rpg.utils.Util

class BaseRadioButton : AppCompatRadioButton, ThemeColors {

    /**
     * supportButtonTintList tints the compound button drawable through AppCompat, also below API
     * 21. The RestrictedApi warning is suppressed because the setter is marked for library use.
     */
    @SuppressLint("RestrictedApi")
    constructor(context: Context) : super(context) {
        supportButtonTintList = Util.getAppColorStateList(accentColorRes)
    }

    /**
     * Used when inflating from XML. Super has already applied attrs, so a button tint given in the
     * layout is replaced by the accent tint.
     */
    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        supportButtonTintList = Util.getAppColorStateList(accentColorRes)

    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        supportButtonTintList = Util.getAppColorStateList(accentColorRes)

    }

    /**
     * The getters have no backing fields, so they are valid inside the constructor bodies and
     * return fresh resolver results on each read.
     */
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
    override val textHintColorRes: Int  get() = ThemeColors.ThemeColorResolver.textHintColorRes(this)
    override val tabToolbarColor: Int  get() = ThemeColors.ThemeColorResolver.resolveAlternateAccentColor(this)
    override val alternateAccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.alternateAccentColorRes(this)
    override val alternate2AccentColorRes: Int  get() = ThemeColors.ThemeColorResolver.inverseAccentColorRes(this)

}
