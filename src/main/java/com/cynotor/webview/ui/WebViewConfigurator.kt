package com.cynotor.webview.ui

/**
 * Interface to host expected web view configuration logic
 */
interface WebViewConfigurator {
    /**
     * Runs with a TadoWebView as receiver; null means no extra configuration.
     */
    val webViewConfiguration: (TadoWebView.() -> Unit)?
}
