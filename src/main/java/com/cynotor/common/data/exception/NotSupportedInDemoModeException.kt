package com.cynotor.common.data.exception

/**
 * Thrown when the user did something in demo mode which is not supported.
 */
class NotSupportedInDemoModeException protected constructor() : ApiException(
    cause = UnsupportedOperationException("Not supported in demo mode"),
    statusCode = 0,
    apiErrors = emptyList(),
    url = "",
    null
)
