package com.cynotor.common.util

import androidx.lifecycle.MutableLiveData
import com.cynotor.android.utils.Snitcher
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Convenience function for subscribing to an Observable while ignoring its results and logging any errors.
 */
fun <T : Any> Observable<T>.subscribeAndLog(): io.reactivex.disposables.Disposable =
    // Passing an error consumer stops errors from reaching RxJava's global error handler.
    subscribe({ /* ignore result */ }) { Snitcher.start().logException(it) }

/**
 * Emits a value of type [T] that is *computed* using the value that was previously emitted.
 *
 * [createNextValue] defines how the new value is computed from the previous one.
 *
 */
fun <T : Any> BehaviorSubject<T>.emitComputedValue(createNextValue: (T?) -> T) {
    // The value is null until the subject holds a value, so createNextValue must handle null. Read
    // and emit are separate steps, so concurrent callers can both compute from the same previous
    // value.
    onNext(createNextValue(value))
}

/**
 * Merges [this] [Observable] with the repeated execution of the Completable created by [action].
 * [action] is executed on subscription and then repeated every [amount] of [timeUnit], measured from the start of
 * the previous execution.
 *
 * @param amount - Interval duration
 * @param action - Creates the Completable that is executed on each repetition.
 */
fun <T : Any> Observable<T>.mergeWithDelayedAction(
    amount: Long,
    timeUnit: TimeUnit,
    action: () -> CompletableSource
): Observable<T> =
    mergeWith(
        Completable.defer { action() }
            .repeatCompletable(amount, timeUnit)
            .toObservable<T>()
            .publish().refCount()
    )


/**
 * Handles logic for setting and then resetting a loading flag / it's live data for completables.
 * [isLoading] will be immediatly set to `true` once the Completable is subscribed to and will be set to false again when it's stream
 * has finished.
 */
fun Completable.withLoadingFlagCompletable(isLoading: MutableLiveData<Boolean>) = doOnSubscribe {
    // postValue hands the update to the main thread, so observers see it asynchronously.
    isLoading.postValue(true)
}.doFinally {
    // doFinally also runs on error and on disposal, so the flag is cleared on every exit.
    isLoading.postValue(false)
}

/**
 * Handles logic for setting and then resetting a loading flag / it's live data.
 * [isLoading] will be immediatly set to `true` once the Single is subscribed to and will be set to false again when it's returned in
 * as it's success parameter or an error is thrown.
 */
fun <T : Any> Single<T>.withLoadingFlagSingle(isLoading: MutableLiveData<Boolean>): Single<T> =
    doOnSubscribe {
        isLoading.postValue(true)
    }.doFinally {
        isLoading.postValue(false)
    }

/**
 * Handles logic for setting and then resetting a loading flag / it's live data.
 * [isLoading] will be immediatly set to `true` once the Observable is subscribed to and will be set to false again when it's returned in
 * as it's success parameter or an error is thrown.
 *
 * @param stopLoadingOnFirstElement: When `true` the looing state will be set to `false`
 *  for the elements emitted by [this].
 *  Otherwise the loading state will be changed to `false` only when the Observable <b>terminate</b>s
 */
fun <T : Any> Observable<T>.withLoadingFlagObservable(
    isLoading: MutableLiveData<Boolean>,
    stopLoadingOnFirstElement: Boolean = true
): Observable<T> =
    doOnSubscribe {
        isLoading.postValue(true)
    }.let {
        if (stopLoadingOnFirstElement)
            // Clears the flag on every emitted element, not only the first. doFinally still clears
            // it on termination or disposal.
            it.doOnNext { isLoading.postValue(false) }
        else it
    }.doFinally {
        isLoading.postValue(false)
    }

/**
 *  Connects the Single [this] to the given LiveData [liveData].
 *
 *  Once the Single succeeds, [MutableLiveData.postValue] is called on the given [LiveData]
 */

fun <T : Any> Single<T>.liveDataOnSuccess(liveData: MutableLiveData<T>) = doOnSuccess {
    // With postValue, several values posted before the main thread runs can collapse into the last
    // one.
    liveData.postValue(it)
}

/**
 *  Connects the Observable [this] to the given LiveData [liveData].
 *
 *  Once the Observable emits a value, [MutableLiveData.postValue] is called on the given [LiveData]
 */

fun <T : Any> Observable<T>.liveDataOnNext(liveData: MutableLiveData<T>) = doOnNext {
    // Fast emissions can be merged by postValue, so observers may see only the latest value.
    liveData.postValue(it)
}

/**
 * Repeats [this] [Completable] each time it completes. The next subscription happens [amount] of [timeUnit]
 * after the start of the previous one, or right away if that time has already passed.
 */
fun Completable.repeatCompletable(amount: Long, timeUnit: TimeUnit): Completable {
    // A single delay instance is shared by every subscription to the returned Completable.
    val delay = RepetitionDelay(timeUnit.toMillis(amount))
    return doOnSubscribe {
        // Runs again on each resubscription made by repeatWhen, so the interval counts from the
        // start of each run.
        delay.restart()
    }.repeatWhen {
        // With a 5 s interval, a run that took 2 s waits 3 s more. A run that took 7 s
        // resubscribes at once.
        it.flatMap { Flowable.timer(delay.getRemainingDelay(), TimeUnit.MILLISECONDS) }
    }
}

/**
 * Subscribes with a [Completable]. Logs Exceptions if there are any errors.
 */
fun Completable.subscribeCompletable(onComplete: (() -> Unit)? = null) =
    subscribe(Action { onComplete?.invoke() }) { Snitcher.start().logException(it) }

/**
 * Subscribes with an [Observable]. Logs Exceptions if there are any errors.
 */
fun <T> Observable<T>.subscribeObservable(onNext: ((T) -> Unit)? = null) =
    subscribe({ onNext?.invoke(it) }, { Snitcher.start().logException(it) }, {})

/**
 * Subscribes with a [Single]. Logs Exceptions if there are any errors.
 */
fun <T> Single<T>.subscribeSingle(onSuccess: ((T) -> Unit)? = null) =
    subscribe({ onSuccess?.invoke(it) }, { Snitcher.start().logException(it) })
