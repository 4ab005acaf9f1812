package com.cynotor.webview.ui

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * The key is the web view's identity hash in hex, e.g. 255 becomes "ff", giving each instance its
 * own key.
 */
fun KoinComponent.koinScopeFor(webView: TadoWebView): Scope {
    return getKoin().getScope(Integer.toHexString(System.identityHashCode(webView)))
}

/**
 * Sets up a preloaded root web view with the standard settings; [allowLocalStorage] turns on the
 * page's DOM storage.
 */
fun TadoWebView.setupWebViewDefaults(allowLocalStorage: Boolean = false) =
    setupWebView(allowLocalStorage = allowLocalStorage)
