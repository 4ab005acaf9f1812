/*
 * Exposes read-only user and error LiveData backed by private mutable instances, so only this view
 * model can post to them. It also holds a LiveDataAsyncRetryErrorHandler.
 */
package com.cynotor.installation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cynotor.common.domain.errorhandler.LiveDataAsyncRetryErrorHandler
import com.cynotor.common.ui.viewmodel.LifecycleViewModel

class CreateHomeWelcomeActivityViewModel : LifecycleViewModel() {
    private val _user = MutableLiveData<Any>()
    val user: LiveData<Any> = _user
    private val _error = MutableLiveData<Any>()
    val error: LiveData<Any> = _error

    private val errorHandler = LiveDataAsyncRetryErrorHandler()

}
