package com.cynotor.common.data.exception

/**
 * Thrown when the user did something in demo mode which is not supported.
 */
class NotSupportedInDemoModeException protected constructor() : ApiException(
    cause = null,
    statusCode = 0,
    errors = null,
    message = null,
    null
)
