/*
 * Turns an HTTP 401 ApiException into a logout: it logs a warning, logs the user out, and returns
 * a UserNotLoggedException that carries the original cause, status code and API errors. Every
 * other status returns null.
 */
package com.cynotor.common.domain.api

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.calladapter.apiexceptionprocessor.ApiExceptionProcessor
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.UserNotLoggedException
import com.cynotor.login.domain.usecase.LogoutUserUseCase

class LogoutApiExceptionProcessor constructor(private val logoutUserUseCase: LogoutUserUseCase) : ApiExceptionProcessor {

    override fun process(apiException: ApiException): Throwable? {
        if (apiException.statusCode == 401) {
            Snitcher.get().toFile().toRemote().log(Log.WARN, "LogoutApiExProcessor", "401 Logout from LogoutApiExceptionProcessor")
            logout(apiException)
            return UserNotLoggedException(apiException.cause, apiException.statusCode, apiException.apiErrors)
        }
        return null
    }

    fun logout(apiException: ApiException) {
        // The reason text names the status and the request URL, so a 401 gives
        // "LogoutApiException: 401, " followed by the URL.
        logoutUserUseCase.logout("LogoutApiException: ${apiException.statusCode}, ${apiException.url}")
    }
}
