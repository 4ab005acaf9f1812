package com.cynotor.common.data.exception

import com.cynotor.common.data.api.model.ErrorEntity

/**
 * Thrown if an App update is required.
 */
class ForceUpdateNeededException(
    cause: Throwable,
    statusCode: Int,
    errors: List<ErrorEntity>,
) : ApiException(
    cause = cause,
    statusCode = statusCode,
    apiErrors = errors,
    url = "<none>",
)
