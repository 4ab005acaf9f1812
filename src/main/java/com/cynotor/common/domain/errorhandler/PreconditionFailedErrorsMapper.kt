/*
 * Converts an ApiException with HTTP status 412 into a PreconditionFailedException carrying the
 * server error message; other errors pass through.
 */
package com.cynotor.common.domain.errorhandler

import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.PreconditionFailedException
import com.cynotor.common.data.exception.getServerErrorMessage

object PreconditionFailedErrorsMapper : ErrorsMapper {

    override fun mapError(originalError: Throwable) = when {
        originalError is ApiException && originalError.statusCode == 412 ->
            PreconditionFailedException(originalError,
                    originalError.getServerErrorMessage())

        else -> originalError
    }
}
