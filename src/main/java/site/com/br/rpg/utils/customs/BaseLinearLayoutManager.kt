package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet

/**
 * Only these two constructors are declared, so other LinearLayoutManager signatures cannot be used
 * to create this class.
 */
class BaseLinearLayoutManager: LinearLayoutManager {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes:Int): super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Lays the list out vertically, top to bottom, as every list of the sheet is shown.
     */
    fun configure() {
        orientation = LinearLayoutManager.VERTICAL
        reverseLayout = false
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
