/*
 * Styles an AppCompat edit field from the app's theme colors once it is built. Each constructor
 * lets the superclass apply XML attributes, then sets the text color, tints the background on API
 * 21 and up, and adds the no-suggestions input flag. The colors come from the getters at the
 * bottom, which pass this view to ThemeColors.ThemeColorResolver on every read and cache nothing.
 * All three constructors repeat the same steps, so a change belongs in each.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.InputType
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors
import site.com.br.rpg.utils.Util

class BaseEditText : AppCompatEditText, ThemeColors {

    constructor(context: Context) : super(context) {
        setTextColor(textColor)
        // backgroundTintList exists on View only from API 21, so older devices keep the untinted
        // background. The tint list is built from alternate2AccentColorRes, which the resolver
        // answers with inverseAccentColorRes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            backgroundTintList = Util.getAppColorStateList(alternate2AccentColorRes)
        // The OR keeps the input class and variation already set from XML and only adds the flag:
        // TYPE_CLASS_TEXT (0x1) becomes 0x80001, and applying it twice changes nothing.
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    /**
     * Layout inflation uses this constructor. Since super has already read attrs, the color set
     * here replaces any text color given in XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTextColor(textColor)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            backgroundTintList = Util.getAppColorStateList(alternate2AccentColorRes)
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setTextColor(textColor)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            backgroundTintList = Util.getAppColorStateList(alternate2AccentColorRes)
        inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    /**
     * No getter has a backing field, so each can be read from the constructor bodies above, and
     * each read calls the resolver anew.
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
