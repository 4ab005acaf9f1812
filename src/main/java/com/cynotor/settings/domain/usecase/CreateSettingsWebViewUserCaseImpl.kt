/*
 * Builds and starts the settings web view. It wraps the UI context and applies defaults with local
 * storage on. It then launches a coroutine that forwards received deep links to the web app. It
 * registers an onUiReady command listener whose emission completes the shared loaded signal, and
 * finally loads the URL. A CompositeDisposable hooked to the view's onDestroy callback ends the
 * onUiReady subscription when the view is destroyed.
 */
package com.cynotor.settings.domain.usecase

import android.content.Context
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.toMutableContextWrapper
import com.cynotor.deeplink.domain.usecase.NotifyWebViewOnDeepLinkReceptionUseCase
import com.cynotor.webview.ui.TadoWebView
import com.cynotor.webview.ui.setupWebViewDefaults
import com.cynotor.webview.ui.commandhandler.OnUiReadyCommandListener
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.CompletableSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// --------------------------------------------------------------------
// Implementation of the use case using the in-house WebView components.
// --------------------------------------------------------------------
class CreateSettingsWebViewUserCaseImpl(
    private val coroutineScope: CoroutineScope,
    private val notifyWebViewOnDeepLinkReceptionUseCase: NotifyWebViewOnDeepLinkReceptionUseCase
) : CreateSettingsWebViewUseCase {

    // ----------------------------------------------------------------
    // onSettingsScreenLoaded as a CompletableSubject.
    // ----------------------------------------------------------------
    private val _onSettingsScreenLoaded = CompletableSubject.create()
    /**
     * There is one subject per use case instance, so it completes at most once. Later onComplete
     * calls from other web views are ignored by a completed CompletableSubject. Subscribers that
     * arrive after completion are completed at once.
     */
    override val onSettingsScreenLoaded: Completable = _onSettingsScreenLoaded

    // ----------------------------------------------------------------
    // Create WebView creation.
    // ----------------------------------------------------------------
    override fun createWebView(url: String, uiContext: Context): TadoWebView {
        val cachedWebView = TadoWebView(
            context = uiContext.toMutableContextWrapper(), webViewName = "SettingsScreen"
        )
        cachedWebView.setupWebViewDefaults(allowLocalStorage = true)
        // onDestroy is set to dispose this composite. Anything added to it, here the onUiReady
        // subscription, is cut off when the view is destroyed.
        val onDestroyDisposable = CompositeDisposable().apply {
            cachedWebView.onDestroy = { dispose() }
        }
        // ----------------------------------------------------------------
        // Notify the WebApp about received deep links.
        // ----------------------------------------------------------------
        coroutineScope.launch {
            // launch returns at once, so createWebView does not wait for deep-link forwarding. The
            // work runs in the injected scope.
            notifyWebViewOnDeepLinkReceptionUseCase
                .notifyWebView(cachedWebView.sendMessageToWebAppUseCase)
        }
        // ----------------------------------------------------------------
        // Register the onUiReady Command.
        // ----------------------------------------------------------------
        val onUiReadyListener = OnUiReadyCommandListener(cachedWebView.bindWebAppMessageUseCase)
        cachedWebView.registerCommandListener(onUiReadyListener)
        // The listener is registered and subscribed before loadUrl below, so it is in place before
        // the page starts loading.
        onUiReadyListener.onUiReady.subscribeObservable {
            _onSettingsScreenLoaded.onComplete()
        }.addTo(onDestroyDisposable)
        // ----------------------------------------------------------------
        // Start the webView.
        // ----------------------------------------------------------------
        cachedWebView.loadUrl(url)
        // The view is returned right after loadUrl is called. Callers learn that the screen is
        // ready only through onSettingsScreenLoaded.
        return cachedWebView
    }
}
