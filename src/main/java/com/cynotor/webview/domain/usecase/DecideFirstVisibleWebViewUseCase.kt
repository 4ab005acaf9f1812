/*
 * Picks the first root web view from the current token: HOME when the parsed user info has a home
 * id, otherwise None.
 */
package com.cynotor.webview.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.userinfo.domain.usecase.ParseUserInfoFromOauthTokenUseCase
import com.cynotor.webview.domain.model.RootWebView
import io.reactivex.Single

class DecideFirstVisibleWebViewUseCase(
    private val oAuthTokenRepository: OAuthTokenRepository,
    private val parseUserInfoFromOauthTokenUseCase: ParseUserInfoFromOauthTokenUseCase
) {

    /**
     * Takes only the first token emission. If the stream completes without one, the Single fails
     * with NoSuchElementException.
     */
    @Synchronized
    fun decideFirstVisibleWebView(): Single<RootWebView> =
        oAuthTokenRepository.observeTokenChanges()
            .map { accessToken ->
                userHasHome(accessToken)
            }
            .map {
                rootWebViewFor(it)
            }
            .firstOrError()

    /**
     * A token whose user info parses to null counts as having no home.
     */
    private fun userHasHome(accessToken: String): Boolean =
        parseUserInfoFromOauthTokenUseCase.parseUserInfo(accessToken)?.homeId != null

    private fun rootWebViewFor(hasHome: Boolean): RootWebView =
        if (hasHome) RootWebView.HOME else RootWebView.None

}
