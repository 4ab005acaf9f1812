/*
 * Decides whether initial-launch tracking starts, from the analytics interactor's state and the
 * session.
 */
package com.cynotor.startup.domain.usecase

import com.cynotor.common.domain.interactor.WebViewAnalyticsInteractor
import com.cynotor.common.domain.repository.Session

class ShouldTrackInitialLaunchUseCaseImpl(
    private val webViewAnalyticsInteractor: WebViewAnalyticsInteractor,
    private val session: Session,
) : ShouldTrackInitialLaunchUseCase {

    override fun shouldTrackInitialLaunch(
        startedFromDeepLinkToNonHomeActivity: Boolean
    ): Boolean {
        val isTrackingEnabled = webViewAnalyticsInteractor.isTrackingEnabled()
        val isRegistered = session.isRegistered()
        val isSessionValid = session.isSessionValid()
        // True only if tracking is not yet enabled, the session is registered and valid, and the
        // launch is not a deep link.
        return !isTrackingEnabled &&
            isRegistered &&
            isSessionValid &&
            !(startedFromDeepLinkToNonHomeActivity)
    }
}
