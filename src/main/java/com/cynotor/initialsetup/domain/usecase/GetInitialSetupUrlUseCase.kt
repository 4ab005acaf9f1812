/*
 * Builds web-app URLs for the initial-setup screens from fixed paths, passing tokens as a "token"
 * query parameter through the URL provider.
 */
package com.cynotor.initialsetup.domain.usecase

import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetInitialSetupUrlUseCase(private val tadoWebViewUrlProvider: TadoWebViewUrlProvider) {
  fun getHomeUrl() = tadoWebViewUrlProvider.buildUrl("initial-setup/home")

  fun getDeviceSelectionUrl() =
    tadoWebViewUrlProvider.buildUrl("initial-setup/mobile-app/device-selection")

  fun getJoinHomeUrl(invitationToken: String) = tadoWebViewUrlProvider.buildUrl(
    "initial-setup/home/join-home",
    mapOf("token" to invitationToken)
  )

  fun getTariffVerifyUrl(deepLink: String): String {
    // The token is the part of the deep link after "?token="
    val token = deepLink.split("?token=").last()
    return tadoWebViewUrlProvider.buildUrl(
      "initial-setup/home/tariff/verify",
      mapOf(
        "token" to token
      )
    )
  }
}
