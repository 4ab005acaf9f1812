/*
 * Runs an action after each delay from a fixed list, in order, one delay at a time. Each accepted
 * call uses up the next delay. While a delay is pending, and once the list is empty, calls are
 * dropped, not queued.
 */
package com.cynotor.room.domain.interactor

import com.cynotor.common.util.subscribeCompletable

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.TimeUnit

/**
 * Executes the passed action with the next delay of the given sequence before each subsequent execution
 */
class ActionExecutorWithBackoff(
    scheduler: Scheduler,
    delaySequenceInMillis: List<Int>
) {

    @Volatile
    private var runningAction: Disposable? = null

    /**
     * One delayed Completable per list entry. For example, [100, 500] makes the first run wait 100
     * ms, the second 500 ms, and makes any later call do nothing.
     */
    private val initialDelayQueue: Deque<Completable>

    init {
        require(delaySequenceInMillis.isNotEmpty()) { "Delay sequence must not be empty" }

        initialDelayQueue = ConcurrentLinkedDeque(delaySequenceInMillis.map { delay ->
            Completable.complete()
                .delay(delay.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(scheduler)
        })
    }

    fun execute(action: () -> Unit) {
        if (canExecute()) executeNext(action)
    }

    fun canExecute() = runningAction == null && !initialDelayQueue.isEmpty()

    @Synchronized
    fun executeNext(action: () -> Unit) {
        // Checked again under the lock, because execute checks without holding it.
        if (!canExecute()) return

        initialDelayQueue.pollFirst()?.let {
            runningAction = it
                .doOnComplete { action() }
                .doAfterTerminate { runningAction = null }
                .subscribeCompletable()
        }
    }
}
