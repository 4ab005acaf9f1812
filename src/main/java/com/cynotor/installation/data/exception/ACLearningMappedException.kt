/*
 * Wraps failed AC learning into typed errors. The wrapped throwable is kept in a private field
 * rather than passed as the Exception cause, so only its toString reaches callers, inside the
 * message.
 */
package com.cynotor.installation.data.exception

import com.cynotor.common.data.exception.MappedException

sealed class ACLearningMappedException(override val message: String?, private val originalException: Throwable?) :
    Exception(message),
    MappedException {

    class NoSignalDetectedException(originalException: Throwable) :
        ACLearningMappedException("No signal detected: $originalException", originalException)
}
