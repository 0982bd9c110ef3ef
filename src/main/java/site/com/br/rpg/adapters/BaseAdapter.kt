/*
 * Holds a RecyclerView adapter's list and replaces it only through updateList, which runs on the
 * main thread and holds a mutex so that one update finishes before the next starts. While the
 * current list is empty, a new list is shown with a full refresh; later lists are diffed against
 * the current one and only the changes are dispatched.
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

/**
 * As BaseAdapter2, for adapters typed by their holder H: holds the current list; updateList is the
 * only path that swaps it and notifies the view.
 */
abstract class BaseAdapter<E, H : BindingViewHolder> : RecyclerView.Adapter<H>() {
    protected var items: List<E> = emptyList()
    private val mutex = Mutex()

    override fun onViewRecycled(holder: H) {
        holder.releaseExpandButton()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = items.size

    fun updateList(newList: List<E>): Job = GlobalScope.launch(Dispatchers.Main) {
        mutex.withLock {
            if (items.isEmpty()) {
                items = newList
                notifyDataSetChanged()
            } else {
                val diffCallback = createDiffCallback(items, newList)
                // async with no dispatcher of its own runs on Dispatchers.Default, so the diff is
                // computed off the main thread. The argument true also makes DiffUtil detect moved
                // items.
                val result = GlobalScope.async { DiffUtil.calculateDiff(diffCallback, true) }.await()
                // The list is swapped after the diff is ready and just before dispatch, so
                // getItemCount already gives the new size when RecyclerView applies the updates.
                items = newList
                result.dispatchUpdatesTo(this@BaseAdapter)
            }
        }
    }

    abstract fun createDiffCallback(oldItem: List<E>, newItem: List<E>): DiffUtil.Callback
}
