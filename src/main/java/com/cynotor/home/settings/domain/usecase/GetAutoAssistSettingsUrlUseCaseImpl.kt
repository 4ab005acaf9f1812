package com.cynotor.home.settings.domain.usecase

import com.cynotor.webview.domain.TadoWebViewUrlBuilder
import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetAutoAssistSettingsUrlUseCaseImpl(
  private val urlBuilder: TadoWebViewUrlProvider
) : GetAutoAssistSettingsUrlUseCase {

  override fun buildAutoAssistUrl(showFullScreen: Boolean): String {
    // fullScreenValue encodes the flag the same way as the other web view URL builders.
    return urlBuilder.buildUrl(
      endPoint = "settings/skills/auto-assist",
      arguments = mapOf("fullScreen" to TadoWebViewUrlBuilder.fullScreenValue(showFullScreen)))
  }
}
