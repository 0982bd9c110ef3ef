/*
 * Mixin that maps the current AppSettings.theme to color resource ids and resolves them to ARGB
 * ints through the application context. Each property getter reads the theme at call time, so a
 * theme change takes effect on the next read without notifying anyone. The resolve functions and
 * resolved-color properties go through the resource properties, so an implementer that overrides a
 * resource property also changes what they return. ThemeColorResolver supplies the default
 * mappings.
 */
package site.com.br.rpg.utils

import android.support.v4.content.ContextCompat
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings.theme
import site.com.br.rpg.utils.AppUtils.appContext

interface ThemeColors {

    val accentColorRes: Int
        get() {
            // Read on every access: after AppSettings.theme = Theme.LIGHT, the next read returns
            // colorAccentLight.
            return when (theme) {
                Theme.LIGHT -> R.color.colorAccentLight
                Theme.DARK -> R.color.colorAccentDark
            }
        }

    val secondaryAccentColorRes: Int
        get() {
            return when (theme) {
                Theme.LIGHT -> R.color.colorSecondaryAccentLight
                Theme.DARK -> R.color.colorSecondaryAccentDark
            }
        }

    /**
     * Mixed mapping: light uses the secondary accent, dark the primary accent.
     */
    val alternateAccentColorRes: Int
        get() {
            return when (theme) {
                Theme.LIGHT -> R.color.colorSecondaryAccentLight
                Theme.DARK -> R.color.colorAccentDark
            }
        }

    val textAccentColorRes: Int
        get() {
            return when (theme) {
                Theme.LIGHT -> R.color.colorTextAccentLight
                Theme.DARK -> R.color.colorTextAccentDark
            }
        }

    val backgroundColorRes: Int
        get() {
            return when (theme) {
                Theme.LIGHT -> R.color.colorBackgroundLight
                Theme.DARK -> R.color.colorBackgroundDark
            }
        }

    val backgroundBlackColorRes: Int
        get() {
            return when (theme) {
                Theme.LIGHT -> R.color.colorBackgroundBlackLight
                Theme.DARK -> R.color.colorBackgroundBlackDark
            }
        }

    val textColorRes: Int
        get() {
            return when (theme) {
                Theme.LIGHT -> R.color.colorTextLight
                Theme.DARK -> R.color.colorTextDark
            }
        }

    val textColorSecondaryRes: Int
        get() {
            return when (theme) {
                Theme.LIGHT -> R.color.colorTextSecondaryLight
                Theme.DARK -> R.color.colorTextSecondaryDark
            }
        }

    /**
     * Light keeps the accent and dark switches to the secondary accent, the reverse pairing of
     * alternateAccentColorRes.
     */
    fun inverseAccentColorRes(): Int {
        return when (theme) {
            Theme.LIGHT -> R.color.colorAccentLight
            Theme.DARK -> R.color.colorSecondaryAccentDark
        }
    }

    val textHintColorRes: Int get() {
        return when (theme) {
            Theme.LIGHT -> R.color.colorTextHintLight
            Theme.DARK -> R.color.colorTextHintDark
        }
    }

    fun resolveBackgroundColor(): Int {
        // Turns the resource id from this.backgroundColorRes into a packed ARGB int, so an
        // implementer's override is used.
        return ContextCompat.getColor(appContext, this.backgroundColorRes)
    }

    fun resolveBackgroundBlackColor(): Int {
        return ContextCompat.getColor(appContext, this.backgroundBlackColorRes)
    }

    fun resolveTextColor(): Int {
        return ContextCompat.getColor(appContext, this.textColorRes)
    }

    fun resolveTextSecondaryColor(): Int {
        return ContextCompat.getColor(appContext, this.textColorSecondaryRes)
    }

    fun resolveAccentColor(): Int {
        return ContextCompat.getColor(appContext, this.accentColorRes)
    }

    fun resolveSecondaryAccentColor(): Int {
        return ContextCompat.getColor(appContext, this.secondaryAccentColorRes)
    }

    fun resolveAlternateAccentColor(): Int {
        return ContextCompat.getColor(appContext, this.alternateAccentColorRes)
    }

    fun resolveTextAccentColor(): Int {
        return ContextCompat.getColor(appContext, this.textAccentColorRes)
    }

    // Resolved colors as the custom views in utils/customs read them.
    val accentColor: Int get() = resolveAccentColor()
    val secondaryAccentColor: Int get() = resolveSecondaryAccentColor()
    val textAccentColor: Int get() = resolveTextAccentColor()
    val backgroundColor: Int get() = resolveBackgroundColor()
    val backgroundBlackColor: Int get() = resolveBackgroundBlackColor()
    val textColor: Int get() = resolveTextColor()
    val textColorSecondary: Int get() = resolveTextSecondaryColor()
    /**
     * Resolves the alternate accent, so it follows that mixed light/dark mapping.
     */
    val tabToolbarColor: Int get() = resolveAlternateAccentColor()
    /**
     * Returns a resource id from inverseAccentColorRes, not a resolved color int like the
     * properties around it.
     */
    val alternate2AccentColorRes: Int get() = inverseAccentColorRes()

    /**
     * The interface's own implementations, for implementers that override the properties and
     * still want the theme defaults (as the views in utils/customs do).
     */
    object ThemeColorResolver : ThemeColors {
        // The resource functions ignore c and return ThemeColorResolver's own values for the
        // current theme; c is used only by the resolve functions below.
        fun accentColorRes(c: ThemeColors) = accentColorRes
        fun secondaryAccentColorRes(c: ThemeColors) = secondaryAccentColorRes
        fun alternateAccentColorRes(c: ThemeColors) = alternateAccentColorRes
        fun textAccentColorRes(c: ThemeColors) = textAccentColorRes
        fun backgroundColorRes(c: ThemeColors) = backgroundColorRes
        fun backgroundBlackColorRes(c: ThemeColors) = backgroundBlackColorRes
        fun textColorRes(c: ThemeColors) = textColorRes
        fun textSecondaryColorRes(c: ThemeColors) = textColorSecondaryRes
        fun inverseAccentColorRes(c: ThemeColors) = inverseAccentColorRes()
        fun textHintColorRes(c: ThemeColors) = textHintColorRes
        // These read c's resource properties, so an implementer's overrides apply. For example, a
        // view that overrides accentColorRes gets its own color resolved.
        fun resolveAccentColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.accentColorRes)
        fun resolveSecondaryAccentColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.secondaryAccentColorRes)
        fun resolveAlternateAccentColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.alternateAccentColorRes)
        fun resolveTextAccentColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.textAccentColorRes)
        fun resolveBackgroundColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.backgroundColorRes)
        fun resolveBackgroundBlackColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.backgroundBlackColorRes)
        fun resolveTextColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.textColorRes)
        fun resolveTextSecondaryColor(c: ThemeColors) = ContextCompat.getColor(appContext, c.textColorSecondaryRes)
    }
}
