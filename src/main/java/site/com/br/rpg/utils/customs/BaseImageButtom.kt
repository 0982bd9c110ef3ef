/*
 * Tints the image of an AppCompat image button with the theme's accent color right after
 * construction. Util.getAppColorStateList turns the resource-id getter accentColorRes into a color
 * state list for the tint. Every theme getter defers to ThemeColors.ThemeColorResolver with this
 * view and keeps no state, so the tint reflects the resolver's answer at construction time only. A
 * later theme change needs the tint set again.
 */
package site.com.br.rpg.utils.customs

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.AppCompatImageButton
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors
import site.com.br.rpg.utils.Util

class BaseImageButtom : AppCompatImageButton, ThemeColors {

    /**
     * supportImageTintList is AppCompat's tint for the image source, not the background, and it
     * also works below API 21. RestrictedApi is suppressed because that setter is marked for
     * library use only.
     */
    @SuppressLint("RestrictedApi")
    constructor(context: Context) : super(context) {
        supportImageTintList = Util.getAppColorStateList(accentColorRes)
    }

    /**
     * Inflation from XML goes through this constructor after super has applied attrs, so this tint
     * replaces any tint set in the layout.
     */
    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        supportImageTintList = Util.getAppColorStateList(accentColorRes)

    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        supportImageTintList = Util.getAppColorStateList(accentColorRes)

    }

    /**
     * tabToolbarColor and alternate2AccentColorRes map to the resolver's
     * resolveAlternateAccentColor and inverseAccentColorRes, not to like-named methods.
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
