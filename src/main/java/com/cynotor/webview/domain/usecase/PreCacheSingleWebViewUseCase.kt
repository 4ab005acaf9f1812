/*
 * Pre-warms web views for a root destination once the user has a usable OAuth token. For HOME,
 * preCacheFor waits until a token's parsed user info carries a homeId, then subscribes to the home
 * interactor's load completable; at that subscription it posts work to the main thread that gets
 * or creates the cached TadoWebView for the home URL. SETTINGS only waits for that token, and
 * every other destination completes at once.
 */
package com.cynotor.webview.domain.usecase

import android.app.Activity
import android.content.Context
import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.home.domain.usecase.GetHomeUrlUseCase
import com.cynotor.home.ui.interactor.HomeWebViewInteractor
import com.cynotor.userinfo.domain.usecase.ParseUserInfoFromOauthTokenUseCase
import com.cynotor.webview.domain.model.RootWebView
import com.cynotor.webview.domain.repository.CacheRepository
import com.cynotor.webview.ui.TadoWebView
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class PreCacheSingleWebViewUseCase(
    private val cachedTadoWebViewRepository: CacheRepository<TadoWebView, Context>,
    private val getHomeUrlUseCase: GetHomeUrlUseCase,
    private val homeWebViewInteractor: HomeWebViewInteractor,
    private val oAuthTokenRepository: OAuthTokenRepository,
    private val parseUserInfoFromOauthTokenUseCase: ParseUserInfoFromOauthTokenUseCase,
) {

    /**
     * Nothing is waited for or cached until the returned Completable is subscribed; HOME completes
     * only after both the token wait and the interactor's load completable finish.
     */
    fun preCacheFor(activity: Activity, rootWebView: RootWebView): Completable {
        return when (rootWebView) {
            RootWebView.HOME -> {
                // The home web view is cached as soon as the interactor's completable is subscribed
                awaitAuthenticatedToken().andThen(
                    homeWebViewInteractor.waitForLoad().doOnSubscribe { scheduleHomeCache(activity) }
                )
            }

            RootWebView.SETTINGS -> awaitAuthenticatedToken()

            else -> Completable.complete()
        }
    }

    /**
     * scheduleDirect posts the cache work to the main thread, so the web view is created there
     * whatever thread triggers the subscription.
     */
    private fun scheduleHomeCache(activity: Activity) {
        AndroidSchedulers.mainThread().scheduleDirect {
            cacheHomeWebView(activity)
        }
    }

    /**
     * The home URL is the cache key and the activity the context; the returned web view is
     * dropped, since only filling the cache matters here.
     */
    private fun cacheHomeWebView(activity: Activity) {
        val url = getHomeUrlUseCase.buildHomeUrl()

        cachedTadoWebViewRepository.getOrCreate(url, activity)
    }

    /**
     * A token counts only if parsing gives user info with a non-null homeId; a null parse result
     * counts as false.
     */
    private fun hasUserInfo(token: String): Boolean {
        val userInfo = parseUserInfoFromOauthTokenUseCase.parseUserInfo(token)

        return userInfo?.homeId != null
    }

    /**
     * Completes on the first token that passes hasUserInfo; if the token stream ends before one
     * does, firstOrError fails with NoSuchElementException.
     */
    fun awaitAuthenticatedToken(): Completable {
        return oAuthTokenRepository
            .observeTokenChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { hasUserInfo(it) }
            .firstOrError()
            .ignoreElement()
    }
}
