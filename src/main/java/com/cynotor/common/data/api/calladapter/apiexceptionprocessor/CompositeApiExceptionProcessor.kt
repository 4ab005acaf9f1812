/*
 * Asks processors in list order, returning the first non-null result and skipping the rest; an
 * empty list yields null.
 */
package com.cynotor.common.data.api.calladapter.apiexceptionprocessor

import com.cynotor.common.data.exception.ApiException

class CompositeApiExceptionProcessor(
    private val processors: List<ApiExceptionProcessor>
) : ApiExceptionProcessor {
    override fun process(apiException: ApiException): Throwable? {
        return processors.firstNotNullOfOrNull { it.process(apiException) }
    }
}
