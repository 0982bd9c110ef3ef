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
     * Turns off change animations on the animator this view uses, so notifyItemChanged rebinds in
     * place without a cross-fade.
     */
    init {
        (itemAnimator as? DefaultItemAnimator)?.setSupportsChangeAnimations(false)
    }
}
