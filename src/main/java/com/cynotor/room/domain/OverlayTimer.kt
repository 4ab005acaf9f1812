/*
 * Counts down the seconds left on an overlay and publishes them through remainingTime.
 * updateFromModel either starts a countdown or stops the timer and publishes a fixed value.
 * startCountdown ticks once per second on the main thread and, when done, calls onTimerCompleted
 * with true one second later. Countdowns are added to disposeBag: a disposable added to a disposed
 * CompositeDisposable is disposed at once, so resetDisposeBag must run after disposeAll before
 * counting again.
 */
package com.cynotor.room.domain

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.cynotor.home.data.model.RoomViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Handling timer countdown for overlays
 */
class OverlayTimer(
        private val onTimerCompleted: ((shouldRefresh: Boolean) -> Unit)?
) {
    /**
     * Written only through postValue, so it can be set from any thread; observers receive the
     * value on the main thread.
     */
    val remainingTime: MutableLiveData<Int?> = MutableLiveData()
    private var disposeBag = CompositeDisposable()
    private var timerDisposable: Disposable? = null
    /**
     * Serialises startCountdown's replacement of timerDisposable.
     */
    private val timerLock = Any()

    /**
     * Updates observable for remaining countdown seconds, if needed starts
     * or stops timer
     */
    fun updateFromModel(
            model: RoomViewModel,
            startTimer: Boolean,
            remainingSecondsOverride: Int? = null
    ) {
        // A remaining time exists only while the room is overridden or has an open window. An
        // explicit override wins over the model's own value; otherwise the result is null and no
        // countdown can start.
        val remaining = if (model.isOverriddenOrOpenWindow) {
            remainingSecondsOverride ?: model.getRemainingTime()
        } else {
            null
        }

        // Example: startTimer true with 120 s starts counting from 120. With startTimer false, any
        // running countdown stops and 120 is published once.
        if (startTimer && remaining != null) {
            startCountdown(remaining)
        } else {
            stopTimer()
            setRemainingTime(remaining)
        }
    }

    fun disposeAll() {
        disposeBag.dispose()
    }

    fun resetDisposeBag() {
        // Leaves a live bag untouched, so calling this repeatedly is harmless.
        if (disposeBag.isDisposed) disposeBag = CompositeDisposable()
    }

    /**
     * Start or restart timer. Updates remainingTime Observable
     * @param seconds duration in seconds
     */
    fun startCountdown(seconds: Int) = synchronized(timerLock) {
        // Disposing the previous countdown first keeps at most one countdown posting values.
        timerDisposable?.dispose()
        // For negative seconds the old countdown is still stopped, but nothing starts and
        // remainingTime keeps its last value.
        seconds.takeUnless { it < 0 }?.let {
            // intervalRange emits 0 to seconds-1, the first at once and then one per second;
            // seconds - it maps these to seconds down to 1, and completion follows the last tick.
            // Example: 3 gives 3, 2, 1. With 0 the stream completes immediately and still reports
            // completion.
            timerDisposable = Observable
                .intervalRange(
                    0,
                    seconds.toLong(),
                    0,
                    1,
                    TimeUnit.SECONDS
                )
                .doOnSubscribe {
                    setRemainingTime(seconds)
                }
                .map {
                    seconds - it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribeBy(
                    onError = ::ignoreError,
                    onComplete = { scheduleCompletion(this) },
                    onNext = {
                        updateRemaining(
                            this,
                            it
                        )
                    })
                .addTo(disposeBag)
        }
    }

    fun setRemainingTime(seconds: Int?) {
        remainingTime.postValue(seconds)
    }

    fun stopTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    // Completion is reported one second after the countdown has finished
    private fun scheduleCompletion(timer: OverlayTimer) {
        // Handler() binds to the calling thread's Looper, which is the main thread here because
        // completion is observed there.
        Handler().postDelayed({ notifyTimerCompleted(timer) }, 1000)
    }

    /** Notifies the listener that the countdown has finished. */
    private fun notifyTimerCompleted(timer: OverlayTimer) {
        timer.onTimerCompleted?.invoke(true)
    }

    private fun ignoreError(it: Throwable) {}

    private fun updateRemaining(
            timer: OverlayTimer,
            l: Long
    ) {
        timer.setRemainingTime(l.toInt())
    }
}
