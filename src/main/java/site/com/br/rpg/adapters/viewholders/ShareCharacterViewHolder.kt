/*
 * Shows one entry of a character's share list: who it is shared with, their photo and the request
 * state. bind hands the holder to the layout, and setShareCharacter then notifies every bound
 * property. Null fields come back as "" so the bindings never get null text.
 */
package site.com.br.rpg.adapters.viewholders

import site.com.br.rpg.binding.CharacterBinding3
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ShareCharacter
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.viewmodels.ShareCharacterViewModel

class ShareCharacterViewHolder(private val viewModel: ShareCharacterViewModel,
                               private val binding: CharacterBinding3) : BindingViewHolder(binding) {
    private var shareCharacter: ShareCharacter? = null

    fun setShareCharacter(shareCharacter: ShareCharacter?) {
        this.shareCharacter = shareCharacter
        notifyPropertyChanged(BR.uuid)
        notifyPropertyChanged(BR.sharedIdText)
        notifyPropertyChanged(BR.sharedPhoto)
        notifyPropertyChanged(BR.characterName)
        notifyPropertyChanged(BR.requestStatusText)
    }

    fun getSharedName() = shareCharacter?.sharedName ?: ""
    fun getSharedId() = shareCharacter?.sharedId
    fun getSharedIdText() = getSharedId()?.toString() ?: ""
    fun getSharedPhoto() = shareCharacter?.sharedPhoto ?: ""

    /**
     * Maps the numeric request status to a string: 0 send, 1 or 2 waiting, 3 denied, 4 accepted, 5
     * blocked. A null or unknown status gives "".
     */
    fun getRequestStatusText(): String = when (shareCharacter?.requestStatus) {
        null -> ""
        0 -> AppUtils.getString(
                R.string.request_send)
        3 -> AppUtils.getString(R.string.request_denied)
        1, 2 -> AppUtils.getString(
                R.string.request_wainting)
        4 -> AppUtils.getString(R.string.request_accepted)
        5 -> AppUtils.getString(R.string.request_blocked)
        else -> ""
    }

    fun bind(item: ShareCharacter) {
        binding.character = this
        setShareCharacter(item)
    }
}
