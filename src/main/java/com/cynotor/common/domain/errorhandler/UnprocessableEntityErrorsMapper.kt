/*
 * Wraps an ApiException whose status code is 422 in an UnprocessableEntityException and returns
 * every other throwable unchanged.
 */
package com.cynotor.common.domain.errorhandler

import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.UnprocessableEntityException

object UnprocessableEntityErrorsMapper : ErrorsMapper {

    private const val HTTP_ERROR_UNPROCESSED_ERROR_ENTITY = 422

    override fun mapError(originalError: Throwable): Throwable {
        // The as? cast yields null for non-API errors, so the comparison fails and they pass
        // through, as does a status of 500.
        return if ((originalError as? ApiException)?.statusCode == HTTP_ERROR_UNPROCESSED_ERROR_ENTITY) {
            UnprocessableEntityException(originalError)
        } else {
            originalError
        }
    }
}
