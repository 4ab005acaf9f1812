package com.cynotor.webview.domain.model

/**
 * The top-level web views the app pre-caches; None when no home is selected yet.
 */
enum class RootWebView {
    HOME,
    SETTINGS,
    None
}
