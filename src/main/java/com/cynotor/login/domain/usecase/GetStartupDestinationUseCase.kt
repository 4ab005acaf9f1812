/*
 * Picks the first screen at startup from registration status, session validity, the user's home
 * and an optional deep-link intention. The checks run in a fixed priority order, and the first
 * match wins.
 */
package com.cynotor.login.domain.usecase

import android.app.Activity
import com.cynotor.common.domain.model.DeepLinkingNavigationIntention
import com.cynotor.common.domain.model.TariffOnboardingIntention
import com.cynotor.common.domain.repository.Session
import com.cynotor.common.ui.navigation.deeplinking.DeepLinkingRouter
import com.cynotor.login.domain.model.StartupNavigationDestination
import com.cynotor.userinfo.domain.model.UserInfo

internal class GetStartupDestinationUseCase(
    private val session: Session,
    private val deepLinkingRouter: DeepLinkingRouter,
) {
    fun resolveDestination(userInfo: UserInfo, activity: Activity, intention: DeepLinkingNavigationIntention?): StartupNavigationDestination {
        // Check if ready to open deeplink
        val canOpenDeepLink = intention?.let { deepLinkingRouter.canLaunch(activity, it) } ?: false

        if (!session.isRegistered()) {
            return StartupNavigationDestination.Onboarding
        }
        // Tariff onboarding intentions skip the home and session checks and do not need canLaunch
        // to be true.
        if (intention is TariffOnboardingIntention) {
            return StartupNavigationDestination.DeepLink(intention)
        }
        if (userInfo.homeId == null) {
            return StartupNavigationDestination.HomeCreation
        }
        // Example: a registered user with a homeId, an invalid session and a launchable intention
        // gets SelectDevice, not the deep link.
        if (!session.isSessionValid()) {
            return StartupNavigationDestination.SelectDevice
        }
        // The !! below holds because canOpenDeepLink is true only when intention is non-null.
        if (canOpenDeepLink) {
            return StartupNavigationDestination.DeepLink(intention!!)
        }
        return StartupNavigationDestination.HomeScreen
    }
}
