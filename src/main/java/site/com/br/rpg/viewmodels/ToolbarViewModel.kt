package site.com.br.rpg.viewmodels

import android.arch.lifecycle.u

class ToolbarViewModel: BaseViewModel<u>() {

    private var owner: u? = null

    /**
     * owner is never assigned here, so this returns null.
     */
    override fun getBoundModel(): u? {
        return this.owner
    }
}
