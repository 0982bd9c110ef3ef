/*
 * Shows one alignment option and whether it is the character's current alignment.
 * isAlignmentSelected compares the character's alignment uuid with this row's uuid.
 * setAlignmentAsync changes the character's alignment off the main thread and then posts it to the
 * view model's textLiveData. Every bound row observes that LiveData and re-evaluates its selected
 * state, so choosing one row updates the others too.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.AlignmentBindingBase
import site.com.br.rpg.demo.BR
import site.com.br.rpg.models.Alignment
import site.com.br.rpg.viewmodels.AlignmentViewModel

class AlignmentViewHolder(private val viewModel: AlignmentViewModel, private val binding: AlignmentBindingBase)
    : BindingViewHolder(binding) {

    private var alignment: Alignment? = null

    /**
     * The posted text is ignored, because any change only triggers re-evaluation.
     */
    private val alignmentObserver = object: Observer<String> {
        override fun onChanged(text: String?) {
            notifyPropertyChanged(BR.alignmentSelected)
        }
    }

    fun getAlignment(): Alignment? = this.alignment
    fun setAlignment(alignment: Alignment?) {
        this.alignment = alignment
        notifyPropertyChanged(BR.alignment)
        notifyPropertyChanged(BR.alignmentSelected)
    }

    /**
     * Also true when both uuids are null.
     */
    val isAlignmentSelected: Boolean get() {
        val ch = this.viewModel.character
        return ch?.alignment == this.alignment?.uuid
    }

    // Selects this alignment for the character, or clears it when it is already selected
    fun setAlignmentAsync(): Job {
        // GlobalScope does not tie the job to this holder's lifetime. postValue is used because
        // this runs off the main thread.
        return GlobalScope.launch {
            val ch = this@AlignmentViewHolder.getViewModel().character
            if(ch?.alignment != this@AlignmentViewHolder.getAlignment()?.uuid)
                this@AlignmentViewHolder.getViewModel().character?.alignment = this@AlignmentViewHolder.getAlignment()?.uuid
            else
                this@AlignmentViewHolder.getViewModel().character?.alignment = null

            // The post comes last, after the alignment field has changed, so observers read the
            // new value.
            this@AlignmentViewHolder.getViewModel().refreshCharacter()
            this@AlignmentViewHolder.getViewModel().textLiveData.postValue(this@AlignmentViewHolder.getViewModel().character?.alignment)
        }
    }

    fun getViewModel(): AlignmentViewModel {
        return this.viewModel
    }

    /**
     * The holder is its own binding model. The observer is removed before observing so a reused
     * holder does not register it twice.
     */
    fun bindAlignment(item: Alignment){
        this.binding.viewModel = this
        setAlignment(item)
        viewModel.textLiveData.removeObserver(alignmentObserver)
        viewModel.textLiveData.observe(context as AppCompatActivity, alignmentObserver)
    }
}
