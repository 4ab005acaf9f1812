/*
 * Holds one CompositeDisposable at a time. renew disposes the old one, creates a fresh one and
 * passes it to the callback to fill, while clear only disposes it and drops the reference.
 */
package com.cynotor.common.ui.viewmodel

import io.reactivex.disposables.CompositeDisposable

class ReusableCompositeDisposable(
    private val onObserveCallback: ((CompositeDisposable) -> Unit)?
) {

    private val lock = Unit

    var disposeBag: CompositeDisposable? = null
    private set

    fun clear() = synchronized(lock) {
        disposeBag?.dispose()
        disposeBag = null
    }

    fun renew() {
        clear()

        CompositeDisposable().also {
            disposeBag = it
            onObserveCallback?.invoke(it)
        }
    }
}
