/*
 * Extension functions that plug an AsyncRetryErrorHandler into retryWhen for Completable and
 * Single. Each error from the source is flat-mapped to the handler's Flowable. An item emitted
 * there makes retryWhen resubscribe, and an error terminates the source with that error. A
 * per-subscription disposal flag is set when the errors stream is cancelled, so handlers can see
 * that a retry offered later has nothing left to resubscribe.
 */
@file:JvmName("AsyncRetryErrorHandlerKt")

package com.cynotor.common.domain.errorhandler

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

fun Completable.retryCompletable(handler: AsyncRetryErrorHandler) =
        this.retryWhen { errorsFlowable -> createRetryPublisherForFlowable(handler, errorsFlowable) }

fun <T> Single<T>.retrySingle(handler: AsyncRetryErrorHandler) =
        this.retryWhen { errorsFlowable -> createRetryPublisher(handler, errorsFlowable) }

private fun createRetryPublisher(
        handler: AsyncRetryErrorHandler,
        errorsFlowable: Flowable<Throwable>
): Flowable<Throwable> = attachRetryErrorHandler(handler, errorsFlowable)

private fun createRetryPublisherForFlowable(
        handler: AsyncRetryErrorHandler,
        errorsFlowable: Flowable<Throwable>
): Flowable<Throwable> = attachRetryErrorHandler(handler, errorsFlowable)

private fun attachRetryErrorHandler(
        handler: AsyncRetryErrorHandler,
        errorsFlowable: Flowable<Throwable>
): Flowable<Throwable> {
    // Tracks whether the upstream has been disposed, so a handler can refuse a late retry.
    val upstreamDisposedRepository = object : IsDisposedRepository {

        private var isDisposedWritable: Boolean = false

        fun setDisposed(isDisposedWritable: Boolean) {
            this.isDisposedWritable = isDisposedWritable
        }

        override val isDisposed: Boolean
            get() = isDisposedWritable
    }
    // doOnCancel fires when the retried source is disposed, flipping the flag shared by every
    // error of this subscription.
    return errorsFlowable
            .doOnCancel { upstreamDisposedRepository.setDisposed(true) }
            .flatMap { error -> handler.handleErrors(error, upstreamDisposedRepository) }
}
