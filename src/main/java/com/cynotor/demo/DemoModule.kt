/*
 * Koin wiring for the demo web view. A factory builds the demo home URL from the shared URL
 * builder. A singleton interactor is created once with that URL and the cached web view
 * repository. Because the interactor is a single, it keeps the URL it was given at first
 * resolution, even though the URL factory builds a fresh string on each request.
 */
package com.cynotor.demo

import com.cynotor.webview.ui.TadoWebView
import android.content.Context
import com.cynotor.demo.ui.interactor.DemoWebViewInteractor
import com.cynotor.demo.ui.interactor.DemoWebViewInteractorImpl
import com.cynotor.webview.domain.TadoWebViewUrlBuilder
import com.cynotor.webview.domain.repository.CacheRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

const val HOME_DEMO_URL = "homeDemoURL"

internal fun createDemoModule(): Module = module {
    registerDemoDefinitions()
}

private fun Module.registerDemoDefinitions() {
    single<DemoWebViewInteractor> { createDemoWebViewInteractor() }
    // Qualified by name, so this string does not clash with other String definitions; the same
    // qualifier is used to inject it in the activity.
    factory<String>(named(HOME_DEMO_URL)) { buildHomeDemoUrl() }
}

private fun Scope.createDemoWebViewInteractor(): DemoWebViewInteractor {
    val homeDemoURL = get<String>(named(HOME_DEMO_URL))
    return DemoWebViewInteractorImpl(
        demoUrl = homeDemoURL,
        cachedTadoWebViewRepository = get<CacheRepository<TadoWebView, Context>>(),
    )
}

private fun Scope.buildHomeDemoUrl(): String {
    // Adds the "demo/home" path and the builder's default parameters, then turns the result into
    // the URL string.
    return get<TadoWebViewUrlBuilder>().appendPath("demo/home").withDefaultParameters().toString()
}
