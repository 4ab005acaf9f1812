/*
 * Backs a ref-counted operation with one Disposable. start replaces any held one with a fresh
 * createDisposable result, and stop disposes and clears it, both under one lock.
 */
package com.cynotor.common.domain.operation

import io.reactivex.disposables.Disposable

abstract class DisposableRefCountOperation(
    private val logDebug: (String) -> Unit = {},
) : RefCountOperation(logDebug) {

    private val lock = Object()
    private var disposableOperation: Disposable? = null

    override fun start() {
        synchronized(lock) {
            // Disposing any earlier disposable first means a repeated start leaves only one
            // running.
            disposableOperation?.dispose()
            disposableOperation = createDisposable().also { disposable ->
                logDebug("Triggered $this.start(): disposableOperation=$disposable")
            }
        }
    }

    override fun stop() {
        synchronized(lock) {
            disposableOperation?.dispose()
            logDebug("Triggered $this.stop(): disposableOperation=$disposableOperation")
            disposableOperation = null
        }
    }

    abstract fun createDisposable(): Disposable
}
