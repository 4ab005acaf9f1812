/*
 * Supplies the home page url and a factory that logs, then builds the home web view for that url,
 * for use when no cached home web view exists.
 */
package com.cynotor.webview.ui.repository

import android.content.Context
import android.util.Log
import com.cynotor.android.utils.Snitcher
import com.cynotor.home.domain.usecase.GetHomeUrlUseCase
import com.cynotor.home.ui.interactor.HomeWebViewInteractor
import com.cynotor.webview.domain.repository.FallbackValueFactory
import com.cynotor.webview.ui.TadoWebView

class MissingCachedHomeWebViewFallback(
    getHomeUrlUseCase: GetHomeUrlUseCase,
    homeWebViewInteractor: HomeWebViewInteractor
) : MissingCachedWebViewFallback {
    /**
     * This is built once at construction, and the factory reuses the value.
     */
    override val url: String = getHomeUrlUseCase.buildHomeUrl()
    override val fallbackValueFactory: FallbackValueFactory<TadoWebView, Context> =
        FallbackValueFactory {
            Snitcher.getInstance()
                .logger
                .log(Log.INFO, "Creating home webview with url $url")
            // With a null context the factory returns null without creating a view.
            homeWebViewInteractor.createWebView(url, it ?: return@FallbackValueFactory null)
        }
}
