package site.com.br.rpg.utils.customs

import android.content.Context
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class BaseRecyclerView: RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * A new animator is returned on every call, so changes made to a returned instance are not
     * kept. Turning off change animations makes notifyItemChanged rebind in place without a
     * cross-fade.
     */
    override fun getItemAnimator(): ItemAnimator? {
        val animator = DefaultItemAnimator()
        animator.setSupportsChangeAnimations(false)
        return animator
    }
}
