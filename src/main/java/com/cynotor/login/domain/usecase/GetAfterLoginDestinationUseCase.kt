/*
 * Picks where to go right after login. A stored pending deep link wins, and it is consumed by
 * being read.
 */
package com.cynotor.login.domain.usecase

import com.cynotor.deeplink.domain.repository.PendingDeepLinkRepository
import com.cynotor.login.domain.model.AfterLoginNavigationDestination
import com.cynotor.userinfo.domain.model.UserInfo

internal class GetAfterLoginDestinationUseCase(
    private val pendingDeepLinkRepository: PendingDeepLinkRepository,
) {
    fun resolveDestination(userInfo: UserInfo): AfterLoginNavigationDestination {
        // Check for pending deep link first
        if (pendingDeepLinkRepository.deepLink != null) {
            val deeplink = pendingDeepLinkRepository.deepLink
            // Clearing before returning means the same link is returned only once, and later calls
            // fall through to the home checks.
            pendingDeepLinkRepository.clear()
            return AfterLoginNavigationDestination.PendingDeepLink(deeplink!!)
        }

        // Then check userinfo for home info
        if (userInfo.homeId == null) {
            // A user without a homeId must create a home before selecting a device.
            return AfterLoginNavigationDestination.HomeCreation
        }

        // Finally, select device
        return AfterLoginNavigationDestination.SelectDevice
    }
}
