/*
 * Turns each upstream error into a Flowable that decides between retry and failure.
 */
package com.cynotor.common.domain.errorhandler

import io.reactivex.Flowable

interface AsyncRetryErrorHandler {

    fun handleErrors(error: Throwable, upstreamDisposed: IsDisposedRepository): Flowable<Throwable>
}
