package site.com.br.rpg.viewmodels

import android.arch.lifecycle.u

open class InformationsViewModel : BaseViewModel<u>() {

    private var statusOwner: u? = null

    override fun getBoundModel(): u? = statusOwner

}
