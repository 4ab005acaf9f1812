/*
 * Starts demo mode by building a web view on the caller's context, loading the demo URL and
 * caching the view under that URL. startDemo only delegates to createDemoView, whose Completable
 * waits for the web app's UI-ready command.
 */
package com.cynotor.demo.ui.interactor

import android.app.Activity
import android.content.Context
import android.content.MutableContextWrapper

import com.cynotor.common.util.toMutableContextWrapper
import com.cynotor.demo.ui.ExitDemoCommandListener
import com.cynotor.webview.domain.repository.CacheRepository
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.setupWebViewDefaults
import com.cynotor.webview.ui.commandhandler.OnUiReadyCommandListener

import io.reactivex.Completable

class DemoWebViewInteractorImpl(
    private val demoUrl: String,
    private val cachedTadoWebViewRepository: CacheRepository<TadoWebView, Context>
) : DemoWebViewInteractor {

    override fun startDemo(uiContext: Context): Completable {
        return createDemoView(uiContext)
    }

    fun createDemoView(uiContext: Context): Completable {
        // All set-up runs when this is called, not on subscription, so each call builds a new view
        // and puts it under the same URL key.
        return TadoWebView(uiContext.toMutableContextWrapper(), "DemoMode").run {
            setupWebViewDefaults(allowLocalStorage = true)
            loadUrl(demoUrl)
            // Leaving the demo finishes the activity that currently hosts the web view
            registerCommandListener(ExitDemoCommandListener({ ((context as MutableContextWrapper).baseContext as? Activity)?.finish() }, bindWebAppMessageUseCase))
            val handler = OnUiReadyCommandListener(bindWebAppMessageUseCase)
            registerCommandListener(handler)
            cachedTadoWebViewRepository.put(demoUrl, this)
            // firstOrError completes on the first UI-ready signal and errors if the stream ends
            // without one.
            handler
        }.onUiReady.firstOrError().ignoreElement()
    }
}
