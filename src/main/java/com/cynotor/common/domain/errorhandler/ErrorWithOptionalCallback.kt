package com.cynotor.common.domain.errorhandler

/**
 * Wraps an error together with optional callbacks to retry the failed operation
 * or to cancel it with the error.
 */
class ErrorWithOptionalCallback(
        val error: Throwable,
        val retryCallback: (() -> Unit)?,
        val cancelCallback: (() -> Unit)?
)
