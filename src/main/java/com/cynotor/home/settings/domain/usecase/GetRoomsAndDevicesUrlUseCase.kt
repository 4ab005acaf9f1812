/*
 * Builds the rooms and devices settings URL, asking for full-screen mode only when the device
 * counts as a tablet.
 */
package com.cynotor.home.settings.domain.usecase

import android.content.res.Resources
import com.cynotor.common.util.isTablet
import com.cynotor.webview.domain.TadoWebViewUrlBuilder
import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetRoomsAndDevicesUrlUseCase(
  private val urlBuilder: TadoWebViewUrlProvider,
  private val resources: Resources,
) {
  /**
   * The getter evaluates this on every read instead of caching it.
   */
  val roomsAndDevicesUrl: String
    get() =
      urlBuilder.buildUrl(
        path = "settings/home/rooms-and-devices",
        queryParameters =
          mapOf(
            "fullScreen" to
              TadoWebViewUrlBuilder.fullScreenValue(resources.isTablet())),
      )
}
