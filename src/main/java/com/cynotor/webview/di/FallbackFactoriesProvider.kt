package com.cynotor.webview.di

import aq.b_2
import com.cynotor.webview.ui.repository.MissingCachedWebViewFallback

internal class FallbackFactoriesProvider(
    private val repository: b_2
) {

    /**
     * With duplicate urls, the last entry wins.
     */
    fun getFallBackFactories() = repository
        .i<MissingCachedWebViewFallback>(MissingCachedWebViewFallback::class)
        .associate { it.url to it.fallbackValueFactory }

}
