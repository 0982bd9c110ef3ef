/*
 * Minimal view model whose bound model is the private statusOwner field, which starts as null.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.ViewModel

open class InformationsViewModel : BaseViewModel<ViewModel>() {

    private var statusOwner: ViewModel? = null

    override fun getBoundModel(): ViewModel? = statusOwner

}
