/*
 * Hands every retryable error to the UI as a LiveData event carrying retry and cancel callbacks,
 * leaving the decision to whoever observes errorEvent. Retry first checks the disposal flag. If
 * the upstream is gone, it posts a CannotRetrySinceDisposedAlreadyException event with no
 * callbacks instead.
 */
package com.cynotor.common.domain.errorhandler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.domain.model.EventWithData

open class LiveDataAsyncRetryErrorHandler : AbstractRetryErrorHandler() {

    private val _errorEvent = MutableLiveData<EventWithData<ErrorWithOptionalCallback>>()
    val errorEvent: LiveData<EventWithData<ErrorWithOptionalCallback>>
        get() = _errorEvent

    override fun handleAsyncError(
            error: Throwable,
            retry: () -> Unit,
            cancel: (error: Throwable) -> Unit,
            upstreamDisposed: IsDisposedRepository
    ) {
        // postValue may be called from any thread; values posted before the main thread delivers
        // them are collapsed to the last one.
        _errorEvent.postValue(EventWithData(ErrorWithOptionalCallback(error,
                retryCallback = { retryIfNotDisposed(upstreamDisposed, error, retry) },
                cancelCallback = { cancel(error) })))
    }

    private fun retryIfNotDisposed(
            repository: IsDisposedRepository,
            e: Throwable,
            retry: () -> Unit
    ) {
        when {
            !repository.isDisposed -> retry()
            else -> postDisposedError(e)
        }
    }

    private fun postDisposedError(error: Throwable) {
        // Notify that the retry cannot be performed since the upstream has been disposed already.
        _errorEvent.postValue(EventWithData(ErrorWithOptionalCallback(CannotRetrySinceDisposedAlreadyException(), retryCallback = null, cancelCallback = null)))
    }
}
