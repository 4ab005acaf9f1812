package com.cynotor.webview.ui

import aq.b_2
import pp.a_2

/**
 * The key is the web view's identity hash in hex, e.g. 255 becomes "ff", giving each instance its
 * own key.
 */
fun a_2.koinScopeFor(webView: TadoWebView): b_2 {
    return getKoin().i(Integer.toHexString(System.identityHashCode(webView)))
}
