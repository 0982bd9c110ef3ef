/*
 * Keeps a RecyclerView adapter's item list and replaces it through updateList, which diffs the old
 * list against the new one off the main thread and then applies the changes. Subclasses create and
 * bind holders and supply the diff callback. A mutex makes updates run one at a time.
 */
package site.com.br.rpg.adapters

import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import site.com.br.rpg.adapters.viewholders.BindingViewHolder

abstract class BaseAdapter2<H : BindingViewHolder, E> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<E> = emptyList()
    private val mutex = Mutex()

    /**
     * Needs manually handle a binding to the viewholder (release)
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(holder as H)
    }

    /**
     * Releases the holder's expand button, then hands the holder to RecyclerView's own recycle
     * step.
     */
    open fun recycleHolder(holder: H) {
        holder.releaseExpandButton()
        super.onViewRecycled(holder)
    }


    override fun getItemCount() = items.size

    protected fun getItems() = items

    protected fun setItems(list: List<E>) {
        items = list
    }

    fun getMutex() = mutex


    /**
     * Under the mutex, a second call waits until the first has dispatched, so each diff starts
     * from the list on screen.
     */
    fun updateList(newList: List<E>): Job = GlobalScope.launch(Dispatchers.Main) {
        mutex.withLock {
            // sem diffutil (usado no inicio onde nao tem nada)
            if (items.isEmpty()) {
                setItems(newList)
                notifyDataSetChanged()
            } else {
                val diffCallback = calculateDiff(items, newList)
                val result = awaitDiff(diffCallback)
                // The list is set before dispatch so the notify calls see the new size: going from
                // [a,b] to [a,b,c] dispatches one insert at 2 while getItemCount is already 3.
                setItems(newList)
                result.dispatchUpdatesTo(this@BaseAdapter2)
            }
        }
    }

    /**
     * Calcula o diff em background
     */
    protected suspend fun awaitDiff(diff: DiffUtil.Callback, detectMoves: Boolean = true): DiffUtil.DiffResult = GlobalScope.async {
        DiffUtil.calculateDiff(diff, detectMoves)
    }.await()

    abstract fun calculateDiff(oldItems: List<E>, newItems: List<E>): DiffUtil.Callback

}
