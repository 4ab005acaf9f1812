/*
 * Works like the home fallback for settings: it supplies the settings url and a factory that logs,
 * then creates the settings web view through its use case.
 */
package com.cynotor.webview.ui.repository

import android.content.Context
import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.settings.domain.usecase.CreateSettingsWebViewUseCase
import com.cynotor.settings.domain.usecase.GetSettingsUrlUseCase
import com.cynotor.webview.domain.repository.FallbackValueFactory
import com.cynotor.webview.ui.TadoWebView

class MissingCachedSettingsWebViewFallback(
    getSettingsUrlUseCase: GetSettingsUrlUseCase,
    createSettingsWebViewUseCase: CreateSettingsWebViewUseCase
) : MissingCachedWebViewFallback {
    /**
     * This is built once at construction, so the log message and the created view share this url.
     */
    override val url: String = getSettingsUrlUseCase.buildSettingsUrl()
    override val fallbackValueFactory: FallbackValueFactory<TadoWebView, Context> =
        FallbackValueFactory {
            Snitcher.getInstance()
                .logger
                .log(Log.INFO, "Creating settings webview with url $url")
            // A null context returns null before the use case is called.
            createSettingsWebViewUseCase.createWebView(url, it ?: return@FallbackValueFactory null)
        }
}
