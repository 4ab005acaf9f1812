/*
 * Web view cache that runs factory-map keys, and keys given to its overridden calls, through
 * normalizeKey before they reach CacheRepository.
 */
package com.cynotor.webview.ui.repository

import android.content.Context
import com.cynotor.webview.domain.repository.CacheRepository
import com.cynotor.webview.domain.repository.ClearExecutor
import com.cynotor.webview.domain.repository.FallbackValueFactory
import com.cynotor.webview.ui.TadoWebView

/**
 * Keys are normalized each time the wrapped lambda runs, and if two keys normalize to the same
 * value, mapKeys keeps the later entry.
 */
class WebViewCacheRepositoryImpl(
    valueFactories: () -> Map<String, FallbackValueFactory<TadoWebView, Context>>,
    clearExecutor: ClearExecutor
) : CacheRepository<TadoWebView, Context>(
    valueFactories = {
        valueFactories()
            .mapKeys { (key, _) -> key.normalizeKey() }
    },
    clearExecutor = clearExecutor,
) {

    override fun contains(key: String): Boolean =
        super.contains(key.normalizeKey())

    override fun put(key: String, value: TadoWebView) {
        super.put(key.normalizeKey(), value)
    }

    override fun getOrCreate(key: String, context: Context): TadoWebView? =
        super.getOrCreate(key.normalizeKey(), context)

    override fun remove(key: String): TadoWebView? =
        super.remove(key.normalizeKey())

}

/**
 * Keeps the text after the last question mark, so "a?b" gives "b", and a key without one is
 * returned whole.
 */
private fun String.normalizeKey() = this
    .split("?")
    .last()
