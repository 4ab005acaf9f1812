/*
 * Tracks two flags, whether the process is in the foreground and the last value emitted by the
 * ready observable, and tells the callback when their combined AND flips. ON_START sets foreground
 * and subscribes to the observable, and ON_STOP disposes the subscription and clears foreground.
 * Every change runs through updateForegroundState.
 */
package com.cynotor.service.domain.detector

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.cynotor.android.utils.Snitcher

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class ForegroundStateDetector(
    private val readyObservable: () -> Observable<Boolean>,
    private val callback: (Boolean) -> Unit
) : LifecycleObserver {

    private var isOnForeground = false
    /**
     * Holds the last state passed to the callback. It doubles as the monitor for
     * updateForegroundState.
     */
    private val isStarted = AtomicBoolean(false)
    private var isReady = false
    private var disposable: Disposable? = null

    fun setOnForeground(isOnForeground: Boolean) {
        this.isOnForeground = isOnForeground
        updateForegroundState()
    }

    fun setReady(isReady: Boolean) {
        this.isReady = isReady
        updateForegroundState()
    }

    fun subscribeToReadyObservable() {
        // Any earlier Disposable is overwritten without being disposed, so only the last
        // subscription can be cancelled by disposeSubscription.
        disposable = readyObservable()
            .subscribeOn(Schedulers.computation())
            .subscribe({ ready ->
                setReady(ready)
            }, { e ->
                Snitcher.getInstance().logException(e)
            })
    }

    // Notifies the callback only when the combined foreground/ready state changes
    fun updateForegroundState() {
        synchronized(isStarted) {
            val isStarted = isOnForeground && isReady
            // compareAndSet(!new, new) succeeds only when the stored state is the opposite of the
            // new one. For example, stored false with both flags true stores true and calls back,
            // but a second true finds true stored, fails, and stays silent.
            if (this.isStarted.compareAndSet(isStarted.not(), isStarted)) {
                callback.invoke(isStarted)
            }
        }
    }

    fun disposeSubscription() {
        disposable?.dispose()
        disposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        disposeSubscription()
        setOnForeground(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // isReady is not reset on stop, so a stale true can start services before the fresh
        // subscription emits.
        setOnForeground(true)
        subscribeToReadyObservable()
    }

}
