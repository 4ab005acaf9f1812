/*
 * Turns API errors with HTTP status 410 into a ForceUpdateNeededException and signals the
 * force-update bus; for any other status it returns null and does nothing else.
 */
package com.cynotor.common.domain.api

import com.cynotor.android.utils.Snitcher
import com.cynotor.common.data.api.calladapter.apiexceptionprocessor.ApiExceptionProcessor
import com.cynotor.common.data.exception.ApiException
import com.cynotor.common.data.exception.ForceUpdateNeededException
import com.cynotor.forceupdate.data.bus.ForceUpdateBus

class ForceUpdateApiExceptionProcessor(private val forceUpdateBus: ForceUpdateBus) :
  ApiExceptionProcessor {

  override fun process(apiException: ApiException): Throwable? {
    // HTTP 410 means this app version is no longer supported
    if (apiException.statusCode == 410) {
      Snitcher.instance().logger().log(
        5, "TadoCallback", "410 force update screen from TadoCallback"
      )
      // The bus is signalled before the exception is returned, so listeners are told even if the
      // caller ignores the returned error.
      emitForceUpdate()
      return ForceUpdateNeededException(
          apiException.cause,
          apiException.statusCode,
          apiException.apiErrors)
    }

    return null
  }


  fun emitForceUpdate() {
    forceUpdateBus.signalForceUpdate()
  }
}
