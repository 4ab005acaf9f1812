/*
 * Base for retryWhen handlers: each error gets a one-shot Flowable that either emits the error,
 * which makes retryWhen resubscribe, or fails, which ends the retry chain. Non-retryable errors
 * fail at once, and all others go to the subclass through retry and cancel callbacks.
 */
package com.cynotor.common.domain.errorhandler

import com.cynotor.common.data.exception.ConsentRequiredException
import com.cynotor.common.data.repository.NoHomeSelectedException
import io.reactivex.Flowable
import org.reactivestreams.Subscriber

abstract class AbstractRetryErrorHandler : AsyncRetryErrorHandler {

    override fun handleErrors(
        error: Throwable,
        upstreamDisposed: IsDisposedRepository
    ): Flowable<Throwable> =
        Flowable.fromPublisher<Throwable> { subscriber -> handleError(error, upstreamDisposed, subscriber) }

    private fun handleError(
        error: Throwable,
        repository: IsDisposedRepository,
        subscriber: Subscriber<in Throwable>
    ) = when {
        // Fails with the original error, so the source terminates without the subclass being
        // asked.
        isNonRetryable(error) -> subscriber.onError(error)

        else -> handleAsyncError(error,
                retry = { emitError(subscriber, error) },
                cancel = { processedError -> failWith(subscriber, processedError) },
                upstreamDisposed = repository)
    }

    /**
     * Compares exact classes, so subclasses of these two exceptions are still treated as
     * retryable.
     */
    private fun isNonRetryable(error: Throwable) =
        error::class.java in listOf(NoHomeSelectedException::class.java, ConsentRequiredException::class.java)

    /**
     * Implementations call retry to resubscribe the source, or cancel to end it with the given
     * error.
     */
    protected abstract fun handleAsyncError(
        error: Throwable,
        retry: () -> Unit,
        cancel: (error: Throwable) -> Unit,
        upstreamDisposed: IsDisposedRepository
    )

    private fun emitError(subscriber: Subscriber<in Throwable>, error: Throwable) {
        subscriber.onNext(error)
    }

    private fun failWith(subscriber: Subscriber<in Throwable>, processedError: Throwable) {
        subscriber.onError(processedError)
    }
}
