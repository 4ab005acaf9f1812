package com.cynotor.common.domain.errorhandler

/**
 * Marker to determine that there was an attempt to retry something,
 * but this cannot be done since the upstream task has been disposed already.
 */
class CannotRetrySinceDisposedAlreadyException(cause: Throwable? = null) : Exception(cause)
