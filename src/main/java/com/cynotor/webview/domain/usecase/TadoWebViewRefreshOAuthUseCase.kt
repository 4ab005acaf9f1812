/*
 * Keeps the web app supplied with OAuth access tokens. observeAccessTokenChanges pairs each token
 * with the current URL. Only when the URL passes isOwnDomainUrl is the token handed to the caller
 * with the parsed URI and posted to the web app as "onNewAccessToken". renewAccessToken answers a
 * renewal request by loading the stored token on an IO thread and sending it back, logging
 * analytics for receipt, sending and failure. lastUrl holds the most recent URL so that failure
 * logs can name it.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository
import com.cynotor.common.data.api.constants.isOwnDomainUrl
import com.cynotor.common.util.subscribeObservable
import com.cynotor.common.util.subscribeSingle
import com.cynotor.webview.communication.domain.usecase.SendMessageToWebAppUseCase
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.URI

class TadoWebViewRefreshOAuthUseCase(
    private val oAuthTokenRepository: OAuthTokenRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val sendMessageToWebAppUseCase: SendMessageToWebAppUseCase,
    private val urlSubject: Observable<String>,
    private val disposeBag: CompositeDisposable
) {

    /**
     * Null until the first combined emission, so a failure logged before then shows "null" in its
     * message.
     */
    private var lastUrl: String? = null

    fun observeAccessTokenChanges(onNewAccessToken: (AccessToken, URI) -> Unit) {
        // Runs the handler again when either the token or the URL changes, so moving to another
        // own-domain page resends the current token.
        Observables.combineLatest(
            oAuthTokenRepository.observeTokenChanges(),
            urlSubject
        ).subscribeObservable { (newToken, currentUrl) ->
            handleTokenUpdate(newToken, currentUrl, onNewAccessToken)
        }.addTo(disposeBag)
    }

    private fun handleTokenUpdate(
        newToken: String,
        currentUrl: String,
        onNewAccessToken: (AccessToken, URI) -> Unit,
    ) {
        // Recorded before the domain check, so off-domain URLs also show up in failure logs.
        lastUrl = currentUrl
        if (currentUrl.isOwnDomainUrl()) {
            val tokenToBeUsed = AccessToken(newToken)
            // URI.create throws IllegalArgumentException for a string it cannot parse as a URI.
            onNewAccessToken(tokenToBeUsed, URI.create(currentUrl))
            sendAccessToken(newToken)
        }
    }

    fun renewAccessToken() {
        analyticsRepository.logActionEvent(
            AnalyticsEventAction.Received,
            AnalyticsCategoriesEnum.OAUTH,
            AnalyticsValue.StringAnalyticsValue("tadoWebView"),
            "renew access token msg received"
        )
        // The loaded token is sent without checking the current URL's domain, unlike the observed
        // path.
        oAuthTokenRepository.loadStoredToken()
            .subscribeOn(Schedulers.io())
            .doOnError { logRefreshFailure(it) }
            .subscribeSingle {
                sendTokenUpdateSent(it)
            }
            .addTo(disposeBag)
    }

    private fun sendTokenUpdateSent(it: String) {
        analyticsRepository.logActionEvent(
            AnalyticsEventAction.Sent,
            AnalyticsCategoriesEnum.OAUTH,
            AnalyticsValue.StringAnalyticsValue("tadoWebView"),
            "update access token msg sent"
        )
        sendAccessToken(newToken = it)
    }

    fun sendAccessToken(newToken: String) {
        sendMessageToWebAppUseCase.sendToWebApp(
            methodName = "onNewAccessToken",
            payload = AccessTokenPayload(newToken)
        )
    }

    private fun logRefreshFailure(it: Throwable) {
        analyticsRepository.logActionEvent(
            AnalyticsEventAction.Received,
            AnalyticsCategoriesEnum.OAUTH,
            AnalyticsValue.StringAnalyticsValue("tadoWebView"),
            "retrieving fresh access token failed ($lastUrl)"
        )
    }

}
