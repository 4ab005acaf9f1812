/*
 * Builds the settings URL by passing the fixed key "settings" and any extra query parameters (none
 * by default) to the injected URL provider.
 */
package com.cynotor.settings.domain.usecase

import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetSettingsUrlUseCase(
    private val urlBuilder: TadoWebViewUrlProvider
) {
    fun buildSettingsUrl(additionalQueryParameters: Map<String, String> = emptyMap()) =
        urlBuilder.buildUrl("settings", additionalQueryParameters)
}
