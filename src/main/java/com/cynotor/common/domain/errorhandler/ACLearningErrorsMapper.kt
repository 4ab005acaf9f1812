/*
 * Turns a NetworkException into a NoSignalDetectedException that wraps it, and passes every other
 * error through unchanged.
 */
package com.cynotor.common.domain.errorhandler

import com.cynotor.common.data.exception.NetworkException
import com.cynotor.installation.data.exception.ACLearningMappedException

object ACLearningErrorsMapper : ErrorsMapper {

    override fun mapError(originalError: Throwable) = when (originalError) {
        is NetworkException -> ACLearningMappedException.NoSignalDetectedException(originalError)
        else -> originalError
    }
}
