/*
 * A Button whose text color is set to the ThemeColors textAccentColor in every constructor. This
 * runs after the superclass has read the XML attributes, so it overrides any textColor given in a
 * layout.
 */
package site.com.br.rpg.utils.customs

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import site.com.br.rpg.utils.ThemeColors

class BaseButton : Button, ThemeColors {

    constructor(context: Context) : super(context) {
        this.setTextColor(textAccentColor)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.setTextColor(textAccentColor)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setTextColor(textAccentColor)
    }

    /**
     * The platform offers this four-argument constructor only from API 21, which is why it carries
     * the annotation.
     */
    @TargetApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.setTextColor(textAccentColor)
    }
}
