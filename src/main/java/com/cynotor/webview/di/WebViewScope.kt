package com.cynotor.webview.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL

/** The qualifier of the scope that each TadoWebView opens for itself. */
val WEB_VIEW_SCOPE = named("WebViewScope")

/** Declares definitions that live as long as one web view's scope. */
fun Module.webViewScope(scopeSet: ScopeDSL.() -> Unit) {
    scope(WEB_VIEW_SCOPE, scopeSet)
}

/** Adds definitions to the web view's scope, like [webViewScope]. */
fun Module.registerScopeSet(scopeSet: ScopeDSL.() -> Unit) = webViewScope(scopeSet)
