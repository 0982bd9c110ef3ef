package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class BaseRecyclerView: RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        (super.getItemAnimator() as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
    }

    /**
     * The animator set on this view is returned, so changes made to it are kept. Turning off
     * change animations makes notifyItemChanged rebind in place without a
     * cross-fade.
     */
    override fun getItemAnimator(): ItemAnimator? {
        val animator = super.getItemAnimator()
        return animator
    }
}
