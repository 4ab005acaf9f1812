package com.cynotor.common.domain.operation

import com.cynotor.android.utils.Snitcher

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RetryCompletableRefCountOperation(
    private val retryDelay: Long,
    private val timeUnit: TimeUnit,
    private val operation: () -> Completable,
    private var callback: ((Boolean) -> Unit)?,
) : DisposableRefCountOperation() {

    /**
     * Once true, later starts never rerun the operation.
     */
    private val succesfullyDone = AtomicBoolean(false)

    override fun createDisposable(): Disposable =
        if (succesfullyDone.get()) {
            // After success, return an already-disposed no-op so stop has nothing to cancel.
            object : Disposable {
                override fun dispose() {}
                override fun isDisposed(): Boolean = true
            }
        } else {
            operation()
                .doOnError {
                    // invoke callback to inform the caller that operation has failed
                    callback?.invoke(false)
                }
                .retryWhen { it.delay(retryDelay, timeUnit) }
                .subscribeOn(Schedulers.computation())
                .subscribe({
                    // Set before the callback, so a restart triggered from the callback sees
                    // success.
                    succesfullyDone.set(true)
                    // invoke callback to inform the caller that the operation has succeeded
                    callback?.invoke(true)
                }, { e ->
                    Snitcher.get().logException(e)
                    // invoke callback to inform the caller that the operation has failed
                    callback?.invoke(false)
                })
        }
}
