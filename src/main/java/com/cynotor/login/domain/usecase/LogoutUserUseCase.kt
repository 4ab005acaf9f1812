/*
 * Logs a logout analytics event with the caller's reason, then clears stored OAuth tokens. Both
 * repositories are resolved lazily on first use.
 */
package com.cynotor.login.domain.usecase

import com.cynotor.auth.domain.repository.OAuthTokenRepository
import com.cynotor.common.analytics.domain.constants.AnalyticsCategoriesEnum
import com.cynotor.common.analytics.domain.constants.AnalyticsEventAction
import com.cynotor.common.analytics.domain.model.AnalyticsValue
import com.cynotor.common.analytics.domain.repository.AnalyticsRepository

class LogoutUserUseCase(
    private val getOAuthTokenRepository: Lazy<OAuthTokenRepository>,
    private val getAnalyticsRepository: Lazy<AnalyticsRepository>,
) {

    /**
     * The analytics event is sent before the tokens are cleared. The reason string is passed to
     * analytics unchanged.
     */
    fun logout(reason: String) {
        getAnalyticsRepository.value.logActionEvent(
            AnalyticsEventAction.LoggedOut,
            AnalyticsCategoriesEnum.OAUTH,
            AnalyticsValue.StringAnalyticsValue("loginStateInteractor"),
            reason,
        )
        // Clearing tokens is the only state change made here.
        getOAuthTokenRepository.value.clear()
    }
}
