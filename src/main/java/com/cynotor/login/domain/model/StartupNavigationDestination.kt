/*
 * Targets the app can open at startup. DeepLink wraps a parsed navigation intention instead of a
 * raw string, and the other cases carry no data.
 */
package com.cynotor.login.domain.model

import com.cynotor.common.domain.model.DeepLinkingNavigationIntention

sealed class StartupNavigationDestination {
    data object ServiceUnavailableDialog : StartupNavigationDestination()
    data object Onboarding : StartupNavigationDestination()
    data object HomeCreation : StartupNavigationDestination()
    data object HomeScreen : StartupNavigationDestination()
    data class DeepLink(
        val deeplink: DeepLinkingNavigationIntention,
    ) : StartupNavigationDestination()

    data object SelectDevice : StartupNavigationDestination()
}
