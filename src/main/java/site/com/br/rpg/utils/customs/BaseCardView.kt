/*
 * A card view whose background is replaced with the ThemeColors backgroundColor in each
 * constructor. This happens after the XML attributes such as cardBackgroundColor have been
 * applied.
 */
package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import site.com.br.rpg.utils.ThemeColors

class BaseCardView : CardView, ThemeColors {

    constructor(context: Context) : super(context) {
        this.setCardBackgroundColor(this.backgroundColor)
    }

    /**
     * Unlike the other custom views here, attrs may be null and is passed straight through to
     * CardView.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setCardBackgroundColor(this.backgroundColor)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.setCardBackgroundColor(this.backgroundColor)
    }
}
