/*
 * Builds the web view URL for the open-window-detection settings page through the injected URL
 * provider.
 */
package com.cynotor.home.skills.settingpage.domain

import com.cynotor.webview.domain.TadoWebViewUrlBuilder
import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetOWDSettingsUrlUseCase(
    private val urlBuilder: TadoWebViewUrlProvider
) {
    /**
     * Defaults to full screen. fullScreenValue turns the flag into the value of the fullScreen
     * query parameter.
     */
    fun buildUrl(showFullScreen: Boolean = true): String {
        val queryParams: Map<String, String> = mapOf(
            "fullScreen" to TadoWebViewUrlBuilder.fullScreenValue(showFullScreen)
        )
        return urlBuilder.buildUrl(path = "settings/open-window-detection", queryParams)
    }
}
