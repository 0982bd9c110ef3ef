/*
 * A check box whose text takes the theme accent color in every constructor, on every API level. On
 * API 21 and newer its box is also tinted with the accent color state list, applied after the XML
 * attributes have been read.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import site.com.br.rpg.utils.ThemeColors
import site.com.br.rpg.utils.Util.getAppColorStateList

class BaseCheckBox : CheckBox, ThemeColors {

    constructor(context: Context) : super(context) {
        // buttonTintList exists only from API 21, so older devices keep the default box color and
        // change only the text color.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            buttonTintList = getAppColorStateList(accentColorRes)
        }
        this.setTextColor(accentColor)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            buttonTintList = getAppColorStateList(accentColorRes)
        }
        this.setTextColor(accentColor)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            buttonTintList = getAppColorStateList(accentColorRes)
        }
        this.setTextColor(accentColor)
    }
}
