/*
 * Publishes async errors as one-shot LiveData events that carry retry and cancel callbacks. Either
 * callback first clears the event with an empty EventWithData, then resumes or cancels the
 * upstream. A retry after the upstream is disposed instead posts a
 * CannotRetrySinceDisposedAlreadyException with no callbacks.
 */
package com.cynotor.common.domain.errorhandler

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.domain.model.EventWithData

open class ComposeLiveDataAsyncRetryErrorHandler: AbstractRetryErrorHandler() {
    private val _errorEvent = MutableLiveData<EventWithData<ErrorWithOptionalCallback?>>()
    val errorEvent: LiveData<EventWithData<ErrorWithOptionalCallback?>> = _errorEvent

    override fun handleAsyncError(error: Throwable, retry: () -> Unit, cancel: (Throwable) -> kotlin.Unit, upstreamDisposed: IsDisposedRepository) {

        // These local functions capture this error and the passed lambdas, so each event's
        // callbacks act only on their own failed operation.
        fun retry() {
            if (upstreamDisposed.isDisposed) {
                postCannotRetry(error)
                return
            }
            postEmptyEvent()
            retry.invoke()
        }

        fun cancel() {
            postEmptyEvent()
            cancel.invoke(error)
        }

        // postValue may be called from any thread but delivers later; if several values are posted
        // before the main thread runs, only the latest is delivered.
        _errorEvent.postValue(
                EventWithData(
                        ErrorWithOptionalCallback(
                                error = error,
                                retryCallback = ::retry,
                                cancelCallback = ::cancel,
                        )
                )
        )
    }

    fun postCannotRetry(error: Throwable) {
        _errorEvent.postValue(
                EventWithData(
                        ErrorWithOptionalCallback(
                                error = CannotRetrySinceDisposedAlreadyException(cause = error),
                                retryCallback = null,
                                cancelCallback = null
                        )
                )
        )
    }

    fun postEmptyEvent() {
        fun setEventEmpty() {
            _errorEvent.value = EventWithData(null)
        }

        // setValue must run on the main thread, so calls from other threads post the clear through
        // a main-looper Handler.
        if (Looper.getMainLooper() == Looper.myLooper()) setEventEmpty()
        else Handler(Looper.getMainLooper()).post(::setEventEmpty)
    }
}
