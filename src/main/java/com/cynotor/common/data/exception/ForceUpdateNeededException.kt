package com.cynotor.common.data.exception

/**
 * Thrown if an App update is required.
 */
class ForceUpdateNeededException(
    cause: Throwable,
    statusCode: Int,
    errors: List<ApiError>,
) : ApiException(
    cause = cause,
    statusCode = statusCode,
    errors = errors,
    message = "<none>",
)
