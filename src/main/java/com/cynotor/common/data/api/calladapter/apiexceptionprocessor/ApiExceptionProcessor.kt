/*
 * Maps an ApiException to a replacement Throwable, or null to decline.
 */
package com.cynotor.common.data.api.calladapter.apiexceptionprocessor

import com.cynotor.common.data.exception.ApiException

interface ApiExceptionProcessor {

    fun process(apiException: ApiException): Throwable?
}
