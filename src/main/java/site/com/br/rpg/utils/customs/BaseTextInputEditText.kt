/*
 * Sets up the edit field that sits inside a design-library text input layout. After the superclass
 * applies XML attributes, each constructor gives it the theme text color and adds the
 * no-suggestions input flag. Unlike BaseEditText, it sets no background tint. The color comes from
 * the textColor getter, which asks ThemeColors.ThemeColorResolver with this view on every read and
 * caches nothing.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.design.widget.TextInputEditText
import android.text.InputType
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors

class BaseTextInputEditText : TextInputEditText, ThemeColors {

    constructor(context: Context) : super(context) {
        // setTextColor with an int makes a single-color list, so state colors from XML, such as a
        // disabled shade, no longer apply.
        setTextColor(textColor)
        // The OR adds the flag to whatever class and variation XML set. A password field,
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x81), becomes 0x80081 and keeps its
        // variation.
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextColor(textColor)
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTextColor(textColor)
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    /**
     * Each getter is evaluated on read with no backing field, so using textColor inside the
     * constructors is valid.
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
