/*
 * Loads the given url into the web view and ignores a null url.
 */
package com.cynotor.webview.ui.databinding

import com.cynotor.webview.ui.TadoWebView

fun TadoWebView.bindUrl(url: String?) {
    url?.let { loadUrl(it) }
}
