/*
 * Ties Rx subscriptions to the lifecycle. On start, any previous bag is disposed, a new
 * CompositeDisposable is created, and the subclass registers subscriptions in onDisposeBagCreated.
 * On stop, the bag is disposed and dropped. Both paths lock the same object, so a renewal and a
 * disposal never interleave.
 */
package com.cynotor.common.ui.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class RxViewModel : ViewModel(), LifecycleObserver {

    private val lock = Any()

    private var disposeBag: CompositeDisposable? = null

    abstract fun onDisposeBagCreated(disposeBag: CompositeDisposable)

    private fun disposeCurrent() = synchronized(lock) {
        disposeBag?.dispose()
        disposeBag = null
    }

    fun renewDisposeBag() = synchronized(lock) {
        // This call takes the same lock again, which works because JVM monitors are reentrant.
        disposeCurrent()
        CompositeDisposable().also {
            disposeBag = it
            onDisposeBagCreated(it)
        }
        Unit
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        renewDisposeBag()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        disposeCurrent()
    }
}
