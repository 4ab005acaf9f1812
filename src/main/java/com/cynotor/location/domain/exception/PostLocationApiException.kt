/*
 * Signals a rejected location upload. It carries the HTTP status code and, when no cause is given,
 * a message naming that code.
 */
package com.cynotor.location.domain.exception

import com.cynotor.common.data.api.model.ErrorEntity
import com.cynotor.common.data.exception.ApiException

class PostLocationApiException(
    private val errorCode: Int,
    cause: Throwable = RuntimeException("Posting location update failed with error code $errorCode"),
    errors: List<ErrorEntity> = listOf()
) : ApiException(cause, errorCode, errors, "<none>")
