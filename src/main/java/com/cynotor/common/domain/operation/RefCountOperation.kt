/*
 * Counts the subscribers of an operation. Each subscribe raises the count and returns a Disposable
 * that lowers it once. start runs when the count goes from 0 to 1, and stop runs when it falls
 * back to 0. The count change and the start or stop it triggers both happen while holding
 * refCount's monitor.
 */
package com.cynotor.common.domain.operation

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class RefCountOperation(
    private val logDebug: (String) -> Unit,
) : Subscribable {

    private val refCount = AtomicInteger(0)

    override fun subscribe(): Disposable {
        incrementRefCount()

        val disposable = object : Disposable {
            private val disposed = AtomicBoolean(false)
            override fun dispose() {
                // compareAndSet means repeated dispose calls lower the count only once.
                if (disposed.compareAndSet(false, true)) {
                    logDebug("Triggered ${this@RefCountOperation}.subscribe->dispose(): refCount=$refCount; disposable=$this")
                    decrementRefCount()
                }
            }

            override fun isDisposed(): Boolean = disposed.get()
        }
        logDebug("Triggered $this.subscribe(): refCount=$refCount; disposable=$disposable")

        return disposable
    }

    fun incrementRefCount() {
        synchronized(refCount) {
            if (refCount.incrementAndGet() == 1) {
                start()
            }
        }
    }

    fun decrementRefCount() {
        synchronized(refCount) {
            if (refCount.decrementAndGet() == 0) {
                stop()
            }
        }
    }

    abstract fun start()
    abstract fun stop()
}
