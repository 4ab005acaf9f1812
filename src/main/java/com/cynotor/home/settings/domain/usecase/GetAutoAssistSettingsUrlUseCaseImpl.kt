/*
 * Builds the auto-assist URL from a fixed settings path plus a fullScreen query parameter.
 */
package com.cynotor.home.settings.domain.usecase

import com.cynotor.webview.domain.TadoWebViewUrlBuilder
import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetAutoAssistSettingsUrlUseCaseImpl(
  private val urlBuilder: TadoWebViewUrlProvider
) : GetAutoAssistSettingsUrlUseCase {

  override fun buildAutoAssistUrl(showFullScreen: Boolean): String {
    // The query carries whatever text fullScreenValue returns, not the raw boolean.
    return urlBuilder.buildUrl(
      path = "settings/skills/auto-assist",
      queryParameters = mapOf("fullScreen" to TadoWebViewUrlBuilder.fullScreenValue(showFullScreen)))
  }
}
