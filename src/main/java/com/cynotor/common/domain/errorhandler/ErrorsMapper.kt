package com.cynotor.common.domain.errorhandler

/**
 * Mappers are chained by mapErrors, so each receives the previous mapper's output.
 */
interface ErrorsMapper {

    /**
     * Maps the given error to another, possibly custom error. Returning the original error is supported.
     */
    fun mapError(originalError: Throwable): Throwable
}
