/*
 * Reports a non-fatal error along with custom keys and log lines.
 */
package com.cynotor.common.domain.usecase

interface TrackNonFatalExceptionUseCase {
    fun trackNonFatalException(
        nonFatalError: Throwable,
        keys: Map<String, String>,
        logs: List<String>
    )
}
