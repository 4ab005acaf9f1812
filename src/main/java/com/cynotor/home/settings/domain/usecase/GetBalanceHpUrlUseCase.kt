/*
 * Builds the Balance HP settings address by passing a fixed relative path to the web-view URL
 * provider.
 */
package com.cynotor.home.settings.domain.usecase

import com.cynotor.webview.domain.TadoWebViewUrlProvider

class GetBalanceHpUrlUseCase(
    private val urlBuilder: TadoWebViewUrlProvider,
) {
    fun buildBalanceHpUrl(): String = urlBuilder.buildUrl("balance/hp/settings")
}
