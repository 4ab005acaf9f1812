/*
 * Provides a base data view model that starts in the Initial state and decides whether a failure
 * is an interruption.
 */
package com.cynotor.common.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.data.exception.NetworkException
import java.io.InterruptedIOException

open class RemoteDataViewModelImpl<T> : RemoteDataViewModel<T> {

    private var lock = Any()

    private val _state = MutableLiveData<DataViewModel.State>(DataViewModel.State.Initial)

    private val isInLoadingState: LiveData<Boolean> = MutableLiveData(false)

    fun isInterruption(err: Throwable?): Boolean {
        // Network errors wrap the original failure
        val error = when (err) {
            is NetworkException -> err.cause
            else -> err
        }
        // A NetworkException is first unwrapped to its cause. A thread interruption counts, and so
        // does an InterruptedIOException with no cause of its own. For example, an
        // InterruptedIOException that has a cause returns false.
        return error is InterruptedException || (error is InterruptedIOException && error.cause == null)
    }

}
