/*
 * Keeps an adapter's item list in step with lists pushed through a subject. Each new list is
 * diffed against the previous one with DiffUtil, using the subclass's item and content
 * comparisons. The result is applied on the main thread. The subscription lives only while the
 * adapter is attached to a RecyclerView.
 */
package com.cynotor.common.ui.recyclerview

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.cynotor.android.utils.Snitcher

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * [RecyclerView.Adapter] that uses Rx `subscribeOn` and `observeOn` in order to do `calculateDiff`
 * with data changes.
 *
 * Every list emitted by the [dataPublisher] is diffed against the previous one, using
 * [areItemsTheSame] and [areContentsTheSame].
 */
abstract class AsynchDiffCallbackRecyclerViewAdapter<T, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {

    /**
     * Held so that onDetachedFromRecyclerView can end the subscription; it is null while the
     * adapter is detached.
     */
    private var disposable: Disposable? = null

    /**
     * This is the list the adapter reports to RecyclerView, and it is refilled in place each time
     * a diff result is delivered on the main thread.
     */
    private var items: MutableList<T> = mutableListOf()
    private var dataPublisher: PublishSubject<List<T>> = PublishSubject.create()
    /**
     * Seed for scan: an empty previous list and no diff, so the first real list is diffed against
     * nothing and appears as all insertions.
     */
    private var initialPair: Pair<List<T>, DiffUtil.DiffResult?> = Pair(emptyList(), null)

    fun subscribeToData() {
        // Scan carries the last list forward, and each step pairs the new list with its diff from
        // the previous one; for example, previous [A, B] and new [B, C] give a result that removes
        // A and inserts C.
        disposable = dataPublisher.scan(initialPair) { pair, newItems ->
            val oldItems = pair.first
            val diffResult = DiffCallback(oldItems, newItems).let(DiffUtil::calculateDiff)
            newItems to diffResult
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (newItems, diffResult) ->
                    items.clear()
                    items.addAll(newItems)
                    // Scan emits the seed itself first, and its null result skips dispatch while
                    // items stays empty.
                    diffResult?.dispatchUpdatesTo(this)
                },
                { Snitcher.getInstance().logException(it) }
            )
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach starts a new subscription from the empty seed.
        subscribeToData()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Disposing stops further lists from reaching an adapter that is no longer attached.
        disposable?.dispose()
        disposable = null
    }

    /**
     * [abstract] [areItemsTheSame] function to be implemented by the subclasses.
     */
    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * [abstract] [areContentsTheSame] function to be implemented by the subclasses.
     */
    abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    inner class DiffCallback(
        private val oldItems: List<T>,
        private val newItems: List<T>
    ) : DiffUtil.Callback() {

        /**
         * Positions index into the two lists captured when this callback is built, not into items.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            this@AsynchDiffCallbackRecyclerViewAdapter
                .areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            this@AsynchDiffCallbackRecyclerViewAdapter
                .areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])

        override fun getNewListSize(): Int = newItems.size

        override fun getOldListSize(): Int = oldItems.size
    }
}
