/*
 * Reports two analytics user properties for the web view. The web view version is set immediately.
 * The web app version is set each time the ready observable emits a payload that carries a
 * version.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.common.analytics.domain.model.UserProperty
import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.common.util.subscribeObservable
import com.cynotor.webview.domain.model.OnWebAppReadyPayload
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class ConfigureWebViewAnalyticsUserPropertiesUseCase(
    private val webViewAnalyticsInteractor: WebViewAnalyticsInteractor,
    private val onWebAppReadyObservable: Observable<OnWebAppReadyPayload>,
    private val disposeBag: CompositeDisposable
) {
    /**
     * Each call adds a new subscription to the shared disposeBag, so calling it twice reports
     * every later web app version twice.
     */
    fun trackAnalyticsProperties(webViewVersion: String?) {
        setWebViewVersionUserProperty(webViewVersion)
        onWebAppReadyObservable.subscribeObservable { payload -> sendWebAppVersion(payload) }.addTo(disposeBag)
    }

    private fun sendWebAppVersion(payload: OnWebAppReadyPayload) {
        // Payloads without a version are ignored rather than reported.
        payload.version?.let { webAppVersion ->
            webViewAnalyticsInteractor.setUserProperty(
                UserProperty.WebAppVersion(
                    version = webAppVersion
                )
            )
        }
    }

    private fun setWebViewVersionUserProperty(versions: String?) {
        // A null version is reported as "unknown", so the property is always set.
        webViewAnalyticsInteractor.setUserProperty(
            UserProperty.WebViewVersion(versions ?: "unknown")
        )
    }
}
