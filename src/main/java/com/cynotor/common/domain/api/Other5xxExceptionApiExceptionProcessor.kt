/*
 * Hands back any ApiException whose status is 500 or above, unchanged, after logging it at error
 * level. So 500 and 503 match, while 499 returns null.
 */
package com.cynotor.common.domain.api

import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.calladapter.apiexceptionprocessor.ApiExceptionProcessor
import com.cynotor.common.data.exception.ApiException

class Other5xxExceptionApiExceptionProcessor : ApiExceptionProcessor {

    override fun process(apiException: ApiException): Throwable? {
        return if (apiException.statusCode >= 500) {
            Snitcher.get().toFile().toRemote().log(Log.ERROR, "TadoCallback", "%d Server error", apiException.statusCode)
            apiException
        } else {
            null
        }
    }
}
