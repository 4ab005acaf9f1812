/*
 * Collects every fallback registered in the Koin scope into a map from url to value factory; when
 * two fallbacks share a url, the last one wins.
 */
package com.cynotor.webview.di

import org.koin.core.scope.Scope
import com.cynotor.webview.ui.repository.MissingCachedWebViewFallback

internal class FallbackFactoriesProvider(
    private val repository: Scope
) {

    fun getFallBackFactories() = repository
        .getAll<MissingCachedWebViewFallback>(MissingCachedWebViewFallback::class)
        .associate { it.url to it.fallbackValueFactory }

}
