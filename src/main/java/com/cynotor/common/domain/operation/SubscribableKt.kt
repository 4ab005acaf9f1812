/*
 * Ties a Subscribable to an Observable's lifetime. Each subscription to the returned Observable
 * also subscribes the Subscribable, termination or disposal disposes it, and errors are logged.
 */
package com.cynotor.common.domain.operation

import com.cynotor.android.utils.Snitcher

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.withSideDisposable(
    subscribable: Subscribable,
    logDebug: (String) -> Unit = {},
): Observable<T> {
    // One variable serves all subscriptions to the returned Observable; each subscription replaces
    // it, and doFinally disposes whichever one is held at that moment.
    var sideDisposable: Disposable? = null
    logDebug("Assigning subscribable $subscribable to $this")
    return this
        .doOnSubscribe {
            val oldSideDisposable = sideDisposable
            val newSideDisposable = subscribable.subscribe()
            sideDisposable = newSideDisposable
            logDebug("$this.doOnSubscribe() creating sideDisposable=$newSideDisposable (old sideDisposable=$oldSideDisposable)")
        }
        .doFinally {
            logDebug("$this.doFinally() disposing sideDisposable=$sideDisposable")
            sideDisposable?.dispose()
        }.doOnError { error ->
            Snitcher.get().logException(error)
        }
}
