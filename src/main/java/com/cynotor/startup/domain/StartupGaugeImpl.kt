/*
 * Queues Runnables passed to runOnStartup until markPreconditionFinished is called, then runs them
 * once in the order they were added and afterwards runs any new action straight away on the
 * caller's thread. A single AtomicBoolean holds the shared state, so the first
 * markPreconditionFinished call drains the queue and later calls do nothing. onLogout sets the
 * same flag but drops the queued actions without running them. Once that happens, later actions
 * also run immediately.
 */
package com.cynotor.startup.domain

import com.cynotor.logout.domain.LogoutHook
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class StartupGaugeImpl : StartupGauge, LogoutHook {

    private var preconditionFinishedEmitter: CompletableEmitter? = null
    /**
     * The emitter is captured when a subscriber subscribes; markPreconditionFinished completes
     * whichever emitter was stored last and then drops it.
     */
    override val preconditionFinishedCompletable: Completable =
        Completable.create { emitter -> preconditionFinishedEmitter = emitter }
    private val startupActions: MutableList<Runnable> = Collections.synchronizedList(ArrayList())
    private val preconditionFinished = AtomicBoolean(false)

    override fun onLogout() {
        preconditionFinished.set(true)
        startupActions.clear()
    }

    override fun runOnStartup(startupAction: Runnable) {
        if (preconditionFinished.get()) {
            startupAction.run()
            return
        }
        startupActions.add(startupAction)
    }

    override fun markPreconditionFinished() {
        // compareAndSet lets only the first call complete the emitter and drain the queue;
        // repeated calls are no-ops.
        if (preconditionFinished.compareAndSet(false, true)) {
            preconditionFinishedEmitter?.onComplete()
            preconditionFinishedEmitter = null

            // Queued actions run on the thread calling this method, in the order they were added.
            startupActions.forEach(Runnable::run)
            startupActions.clear()
        }
    }
}
