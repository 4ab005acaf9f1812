package com.cynotor.webview.ui.repository

import android.content.Context
import com.cynotor.webview.domain.repository.FallbackValueFactory
import com.cynotor.webview.ui.TadoWebView

/**
 * Helper class to improve ergonomics of passing cache misses to repositories for building new
 * webviews
 *
 */
interface MissingCachedWebViewFallback {
    /**
     * The factory receives a Context and must return a TadoWebView built for url.
     */
    val url: String
    val fallbackValueFactory: FallbackValueFactory<TadoWebView, Context>
}
