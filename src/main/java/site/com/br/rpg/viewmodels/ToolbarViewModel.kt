/*
 * Satisfies BaseViewModel by returning its private owner field from getBoundModel.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.ViewModel

class ToolbarViewModel: BaseViewModel<ViewModel>() {

    private var owner: ViewModel? = null

    override fun getBoundModel(): ViewModel? {
        return this.owner
    }
}
